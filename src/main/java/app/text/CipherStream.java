package app.text;

public class CipherStream implements HmacDigest {

    public byte[] buffer = new byte[0];
    public StreamState engine;

    // Picks the engine matching the (case-insensitive) algorithm name and initializes it.
    @Override
    public void setAlgorithm(String algorithm) throws CryptoException2 {
        String format = algorithm.toLowerCase();
        if (format.equals(StringDecoder.xorString("", 0, 4, 18)) || format.equals(StringDecoder.xorString("", 4, 5, 22))) {
            this.engine = new ResetGuard();
        } else if (format.equals(StringDecoder.xorString("", 9, 3, 0))) {
            this.engine = new RawCodec();
        } else if (format.equals(StringDecoder.xorString("", 12, 3, 29))) {
            this.engine = new Md4Digest();
        } else if (format.equals(StringDecoder.xorString("", 15, 3, 32))) {
            this.engine = new AmrCodec();
        } else if (format.equals(StringDecoder.xorString("", 18, 7, 85))) {
            this.engine = new OpusCodec();
        } else if (!format.equals(StringDecoder.xorString("", 25, 6, 45)) && !format.equals(StringDecoder.xorString("", 31, 7, 109))) {
            if (format.equals(StringDecoder.xorString("", 38, 6, 6)) || format.equals(StringDecoder.xorString("", 44, 7, 78))) {
                this.engine = new Sha256Digest();
            } else if (format.equals(StringDecoder.xorString("", 51, 6, 36)) || format.equals(StringDecoder.xorString("", 57, 7, 35))) {
                this.engine = new Mp3Codec();
            } else if (!format.equals(StringDecoder.xorString("", 64, 6, 84)) && !format.equals(StringDecoder.xorString("", 70, 7, 48))) {
                if (!format.equals(StringDecoder.xorString("", 77, 10, 95)) && !format.equals(StringDecoder.xorString("", 87, 11, 111))) {
                    if (!format.equals(StringDecoder.xorString("", 98, 10, 96)) && !format.equals(StringDecoder.xorString("", 108, 11, 38))) {
                        if (format.equals(StringDecoder.xorString("", 119, 9, 72)) || format.equals(StringDecoder.xorString("", 128, 10, 83)) || format.equals(StringDecoder.xorString("", 138, 5, 49))) {
                            this.engine = new UlawCodec();
                        } else if (format.equals(StringDecoder.xorString("", 143, 8, 97)) || format.equals(StringDecoder.xorString("", 151, 8, 108))) {
                            this.engine = new Mp4Codec();
                        } else if (format.equals(StringDecoder.xorString("", 159, 8, 76)) || format.equals(StringDecoder.xorString("", 167, 8, 124))) {
                            this.engine = new WebmCodec();
                        } else if (format.equals(StringDecoder.xorString("", 175, 8, 116)) || format.equals(StringDecoder.xorString("", 183, 8, 125))) {
                            this.engine = new OggCodec();
                        } else if (format.equals(StringDecoder.xorString("", 191, 8, 78)) || format.equals(StringDecoder.xorString("", 199, 8, 76))) {
                            this.engine = new BaseCodec2();
                        } else if (format.equals(StringDecoder.xorString("", 207, 9, 127))) {
                            BaseCodec2 engine = new Mp4Codec();
                            this.engine = engine;
                            engine.enabled = true;
                        } else if (format.equals(StringDecoder.xorString("", 216, 9, 90))) {
                            BaseCodec2 engine2 = new WebmCodec();
                            this.engine = engine2;
                            engine2.enabled = true;
                        } else if (format.equals(StringDecoder.xorString("", 225, 9, 106))) {
                            BaseCodec2 engine3 = new OggCodec();
                            this.engine = engine3;
                            engine3.enabled = true;
                        } else if (format.equals(StringDecoder.xorString("", 234, 9, 53))) {
                            BaseCodec2 engine4 = new BaseCodec2();
                            this.engine = engine4;
                            engine4.enabled = true;
                        } else if (format.equals(StringDecoder.xorString("", 243, 8, 73))) {
                            this.engine = new ScalarBuffer();
                        } else if (format.equals(StringDecoder.xorString("", 251, 8, 109))) {
                            this.engine = new ImaCodec();
                        } else if (format.equals(StringDecoder.xorString("", 259, 7, 100))) {
                            this.engine = new PassthroughCodec();
                        } else {
                            throw new CryptoException2(StringDecoder.xorString("", 266, 34, 100) + algorithm + StringDecoder.xorString("", 300, 16, 106));
                        }
                    } else {
                        this.engine = new AlawCodec();
                    }
                } else {
                    this.engine = new WavCodec();
                }
            } else {
                this.engine = new AacCodec();
            }
        } else {
            this.engine = new VorbisCodec();
        }
        this.engine.initialize();
    }

    @Override
    public void processBytes(byte[] inBuffer, int offset, int length, boolean returnBuffer) throws CryptoException2 {
        if(!returnBuffer) {
            this.engine.update(inBuffer, offset, length);
            return;
        }
        this.engine.update(inBuffer, offset, length);
        this.engine.state = this.engine.finish();
        byte[] buffer = new byte[length];
        System.arraycopy(inBuffer, offset, buffer, 0, length);
        this.buffer = this.engine.state;
    }
    
    @Override
    public byte[] getBuffer() {
        return this.buffer;
    }

    @Override
    public void reset() throws CryptoException2 {
        this.engine.initialize();
        this.buffer = new byte[0];
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        CipherStream option = new CipherStream();
        try {
            if (this.engine instanceof AmrCodec) {
                option.engine = (StreamState) ((AmrCodec) this.engine).clone();
            } else if (this.engine instanceof ResetGuard) {
                option.engine = (StreamState) ((ResetGuard) this.engine).clone();
            } else if (this.engine instanceof Sha256Digest) {
                option.engine = (StreamState) ((Sha256Digest) this.engine).clone();
            } else if (this.engine instanceof AacCodec) {
                option.engine = (StreamState) ((AacCodec) this.engine).clone();
            } else if (this.engine instanceof UlawCodec) {
                option.engine = (StreamState) ((UlawCodec) this.engine).clone();
            } else if (this.engine instanceof WebmCodec) {
                option.engine = (StreamState) ((WebmCodec) this.engine).clone();
            } else if (this.engine instanceof BaseCodec2) {
                option.engine = (StreamState) ((BaseCodec2) this.engine).clone();
            } else {
                throw new ErrorException(0, StringDecoder.xorString("", 316, 29, 100));
            }
            return option;
        } catch (Exception e) {
            throw new ErrorException(e, ErrorException.describe(e));
        }
    }
}
