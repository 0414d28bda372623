package app.text;

/**
 * Data buffer that is based on a byte array as input.
 */
public class ByteInput extends DataBuffer {
    /**
     * Creates a buffer without input data.
     */
    public ByteInput() {
    }

    /**
     * Creates a buffer over the given input data.
     *
     * @param data New reading data
     * @param seek Start offset
     * @param size Data region size
     */
    public ByteInput(byte[] data, int seek, int size) {
        this();
        wrap(data, seek, size);
    }

    /**
     * Creates a buffer over the whole given input array.
     */
    public ByteInput(byte[] input) {
        this(input, 0, input.length);
    }

    @Override
    public Decoder2 createCodec() {
        return new ByteDecoder();
    }
}
