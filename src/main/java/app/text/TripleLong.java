package app.text;

public class TripleLong extends TaggedElement2 {
    public long firstValue;
    public long secondValue;
    public long thirdValue;

    public TripleLong() {
        this.tag = (byte) 4;
    }

    public TripleLong(long firstValue, long secondValue, long thirdValue) {
        this.tag = (byte) 4;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public String toString() {
        return
                ("" +
                        app.text.StringDecoder.xorString("", 59, 25, 29) + this.firstValue +
                        app.text.StringDecoder.xorString("", 84, 16, 88) + this.secondValue +
                        app.text.StringDecoder.xorString("", 100, 13, 18) + this.thirdValue) +
                        "";
    }

    @Override
    public void readBody(app.text.VarIntSize buffer) {
        this.firstValue = buffer.readVarLong((int[]) null);
        this.secondValue = buffer.readVarLong((int[]) null);
        this.thirdValue = buffer.readVarLong((int[]) null);
    }

    @Override
    public void writeBody(app.text.VarIntSize buffer) {
        buffer.writeTag((byte) 4);
        buffer.writeVarLong(this.firstValue);
        buffer.writeVarLong(this.secondValue);
        buffer.writeVarLong(this.thirdValue);
    }
}
