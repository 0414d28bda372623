package app.text;

public class BerDecoder {

    public byte data[] = BaseCertProcessor.EMPTY_BYTES;
    public int offset = 0;
    public int bitOffset = 0;
    public int limit = 0;

    public int length = 0;
    public boolean finished = false, ended = false;

    // Reads a signed integer; leading bytes beyond four must be zero, and the sign comes from the top bit.
    public int readSignedInt() throws ErrorException {
        readHeader();
        int val;

        if (length > 4) {
            for (int i = 0; i < length - 4; i++) {
                if (readUnsignedByte() != 0) {
                    throw new ErrorException(null, 446, TextDecoder.xorString("", 13, 15, 72));
                }
            }
        }
        if (offset >= limit) {
            throw new ErrorException(null, 447, TextDecoder.xorString("", 302, 13, 56));
        }
        if ((data[offset] & 0x80) != 0) {
            val = -1;
        } else {
            val = 0;
        }
        for (int i = 0; i < length; i++) {
            val <<= 8;
            val |= readUnsignedByte();
        }
        return val;
    }
}
