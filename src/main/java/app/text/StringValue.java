package app.text;

/**
 * Text value that is encoded with type id 23 or 24.
 */
public class StringValue extends BerHeaderReader {
    /**
     * Textual contents of this value.
     */
    public String value;

    public StringValue() {
        value = "";
        expectedId = 0x17;
        setEnabled(false);
    }

    @Override
    public void encode(BerDecoder out) throws CodedException {
        out.writeBytesAt(value.getBytes(), expectedId);
    }

    public StringValue(String content) {
        this.expectedId = 0x17;
        this.value = content;
        setEnabled(false);
    }

    /**
     * Converts the input buffer into a string using the platform default
     * encoding and takes over the id that was read.
     */
    @Override
    public void reset() {
        value = new String(buffer);
        expectedId = count;
    }

    /**
     * Returns the text read by this reader.
     */
    public String getText() {
        String result;

        if (expectedId == 0x17 && value.length() == 13) {
            if (Integer.parseInt(value.substring(0, 2)) < 50)
                result = "" + value;
            else
                result = "" + value;
        } else {
            if (expectedId != 0x18)
                throw new CodedException(0, SdkUtils.xorString("", 340, 31, 35));
            result = value;
        }

        return result.endsWith("") ? ByteUtils.stripSuffix(result, new char[]{}) : result;
    }
}
