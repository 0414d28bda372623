package app.text;

public class LongPair extends TaggedElement2 {

	public long first;
	public long second;

	public LongPair() {
		super();
		tag = 17;
	}

	public LongPair(long first, long second) {
		super();
		tag = 17;
		this.first = first;
		this.second = second;
	}

	@Override
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(StringDecoder.xorString("", 281, 28, 41)).append(first);
		strBuf.append(StringDecoder.xorString("", 309, 17, 90)).append(second);
		return strBuf.toString();
	}

	@Override
	public void readBody(VarIntSize varIntSize) {
		first = varIntSize.readVarLong((int[]) null);
		second = varIntSize.readVarLong((int[]) null);
	}

	@Override
	public void writeBody(VarIntSize varIntSize) {
		// element type tag comes before the two values
		varIntSize.encodedLength((byte) 17);
		varIntSize.writeVarLong(first);
		varIntSize.writeVarLong(second);
	}
}
