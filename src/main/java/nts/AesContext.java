package nts;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AesContext extends BaseCertProcessor {

    public StateHolder hashBuffer = new StateHolder();
    public StateHolder stageBuffer = new StateHolder();
    public String kek = "";
    public StateHolder finalBuffer = new StateHolder();
    public StateHolder inputBuffer2 = new StateHolder();
    public StateHolder outputBuffer = new StateHolder();
    public ChunkBuffer inputFile = new ChunkBuffer();
    public ChunkBuffer outputFile = new ChunkBuffer();
    public ChunkBuffer tempFile = new ChunkBuffer();
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    public StateHolder hashBuffer2 = new StateHolder();
    public StateHolder stageBuffer2 = new StateHolder();
    public int state = 0;
    public ChunkBuffer inputName = new ChunkBuffer();
    public ChunkBuffer outputName = new ChunkBuffer();
    public ChunkBuffer extension = new ChunkBuffer();
    public ChunkBuffer comment = new ChunkBuffer();
    public StateHolder eafBuffer = new StateHolder();
    public Provider provider = null;
    public boolean busy = false;
    public boolean stopped = false;
    public ChunkBuffer prefix = new ChunkBuffer();
    public ChunkBuffer suffix = new ChunkBuffer();
    public int mode;
    public boolean armored;
    public boolean compressed;
    public boolean signed;
    public boolean verified;
    public boolean overwrite;
    public boolean quiet;
    public int algorithm;
    public int hashType;
    public int level;
    public int format;
    public int version;
    public long totalSize;
    public Settings settings;
    public int count;
    public long processed;
    public long startTime;
    public int blockSize;
    public int firstKey;
    public int keySize;
    public long lastUpdate;
    public int iterations;
    public int errorCode;
    public int progress;
    public int lineWidth;
    public int flags;

    // Streams through the open input/output when a stream or file name is set;
    // otherwise works on the in-memory buffers in chunks of 256 KiB.
    public final void process(boolean encrypt) {
        if (this.inputStream != null || this.inputFile.value.length() > 0 || this.inputBuffer2.data.size <= 0 || this.outputStream != null || this.outputFile.value.length() > 0) {
            byte[] data = new byte[262144];
            int length;
            openStreams();
            try {
                do {
                    length = this.inputStream.read(data);
                    if (length > 0) {
                        if (hasMode()) {
                            if (encrypt) {
                                byte[] plain = process(encrypt, data, 0, length, false);
                                byte[] ciphertext = Codec.encode(this.firstKey, plain, 0, plain.length);
                                this.outputStream.write(ciphertext, 0, ciphertext.length);
                            } else {
                                byte[] ciphertext = Codec.decode(this.firstKey, data, 0, length);
                                byte[] plain = process(encrypt, ciphertext, 0, ciphertext.length, false);
                                this.outputStream.write(plain);
                            }
                        } else {
                            this.outputStream.write(process(encrypt, data, 0, length, false));
                        }
                    }
                    updateProgress(length);
                } while (length > 0);
                if (!encrypt && this.count != 3 && this.mode != 6) {
                    throw new ErrorException(null, 112, Codec.decodeString("", 1779, 22, 64));
                }
                byte[] trailing = process(encrypt, BaseCertProcessor.EMPTY_BYTES, 0, 0, true);
                if (hasMode() && encrypt) {
                    byte[] encrypted = Codec.encode(this.firstKey, trailing, 0, trailing.length);
                    this.outputStream.write(encrypted, 0, encrypted.length);
                } else {
                    this.outputStream.write(trailing, 0, trailing.length);
                }
            } catch (IOException e) {
                throw new ErrorException(null, 104, Codec.decodeString("", 1801, 31, 87) + ErrorException.messageOf(e));
            } finally {
                closeStreams();
            }
            return;
        }
        this.outputBuffer.reset();
        byte[] buffer = this.inputBuffer2.data.toByteArray();
        int offset = 0;
        int chunk;
        do {
            chunk = buffer.length - offset > 262144 ? 262144 : buffer.length - offset;
            if (chunk > 0) {
                if (hasMode()) {
                    if (encrypt) {
                        byte[] plain = process(encrypt, buffer, offset, chunk, false);
                        byte[] ciphertext = Codec.encode(this.firstKey, plain, 0, plain.length);
                        if (ciphertext.length > 0) {
                            this.outputBuffer.data.write(ciphertext, 0, ciphertext.length);
                        }
                    } else {
                        byte[] ciphertext = Codec.decode(this.firstKey, buffer, offset, chunk);
                        byte[] plain = process(encrypt, ciphertext, 0, ciphertext.length, false);
                        this.outputBuffer.appendBytes(plain);
                    }
                } else {
                    this.outputBuffer.appendBytes(process(encrypt, buffer, offset, chunk, false));
                }
                offset += chunk;
            }
            updateProgress(chunk);
        } while (chunk > 0);
        if (!encrypt && this.count != 3 && this.mode != 6) {
            throw new ErrorException(null, 112, Codec.decodeString("", 1757, 22, 18));
        }
        if (hasMode() && encrypt) {
            byte[] trailing = process(encrypt, BaseCertProcessor.EMPTY_BYTES, 0, 0, true);
            this.outputBuffer.appendBytes(Codec.encode(this.firstKey, trailing, 0, trailing.length));
            return;
        }
        this.outputBuffer.appendBytes(process(encrypt, BaseCertProcessor.EMPTY_BYTES, 0, 0, true));
    }

    public int flags2;
    public boolean headerWritten;
    public boolean eof;
    public StateHolder headerBuffer = new StateHolder();
    public StateHolder inputBuffer = new StateHolder();
    public StateHolder outputBuffer2 = new StateHolder();
    public StateHolder dictionaryBuffer = new StateHolder();
    public ChunkBuffer stageB = new ChunkBuffer();
    public CipherHolder cipherEngine;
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

    public final boolean isComplete() {
        return this.algorithm == 9 && this.mode == 0;
    }

    // Resets the counter and maps an input code to its internal code.
    public final int mapCode(int i) {
        this.count = 0;
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 3;
            case 6:
                return 0;
            case 7:
                return 4;
            case 8:
                return 6;
            case 9:
                return 7;
            default:
                throw new ErrorException(null, 101, StringDecoder.xorString("", 1832, 19, 71));
        }
    }

    public String encoding = "";
    public int level3 = 0;
    public int position2;
    public long checksum;
    public int lengthLimit;
    public int position;

    public final ChunkBuffer validate() {
        ChunkBuffer builder = new ChunkBuffer();
        int i = this.mode;
        if (i == 7) {
            if (debug) {
                throw new ErrorException(0, StringDecoder.xorString("", 517, 44, 110));
            }
            if (this.level3 == 0) {
                if (error() > 2048) {
                    int i2 = this.flags2;
                    if (i2 == 0 || i2 == 3 || i2 == 4) {
                        throw new ErrorException(null, 119, StringDecoder.xorString("", 561, 20, 39));
                    }
                }
            } else {
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 581, 13, 29), new Object[]{Integer.valueOf(this.position)}));
                if (this.level3 == 1) {
                    builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 594, 17, 31), new Object[]{Integer.valueOf(this.lengthLimit)}));
                    return builder;
                }
            }
        } else {
            if (i == 12) {
                if (debug) {
                    throw new ErrorException(0, StringDecoder.xorString("", 611, 48, 36));
                }
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 659, 20, 91), new Object[]{Integer.valueOf(this.errorCode)}));
                int i3 = this.position2;
                // Only sizes 8, 12 and 20 are accepted
                if (i3 != 8 && i3 != 12 && i3 != 20) {
                    throw new ErrorException(null, 130, StringDecoder.xorString("", 679, 42, 13));
                }
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 721, 15, 99), new Object[]{Integer.valueOf(this.position2)}));
                return builder;
            }
            if (i == 11) {
                builder.appendBuffer(ChunkBuffer.format(StringDecoder.xorString("", 736, 26, 58), new Object[]{Long.valueOf(this.checksum)}));
            }
        }
        return builder;
    }

    public StateHolder se = new StateHolder();

    public StateHolder out = new StateHolder();

    public ChunkBuffer err = new ChunkBuffer();

    public int le;

    // Throws unless the lowercased content starts with the expected prefix and holds one of
    // the accepted markers, or equals one of the accepted values.
    public final void validate2() {
        StringBuffer sb = new StringBuffer();
        String s = err.content.toString();
        s = s != null ? s : "";
        sb.setLength(0);
        sb.append(s);

        s = sb.toString().toLowerCase(new Locale(""));
        s = s != null ? s : "";
        sb.setLength(0);
        sb.append(s);

        if (sb.indexOf(StringDecoder.xorString("", 1851, 4, 31)) != 0
                || sb.indexOf(StringDecoder.xorString("", 1855, 9, 123)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1864, 4, 11)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1868, 3, 60)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1871, 6, 60)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1877, 6, 95)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1883, 6, 10)) < 0
                        && sb.indexOf(StringDecoder.xorString("", 1889, 6, 116)) < 0) {
            String first = StringDecoder.xorString("", 1895, 4, 71);
            first = first != null ? first : "";

            if (!sb.toString().equals(first)) {
                String second = StringDecoder.xorString("", 1899, 3, 50);
                second = second != null ? second : "";

                if (!sb.toString().equals(second)) {
                    String accepted = StringDecoder.xorString("", 1902, 3, 64);
                    accepted = accepted != null ? accepted : "";

                    if (!sb.toString().equals(accepted)) {
                        throw new ErrorException(null, 101, StringDecoder.xorString("", 1905, 29, 124));
                    }
                }
            }
        }
    }

    public byte[] getData() {
        return out.buffer.toByteArray();
    }

    public void setData(byte[] b) {
        count = 0;
        se.setBytes(b);
    }

    public int getLength() {
        return le == 0 ? finished() : le;
    }

    public boolean closeInput = false;
    public boolean closeOutput = false;

    // Closes the owned streams; bytes written to an in-memory output are kept in outputBuffer first.
    public final void closeStreams() {
        try {
            if (closeInput && inputStream != null) {
                inputStream.close();
                inputStream = null;
            }

            if (closeOutput && outputStream != null) {
                if (outputStream instanceof ByteArrayOutputStream) {
                    byte[] buffer = ((ByteArrayOutputStream) outputStream).toByteArray();
                    outputBuffer.setBytes(buffer);
                }
                outputStream.close();
                outputStream = null;
            }

        } catch (IOException e) {
            throw new ErrorException(null, 304, StringDecoder.xorString("", 873, 19, 5));
        }
    }

  public int algorithm2;
  public StateHolder scratchBuffer = new StateHolder();
  public boolean dirty;
  public boolean inputKeepOpen;

  public final void openStreams() {
        // prepare for opening streams to files or buffers
        inputCount = 0;
        outputCount = inputCount;

        // refuse to write over an existing output file
        if (outputStream == null && outputFile.buffer.length() > 0 && StringDecoder.fileExists(outputFile.buffer.toString()))
          throw new ErrorException(null, 111, StringDecoder.xorString("", 762, 49, 87));

        // if no input or output stream specified then open a file or a buffer
        closeInput = closeOutput = false;
        if (inputStream == null) {
          closeInput = true;
          if (inputFile.buffer.length() > 0) {
            try {
              inputStream = new FileInputStream(inputFile.buffer.toString());
            } catch (FileNotFoundException e) {
              throw new ErrorException(null, 305, StringDecoder.xorString("", 811, 31, 31) + ErrorException.describe(e));
            }
            try {
              inputCount = StringDecoder.getFileLength(inputFile.buffer.toString());
            } catch (Exception e) {
              inputCount = -1;
            }
          } else {
            inputStream = new ByteArrayInputStream(inputBuffer2.buffer.text());
            try {
              inputCount = inputStream.available();
            } catch (Exception e) {
              inputCount = -1;
            }
          }
        } else {
          closeInput = inputKeepOpen;
          try {
            inputCount = inputStream.available();
          } catch (Exception e) {
            inputCount = -1;
          }
        }
        if (outputStream == null) {
          closeOutput = true;
          if (outputFile.buffer.length() > 0) try {
            outputStream = new FileOutputStream(outputFile.buffer.toString());
          } catch (FileNotFoundException e) {
            throw new ErrorException(null, 306, StringDecoder.xorString("", 842, 31, 30) + ErrorException.describe(e));
          } else
            outputStream = new ByteArrayOutputStream();
        } else
          closeOutput = dirty;
  }

  public final boolean isFinalState() {
        return mode == 6 || mode == 11 || mode == 12;
  }

  public final boolean isComplete2() {
        return algorithm == 6 && mode == 0;
  }

  public final void resetCount() {
        count = 0;
  }

  public boolean isDelimited() {
        return algorithm2 == 2;
  }

  // translates a code in 0..4 to its internal value, -1 for any other
  public final int mapCode2(int value) {
        resetCount();

        switch (value) {
          case 0:
            return 2;
          case 1:
            return 3;
          case 2:
            return 1;
          case 3:
            return 4;
          case 4:
            return 5;
          default:
            return -1;
        }
  }

  public final boolean hasMode() {
        return algorithm2 != 0;
  }

  public final int computeTextCode() {
        return CipherEngine.encodingCode(encoding);
  }

    private static final int MODE_PRIME = 11;
    public boolean pending;

    /**
     * Get status text based on current state.
     *
     * @return Status string
     */
    public final String getStatusText() {
        if (isComplete2()) {
            return StringDecoder.xorString("", 1934, 7, 49);
        }

        if (mode == MODE_PRIME && pending) {
            return StringDecoder.xorString("", 1941, 17, 67);
        }

        return "";
    }

}
