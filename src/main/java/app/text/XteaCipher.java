/*
 * Fills the BlockCipherMode register with keystream by enciphering it in place under a key
 * expanded once at construction. Modes 3 and 4 pass raw bytes to cipherBytes; others convert
 * through two little-endian ints.
 */
package app.text;

public class XteaCipher extends BlockCipherMode {
    /**
     * Filled by BlockCipherCore.expandKey from cipherKey at offset 0, so the 32 slots must exist
     * before that call.
     */
    public int[] keyWords;

    public XteaCipher(final byte[] cipherKey, final byte[] IV, int xorval, int ffval, int saval) {
        super(IV, 8, 8, xorval, ffval, saval);
        keyWords = new int[32];
        BlockCipherCore.expandKey(cipherKey, 0, this.keyWords);
        this.initialized = true;
    }

    @Override
    public void fillKeystream() throws Exception {
        if (this.mode != 4 && this.mode != 3) {
            byte[] register = this.register;
            int[] keyWords = this.keyWords;
            int[] iterations = new int[2];
            int i = 0;

            int offset;
            for (offset = 0; i < 2; ++i) {
                // Packs four bytes little-endian, masks dropping sign extension: bytes 01 02 03 04
                // give 0x04030201.
                iterations[i] = register[offset] & 255 | register[offset + 1] << 8 & '\uff00' | register[offset + 2] << 16 & 16711680 | register[offset + 3] << 24 & -16777216;
                offset += 4;
            }

            BlockCipherCore.cipherWords(iterations, keyWords);
            offset = 0;

            int statea;
            for (i = 0; offset < 2; ++offset) {
                statea = iterations[offset];
                // Writes each word back in the byte order it was read.
                register[i] = (byte) statea;
                register[i + 1] = (byte) (statea >>> 8);
                register[i + 2] = (byte) (statea >>> 16);
                register[i + 3] = (byte) (statea >>> 24);
                i += 4;
            }

        } else {
            BlockCipherCore.cipherBytes(this.register, this.keyWords);
        }
    }
}
