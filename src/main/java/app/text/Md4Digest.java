/*
 * Computes the 16-byte MD4 digest of the bytes given to update. update copies input into a 64-byte
 * buffer and calls processBlock each time the buffer fills. processBlock folds one block into the
 * four chaining words in state4 and empties the buffer. finish appends the padding and the bit
 * length, processes the last block or blocks, writes the state little-endian into the inherited
 * state array and zeroes state4, so initialize must run before the instance hashes again.
 */
package app.text;

public class Md4Digest extends StreamState {

    /**
     * Four chaining words, updated once per processed block.
     */
    public int[] state4 = new int[4];
    public byte[] buffer = new byte[64];
    /**
     * Scratch space for the sixteen little-endian words of the current block.
     */
    public int[] words = new int[16];
    /**
     * Count of bytes waiting in buffer; it stays below 64 between calls because a full buffer is
     * processed at once.
     */
    public int bufferOffset = 0;
    /**
     * Total bytes fed in; finish turns it into a bit count.
     */
    public long byteCount = 0L;

    /** Create a new MD4 digest instance. */
    public Md4Digest() {
        offset = 128;
        initialize();
    }

    /** Reset the hash to its initial state. */
    @Override
    public void initialize() {
        bufferOffset = 0;
        byteCount = 0;
        // Standard MD4 starting values for the four chaining words.
        state4[0] = 0x67452301;
        state4[1] = 0xefcdab89;
        state4[2] = 0x98badcfe;
        state4[3] = 0x10325476;
    }

    /** Pad, flush remaining bytes, and return the 16-byte digest. */
    @Override
    public byte[] finish() {
        // Append end-of-message marker
        buffer[bufferOffset++] = (byte)0x80;

        // Pad with zeros if needed, processing extra block if necessary
        if (bufferOffset > 56) {
            while (bufferOffset < 64) buffer[bufferOffset++] = 0;
            // The marker left no room for the 8-byte length: with 60 bytes buffered, the marker
            // sits at index 60, so this block is zero-filled and processed, and the length goes
            // into a fresh block.
            processBlock();
        }
        while (bufferOffset < 56) buffer[bufferOffset++] = 0;

        // Append bit length as little-endian 64-bit
        byteCount *= 8;
        // Runs exactly twice, writing the low and then the high 32 bits of the bit count; 10 input
        // bytes give 80, so bytes 56..63 hold 0x50 followed by seven zeros.
        while (bufferOffset < 64) {
            buffer[bufferOffset++] = (byte)(byteCount & 0xFF);
            buffer[bufferOffset++] = (byte)(byteCount >>> 8);
            buffer[bufferOffset++] = (byte)(byteCount >>> 16);
            buffer[bufferOffset++] = (byte)(byteCount >>> 24);
            byteCount >>>= 32;
        }
        // processBlock also resets bufferOffset to 0, leaving the instance with an empty buffer.
        processBlock();

        // The digest is each chaining word in little-endian order, word 0 first.
        state = new byte[16];
        int idx = 0;
        for (int i = 0; i < 4; ++i) {
            state[idx++] = (byte)(state4[i] & 0xFF);
            state[idx++] = (byte)(state4[i] >>> 8);
            state[idx++] = (byte)(state4[i] >>> 16);
            state[idx++] = (byte)(state4[i] >>> 24);
            state4[i] = 0;
        }
        return state;
    }

    /**
     * Feed bytes from the input array into the hash computation.
     *
     * <p>Buffers partial blocks; processes full 64-byte blocks immediately.</p>
     *
     * @param input source byte array
     * @param offset index to start reading from
     * @param length number of bytes to process
     */
    @Override
    public void update(byte[] input, int offset, int length) {
        while (length > 0) {
            // Copies only what fits in the buffer; with 50 bytes buffered and 30 offered, 14 bytes
            // complete a block and the other 16 start the next.
            int n = Math.min(length, 64 - bufferOffset);
            System.arraycopy(input, offset, buffer, bufferOffset, n);
            length -= n;
            offset += n;
            byteCount += n;
            bufferOffset += n;
            if (bufferOffset == 64) processBlock();
        }
    }

    /** Process a single 64-byte block. */
    public final void processBlock() {
        // Works on copies a..d, so state4 changes only through the additions at the end.
        int a = state4[0];
        int b = state4[1];
        int c = state4[2];
        int d = state4[3];

        // Load the message
        int idx = 0;
        // Reads each group of four buffer bytes as one little-endian word.
        for (int i = 0; i < 16; ++i) {
            words[i] =
                    ((buffer[idx++] & 0xFF)        ) |
                            ((buffer[idx++] & 0xFF) << 8 ) |
                            ((buffer[idx++] & 0xFF) << 16) |
                            ((buffer[idx++] & 0xFF) << 24);
        }
        // Round 1
        a = Integer.rotateLeft(a + ((b & c) | (~b & d)) + words[0], 3);
        // Each step cycles the roles a, d, c, b; round 1 uses (x & y) | (~x & z) over words 0..15
        // in order, with shifts 3, 7, 11, 19.
        d = Integer.rotateLeft(d + ((a & b) | (~a & c)) + words[1], 7);
        c = Integer.rotateLeft(c + ((d & a) | (~d & b)) + words[2], 11);
        b = Integer.rotateLeft(b + ((c & d) | (~c & a)) + words[3], 19);
        a = Integer.rotateLeft(a + ((b & c) | (~b & d)) + words[4], 3);
        d = Integer.rotateLeft(d + ((a & b) | (~a & c)) + words[5], 7);
        c = Integer.rotateLeft(c + ((d & a) | (~d & b)) + words[6], 11);
        b = Integer.rotateLeft(b + ((c & d) | (~c & a)) + words[7], 19);
        a = Integer.rotateLeft(a + ((b & c) | (~b & d)) + words[8], 3);
        d = Integer.rotateLeft(d + ((a & b) | (~a & c)) + words[9], 7);
        c = Integer.rotateLeft(c + ((d & a) | (~d & b)) + words[10], 11);
        b = Integer.rotateLeft(b + ((c & d) | (~c & a)) + words[11], 19);
        a = Integer.rotateLeft(a + ((b & c) | (~b & d)) + words[12], 3);
        d = Integer.rotateLeft(d + ((a & b) | (~a & c)) + words[13], 7);
        c = Integer.rotateLeft(c + ((d & a) | (~d & b)) + words[14], 11);
        b = Integer.rotateLeft(b + ((c & d) | (~c & a)) + words[15], 19);

        // Round 2 (magic constant 0x5A827999)
        a = Integer.rotateLeft(a + ((b & c) | (b & d) | (c & d)) + words[0] + 0x5A827999, 3);
        // Round 2 uses the majority function and takes words by column (0, 4, 8, 12, then 1, 5, 9,
        // 13, and so on) with shifts 3, 5, 9, 13.
        d = Integer.rotateLeft(d + ((a & b) | (a & c) | (b & c)) + words[4] + 0x5A827999, 5);
        c = Integer.rotateLeft(c + ((d & a) | (d & b) | (a & b)) + words[8] + 0x5A827999, 9);
        b = Integer.rotateLeft(b + ((c & d) | (c & a) | (d & a)) + words[12] + 0x5A827999, 13);
        a = Integer.rotateLeft(a + ((b & c) | (b & d) | (c & d)) + words[1] + 0x5A827999, 3);
        d = Integer.rotateLeft(d + ((a & b) | (a & c) | (b & c)) + words[5] + 0x5A827999, 5);
        c = Integer.rotateLeft(c + ((d & a) | (d & b) | (a & b)) + words[9] + 0x5A827999, 9);
        b = Integer.rotateLeft(b + ((c & d) | (c & a) | (d & a)) + words[13] + 0x5A827999, 13);
        a = Integer.rotateLeft(a + ((b & c) | (b & d) | (c & d)) + words[2] + 0x5A827999, 3);
        d = Integer.rotateLeft(d + ((a & b) | (a & c) | (b & c)) + words[6] + 0x5A827999, 5);
        c = Integer.rotateLeft(c + ((d & a) | (d & b) | (a & b)) + words[10] + 0x5A827999, 9);
        b = Integer.rotateLeft(b + ((c & d) | (c & a) | (d & a)) + words[14] + 0x5A827999, 13);
        a = Integer.rotateLeft(a + ((b & c) | (b & d) | (c & d)) + words[3] + 0x5A827999, 3);
        d = Integer.rotateLeft(d + ((a & b) | (a & c) | (b & c)) + words[7] + 0x5A827999, 5);
        c = Integer.rotateLeft(c + ((d & a) | (d & b) | (a & b)) + words[11] + 0x5A827999, 9);
        b = Integer.rotateLeft(b + ((c & d) | (c & a) | (d & a)) + words[15] + 0x5A827999, 13);

        // Round 3 (magic constant 0x6ED9EBA1)
        a = Integer.rotateLeft(a + (b ^ c ^ d) + words[0] + 0x6ED9EBA1, 3);
        // Round 3 uses XOR and takes words in the order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3,
        // 11, 7, 15 with shifts 3, 9, 11, 15.
        d = Integer.rotateLeft(d + (a ^ b ^ c) + words[8] + 0x6ED9EBA1, 9);
        c = Integer.rotateLeft(c + (d ^ a ^ b) + words[4] + 0x6ED9EBA1, 11);
        b = Integer.rotateLeft(b + (c ^ d ^ a) + words[12] + 0x6ED9EBA1, 15);
        a = Integer.rotateLeft(a + (b ^ c ^ d) + words[2] + 0x6ED9EBA1, 3);
        d = Integer.rotateLeft(d + (a ^ b ^ c) + words[10] + 0x6ED9EBA1, 9);
        c = Integer.rotateLeft(c + (d ^ a ^ b) + words[6] + 0x6ED9EBA1, 11);
        b = Integer.rotateLeft(b + (c ^ d ^ a) + words[14] + 0x6ED9EBA1, 15);
        a = Integer.rotateLeft(a + (b ^ c ^ d) + words[1] + 0x6ED9EBA1, 3);
        d = Integer.rotateLeft(d + (a ^ b ^ c) + words[9] + 0x6ED9EBA1, 9);
        c = Integer.rotateLeft(c + (d ^ a ^ b) + words[5] + 0x6ED9EBA1, 11);
        b = Integer.rotateLeft(b + (c ^ d ^ a) + words[13] + 0x6ED9EBA1, 15);
        a = Integer.rotateLeft(a + (b ^ c ^ d) + words[3] + 0x6ED9EBA1, 3);
        d = Integer.rotateLeft(d + (a ^ b ^ c) + words[11] + 0x6ED9EBA1, 9);
        c = Integer.rotateLeft(c + (d ^ a ^ b) + words[7] + 0x6ED9EBA1, 11);
        b = Integer.rotateLeft(b + (c ^ d ^ a) + words[15] + 0x6ED9EBA1, 15);

        // Adds the block's result into the chaining words, wrapping modulo 2^32 as int arithmetic
        // does.
        state4[0] += a;
        state4[1] += b;
        state4[2] += c;
        state4[3] += d;
        // Empties the buffer, so the next update fills a new block from index 0.
        bufferOffset = 0;
    }
}
