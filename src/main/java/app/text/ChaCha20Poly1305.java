package app.text;

/**
 * ChaCha20-Poly1305 AEAD construction.
 *
 * <p>ChaCha20 encrypts the data and Poly1305 authenticates the additional
 * authenticated data (AAD) and the ciphertext. The MAC is kept apart from
 * the data.</p>
 *
 * <p>Usage pattern for encryption:</p>
 * <pre>
 * 1. algo.init(key, nonce, aad, mac, macSize, initialCounter, true)
 * 2. output = algo.doFinal(data, dataOff, len)  // plaintext -> ciphertext
 * 3. // the mac field now holds the authentication tag
 * </pre>
 *
 * <p>Usage pattern for decryption:</p>
 * <pre>
 * 1. algo.init(key, nonce, aad, mac, macSize, initialCounter, false)
 * 2. output = algo.doFinal(data, dataOff, len)  // ciphertext -> plaintext
 * // Throws ErrorException if MAC is invalid
 * </pre>
 */
public class ChaCha20Poly1305 {
    // Processing phases
    private static final int PHASE_INIT = 0;
    private static final int PHASE_AAD = 1;
    private static final int PHASE_DATA = 2;

    // Core components
    public ChaChaEngine chaCha = new ChaChaEngine();
    public Poly1305 poly1305 = new Poly1305();

    // State
    public int phase = PHASE_INIT;
    public long bytesProcessed = 0L;
    public boolean forEncryption = true;

    // Parameters
    public byte[] mac = new byte[16];
    public int macBits = 128;
    public byte[] aad = null;
    public byte[] nonce = null;
    public byte[] key = null;
    public long initialCounter = 0L;
    public boolean paddingDisabled = false;

    public ChaCha20Poly1305() {
        reset();
    }

    /**
     * Reset the algorithm to initial state.
     */
    public int reset() {
        chaCha.reset();
        poly1305.reset();
        phase = PHASE_INIT;
        bytesProcessed = 0L;
        forEncryption = true;
        mac = new byte[16];
        macBits = 128;
        aad = null;
        nonce = null;
        key = null;
        initialCounter = 0L;
        paddingDisabled = false;
        return 0;
    }

    /**
     * Disable Poly1305 message padding.
     * When disabled, the AAD and the data are not padded to 16 bytes and
     * the lengths are not authenticated.
     */
    public void setPaddingDisabled(boolean disabled) {
        this.paddingDisabled = disabled;
    }

    /**
     * Initialize the algorithm for encryption or decryption.
     *
     * @param key the secret key
     * @param nonce the nonce
     * @param aad the additional authenticated data (not encrypted)
     * @param mac array receiving the MAC (encryption) or holding the expected MAC (decryption)
     * @param macSize size of MAC in bits
     * @param initialCounter starting counter value
     * @param forEncryption true for encryption, false for decryption
     */
    public void init(byte[] key, byte[] nonce, byte[] aad, byte[] mac,
                     int macSize, long initialCounter, boolean forEncryption) {
        this.key = key;
        this.nonce = nonce;
        this.aad = aad;
        this.mac = mac;
        this.macBits = macSize;
        this.initialCounter = initialCounter;
        this.forEncryption = forEncryption;
        phase = PHASE_INIT;
        bytesProcessed = 0L;
        poly1305.reset();
    }

    /**
     * Encrypt or decrypt the data and compute or verify the MAC.
     *
     * @param data the input data: plaintext (encrypting) or ciphertext (decrypting)
     * @param dataOff offset in data to start processing
     * @param dataLen length of data to process
     * @return output data: ciphertext (encrypting) or plaintext (decrypting)
     * @throws ErrorException if MAC verification fails during decryption
     * @throws CryptoException2 if the algorithm is not in the data phase or no MAC is given for decryption
     */
    public byte[] doFinal(byte[] data, int dataOff, int dataLen) throws Exception {
        byte[] mac = this.mac;
        boolean forEncryption = this.forEncryption;
        if (dataOff + dataLen > data.length) {
            throw new Exception(StringDecoder.decode("",
                    18, 58, 94));
        }
        // Extract the portion to process
        byte[] chunk = new byte[dataLen];
        System.arraycopy(data, dataOff, chunk, 0, dataLen);

        // Process the complete chunk (handles encryption/decryption + MAC update)
        byte[] result = processData(chunk, forEncryption);

        // Verify we're in data phase
        if (phase != PHASE_DATA) {
            throw new CryptoException2(StringDecoder.decode("",
                    76, 17, 12));
        }

        // Apply padding if enabled
        if (!paddingDisabled) {
            // Buffer for the little-endian lengths
            byte[] partialBlock = new byte[8];
            int remainder = (int) (bytesProcessed % 16L);

            // Pad the data to a multiple of 16 bytes
            if (remainder > 0) {
                int padLen = 16 - remainder;
                byte[] padBytes = new byte[padLen];
                poly1305.update(padBytes, 0, padLen);
            }

            // Update with AAD and data lengths
            encodeLength(partialBlock, aad.length);
            poly1305.update(partialBlock, 0, 8);

            encodeLength(partialBlock, bytesProcessed);
            poly1305.update(partialBlock, 0, 8);
        }

        // Finalize Poly1305: pad and process the last partial block
        Poly1305 poly = poly1305;
        int bufferPos = poly.bufferPos;
        if (bufferPos > 0) {
            byte[] buffer = poly.buffer;
            int pos = bufferPos + 1;
            poly.bufferPos = pos;
            buffer[bufferPos] = 1;
            for (; pos < 16; pos++) {
                poly.buffer[pos] = 0;
            }
            poly.processBlock(poly.buffer, 16, 0, 0, poly);
        }

        // Final reduction: keep h or h + 5 - 2^130, then add the pad
        int[] h = poly.h;
        long g0 = (h[0] & 0xffffffffL) + 5L;
        long g1 = (h[1] & 0xffffffffL) + (g0 >> 32);
        long g2 = (h[2] & 0xffffffffL) + (g1 >> 32);
        long g3 = (h[3] & 0xffffffffL) + (g2 >> 32);
        int select = 0 - (h[4] + (int) (g3 >> 32) >> 2);
        int notSelect = ~select;
        int h0 = h[0] = (int) g0 & select | h[0] & notSelect;
        int h1 = h[1] = (int) g1 & select | h[1] & notSelect;
        int h2 = h[2] = (int) g2 & select | h[2] & notSelect;
        int h3 = h[3] = (int) g3 & select | notSelect & h[3];
        int[] pad = poly.pad;
        long f0 = (h0 & 0xffffffffL) + (pad[0] & 0xffffffffL);
        h[0] = (int) f0;
        long f1 = (h1 & 0xffffffffL) + (f0 >> 32) + (pad[1] & 0xffffffffL);
        h[1] = (int) f1;
        long f2 = (h2 & 0xffffffffL) + (f1 >> 32) + (pad[2] & 0xffffffffL);
        h[2] = (int) f2;
        h[3] = (int) ((h3 & 0xffffffffL) + (f2 >> 32) + (pad[3] & 0xffffffffL));

        // Write the tag as little-endian bytes
        byte[] tag = new byte[16];
        int offset = 0;
        int word = 0;
        while (offset < 16) {
            int value = h[word];
            tag[offset] = (byte) (value & 0xff);
            tag[offset + 1] = (byte) (value >> 8 & 0xff);
            int last = offset + 3;
            tag[offset + 2] = (byte) (value >> 16 & 0xff);
            offset += 4;
            tag[last] = (byte) (value >> 24 & 0xff);
            word++;
        }
        poly.key = tag;

        // Handle MAC output or verification
        if (forEncryption) {
            // Store computed MAC
            if (this.mac == null) {
                this.mac = new byte[macBits / 8];
            }
            System.arraycopy(poly1305.key, 0, this.mac, 0, macBits / 8);
        } else {
            // Verify MAC
            if (mac == null || mac.length == 0) {
                throw new CryptoException2(StringDecoder.decode("",
                        93, 15, 54));
            }
            if (!java.security.MessageDigest.isEqual(mac, poly1305.key)) {
                throw new ErrorException(null, 2001,
                        StringDecoder.decode("",
                        108, 38, 48));
            }
        }

        phase = PHASE_INIT;
        return result;
    }

    /**
     * Process data (encrypt or decrypt) and update MAC.
     */
    public final byte[] processData(byte[] data, boolean encrypt) throws Exception {
        // Set up the MAC and process the AAD unless already in the data phase
        if (phase != PHASE_DATA) {
            // Generate Poly1305 key from ChaCha20
            byte[] keyBlock = new byte[64];
            chaCha.init(key, nonce, initialCounter);
            chaCha.process(keyBlock);
            poly1305.bytesToLittleEndian(keyBlock, 0, 16, poly1305.r);
            poly1305.bytesToLittleEndian(keyBlock, 16, 16, poly1305.pad);

            // Apply clamp mask to r
            poly1305.r[0] &= 0x0FFFFFFF;
            poly1305.r[1] &= 0x0FFFFFFC;
            poly1305.r[2] &= 0x0FFFFFFC;
            poly1305.r[3] &= 0x0FFFFFFC;

            phase = PHASE_INIT;

            // Process AAD for Poly1305
            byte[] aadData = aad;
            int padLen = aadData.length % 16;

            // Update with AAD
            poly1305.update(aadData, 0, aadData.length);

            // Add padding if needed
            if (padLen > 0 && !paddingDisabled) {
                int padBytes = 16 - padLen;
                byte[] zeros = new byte[padBytes];
                poly1305.update(zeros, 0, padBytes);
            }

            // Move to AAD phase
            phase = PHASE_AAD;
        }

        // AAD done: move on to the data phase
        if (phase == PHASE_AAD) {
            phase = PHASE_DATA;
        }

        // Process data
        if (phase != PHASE_DATA) {
            throw new CryptoException2(StringDecoder.decode("",
                    0, 18, 82));
        }

        byte[] result = (data != null) ? data : new byte[0];
        bytesProcessed += (long) result.length;

        if (encrypt) {
            // ChaCha20 encrypt, then hash
            chaCha.process(result);
            poly1305.update(result, 0, result.length);
            return result;
        }
        // Hash, then ChaCha20 decrypt
        poly1305.update(result, 0, result.length);
        chaCha.process(result);
        return result;
    }

    /**
     * Encode a 64-bit length as little-endian into the buffer.
     */
    public static void encodeLength(byte[] buffer, long length) {
        int high = (int) (length >> 32);
        int bufLen = buffer.length;
        if (bufLen < 8) {
            buffer = new byte[8];
        }

        // Low 32 bits
        int j = 0;
        for (int i = 0; i < 4; i++) {
            buffer[i] = (byte) (int) (length >> i * 8);
        }

        // High 32 bits
        for (; j < 4; j++) {
            buffer[j + 4] = (byte) (high >> j * 8);
        }
    }
}
