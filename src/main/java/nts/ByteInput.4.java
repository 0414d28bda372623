package nts;

public class ByteInput extends BaseNode {
    public Block block;
    public int[] chunkOffsets;

    // Checks the current byte against the expected value, then pushes a new block
    // holding that value and the read length onto the head of the chain.
    public void append(int value) {
        if (this.readByte() != value) {
            throw new ErrorException(null, 446,
                    StringPool.lookup("",
                    801, 20, 96) + value
                    + StringPool.lookup("",
                    821, 11, 100) + this.readByte() + "");
        }
        this.readTag();
        final long length = this.readLength();

        final Block b = new Block();
        if (this.block == null) {
            this.block = b;
        } else {
            b.previous = this.block;
            this.block = b;
        }
        b.value = value;
        b.length = length;
    }
}
