package nts;

public class ByteInput extends BaseNode {
    public int[] chunkOffsets;

    public final int readByte()
    {
        return peekBytes(0, 1)[0] & 255;
    }

    // Reads a whole element: the sum of the three parts reported by readLength
    public byte[] readElement()
    {
        int lengthInBytes[] = new int[1];
        int lengthPrefix[] = new int[1];
        int length[] = new int[1];
        readLength(0, lengthInBytes, lengthPrefix, length);
        int lengthOfBytes = lengthInBytes[0] + lengthPrefix[0] + length[0];
        byte[] data = readBytes(lengthOfBytes);
        return data;
    }

    public String readString()
    {
        int i = readByte();
        switch(i) {
            case 23:
                return Strings.fromBytes(readIndefinite());
            case 24:
                return Strings.fromBytes(readIndefinite());
            default:
                throw new ErrorException(null, 446, (StringDecoder.decode(""
                    , 1617, 33, 124)));
        }
    }
}
