package app.text;

public class TransformCipher implements CipherEngine2
{
  public SignatureVerifier engine;
  public EcKeyData data;
  public String algorithm;
  
  public TransformCipher()
  {
        engine = null;
        data = new EcKeyData();
        algorithm = "";
    }
  
  @Override
  public void init(EcKeyData keydata)
    throws CryptoException2
  {
    if(keydata.isStateThreeOrFour())
      throw new CryptoException2(StringDecoder.xorString("", 0, 61, 16));
    engine = new SignatureVerifier("", algorithm);
    engine.setKey(keydata);
    data = keydata;
  }
  
  @Override
  public void reset()
  {
    engine.clearKeys();
  }
  
  @Override
  public void setFlags(int flags)
  {
    engine.mode = flags;
  }
  
  @Override
  public byte[] doFinal(byte[] data)
    throws CryptoException2
  {
    return engine.sign(data, "", false, true);
  }
  
  @Override
  public boolean verify(byte[] result, byte[] keydata)
    throws CryptoException2
  {
    return engine.verifySignature(result, "", keydata, false, true);
  }
  
  @Override
  public byte[] wrap(byte[] seckey, boolean padding, byte[] keydata)
    throws CryptoException2
  {
    throw new CryptoException2(StringDecoder.xorString("", 131, 54, 23));
  }
  
  @Override
  public boolean unwrap(byte[] keydata, byte[] data, boolean mode, byte[] stream)
    throws CryptoException2
  {
    throw new CryptoException2(StringDecoder.xorString("", 185, 54, 50));
  }
  
  @Override
  public byte[] processPacket(EcKeyData key, int mode, byte[] hands, byte[] pms, byte[] label)
    throws CryptoException2
  {
    engine.getClass();
    if(mode == 12)
      throw new CryptoException2(StringDecoder.xorString("", 972, 30, 62));
    byte[] secret = engine.deriveSecret(key, "", false, false, null);
    if(mode == 99)
      return secret;
    // modes 0-6 hash the inputs with a digest, modes 7-11 with a keyed MAC
    if((mode >= 0) && (mode <= 6)) {
      String mdname = SignatureVerifier.getKeyTypeName(mode);
      String provider = engine.provider;
      DigestHash digest = new DigestHash(ShaDigest.resolveAlgorithm(mdname), provider);
      digest.initialize();
      digest.update(hands, 0, hands.length);
      digest.update(secret, 0, secret.length);
      int len = pms.length;
      digest.update(pms, 0, len);
      digest.result = digest.finish();
      byte[] output = new byte[len];
      System.arraycopy(pms, 0, output, 0, len);
      return digest.result;
    } else if((mode < 7) || (mode > 11))
    {
      throw new CryptoException2(StringDecoder.xorString("", 1002, 36, 36));
    } else
    {
      String mdname = SignatureVerifier.getKeyTypeName(mode);
      String provider = engine.provider;
      JceMac mac = new JceMac(mdname, provider);
      mac.setKey(label);
      mac.createMac();
      mac.update(hands, 0, hands.length);
      mac.update(secret, 0, secret.length);
      int len = pms.length;
      mac.update(pms, 0, len);
      mac.result = mac.finish();
      byte[] output = new byte[len];
      System.arraycopy(pms, 0, output, 0, len);
      return mac.result;
    }
  }
  
  @Override
  public byte[] deriveBits(EcKeyData key, String algo, byte[] seed, byte[] salt, byte[] prf, byte[] rounds, byte[] bits)
    throws CryptoException2
  {
    engine.getClass();
    byte[] arg = EcKeyData.combine(seed, salt, prf, rounds, bits);
    byte[] secret = engine.deriveSecret(key, algo, false, true, arg);
    int reslen = BigIntUtil.bitLength(algo) / 8;
    if(reslen > secret.length)
      throw new CryptoException2(StringDecoder.xorString("", 934, 38, 52));
    if(reslen == secret.length)
      return secret;
    byte[] result = new byte[reslen];
    System.arraycopy(secret, 0, result, 0, reslen);
    return result;
  }
  
  @Override
  public EcKeyData getData()
  {
    return data;
  }
}
