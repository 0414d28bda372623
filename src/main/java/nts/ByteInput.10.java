package nts;

public class ByteInput extends BaseNode {
    public int[] chunkOffsets;

    public DateFormatter2 parse() {
        int i = readByte();
        if (i == 0x17) {
            return DateFormatter2.parse(Strings.fromBytes(readIndefinite()), true);
        } else if (i == 0x18) {
            return DateFormatter2.parse(Strings.fromBytes(readIndefinite()), false);
        }
        throw new ErrorException(null, 446,
                StringDecoder.xorString("",
                        1650, 33, 26));
    }
}
