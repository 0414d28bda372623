package app.text;

public class CipherFactory extends RangedCipher {
	
	@Override
	public CipherImpl transform(byte[] key, byte[] iv, byte[] iv2)
			throws CryptoException2 {
		return new Decryptor(key, iv, iv2, this.position, this.ivSize);
	}

	@Override
	public CipherImpl transformPadded(byte[] key, byte[] iv, byte[] iv2, byte[] iv3)
			throws CryptoException2 {
		return new Encryptor(key, iv, iv2, iv3, this.position, this.ivSize);
	}
	
	public CipherFactory() throws CryptoException2 {
		this.keyRanges = new KeySizeRange[]{
			new KeySizeRange(128, 128, 0)
		};
		this.blockRanges = new KeySizeRange[]{
			new KeySizeRange(128, 256, 64)
		};
		this.ivRanges = new KeySizeRange[]{
			new KeySizeRange(8, 128, 8)
		};
		this.keySize = 256;
		this.blockSize = 128;
		this.ivSize = 128;
		this.setPosition(128);
	}
	
	@Override
	public void generateKey() throws CryptoException2 {
		setKey(BigIntUtil.randomBytes(this.keySize / 8));
	}

	@Override
	public void generateIv() throws CryptoException2 {
		setIv(BigIntUtil.randomBytes(11));
	}

	public class CipherParams {
		public byte[] key = null;
		public byte[] iv = null;
		public byte[] nonce = null;
		public byte[] aad = null;
		public int tagLength = 12;
	}
	
	public class Encryptor extends BlockCipherMode implements CipherImpl {
		public ByteArrayWriter state = new ByteArrayWriter();
		public CipherParams params;

		@Override
		public byte[] getData() {
			return this.params.aad;
		}

		@Override
		public void setData(byte[] data) {
			this.params.aad = data;
		}

		@Override
		public byte[] doFinal(byte[] data, int off, int len) throws Exception {
			this.state.append(data, off, off + len);
			CcmCodec.processCcm(this.params, this.state.buffer, 0, this.state.size, false);
			return this.state.toByteArray();
		}

		public Encryptor(byte[] key, byte[] iv, byte[] nonce, byte[] data, int len, int position) {
			super(iv, 16, 16, 1, 1, position);
			this.params = new CipherParams();
			this.finished = true;
			this.streamMode = true;
			this.params.iv = iv;
			this.params.key = key;
			this.params.nonce = nonce;
			this.params.tagLength = len / 8;
			this.params.aad = data;
		}
		
		@Override
		public void fillKeystream() throws Exception {}

		@Override
		public void processPassThrough(byte[] data, int off, int len, byte[] out, int dst) throws Exception {
			this.state.append(data, off, off + len);
		}
	}

	public class Decryptor extends AbstractCipherMode implements CipherImpl {
		public ByteArrayWriter state = new ByteArrayWriter();
		public CipherParams params;

		@Override
		public byte[] getData() {
			return this.params.aad;
		}
		
		@Override
		public void setData(byte[] data) {
			this.params.aad = data;
		}

		@Override
		public byte[] doFinal(byte[] data, int off, int len) throws Exception {
			this.state.append(data, off, off + len);
			this.params.aad = new byte[this.params.tagLength];
			CcmCodec.processCcm(this.params, this.state.buffer, 0, this.state.size, true);
			return this.state.toByteArray();
		}

		public Decryptor(byte[] key, byte[] iv, byte[] nonce, int len, int position) {
			super(iv, 16, 16, 1, 1, position);
			this.params = new CipherParams();
			this.finished = true;
			this.streamMode = true;
			this.params.iv = iv;
			this.params.key = key;
			this.params.nonce = nonce;
			this.params.tagLength = len / 8;
		}
		
		@Override
		public void processBlock() throws Exception {}

		@Override
		public void processPassThrough(byte[] data, int off, int len, byte[] out, int dst) throws Exception {
			this.state.append(data, off, off + len);
		}
	}
}
