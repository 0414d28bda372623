package app.text;

public class LineParser {
    public String text = "";

    // Splits a line into a trimmed key and value; a '#' or ';' in the value starts a comment that is dropped.
    public final String[] splitKeyValue(final String line) {
        final char[] whiteSpaces = new char[] { ' ', '\t' };
        final int keyEnd = line.indexOf("");
        if (keyEnd < 0) {
            throw new ErrorException(null, 202, StringDecoder.xorString("", 96, 26, 52) + line);
        }
        final String[] result = { Strings.strip(line.substring(0, keyEnd), whiteSpaces), Strings.strip(line.substring(keyEnd + 1), whiteSpaces) };
        for (int i = 0; i < result[1].length(); ++i) {
            if (result[1].charAt(i) == '#' || result[1].charAt(i) == ';') {
                result[1] = Strings.strip(result[1].substring(0, i), whiteSpaces);
                break;
            }
        }
        return result;
    }
}
