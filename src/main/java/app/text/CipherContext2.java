package app.text;

public class CipherContext2 {
    public KeyParams keyState;
    public Digest digest;
    public KeyParams paramSpec;
    public Asn1Trailer inputBuffer;
    public Asn1Trailer outputBuffer;

    public CipherContext2() {
        keyState = null;
        digest = new Digest();
        paramSpec = null;
        inputBuffer = new Asn1Trailer();
        outputBuffer = new Asn1Trailer();
        if (BaseCertProcessor.enabled) {
        }
    }
}
