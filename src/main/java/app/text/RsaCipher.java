package app.text;

import java.math.BigInteger;

public class RsaCipher implements EncryptingCipher {

  public EncodingTable engine = new EncodingTable();
  public RsaKeyData params = new RsaKeyData();

  @Override
  public void load(RsaKeyData params) throws CryptoException2 {
    EncodingTable engine = new EncodingTable();
    this.engine = engine;
    if (params.modulus == null) {
      throw new CryptoException2(StringDecoder.xorString("", 667, 31, 61));
    }
    BigInteger modulus = new BigInteger(1, params.modulus);
    if (modulus.equals(BigInteger.ZERO)) {
      throw new CryptoException2(StringDecoder.xorString("", 698, 46, 43));
    }
    if (params.exponent == null && params.publicExponent == null) {
      throw new CryptoException2(StringDecoder.xorString("", 744, 67, 127));
    }
    BigInteger exponent = null;
    if (params.exponent != null) {
      exponent = new BigInteger(1, params.exponent);
      if (exponent.equals(BigInteger.ZERO)) {
        throw new CryptoException2(StringDecoder.xorString("", 811, 47, 120));
      }
    }
    BigInteger publicExponent = null;
    if (params.publicExponent != null) {
      publicExponent = new BigInteger(1, params.publicExponent);
      if (publicExponent.equals(BigInteger.ZERO)) {
        throw new CryptoException2(StringDecoder.xorString("", 858, 39, 26));
      }
    }
    engine.bitLength = modulus.bitLength();
    engine.modulus = modulus;
    engine.exponent = exponent;
    engine.publicExponent = publicExponent;
    if (params.primeP != null && params.primeP.length > 0) {
      engine.primeP = new BigInteger(1, params.primeP);
    }
    if (params.primeQ != null && params.primeQ.length > 0) {
      engine.primeQ = new BigInteger(1, params.primeQ);
    }
    // Missing CRT values are derived from the exponent and the primes
    if (params.primeExponentP != null && params.primeExponentP.length > 0) {
      engine.primeExponentP = new BigInteger(1, params.primeExponentP);
    }
    else if ((engine.publicExponent != null) && (engine.primeP != null)) {
      engine.primeExponentP = engine.publicExponent.mod(engine.primeP.subtract(BigInteger.ONE));
    }
    if (params.primeExponentQ != null && params.primeExponentQ.length > 0) {
      engine.primeExponentQ = new BigInteger(1, params.primeExponentQ);
    }
    else if ((engine.publicExponent != null) && (engine.primeQ != null)) {
      engine.primeExponentQ = engine.publicExponent.mod(engine.primeQ.subtract(BigInteger.ONE));
    }
    if (params.crtCoefficient != null && params.crtCoefficient.length > 0) {
      engine.crtCoefficient = new BigInteger(1, params.crtCoefficient);
    } else if ((engine.primeP != null) && (engine.primeQ != null)) {
      engine.crtCoefficient = engine.primeQ.modInverse(engine.primeP);
    }
    this.params = params;
  }

  @Override
  public RsaKeyData getParams() {
    return params;
  }
}
