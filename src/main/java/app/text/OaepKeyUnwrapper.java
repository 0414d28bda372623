package app.text;

import java.security.Key;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class OaepKeyUnwrapper implements EncryptingCipher {

	public SignatureVerifier session = null;
	public RsaKeyData params = new RsaKeyData();
	public String label="";


	@Override
	public RsaKeyData getParams() {
		return params;
	}

	@Override
	public void initialize(RsaKeyData keys) throws CryptoException2 {
		session=new SignatureVerifier(XorString.xorString("",0,3,85),label);
		session.setKey(keys);
		params=keys;
	}


	@Override
	public byte[] unwrapKey(byte[] cypherTextWrapped, boolean oaepPadding,
							byte[] oaepLabel, String hash, String mgf1Hash) throws CryptoException2 {

		if (!session.algorithm.equals(XorString.xorString("",844,3,94)))
			throw new CryptoException2(XorString.xorString("",847,25,67));

		if (oaepPadding) {
			try {
				String fullAlgorithm = XorString.xorString("",872,17,88) +
						mgf1Hash + XorString.xorString("",889,14,114);

				// Reuse the cached cipher only if it was created for the same algorithm
				if (session.cipher == null || !fullAlgorithm.equals(session.cipher.getAlgorithm())) {
					session.cipher =
							Cipher.getInstance(fullAlgorithm, session.provider);
				}

				// Init cipher with private key for unwrap mode
				if (hash == null)
					session.cipher.init(Cipher.UNWRAP_MODE, session.privateKey);
				else
					session.cipher.init(Cipher.UNWRAP_MODE, session.privateKey,
							new OAEPParameterSpec(SignatureVerifier.normalizeKeyword(hash.toString()),
									XorString.xorString("",903,4,3),
									new MGF1ParameterSpec(SignatureVerifier.normalizeKeyword(mgf1Hash)),
									new PSource.PSpecified(oaepLabel)));

				// Unwrap the secret key
				Key key = session.cipher.unwrap(cypherTextWrapped, XorString.xorString("",907,3,38),
						Cipher.SECRET_KEY);

				return key.getEncoded();
			} catch (Exception ex) {
				throw new CryptoException2(ex.getMessage());
			}
		}
		else {
			try {
				if (session.cipher == null) {
					session.cipher =
							Cipher.getInstance(XorString.xorString("",910,21,7), session.provider);
				}

				// Init cipher with private key for unwrap mode
				session.cipher.init(Cipher.UNWRAP_MODE, session.privateKey);

				// Unwrap the secret key
				return session.cipher.unwrap(cypherTextWrapped, XorString.xorString("",931,3,27), Cipher.SECRET_KEY).
						getEncoded();
			} catch (Exception ex) {
				throw new CryptoException2(ex.getMessage());
			}
		}
	}

	@Override
	public void release() {
		session.clearKeys();
	}

}
