package app.text;

import java.math.BigInteger;

public class BlindingState extends KeyParams2 {
   public BigInteger n;
   public static BigInteger TWO;
   public BigInteger prime;
   public BigInteger generator;
   public BigInteger publicValue;
   public BigInteger auxiliary;
   public int counter;

   static {
      (TWO = BigInteger.valueOf(2L)).pow(160);
   }

   public BlindingState() {
      new KeyContext();
      this.n = null;
      this.prime = null;
      this.generator = null;
      this.publicValue = null;
      this.auxiliary = null;
      this.counter = 0;
      this.supportedKeySizeRanges = new KeySizeRange[]{new KeySizeRange(512, 4096, 64)};
      this.defaultKeySize = 1024;
   }

   public boolean verifySignature(byte[] hash, String algorithm, byte[] signature) throws CryptoException2 {
      if (hash == null) {
         throw new NullInputException(StringDecoder.xorString("", 344, 7, 0));
      } else if (algorithm == null || !algorithm.equals(StringDecoder.xorString("", 351, 4, 109)) && !algorithm.equals(StringDecoder.xorString("", 355, 13, 22)) && !algorithm.equals(StringDecoder.xorString("", 368, 6, 79)) && !algorithm.equals(StringDecoder.xorString("", 374, 22, 80)) && !algorithm.equals(StringDecoder.xorString("", 396, 6, 67)) && !algorithm.equals(StringDecoder.xorString("", 402, 22, 114)) && !algorithm.equals(StringDecoder.xorString("", 424, 6, 26)) && !algorithm.equals(StringDecoder.xorString("", 430, 22, 59)) && !algorithm.equals(StringDecoder.xorString("", 452, 6, 30)) && !algorithm.equals(StringDecoder.xorString("", 458, 22, 87)) && !algorithm.equals(StringDecoder.xorString("", 480, 9, 78))) {
         throw new CryptoException2(StringDecoder.xorString("", 489, 74, 43));
      } else if (signature == null) {
         throw new NullInputException(StringDecoder.xorString("", 570, 12, 118));
      } else if (this.generator == null) {
         throw new CryptoException2(StringDecoder.xorString("", 582, 23, 84));
      } else {
         int signatureLength = signature.length;
         boolean parsedDer = false;
         if (signatureLength >= hash.length) {
            byte[] rBytes = null;
            byte[] sBytes = null;
            // DER form: SEQUENCE { INTEGER r, INTEGER s }
            if (signature.length >= 6 && signature[0] == 48 && (signature[1] & 255) + 1 <= signature.length && signature[2] == 2) {
               byte rLength = signature[3];
               int rLengthUnsigned = rLength & 255;
               if (rLengthUnsigned + 4 < signature.length && signature[rLengthUnsigned + 4] == 2 && (signature[rLengthUnsigned + 5] & 255) + rLengthUnsigned + 5 < signature.length) {
                  rBytes = new byte[rLengthUnsigned];
                  System.arraycopy(signature, 4, rBytes, 0, rLengthUnsigned);
                  int sOffset = rLengthUnsigned + 6;
                  int sLength = signature[rLengthUnsigned + 5] & 255;
                  if (sLength <= 0) {
                     return false;
                  }

                  sBytes = new byte[sLength];
                  System.arraycopy(signature, sOffset, sBytes, 0, sLength);
                  int sequenceLength = signature[1] & 255;
                  if (sequenceLength != sLength + rLengthUnsigned + 4) {
                     return false;
                  }

                  parsedDer = true;
               }
            }

            // Raw form: r takes the hash length, s the remaining bytes
            if (!parsedDer) {
               rBytes = new byte[hash.length];
               System.arraycopy(signature, 0, rBytes, 0, hash.length);
               int sLength = signature.length - hash.length;
               if (sLength <= 0) {
                  return false;
               }

               sBytes = new byte[sLength];
               System.arraycopy(signature, hash.length, sBytes, 0, signature.length - hash.length);
            }

            BigInteger r = new BigInteger(1, rBytes);
            BigInteger s = new BigInteger(1, sBytes);
            if (BigInteger.ZERO.compareTo(r) < 0 && this.prime.compareTo(r) > 0) {
               if (BigInteger.ZERO.compareTo(s) < 0 && this.prime.compareTo(s) > 0) {
                  BigInteger hashValue = new BigInteger(1, hash);
                  BigInteger sInverse = s.modInverse(this.prime);
                  BigInteger u1 = hashValue.multiply(sInverse).mod(this.prime);
                  BigInteger u2 = r.multiply(sInverse).mod(this.prime);
                  return this.generator.modPow(u1, this.n).multiply(this.publicValue.modPow(u2, this.n)).mod(this.n).mod(this.prime).equals(r);
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }
}
