package app.text;

public class MessageVerifier implements BlindingApi {

	public String algorithm = "";
	public SignatureVerifier engine = null;
	public BlindingParams params = new BlindingParams();
	
	@Override
	public void init(BlindingParams params) throws CryptoException2 {
		this.engine = new SignatureVerifier(StringCodec.decode("", 0, 3, 17), this.algorithm);
		this.engine.setKey(params);
		this.params = params;
	}

	@Override
	public void reset() {
		this.engine.clearKeys();
	}

	@Override
	public byte[] doFinal(byte[] data, String engine, int length) throws CryptoException2 {
		return this.engine.sign(data, engine, false, true);
	}

	@Override
	public boolean verify(byte[] data, byte[] in, String engine) throws CryptoException2 {
		return this.engine.verifySignature(in, engine, data, false, true);
	}

	@Override
	public BlindingParams getParams() {
		return this.params;
	}
}
