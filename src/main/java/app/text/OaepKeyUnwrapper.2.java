package app.text;

import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public class OaepKeyUnwrapper implements AsymmetricBlockCipher2 {
	public SignatureVerifier session = null;

	@Override
	public byte[] wrapKeyOaep(byte[] key, boolean oaep, byte[] label, String hash, String mgf) throws CryptoException2 {
		if (!session.algorithm.equals(StringDecoder.xorString("", 754, 3, 99)))
			throw new CryptoException2(StringDecoder.xorString("", 757, 25, 86));
		if (oaep) {
			try {
				String trans = StringDecoder.xorString("", 782, 17, 116) + mgf + StringDecoder.xorString("", 799, 14, 49);
				if (session.cipher == null || !trans.equals(session.cipher.getAlgorithm()))
					session.cipher = Cipher.getInstance(trans, session.provider);
				if (hash == null)
					session.cipher.init(Cipher.WRAP_MODE, session.publicKey);
				else
					session.cipher.init(Cipher.WRAP_MODE, session.publicKey,
							new OAEPParameterSpec(SignatureVerifier.normalizeKeyword(hash.toString()),
									StringDecoder.xorString("", 813, 4, 45),
									new MGF1ParameterSpec(SignatureVerifier.normalizeKeyword(mgf)),
									new PSource.PSpecified(label)));
				return session.cipher.wrap(new SecretKeySpec(key, StringDecoder.xorString("", 817, 3, 86)));
			} catch (Exception e) {
				throw new CryptoException2(e.getMessage());
			}
		}
		try {
			if (session.cipher == null)
				session.cipher = Cipher.getInstance(StringDecoder.xorString("", 820, 21, 127), session.provider);
			session.cipher.init(Cipher.WRAP_MODE, session.publicKey);
			return session.cipher.wrap(new SecretKeySpec(key, StringDecoder.xorString("", 841, 3, 72)));
		} catch (Exception e) {
			throw new CryptoException2(e.getMessage());
		}
	}

	@Override
	public byte[] wrapKey(byte[] officer_id, String officer_name, boolean officer_age, String officer_salary, int officer_address, boolean officer_department) throws CryptoException2 {
		return session.sign(officer_id, officer_name, officer_age, officer_department);
	}

	@Override
	public boolean verifyWrappedKey(byte[] siginfo, byte[] officer_id, String officer_name, boolean officer_age, String officer_salary, int officer_address, boolean officer_department) throws CryptoException2 {
		return session.verifySignature(officer_id, officer_name, siginfo, officer_age, officer_department);
	}
}
