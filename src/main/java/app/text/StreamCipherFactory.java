package app.text;

public class StreamCipherFactory extends CipherSpecBase {
   public static void xorKeystream(byte[] data, WriterHandler stream) {
      byte[] keystream = new byte[data.length];
      stream.fill(keystream);

      for(int i = 0; i < data.length; ++i) {
         data[i] ^= keystream[i];
      }

   }

   public StreamCipherFactory() {
      int minKeyLength = BaseCertProcessor.flagD ? 8 : 112;
      this.keySizes = new KeySizeRange[]{new KeySizeRange(minKeyLength, 2048, 8)};
      this.nonceSizes = new KeySizeRange[]{new KeySizeRange(8, 2048, 8)};
      this.nonceBits = 64;
      this.tagBits = 64;
      this.keyBits = 128;
      this.counterStart = 1;
   }

   @Override
   public void generateKey() throws CryptoException2 {
      this.setKey(BigIntUtil.randomBytes(this.keyBits / 8));
   }

   @Override
   public CipherInstance createEncryptor(byte[] key, byte[] nonce) throws CryptoException2 {
      if (!BaseCertProcessor.flagC) {
         throw new CryptoException2(StringDecoder.xorString("", 0, 18, 56));
      } else {
         return new Encryptor(key, nonce, this.blockSize, this.counterStart);
      }
   }

   @Override
   public void generateNonce() {
      this.setNonce(BigIntUtil.randomBytes(this.nonceBits / 8));
   }

   @Override
   public CipherInstance createDecryptor(byte[] key, byte[] nonce) throws CryptoException2 {
      if (!BaseCertProcessor.flagC) {
         throw new CryptoException2(StringDecoder.xorString("", 18, 18, 30));
      } else {
         return new Decryptor(key, nonce, this.blockSize, this.counterStart);
      }
   }
}
