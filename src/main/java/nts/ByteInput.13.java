package nts;

public class ByteInput extends BaseNode {
  public int off;
  public Block block;

  public void checkSession() {
    Block current = block;
    // Only a block of type 49 may be open before moving on
    if (current != null && current.type != 49) {
      throw new ErrorException(null, 446, StringDecoder.xorString("", 870, 33, 43));
    }
    nextBlock();
  }
}
