package app.text;

import java.math.BigInteger;

public class RsaCipher implements EncryptingCipher {

   public EncodingTable engine = new EncodingTable();

   @Override
   public byte[] transform(byte[] data, boolean encrypt, byte[] maskSeed,
                           String sLabel, String sMGF)
      throws CryptoException2 {

      if (encrypt) {
         if (data == null) {
            throw new NullInputException(StringCodec.decode("",
                  581, 3, 15));
         }
         if (engine.modulus == null) {
            throw new CryptoException2(StringCodec.decode("",
                  584, 23, 54));
         }

         // Determine the hash length from the label digest (SHA-1 size by default).
         StreamState md2;
         int hLen2;
         if (sLabel == null) {
            md2 = null;
            hLen2 = 20;
         } else {
            md2 = EncodingTable.toValue((Object) sLabel);
            hLen2 = md2.offset / 8;
         }
         int nn = (engine.modulus.bitLength() + 7) / 8;
         int np = nn - 2 * hLen2 - 2;
         if (data.length > np) {
            throw new CryptoException2(StringCodec.decode("",
                  607, 17, 98));
         }

         int dbl = nn - hLen2 - 1;
         byte[] db = new byte[dbl];

         /* copy in the label hash (a precomputed empty-label hash when no seed is given) */

         byte[] aSEED;
         if ((maskSeed == null) || (maskSeed.length <= 0)) {
            if (hLen2 == 20) {
               aSEED = EncodingTable.emptyBytesA;
            } else
            if (hLen2 == 28) {
               aSEED = EncodingTable.emptyBytesB;
            } else
            if (hLen2 == 32) {
               aSEED = EncodingTable.emptyBytesC;
            } else
            if (hLen2 == 48) {
               aSEED = EncodingTable.emptyBytesD;
            } else
            if (hLen2 == 64) {
               aSEED = EncodingTable.emptyBytesE;
            } else {
               aSEED = EncodingTable.emptyBytesA;
            }
         } else {
            if (md2 != null) {
               aSEED = md2.doFinal(maskSeed);
            } else {
               aSEED = EncodingTable.emptyBytesA;
            }
         }
         System.arraycopy(aSEED, 0, db, 0, aSEED.length);

         /* add in the separator byte */

         int nb = nn - data.length - 2 * hLen2 - 2;
         db[nb + hLen2] = 1;

         /* now the data */

         System.arraycopy(data, 0, db, nb + hLen2 + 1, data.length);

         BlockCipher2 mdGF = new BlockCipher2();
         if (!Strings.isEmpty(sMGF)) {
            try {
               mdGF.init(sMGF);
            } catch (Exception xx) {
               throw new CryptoException2(xx.getMessage());
            }
         }

         byte[] seed = RandomBytes.generateBytes(hLen2);
         byte[] dbMask = mdGF.mask(seed, dbl);
         for (int i = 0; i < dbl; i++) {
            db[i] = (byte)(db[i] ^ dbMask[i]);
         }

         byte[] seedMask = mdGF.mask(db, hLen2);
         for (int i = 0; i < hLen2; i++) {
            seed[i] = (byte)(seed[i] ^ seedMask[i]);
         }

         /* output the message */

         byte[] em = new byte[nn];

         System.arraycopy(seed, 0, em, 1, hLen2);
         System.arraycopy(db, 0, em, hLen2 + 1, dbl);

         // Apply the raw RSA operation
         return engine.rawTransform(em);
      }

      // PKCS#1 v1.5 type 2 padding
      if (data == null) {
         throw new NullInputException(StringCodec.decode("",
               624, 3, 8));
      }
      BigInteger modulus = engine.modulus;
      if (modulus == null) {
         throw new CryptoException2(StringCodec.decode("",
               627, 23, 48));
      }

      int modlen = (modulus.bitLength() + 7) / 8;

      if (data.length > modlen - 11) {
         throw new CryptoException2(StringCodec.decode("",
               650, 17, 33));
      }

      byte[] block = new byte[modlen];
      // ~ Set header
      block[1] = (byte) 0x02;

      // ~ Set random non null padding
      RandomBytes.fillRandom(block, 2, modlen - data.length - 3);

      for (int i = 2; i < modlen - data.length - 1; i++) {
         if (block[i] == 0) {
            block[i] = 1;
         }
      }
      // ~ Copy data
      System.arraycopy(data, 0, block, modlen - data.length, data.length);

      // Apply the raw RSA operation
      return engine.rawTransform(block);
   }

   @Override
   public byte[] crypt(byte[] input, String sMGF, boolean encrypt,
                       String sMDGF, int maxLen, boolean alwaysFullLength)
      throws CryptoException2 {
      boolean bPSS = alwaysFullLength;
      if (bPSS) {
         if (encrypt) {
            return engine.padBlock(input, sMGF, sMDGF, maxLen);
         }
         return engine.padBlock(input, EncodingTable.toDigestName(sMGF));
      }
      if (encrypt) {
         return engine.padBlock(input, EncodingTable.defaultDigest, sMDGF, maxLen);
      }
      return engine.padBlock(input, EncodingTable.defaultDigest);
   }

   @Override
   public boolean verify(byte[] signature, byte[] data, String certSig,
                         boolean asymetric, String sMGF, int maxLen, boolean alwaysFullLength)
      throws CryptoException2 {
      return engine.verifyData(data, certSig, signature, asymetric, sMGF, maxLen, alwaysFullLength);
   }

}
