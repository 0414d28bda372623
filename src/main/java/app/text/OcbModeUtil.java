package app.text;

public class OcbModeUtil extends CipherFactory2 {

    public static int trailingZeros(long n) {
        if (n == 0) return 64;
        int count = 0;
        while ((n & 1) == 0) {
            count++;
            n >>>= 1;
        }
        return count;
    }

    public static void init(CipherState state, boolean forEncryption, byte[] key, byte[] nonce, byte[] aad, int tagBits) {
        state.initialized = forEncryption;
        state.nonceLength = tagBits / 8;
        state.roundKeys = new int[64];
        state.roundKeysDec = new int[64];
        state.rounds = AesCore.expandKey(key, 0, key.length, state.roundKeys, state.roundKeysDec);

        if (forEncryption) {
            System.arraycopy(state.roundKeys, 0, state.roundKeysDec, 0, 64);
        }

        state.key = new byte[16];
        AesCore.encryptBlock(state.key, state.roundKeys, state.rounds);

        doubleBlock(state.key, 0, state.counter);
        state.engine = new ByteArrayWriter(256);
        doubleBlock(state.counter, 0, state.previous);
        state.engine.append(state.previous);

        byte[] nonceBlock = new byte[16];
        System.arraycopy(nonce, 0, nonceBlock, 16 - nonce.length, nonce.length);
        nonceBlock[0] = (byte) (state.nonceLength << 4);
        nonceBlock[15 - nonce.length] = (byte) 0x01;
        nonceBlock[15] &= (byte) 0xC0;


        AesCore.encryptBlock(nonceBlock, state.roundKeys, state.rounds);

        System.arraycopy(nonceBlock, 0, state.workspace, 0, 16);

        for (int i = 0; i < 8; i++) {
            state.workspace[i + 16] = (byte) (nonceBlock[i] ^ nonceBlock[i + 1]);
        }

        // the low six bits of the nonce select the bit offset of the initial offset
        int bitOffset = nonce[nonce.length - 1] & 0x3F;
        int bitSpace = bitOffset % 8;
        int byteIndex = bitOffset / 8;

        if (bitSpace == 0) {
            System.arraycopy(state.workspace, byteIndex, state.mac, 0, 16);
        } else {
            for (int i = 0; i < 16; i++) {
                int high = state.workspace[byteIndex] & 0xFF;
                int low = state.workspace[byteIndex + 1] & 0xFF;
                state.mac[i] = (byte) ((high << bitSpace) | (low >>> (8 - bitSpace)));
                byteIndex++;
            }
        }

        System.arraycopy(state.mac, 0, state.nonce, 0, 16);
        state.associatedData = new byte[16];
        state.tagBuffer = new byte[16];
        state.ghashState = new byte[16];
        state.ctrBlock = new byte[16];
        state.position = 0;
        state.byteCount = 0;
        state.aadCount = 0;

        if (aad != null) {
            for (int j = 0; j < aad.length; j++) {
                state.ctrBlock[state.position++] = aad[j];
                if (state.position == 16) {
                    state.byteCount++;
                    int ntz = trailingZeros(state.byteCount);
                    int mx = ensureTable(ntz, state);
                    absorbBlock(state.engine.buffer, mx, state);
                    state.position = 0;
                }
            }
        }
    }

    public static void processBlocks(CipherState state, byte[] in, int inOff, int len, byte[] out, int outOff) {
        int blocks = len / 16;
        for (int i = 0; i < blocks; i++) {
            int idx = i * 16;
            System.arraycopy(in, inOff + idx, state.previous, 0, 16);
            byte[] data = state.previous;
            if (state.initialized) {
                xorBlock(state.associatedData, data, 0);
            }

            int ntz = trailingZeros(++state.aadCount);
            int mx = ensureTable(ntz, state);
            xorBlock(state.nonce, state.engine.buffer, mx);
            xorBlock(data, state.nonce, 0);
            if (state.initialized) {
                AesCore.encryptBlock(data, state.roundKeysDec, state.rounds);
                xorBlock(data, state.nonce, 0);
            } else {
                AesCore.decryptBlock(data, state.roundKeysDec, state.rounds);
                xorBlock(data, state.nonce, 0);
                xorBlock(state.associatedData, data, 0);
            }

            System.arraycopy(state.previous, 0, out, outOff + idx, 16);
        }
    }

    public static void doFinal(CipherState state, byte[] in, byte[] out) throws CryptoException2 {
        if (in.length >= 16) {

            int mod = in.length % 16;
            int offset = in.length - mod;
            processBlocks(state, in, 0, offset, in, 0);
            byte[] partial = new byte[mod];
            System.arraycopy(in, offset, partial, 0, mod);
            doFinal(state, partial, out);
            System.arraycopy(partial, 0, in, offset, mod);
            return;
        }

        if (state.position > 0) {
            padBlock(state.ctrBlock, state.position);
            absorbBlock(state.key, 0, state);
        }

        if (in.length > 0) {
            byte[] block2 = new byte[16];
            if (in.length >= block2.length) {
                throw new CryptoException2(StringCodec.decode("", 0, 17, 71));
            }
            System.arraycopy(in, 0, block2, 0, in.length);
            if (state.initialized) {
                padBlock(block2, in.length);
                xorBlock(state.associatedData, block2, 0);
            }
            xorBlock(state.nonce, state.key, 0);
            byte[] key2 = new byte[16];
            System.arraycopy(state.nonce, 0, key2, 0, 16);
            AesCore.encryptBlock(key2, state.roundKeys, state.rounds);
            xorBlock(block2, key2, 0);
            System.arraycopy(block2, 0, in, 0, in.length);
            if (!state.initialized) {
                padBlock(block2, in.length);
                xorBlock(state.associatedData, block2, 0);
            }
        }

        xorBlock(state.associatedData, state.nonce, 0);
        xorBlock(state.associatedData, state.counter, 0);
        AesCore.encryptBlock(state.associatedData, state.roundKeys, state.rounds);
        xorBlock(state.associatedData, state.tagBuffer, 0);

        System.arraycopy(state.associatedData, 0, out, 0, state.nonceLength);
    }

    public static void absorbBlock(byte[] source, int offset, CipherState state) {
        xorBlock(state.ghashState, source, offset);
        xorBlock(state.ctrBlock, state.ghashState, 0);
        AesCore.encryptBlock(state.ctrBlock, state.roundKeys, state.rounds);
        xorBlock(state.tagBuffer, state.ctrBlock, 0);
    }

    // extends the table of doubled offsets up to the given index and returns its byte offset
    public static int ensureTable(int ntzOffset, CipherState state) {
        int currentSize = state.engine.size >> 4;
        byte[] temp = new byte[16];
        for (int k = currentSize; k <= ntzOffset; k++) {
            doubleBlock(state.engine.buffer, (k << 4) - 16, temp);
            state.engine.append(temp);
        }
        return ntzOffset << 4;
    }

    public static void padBlock(byte[] pad, int offset) {
        pad[offset] = (byte) 0x80;
        while (++offset < 16) {
            pad[offset] = 0;
        }
    }

    public static void doubleBlock(byte[] source, int offset, byte[] destination) {
        int carry = 0;
        for (int i = 15; i >= 0; i--) {
            int val = source[offset + i] & 0xFF;
            destination[i] = (byte) (carry | (val << 1));
            carry = (val >>> 7) & 1;
        }
        destination[15] ^= (byte) (0x87 >>> ((1 - carry) << 3));
    }

    public static void xorBlock(byte[] dest, byte[] source, int offset) {
        for (int i = 15; i >= 0; i--) {
            dest[i] = (byte) (dest[i] ^ source[offset + i]);
        }
    }

    public OcbModeUtil() throws CryptoException2 {
    }
}
