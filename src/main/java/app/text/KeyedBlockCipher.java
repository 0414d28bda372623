package app.text;

public class KeyedBlockCipher extends BlockCipherMode {
    public int[] key;
    public byte[] keyBytes;
    public int rounds = 16;

    public KeyedBlockCipher(byte[] inData, byte[] iv, int mode, int paddingMode, int rounds) {
        super(iv, 8, 8, mode, paddingMode, rounds);
        this.key = new int[16];
        this.keyBytes = new byte[16];
        this.rounds = CipherUtil.expandKey(inData, this.key, this.keyBytes);
        this.finished = true;
    }

    @Override
    public void fillKeystream() throws Exception {
        if (this.mode == 4 || this.mode == 3) {
            CipherUtil.decryptBlock(this.register, this.key, this.keyBytes, this.rounds);
            return;
        }
        byte[] buf = this.register;
        int[] key = this.key;
        byte[] code = this.keyBytes;
        int count = this.rounds;
        int v0 = CipherUtil.readInt(buf, 0);
        int v1 = CipherUtil.readInt(buf, 4);
        for (int i = count - 1; i >= 0; i--) {
            int temp = v0 ^ CipherUtil.mixRound(i % 3, v1, key[i], code[i]);
            v0 = v1;
            v1 = temp;
        }
        CipherUtil.writeInt(v1, buf, 0);
        CipherUtil.writeInt(v0, buf, 4);
    }
}
