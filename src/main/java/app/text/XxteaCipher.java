package app.text;

public class XxteaCipher extends CipherSpecBase {
    public XxteaCipher() {
        this.keySizes = new KeySizeRange[]{new KeySizeRange(128, 128, 0)};
        this.ivSizes = new KeySizeRange[]{new KeySizeRange(64, 2147483615, 32)};
        this.ivBits = 64;
        this.blockBits = 64;
        this.keyBits = 128;
        this.cipherMode = 1;
        this.paddingMode = 1;
    }

    @Override
    public CipherInstance createEncryptor(byte[] iv, byte[] inData) {
        return new EcbEncryptor(iv, inData, this.cipherMode, this.paddingMode, this.blockBits);
    }

    @Override
    public CipherInstance createDecryptor(byte[] inData, byte[] outData) {
        return new BlockTeaDecryptor(inData, outData, this.cipherMode, this.paddingMode, this.blockBits);
    }

    @Override
    public void initEncryptKey() throws CryptoException2 {
        setKey(BigIntUtil.randomBytes(this.keyBits / 8));
    }

    @Override
    public void initDecryptKey() {
        setIv(BigIntUtil.randomBytes(this.ivBits / 8));
    }

    public static int readInt(byte[] state, int pos) {
        return (state[pos + 3] & 255) | (state[pos] << 24 & (-256)) | (state[pos + 1] << 16 & 16711680) | (state[pos + 2] << 8 & 65280);
    }

    public static void writeInt(int out, byte[] inData, int outData) {
        inData[outData] = (byte) (out >>> 24);
        inData[outData + 1] = (byte) (out >>> 16);
        inData[outData + 2] = (byte) (out >>> 8);
        inData[outData + 3] = (byte) out;
    }

    public static void bytesToInts(byte[] data, int[] vint) {
        for (int i = 0; i < 4; i++) {
            vint[i] = readInt(data, i * 4);
        }
    }

    public static void xxteaTransform(byte[] data, int[] key) {
        int n = data.length >>> 2;
        int rounds = 6 + (52 / n);
        int[] v = new int[n];
        for (int i = 0; i < n; i++) {
            v[i] = readInt(data, i * 4);
        }
        int last = n - 1;
        int y = v[last];
        int sum = 0;
        for (; rounds > 0; rounds--) {
            sum -= 1640531527;
            int e = (sum >>> 2) & 3;
            int p;
            for (p = 0; p < last; p++) {
                int prev = v[p];
                int next = v[p + 1];
                v[p] = ((((y >>> 5) ^ (next << 2)) + ((next >>> 3) ^ (y << 4))) ^ ((next ^ sum) + (y ^ key[e ^ (p & 3)]))) + prev;
                y = v[p];
            }
            // The last word wraps around to the first one.
            int prev2 = v[last];
            int next2 = v[0];
            v[last] = ((((y >>> 5) ^ (next2 << 2)) + ((next2 >>> 3) ^ (y << 4))) ^ ((next2 ^ sum) + (y ^ key[e ^ (p & 3)]))) + prev2;
            y = v[last];
        }
        for (int i2 = 0; i2 < n; i2++) {
            writeInt(v[i2], data, i2 * 4);
        }
    }
}
