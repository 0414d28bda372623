package nts;

public class AesContext extends BaseCertProcessor {
    public int algorithm;
    public int blockSize;
    public int mode;
    public int flags2;
    public boolean headerWritten;
    public boolean eof;
    public int errorCode;
    public StateHolder headerBuffer = new StateHolder();
    public StateHolder inputBuffer = new StateHolder();
    public StateHolder outputBuffer2 = new StateHolder();
    public StateHolder dictionaryBuffer = new StateHolder();
    public ChunkBuffer stageB = new ChunkBuffer();
    public CipherHolder cipherEngine;
    public int count;                 // 0: idle, 1: reading header, 2: encrypting, 3: decrypting
    public long inputCount;
    public long outputCount;
    public int fixedBlockSize;
    public int altBlockSize;          // block size used when algorithm is 9
    public CodecState3 progressListener = null;

    public final byte[] process(boolean encrypt, byte[] input, int inputOff, int inputLen, boolean isLast) {
        int blkBytes = this.blockSize / 8;
        boolean isFinished = isFinalState();
        boolean isLastFromBase64 = getStatusText().length() > 0;
        outputBuffer2.reset();
        if ((count == 2 || count == 3) && count != (encrypt ? 2 : 3)) {
            count = 0;
        }
        if (!encrypt && count == 1) {
            count = 0;
        }
        int epb = error() / 8;
        if (algorithm == 9) {
            epb = altBlockSize;
        }
        int encryptBlockSize = computeBlockSize(error());
        if (count == 0 || count == 1) {
            if (headerWritten && !encrypt) {
                if (count == 0) {
                    headerBuffer.reset();
                    count = 1;
                }
                int i = inputOff;
                while (headerBuffer.buffer.size < encryptBlockSize && i < inputOff + inputLen) {
                    headerBuffer.appendByte(input[i]);
                    i++;
                }
                if (headerBuffer.buffer.size < encryptBlockSize) {
                    return BaseCertProcessor.EMPTY_BYTES;
                }
                inputLen = inputLen + inputOff - i;
                inputOff = i;
            }
            prepare(encrypt);
            dictionaryBuffer.reset();
            if (headerWritten && encrypt) {
                outputBuffer2.setBytesUpTo(inputBuffer.buffer.toByteArray(), inputBuffer.buffer.size);
            }
            count = encrypt ? 2 : 3;
        }
        if (inputLen > 0) {
            dictionaryBuffer.buffer.append(input, inputOff, inputLen + inputOff);
        }
        int proc;
        if (isLastFromBase64 && !encrypt && eof) {
            proc = ((dictionaryBuffer.buffer.size - blkBytes) / epb - 1) * epb;
        } else {
            proc = (!isFinished && (algorithm != 8 || flags2 != 2))
                ? (dictionaryBuffer.buffer.size / epb - 1) * epb
                : dictionaryBuffer.buffer.size;
        }
        if (proc > 0) {
            byte[] out;
            try {
                if (isLastFromBase64) {
                    if (encrypt) {
                        out = ((CipherEngine) this.cipherEngine.cipher).encryptPadded(dictionaryBuffer.buffer.toByteArray(), 0, proc, false);
                    } else {
                        out = ((CipherEngine) this.cipherEngine.cipher).decryptPadded(dictionaryBuffer.buffer.toByteArray(), 0, proc, false);
                    }
                } else {
                    if (encrypt) {
                        out = ((CipherEngine) this.cipherEngine.cipher).encryptRaw(dictionaryBuffer.buffer.toByteArray(), 0, proc, false);
                    } else {
                        out = ((CipherEngine) this.cipherEngine.cipher).decryptRaw(dictionaryBuffer.buffer.toByteArray(), 0, proc, false);
                    }
                }
            } catch (Exception e) {
                throw new ErrorException(null, 105, ErrorException.messageOf(e));
            }
            if (out.length > 0) {
                outputBuffer2.buffer.append(out, 0, out.length);
            }
            int rem = dictionaryBuffer.buffer.size;
            int take = proc > rem ? rem : proc;
            dictionaryBuffer.buffer.set(dictionaryBuffer.buffer.copyRange(take, rem));
        }
        if (isLast) {
            if (isLastFromBase64 && !encrypt) {
                if (eof) {
                    if (dictionaryBuffer.buffer.size < blkBytes) {
                        throw new ErrorException(null, 128, StringDecoder.xorString("", 1694, 17, 106));
                    }
                } else if (stageB.buffer.length() > 0) {
                    if (this.mode == 11 && isDelimited()) {
                        dictionaryBuffer.appendBytes(Strings.transform(8, stageB.buffer.toString().getBytes()));
                    } else {
                        dictionaryBuffer.appendString(stageB.buffer.toString());
                    }
                } else if (this.blockSize > 0) {
                    throw new ErrorException(null, 126, StringDecoder.xorString("", 1711, 26, 23));
                }
            }
            byte[] out;
            try {
                if (isLastFromBase64) {
                    if (encrypt) {
                        out = ((CipherEngine) this.cipherEngine.cipher).encryptPadded(dictionaryBuffer.buffer.toByteArray(), 0, dictionaryBuffer.buffer.size, true);
                    } else {
                        out = ((CipherEngine) this.cipherEngine.cipher).decryptPadded(dictionaryBuffer.buffer.toByteArray(), 0, dictionaryBuffer.buffer.size, true);
                    }
                } else {
                    if (encrypt) {
                        out = ((CipherEngine) this.cipherEngine.cipher).encryptRaw(dictionaryBuffer.buffer.toByteArray(), 0, dictionaryBuffer.buffer.size, true);
                    } else {
                        out = ((CipherEngine) this.cipherEngine.cipher).decryptRaw(dictionaryBuffer.buffer.toByteArray(), 0, dictionaryBuffer.buffer.size, true);
                    }
                }
            } catch (Exception e2) {
                int errorNo = ErrorException.errorCodeOf(e2);
                if (errorNo == 2001) {
                    throw new ErrorException(null, 128, StringDecoder.xorString("", 1737, 20, 57));
                }
                throw new ErrorException(null, errorNo, ErrorException.messageOf(e2));
            }
            if (isLastFromBase64 && encrypt) {
                stageB.clear();
                byte[] lastBlock = new byte[blkBytes];
                System.arraycopy(out, out.length - blkBytes, lastBlock, 0, lastBlock.length);
                if (this.mode == 11 && isDelimited()) {
                    StringDecoder.writeBlock(lastBlock, blkBytes, stageB);
                } else {
                    stageB.setBytes(lastBlock);
                }
                if (!eof) {
                    byte[] t = new byte[out.length - blkBytes];
                    System.arraycopy(out, 0, t, 0, out.length - blkBytes);
                    out = t;
                }
            }
            outputBuffer2.appendBytes(out);
            count = 0;
        }
        return outputBuffer2.buffer.toByteArray();
    }

    public int computeBlockSize(int keySize) {
        if (isComplete2()) return 12;
        if (mode == 11) return fixedBlockSize;
        if (mode == 12) {
            switch (errorCode) {
                case 0: return 8;
                case 1: return 24;
            }
        }
        return keySize / 8;
    }

    public void updateProgress(long bytesProcessed) {
        if (bytesProcessed <= 0) return;
        outputCount += bytesProcessed;
        int percent = -1;
        if (inputCount > 0) {
            percent = (int) ((outputCount * 100) / inputCount);
            if (percent > 100) percent = 100;
        }
        if (progressListener != null) {
            progressListener.onProgress(outputCount, percent);
        }
    }

    @Override
    public void report(int reportType, String msg) {
        if (progressListener != null) {
            progressListener.onReport(reportType, msg);
        }
    }
}
