package app.text;

/**
 * Holds no state; constructing it only reads BaseCertProcessor.alternateMode.
 */
public class CodecConstants {

    public CodecConstants() {
        // Reads the flag; the value itself is not used.
        boolean alternateMode = BaseCertProcessor.alternateMode;
    }
}
