package app.text;

public class TeaDecipher extends BlockCipherMode {
    public int[] key;
    public int rounds;
    public int mode2;

    public TeaDecipher(byte[] iv, byte[] inData, int modeIndex, int paddingMode, int outData, int keyLen, int rounds) {
        super(inData, 8, 8, modeIndex, paddingMode, rounds);
        this.key = new int[4];
        this.rounds = 32;
        this.mode2 = 0;
        TeaUtil.loadKey(iv, this.key);
        this.rounds = outData;
        this.mode2 = keyLen;
        this.finished = true;
    }

    @Override
    public void fillKeystream() throws Exception {
        if (this.mode == 4 || this.mode == 3) {
            TeaUtil.decryptBlock(this.register, this.key, this.rounds, this.mode2);
            return;
        }
        // The sum starts at delta times the round count.
        int sum = this.rounds == 32 ? -957401312 : (-1640531527) * this.rounds;
        int v0 = TeaUtil.readInt(this.register, 0);
        int v1 = TeaUtil.readInt(this.register, 4);
        if (this.mode2 == 0) {
            for (int i = 0; i < this.rounds; i++) {
                v1 -= (this.key[(sum >>> 11) & 3] + sum) ^ ((v0 << 4) ^ (v0 + (v0 >>> 5)));
                sum -= -1640531527;
                v0 -= (this.key[sum & 3] + sum) ^ ((v1 << 4) ^ (v1 + (v1 >>> 5)));
            }
        } else {
            for (int i2 = 0; i2 < this.rounds; i2++) {
                v1 -= (v0 + ((v0 << 4) ^ (v0 >>> 5)) ^ (this.key[(sum >>> 11) & 3] + sum));
                sum -= -1640531527;
                v0 -= (v1 + ((v1 << 4) ^ (v1 >>> 5)) ^ (this.key[sum & 3] + sum));
            }
        }
        TeaUtil.writeInt(v0, this.register, 0);
        TeaUtil.writeInt(v1, this.register, 4);
    }
}
