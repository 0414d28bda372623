package app.text;

public class TeaCipher extends CipherSpecBase {
    public int rounds = 0;

    public TeaCipher() {
        this.keySizes = new KeySizeRange[]{new KeySizeRange(128, 128, 0)};
        this.ivSizes = new KeySizeRange[]{new KeySizeRange(64, 64, 0)};
        this.rounds = 64;
        this.ivBits = 64;
        this.blockBits = 64;
        this.keyBits = 128;
        this.cipherMode = 1;
        this.paddingMode = 1;
    }

    @Override
    public CipherInstance createEncryptor(byte[] iv, byte[] inData) {
        return new TeaCipher2(iv, inData, this.cipherMode, this.paddingMode, this.rounds, this.blockBits);
    }

    @Override
    public CipherInstance createDecryptor(byte[] inData, byte[] outData) {
        return new CbcDecryptor(inData, outData, this.cipherMode, this.paddingMode, this.rounds, this.blockBits);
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

    public static void loadKey(byte[] key, int[] out) {
        for (int i = 0; i < 4; i++) {
            out[i] = readInt(key, i * 4);
        }
    }

    public static void encryptBlock(byte[] iv, int[] inData, int outData) {
        int v0 = readInt(iv, 0);
        int v1 = readInt(iv, 4);
        int sum = 0;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= outData) {
                break;
            }
            int sum2 = sum - 1640531527;
            v0 += ((v1 << 4) + inData[0]) ^ (v1 + sum2) ^ ((v1 >>> 5) + inData[1]);
            v1 += ((v0 << 4) + inData[2]) ^ (v0 + sum2) ^ ((v0 >>> 5) + inData[3]);
            sum = sum2;
            i = i2 + 1;
        }
        writeInt(v0, iv, 0);
        writeInt(v1, iv, 4);
    }
}
