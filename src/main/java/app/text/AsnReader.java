package app.text;

public class AsnReader extends BaseNode {
    public int readInt() {
        byte[] bytes = readIndefinite();

        if (bytes.length > 4) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 1197, 48, 94));
        }
        // Sign-extend a short value to four bytes
        if (bytes.length < 4) {
            byte[] newBytes = new byte[4];
            for (int i = 0; i < 4 - bytes.length; i++) {
                newBytes[i] = (byte) (bytes[0] < 0 ? 0xff : 0);
            }

            int j = 0;
            for (int i = 4 - bytes.length; i < 4; i++, j++) {
                newBytes[i] = bytes[j];
            }

            bytes = newBytes;
        }
        return (int) Strings.toUnsignedLong(bytes, 0, 4);
    }

    public int offset;
    public int length;

    public final int length() {
        return length - offset;
    }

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
