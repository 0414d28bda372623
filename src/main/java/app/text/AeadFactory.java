package app.text;

public class AeadFactory extends RangedCipher {

    public class StreamModeCipher extends AbstractCipherMode implements CipherImpl {
        public ChaCha20Poly1305 core;

        public StreamModeCipher(byte[] key, byte[] iv, byte[] aad, int chunkSize, long counter, boolean tagEnabled) throws CryptoException2 {
            super(iv, 16, 16, 1, 1, 16);
            core = new ChaCha20Poly1305();
            initialized = true;
            streamMode = true;
            core.init(key, iv, aad, null, chunkSize, counter, true);
            core.setPaddingDisabled(tagEnabled);
        }


        @Override
        public byte[] doFinal(byte[] data, int offset, int length) throws Exception {
            return core.doFinal(data, offset, length);
        }

        @Override
        public void fillKeystream() throws Exception {
            byte[] result = core.processData(register, true);
            core.forEncryption = true;
            register = result;
        }

        @Override
        public byte[] getIv() {
            return core.mac;
        }

        @Override
        public void setIv(byte[] iv) {
            throw new ErrorException(0, StringCodec.decode("", 0, 23, 91));
        }
    }


    public class BlockModeCipher extends BlockCipherMode implements CipherImpl {
        public ChaCha20Poly1305 core;

        @Override
        public byte[] doFinal(byte[] data, int offset, int length) throws Exception {
            return core.doFinal(data, offset, length);
        }

        @Override
        public byte[] getIv() {
            return core.mac;
        }

        @Override
        public void setIv(byte[] iv) {
            core.mac = iv;
        }

        public BlockModeCipher(byte[] key, byte[] iv, byte[] aad, byte[] mac, long counter, boolean tagEnabled) throws CryptoException2 {
            super(iv, 16, 16, 1, 1, 16);
            core = new ChaCha20Poly1305();
            initialized = true;
            streamMode = true;
            core.init(key, iv, aad, mac, 16, counter, false);
            core.setPaddingDisabled(tagEnabled);
        }

        @Override
        public void fillKeystream() throws Exception {
            byte[] result = core.processData(register, false);
            core.forEncryption = false;
            register = result;
        }
    }

    public long counter = 0L;
    public boolean encrypting = false;

    @Override
    public CipherImpl transform(byte[] key, byte[] iv, byte[] aad) throws CryptoException2 {
        return new StreamModeCipher(key, iv, aad, position, counter, encrypting);
    }

    @Override
    public CipherImpl transformPadded(byte[] key, byte[] iv, byte[] aad, byte[] mac) throws CryptoException2 {
        return new BlockModeCipher(key, iv, aad, mac, counter, encrypting);
    }

    public AeadFactory() throws CryptoException2 {
        super();
        blockParams = new KeySizeRange[]{new KeySizeRange(128, 128, 0)};
        keyParams = new KeySizeRange[]{new KeySizeRange(256, 256, 0)};
        macParams = new KeySizeRange[]{new KeySizeRange(128, 128, 64)};
        keySize = 256;
        ivSize = 128;
        blockSize = 128;
        encrypting = false;
        setPosition(128);
    }


    @Override
    public void generateKeyBytes() throws CryptoException2 {
        setKeyBytes(BigIntUtil.randomBytes(keySize / 8));
    }

    @Override
    public void generateIv() throws CryptoException2 {
        setKey(BigIntUtil.randomBytes(12));
    }

}
