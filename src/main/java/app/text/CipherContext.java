package app.text;

public class CipherContext {
    public CodecTables state = new CodecTables();

    public CipherContext() {
        boolean alternateMode = BaseCertProcessor.alternateMode;
    }
}
