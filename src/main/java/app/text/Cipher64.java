package app.text;

public class Cipher64 extends CipherSpecBase {
   @Override
   public void setupKey() throws CryptoException2 {
      byte[] key = BigIntUtil.randomBytes(keySize / 8);
      applyKey(key);
   }
   @Override
   public CipherInstance createDecryptor(byte[] key, byte[] iv) throws CryptoException2 {
      if (!BaseCertProcessor.flagC) throw new CryptoException2(StringDecoder.xorString("", 18, 18, 84));
      return new DecryptEngine(key, iv, rounds, cipherMode, blockSize);
   }
   public static void validateKey(byte[] key) throws CryptoException2 {
      if (BigIntUtil.isWeakKey(key, 0) || BigIntUtil.isWeakKeyAlt(key, 0)) {
         throw new CryptoException2(StringDecoder.xorString("", 36, 22, 59));
      }
   }
   @Override
   public void setKey(byte[] key) throws CryptoException2 {
      validateKey(key);
      super.setKey(key);
   }
   public Cipher64() {
      this.keySizes = new KeySizeRange[] { new KeySizeRange(64, 64, 0) };
      this.blockSizes = new KeySizeRange[] { new KeySizeRange(64, 64, 0) };
      this.keySize = 64;
      this.blockSize = 64;
      this.defaultKeySize = 64;
      this.rounds = 1;
      this.cipherMode = 1;
   }
   @Override
   public void generateKey() throws CryptoException2 {
      byte[] key = BigIntUtil.randomBytes(defaultKeySize / 8);
      setKey(key);
   }
   @Override
   public CipherInstance createEncryptor(byte[] key, byte[] iv) throws CryptoException2 {
      if (!BaseCertProcessor.flagC) throw new CryptoException2(StringDecoder.xorString("", 0, 18, 9));
      return new XteaCipher(key, iv, rounds, cipherMode, blockSize);
   }
}
