package nts;

public class ByteInput extends BaseNode {

    public byte[] data;

    public Block block;

    public void validate() {
        Block u = block;

        // A pending block must be of type 0x30 before moving on
        if (u != null && u.type != 0x30) {
            throw new DecodeException(null, 446,
                    StringTable.get("",
                    832, 38, 31));
        }
        nextBlock();
    }
}
