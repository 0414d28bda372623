package app.text;

public class CipherSpec extends CipherSpecBase {
    public CipherSpec() {
        int minKeySize = 112;
        if (BaseCertProcessor.flagD) {
            minKeySize = 8;
        }
        this.encryptSpecs = new KeySizeRange[]{new KeySizeRange(minKeySize, 128, 8)};
        this.decryptSpecs = new KeySizeRange[]{new KeySizeRange(64, 64, 0)};
        this.keySize = 64;
        this.tagSize = 64;
        this.ivSize = 64;
        this.keyCount = 1;
        this.mode = 1;
    }

    @Override
    public void generateKey() throws CryptoException2 {
        setKey(BigIntUtil.randomBytes(this.ivSize / 8));
    }

    @Override
    public void generateIv() throws CryptoException2 {
        setIv(BigIntUtil.randomBytes(this.keySize / 8));
    }

    @Override
    public CipherInstance createEncryptor(byte[] key, byte[] iv) throws CryptoException2 {
        return new CbcEncryptor(key, iv, this.keyCount, this.mode, this.tagSize);
    }

    @Override
    public CipherInstance createDecryptor(byte[] key, byte[] iv) throws CryptoException2 {
        return new KeyedCipher(key, iv, this.keyCount, this.mode, this.tagSize);
    }
}
