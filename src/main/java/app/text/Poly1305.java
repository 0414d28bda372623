package app.text;

public class Poly1305 {
   public int[] pad = new int[4];
   public int[] r = new int[4];
   public int[] accumulator = new int[5];
   public int bufferLength = 0;
   public byte[] buffer = new byte[16];
   public byte[] key = new byte[0];

   public Poly1305() {
      this.reset();
   }

   public void reset() {
      this.bufferLength = 0;

      for(int i = 0; i < 16; ++i) {
         this.buffer[i] = 0;
      }

      for(int i = 0; i < 4; ++i) {
         this.r[i] = 0;
         this.pad[i] = 0;
      }

      for(int i = 0; i < 5; ++i) {
         this.accumulator[i] = 0;
      }

      this.key = new byte[0];
   }

   public void update(byte[] data, int offset, int length) {
      if (length == 0) {
         return;
      }
      int buffered = this.bufferLength;
      if (buffered > 0) {
         int missing = 16 - buffered;
         if (length < missing) {
            System.arraycopy(data, offset, this.buffer, buffered, length);
            this.bufferLength += length;
            return;
         }
         System.arraycopy(data, offset, this.buffer, buffered, missing);
         processBlocks(this.buffer, 16, 0, 1, this);
         length -= missing;
         offset += missing;
      }

      int remainder = length % 16;
      int fullLength = length - remainder;
      if (fullLength >= 16) {
         processBlocks(data, fullLength, offset, 1, this);
         offset += fullLength;
      }

      if (remainder > 0) {
         System.arraycopy(data, offset, this.buffer, 0, remainder);
      }

      this.bufferLength = remainder;
   }

   // Absorbs each full 16-byte block into the accumulator and multiplies it by r.
   public final void processBlocks(byte[] data, int length, int offset, int hibit, Poly1305 state) {
      int[] rWords = state.r;
      int limb1 = rWords[1];
      int s1 = limb1 + (limb1 >>> 2);
      int limb2 = rWords[2];
      int s2 = limb2 + (limb2 >>> 2);
      int limb3 = rWords[3];
      int s3 = limb3 + (limb3 >>> 2);

      for (; length >= 16; length -= 16) {
         int word0 = data[offset] & 0xff | data[offset + 1] << 8 & 0xff00 | data[offset + 2] << 16 & 0xff0000 | data[offset + 3] << 24 & ~0xffffff;
         int[] a = state.accumulator;
         long sum0 = (a[0] & 0xffffffffL) + (word0 & 0xffffffffL);
         int h0 = (int)sum0;
         a[0] = h0;
         int word1 = data[offset + 4] & 0xff | data[offset + 5] << 8 & 0xff00 | data[offset + 6] << 16 & 0xff0000 | data[offset + 7] << 24 & ~0xffffff;
         long sum1 = (a[1] & 0xffffffffL) + (sum0 >>> 32) + (word1 & 0xffffffffL);
         int h1 = (int)sum1;
         a[1] = h1;
         int word2 = data[offset + 8] & 0xff | data[offset + 9] << 8 & 0xff00 | data[offset + 10] << 16 & 0xff0000 | data[offset + 11] << 24 & ~0xffffff;
         long sum2 = (a[2] & 0xffffffffL) + (sum1 >>> 32) + (word2 & 0xffffffffL);
         int h2 = (int)sum2;
         a[2] = h2;
         int word3 = data[offset + 12] & 0xff | data[offset + 13] << 8 & 0xff00 | data[offset + 14] << 16 & 0xff0000 | data[offset + 15] << 24 & ~0xffffff;
         offset += 16;
         long sum3 = (a[3] & 0xffffffffL) + (sum2 >>> 32) + (word3 & 0xffffffffL);
         int h3 = (int)sum3;
         a[3] = h3;
         int h4 = a[4] += (int)(sum3 >>> 32) + hibit;

         int[] rLimbs = state.r;
         int r0 = rLimbs[0];
         long wideS3 = s3;
         long wideS2 = s2;
         long wideS1 = s1;
         long d0 = (h0 & 0xffffffffL) * r0 + (h1 & 0xffffffffL) * wideS3 + (h2 & 0xffffffffL) * wideS2
               + (h3 & 0xffffffffL) * wideS1;
         int r1 = rLimbs[1];
         int r2 = rLimbs[2];
         long d3 = rLimbs[3] * (h0 & 0xffffffffL) + (h1 & 0xffffffffL) * r2 + (h2 & 0xffffffffL) * r1
               + (h3 & 0xffffffffL) * r0 + h4 * wideS3;
         int h4r0 = a[4] = h4 * r0;
         int t0 = a[0] = (int)d0;
         long d1 = (h0 & 0xffffffffL) * r1 + r0 * (h1 & 0xffffffffL) + (h2 & 0xffffffffL) * wideS3
               + (h3 & 0xffffffffL) * wideS2 + h4 * wideS1 + (d0 >>> 32);
         int t1 = a[1] = (int)d1;
         long d2 = r2 * (h0 & 0xffffffffL) + r1 * (h1 & 0xffffffffL) + r0 * (h2 & 0xffffffffL)
               + (h3 & 0xffffffffL) * wideS3 + h4 * wideS2 + (d1 >>> 32);
         int t2 = a[2] = (int)d2;
         long d3Carry = d3 + (d2 >>> 32);
         int t3 = a[3] = (int)d3Carry;
         int top = h4r0 + (int)(d3Carry >>> 32);
         a[4] = top;

         int c = (top >>> 2) + (top & ~3);
         int low = a[4] = top & 3;
         int v0 = t0 + c;
         a[0] = v0;
         int c0 = (v0 ^ ((c ^ (v0 - c)) | (v0 ^ c))) >>> 31;
         int v1 = t1 + c0;
         a[1] = v1;
         int c1 = (((c0 ^ (v1 - c0)) | (v1 ^ c0)) ^ v1) >>> 31;
         int v2 = t2 + c1;
         a[2] = v2;
         int c2 = (((c1 ^ (v2 - c1)) | (v2 ^ c1)) ^ v2) >>> 31;
         int v3 = t3 + c2;
         a[3] = v3;
         a[4] = low + ((((c2 ^ (v3 - c2)) | (v3 ^ c2)) ^ v3) >>> 31);
      }

   }

   public final void bytesToInts(byte[] source, int offset, int length, int[] destination) {
      int destIdx = 0;
      int sourceIdx = offset;
      int sourceEnd = offset + length;

      while(sourceIdx < sourceEnd) {
         int b0 = source[sourceIdx++] & 255;
         int b1 = source[sourceIdx++] & 255;
         int b2 = source[sourceIdx++] & 255;
         int b3 = source[sourceIdx++] & 255;
         int word = b0 | b1 << 8 | b2 << 16 | b3 << 24;
         destination[destIdx++] = word;
      }

   }
}
