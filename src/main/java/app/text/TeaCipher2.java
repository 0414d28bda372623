package app.text;

public class TeaCipher2 extends BlockCipherMode {
    public int[] key = new int[4];
    public int rounds = 32;

    public TeaCipher2(byte[] xorKey, byte[] initVector, int width, int barLength,
               int hashRounds, final int blendOffset) {
        super(initVector, 8, 8, width, barLength, blendOffset);
        TeaCipher.loadKey(xorKey, this.key);
        this.rounds = hashRounds;
        this.forEncryption = true;
    }

    @Override
    public void fillKeystream() throws Exception {
        if (this.mode == 4 || this.mode == 3) {
            TeaCipher.encryptBlock(this.register, this.key, this.rounds);
            return;
        }
        byte[] data = this.register;
        int[] k = this.key;
        int rounds = this.rounds;
        int sum;
        if (rounds == 32) {
            sum = -957401312;
        } else {
            sum = -1640531527 * rounds;
        }
        int v0 = TeaCipher.readInt(data, 0);
        int v1 = TeaCipher.readInt(data, 4);
        for (int i = 0; i < rounds; i++) {
            v1 -= (k[2] + (v0 << 4)) ^ (sum + v0) ^ (k[3] + (v0 >>> 5));
            v0 -= (k[0] + (v1 << 4)) ^ (sum + v1) ^ (k[1] + (v1 >>> 5));
            sum -= -1640531527;
        }
        TeaCipher.writeInt(v0, data, 0);
        TeaCipher.writeInt(v1, data, 4);
    }
}
