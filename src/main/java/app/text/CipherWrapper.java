package app.text;

public class CipherWrapper implements Decoder2 {

    public JceMac engine;
    public byte[] output = new byte[0];
    public String algorithm = null;

    @Override
    public void init(String provider, byte[] key) throws CryptoException2 {
        this.engine = new JceMac(provider, algorithm);
        engine.setKey(key);
        engine.createMac();
    }

    @Override
    public void processBytes(byte[] input, int offset, int length, boolean flag) throws CryptoException2 {
        if (flag) {
            engine.update(input, offset, length);
            engine.output = engine.doFinal();
            byte[] temp = new byte[length];
            System.arraycopy(input, offset, temp, 0, length);
            this.output = engine.output;
        } else {
            engine.update(input, offset, length);
        }
    }

    @Override
    public void reset() throws CryptoException2 {
        engine.mac.reset();
        this.output = new byte[0];
    }

    @Override
    public byte[] getOutput() {
        return output;
    }
}
