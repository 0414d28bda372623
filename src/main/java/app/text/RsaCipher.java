package app.text;

import java.math.BigInteger;

public class RsaCipher implements EncryptingCipher {

  public EncodingTable engine = new EncodingTable();
  public RsaKeyData params = new RsaKeyData();

  @Override
  public void load(RsaKeyData params) throws CryptoException2 {
    EncodingTable engine = new EncodingTable();
    this.engine = engine;
    if (params.modulus == null) {
      throw new CryptoException2(StringDecoder.xorString("", 667, 31, 61));
    }
    BigInteger modulus = new BigInteger(1, params.modulus);
    if (modulus.equals(BigInteger.ZERO)) {
      throw new CryptoException2(StringDecoder.xorString("", 698, 46, 43));
    }
    if (params.exponent == null && params.publicExponent == null) {
      throw new CryptoException2(StringDecoder.xorString("", 744, 67, 127));
    }
    BigInteger exponent = null;
    if (params.exponent != null) {
      exponent = new BigInteger(1, params.exponent);
      if (exponent.equals(BigInteger.ZERO)) {
        throw new CryptoException2(StringDecoder.xorString("", 811, 47, 120));
      }
    }
    BigInteger publicExponent = null;
    if (params.publicExponent != null) {
      publicExponent = new BigInteger(1, params.publicExponent);
      if (publicExponent.equals(BigInteger.ZERO)) {
        throw new CryptoException2(StringDecoder.xorString("", 858, 39, 26));
      }
    }
    engine.bitLength = modulus.bitLength();
    engine.modulus = modulus;
    engine.exponent = exponent;
    engine.publicExponent = publicExponent;
    if (params.primeP != null && params.primeP.length > 0) {
      engine.primeP = new BigInteger(1, params.primeP);
    }
    if (params.primeQ != null && params.primeQ.length > 0) {
      engine.primeQ = new BigInteger(1, params.primeQ);
    }
    // Missing CRT values are derived from the exponent and the primes
    if (params.primeExponentP != null && params.primeExponentP.length > 0) {
      engine.primeExponentP = new BigInteger(1, params.primeExponentP);
    }
    else if ((engine.exponent != null) && (engine.primeP != null)) {
      engine.primeExponentP = engine.exponent.mod(engine.primeP.subtract(BigInteger.ONE));
    }
    if (params.primeExponentQ != null && params.primeExponentQ.length > 0) {
      engine.primeExponentQ = new BigInteger(1, params.primeExponentQ);
    }
    else if ((engine.exponent != null) && (engine.primeQ != null)) {
      engine.primeExponentQ = engine.exponent.mod(engine.primeQ.subtract(BigInteger.ONE));
    }
    if (params.crtCoefficient != null && params.crtCoefficient.length > 0) {
      engine.crtCoefficient = new BigInteger(1, params.crtCoefficient);
    } else if ((engine.primeP != null) && (engine.primeQ != null)) {
      engine.crtCoefficient = engine.primeQ.modInverse(engine.primeP);
    }
    this.params = params;
  }

  @Override
  public RsaKeyData getParams() {
    return params;
  }

	@Override
	public byte[] decrypt(byte[] in, boolean oaep, byte[] label, String hashType, String maskGen) throws CryptoException2
	{
		return (oaep) ? oaepDecoding(in, label, hashType, maskGen) : pkcs1Decoding(in);
	}

	private byte[] oaepDecoding(byte[] in, byte[] label, String hashType, String maskGen) throws CryptoException2
	{
		if (in == null) throw new NullInputException(StringCipher.decode("", 393, 3, 110));
		StreamState digest = null;
		if (engine.modulus == null)
			throw new CryptoException2(StringCipher.decode("", 396, 23, 70));
		int hsz = 20;
		if (hashType != null) {
			digest = EncodingTable.toValue(hashType);
			hsz = digest.bitLength / 8;
		}
		int blockSize = (engine.modulus.bitLength() + 7) / 8;
		if (blockSize < hsz * 2 + 2)
			throw new CryptoException2(StringCipher.decode("", 419, 18, 84));
		byte[] msg = engine.rsaRaw(in);
		if (msg.length > blockSize)
			throw new CryptoException2(StringCipher.decode("", 437, 27, 8));
		byte[] block = new byte[blockSize];
		System.arraycopy(msg, 0, block, blockSize-msg.length, msg.length);
		BlockCipher2 m = new BlockCipher2();
		if (!Strings.isEmpty(maskGen)) {
			try {
				m.setDigest(maskGen);
			}
			catch (Exception ex) {
				throw new CryptoException2(ex.getMessage());
			}
		}
		byte[] seed = new byte[hsz];
		byte[] bmould = new byte[blockSize - hsz - 1];
		System.arraycopy(block, 1 + hsz, bmould, 0, bmould.length);
		byte[] mask = m.generateMask(bmould, hsz);
		for (int c = 0; c < hsz; c++)
			seed[c] = (byte) (block[c + 1] ^ mask[c]);
		mask = m.generateMask(seed, bmould.length);
		for (int c = 0; c < bmould.length; c++)
			bmould[c] ^= mask[c];
		int bad = block[0];
		byte[] lHash;
		if (label != null && label.length > 0) {
			lHash = digest != null ? digest.doFinal(label) : EncodingTable.emptyBytesA;
		}
		else if (hsz == 20) {
			lHash = EncodingTable.emptyBytesA;
		}
		else if (hsz == 28) {
			lHash = EncodingTable.emptyBytesB;
		}
		else if (hsz == 32) {
			lHash = EncodingTable.emptyBytesC;
		}
		else if (hsz == 48) {
			lHash = EncodingTable.emptyBytesD;
		}
		else if (hsz == 64) {
			lHash = EncodingTable.emptyBytesE;
		}
		else {
			lHash = EncodingTable.emptyBytesA;
		}
		for (int i = 0; i < hsz; ++i)
			bad |= bmould[i] ^ lHash[i];

		// locate the 0x01 separator after the zero padding
		int skp = 0;
		int looking = 1;
		for (int i = hsz; i < bmould.length; i++) {
			int v = bmould[i] & 0xFF;
			int isOne = ((v ^ 1) - 1) >>> 31;
			int isZero = (v - 1) >>> 31;
			skp |= (-(looking & isOne)) & i;
			bad |= looking & (isZero ^ 1) & (isOne ^ 1);
			looking &= isZero;
		}
		bad |= looking;
		if (bad != 0)
			throw new CryptoException2(StringCipher.decode("", 464, 27, 83));
		byte[] data = new byte[bmould.length - skp - 1];
		System.arraycopy(bmould, skp + 1, data, 0, data.length);
		return data;
	}

	private byte[] pkcs1Decoding(byte[] in) throws CryptoException2
	{
		if (in == null) throw new NullInputException(StringCipher.decode("", 491, 3, 75));
		if (engine.modulus == null)
			throw new CryptoException2(StringCipher.decode("", 494, 23, 36));
		int blockSize = (engine.modulus.bitLength() + 7) / 8;
		if (blockSize < 11)
			throw new CryptoException2(StringCipher.decode("", 517, 37, 96));

		byte[] block = engine.rsaRaw(in);
		if (block.length > blockSize)
			throw new CryptoException2(StringCipher.decode("", 554, 27, 106));

		int bad = (2 - (block[0] & 0xFF)) >>> 31;
		int c = 0;
		int looking = 1;
		for (int i = 1; i < block.length; i++) {
			int isZero = ((block[i] & 0xFF) - 1) >>> 31;
			c |= (-(looking & isZero)) & i;
			looking &= isZero ^ 1;
		}
		bad |= looking;
		bad |= (c - 9) >>> 31;
		if (bad != 0)
			throw new CryptoException2(EncodingTable.decodedLabel);
		byte[] data = new byte[block.length - c - 1];
		System.arraycopy(block, c + 1, data, 0, data.length);
		return data;
	}

	@Override
	public void reset()
	{
		engine.modulus = null;
		engine.exponent = null;
		engine.publicExponent = null;
		engine.primeP = null;
		engine.primeQ = null;
		engine.crtCoefficient = null;
		engine.primeExponentP = null;
		engine.primeExponentQ = null;
	}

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
