package app.text;

public class ConfigHolder implements Cloneable {

    public CertificateEntry2 spec = null;

    public ConfigHolder() {
        spec = new CertificateEntry2();
    }

    public ConfigHolder(int type, String data, String data2, String data3) throws ConfigException {
        try {
            spec = new CertificateEntry2(type, data, data2, data3);
        } catch (ErrorException e) {
            throw new ConfigException(e);
        }
    }

    public ConfigHolder(CertificateEntry2 spec) {
        this.spec = spec;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new ConfigHolder((CertificateEntry2) spec.clone());
    }

}
