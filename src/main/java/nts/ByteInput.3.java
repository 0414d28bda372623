package nts;

public class ByteInput extends BaseNode {
    public byte[] data;
    public int offset;
    public int length;
    public int[] chunkOffsets;
    public ByteArrayWriter listener;

    public final byte[] read(int pos, int count) {
        if (pos >= length()) {
            return BaseCertProcessor.EMPTY_BYTES;
        }
        if (pos + count > length()) {
            count = length() - pos;
        }
        ensureAvailable(pos + count);
        return Strings.slice(data, offset + pos, count);
    }

    // Returns the bytes written since the last recorded chunk offset and drops that offset.
    public byte[] removeLastChunk() {
        ByteArrayWriter writer = listener;
        if (writer == null) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 659, 38, 43));
        }
        int[] offsets = chunkOffsets;
        byte[] bytes = writer.copyRange(offsets[offsets.length - 1], writer.size);
        int j = chunkOffsets.length - 1;
        int[] newOffsets = new int[j];
        int i = 0;
        while (true) {
            int[] current = chunkOffsets;
            if (i >= current.length - 1) {
                break;
            }
            newOffsets[i] = current[i];
            i++;
        }
        chunkOffsets = newOffsets;
        if (j == 0) {
            chunkOffsets = null;
            listener = null;
        }
        return bytes;
    }
}
