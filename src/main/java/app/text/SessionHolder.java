package app.text;

public class SessionHolder {
    public Asn1Trailer session = new Asn1Trailer();

    public SessionHolder() {
        boolean alt = BaseCertProcessor.alternateMode;
    }
}
