package app.text;

public class CipherFactory2 extends RangedCipher {

    public class CipherState {
        public boolean initialized = false;
        public byte[] buffer = null;
        public int nonceLength = 12;
        public int[] roundKeys = null;
        public int[] roundKeysDec = null;
        public int rounds = 0;
        public byte[] key = null;
        public byte[] counter = new byte[16];
        public ByteArrayWriter engine = null;
        public byte[] workspace = new byte[24];
        public byte[] mac = new byte[16];
        public byte[] nonce = new byte[16];
        public byte[] associatedData = null;
        public byte[] tagBuffer = null;
        public byte[] ghashState = null;
        public byte[] ctrBlock = null;
        public byte[] previous = new byte[16];
        public int position = 0;
        public long byteCount = 0;
        public long aadCount = 0;
    };

    @Override
    public void generateKeyBytes() throws CryptoException2 {
        setKeyBytes( BigIntUtil.randomBytes( keySizeBits / 8 ) );
    }

    @Override
    public void generateIv() throws CryptoException2 {
        setKey( BigIntUtil.randomBytes( 11 ) );
    }

    public class Encryptor extends AbstractCipherMode implements CipherImpl {
        public final CipherState state = new CipherState();

        @Override
        public void processBlock() throws Exception {
        }

        @Override
        public void processPassThrough( byte[] input, int offset, int length, byte[] output, int blockOffset )
                throws Exception {
            OcbModeUtil.processBlocks( state, input, offset, length, output, blockOffset );
        }

        @Override
        public byte[] doFinal( byte[] input, int offset, int length ) throws Exception {
            byte[] tag = new byte[length];
            state.buffer = new byte[state.nonceLength];
            System.arraycopy( input, offset, tag, 0, length );
            OcbModeUtil.doFinal( state, tag, state.buffer );
            return tag;
        }

        @Override
        public byte[] getData() {
            return state.buffer;
        }

        @Override
        public void setData( byte[] input ) {
        }

        public Encryptor( byte[] key, byte[] nonce, byte[] associatedData, int tagLength,
            int keySize ) {
            super( nonce, 16, 16, 1, 1, keySize );
            initialized = true;
            streamMode = true;
            OcbModeUtil.init(state, true, key, nonce, associatedData, tagLength);
        }
    }

    public class Decryptor extends BlockCipherMode implements CipherImpl {
        public final CipherState state = new CipherState();

        @Override
        public void fillKeystream() throws Exception {
        }

        @Override
        public void processPassThrough( byte[] input, int offset, int length, byte[] output, int blockOffset )
                throws Exception {
            OcbModeUtil.processBlocks( state, input, offset, length, output, blockOffset );
        }

        @Override
        public byte[] doFinal( byte[] input, int offset, int length ) throws Exception {
            if (state.buffer.length > 0 || state.nonceLength == 0) {
                String errorMessage = StringDecoder.loadStringRange("",
                    22, 38, 104);
                if (state.nonceLength != state.buffer.length) {
                    throw new ErrorException(null, 2001,
                        errorMessage);
                }
                byte[] output = new byte[length];
                byte[] expected = new byte[state.nonceLength];
                System.arraycopy( input, offset, output, 0, length );
                OcbModeUtil.doFinal( state, output, expected );
                for( int i = 0; i < state.nonceLength; i++ ) {
                    if( expected[i] != state.buffer[i] ) {
                        throw new ErrorException(null, 2001,
                            errorMessage);
                    }
                }
                return output;
            }
            throw new ErrorException(null, 0,
                StringDecoder.loadStringRange("",
                0, 22, 12));
        }

        @Override
        public byte[] getData() {
            return state.buffer;
        }

        @Override
        public void setData( byte[] data ) {
            state.buffer = data;
        }

        public Decryptor( byte[] key, byte[] nonce, byte[] associatedData, byte[] tag,
                int tagLength, int keySize ) {
            super( nonce, 16, 16, 1, 1, keySize );
            initialized = true;
            streamMode = true;
            state.buffer = tag;
            OcbModeUtil.init(state, false, key, nonce, associatedData, tagLength);
        }
    }

    @Override
    public CipherImpl transform( byte[] secret, byte[] iv, byte[] key ) throws CryptoException2 {
        return this.new Encryptor( secret, iv, key, position, blockSizeBits );
    }

    @Override
    public CipherImpl transformPadded( byte[] secret, byte[] iv, byte[] key, byte[] tag )
            throws CryptoException2 {
        return this.new Decryptor( secret, iv, key, tag, position, blockSizeBits );
    }

    public CipherFactory2() throws CryptoException2 {
        blockParams = new KeySizeRange[] { new KeySizeRange( 128, 128, 0 ) };
        keyParams = new KeySizeRange[] { new KeySizeRange( 128, 256, 64 ) };
        macParams = new KeySizeRange[] { new KeySizeRange( 8, 128, 8 ) };
        keySizeBits = 256;
        ivSizeBits = 128;
        blockSizeBits = 128;
        setPosition( 96 );
    }
}
