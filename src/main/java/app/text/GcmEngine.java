package app.text;

/**
 * GCM (Galois/Counter Mode) helpers working on a {@link GcmState}.
 * Uses GHASH for authentication over GF(2^128).
 */
public class GcmEngine extends AesCipherFactory {

    /**
     * Reduction constants for the 4-bit GHASH multiplication.
     */
    public static final long[] reductionTable = {
        0x0000L, 0x1c20L, 0x3840L, 0x2460L, 0x7080L, 0x6ca0L, 0x48c0L, 0x54e0L,
        0xe100L, 0xfd20L, 0xd940L, 0xc560L, 0x9180L, 0x8da0L, 0xa9c0L, 0xb5e0L
    };

    public GcmEngine() throws CryptoException2 {
    }

    /**
     * Resets the GCM state and precomputes the H multiplication tables for GHASH.
     */
    public static void initState(GcmState gcm) {
        gcm.ghash = new byte[16];
        gcm.counter = new byte[16];
        gcm.initialCounter = new byte[16];
        gcm.block = new byte[16];
        gcm.bufferLength = 0;
        gcm.state = 0;
        gcm.standardIv = true;
        gcm.aadBits = 0L;
        gcm.dataBits = 0L;
        gcm.tableLow = new long[16];
        gcm.tableHigh = new long[16];
        gcm.tagBuffer = null;
        gcm.remaining = -1;

        // Compute H = AES(0^128)
        byte[] h = new byte[16];
        AesCore.encryptBlock(h, gcm.roundKeys, gcm.rounds);

        int idx = 4;
        long hHigh = readUnsignedInt(h, 0) << 32 | readUnsignedInt(h, 4);
        long hLow = readUnsignedInt(h, 8) << 32 | readUnsignedInt(h, 12);
        gcm.tableLow[8] = hLow;
        gcm.tableHigh[8] = hHigh;

        // Shift H right by one bit per halving of the index, reducing with the GCM polynomial
        for (; idx > 0; idx >>>= 1) {
            long carry = (1L & hLow) * -520093696L;
            hLow = hLow >>> 1 | hHigh << 63;
            hHigh = hHigh >>> 1 ^ carry << 32;
            gcm.tableLow[idx] = hLow;
            gcm.tableHigh[idx] = hHigh;
        }

        // Remaining entries are XOR combinations of the power-of-two entries
        int step = 2;
        while (step <= 8) {
            long stepLow = gcm.tableLow[step];
            long stepHigh = gcm.tableHigh[step];
            for (int j = 0; j < step; j++) {
                gcm.tableLow[step + j] = gcm.tableLow[j] ^ stepLow;
                gcm.tableHigh[step + j] = gcm.tableHigh[j] ^ stepHigh;
            }
            step *= 2;
        }
    }

    /**
     * Buffers bytes while in state 0; more than 12 bytes in total disables the 12-byte fast path.
     */
    public static void updateAad(GcmState gcm, byte[] aad) throws CryptoException2 {
        if (gcm.state != 0) {
            throw new CryptoException2(SdkUtils.xorString("", 0, 13, 69));
        }

        int len = gcm.bufferLength;
        if (len < 0 || len >= 16) {
            throw new CryptoException2(SdkUtils.xorString("", 13, 18, 108));
        }

        if (aad == null) aad = new byte[0];
        if (aad.length + len > 12) {
            gcm.standardIv = false;
        }

        int offset = 0;
        if (len == 0) {
            // Process full blocks directly
            int fullLen = aad.length & ~0xF;
            for (int i = 0; i < fullLen; i += 16) {
                for (int j = 0; j < 16; j++) {
                    gcm.ghash[j] ^= aad[i + j];
                }
                multiplyH(gcm, gcm.ghash);
                gcm.aadBits += 128;
            }
            offset = fullLen;
        }

        // Handle remaining bytes
        while (offset < aad.length) {
            gcm.block[gcm.bufferLength] = aad[offset++];
            gcm.bufferLength++;
            if (gcm.bufferLength == 16) {
                for (int j = 0; j < 16; j++) {
                    gcm.ghash[j] ^= gcm.block[j];
                }
                multiplyH(gcm, gcm.ghash);
                gcm.bufferLength = 0;
                gcm.aadBits += 128;
            }
        }
    }

    /**
     * On the first call derives the initial counter from the buffered bytes,
     * then feeds the given bytes into GHASH.
     */
    public static void processData(GcmState gcm, byte[] iv) throws CryptoException2 {
        if (gcm.bufferLength > 16 || gcm.bufferLength < 0) {
            throw new CryptoException2(SdkUtils.xorString("", 31, 18, 75));
        }

        if (gcm.state == 0) {
            if (gcm.standardIv && gcm.bufferLength == 12) {
                System.arraycopy(gcm.block, 0, gcm.counter, 0, 12);
                gcm.counter[12] = 0; gcm.counter[13] = 0; gcm.counter[14] = 0; gcm.counter[15] = 1;
            } else {
                // Hash the remaining buffer as a complete block
                for (int i = 0; i < gcm.bufferLength; i++) {
                    gcm.ghash[i] ^= gcm.block[i];
                }
                if (gcm.bufferLength > 0) {
                    gcm.aadBits += gcm.bufferLength * 8;
                    multiplyH(gcm, gcm.ghash);
                }
                // Build length block
                gcm.block[0] = 0; gcm.block[1] = 0; gcm.block[2] = 0; gcm.block[3] = 0;
                gcm.block[4] = 0; gcm.block[5] = 0; gcm.block[6] = 0; gcm.block[7] = 0;
                writeInt((int)(gcm.aadBits >>> 32), gcm.block, 8);
                writeInt((int)gcm.aadBits, gcm.block, 12);
                for (int i = 0; i < 16; i++) {
                    gcm.ghash[i] ^= gcm.block[i];
                }
                multiplyH(gcm, gcm.ghash);
                System.arraycopy(gcm.ghash, 0, gcm.counter, 0, 16);
                gcm.ghash = new byte[16];
            }

            System.arraycopy(gcm.counter, 0, gcm.initialCounter, 0, 16);
            gcm.block = new byte[16];
            gcm.bufferLength = 0;
            gcm.aadBits = 0L;
            gcm.state = 1;
        }

        // Hash the bytes into GHASH
        if (gcm.state == 1 && gcm.bufferLength < 16) {
            if (iv == null) iv = new byte[0];

            int offset = 0;
            if (gcm.bufferLength == 0) {
                // Process full blocks directly into GHASH
                int fullLen = iv.length & ~0xF;
                for (int i = 0; i < fullLen; i += 16) {
                    for (int j = 0; j < 16; j++) {
                        gcm.ghash[j] ^= iv[i + j];
                    }
                    multiplyH(gcm, gcm.ghash);
                    gcm.aadBits += 128;
                }
                offset = fullLen;
            }

            while (offset < iv.length) {
                gcm.ghash[gcm.bufferLength] ^= iv[offset++];
                gcm.bufferLength++;
                if (gcm.bufferLength == 16) {
                    multiplyH(gcm, gcm.ghash);
                    gcm.bufferLength = 0;
                    gcm.aadBits += 128;
                }
            }
        } else {
            throw new CryptoException2(SdkUtils.xorString("", 49, 18, 29));
        }
    }

    /**
     * Encrypt/decrypt bytes through GCTR.
     */
    public static void processBytes(GcmState gcm, byte[] in, byte[] out, boolean encrypt) throws CryptoException2 {
        if (gcm.bufferLength > 16 || gcm.bufferLength < 0) {
            throw new CryptoException2(SdkUtils.xorString("", 67, 18, 50));
        }

        if (gcm.state == 1) {
            // Transition from GHASH to GCTR
            if (gcm.bufferLength > 0) {
                gcm.aadBits += gcm.bufferLength * 8;
                multiplyH(gcm, gcm.ghash);
            }
            incrementCounter(gcm);
            System.arraycopy(gcm.counter, 0, gcm.block, 0, 16);
            AesCore.encryptBlock(gcm.block, gcm.roundKeys, gcm.rounds);
            gcm.bufferLength = 0;
            gcm.state = 2;
        }

        if (gcm.state != 2) {
            throw new CryptoException2(SdkUtils.xorString("", 85, 18, 75));
        }

        int offset = 0;
        if (gcm.bufferLength == 0) {
            // Process full blocks directly
            if (encrypt) {
                int fullLen = in.length & ~0xF;
                for (int i = 0; i < fullLen; i += 16) {
                    for (int j = 0; j < 16; j++) {
                        out[i + j] = (byte)(in[i + j] ^ gcm.block[j]);
                        gcm.ghash[j] ^= out[i + j];
                    }
                    gcm.dataBits += 128;
                    multiplyH(gcm, gcm.ghash);
                    incrementCounter(gcm);
                    System.arraycopy(gcm.counter, 0, gcm.block, 0, 16);
                    AesCore.encryptBlock(gcm.block, gcm.roundKeys, gcm.rounds);
                }
                offset = fullLen;
            } else {
                int fullLen = in.length & ~0xF;
                for (int i = 0; i < fullLen; i += 16) {
                    for (int j = 0; j < 16; j++) {
                        gcm.ghash[j] ^= out[i + j];
                        in[i + j] = (byte)(out[i + j] ^ gcm.block[j]);
                    }
                    gcm.dataBits += 128;
                    multiplyH(gcm, gcm.ghash);
                    incrementCounter(gcm);
                    System.arraycopy(gcm.counter, 0, gcm.block, 0, 16);
                    AesCore.encryptBlock(gcm.block, gcm.roundKeys, gcm.rounds);
                }
                offset = fullLen;
            }
        }

        // Handle partial block
        while (offset < in.length) {
            if (gcm.bufferLength == 16) {
                gcm.dataBits += 128;
                multiplyH(gcm, gcm.ghash);
                incrementCounter(gcm);
                System.arraycopy(gcm.counter, 0, gcm.block, 0, 16);
                AesCore.encryptBlock(gcm.block, gcm.roundKeys, gcm.rounds);
                gcm.bufferLength = 0;
            }

            if (encrypt) {
                out[offset] = (byte)(in[offset] ^ gcm.block[gcm.bufferLength]);
                gcm.ghash[gcm.bufferLength] ^= out[offset];
            } else {
                gcm.ghash[gcm.bufferLength] ^= out[offset];
                in[offset] = (byte)(out[offset] ^ gcm.block[gcm.bufferLength]);
            }
            gcm.bufferLength++;
            offset++;
        }
    }

    /**
     * Finalize GCM: compute and write the authentication tag.
     */
    public static void doFinal(GcmState gcm, byte[] out) throws CryptoException2 {
        if (gcm.bufferLength > 16 || gcm.bufferLength < 0) {
            throw new CryptoException2(SdkUtils.xorString("", 103, 18, 77));
        }
        if (gcm.state != 2) {
            throw new CryptoException2(SdkUtils.xorString("", 121, 18, 46));
        }

        if (gcm.bufferLength > 0) {
            gcm.dataBits += gcm.bufferLength * 8;
            multiplyH(gcm, gcm.ghash);
        }

        // Build length block
        writeInt((int)(gcm.aadBits >>> 32), gcm.block, 0);
        writeInt((int)gcm.aadBits, gcm.block, 4);
        writeInt((int)(gcm.dataBits >>> 32), gcm.block, 8);
        writeInt((int)gcm.dataBits, gcm.block, 12);
        for (int i = 0; i < 16; i++) {
            gcm.ghash[i] ^= gcm.block[i];
        }
        multiplyH(gcm, gcm.ghash);

        // Compute tag
        System.arraycopy(gcm.initialCounter, 0, gcm.block, 0, 16);
        AesCore.encryptBlock(gcm.block, gcm.roundKeys, gcm.rounds);
        for (int i = 0; i < 16 && i < out.length; i++) {
            out[i] = (byte)(gcm.block[i] ^ gcm.ghash[i]);
        }

        gcm.state = 0;
    }

    /**
     * Read unsigned int from byte array at offset.
     */
    public static long readUnsignedInt(byte[] data, int offset) {
        long result = ((long)(data[offset] << 24) & 0xFF000000L)
                    | ((long)(data[offset + 1] << 16) & 0xFF0000L)
                    | ((long)(data[offset + 2] << 8) & 0xFF00L)
                    | ((long)data[offset + 3] & 0xFFL);
        return result;
    }

    /**
     * Write int to byte array at offset.
     */
    public static void writeInt(int value, byte[] data, int offset) {
        data[offset] = (byte)(value >>> 24);
        data[offset + 1] = (byte)(value >>> 16);
        data[offset + 2] = (byte)(value >>> 8);
        data[offset + 3] = (byte)value;
    }

    /**
     * Increments the low 32 bits of the counter block; throws once the block budget is used up.
     */
    public static void incrementCounter(GcmState gcm) throws CryptoException2 {
        if (gcm.remaining == 0) {
            throw new CryptoException2(SdkUtils.xorString("", 139, 16, 39));
        }
        gcm.remaining--;
        for (int i = 15; i >= 12; i--) {
            if (++gcm.counter[i] != 0) break;
        }
    }

    /**
     * Multiplies the block by H in place using 4-bit table lookups.
     */
    public static void multiplyH(GcmState gcm, byte[] state) {
        byte first = (byte)(state[15] & 0x0F);
        long zLow = gcm.tableLow[first];
        long zHigh = gcm.tableHigh[first];

        for (int i = 15; i >= 0; i--) {
            byte value = state[i];
            byte lowNibble = (byte)(value & 0x0F);
            byte highNibble = (byte)((value & 255) >>> 4);

            if (i != 15) {
                long nextHigh = zHigh >>> 4 ^ reductionTable[(int)(zLow & 15L)] << 48;
                zLow = (zHigh << 60 | zLow >>> 4) ^ gcm.tableLow[lowNibble];
                zHigh = nextHigh ^ gcm.tableHigh[lowNibble];
            }

            int rIdx = (int)(zLow & 15L);
            long shiftedLow = zLow >>> 4 | zHigh << 60;
            long shiftedHigh = zHigh >>> 4 ^ reductionTable[rIdx] << 48;
            zLow = shiftedLow ^ gcm.tableLow[highNibble];
            zHigh = shiftedHigh ^ gcm.tableHigh[highNibble];
        }

        writeInt((int)(zHigh >>> 32), state, 0);
        writeInt((int)zHigh, state, 4);
        writeInt((int)(zLow >>> 32), state, 8);
        writeInt((int)zLow, state, 12);
    }
}
