package app.text;

public abstract class AbstractCipherMode extends BaseCipher {
    public AbstractCipherMode(byte[] key, int keyOffset, int keyLength, int blockSize, int mode, int padding) {
        super(key, keyOffset, keyLength, blockSize, mode, padding);
    }

    public abstract void processBlock() throws Exception;

    @Override
    public void processEcb(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        while (len > 0) {
            for (int i = 0; i < this.blockSize; i++) {
                byte[] bArr = this.blockBuffer;
                bArr[i] = (byte) (bArr[i] ^ data[srcOff]);
                srcOff++;
            }
            processBlock();
            System.arraycopy(this.blockBuffer, 0, result, dstOff, this.blockSize);
            int i2 = this.blockSize;
            len -= i2;
            dstOff += i2;
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCbc(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        while (len > 0) {
            processBlock();
            int n = Math.min(len, this.blockSize);
            len -= n;
            for (int i = 0; i < n; i++) {
                result[dstOff] = (byte) (this.blockBuffer[i] ^ data[srcOff]);
                dstOff++;
                srcOff++;
            }
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCbc8(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        byte[] old = new byte[this.blockSize];
        while (len > 0) {
            System.arraycopy(this.blockBuffer, 0, old, 0, this.blockSize);
            processBlock();
            result[dstOff] = (byte) (this.blockBuffer[0] ^ data[srcOff]);
            len--;
            byte[] bArr = this.blockBuffer;
            int i = this.blockSize;
            bArr[i - 1] = bArr[0];
            System.arraycopy(old, 1, bArr, 0, i - 1);
            dstOff++;
            srcOff++;
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCfb(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        while (len > 0) {
            processBlock();
            int n = Math.min(len, this.blockSize);
            len -= n;
            for (int i = 0; i < n; i++) {
                byte[] bArr = this.blockBuffer;
                byte b = (byte) (bArr[i] ^ data[srcOff]);
                result[dstOff] = b;
                bArr[i] = b;
                dstOff++;
                srcOff++;
            }
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCfb8(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        byte[] old = new byte[this.blockSize];
        while (len > 0) {
            System.arraycopy(this.blockBuffer, 0, old, 0, this.blockSize);
            processBlock();
            byte[] bArr = this.blockBuffer;
            byte b = (byte) (bArr[0] ^ data[srcOff]);
            bArr[this.blockSize - 1] = b;
            result[dstOff] = b;
            len--;
            System.arraycopy(old, 1, this.blockBuffer, 0, this.blockSize - 1);
            dstOff++;
            srcOff++;
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processOfb(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        while (len > 0) {
            System.arraycopy(data, srcOff, blockBuffer, 0, blockSize);
            srcOff += blockSize;
            processBlock();
            System.arraycopy(blockBuffer, 0, result, dstOff, blockSize);
            dstOff += blockSize;
            len -= blockSize;
        }
    }

    @Override
    public void processCtr(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        while (len > 0) {
            if (this.counter == 0) {
                System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
                processBlock();
            }
            int n = this.counter;
            int i = this.blockSize;
            int n2 = i - n;
            if (n2 > len) {
                this.counter = n + len;
                n2 = len;
            } else {
                incrementCounter(this.iv);
                this.counter = 0;
            }
            len -= n2;
            for (int n3 = n + n2; n < n3; n++) {
                result[dstOff] = (byte) (this.blockBuffer[n] ^ data[srcOff]);
                dstOff++;
                srcOff++;
            }
        }
    }

    @Override
    public void processPassThrough(byte[] data, int srcOff, int len, byte[] result, int dstOff) throws Exception {
        byte[] bArr = this.blockBuffer;
        if (bArr == null || bArr.length != len) {
            this.blockBuffer = new byte[len];
        }
        System.arraycopy(data, srcOff, this.blockBuffer, 0, len);
        processBlock();
        System.arraycopy(this.blockBuffer, 0, result, dstOff, len);
    }

    @Override
    public byte[] doFinal(byte[] input, int inputOffset, int inputLength) throws Exception {
        int padByte;
        int padByte2;
        if (inputOffset + inputLength <= input.length) {
            byte[] data = input;
            int len = inputLength;
            if (this.passThrough) {
                byte[] result = new byte[len];
                processPassThrough(data, inputOffset, len, result, 0);
                return result;
            }
            int i = this.mode;
            if (i == 5) {
                byte[] result2 = new byte[(pendingLength + inputLength)];
                int dataProcessed = processBuffered(data, inputOffset, inputLength, result2, 0);
                int n = pendingLength;
                int i2 = this.blockSize;
                if (n <= i2) {
                    throw new Exception(StringDecoder.xorString("", 129, 54, 118));
                }
                byte[] tailBlock = new byte[i2];
                processEcb(pendingBytes, 0, i2, tailBlock, 0);
                int x = pendingLength;
                byte[] bArr;
                // Zero the unused remainder of the pending buffer
                while (true) {
                    bArr = pendingBytes;
                    if (x >= bArr.length) {
                        break;
                    }
                    bArr[x] = 0;
                    x++;
                }
                byte[] lastBlock = new byte[this.blockSize];
                processEcb(bArr, this.blockSize, this.blockSize, lastBlock, 0);
                byte[] output = new byte[(pendingLength + dataProcessed)];
                System.arraycopy(result2, 0, output, 0, dataProcessed);
                System.arraycopy(lastBlock, 0, output, dataProcessed, this.blockSize);
                System.arraycopy(tailBlock, 0, output, dataProcessed + this.blockSize, pendingLength - this.blockSize);
                return output;
            }
            int bytesLeft = inputLength % this.blockSize;
            if (i == 3) {
                padByte2 = inputOffset;
                padByte = inputLength;
            } else if (bytesLeft <= 0 || this.padding != 1 || i == 4 || i == 6) {
                int i3 = this.padding;
                if (i3 == 1) {
                    padByte2 = inputOffset;
                    padByte = inputLength;
                } else {
                    int paddingLength = this.blockSize - bytesLeft;
                    if (paddingLength > 0) {
                        int newLength = inputLength + paddingLength;
                        byte[] newData = new byte[newLength];
                        System.arraycopy(data, inputOffset, newData, 0, inputLength);
                        byte padValue = 0;
                        if (i3 == 2 || i3 == 4 || i3 == 5) {
                            padValue = (byte) paddingLength;
                        }
                        byte[] randomBytes = null;
                        if (i3 == 5) {
                            if (BaseCertProcessor.flagC) {
                                randomBytes = BigIntUtil.randomBytes(this.blockSize);
                            } else {
                                throw new ErrorException(null, 702, StringDecoder.xorString("", 311, 23, 50));
                            }
                        }
                        // The last byte always holds the pad value; earlier bytes depend on the padding scheme
                        for (int i4 = inputLength; i4 < newLength; i4++) {
                            byte padValue2 = padValue;
                            if (i4 < newLength - 1) {
                                if (this.padding == 4) {
                                    padValue2 = 0;
                                }
                                if (this.padding == 5) {
                                    padValue2 = randomBytes[i4 % this.blockSize];
                                }
                            }
                            newData[i4] = padValue2;
                        }
                        padByte2 = 0;
                        data = newData;
                        padByte = newLength;
                    } else {
                        padByte2 = inputOffset;
                        padByte = inputLength;
                    }
                }
            } else {
                throw new Exception(StringDecoder.xorString("", 241, 70, 4));
            }
            byte[] result3 = new byte[padByte];
            processBlocks(data, padByte2, padByte, result3, 0);
            return result3;
        }
        throw new Exception(StringDecoder.xorString("", 183, 58, 75));
    }
}
