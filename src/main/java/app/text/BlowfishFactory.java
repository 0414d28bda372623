package app.text;

public class BlowfishFactory extends CipherSpecBase {

    @Override
    public CipherInstance newStreamEngine(byte[] key, byte[] iv) throws CryptoException2 {
        return new CbcModeCipher(key, iv, mode, padding, blockSize);
    }

    @Override
    public void setKeyBytes(byte[] bytes) throws CryptoException2 {
        super.setKeyBytes(bytes);
    }

    public BlowfishFactory() {
        super();
        int min = BaseCertProcessor.alternateMode ? 32 : 112;
        keyParams = new KeySizeRange[]{new KeySizeRange(min, 448, 1)};
        blockParams = new KeySizeRange[]{new KeySizeRange(64, 64, 0)};
        ivSize = 64;
        blockSize = 64;
        keySize = 128;
        mode = 1;
        padding = 1;
    }

    @Override
    public void generateKeyBytes() throws CryptoException2 {
        super.setKeyBytes(BigIntUtil.randomBytes(keySize / 8));
    }

    @Override
    public void generateIv() throws CryptoException2 {
        setKey(BigIntUtil.randomBytes(ivSize / 8));
    }

    @Override
    public CipherInstance newBlowfish(byte[] key, byte[] iv) throws CryptoException2 {
        return new BlowfishEngine(key, iv, mode, padding, blockSize);
    }


}
