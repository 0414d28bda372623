/*
 * Compresses the bytes in the inherited window by finding repeated runs of at least three bytes
 * and passing each run, or each single byte, to a DeflateEncoder. Each 3-byte prefix is hashed
 * into headTable, which holds the newest position with that hash. prevTable links each position to
 * the previous one with the same hash, and these chains are what findLongestMatch walks. deflate
 * moves position toward end and inserts every consumed position into the chains, returning early
 * whenever the encoder answers true. reset must run before new input, because it clears both
 * tables, the encoder and the bit buffer.
 */
package app.text;

public class LzHashCompressor extends Deflater {
    public int matchStart;
    public int matchLength;
    public int maxMatchLength;
    public int[] lengthLimits = new int[6];
    public int maxChainLength = 80;

    public DeflateEncoder symbolEncoder;
    public short[] headTable;
    public short[] prevTable;

    /**
     * Mixes three bytes into a 14-bit bucket index; bytes 1, 2, 3 give 64 ^ 16 ^ 3 = 83, and
     * sign-extended negative bytes still land in 0..16383 because of the mask.
     */
    public final int hash3(int b0, int b1, int b2) {
        return ((b0 << 6) ^ (b1 << 3) ^ b2) & 0x3FFF;
    }

    public void reset() {
        count = 0;
        totalLength = 0;

        BitBuffer bb = bitBuffer;
        bb.readPos = 0;
        bb.writePos = 0;
        bb.bitCount = 0;

        position = 1;
        end = 1;

        this.symbolEncoder.reset();

        // Both tables use -1 (0xFFFF when read unsigned) as the end-of-chain marker that
        // findLongestMatch and deflate test for.
        short[] head = this.headTable;
        int i = 0;
        while (i < 16384) {
            head[i] = -1;
            i++;
        }
        short[] prev = this.prevTable;
        i = 0;
        while (i < 65535) {
            prev[i] = -1;
            i++;
        }
    }

    public LzHashCompressor() {

        this.lengthLimits[0] = 6;
        this.lengthLimits[1] = 20;
        this.lengthLimits[2] = 45;
        this.lengthLimits[3] = 80;
        this.lengthLimits[4] = 200;
        this.lengthLimits[5] = 1000;

        this.symbolEncoder = new DeflateEncoder();
        this.bitBuffer = new BitBuffer();
        this.count = 0;
        this.totalLength = 0;
        this.window = new byte[65535];
        this.position = 0;
        this.end = 0;
        this.headTable = new short[16384];
        this.prevTable = new short[65535];

        this.reset();
    }

    /**
     * Pushes pos onto the front of its hash chain, so the old head becomes pos's predecessor in
     * prevTable; the hash here repeats hash3, and the two must stay the same.
     */
    public final void insertString(int b0, int b1, int b2, int pos) {
        int h = ((b0 << 6) ^ (b1 << 3) ^ b2) & 0x3FFF;
        short prevHead = headTable[h];
        headTable[h] = (short) pos;
        prevTable[pos] = prevHead;
    }


    // Walks the hash chain; each candidate costs 2 from the chain budget.
    public final void findLongestMatch(int curHash, int maxLen) {
        int chain = maxChainLength;
        // Starts from the newest position with this hash; maxLen shifts the compared position, so
        // deflate's call with 1 looks for a match starting at position + 1.
        int mPtr = headTable[curHash] & 0xFFFF;
        int curPtr = position + maxLen;
        // Candidates more than 32768 bytes behind the compared position end the walk.
        int limit = curPtr - 32768;
        while (mPtr != 0xFFFF && mPtr >= limit && chain > 0) {
            // Checks the byte just past the current best length first, since a candidate that
            // differs there cannot beat matchLength; matchLength is not reset here, so a second
            // call only replaces a longer match.
            if (window[mPtr + matchLength] == window[curPtr + matchLength]) {
                int len = 0;
                while (len < maxMatchLength && window[mPtr + len] == window[curPtr + len]) len++;
                if (len > matchLength) {
                    matchLength = len;
                    matchStart = mPtr;
                    if (matchLength == maxMatchLength) break;
                }
            }
            chain -= 2;
            // With the default budget of 80 the walk stops after 40 candidates and cuts the chain
            // at the last one, so later searches also end there.
            if (chain == 0) prevTable[mPtr] = (short)0xFFFF;
            mPtr = prevTable[mPtr] & 0xFFFF;
        }
    }

    public final boolean deflate(boolean flush) {
        // Keeps at least 259 bytes ahead of position, so the 258-byte scan from position + 1 and
        // the four-byte lookahead never read past end.
        int safeLimit = end - 259;
        maxMatchLength = 258;
        while (position < safeLimit) {
            byte[] buf = window;
            int curHash = hash3(buf[position], buf[position + 1], buf[position + 2]);
            matchLength = 0;
            if (headTable[curHash] != -1) findLongestMatch(curHash, 0);
            if (matchLength > 2) {
                // If position + 1 starts a longer match, the current byte goes out as a literal
                // and the longer match is taken one step later; otherwise matchLength and
                // matchStart still hold the first match.
                int prevLength = matchLength;
                int nextHash = hash3(buf[position + 1], buf[position + 2], buf[position + 3]);
                if (headTable[nextHash] != -1) {
                    findLongestMatch(nextHash, 1);
                    // A longer match at the next position: emit the current byte as a literal
                    if (prevLength < matchLength) {
                        insertString(window[position], window[position + 1], window[position + 2], position);
                        if (symbolEncoder.addLiteral(window[position++] & 0xFF)) return true;
                    }
                }
                insertString(window[position], window[position + 1], window[position + 2], position);
                int max = position + matchLength;
                // The distance is position - matchStart; when the encoder asks to stop, position
                // jumps over the whole match without hashing its inner positions.
                if (symbolEncoder.addMatch(matchLength, position - matchStart)) {
                    position = max;
                    return true;
                }
                // Every byte covered by the match is still inserted, so later searches can reach
                // it.
                position++;
                while (position < max) insertString(window[position], window[position + 1], window[position + 2], position++);
            } else {
                insertString(window[position], window[position + 1], window[position + 2], position);
                if (symbolEncoder.addLiteral(window[position++] & 0xFF)) return true;
            }
        }
        // With flush set, the last 259 bytes stay unconsumed for a later call; otherwise the tail
        // is finished below.
        if (flush) {
            return false;
        }
        while (position < end - 2) {
            byte[] buf = window;
            int hash = hash3(buf[position], buf[position + 1], buf[position + 2]);
            matchLength = 0;
            if (headTable[hash] != -1) {
                // Near the end the match length is capped at the bytes left, so with 6 bytes
                // remaining no match can be longer than 6.
                maxMatchLength = Math.min(258, end - position);
                findLongestMatch(hash, 0);
            }
            insertString(window[position], window[position + 1], window[position + 2], position);
            int matchedLength = matchLength;
            if (matchedLength >= 3) {
                boolean stop = symbolEncoder.addMatch(matchedLength, position - matchStart);
                int max = position + matchedLength; position++;
                while (position < max) {
                    // Only positions with three bytes after them can be hashed.
                    if (position < end - 2) insertString(window[position], window[position + 1], window[position + 2], position);
                    position++;
                }
                if (stop) return true;
            } else {
                if (symbolEncoder.addLiteral(window[position++] & 0xFF)) return true;
            }
        }
        // The final one or two bytes cannot start a match and are emitted as literals.
        while (position < end) {
            if (symbolEncoder.addLiteral(window[position++] & 0xFF)) return true;
        }
        return true;
    }
}
