package nts;

/*
 * ByteInput is an in-memory byte input over a preloaded byte array,
 * read sequentially from a current offset.
 */
public class ByteInput extends BaseNode {

    /*
     * Byte buffer containing the source input data.
     */
    public byte[] data = Strings.EMPTY_BYTES;

    /**
     * Current read pointer within the input buffer.
     */
    public int offset = 0;

    /**
     * Total length of the input data buffer.
     */
    public int length = 0;

    /*
     * Chain of blocks whose consumed byte count is advanced on every read.
     */
    public Block block = null;

    public int[] chunkOffsets = null;

    /*
     * Optional listener that receives a copy of every chunk read.
     */
    public ByteArrayWriter listener = null;

    /**
     * Creates a new ByteInput over the provided byte array.
     *
     * @param data source byte buffer; an empty buffer is used when null
     */
    public ByteInput(byte[] data) {
        if (data == null) data = Strings.EMPTY_BYTES;
        this.data = data;
        this.offset = 0;
        this.length = data.length;
    }

    /*
     * Reads and consumes the next `count` bytes from the input.
     *
     * The consumed count is added to every block in the chain, and the
     * chunk is passed to the listener if one is set.
     */
    public final byte[] readBytes(int count) {
        ensureAvailable(count);

        byte[] chunk = ByteArrays.slice(data, offset, count);
        offset += count;

        Block current = block;
        while (current != null) {
            current.consumed += count;
            current = current.next;
        }

        if (listener != null) {
            listener.write(chunk);
        }

        return chunk;
    }

    /*
     * Ensures the requested number of bytes are available in the input.
     *
     * @throws ErrorException if not enough data remains
     */
    public final void ensureAvailable(int count) {
        if (length() < count) {
            throw new ErrorException(
                    null,
                    0x1BF,
                    StringDecoder.xorString(
                            "",
                            0x201, 39, 30
                    )
            );
        }
    }

}
