package app.text;

public class BitReader {
   public int bitBuffer = 0;
   public int bitCount = 0;
   public byte[] buffer;
   public int limit = 0;
   public int readPos = 0;
   public void skipBits(int n) { bitBuffer >>= n; bitCount -= n; }
   public int available() { return limit - readPos + (bitCount >> 3); }
   public int readBytes(byte[] buf, int off, int len) {
      int count = 0;
      while (bitCount > 0 && len > 0) {
         buf[off] = (byte) bitBuffer; bitBuffer >>= 8; bitCount -= 8; ++off; --len; ++count;
      }
      if (len == 0) return count;
      int av = limit - readPos;
      if (len > av) len = av;
      System.arraycopy(buffer, readPos, buf, off, len);
      readPos += len; count += len;
      if (((readPos - limit) & 1) != 0) {
         bitBuffer = buffer[readPos++] & 255; bitCount = 8;
      }
      return count;
   }
   public int peekBits(int n) {
      if (bitCount < n) {
         int tmp = bitCount;
         if (readPos == limit) return -1;
         // Near the end only one byte is left to load, otherwise load two at once
         if (readPos == limit - 1) {
            tmp += 8;
            if (tmp < n) return -1;
            bitBuffer |= (buffer[readPos++] & 255) << bitCount; bitCount = tmp;
         } else {
            bitBuffer |= ((buffer[readPos++] & 255) | ((buffer[readPos++] & 255) << 8)) << bitCount;
            bitCount = tmp + 16;
         }
      }
      return bitBuffer & ((1 << n) - 1);
   }
   public int readBits(int n) {
      int bits = peekBits(n);
      if (bits != -1) {
         bitBuffer >>= n; bitCount -= n;
      }
      return bits;
   }
   public int readBitsStrict(int n) throws ErrorException {
      int bits = peekBits(n);
      if (bits != -1) {
         bitBuffer >>= n; bitCount -= n;
      }
      return bits;
   }
}
