package nts;

public class AesContext extends BaseCertProcessor {

    private static final int MODE_PRIME = 11;

    public int mode;
    public boolean pending;
    public CipherEngine cipherEngine;

    /**
     * Get status text based on current state.
     *
     * @return Status string
     */
    public final String getStatusText() {
        if (isComplete2()) {
            return StringDecoder.xorString("", 1934, 7, 49);
        }

        if (mode == MODE_PRIME && pending) {
            return StringDecoder.xorString("", 1941, 17, 67);
        }

        return "";
    }

}
