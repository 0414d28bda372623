package nts;

public class ByteReader extends ReaderBase {
  public byte[] data;
  public int          offset;
  public int          length;
  public Block block;
  public int[] endAll;
  public WriteBuffer listener;

  public void nextBlock() {
	Block current = block;
	if (current == null) throw new ReaderException(null, 446, Strings.xorString("", 624, 35, 8));
	block = current.next;
	if (current.end == -1L) takeBytes(2);
  }

  public ByteReader(byte[] data, int offset) {
	super();
	boolean flag = Flags.enabled;
	length = 0;
	block = null;
	endAll = null;
	listener = null;
	this.data = data;
	this.offset = offset;
	length = data.length;
  }

  public final byte[] readBytes(int start, int count) {
	ensureAvailable(start + count);
	return ArrayUtil.subArray(data, offset + start, count);
  }

  // Creates the buffer on first use; afterwards records its current size as a new end mark.
  public void growIndices() {
	if (listener == null) {
	  listener = new WriteBuffer(256);
	  endAll = new int[]{0};
	  return;
	}
	int[] grown = new int[endAll.length + 1];
	for (int i = 0; i < endAll.length; i++) grown[i] = endAll[i];
	grown[endAll.length] = listener.size;
	endAll = grown;
  }
}
