package app.text;

public class BitBuffer {
    public byte[] buffer = new byte[32876 + 192];
    public int limit = (32876 + 192) - 20;
    public int bitCount;
    public int bitAccumulator;
    public int readPos;
    public int writePos;

    public void grow() {
        byte[] newBuffer = new byte[this.buffer.length * 2];
        System.arraycopy(this.buffer, 0, newBuffer, 0, this.buffer.length);
        this.buffer = newBuffer;
        this.limit = this.buffer.length - 20;
    }

    // Collects bits and stores each full 16-bit word as two little-endian bytes.
    public void writeBits(int val, int n) {
        this.bitAccumulator |= val << this.bitCount;
        this.bitCount += n;
        if (this.bitCount >= 16) {
            if (this.writePos > this.limit) {
                grow();
            }
            byte[] bArr = this.buffer;
            int i = this.writePos;
            this.writePos = i + 1;
            bArr[i] = (byte) this.bitAccumulator;
            this.writePos = this.writePos + 1;
            bArr[i + 1] = (byte) (this.bitAccumulator >> 8);
            this.bitAccumulator >>>= 16;
            this.bitCount -= 16;
        }
    }

    public void flush() {
        if (this.writePos == this.buffer.length) {
            grow();
        }
        if (this.bitCount > 0) {
            byte[] bArr = this.buffer;
            int i = this.writePos;
            this.writePos = i + 1;
            bArr[i] = (byte) this.bitAccumulator;
        }
        if (this.bitCount > 8) {
            byte[] bArr2 = this.buffer;
            int i2 = this.writePos;
            this.writePos = i2 + 1;
            bArr2[i2] = (byte) (this.bitAccumulator >> 8);
        }
        this.bitCount = 0;
        this.bitAccumulator = 0;
    }

    public int read(byte[] out, int offset, int maxLen) {
        if (this.bitCount >= 8) {
            byte[] bArr = this.buffer;
            int i = this.writePos;
            this.writePos = i + 1;
            bArr[i] = (byte) this.bitAccumulator;
            this.bitAccumulator >>>= 8;
            this.bitCount -= 8;
        }
        int len = Math.min(maxLen, this.writePos - this.readPos);
        System.arraycopy(this.buffer, this.readPos, out, offset, len);
        this.readPos += len;
        if (this.readPos == this.writePos) {
            this.writePos = 0;
            this.readPos = 0;
        }
        return len;
    }

    public boolean isEmpty() {
        return this.writePos == 0;
    }
}
