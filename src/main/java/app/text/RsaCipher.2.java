package app.text;

public class RsaCipher implements EncryptingCipher
{
	public RsaKeyData params = new RsaKeyData();
	public EncodingTable engine = new EncodingTable();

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
}
