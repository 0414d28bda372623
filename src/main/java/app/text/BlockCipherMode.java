package app.text;

public abstract class BlockCipherMode extends BaseCipher {
    public BlockCipherMode(byte[] key, int keyOffset, int keyLength, int mode, int padding, int blockSize) {
        super(key, keyOffset, keyLength, mode, padding, blockSize);
    }

    public abstract void fillKeystream() throws Exception;

    @Override
    public void processPassThrough(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        byte[] buffer = this.blockBuffer;
        if (buffer == null || buffer.length != length) {
            this.blockBuffer = new byte[length];
        }
        System.arraycopy(input, inputOffset, this.blockBuffer, 0, length);
        fillKeystream();
        System.arraycopy(this.blockBuffer, 0, output, outputOffset, length);
    }

    @Override
    public void processEcb(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        while (length > 0) {
            System.arraycopy(input, inputOffset, this.blockBuffer, 0, this.blockSize);
            fillKeystream();
            for (int j = 0; j < this.blockSize; j++) {
                byte[] buffer = this.blockBuffer;
                buffer[j] = (byte) (buffer[j] ^ this.iv[j]);
                this.iv[j] = input[inputOffset];
                inputOffset++;
            }
            System.arraycopy(this.blockBuffer, 0, output, outputOffset, this.blockSize);
            outputOffset += this.blockSize;
            length -= this.blockSize;
        }
    }

    @Override
    public void processCtr(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        while (length > 0) {
            System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
            fillKeystream();
            int min = Math.min(length, this.blockSize);
            for (int j = 0; j < min; j++) {
                output[outputOffset] = (byte) (input[inputOffset] ^ this.blockBuffer[j]);
                outputOffset++;
                inputOffset++;
            }
            length -= min;
            incrementCounter(this.iv);
        }
    }

    @Override
    public void processCfb(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        while (length > 0) {
            fillKeystream();
            int min = Math.min(length, this.blockSize);
            for (int j = 0; j < min; j++) {
                byte[] buffer = this.blockBuffer;
                byte keyByte = buffer[j];
                byte inputByte = input[inputOffset];
                inputOffset++;
                buffer[j] = inputByte;
                output[outputOffset] = (byte) (keyByte ^ inputByte);
                length--;
                outputOffset++;
            }
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCbc(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        while (length > 0) {
            fillKeystream();
            int min = Math.min(length, this.blockSize);
            for (int j = 0; j < min; j++) {
                output[outputOffset] = (byte) (this.blockBuffer[j] ^ input[inputOffset]);
                length--;
                inputOffset++;
                outputOffset++;
            }
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCfb8(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        byte[] previous = new byte[this.blockSize];
        while (length > 0) {
            System.arraycopy(this.blockBuffer, 0, previous, 0, this.blockSize);
            fillKeystream();
            byte[] buffer = this.blockBuffer;
            byte keyByte = buffer[0];
            byte inputByte = input[inputOffset];
            int last = this.blockSize - 1;
            inputOffset++;
            buffer[last] = inputByte;
            output[outputOffset] = (byte) (keyByte ^ inputByte);
            length--;
            System.arraycopy(previous, 1, buffer, 0, last);
            outputOffset++;
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processCbc8(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        System.arraycopy(this.iv, 0, this.blockBuffer, 0, this.blockSize);
        byte[] previous = new byte[this.blockSize];
        while (length > 0) {
            System.arraycopy(this.blockBuffer, 0, previous, 0, this.blockSize);
            fillKeystream();
            byte[] buffer = this.blockBuffer;
            output[outputOffset] = (byte) (input[inputOffset] ^ buffer[0]);
            length--;
            int last = this.blockSize - 1;
            buffer[last] = buffer[0];
            System.arraycopy(previous, 1, buffer, 0, last);
            outputOffset++;
            inputOffset++;
        }
        System.arraycopy(this.blockBuffer, 0, this.iv, 0, this.blockSize);
    }

    @Override
    public void processOfb(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws Exception {
        while (length > 0) {
            System.arraycopy(input, inputOffset, this.blockBuffer, 0, this.blockSize);
            inputOffset += this.blockSize;
            fillKeystream();
            System.arraycopy(this.blockBuffer, 0, output, outputOffset, this.blockSize);
            outputOffset += this.blockSize;
            length -= this.blockSize;
        }
    }

    @Override
    public byte[] doFinal(byte[] input, int offset, int length) throws Exception {
        if (offset + length > input.length) {
            throw new Exception(EncodedStrings.decode("", 390, 58, 126));
        } else if (this.passThrough) {
            byte[] result = new byte[length];
            processPassThrough(input, offset, length, result, 0);
            return result;
        } else if (this.mode == 5) {
            // the pending last two blocks are processed separately
            byte[] buffered = new byte[(this.pendingLength + length)];
            int bufferedLength = processBuffered(input, offset, length, buffered, 0);
            int pendingLen = this.pendingLength;
            int blockLen = this.blockSize;
            if (pendingLen <= blockLen) {
                throw new Exception(EncodedStrings.decode("", 334, 56, 80));
            }
            byte[] savedIv = new byte[blockLen];
            System.arraycopy(this.iv, 0, savedIv, 0, this.blockSize);
            System.arraycopy(this.pendingBytes, this.blockSize, this.iv, 0, this.pendingLength - this.blockSize);
            for (int j = this.pendingLength - this.blockSize; j < this.blockSize; j++) {
                this.iv[j] = 0;
            }
            byte[] firstBlock = new byte[this.blockSize];
            processEcb(this.pendingBytes, 0, this.blockSize, firstBlock, 0);
            System.arraycopy(savedIv, 0, this.iv, 0, this.blockSize);
            byte[] secondInput = new byte[this.blockSize];
            System.arraycopy(this.pendingBytes, this.blockSize, secondInput, 0, this.pendingLength - this.blockSize);
            int pending = this.pendingLength;
            int size = this.blockSize;
            System.arraycopy(firstBlock, pending - size, secondInput, pending - size, (size * 2) - pending);
            int secondSize = this.blockSize;
            byte[] secondBlock = new byte[secondSize];
            processEcb(secondInput, 0, secondSize, secondBlock, 0);
            byte[] result = new byte[(this.pendingLength + bufferedLength)];
            System.arraycopy(buffered, 0, result, 0, bufferedLength);
            System.arraycopy(secondBlock, 0, result, bufferedLength, secondSize);
            System.arraycopy(firstBlock, 0, result, bufferedLength + secondSize, this.pendingLength - this.blockSize);
            return result;
        } else {
            int currentMode = this.mode;
            if (currentMode == 3 || ((currentMode == 4 && this.padding == 1) || ((currentMode == 6 && this.padding == 1) || length % this.blockSize == 0))) {
                byte[] decrypted = new byte[length];
                processBlocks(input, offset, length, decrypted, 0);
                if (this.mode != 3) {
                    int paddingScheme = this.padding;
                    int padLength;
                    if (paddingScheme == 2 || paddingScheme == 4 || paddingScheme == 5) {
                        padLength = decrypted[length - 1];
                    } else if (paddingScheme == 3) {
                        // count trailing zero bytes
                        padLength = 0;
                        while (length > padLength && decrypted[length - padLength - 1] == 0) {
                            padLength++;
                        }
                    } else {
                        padLength = 0;
                    }
                    if (padLength < 0 || padLength > length) {
                        throw new PaddingException(EncodedStrings.decode("", 492, 69, 114));
                    }
                    if (padLength > 0) {
                        byte[] trimmed = new byte[(length - padLength)];
                        System.arraycopy(decrypted, 0, trimmed, 0, trimmed.length);
                        return trimmed;
                    }
                }
                return decrypted;
            }
            throw new Exception(EncodedStrings.decode("", 448, 44, 7));
        }
    }
}
