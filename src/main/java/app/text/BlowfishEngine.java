package app.text;

public class BlowfishEngine extends BlockCipherMode {

    public int[] pArray;
    public int[] sBox0;
    public int[] sBox1;
    public int[] sBox2;
    public int[] sBox3;

    public BlowfishEngine(byte[] key, byte[] iv, int mode, int padding, int blockSize) {
        super(iv, 8, 8, mode, padding, blockSize);

        pArray = new int[18];
        sBox0 = new int[256];
        sBox1 = new int[256];
        sBox2 = new int[256];
        sBox3 = new int[256];
        BlowfishUtil.initTables(key, pArray, sBox0, sBox1, sBox2, sBox3);
        initialized = true;
    }

    @Override
    public void fillKeystream() throws Exception {
        if (mode == 4 || mode == 3) {
            BlowfishUtil.setupKey(register, pArray, sBox0, sBox1, sBox2, sBox3);
        } else {
            byte[] block = register;
            int[] p = pArray;
            int[] s0 = sBox0;
            int[] s1 = sBox1;
            int[] s2 = sBox2;
            int[] s3 = sBox3;
            int[] high = new int[]{BlowfishUtil.readWord(block, 0)};
            int[] low = new int[]{BlowfishUtil.readWord(block, 4)};
            high[0] ^= p[17];
            // two Feistel rounds per iteration, subkeys taken in reverse order
            int i = 16;
            while (0 < i) {
                int tmp = BlowfishUtil.feistel(p, s0, s1, s2, s3, low[0], high[0], i);
                low[0] = tmp;
                high[0] = BlowfishUtil.feistel(p, s0, s1, s2, s3, high[0], tmp, i - 1);
                i -= 2;
            }

            low[0] ^= p[0];
            int tmp = low[0];
            int tmp2 = high[0];
            high[0] = tmp;
            low[0] = tmp2;
            BlowfishUtil.writeWord(high[0], block, 0);
            BlowfishUtil.writeWord(low[0], block, 4);

        }
    }


}
