package app.text;

/**
 * Block cipher mode using Triple DES with up to three keys.
 *
 * <p>When the key is exactly 24 bytes, three 8-byte subkeys are extracted.
 * Otherwise only the first two subkeys are taken from the key and the
 * first one is used again in place of the third.</p>
 */
public class TripleKeyBlockCipher extends BlockCipherMode {
    /** First key (K1) */
    public int[] keyWordsA;

    /** Second key (K2) -- used in middle stage */
    public int[] keyWordsB;

    /** Third key (K3), or K1 if no 24-byte key was given */
    public int[] keyWordsC;

    /**
     * Construct a triple key block cipher.
     *
     * <p>If the key is exactly 24 bytes, it's split into three 8-byte subkeys.
     * Otherwise, two 8-byte subkeys are read and K3 = K1.</p>
     *
     * @param key the key material (24 bytes for full 3-key, or fewer for 2-key mode)
     * @param iv the initial vector
     * @param mode the cipher mode
     * @param padded passed on to the base mode
     * @param blockSize passed on to the base mode
     */
    public TripleKeyBlockCipher(byte[] key, byte[] iv, int mode, int padded, int blockSize) {
        super(iv, 8, 8, mode, padded, blockSize);

        int[] temp1 = (this.keyWordsA = new int[32]);
        this.keyWordsB = new int[32];
        this.keyWordsC = new int[32];

        // Extract first key (K1) -- first 8 bytes
        BlockCipherCore.bytesToWords(key, 0, temp1);

        // Extract second key (K2) -- next 8 bytes
        BlockCipherCore.bytesToWords(key, 8, this.keyWordsB);

        // Check for 24-byte key (full 3-key Triple DES)
        if (key.length == 24) {
            BlockCipherCore.bytesToWords(key, 16, this.keyWordsC = new int[32]);
        } else {
            // No third key available -- use first key
            this.keyWordsC = this.keyWordsA;
        }

        this.keyed = true;
    }

    /**
     * Process the register block with Triple DES.
     *
     * <p>Enciphers with K3, deciphers with K2 and enciphers with K1,
     * modifying the register in place. Modes 3 and 4 are handled by
     * {@code BlockOps} instead.</p>
     */
    @Override
    public void fillKeystream() throws Exception {
        byte[] block = this.register;

        if (this.mode != 4 && this.mode != 3) {
            int[] k1 = this.keyWordsA;
            int[] k2 = this.keyWordsB;
            int[] k3 = this.keyWordsC;
            int[] words = new int[2];
            int temp4 = 0;

            // Convert the register to two 32-bit integers (little-endian)
            int i = 0;
            int j = 0;
            while (i < 2) {
                int byte0 = block[j++] & 255;
                int byte1 = (block[j++] << 8) & 65280;
                int byte2 = (block[j++] << 16) & 16711680;
                int byte3 = (block[j++] << 24) & -16777216;
                words[i] = byte0 | byte1 | byte2 | byte3;
                i++;
            }

            // Encipher with K3
            BlockCipherCore.encipher(words, k3);

            // Decipher with K2
            BlockCipherCore.decipher(words, k2);

            // Encipher with K1
            BlockCipherCore.encipher(words, k1);

            // Convert the two integers back to the register
            i = 0;
            for (j = 0; j < 2; temp4++) {
                int word = words[temp4];
                block[i++] = (byte) word;
                block[i++] = (byte) (word >>> 8);
                block[i++] = (byte) (word >>> 16);
                block[i++] = (byte) (word >>> 24);
                j++;
            }
        } else {
            BlockOps.processBlock(this.register, this.keyWordsA, this.keyWordsB, this.keyWordsC);
        }
    }
}
