/*
 * Computes a 256-bit hash incrementally. update copies input bytes into a 64-byte buffer and runs
 * processBlock on each full block, which expands the block into a 64-word schedule and mixes it
 * into the eight-word hashState. finish pads the remaining bytes with a 0x80 marker, zeros and the
 * 64-bit message bit length, processes the last one or two blocks, and writes hashState out
 * big-endian. initialize resets the chaining words and counters, and copyState lets a partly
 * hashed stream be duplicated.
 */
package app.text;

public class Sha256Digest extends StreamState {
    /**
     * Added one per round in processBlock's compression loop, indexed 0 to 63, so the array must
     * hold exactly 64 entries.
     */
    public static final int[] roundConstants = new int[]{1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
    /**
     * Eight-word chaining value: set by initialize, accumulated by each processBlock, and
     * serialized by finish.
     */
    public int[] hashState;
    /**
     * Count of bytes waiting in buffer, 0 to 63 between calls; reaching 64 triggers processBlock,
     * which resets it to 0.
     */
    public int bufferPos;
    public byte[] buffer;
    /**
     * countHigh:countLow form a 64-bit count of message bits, advanced by 8 per byte, with
     * countLow wrapping to 0 carrying into countHigh.
     */
    public int countHigh;
    public int countLow;
    /**
     * Set once finish has processed the padding and length, so a repeated finish only
     * re-serializes hashState instead of padding again.
     */
    public boolean padded;
    /**
     * Set when the 64-bit bit count wraps to zero; update then stops consuming input.
     */
    public boolean lengthOverflow;

    /**
     * Java masks int shift counts to five bits, so positions 1 to 31 give a true 32-bit rotation;
     * 0x00000001 rotated by 1 is 0x80000000.
     */
    public final int rotateRight(int value, int positions) {
        return value << 32 - positions | value >>> positions;
    }

    /**
     * Writes into an existing instance whose arrays must be at least as long as this one's, which
     * the constructor's 8 and 64 ensure.
     */
    public void copyState(final Sha256Digest copyState) {
        for (int i = 0; i < this.hashState.length; ++i) {
            copyState.hashState[i] = this.hashState[i];
        }

        copyState.bufferPos = this.bufferPos;

        for (int i = 0; i < this.buffer.length; ++i) {
            copyState.buffer[i] = this.buffer[i];
        }

        copyState.countHigh = this.countHigh;
        copyState.countLow = this.countLow;
        copyState.padded = this.padded;
        copyState.lengthOverflow = this.lengthOverflow;
    }

    public Sha256Digest() {
        this.hashState = new int[8];
        this.bufferPos = 0;
        this.buffer = new byte[64];
        this.countHigh = 0;
        this.countLow = 0;
        this.padded = false;
        this.lengthOverflow = false;
        // finish sizes its output from digestBits, so 256 yields 32 bytes.
        this.digestBits = 256;
        this.initialize();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A fresh instance is filled field by field rather than using Object.clone, whose shallow
        // copy would share the hashState and buffer arrays.
        Sha256Digest copy = new Sha256Digest();
        this.copyState(copy);
        return copy;
    }

    @Override
    public void initialize() {
        this.countLow = 0;
        this.countHigh = 0;
        this.bufferPos = 0;
        this.hashState[0] = 1779033703;
        this.hashState[1] = -1150833019;
        this.hashState[2] = 1013904242;
        this.hashState[3] = -1521486534;
        this.hashState[4] = 1359893119;
        this.hashState[5] = -1694144372;
        this.hashState[6] = 528734635;
        this.hashState[7] = 1541459225;
        this.padded = false;
        this.lengthOverflow = false;
    }

    @Override
    public byte[] finish() {
        int bitCount1;
        int lengthPos;
        int j;
        if (!this.padded) {
            bitCount1 = this.bufferPos;
            // Above 55 buffered bytes the marker and the 8-byte length cannot both fit; with 60
            // bytes only 3 remain, so the marker goes here, this block is zero-filled and
            // processed, and the length goes into a second block.
            if (bitCount1 > 55) {
                this.bufferPos = bitCount1 + 1;
                this.buffer[bitCount1] = -128;
                j = this.bufferPos;

                while (j < 64) {
                    this.buffer[j] = 0;
                    j = ++this.bufferPos;
                }

                this.processBlock();
                // processBlock reset bufferPos to 0, so this loop zeros bytes 0 to 55 of the extra
                // block.
                lengthPos = this.bufferPos;

                while (lengthPos < 56) {
                    this.buffer[lengthPos] = 0;
                    lengthPos = ++this.bufferPos;
                }
            } else {
                // The marker lands at bufferPos and zeros fill through byte 55; an empty message
                // gets 0x80 at byte 0.
                this.bufferPos = bitCount1 + 1;
                this.buffer[bitCount1] = -128;
                j = this.bufferPos;

                while (j < 56) {
                    this.buffer[j] = 0;
                    j = ++this.bufferPos;
                }
            }

            // Bytes 56 to 63 take the bit count big-endian, high word first; a 3-byte message has
            // countLow 24, so byte 63 is 24 and the rest 0.
            this.buffer[56] = (byte) (this.countHigh >>> 24);
            this.buffer[57] = (byte) (this.countHigh >>> 16);
            this.buffer[58] = (byte) (this.countHigh >>> 8);
            this.buffer[59] = (byte) this.countHigh;
            this.buffer[60] = (byte) (this.countLow >>> 24);
            this.buffer[61] = (byte) (this.countLow >>> 16);
            this.buffer[62] = (byte) (this.countLow >>> 8);
            this.buffer[63] = (byte) this.countLow;
            this.processBlock();

            // Clearing buffer and counters drops the message bytes while hashState is kept, so a
            // later finish returns the same digest.
            for (lengthPos = 0; lengthPos < this.buffer.length; ++lengthPos) {
                this.buffer[lengthPos] = 0;
            }

            this.countHigh = 0;
            this.countLow = 0;
            this.padded = true;
        }

        this.state = new byte[this.digestBits / 8];
        lengthPos = 0;

        while (true) {
            if (lengthPos >= this.state.length) {
                return this.state;
            }

            // Output byte i comes from word i/4 shifted right by 24, 16, 8 or 0 bits; byte 5 is
            // hashState[1] shifted by 16.
            this.state[lengthPos] = (byte) (this.hashState[lengthPos >>> 2] >>> (3 - (lengthPos & 3) << 3));
            ++lengthPos;
        }
    }

    @Override
    public void update(final byte[] input, int inputPos, int length) {
        if (input == null) {
            throw new NullInputException(StringDecoder.xorString("PTBV", 0, 4, 48));
        } else {
            // Each pass consumes one byte; inputPos and length are parameter copies, so the
            // caller's values are unaffected.
            for (; length > 0 && !this.lengthOverflow; ++inputPos) {
                --length;
                this.buffer[this.bufferPos] = input[inputPos];
                ++this.bufferPos;
                this.countLow += 8;
                // countLow reading 0 after adding 8 means it wrapped past 2^32, so one is carried
                // into countHigh.
                if (this.countLow == 0) {
                    ++this.countHigh;
                    if (this.countHigh == 0) {
                        this.lengthOverflow = true;
                    }
                }

                // A full buffer is compressed at once, and processBlock's reset of bufferPos makes
                // the next byte start a new block.
                if (this.bufferPos == 64) {
                    this.processBlock();
                }
            }

        }
    }

    /**
     * Requires all 64 buffer bytes to be filled; finish supplies the padding for the last block.
     */
    public final void processBlock() {
        int t = 0;

        // The first 16 words are loaded from the block, the other 48 derived from earlier words.
        int[] w = new int[64];

        while (true) {
            int i;
            int statea;
            int stateb;
            int statec;
            int stated;
            int statee;
            int statef;
            int stateg;
            int stateh;
            int temp1;
            int temp2;
            int temp3;
            int temp4;
            int temp5;
            int round;
            // The loop runs 16 times to load words, then on the seventeenth pass the else branch
            // expands, compresses and returns.
            if (t < 16) {
                // load the block as big-endian words
                i = this.buffer[t * 4] << 24 & -16777216;
                w[t] = i;
                // Bytes are sign-extended when shifted, so each mask keeps only eight bits: 0x80
                // shifted by 16 gives 0xFF800000, masked to 0x00800000.
                i = this.buffer[t * 4 + 1] << 16 & 16711680 | i;
                w[t] = i;
                i |= this.buffer[t * 4 + 2] << 8 & '\uff00';
                w[t] = i;
                w[t] = i | this.buffer[t * 4 + 3] & 255;
                ++t;
            } else {
                for (round = 16; round < 64; ++round) {
                    // Word round uses the words 16, 15, 7 and 2 places back, so every earlier word
                    // must already be set, which ascending order guarantees.
                    temp1 = this.rotateRight(w[round - 15], 7) ^ this.rotateRight(w[round - 15], 18) ^ w[round - 15] >>> 3;
                    temp2 = this.rotateRight(w[round - 2], 17) ^ this.rotateRight(w[round - 2], 19) ^ w[round - 2] >>> 10;
                    w[round] = w[round - 16] + temp1 + w[round - 7] + temp2;
                }

                statea = this.hashState[0];
                stateb = this.hashState[1];
                statec = this.hashState[2];
                stated = this.hashState[3];
                statee = this.hashState[4];
                statef = this.hashState[5];
                stateg = this.hashState[6];
                stateh = this.hashState[7];

                for (round = 0; round < 64; ++round) {
                    temp2 = this.rotateRight(statee, 6) ^ this.rotateRight(statee, 11) ^ this.rotateRight(statee, 25);
                    temp3 = statee & statef ^ ~statee & stateg;
                    // temp4 sums h, a rotation mix of e, bits chosen from f or g by e, the round
                    // constant and the schedule word; temp5 adds a rotation mix of a to the
                    // majority of a, b and c.
                    temp4 = stateh + temp2 + temp3 + roundConstants[round] + w[round];
                    temp2 = this.rotateRight(statea, 2) ^ this.rotateRight(statea, 13) ^ this.rotateRight(statea, 22);
                    temp3 = statea & stateb ^ statea & statec ^ stateb & statec;
                    temp5 = temp2 + temp3;
                    // The working words shift down one place; only e and a take new values, d plus
                    // temp4 and temp4 plus temp5.
                    stateh = stateg;
                    stateg = statef;
                    statef = statee;
                    statee = stated + temp4;
                    stated = statec;
                    statec = stateb;
                    stateb = statea;
                    statea = temp4 + temp5;
                }

                // Adding the working words back chains this block onto all earlier ones, with int
                // addition wrapping modulo 2^32.
                this.hashState[0] += statea;
                this.hashState[1] += stateb;
                this.hashState[2] += statec;
                this.hashState[3] += stated;
                this.hashState[4] += statee;
                this.hashState[5] += statef;
                this.hashState[6] += stateg;
                this.hashState[7] += stateh;
                this.bufferPos = 0;
                return;
            }
        }
    }
}
