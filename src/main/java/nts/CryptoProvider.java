package nts;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class CryptoProvider {
  public static byte[] splitXor(byte[] data, byte[] salt, int length) throws CryptoException2 {
	  boolean debug = BaseCertProcessor.debug;
	  return !debug
	    ? performSplitXor(data, salt, length)
	    : runCipherReflectively(data, salt, length, 0);
  }

  // Derives bytes from each (possibly overlapping) half of the input and XORs the results.
  private static byte[] performSplitXor(byte[] data, byte[] salt, int outputLength) throws CryptoException2 {
	    int len = data.length;
	    int halfLen = (int)Math.ceil(len / 2.0);
	    byte[] firstHalf = new byte[halfLen];
	    byte[] secondHalf = new byte[halfLen];

	    System.arraycopy(data, 0, firstHalf, 0, halfLen);
	    System.arraycopy(data, len - halfLen, secondHalf, 0, halfLen);

	    byte[] firstHash = deriveKeyBytes(StringDecoder.xorString("", 20, 7, 98), firstHalf, salt, outputLength);
	    byte[] secondHash = deriveKeyBytes(StringDecoder.xorString("", 27, 8, 79), secondHalf, salt, outputLength);

	    byte[] output = new byte[firstHash.length];
	    for (int i = 0; i < output.length; ++i) {
	        output[i] = (byte) (firstHash[i] ^ secondHash[i]);
	    }
	    return output;
	}

  public static byte[] deriveKeyBytes(String algorithm, byte[] key, byte[] seed, int length) throws CryptoException2 {
    CipherEngine engine = new CipherEngine();
    engine.initKey(algorithm, key);
    byte[] buffer = new byte[length];
    int blockSize = CipherEngine.getOutputLength(engine.blockLength);
    byte[] tempBlock = new byte[seed.length + blockSize];
    System.arraycopy(seed, 0, tempBlock, blockSize, seed.length);
    byte[] result = buffer;
    int offset = 0;

    while (length > 0) {
        engine.reset();
        engine.update(seed, true);
        seed = engine.doFinal().clone();
        System.arraycopy(seed, 0, tempBlock, 0, seed.length);
        engine.reset();
        engine.update(tempBlock, true);
        byte[] chunk = engine.doFinal().clone();

        int chunkSize = Math.min(chunk.length, length);
        System.arraycopy(chunk, 0, result, offset, chunkSize);
        offset += chunkSize;
        length -= chunkSize;
    }

    return result;
  }

  public static byte[] runCipherReflectively(byte[] data, byte[] salt, int length, int mode) throws CryptoException2 {
    byte[] output = new byte[length];

    try {
      Class targetClass = Class.forName(StringDecoder.xorString("", 79, 55, 30));
      Object instance = targetClass.getConstructor(null).newInstance(null);
      Class holderClass = Class.forName(StringDecoder.xorString("", 134, 36, 41));
      Class[] paramTypes = new Class[]{Class.forName(StringDecoder.xorString("", 170, 50, 37))};
      Method processMethod = targetClass.getDeclaredMethod(StringDecoder.xorString("", 220, 19, 52), (Class[])paramTypes);
      Method cipherMethod = null;
      Object cipherTarget = new Object();
      Class byteMatrixClass = Array.newInstance(Byte.TYPE, 0, 0).getClass();
      Class byteArrayClass = Array.newInstance(Byte.TYPE, 0).getClass();
      if (mode == 0) {
        Object fieldValue = holderClass.getDeclaredField(StringDecoder.xorString("", 239, 6, 97)).get(null);
        cipherTarget = fieldValue;
        cipherMethod = Class.forName(StringDecoder.xorString("", 245, 57, 77)).getMethod(StringDecoder.xorString("", 302, 5, 86), byteArrayClass, String.class, byteMatrixClass);
      } else {
        Object holderValue = holderClass.getDeclaredField(StringDecoder.xorString("", 307, 6, 79)).get(null);
        Class[] enumParamTypes = new Class[]{Class.forName(StringDecoder.xorString("", 313, 43, 36))};
        Object[] enumConstants = enumParamTypes[0].getEnumConstants();
        Class selectorClass = Class.forName(StringDecoder.xorString("", 356, 64, 95));
        Method selectMethod = selectorClass.getMethod(StringDecoder.xorString("", 420, 7, 78), enumParamTypes);
        cipherMethod = selectorClass.getMethod(StringDecoder.xorString("", 427, 5, 39), byteArrayClass, String.class, byteMatrixClass);
        if (mode == 1) {
          cipherTarget = selectMethod.invoke(holderValue, enumConstants[0]);
        } else if (mode == 2) {
          cipherTarget = selectMethod.invoke(holderValue, enumConstants[1]);
        }
      }

      Object intermediate = processMethod.invoke(instance, cipherMethod.invoke(cipherTarget, data, "", new byte[][]{salt}));
      Class resultClass = Class.forName(StringDecoder.xorString("", 432, 37, 126));
      Method readMethod = resultClass.getMethod(StringDecoder.xorString("", 469, 13, 54), byteArrayClass);
      readMethod.invoke(intermediate, output);
      return output;
    } catch (Exception e) {
      throw new CryptoException2(e.getMessage());
    }

  }
}
