package app.text;

/**
 * Salsa20 / XSalsa20 stream cipher engine.
 */
public class Salsa20Engine {
    private static final int stateSize = 16; // 16, 32 bit ints = 64 bytes

    public static final int[] SIGMA = {};

    public static final int[] TAU = {};

    public int[] engineState = new int[stateSize]; // state
    public int[] workingState = new int[stateSize]; // core() returns input+this
    public byte[] keyStream = new byte[stateSize * 4]; // expanded state, 64 bytes
    public int index = 0; // position within the current keystream block

    // the number of rounds, e.g. 8, 12, 20 -> salsa8, salsa12, salsa20
    public int rounds = 20; // Default number of rounds

    /**
     * Rotates x left by y bits.
     */
    public static int rotateLeft(int x, int y) {
        return (x << y) | (x >>> -y);
    }


    /**
     * Initialises the state from key, iv and stream position.
     * Variant 1 requires a 256 bit key and a 192 bit iv; otherwise a
     * 128 or 256 bit key and a 64 bit iv are required.
     */
    public void init(byte[] key, byte[] iv, long startPosition, int rounds, int cipherVariant)
            throws CryptoException2 {
        int[] CONSTANTS;
        boolean SALSA = (cipherVariant == 1);
        if (!SALSA && key.length != 32 && key.length != 16) {
            throw new CryptoException2(StringDecoder.xorString("", 0, 37, 13));
        }
        if (SALSA && key.length != 32) {
            throw new CryptoException2(StringDecoder.xorString("", 37, 31, 56));
        }
        if (!SALSA && iv.length != 8) {
            throw new CryptoException2(StringDecoder.xorString("", 68, 34, 113));
        }
        if (SALSA && iv.length != 24) {
            throw new CryptoException2(StringDecoder.xorString("", 102, 36, 82));
        }

        boolean is128bitKey = (key.length == 16);

        if (is128bitKey) {
            CONSTANTS = TAU;
        } else {
            CONSTANTS = SIGMA;
        }

        // constants (0, 5, 10, 15)
        for (int i = 0; i < 4; i++) {
            engineState[i * 5] = CONSTANTS[i];
        }
        engineState[1] = readLittleEndianInt(key, 0);
        engineState[2] = readLittleEndianInt(key, 4);
        engineState[3] = readLittleEndianInt(key, 8);
        engineState[4] = readLittleEndianInt(key, 12);

        // iv (6-7), counter (8-9)
        engineState[6] = readLittleEndianInt(iv, 0);
        engineState[7] = readLittleEndianInt(iv, 4);
        engineState[8] = (int) startPosition;
        engineState[9] = (int) (startPosition >>> 32);

        // key (11-14)
        if (is128bitKey) {
            engineState[11] = readLittleEndianInt(key, 0);
            engineState[12] = readLittleEndianInt(key, 4);
            engineState[13] = readLittleEndianInt(key, 8);
            engineState[14] = readLittleEndianInt(key, 12);
        } else {
            engineState[11] = readLittleEndianInt(key, 16);
            engineState[12] = readLittleEndianInt(key, 20);
            engineState[13] = readLittleEndianInt(key, 24);
            engineState[14] = readLittleEndianInt(key, 28);
        }
        if (SALSA) {
            // derive a subkey from the first 16 iv bytes, then use the remaining 8 as iv
            engineState[8] = readLittleEndianInt(iv, 8);
            engineState[9] = readLittleEndianInt(iv, 12);
            int[] doubleRoundState = new int[16];
            salsaCore(20, engineState, doubleRoundState, new byte[64]);
            engineState[1] = doubleRoundState[0] - engineState[0];
            engineState[2] = doubleRoundState[5] - engineState[5];
            engineState[3] = doubleRoundState[10] - engineState[10];
            engineState[4] = doubleRoundState[15] - engineState[15];
            engineState[11] = doubleRoundState[6] - engineState[6];
            engineState[12] = doubleRoundState[7] - engineState[7];
            engineState[13] = doubleRoundState[8] - engineState[8];
            engineState[14] = doubleRoundState[9] - engineState[9];
            engineState[6] = readLittleEndianInt(iv, 16);
            engineState[7] = readLittleEndianInt(iv, 20);
            engineState[8] = (int) startPosition;
            engineState[9] = (int) (startPosition >>> 32);
        }
        this.rounds = rounds;
    }

    public void crypt(byte[] blocks) throws Exception {
        int[] x = engineState;
        int[] y = workingState;
        byte[] z = keyStream;
        int cryptIndex = index;
        int size = rounds;
        for (int i = 0; i < blocks.length; i++) {
            if ((cryptIndex + i) % 64 == 0) {
                salsaCore(size, x, y, z);
                if (++x[8] == 0) x[9]++;
            }
            blocks[i] ^= z[(i + cryptIndex) % 64];
        }
        index = (index + blocks.length) & 63;
    }

    /**
     * Salsa20 core function
     *
     * @param rounds number of rounds
     * @param input  state
     * @param x      working state, receives input plus the mixed state
     * @param output keystream
     */
    public static void salsaCore(int rounds, int[] input, int[] x, byte[] output) {
        System.arraycopy(input, 0, x, 0, stateSize);
        for (int i = rounds; i > 0; i -= 2) {
            x[4] ^= rotateLeft(x[0] + x[12], 7);
            x[8] ^= rotateLeft(x[4] + x[0], 9);
            x[12] ^= rotateLeft(x[8] + x[4], 13);
            x[0] ^= rotateLeft(x[12] + x[8], 18);
            x[9] ^= rotateLeft(x[5] + x[1], 7);
            x[13] ^= rotateLeft(x[9] + x[5], 9);
            x[1] ^= rotateLeft(x[13] + x[9], 13);
            x[5] ^= rotateLeft(x[1] + x[13], 18);
            x[14] ^= rotateLeft(x[10] + x[6], 7);
            x[2] ^= rotateLeft(x[14] + x[10], 9);
            x[6] ^= rotateLeft(x[2] + x[14], 13);
            x[10] ^= rotateLeft(x[6] + x[2], 18);
            x[3] ^= rotateLeft(x[15] + x[11], 7);
            x[7] ^= rotateLeft(x[3] + x[15], 9);
            x[11] ^= rotateLeft(x[7] + x[3], 13);
            x[15] ^= rotateLeft(x[11] + x[7], 18);
            x[1] ^= rotateLeft(x[0] + x[3], 7);
            x[2] ^= rotateLeft(x[1] + x[0], 9);
            x[3] ^= rotateLeft(x[2] + x[1], 13);
            x[0] ^= rotateLeft(x[3] + x[2], 18);
            x[6] ^= rotateLeft(x[5] + x[4], 7);
            x[7] ^= rotateLeft(x[6] + x[5], 9);
            x[4] ^= rotateLeft(x[7] + x[6], 13);
            x[5] ^= rotateLeft(x[4] + x[7], 18);
            x[11] ^= rotateLeft(x[10] + x[9], 7);
            x[8] ^= rotateLeft(x[11] + x[10], 9);
            x[9] ^= rotateLeft(x[8] + x[11], 13);
            x[10] ^= rotateLeft(x[9] + x[8], 18);
            x[12] ^= rotateLeft(x[15] + x[14], 7);
            x[13] ^= rotateLeft(x[12] + x[15], 9);
            x[14] ^= rotateLeft(x[13] + x[12], 13);
            x[15] ^= rotateLeft(x[14] + x[13], 18);
        }
        for (int i = 0; i < stateSize; i++) {
            int value = x[i] + input[i];
            x[i] = value;
            output[i * 4] = (byte) value;
            output[i * 4 + 1] = (byte) (value >>> 8);
            output[i * 4 + 2] = (byte) (value >>> 16);
            output[i * 4 + 3] = (byte) (value >>> 24);
        }
    }

    public static int readLittleEndianInt(byte[] buf, int position) {
        return ((buf[position] & 0xff)
                | ((buf[position + 1] << 8) & 0xff00)
                | ((buf[position + 2] << 16) & 0xff0000)
                | ((buf[position + 3] << 24) & 0xff000000));
    }
}
