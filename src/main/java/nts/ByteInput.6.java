package nts;

public class ByteInput extends BaseNode {
  public Block block;

  /** Returns whether there is more data to be read */
  public boolean hasMore() {
    if (block == null) {
      throw new ErrorException(null, 446, StringDecoder.xorString("", 1006, 66, 78));
    }
    final long size = block.size;
    // Unknown size: peek at the first two bytes instead
    if (size == -1L) {
      final byte[] header = readBytes(0, 2);
      return ((header[0] != 0) || (header[1] != 0));
    }
    return (block.position < size);
  }
}
