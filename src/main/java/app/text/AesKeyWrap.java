package app.text;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesKeyWrap {
  public static final byte[] DEFAULT_IV = {(byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6,
      (byte) 0xA6, (byte) 0xA6, (byte) 0xA6};

  public static void putLong(long val, byte[] buffer, int offset) {
    for (int i = 7; i >= 0; --i) {
      buffer[offset + i] = (byte) (val & 0xff);
      val >>>= 8;
    }
  }

  public byte[] unwrap(byte[] kek, byte[] ciphertext, int offset, int length) throws Exception {
    if (BaseCertProcessor.debug)
      return process(kek, null, ciphertext, offset, length, false);
    byte[] iv = DEFAULT_IV;
    if (length < 16 || (length % 8 != 0) || iv.length != 8) {
      throw new CryptoException2(BouncyAlgorithmIdentifier.xorString("", 15, 15, 6));
    }
    CipherConfig ciphers = new AesCipherConfig();
    ciphers.mode = 1;
    ciphers.padding = 2;
    ciphers.setKey(kek);

    CipherInstance ciph = ciphers.finish();

    int n = length / 8 - 1;
    byte[] r = new byte[length - 8];
    byte[] a = new byte[8];
    byte[] buffer = new byte[16];

    System.arraycopy(ciphertext, offset, a, 0, 8);
    System.arraycopy(ciphertext, offset + 8, r, 0, length - 8);
    for (int j = 5; j >= 0; --j) {
      for (int i = n; 0 < i; --i) {
        long val = n * j + i;
        putLong(val, buffer, 0);
        for (int k = 0; k < 8; ++k) {
          buffer[k] ^= a[k];
        }
        System.arraycopy(r, (i - 1) * 8, buffer, 8, 8);

        ciph.processBlock(buffer, 0, 16, buffer, 0);
        System.arraycopy(buffer, 0, a, 0, 8);
        System.arraycopy(buffer, 8, r, (i - 1) * 8, 8);
      }
    }

    for (int i = 0; i < 8; ++i) {
      if (iv[i] != a[i]) {
        throw new CryptoException2(BouncyAlgorithmIdentifier.xorString("", 30, 23, 58));
      }
    }
    return r;
  }

  public Cipher cipher;

  public final byte[] process(byte[] kek, byte[] prefix, byte[] data, int offset, int length,
                               boolean encrypt) throws CryptoException2 {
    // only the default IV is accepted here
    if (prefix != null && prefix.length != 0 &&
        !Arrays.equals(DEFAULT_IV, prefix)) {
      throw new ErrorException(0, BouncyAlgorithmIdentifier
              .xorString("", 53, 35, 9));
    }

    try {

      if (cipher == null) {
        cipher = Cipher.getInstance(BouncyAlgorithmIdentifier.xorString("", 88, 5, 70),
            BouncyAlgorithmIdentifier.xorString("", 93, 6, 78));
        }

      SecretKeySpec kekSpec = new SecretKeySpec(kek,
              BouncyAlgorithmIdentifier.xorString("", 99,
                  3, 30));
      if (encrypt) {
        Key keyToWrap = new SecretKeySpec(data, offset, length,
                BouncyAlgorithmIdentifier.xorString("", 102, 3, 28));
        cipher.init(Cipher.WRAP_MODE, kekSpec);
        return cipher.wrap(keyToWrap);
        } else {
          if (offset != 0 || data.length != length) {
          byte[] tmp = new byte[length];
          System.arraycopy(data, offset, tmp, 0, length);
          data = tmp;
        }

        cipher.init(Cipher.UNWRAP_MODE, kekSpec);
        Key key = cipher.unwrap(data,
                BouncyAlgorithmIdentifier.xorString("", 105, 3, 119),
            Cipher.SECRET_KEY);
        return key.getEncoded();
      }
    } catch (Exception e) {
      throw new CryptoException2(e.getMessage());
    }
  }

  public byte[] wrap(byte[] kek, byte[] input, int offset, int length) throws Exception {
    if (BaseCertProcessor.debug) {
      return process(kek, null, input, offset, length, true);
    }
    byte[] iv = DEFAULT_IV;

    if (length < 16 || (length % 8 != 0) || iv.length != 8) {
      throw new CryptoException2(BouncyAlgorithmIdentifier.xorString("", 0, 15, 4));
      }

    CipherConfig ciphers = new AesCipherConfig();
    ciphers.mode = 1;
    ciphers.padding = 2;
    ciphers.setKey(kek);
    CipherInstance ciph = ciphers.computeResult();

    int n = length / 8;
    byte[] r = new byte[length + 8];
    byte[] buffer = new byte[16];

    System.arraycopy(iv, 0, r, 0, 8);
    System.arraycopy(input, offset, r, 8, length);

    for (int j = 0; j <= 5; ++j) {
      for (int i = 1; i <= n; ++i) {
        System.arraycopy(r, 0, buffer, 0, 8);
        System.arraycopy(r, i * 8, buffer, 8, 8);

        ciph.processBlock(buffer, 0, 16, buffer, 0);

        long val = n * j + i;
        putLong(val, r, 0);

        for (int k = 0; k < 8; ++k) {
          r[k] ^= buffer[k];
        }

        System.arraycopy(buffer, 8, r, i * 8, 8);
      }
    }
    return r;
  }

}
