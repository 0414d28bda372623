package app.text;

public class BlockCipherOutput extends StreamState {

    // Pending input block.
    public byte[] buffer;

    // Cipher instance.
    public CipherInstance cipher;

    // Cipher key.
    public byte[] key;

    // Initialization vector.
    public byte[] iv;

    public CipherSpecBase engine;

    // Buffer position.
    public int bufferPos;

    // Creates stream with encryption key.
    public BlockCipherOutput(CipherSpecBase engine, byte[] key, byte[] iv, int offset, int rounds)
            throws CryptoException2 {
        super();
        this.offset = offset;
        this.engine = engine;
        engine.setMode(1);
        engine.setRounds(rounds);
        this.key = key;
        this.iv = iv;
        buffer = new byte[engine.getBlockBits() / 8];
        initialize();
    }

    // Reset.
    @Override
    public void initialize() throws CryptoException2 {
        bufferPos = 0;
        for (int i = 0; i < buffer.length; i++)
            buffer[i] = 0;
        if (cipher == null || cipher.isReady() == false) {
            cipher = engine.createInstance(key, iv);
        }
    }

    // Complete final block and processing.
    @Override
    public byte[] finish() throws CryptoException2 {
        byte[] result;
        try {
            result = cipher.process(buffer, 0, bufferPos);
        } catch (Exception ex) {
            throw new CryptoException2(ex.toString());
        }
        // A full pending block is cut down to the engine's output size.
        if (bufferPos == engine.outputBits / 8) {
            byte[] tmp = new byte[engine.outputBits / 8];
            System.arraycopy(result, 0, tmp, 0, tmp.length);
            result = tmp;
        }
        initialize();
        return result;
    }

    // Encrypt data and store it in the same buffer.
    @Override
    public void update(byte[] data, int offset, int len) throws CryptoException2 {
        int remaining = buffer.length - bufferPos;
        if (len > remaining) {
            System.arraycopy(data, offset, buffer, bufferPos, remaining);
            try {
                cipher.processBytes(buffer, 0, buffer.length, buffer, 0);
            } catch (Exception ex) {
                throw new CryptoException2(ex.toString());
            }
            bufferPos = 0;
            len -= remaining;
            offset += remaining;
            while (len > buffer.length) {
                try {
                    cipher.processBytes(data, offset, buffer.length, buffer, 0);
                } catch (Exception ex) {
                    throw new CryptoException2(ex.toString());
                }
                len -= buffer.length;
                offset += buffer.length;
            }
        }
        System.arraycopy(data, offset, buffer, bufferPos, len);
        bufferPos += len;
    }

    // Writes one byte.
    public void writeByte(byte b) throws CryptoException2 {
        if (bufferPos == buffer.length) {
            try {
                cipher.processBytes(buffer, 0, buffer.length, buffer, 0);
            } catch (Exception ex) {
                throw new CryptoException2(ex.toString());
            }
            bufferPos = 0;
        }
        buffer[bufferPos++] = b;
    }

}
