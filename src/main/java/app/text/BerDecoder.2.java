package app.text;

public class BerDecoder {

    public byte[] data = BaseCertProcessor.EMPTY_BYTES;
    public int offset = 0;
    public int bitOffset = 0;
    public int limit = 0;

    public int readUnsignedByte() throws ErrorException {
        int i = this.offset;
        if (i >= this.limit) {
            throw new ErrorException(
                    null, 447,
                    StringDecoder.xorString("", 315, 13, 29));
        }
        byte[] bArr = this.data;
        this.offset = i + 1;
        return bArr[i] & 0xff;
    }
}
