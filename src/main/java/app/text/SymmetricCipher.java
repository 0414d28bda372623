package app.text;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricCipher extends CipherEngine3 {

  @Override
  public void initKey() throws CryptoException2 {
    if (keyGenerator == null) {
      try {
        if (provider != null) {
          keyGenerator = KeyGenerator.getInstance(algorithm, provider);
        } else {
          keyGenerator = KeyGenerator.getInstance(algorithm);
        }
      } catch (Exception e) {
        throw new CryptoException2(e.getMessage());
      }
      keyGenerator.init(dataBits);
    }
    setData(keyGenerator.generateKey().getEncoded());
	}

	@Override
	public CipherInstance computeReverse(byte[] key, byte[] iv) throws CryptoException2 {
		return new DecryptStream(
			key,
			iv,
			mode,
			padding,
			selected / 8,
			keyBits,
			algorithm,
			provider);
	}

	/**
	 * Builds the JCE transformation string for the given algorithm, mode and padding.
	 */
	public static String buildTransform(
		String algorithm,
		int mode,
		int padding,
		int keyLen,
		String provider) {
		if ((algorithm.equalsIgnoreCase(StringDecoder.xorString("", 137, 7, 68))) || (algorithm.equalsIgnoreCase(StringDecoder.xorString("", 144, 6, 124))))
			return StringDecoder.xorString("", 150, 17, 84);
		if (algorithm.equalsIgnoreCase(StringDecoder.xorString("", 167, 6, 100)))
			return StringDecoder.xorString("", 173, 17, 30);
		if ((algorithm.equalsIgnoreCase(StringDecoder.xorString("", 190, 3, 122))) || (algorithm.equalsIgnoreCase(StringDecoder.xorString("", 193, 7, 99))))
			return StringDecoder.xorString("", 200, 21, 71);
		if ((algorithm.equalsIgnoreCase(StringDecoder.xorString("", 221, 4, 108))) || (algorithm.equalsIgnoreCase(StringDecoder.xorString("", 225, 9, 44))))
			algorithm = StringDecoder.xorString("", 234, 6, 62);
		if (mode == 3) {
			return algorithm + "" + modeName(mode) + keyLen + "" + StringDecoder.xorString("", 240, 9, 119);
		} else if (mode == 4) {
			return algorithm + "" + modeName(mode) + keyLen + "" + describeMode(padding, provider);
		} else {
			return algorithm + "" + modeName(mode) + "" + describeMode(padding, provider);
		}
	}

	public static String modeName(int mode) {
		switch (mode) {
			case 1 :
				return StringDecoder.xorString("", 249, 3, 38);
			case 2 :
				return StringDecoder.xorString("", 252, 3, 23);
			case 3 :
				return StringDecoder.xorString("", 255, 3, 74);
			case 4 :
				return StringDecoder.xorString("", 258, 3, 103);
			case 5 :
				return StringDecoder.xorString("", 261, 3, 56);
			case 6 :
				return StringDecoder.xorString("", 264, 3, 99);
		}
		return "";
	}

	public static String describeMode(int padding, String provider) {
		switch (padding) {
			case 1 :
				return StringDecoder.xorString("", 267, 9, 41);
			case 2 :
				if (provider == null)
					return StringDecoder.xorString("", 276, 12, 94);
				else
					return StringDecoder.xorString("", 288, 12, 4);
			case 3 :
				return StringDecoder.xorString("", 350, 5, 77);
			case 4 :
				return StringDecoder.xorString("", 338, 12, 112);
			case 5 :
				if ((provider != null) && (provider.equals(StringDecoder.xorString("", 300, 6, 92))))
					return StringDecoder.xorString("", 306, 17, 70);
				else
					return StringDecoder.xorString("", 323, 15, 66);
		}
		return "";
	}

	public class EncryptStream extends AbstractCipherMode {

    public Cipher cipher = null;
    public String keyAlgorithm;
    public String transform;
    public byte[] key;
    public String provider;

		public EncryptStream(
			byte[] key,
			byte[] iv,
			int mode,
			int padding,
			int feedbackSize,
			int valueRange,
			String keyAlgorithm,
			String provider)
			throws CryptoException2 {
			super(iv, feedbackSize, feedbackSize, mode, padding, valueRange);
			this.keyAlgorithm = keyAlgorithm;
			transform =
				buildTransform(keyAlgorithm, mode, padding, valueRange, provider);
			if (keyAlgorithm.equalsIgnoreCase(Strings.loadStringRange(355, 7, 119))) {
				cipherMode = 2;
			}
			if ((keyAlgorithm.equalsIgnoreCase(Strings.loadStringRange(362, 6, 4)))
				&& (key.length == 16)) {// A 16-byte key is extended to 24 bytes by repeating its first 8 bytes.
				this.key = new byte[24];
				System.arraycopy(key, 0, this.key, 0, 16);
				System.arraycopy(key, 0, this.key, 16, 8);
			} else {
				this.key = key;
			}
			this.provider = provider;
		}

		public final void initCipher() throws Exception {
			if (cipher != null)
				return;
			if (provider != null) {
				cipher = Cipher.getInstance(transform, provider);
			} else {
				cipher = Cipher.getInstance(transform);
			}
			cipher.init(
				Cipher.ENCRYPT_MODE,
				new SecretKeySpec(key, keyAlgorithm),
				cipherMode == 2 ? null : new IvParameterSpec(iv));
		}

		@Override
		public int process(
			byte[] clear,
			int clearIndex,
			int clearLen,
			byte[] cipher,
			int cipherIndex)
			throws Exception {
			initCipher();
			byte[] o = this.cipher.update(clear, clearIndex, clearLen);
			if (o == null)
				return 0;
			System.arraycopy(o, 0, cipher, cipherIndex, o.length);
			return o.length;
		}

		@Override
		public byte[] doFinal(byte[] clear, int clearIndex, int clearLen)
			throws Exception {
			initCipher();
			return cipher.doFinal(clear, clearIndex, clearLen);
		}

		@Override
		public void processBlock() throws Exception {
			throw new ErrorException(0, StringDecoder.xorString("", 368, 29, 99));
		}

	}

	public class DecryptStream extends BlockCipherMode {

    public Cipher cipher = null;
    public String keyAlgorithm;
    public String transform;
    public byte[] key;
    public String provider;

		public DecryptStream(
			byte[] key,
			byte[] iv,
			int mode,
			int padding,
			int feedbackSize,
			int valueRange,
			String keyAlgorithm,
			String provider)
			throws CryptoException2 {
			super(iv, feedbackSize, feedbackSize, mode, padding, valueRange);
			this.keyAlgorithm = keyAlgorithm;
			transform =
				buildTransform(keyAlgorithm, mode, padding, valueRange, provider);
			if (keyAlgorithm.equalsIgnoreCase(Strings.loadStringRange(397, 7, 10))) {
				cipherMode = 2;
			}
			if ((keyAlgorithm.equalsIgnoreCase(Strings.loadStringRange(404, 6, 52)))
				&& (key.length == 16)) {// A 16-byte key is extended to 24 bytes by repeating its first 8 bytes.
				this.key = new byte[24];
				System.arraycopy(key, 0, this.key, 0, 16);
				System.arraycopy(key, 0, this.key, 16, 8);
			} else {
				this.key = key;
			}
			this.provider = provider;
		}

		public final void initCipher() throws Exception {
			if (cipher != null)
				return;
			if (provider != null) {
				cipher = Cipher.getInstance(transform, provider);
			} else {
				cipher = Cipher.getInstance(transform);
			}
			cipher.init(
				Cipher.DECRYPT_MODE,
				new SecretKeySpec(key, keyAlgorithm),
				cipherMode == 2 ? null : new IvParameterSpec(iv));
		}

		@Override
		public int process(
			byte[] cipher,
			int cipherIndex,
			int cipherLen,
			byte[] clear,
			int clearIndex)
			throws Exception {
			initCipher();
			byte[] o = this.cipher.update(cipher, cipherIndex, cipherLen);
			if (o == null)
				return 0;
			System.arraycopy(o, 0, clear, clearIndex, o.length);
			return o.length;
		}

		@Override
		public byte[] doFinal(byte[] cipher, int cipherIndex, int cipherLen)
			throws Exception {
			initCipher();
			return this.cipher.doFinal(cipher, cipherIndex, cipherLen);
		}

		@Override
		public void fillKeystream() throws Exception {
			throw new ErrorException(0, StringDecoder.xorString("", 410, 29, 55));
		}

	}

	public KeyGenerator keyGenerator = null;
	public String algorithm;
	public String provider;
	public RandomPadder random;

	public SymmetricCipher(String algorithm, String provider) {
		this.algorithm = algorithm.toUpperCase();
		this.provider = provider;
		if (this.algorithm.equals(Strings.loadStringRange(84, 3, 26))) {
			allowedLengths = new KeySizeRange[] { new KeySizeRange(128, 256, 64)};
			blockLengths = new KeySizeRange[] { new KeySizeRange(128, 128, 0)};
			selected = 128;
			keyBits = 128;
			dataBits = 256;
			mode = 1;
			padding = 1;
		} else if (
			(this.algorithm.equals(Strings.loadStringRange(87, 4, 8)))
				|| (this.algorithm.equals(Strings.loadStringRange(91, 9, 57)))) {
			this.algorithm = Strings.loadStringRange(100, 6, 87);
			allowedLengths = new KeySizeRange[] { new KeySizeRange(128, 192, 64)};
			dataBits = 128;
			selected = 64;
			keyBits = 64;
			mode = 1;
			padding = 1;
		} else if (this.algorithm.equals(Strings.loadStringRange(106, 3, 67))) {
			allowedLengths = new KeySizeRange[] { new KeySizeRange(64, 64, 0)};
			blockLengths = new KeySizeRange[] { new KeySizeRange(64, 64, 0)};
			selected = 64;
			keyBits = 64;
			dataBits = 64;
			mode = 1;
			padding = 1;
		} else if (this.algorithm.equals(Strings.loadStringRange(109, 8, 13))) {
			allowedLengths =
				new KeySizeRange[] {
					new KeySizeRange(
						CCerts__.flagD ? 32 : 112,
						448,
						1)};
			blockLengths = new KeySizeRange[] { new KeySizeRange(64, 64, 0)};
			selected = 64;
			keyBits = 64;
			dataBits = 128;
			mode = 1;
			padding = 1;
		} else if (this.algorithm.equals(Strings.loadStringRange(117, 3, 88))) {
			allowedLengths =
				new KeySizeRange[] {
					new KeySizeRange(CCerts__.flagD ? 8 : 112, 128, 8)};
			blockLengths = new KeySizeRange[] { new KeySizeRange(64, 64, 0)};
			selected = 64;
			keyBits = 64;
			dataBits = 64;
			mode = 1;
			padding = 1;
		} else if (
			(this.algorithm.equals(Strings.loadStringRange(120, 3, 119)))
				|| (this.algorithm.equals(Strings.loadStringRange(123, 7, 71)))) {
			this.algorithm = Strings.loadStringRange(130, 7, 92);
			allowedLengths =
				new KeySizeRange[] {
					new KeySizeRange(CCerts__.flagD ? 8 : 112, 2048, 8)};
			blockLengths = new KeySizeRange[] { new KeySizeRange(8, 2048, 8)};
			selected = 64;
			keyBits = 64;
			dataBits = 128;
			mode = 2;
			padding = 1;
		}
		random = new RandomPadder(true, provider, null);
	}

	@Override
	public void initData() throws CryptoException2 {
		byte[] data = new byte[selected / 8];
		random.fillRandom(data);
		setKey(data);
	}

	@Override
	public CipherInstance computeForward(byte[] key, byte[] iv)
		throws CryptoException2 {
		return new EncryptStream(
			key,
			iv,
			mode,
			padding,
			selected / 8,
			keyBits,
			algorithm,
			provider);
	}

}
