package app.text;

public class KeyedCipher extends BlockCipherMode {
   public KeyedCipher(byte[] key, byte[] iv, int padding, int blockSize, int chunkSize) {
      super(iv, 8, 8, padding, blockSize, chunkSize);
      this.roundKeys = ByteWords.toWords(key);
      this.ready = true;
   }
   public int[] roundKeys;
   @Override
   public void fillKeystream() throws Exception {
      if (mode == 4 || mode == 3) {
         ByteWords.processBlock(register, roundKeys);
      } else {
         byte[] r = register;
         int[] k = roundKeys;
         int[] w = new int[4];
         int i;
         for (i = 0; i < 4; ++i) w[i] = ByteWords.readWord(r, i * 2);
         int s = 63;
         for (i = 0; i < 5; ++i) s = ByteWords.mixColumns(w, k, s);
         ByteWords.invMixWord(w, 3, k); ByteWords.invMixWord(w, 2, k);
         ByteWords.invMixWord(w, 1, k); ByteWords.invMixWord(w, 0, k);
         for (i = 0; i < 6; ++i) s = ByteWords.mixColumns(w, k, s);
         ByteWords.invMixWord(w, 3, k); ByteWords.invMixWord(w, 2, k);
         ByteWords.invMixWord(w, 1, k); ByteWords.invMixWord(w, 0, k);
         for (i = 0; i < 5; ++i) s = ByteWords.mixColumns(w, k, s) & 255;
         for (i = 0; i < 4; ++i) {
            int u = w[i];
            r[i * 2] = (byte) u;
            r[i * 2 + 1] = (byte) (u >>> 8);
         }
      }
   }
}
