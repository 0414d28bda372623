package app.text;

public class HuffmanTree {
    public short[] table;

    public final void buildTable(byte[] lengths) throws ErrorException {
        int[] counts = new int[16];
        for (int i = 0; i < 16; i++) {
            counts[i] = 0;
        }
        int[] nextCode = new int[16];
        for (int i = 0; i < 16; i++) {
            nextCode[i] = 0;
        }
        // Number of codes per bit length
        for (int symbol = 0; symbol < lengths.length; symbol++) {
            byte length = lengths[symbol];
            if (length > 0) {
                counts[length] = counts[length] + 1;
            }
        }
        // First code of each length (left-aligned to 16 bits) and the room needed for second-level tables
        int tableSize = 512;
        int code = 0;
        for (int bits = 1; bits <= 15; bits++) {
            nextCode[bits] = code;
            int endCode = code + (counts[bits] << (16 - bits));
            if (bits >= 10) {
                tableSize += ((endCode & 130944) - (code & 130944)) >> (16 - bits);
            }
            code = endCode;
        }
        if ((code & 32767) != 0) {
            throw new ErrorException(null, 101, StringDecoder.xorString("", 0, 26, 34));
        }
        this.table = new short[tableSize];
        // Links from 9-bit prefixes to second-level tables for codes longer than 9 bits
        int subTableOffset = 512;
        for (int bits = 15; bits >= 10; bits--) {
            int endPrefix = code & 130944;
            code -= counts[bits] << (16 - bits);
            for (int prefix = code & 130944; prefix < endPrefix; prefix += 128) {
                this.table[BitReverser.reverse(prefix)] = (short) ((-subTableOffset << 4) | bits);
                subTableOffset += 1 << (bits - 9);
            }
        }
        // Entries hold (symbol << 4) | code length
        for (int symbol = 0; symbol < lengths.length; symbol++) {
            int length = lengths[symbol];
            if (length != 0) {
                int startCode = nextCode[length];
                int reversed = BitReverser.reverse(startCode);
                if (length <= 9) {
                    do {
                        this.table[reversed] = (short) ((symbol << 4) | length);
                        reversed += 1 << length;
                    } while (reversed < 512);
                } else {
                    int link = this.table[reversed & 511];
                    int limit = 1 << (link & 15);
                    int offset = -(link >> 4);
                    do {
                        this.table[(reversed >> 9) | offset] = (short) ((symbol << 4) | length);
                        reversed += 1 << length;
                    } while (reversed < limit);
                }
                nextCode[length] = startCode + (1 << (16 - length));
            }
        }
    }

    public int decode(BitReader bitReader) {
        int peekBits = bitReader.peekBits(9);
        if (peekBits >= 0) {
            short entry = this.table[peekBits];
            if (entry >= 0) {
                bitReader.skipBits(entry & 15);
                return entry >> 4;
            }
            int subTable = -(entry >> 4);
            int longBits = bitReader.peekBits(entry & 15);
            if (longBits >= 0) {
                short subEntry = this.table[(longBits >> 9) | subTable];
                bitReader.skipBits(subEntry & 15);
                return subEntry >> 4;
            }
            int available = bitReader.bitCount;
            short subEntry = this.table[(bitReader.peekBits(available) >> 9) | subTable];
            int length = subEntry & 15;
            if (length <= available) {
                bitReader.skipBits(length);
                return subEntry >> 4;
            }
        } else {
            int available = bitReader.bitCount;
            short entry = this.table[bitReader.peekBits(available)];
            int length = entry & 15;
            if (entry >= 0 && length <= available) {
                bitReader.skipBits(length);
                return entry >> 4;
            }
        }
        return -1;
    }

    public HuffmanTree(byte[] lengths) throws ErrorException {
        buildTable(lengths);
    }
}
