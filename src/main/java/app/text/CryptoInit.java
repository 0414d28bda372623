package app.text;

public class CryptoInit {
    public CryptoInit() {
        if (BaseCertProcessor.enabled) {
        }
    }
}
