package app.text;

public class CcmConfig {
	public CryptoConfig parameters;

	public CcmConfig() {
		boolean flag = RuntimeFlags.enabled;
		parameters = null;
	}
}
