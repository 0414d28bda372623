package app.text;

public class CipherSpec2 extends CipherSpecBase {
   public long counter = 0L;

   @Override
   public CipherInstance newEncryptor(byte[] key, byte[] iv) throws CryptoException2 {
      return new StreamCipherMode(key, iv, cipherMode, rounds, counter);
   }

   public CipherSpec2() {
      this.keySizes = new KeySizeRange[]{new KeySizeRange(256, 256, 0)};
      this.ivSizes = new KeySizeRange[]{new KeySizeRange(512, 512, 0)};
      this.ivBits = 512;
      this.maxIvBits = 512;
      this.keyBits = 256;
      this.rounds = 1;
   }

   @Override
   public void regenerateKey() throws CryptoException2 {
      setKey(BigIntUtil.randomBytes(this.keyBits / 8));
   }

   @Override
   public void regenerateIv() throws CryptoException2 {
      setIv(BigIntUtil.randomBytes(this.ivBits / 8));
   }

   @Override
   public CipherInstance newDecryptor(byte[] key, byte[] iv) throws CryptoException2 {
      return new CtrDecryptor(key, iv, cipherMode, rounds, counter);
   }

   @Override
   public void setKey(byte[] newKey) {
      this.key = (byte[])newKey.clone();
   }
}
