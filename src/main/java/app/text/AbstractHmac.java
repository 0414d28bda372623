package app.text;

public abstract class AbstractHmac extends BlockDecoder {
    public boolean initialized = false;

    public GithubService innerDigest = null;
    public GithubService outerDigest = null;

    public byte[] buffer = null;

    public int bufferOffset = 0;

    public byte[] innerPad;
    public byte[] outerPad;

    public int blockSize = 64;

    public String algorithm;

    @Override
    public void processKey(byte[] key) throws CryptoException2 {
        if (initialized) {
            throw new CryptoException2(EncodedStrings.decode("", 190, 38, 1));
        } else if (key == null) {
            this.key = new byte[0];
        } else if (key.length > blockSize) {
            this.key = innerDigest.doFinal(key);
        } else {
            this.key = key.clone();
        }

        for( int i = 0; i < blockSize; i++) {
            innerPad[i] = outerPad[i] = 0;
        }
        System.arraycopy(this.key, 0, this.innerPad, 0, this.key.length);
        System.arraycopy(this.key, 0, this.outerPad, 0, this.key.length);

        // XOR the zero-padded key with the HMAC ipad / opad constants
        for( int i = 0; i < blockSize; i++) {
            innerPad[i] ^= (byte) 0x36;
            outerPad[i] ^= (byte) 0x5C;
        }
    }

    public void init(String algorithm) throws CryptoException2 {
        this.algorithm  = algorithm;
        this.innerDigest = DigestProvider.instance.resolveTarget(algorithm);

        this.outerDigest = DigestProvider.instance.resolveTarget(this.algorithm);
        initialized = false;
        this.digestSize = outerDigest.offset;
        this.digest = new byte[this.digestSize / 8];
    }


    @Override
    public void update(byte[] input, int offset, int length) throws CryptoException2 {

        if (!initialized) {
            innerDigest.initialize();
            innerDigest.processBytes(innerPad, 0, blockSize, this.innerPad, 0 );
            buffer = new byte[blockSize];
            initialized = true;
        }

        int copied = 0;
        while( copied < length) {
            int live = Math.min(buffer.length - bufferOffset, length - copied);

            System.arraycopy(input, offset + copied, buffer, bufferOffset, live);

            bufferOffset += live;
            copied += live;

            if (bufferOffset == buffer.length) {
                // write into digest
                innerDigest.processBytes(buffer, 0, this.buffer.length, this.buffer, 0 );
                bufferOffset = 0;
            }
        }
    }

    @Override
    public byte[] doFinal() throws CryptoException2 {

        innerDigest.process(buffer, 0, bufferOffset);
        bufferOffset = 0;

        byte[] garbage = innerDigest.state;
        outerDigest.initialize();
        outerDigest.processBytes(outerPad, 0, blockSize, outerPad, 0 );
        outerDigest.process(garbage, 0, garbage.length);
        System.arraycopy(outerDigest.state, 0, digest, 0, digestSize / 8);
        return digest;
    }

    public AbstractHmac(String algorithm, byte[] key)
            throws CryptoException2 {
        configureBlockSize(algorithm);
        init(algorithm);
        processKey(key);
    }

    @Override
    public void reset() throws CryptoException2 {
        initialized = false;
        bufferOffset = 0;

        innerDigest.initialize();
        outerDigest.initialize();
    }

    // Selects the block size in bytes of the named digest and allocates the pads
    public void configureBlockSize(String algorithm) throws CryptoException2 {
        if (StringCompare.equalsString( algorithm, EncodedStrings.decode("", 111, 4, 117) )) {
            blockSize = 64;
        } else if (StringCompare.equalsString(algorithm, EncodedStrings.decode("", 115, 6, 91))) {
            blockSize = 64;
        } else if (StringCompare.equalsString(algorithm, EncodedStrings.decode("", 121, 6, 77))) {
            blockSize = 64;
        } else if (StringCompare.equalsString(algorithm, EncodedStrings.decode("", 127, 6, 25))) {
            blockSize = 128;
        } else if (StringCompare.equalsString(algorithm, EncodedStrings.decode("", 133, 6, 28))) {
            blockSize = 128;
        } else if (StringCompare.equalsString(algorithm, EncodedStrings.decode("", 139, 3, 108))) {
            blockSize = 64;
        } else if (StringCompare.equalsString(algorithm, EncodedStrings.decode("", 142, 9, 88))) {
            blockSize = 64;
        } else {
            throw new CryptoException2(EncodedStrings.decode("", 151, 21, 82) + algorithm + EncodedStrings.decode("", 172, 18, 74));
        }
        innerPad = new byte[blockSize];
        outerPad = new byte[blockSize];
    }
}
