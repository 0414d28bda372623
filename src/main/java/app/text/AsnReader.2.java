package app.text;

public class AsnReader extends BaseNode {
    public ByteArrayWriter listener;
    /**
     * 获取原始载荷
     * @return 去掉首字节后的载荷
     */
    public byte[] getPayload() {
        // 首字节为未使用位数 (0-7), 其后才是实际值
        byte[] readed = readIndefinite();
        if (readed.length == 0 || readed[0] > 7) {
            throw new ErrorException(null, 446,
                    StringCodec.decode("",
                    1167, 30, 16));
        }
        if (readed.length == 1) {
            return ByteUtil.EMPTY_BYTES;
        }
        byte[] payload = new byte[readed.length - 1];
        System.arraycopy(readed, 1, payload, 0, payload.length);
        return payload;
    }
}
