package nts;

public class ByteInput extends BaseNode {

    /**
     * Reads a variable length prefixed length and returns the length
     * indicated by the variable number of bytes. Varlen encoding works as follows:
     * - if the high bit of 'value' is clear, then return value
     * - otherwise ('value' & 127) is the number of bytes that follow and
     *   hold the length, most significant byte first; a count of 0
     *   yields -1 and a count above 8 is an error
     * Large integers can be encoded through this mechanism.
     * @return varlen value 
     */
    public long readLength() {
        long val = 0;
        int value = read();

        if ((value & 0x80) > 0) {
            int size = value & 127;
            if (size == 0) {
                return -1;
            }
            if (size > 8) {
                throw new ErrorException(null, 0x1be,
                        StringCodec.decode("", 697, 0x34, 0x60));
            }

            byte [] data = readVector(size);
            for (int i = 0; i < size;i++) {
                val <<= 8;
                val |= (data[i] & 0xFF);
            }
        } else {
            val = (long)value;
        }

        if (val < 0) {
            throw new ErrorException(null, 0x1be,
                    StringCodec.decode("", 749, 0x34, 0x22)); 
        }
        return val;
    }
}
