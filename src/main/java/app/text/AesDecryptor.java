package app.text;

public class AesDecryptor extends BlockCipherMode {
  public int keySize;

  public int[] roundKeys = new int[120];
  public int rounds = 10;

  public AesDecryptor(byte[] key, byte[] iv, int padMode, int blockSize, int keySize, int mode) {
    super(iv, keySize, keySize, padMode, blockSize, mode);

    this.keySize = keySize;

    if (this.mode == 4
        || this.mode == 3) {
      rounds = AesTables.expandKey(key, keySize, roundKeys, new int[120]);
    } else {
      rounds = AesTables.expandKey(key, keySize, new int[120], roundKeys);
    }

    initialized = true;
  }

  @Override
  public void fillKeystream() throws Exception {
    if (mode == 4
        || mode == 3) {
      AesTables.decryptRounds(register, roundKeys, rounds, keySize);
      return;
    }

    byte[] block = register;
    int[] keys = roundKeys;
    int r = rounds;

    // 16-byte blocks use the standard routine
    if (keySize == 16) {
      AesCore.decrypt(block, keys, r);
      return;
    }

    // number of 32-bit columns in the state
    int nb = keySize / 4;

    // row of the shift table for this block size
    int shift = (nb == 4) ? 0 : (nb == 6) ? 1 : 2;

    // row shift offsets for this block size
    int s1 = AesTables.shiftTable[shift * 4 + 1];
    int s2 = AesTables.shiftTable[shift * 4 + 2];
    int s3 = AesTables.shiftTable[shift * 4 + 3];

    int[] newState = new int[nb];
    int[] currentState = new int[nb];
    int localPos = 0;

    // add initial round key (AddRoundKey) by converting 4 bytes into 32-bit words
    for (int col = 0; col < nb; col++) {
      currentState[col] = AesTables.readWord(block, localPos) ^ keys[col];
      localPos += 4;
    }

    // process intermediate rounds (1.. rounds-1) using precalculated T-tables
    for (int round = 1; round < r; round++) {
      for (int col = 0; col < nb; col++) {
        newState[col] = AesTables.t0[(currentState[col] >>> 24) & 0xFF] ^
            AesTables.t1[(currentState[(col + s1) % nb] >>> 16) & 0xFF] ^
            AesTables.t2[(currentState[(col + s2) % nb] >>> 8) & 0xFF] ^
            AesTables.t3[currentState[(col + s3) % nb] & 0xFF] ^
            keys[round * nb + col];
      }
      System.arraycopy(newState, 0, currentState, 0, nb);
    }

    // final round: table lookups combined with the last round key
    int outPos = 0;
    for (int col = 0; col < nb; col++) {
      int keyWord = keys[r * nb + col];
      block[outPos] = (byte) ((keyWord >>> 24) ^ AesTables.sbox[(currentState[col] >>> 24) & 0xFF]);
      block[outPos + 1] = (byte) ((keyWord >>> 16) ^ AesTables.sbox[(currentState[(col + s1) % nb] >>> 16) & 0xFF]);
      block[outPos + 2] = (byte) ((keyWord >>> 8) ^ AesTables.sbox[(currentState[(col + s2) % nb] >>> 8) & 0xFF]);
      block[outPos + 3] = (byte) (keyWord ^ AesTables.sbox[currentState[(col + s3) % nb] & 0xFF]);
      outPos += 4;
    }
  }

}
