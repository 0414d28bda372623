package app.text;

public class LongValue extends TaggedElement2 {

    // Long value stored in this element.
    public long value;

    // Create empty value.
    public LongValue() {
        tag = 20;
    }

    // Create value holding value.
    public LongValue(long value) {
        tag = 20;
        this.value = value;
    }

    @Override
    public String toString() {
        return StringDecoder.xorString("", 0x160, 0x1D, 0x2F) + value + "";
    }

    // Read body.
    @Override
    public void readBody(VarIntSize reader) {
        value = reader.readVarLong((int[]) null);
    }

    // Write tag byte and body.
    @Override
    public void writeBody(VarIntSize writer) {
        writer.encodedLength((byte) 20);
        writer.writeVarLong(value);
    }

}
