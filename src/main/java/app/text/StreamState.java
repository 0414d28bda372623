package app.text;

public abstract class StreamState implements CipherInstance {
   public int offset = 0;
   public byte[] state = new byte[0];
   static {
      StringDecoder.xorString("", 0, 3, 117);
      StringDecoder.xorString("", 3, 4, 87);
      StringDecoder.xorString("", 7, 6, 98);
      StringDecoder.xorString("", 13, 6, 40);
      StringDecoder.xorString("", 19, 6, 39);
      StringDecoder.xorString("", 25, 6, 120);
   }
   @Override
   public boolean isReady() { return true; }
   @Override
   public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws CryptoException2 {
      update(in, inOff, len);
      if (out != null) System.arraycopy(in, inOff, out, outOff, len);
      return len;
   }
   public abstract void initialize() throws CryptoException2;
   public abstract void update(byte[] buf, int offset, int len) throws CryptoException2;
   public abstract byte[] finish() throws CryptoException2;
   public byte[] doFinal(byte[] key) throws CryptoException2 {
      int len = key.length;
      initialize(); update(key, 0, len);
      state = finish();
      return (byte[]) state.clone();
   }
   @Override
   public byte[] process(byte[] in, int offset, int len) throws CryptoException2 {
      update(in, offset, len);
      byte[] result = finish();
      state = result;
      byte[] out = new byte[len];
      System.arraycopy(in, offset, out, 0, len);
      return out;
   }
}
