package app.text;

public class CmacCipher implements CipherInstance {
  public int[] encKeys = new int[64];
  public int[] decKeys = new int[64];
  public int rounds = 10;

  public int[] subKeys = null;
  public byte[] chain = null;
  public byte[] block = null;

  public long counter;

  // size in bytes of one data unit; the tweak counter advances after each unit
  public int counterLimit = 512;

  public CmacCipher(byte[] value) {
    int keyLength = value.length / 2;

    // the first half of the key is used for the data, the second half for the tweak
    {
      subKeys = new int[64];
      int[] wastekeys = new int[64];
      block = new byte[16];

      rounds = AesCore.expandKey(value, 0, keyLength, encKeys, decKeys);
      AesCore.expandKey(value, keyLength, keyLength, subKeys, wastekeys);
    }
  }

  @Override
  public int processBlocks(byte[] in, int inOffset, int inLength, byte[] out,
      int outOffset) throws Exception {
    int originalLength = inLength;
    inLength = (originalLength / 16) * 16;

    crypt(in, inOffset, inLength, out, outOffset, false);

    return inLength;
  }

  @Override
  public boolean usesPadding() {
    return true;
  }

  @Override
  public byte[] doFinal(byte[] in, int inOffset, int inLength) throws Exception {
    byte[] results = new byte[inLength];

    crypt(in, inOffset, inLength, results, 0, true);

    return results;
  }

  public final void encryptBlock() {
    if (decrypting) {
      AesCore.encrypt(block, encKeys, rounds);
    } else {
      AesCore.decrypt(block, decKeys, rounds);
    }
  }

  public final void shiftSubKey() {
    int carry = 0;

    for (int i = 0; i < 16; i++) {
      int oldCarry = carry;
      carry = (chain[i] >> 7) & 1;
      chain[i] = (byte) (((chain[i] << 1) + oldCarry) & 0xff);
    }

    if (carry != 0) {
      chain[0] ^= (byte) 0x87;
    }
  }

  public final void updateChain() {
    Strings.writeLongBE(counter, chain, 0, 16);

    AesCore.encrypt(chain, subKeys, rounds);
  }

  public boolean decrypting;

  public final void crypt(byte[] input, int inOffset, int inLength, byte[] output,
      int outOffset, boolean finalCrypt) throws CryptoException2 {
    if (inLength == 0) {
      return;
    }

    // at least one complete block is required
    if (inLength < 16) {
      throw new CryptoException2(
          StringDecoder.xorString("", 0, 14, 69));
    }

    int dataAmount = inLength / 16;
    int spare = inLength % 16;

    // must not cut a block in half without final specification
    if (!finalCrypt && spare > 0) {
      throw new CryptoException2(
          StringDecoder.xorString("", 14, 14, 16));
    }

    // keep the last complete block back for the trailing partial block
    if (spare != 0) {
      dataAmount--;
    }

    // compute the first tweak lazily
    if (chain == null) {
      chain = new byte[16];
      updateChain();
    }

    int i;

    // process all complete blocks
    for (i = 0; i < dataAmount && inLength > 0; i++, inLength -= 16) {
      System.arraycopy(input, inOffset, block, 0, 16);
      inOffset += 16;

      // start a new data unit with a fresh tweak
      if ((i % (counterLimit / 16)) == 0 && i != 0) {
        counter++;
        updateChain();
      }

      // mix
      for (int j = 0; j < 16; j++) {
        block[j] ^= chain[j];
      }

      // encrypt
      encryptBlock();

      // mix with the chain again
      for (int j = 0; j < 16; j++) {
        block[j] ^= chain[j];
      }

      // advance the tweak
      shiftSubKey();

      System.arraycopy(block, 0, output, outOffset, 16);

      outOffset += 16;
    }

    // start a new data unit with a fresh tweak
    if ((i % (counterLimit / 16)) == 0 && i != 0) {
      counter++;
      updateChain();
    }

    // trailing partial block: process the last two blocks with ciphertext stealing
    if (spare > 0) {
      byte[] backup = new byte[16];

      // in this mode the next tweak is used first and the current one restored afterwards
      if (!decrypting) {
        System.arraycopy(chain, 0, backup, 0, 16);
        shiftSubKey();
      }

      // process the last complete block
      System.arraycopy(input, inOffset, block, 0, 16);
      inOffset += 16;

      // mix
      for (int j = 0; j < 16; j++) {
        block[j] ^= chain[j];
      }

      // encrypt
      encryptBlock();

      // mix with the chain again
      for (int j = 0; j < 16; j++) {
        block[j] ^= chain[j];
      }

      // in the other mode the tweak is advanced here
      if (decrypting) {
        shiftSubKey();
      }

      // keep the leading bytes of the processed block as the final partial output
      byte[] crypto = new byte[spare];
      System.arraycopy(block, 0, crypto, 0, spare);

      // overlay the partial input block onto the processed block
      System.arraycopy(input, inOffset, block, 0, spare);

      // restore the chain
      if (!decrypting) {
        System.arraycopy(backup, 0, chain, 0, 16);
      }

      // mix the chain again before encrypting
      for (int j = 0; j < 16; j++) {
        block[j] ^= chain[j];
      }

      // encrypt
      encryptBlock();

      // mix with the chain again
      for (int j = 0; j < 16; j++) {
        block[j] ^= chain[j];
      }

      // write the crypted block
      System.arraycopy(block, 0, output, outOffset, 16);
      outOffset += 16;

      // write the partial block
      System.arraycopy(crypto, 0, output, outOffset, spare);
    }
  }
}
