package app.text;

public class CipherDefaults {

    public CipherDefaults() {
        boolean alternate = BaseCertProcessor.alternateMode;
    }

}
