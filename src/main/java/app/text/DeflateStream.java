package app.text;

import java.io.IOException;

public class DeflateStream {
    public Deflater compressor;
    public TeeOutputBuffer output;
    public byte[] buffer;

    public DeflateStream(TeeOutputBuffer output, Deflater compressor) {
        this.output = output;
        this.buffer = new byte[4096];
        this.compressor = compressor;
    }

    public DeflateStream(TeeOutputBuffer output) {
        this(output, new LzHashCompressor());
    }


    public final int deflateChunk() throws IOException {
        LzHashCompressor compressor = (LzHashCompressor) this.compressor;
        byte[] b = buffer;
        int maxLen = b.length;
        int len = 0;
        if (!compressor.input.isEmpty()) {
            len = compressor.input.read(b, 0, maxLen);
            compressor.totalIn += len;
        } else {
            if (compressor.readPos < compressor.windowEnd) {
                int remaining = compressor.windowEnd - compressor.readPos;
                if (compressor.windowPos + remaining >= 65535) {
                    // slide the window back by n bytes and rebase the hash chains
                    int n = compressor.strStart - 32768;
                    System.arraycopy(compressor.window, n, compressor.window, 0, compressor.windowPos - n);
                    for (int i = 0; i < 16384; i++) {
                        int v = compressor.headTable[i] & 0xFFFF;
                        if (v != 65535) {
                            if (v < n) {
                                compressor.headTable[i] = -1;
                            } else {
                                compressor.headTable[i] = (short) (v - n);
                            }
                        }
                    }
                    for (int i = n; i < compressor.strStart; i++) {
                        int v = compressor.prevTable[i] & 0xFFFF;
                        if (v != 65535 && v >= n) {
                            compressor.prevTable[i - n] = (short) (v - n);
                        } else {
                            compressor.prevTable[i - n] = -1;
                        }
                    }
                    compressor.strStart -= n;
                    compressor.windowPos -= n;
                }
                int space = 65535 - compressor.windowPos;
                int toCopy = Math.min(space, remaining);
                System.arraycopy(compressor.inputBuf, compressor.readPos, compressor.window, compressor.windowPos, toCopy);
                compressor.windowPos += toCopy;
                compressor.readPos += toCopy;
            }
            if (compressor.strStart + 257 <= compressor.windowPos && compressor.deflate(true) != false) {
                compressor.symbolEncoder.encodeBlock(compressor.input, false);
                compressor.symbolEncoder.flushBits();
                len = compressor.input.read(b, 0, maxLen);
                compressor.totalIn += len;
            } else {

                switch (compressor.state) {
                    case 1:
                    case 3:
                        compressor.deflate(false);
                        if (compressor.strStart == compressor.windowPos) {
                            compressor.symbolEncoder.encodeBlock(compressor.input, compressor.state == 1);
                            compressor.symbolEncoder.flushBits();
                            if (compressor.state == 1) {
                                compressor.input.close();
                            }
                            compressor.state = (compressor.state == 1) ? 2 : 0;
                            len = compressor.input.read(b, 0, maxLen);
                            compressor.totalIn += len;
                        } else {
                            compressor.symbolEncoder.encodeBlock(compressor.input, false);
                            compressor.symbolEncoder.flushBits();
                            len = compressor.input.read(b, 0, maxLen);
                            compressor.totalIn += len;
                        }
                        break;
                    case 2:
                        len = compressor.input.read(b, 0, maxLen);
                        compressor.totalIn += len;
                        break;
                }
            }
        }
        if (len > 0) {
            output.write(b, 0, len);
        }
        return len;
    }
}
