package app.text;

/**
 * The IDEA symmetric encryption algorithm.
 * Also known as The International Data Encryption Algorithm.
 */

public class IdeaEngine extends CipherSpecBase {

    public IdeaEngine() {
        encParams = new KeySizeRange[] {new KeySizeRange(128, 128, 0)};
        decParams = new KeySizeRange[] {new KeySizeRange(64, 64, 0)};
        blockSize = 64;
        tagSize = 64;
        keySize = 128;
        ivSize = 1;
        padSize = 1;
    }

    /**
     * This method multiplies x and y mod (2^16+1).
     */
    public static short mulMod(short x, short y) {
        int xi = (((x & 0xFFFF) - 1) & 0xFFFF) & 0xFFFF;
        int yi = (((y & 0xFFFF) - 1) & 0xFFFF) & 0xFFFF;

        int product = xi*yi + xi + yi + 1;
        int low = ((short)(product & 0xFFFF) & 0xFFFF);
        int high = ((short)((product >>> 16) & 0xFFFF) & 0xFFFF);

        return (((short)((low - high + (low > high ? 0 : 1)) & 0xFFFF)));
    }

    /**
     * Multiplicative inverse mod (2^16+1), computed with the extended Euclidean algorithm.
     */
    public static short mulInverse(short x) {
        int y = x & 0xFFFF;

        if (y <= 1) {
            return x;
        }

        int r0 = 65537;
        int r1 = y;
        int b0 = 0;
        int b1 = 1;

        while (true) {
            int remainder = r0 % r1;
            int q = r0 / r1;

            if (remainder == 0) {
                return ((short)((b1 < 0 ? b1+65537 : b1) & 0xFFFF));
            }

            int next = b0 - q*b1;
            b0 = b1;
            b1 = next;
            r0 = r1;
            r1 = remainder;
        }
    }

    /**
     * Expands the user key into the encryption subkeys.
     * Args:
     *     :byte[] key: user key
     *     :out short[] subkeys: round keys
     */
    public static void expandKey(byte[] key, short[] subkeys) {
        for (int i = 0; i < subkeys.length; i++) {
            if (i < key.length/2) {
                subkeys[i] = readShort(key, i*2);
            } else {
                short Ai = (i+1) % 8 != 0 ? subkeys[i-7] : subkeys[i-15];
                short Ai1 = (i+2) % 8 < 2 ? subkeys[i-14] : subkeys[i-6];
                subkeys[i] = ((short)((((Ai & 0xFFFF) << 9) | ((Ai1 & 0xFFFF) >>> 7)) & 0xFFFF));
            }
        }
    }

    /**
     * Derives the 52 decryption subkeys from the user key.
     * Args:
     *     :byte[] key: user key
     *     :out short[] subkeys: 52 16-bit decryption keys
     */
    public static void invertKey(byte[] key, short[] subkeys) {
        short[] encrypt_subkeys = new short[52];
        IdeaEngine.expandKey(key, encrypt_subkeys);
        subkeys[48] = IdeaEngine.mulInverse(encrypt_subkeys[0]);
        subkeys[49] = (short)(-encrypt_subkeys[1] & 0xFFFF);
        subkeys[50] = (short)(-encrypt_subkeys[2] & 0xFFFF);
        subkeys[51] = IdeaEngine.mulInverse(encrypt_subkeys[3]);
        int counter = 4;
        int i = 42;

        while (i >= 0) {
            subkeys[i+4] = encrypt_subkeys[counter];
            subkeys[i+5] = encrypt_subkeys[counter+1];
            subkeys[i] = IdeaEngine.mulInverse(encrypt_subkeys[counter+2]);
            if (i > 0) {
                subkeys[i+2] = (short)(-encrypt_subkeys[counter+3] & 0xFFFF);
                subkeys[i+1] = (short)(-encrypt_subkeys[counter+4] & 0xFFFF);
            } else {
                subkeys[1] = (short)(-encrypt_subkeys[counter+3] & 0xFFFF);
                subkeys[2] = (short)(-encrypt_subkeys[counter+4] & 0xFFFF);
            }
            subkeys[i+3] = IdeaEngine.mulInverse(encrypt_subkeys[counter+5]);
            i -= 6;
            counter += 6;
        }
    }

    public static short readShort(byte[] array, int offset) {
        return (short) (((array[offset] << 8) & 0xFF00) | (array[offset+1] & 0xFF));
    }

    public static void writeShort(short shortToWrite, byte[] array, int offset) {
        array[offset] = (byte)(shortToWrite >>> 8);
        array[offset+1] = (byte)shortToWrite;
    }

    /**
     * Processes one 64-bit block in place.
     * Args:
     *     :byte[] m_data: 64 bits of data, overwritten with the result
     *     :short[] subkeys: 52 16-bit key sub-blocks
     */
    public static void processBlock(byte[] m_data, short[] subkeys) {
        short X1 = readShort(m_data, 0);
        short X2 = readShort(m_data, 2);
        short X3 = readShort(m_data, 4);
        short X4 = readShort(m_data, 6);

        int i = 8;
        int counter = 0;
        while (i > 0) {
            short FP1 = IdeaEngine.mulMod(X1, subkeys[counter++]);
            short FP2 = (short)((X2 + subkeys[counter++]) & 0xFFFF);
            short FP3 = (short)((X3 + subkeys[counter++]) & 0xFFFF);
            short FP4 = IdeaEngine.mulMod(X4, subkeys[counter++]);
            short FP5 = IdeaEngine.mulMod((short)(FP1 ^ FP3), subkeys[counter++]);
            short FP6 = IdeaEngine.mulMod((short)(((FP2 ^ FP4) + FP5) & 0xFFFF), subkeys[counter++]);
            short FP7 = (short)((FP5 + FP6) & 0xFFFF);
            X1 = (short)(FP1 ^ FP6);
            X4 = (short)(FP4 ^ FP7);
            X3 = (short)(FP2 ^ FP7);
            X2 = (short)(FP3 ^ FP6);
            i--;
        }

        X1 = IdeaEngine.mulMod(X1, subkeys[counter++]);
        X3 = (short)((X3 + subkeys[counter++]) & 0xFFFF);
        X2 = (short)((X2 + subkeys[counter++]) & 0xFFFF);
        X4 = IdeaEngine.mulMod(X4, subkeys[counter]);

        IdeaEngine.writeShort(X1, m_data, 0);
        IdeaEngine.writeShort(X3, m_data, 2);
        IdeaEngine.writeShort(X2, m_data, 4);
        IdeaEngine.writeShort(X4, m_data, 6);
    }


    //
    // OVERRIDE ATTRIBUTES
    //
    @Override
    public CipherInstance createEncryptor(byte[] key, byte[] iv) {
        return new IdeaEncryptor(key, iv, ivSize, padSize, tagSize);
    }

    @Override
    public CipherInstance createDecryptor(byte[] key, byte[] iv) {
        return new IdeaDecryptor(key, iv, ivSize, padSize, tagSize);
    }

    //
    // OVERRIDE CIPHER METHODS
    //
    @Override
    public void reset() {
        byte[] initVector = BigIntUtil.randomBytes(blockSize/8);
        this.setIv(initVector);
    }

    @Override
    public void setKey(byte[] key) throws CryptoException2 {
        super.setKey(key);
    }

    @Override
    public void resetKey() throws CryptoException2 {
        byte[] key = BigIntUtil.randomBytes(keySize/8);
        super.setKey(key);
    }
}
