package app.text;

public class ShaDigest implements HmacDigest {
   public DigestHash engine;
   public byte[] hash = new byte[0];
   public String provider = null;

   public static String resolveAlgorithm(String displayName) {
      switch(displayName) {
      case "sha224":
         return StringDecoder.xorString("", 0, 7, 47);
      case "sha256":
         return StringDecoder.xorString("", 7, 7, 126);
      case "sha384":
         return StringDecoder.xorString("", 14, 7, 35);
      case "sha512":
         return StringDecoder.xorString("", 21, 7, 110);
      case "sha512/224":
         return StringDecoder.xorString("", 28, 11, 70);
      case "sha512/256":
         return StringDecoder.xorString("", 39, 11, 25);
      case "sha3_224":
         return StringDecoder.xorString("", 50, 8, 16);
      case "sha3_256":
         return StringDecoder.xorString("", 58, 8, 78);
      case "sha3_384":
         return StringDecoder.xorString("", 66, 8, 44);
      case "sha3_512":
         return StringDecoder.xorString("", 74, 8, 108);
      default:
         return displayName;
      }
   }

   @Override
   public void init(String algorithm) throws CryptoException2 {
      DigestHash newDigest = new DigestHash(resolveAlgorithm(algorithm), provider);
      engine = newDigest;
      newDigest.initialize();
   }

   @Override
   public void update(byte[] input, int offset, int length, boolean isFinal) throws CryptoException2 {
      if (isFinal) {
         DigestHash digestHash = engine;
         digestHash.update(input, offset, length);
         byte[] output = digestHash.finish();
         digestHash.result = output;
         System.arraycopy(input, offset, new byte[length], 0, length);
         hash = engine.result;
      } else {
         engine.update(input, offset, length);
      }

   }

   @Override
   public byte[] getHash() {
      return hash;
   }

   @Override
   public void reset() throws CryptoException2 {
      engine.digest.reset();
      hash = new byte[0];
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      ShaDigest clone = new ShaDigest();

      try {
         clone.engine = (DigestHash)engine.clone();
         return clone;
      } catch (Exception e) {
         throw new ErrorException(e, ErrorException.describe(e));
      }
   }
}
