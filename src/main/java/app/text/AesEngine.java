package app.text;

/**
 * AES block cipher on top of BlockCipherMode.
 */
public class AesEngine extends BlockCipherMode {

    // Expanded key schedule
    public int[] roundKeys;
    // Number of cipher rounds
    public int rounds;

    /**
     * Initialize the AES engine with key, IV, mode, padding, and maxLength.
     */
    public AesEngine(byte[] key, byte[] iv, int mode, int padding, int maxLength) {
        super(iv, 16, 16, mode, padding, maxLength);
        this.roundKeys = new int[64];
        this.rounds = 10;

        // Modes 3, 4 and 6 only encrypt the register and keep the encryption schedule;
        // all other modes keep the decryption schedule.
        if (this.mode != 4 && this.mode != 3 && this.mode != 6) {
            this.rounds = AesCore.expandKey(key, 0, key.length, new int[64], this.roundKeys);
        } else {
            this.rounds = AesCore.expandKey(key, 0, key.length, this.roundKeys, new int[64]);
        }
        this.initialized = true;
    }

    @Override
    public void fillKeystream() throws Exception {
        if (this.mode != 4 && this.mode != 3 && this.mode != 6) {
            AesCore.decryptBlock(this.register, this.roundKeys, this.rounds);
        } else {
            AesCore.encryptBlock(this.register, this.roundKeys, this.rounds);
        }
    }
}
