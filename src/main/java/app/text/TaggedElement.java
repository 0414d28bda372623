package app.text;

public class TaggedElement extends HeaderRecord {
	public TaggedElement(long timestamp){
		type = timestamp==1798521807L ? 224 : 208;
		setTimestamp(timestamp);
	}
	@Override
	public void decode(VarIntSize stream, TlsSession session){
		int start = stream.position;
		readFrom(stream);
		readFields(stream, start, null);
		length = stream.position - start;
	}
	@Override
	public void encode(VarIntSize stream, TlsSession session){
		int start = stream.position;
		writeTo(stream);
		writeFields(stream, start, null);
		length = stream.position - start;
	}
	@Override
	public int getTag(){ return 2; }

	@Override
	public String toString(){
		StringBuilder result = new StringBuilder();
		result.append(StringCodec.decode("", 217, 14, 46));
		super.appendTo(result);
		result.append(StringCodec.decode("", 231, 8, 32) + this.name + "");
		super.appendSuffix(result);
		return result.toString();
	}

}
