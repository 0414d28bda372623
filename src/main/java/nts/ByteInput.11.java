package nts;

// Members declared in other parts of this class:
//   public final byte[] readBytes(int i)
//   public long readLength()
public class ByteInput extends BaseNode {
    public byte[] data;
    public int offset;
    public int length;

    public byte[] readIndefinite() {
        int tag = readTag();
        long len = readLength();
        if (len == -1) {
            // Indefinite length is rejected for constructed tags
            if ((tag & 0x20) != 0) {
                throw new ErrorException(null, 446, StringDecoder.xorString("", 1072, 49, 80));
            }
            // Content runs until a pair of zero bytes
            for (int i = this.offset; i < this.length - 1; i++) {
                if (data[i] == 0 && data[i + 1] == 0) {
                    byte[] result = readBytes(i - offset);
                    readBytes(2);
                    return result;
                }
            }
            throw new ErrorException(null, 446, StringDecoder.xorString("", 584, 40, 42));
        }
        if (len > 2147483647L) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 1121, 46, 89));
        }
        return readBytes((int) len);
    }

    public final int readTag() {
        byte[] tagBytes = readBytes(1);
        return tagBytes[0] & 0xFF;
    }

}
