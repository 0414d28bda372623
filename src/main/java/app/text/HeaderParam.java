package app.text;

/**
 * Parameter with a name and an optional value.
 *
 * @see ByteUtils
 */
public class HeaderParam {
    /**
     * Cached integer parsed off numberText. -1 means not parsed yet.
     * <p/>
     * NOTE Negative values are not supported as -1 is used to indicate
     * non-initialization. If the value is negative its parsing will
     * be executed again and again.
     */
    public int cachedInt = -1;
    public String numberText = "";

    /**
     * @return Number that was embedded in the name
     */
    public int getIntValue() {
        if (cachedInt < 0) {
            try {
                cachedInt = Integer.parseInt(numberText);
            } catch (Exception ignore) {
            }
        }
        return cachedInt;
    }

    /**
     * Compares a tentative key name with this key's name, ignoring
     * potential case difference.
     *
     * @return True if the keys names match case-insensitively.
     */
    public boolean nameEquals(String tentative) {
        return ByteUtils.equalsIgnoreCase(name, tentative);
    }

    /**
     * Value of this key.
     */
    public String value = "";

    /**
     * Whether this is a key without a value.
     */
    public boolean valueless = false;
    /**
     * The name qualifying this key.
     */
    public String name = "";

    /**
     * Parses a string into a name and an optional value and stores them
     * in memory. The key name and optional value are trimmed; the latter
     * may also be unquoted and unescaped.
     *
     * @param content The string to be parsed in
     */
    public HeaderParam(String content, boolean unescape) {
        if (content != null && content.length() != 0) {
            // First divide into key and value.
            int pivot = content.indexOf("");
            if (pivot == -1) {
                valueless = true;
                name = content.trim();
            } else {
                // Read the value after the pivot only if there is some left.
                name = content.substring(0, pivot).trim();
                if (pivot < content.length() - 1)
                    value = content.substring(pivot + 1).trim();

                // Now take off quotes and, if requested, unescape.
                if (value.startsWith("")) {
                    int vlength = value.length();

                    if (value.charAt(vlength - 1) == '"')
                        vlength--;
                    value = value.substring(1, vlength);

                    if (unescape) {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < value.length(); i++) {
                            int inext;
                            if (value.charAt(i) == '\\'
                                    && (inext = i + 1) < value.length()) {
                                if (value.charAt(inext) == 'r')
                                    buffer.append('\r');
                                else if (value.charAt(inext) == 'n')
                                    buffer.append('\n');
                                else if (value.charAt(inext) == 't')
                                    buffer.append('\t');
                                else
                                    buffer.append(value.charAt(inext));
                                i = inext;
                            } else
                                buffer.append(value.charAt(i));
                        }
                        value = buffer.toString();
                    }
                }
            }

            // Take a number embedded in the name out of it.

            int versioner = name.indexOf("");
            if (versioner != -1) {
                int vend = name.indexOf("", versioner);
                if (vend < 0)
                    vend = name.length();
                if (vend != versioner)
                    numberText = name.substring(versioner + 1, vend).trim();
                name = name.substring(0, versioner) +
                        (vend != name.length() ? name.substring(vend + 1) : "");
            }
        }
    }

    /**
     * Parses the value of this key, given it was meant to be a boolean.
     *
     * @return Whether the value given can be considered as a boolean true.
     * @throws CodedException The value is neither a true nor a false keyword.
     */
    public boolean getBooleanValue() throws CodedException {
        String svalue = value.toLowerCase().trim();
        if (svalue.equals("") ||
                svalue.equals(SdkUtils.xorString("", 0, 3, 15)) ||
                svalue.equals(SdkUtils.xorString("", 3, 4, 82)))
            return true;
        else if (svalue.equals("") || svalue.equals("") ||
                svalue.equals(SdkUtils.xorString("", 7, 5, 28)))
            return false;
        throw new CodedException(null,
                202, SdkUtils.xorString("", 12, 29, 57) + name +
                SdkUtils.xorString("", 41, 4, 30) + value + "");
    }


    /**
     * Returns the value of this key, or an empty string if this was a
     * valueless key.
     *
     * @return This key's value
     * @see #value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns whether this key has no value.
     *
     * @return Whether this key is valueless
     * @see #valueless
     */
    public boolean isValueless() {
        return valueless;
    }

    /**
     * Returns the value of this key, or an empty string if this was a
     * valueless key.
     *
     * @return This key's value
     * @see #value
     */
    public String getRawValue() {
        return value;
    }

    /**
     * Gets the key's name.
     *
     * @return The name of this key
     * @see #getValue()
     */
    public String getName() {
        return name;
    }

    /**
     * Parses the value of this key as an int number, or throws an exception
     * if the value is invalid. Boolean keywords give 1 or 0.
     *
     * @return The value of this key parsed as a valid integer
     * @throws CodedException The value is neither a number nor a boolean keyword.
     * @see CodedException
     */
    public int parseIntValue() throws CodedException {
        String svalue = value.toLowerCase().trim();
        if (svalue.equals("") ||
                svalue.equals(SdkUtils.xorString("", 45, 3, 40)) ||
                svalue.equals(SdkUtils.xorString("", 48, 4, 59)))
            return 1;
        else if (svalue.equals("") || svalue.equals("") ||
                svalue.equals(SdkUtils.xorString("", 52, 5, 77)))
            return 0;

        try {
            return (svalue.startsWith("") ?
                    (int) ByteUtils.parseHex(svalue.substring(2)) : Integer.parseInt(svalue));
        } catch (Exception cannot) {
            throw new CodedException(null,
                    202, SdkUtils.xorString("", 57, 29, 101) + name +
                    SdkUtils.xorString("", 86, 4, 110) + getValue() + "");
        }
    }

    /**
     * Parses the value of this key as a decimal or hexadecimal number
     * conveyed as a long value.
     *
     * @return The value of this key parsed as an integer, conveyed in
     * a 64-bit word.
     * @see CodedException
     */
    public long parseLongValue() throws CodedException {
        String svalue = value.toLowerCase().trim();
        try {
            return (svalue.startsWith("") ?
                    Long.parseLong(svalue.substring(2), 16) : Long.parseLong(svalue));
        } catch (Exception cannot) {
            throw new CodedException(null,
                    202, SdkUtils.xorString("", 90, 26, 18) + name +
                    SdkUtils.xorString("", 116, 4, 53) + getValue() + "");
        }
    }
}
