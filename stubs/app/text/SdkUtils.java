// Stand-in for the string helper of the unserved 3-D Secure SDK engine. It does NOT decode: xorString
// returns its first argument unchanged.
package app.text;

public final class SdkUtils {

    private SdkUtils() {
    }

    public static String xorString(String key, int start, int end, int masks) {
        return key;
    }
}
