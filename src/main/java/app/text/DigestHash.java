package app.text;

import java.security.MessageDigest;

public class DigestHash extends StreamState {
  public String algorithmName;
  public String algorithmProvider = "";

  public MessageDigest digest = null;

  public DigestHash(String algorithmName, String algorithmProvider) throws CryptoException2 {
    if (!Strings.isNullOrEmpty(algorithmProvider)) {
      this.algorithmProvider = algorithmProvider;
    }

    this.keysize = BigIntUtil.parse(algorithmName);

    this.algorithmName = algorithmName.toUpperCase();

    initialize();
  }

  public DigestHash() {

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    DigestHash cloned = new DigestHash();

    cloned.algorithmName = this.algorithmName;
    cloned.algorithmProvider = this.algorithmProvider;

    // key size calculations
    cloned.keysize = BigIntUtil.parse(cloned.algorithmName);

    cloned.digest = (MessageDigest) digest.clone();

    return cloned;
  }

  @Override
  public void update(byte[] inputBuffer, int inputOffset, int inputLen) throws CryptoException2 {
    try {
      digest.update(inputBuffer, inputOffset, inputLen);
    } catch (Exception e) {
      throw new CryptoException2(e.getMessage());
    }
  }

  @Override
  public void initialize() throws CryptoException2 {
    try {
      if (algorithmProvider.length() == 0) {
        digest = MessageDigest.getInstance(algorithmName);
      } else {
        digest = MessageDigest.getInstance(algorithmName, algorithmProvider);
      }
    } catch (Exception e) {
      throw new CryptoException2(e.getMessage());
    }
  }

  @Override
  public byte[] finish() throws CryptoException2 {
    return digest.digest();
  }

}
