package nts;

/**
 * A tagged element holding a timestamp and a byte payload.
 */
public class Fragment2 extends TaggedElement2 {
    public long timestamp;
    public byte[] payload;

    public Fragment2() {
        this.tag = 0x6;
    }

    public Fragment2(long ts, byte[] data) {
        this.tag = 0x6;
        this.timestamp = ts;
        this.payload = data;
    }

    @Override
    public String toString() {
        return (StringDecoder.xorString("", 154, 17, 110) + this.timestamp + StringDecoder.xorString("", 171, 10, 111) + this.payload.length + "");
    }

    @Override
    public void readBody(VarIntSize parser) {
        this.timestamp = parser.readVarLong((int[]) null);
        long encodedLength = parser.readVarLong((int[]) null);
        if (encodedLength < 0 || encodedLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("payload length out of range: " + encodedLength);
        }
        int dataLength = (int) encodedLength;

        this.payload = parser.readBytes(dataLength);
    }

    @Override
    public void writeBody(VarIntSize encoder) {
        encoder.encodedLength((byte) 0x6);          // write the tag value

        encoder.writeVarLong(this.timestamp); // and the timestamp
        encoder.countBytes(this.payload);
    }
}
