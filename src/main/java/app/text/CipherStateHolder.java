package app.text;

public class CipherStateHolder {

	public CipherState entry;
	public boolean dirty = false;
	public long counter = 0L;
	public int index;

	public void reset() {
		dirty = true;
		counter = 0L;
	}

	public void store(byte[] bytes) throws CryptoException2 {
		entry.cipher.encrypt(CipherState.deriveNonce(entry.nonce), bytes);
		entry.lastData = bytes;
	}

	// takes a copy of the registered state, or null if none is registered under idx
	public void load(int idx) throws Exception {
		final CipherState instance = (CipherState) CipherState.entries.get(new Integer(idx));
		entry = (instance != null) ? instance.copy() : null;
	}

	public long nextValue() {
		long l = counter;
		counter++;
		return l;
	}
}
