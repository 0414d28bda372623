package app.text;

public class AesCipherFactory extends RangedCipher {

  @Override
  public CipherImpl transform(byte[] key, byte[] nonce, byte[] aad) throws CryptoException2 {
    return new EncryptingCipher(key, nonce, aad, position, blockBits);
  }

  @Override
  public CipherImpl transformPadded(byte[] aad, byte[] key, byte[] nonce, byte[] tag)
      throws CryptoException2 {
    return new MacVerifyingCipher(aad, key, nonce, tag, position, blockBits);
  }

  public AesCipherFactory() throws CryptoException2 {
    this.blockSizes = new KeySizeRange[]{new KeySizeRange(128, 128, 0)};
    this.keySizes = new KeySizeRange[]{new KeySizeRange(128, 256, 8)};
    this.ranges = new KeySizeRange[]{new KeySizeRange(96, 128, 8)};

    this.maxKeyBits = 256;
    this.defaultKeyBits = 128;
    this.blockBits = 128;
    this.setPosition(96);
  }

  @Override
  public void generateKey() throws CryptoException2 {
    setKeyMaterial(BigIntUtil.randomBytes(maxKeyBits / 8));
  }

  @Override
  public void generateNonce() throws CryptoException2 {
    setKey(BigIntUtil.randomBytes(12));
  }

  public class MacVerifyingCipher extends BlockCipherMode implements CipherImpl {
    public byte[] aad, iv;
    public CipherContext3 state = new CipherContext3();
    public int tagBits;
    public byte[] tag;

    public MacVerifyingCipher(byte[] key, byte[] iv, byte[] aad, byte[] tag, int macLen,
                                 int blockLen) throws CryptoException2 {
      super(iv, 16, 16, 1, 1, blockLen);
      streamMode = true;
      aeadMode = true;
      state.workBuffer = new int[64];
      this.iv = iv;
      this.aad = aad;
      this.tag = tag;
      this.tagBits = macLen;

      state.roundKeys = AesCore.expandKey(key, 0, key.length, state.workBuffer, new int[64]);
    }

    @Override
    public byte[] doFinal(byte[] input, int offset, int length) throws Exception {
      if (offset + length > input.length) {
        throw new Exception(BouncyAlgorithmIdentifier.xorString("", 58, 58, 28));
      }
      if (tag.length <= 0 && tagBits != 0) {
        throw new ErrorException(0, BouncyAlgorithmIdentifier.xorString("", 116, 22, 100));
      }
      String msg = BouncyAlgorithmIdentifier.xorString("", 138, 38, 76);
      if (tagBits / 8 != tag.length) {
        throw new ErrorException(null, 2001, msg);
      }

      byte[] d = new byte[length];
      System.arraycopy(input, offset, d, 0, length);
      byte[] r = transform(d);

      // recompute the tag and compare it with the expected one
      byte[] computedTag = new byte[tag.length];
      GcmEngine.doFinal(state, computedTag);

      if (!java.security.MessageDigest.isEqual(computedTag, tag)) {
        throw new ErrorException(null, 2001, msg);
      }
      return r;
    }

    public byte[] transform(byte[] d) throws Exception {
      if (state.stage != 2) {
        GcmEngine.initState(state);
        GcmEngine.updateAad(state, iv);
        GcmEngine.processData(state, aad);
      }
      byte[] output = new byte[d.length];
      GcmEngine.processBytes(state, output, d, false);
      return output;
    }

    @Override
    public byte[] getTag() {
      return tag;
    }

    @Override
    public void setTag(byte[] tag) {
      this.tag = tag;
    }

    @Override
    public void fillKeystream() throws Exception {
      register = transform(register);
    }
  }

  public class EncryptingCipher extends AbstractCipherMode implements CipherImpl {
    public byte[] aad, iv2;
    public CipherContext3 state = new CipherContext3();
    public int tagBits;

    public EncryptingCipher(byte[] key, byte[] iv, byte[] aad, int macLen, int blockLen)
        throws CryptoException2 {
      super(iv, 16, 16, 1, 1, blockLen);
      streamMode = true;
      aeadMode = true;
      state.workBuffer = new int[64];
      this.iv2 = iv;
      this.aad = aad;
      this.tagBits = macLen;
      state.roundKeys = AesCore.expandKey(key, 0, key.length, state.workBuffer, new int[64]);
    }

    public byte[] transform(byte[] d) throws Exception {

      if (state.stage != 2) {
        GcmEngine.initState(state) ;
        GcmEngine.updateAad(state, iv2);
        GcmEngine.processData(state, aad);
      }

      byte[] output = new byte[d.length];
      GcmEngine.processBytes(state, d, output, true);

      return output;
    }

    @Override
    public byte[] doFinal(byte[] input, int offset, int length) throws Exception {
      if (offset + length > input.length) {
        throw new Exception(BouncyAlgorithmIdentifier.xorString("", 0, 58, 30));
      }
      byte[] details = new byte[length];
      byte[] d = new byte[length];
      System.arraycopy(input, offset, d, 0, length);
      byte[] r = transform(d);

      byte[] tag = new byte[tagBits / 8];
      GcmEngine.doFinal(state, tag);
      state.tag = tag;


      return r;
    }

    @Override
    public byte[] getTag() {
      return state.tag;
    }

    @Override
    public void setTag(byte[] tag) {
    }

    @Override
    public void processBlock() throws Exception {
      register = transform(register);
    }
  }
}
