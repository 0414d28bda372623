package app.text;

public class Codec {
  public int mode;
  public OutputWindow window;
  public BitReader bitInput;
  public HuffmanTree literalTree;
  public HuffmanTree distanceTree;
  public int state;
  public DeflateBlockDecoder dynamicHeader;
  public int storedLength = 0;
  public int copyLength = 0;
  public int copyDistance = 0;
  public boolean lastBlock = false;
  public int totalOut;
  public int extraBits = 0;
  public int totalIn;
  public static int[] lengthBase = new int[29];
  public static int[] lengthExtra = new int[29];
  public static int[] distBase = new int[32];
  public static int[] distExtra = new int[32];

  public Codec() {
    initTables();
    this.totalIn = 0;
    this.totalOut = 0;
    this.bitInput = new BitReader();
    this.window = new OutputWindow(32768);
    this.mode = 0;
  }

  public void setInput(byte[] data, int offset, int length) throws ErrorException {
    int bytesInBuffer = this.bitInput.limit - this.bitInput.readPos;
    int total;
    if (bytesInBuffer > 0) {
      total = length + bytesInBuffer;
      byte[] newBuf = new byte[total];
      System.arraycopy(this.bitInput.buffer, this.bitInput.readPos, newBuf, 0, bytesInBuffer);
      System.arraycopy(data, offset, newBuf, this.bitInput.limit - this.bitInput.readPos, length);
      offset = 0;
      data = newBuf;
    } else {
      total = length;
    }

    int end = offset + total;
    if (offset < 0 || end > data.length || offset > end) {
      throw new ErrorException((Exception)null, 199, StringDecoder.xorString("", 0, 21, 124));
    } else {
      // an odd byte count: move the first byte straight into the bit buffer
      if (total % 2 != 0) {
        this.bitInput.bitBuffer = this.bitInput.bitBuffer | (data[offset] & 255) << this.bitInput.bitCount;
        this.bitInput.bitCount += 8;
        ++offset;
      }

      this.bitInput.buffer = data;
      this.bitInput.readPos = offset;
      this.bitInput.limit = end;
      this.totalIn += length;
    }
  }

  public int inflate(byte[] ret, int len, int retLen) throws ErrorException {
    if (retLen <= 0) {
      throw new ErrorException((Exception)null, 199, StringDecoder.xorString("", 83, 34, 127));
    } else {
      int n = 0;
      do {
        int end = this.window.writePos;
        int chunk = this.window.available;
        if (retLen <= chunk) {
          end = end - chunk + retLen & this.window.mask;
          chunk = retLen;
        }

        // the part before the wrap point sits at the end of the buffer
        int tail = chunk - end;
        int destPos;
        int toCopy;
        if (tail > 0) {
          System.arraycopy(this.window.buffer, this.window.windowSize - tail, ret, len, tail);
          destPos = tail + len;
          toCopy = end;
        } else {
          destPos = len;
          toCopy = chunk;
        }

        System.arraycopy(this.window.buffer, end - toCopy, ret, destPos, toCopy);
        this.window.available -= chunk;
        if (this.window.available < 0) {
          throw new ErrorException((Exception)null, 199, StringDecoder.xorString("", 0, 17, 17));
        }

        len += chunk;
        n += chunk;
        this.totalOut += chunk;
        retLen -= chunk;
        if (retLen == 0) {
          while(this.window.available <= 0 && this.decodeStep()) {
          }

          return n;
        }
      } while(this.decodeStep() || this.window.available > 0);

      return n;
    }
  }

  public boolean needsInput() {
    return this.bitInput.readPos == this.bitInput.limit;
  }

  public boolean finished() {
    return this.mode == 7 && this.window.available == 0;
  }

  public boolean decodeStep() throws ErrorException {
    try {
      int header;
      int bits;
      boolean inputEmpty;
      switch(this.mode) {
      case 0:
        if (this.lastBlock) {
          this.mode = 7;
          return false;
        }

        header = this.bitInput.readBitsStrict(3);
        if (header == -1) {
          return false;
        }

        this.lastBlock = (header & 1) == 1;
        bits = header >> 1;
        switch(bits) {
        case 0:
          this.bitInput.bitBuffer = this.bitInput.bitBuffer >> (this.bitInput.bitCount & 7);
          this.bitInput.bitCount &= 0xfff8;
          this.mode = 1;
          return true;
        case 1:
          HuffmanTree fixedLiteralTree;
          try {
            byte[] lengths = new byte[288];

            for(bits = 0; bits < 144; ++bits) {
              lengths[bits] = 8;
            }

            for(bits = 144; bits < 256; ++bits) {
              lengths[bits] = 9;
            }

            for(bits = 256; bits < 280; ++bits) {
              lengths[bits] = 7;
            }

            for(bits = 280; bits < 288; ++bits) {
              lengths[bits] = 8;
            }

            fixedLiteralTree = new HuffmanTree(lengths);
          } catch (ErrorException e) {
            if (e.code != 101) {
              throw e;
            }

            fixedLiteralTree = null;
          }

          this.literalTree = fixedLiteralTree;
          HuffmanTree fixedDistanceTree;
          try {
            byte[] distTable = new byte[32];

            for(bits = 0; bits < 32; ++bits) {
              distTable[bits] = 5;
            }

            fixedDistanceTree = new HuffmanTree(distTable);
          } catch (ErrorException e) {
            if (e.code != 101) {
              throw e;
            }

            fixedDistanceTree = null;
          }

          this.distanceTree = fixedDistanceTree;
          this.state = 10;
          this.mode = 8;
          return true;
        case 2:
          this.mode = 6;
          this.dynamicHeader = new DeflateBlockDecoder();
          return true;
        default:
          throw new ErrorException((Exception)null, 101, StringDecoder.xorString("", 0, 19, 41));
        }
      case 1:
        this.storedLength = this.bitInput.readBitsStrict(16);
        if (this.storedLength == -1) {
          return false;
        }

        this.mode = 2;
      case 2:
        bits = this.bitInput.readBitsStrict(16);
        if (bits == -1) {
          return false;
        } else if (bits != (this.storedLength ^ 65535)) {
          throw new ErrorException((Exception)null, 101, StringDecoder.xorString("", 19, 11, 36));
        } else {
          this.mode = 3;
        }
      case 3:
        bits = this.window.transferFrom(this.bitInput, this.storedLength);
        this.storedLength -= bits;
        if (this.storedLength == 0) {
          this.mode = 0;
          return true;
        } else {
          if (this.bitInput.readPos == this.bitInput.limit) {
            inputEmpty = true;
          } else {
            inputEmpty = false;
          }

          return !inputEmpty;
        }
      default:
        switch(this.mode) {
        case 6:
          if (!this.dynamicHeader.decodeBlock(this.bitInput)) {
            return false;
          }

          this.literalTree = new HuffmanTree(this.dynamicHeader.output);
          this.distanceTree = new HuffmanTree(this.dynamicHeader.remainder);
          this.mode = 8;
          this.state = 10;
        case 8:
          return this.inflateFast();
        case 7:
          return false;
        default:
          throw new ErrorException((Exception)null, 199, StringDecoder.xorString("", 30, 22, 27));
        }
      }
    } catch (Exception ex) {
      throw new ErrorException((Exception)null, 101, StringDecoder.xorString("", 52, 31, 127));
    }
  }

  public void initTables() {
    lengthBase[0] = 3;
    lengthBase[1] = 4;
    lengthBase[2] = 5;
    lengthBase[3] = 6;
    lengthBase[4] = 7;
    lengthBase[5] = 8;
    lengthBase[6] = 9;
    lengthBase[7] = 10;
    lengthBase[8] = 11;
    lengthBase[9] = 13;
    lengthBase[10] = 15;
    lengthBase[11] = 17;
    lengthBase[12] = 19;
    lengthBase[13] = 23;
    lengthBase[14] = 27;
    lengthBase[15] = 31;
    lengthBase[16] = 35;
    lengthBase[17] = 43;
    lengthBase[18] = 51;
    lengthBase[19] = 59;
    lengthBase[20] = 67;
    lengthBase[21] = 83;
    lengthBase[22] = 99;
    lengthBase[23] = 115;
    lengthBase[24] = 131;
    lengthBase[25] = 163;
    lengthBase[26] = 195;
    lengthBase[27] = 227;
    lengthBase[28] = 258;
    lengthExtra[0] = 0;
    lengthExtra[1] = 0;
    lengthExtra[2] = 0;
    lengthExtra[3] = 0;
    lengthExtra[4] = 0;
    lengthExtra[5] = 0;
    lengthExtra[6] = 0;
    lengthExtra[7] = 0;
    lengthExtra[8] = 1;
    lengthExtra[9] = 1;
    lengthExtra[10] = 1;
    lengthExtra[11] = 1;
    lengthExtra[12] = 2;
    lengthExtra[13] = 2;
    lengthExtra[14] = 2;
    lengthExtra[15] = 2;
    lengthExtra[16] = 3;
    lengthExtra[17] = 3;
    lengthExtra[18] = 3;
    lengthExtra[19] = 3;
    lengthExtra[20] = 4;
    lengthExtra[21] = 4;
    lengthExtra[22] = 4;
    lengthExtra[23] = 4;
    lengthExtra[24] = 5;
    lengthExtra[25] = 5;
    lengthExtra[26] = 5;
    lengthExtra[27] = 5;
    lengthExtra[28] = 0;
    distBase[0] = 1;
    distBase[1] = 2;
    distBase[2] = 3;
    distBase[3] = 4;
    distBase[4] = 5;
    distBase[5] = 7;
    distBase[6] = 9;
    distBase[7] = 13;
    distBase[8] = 17;
    distBase[9] = 25;
    distBase[10] = 33;
    distBase[11] = 49;
    distBase[12] = 65;
    distBase[13] = 97;
    distBase[14] = 129;
    distBase[15] = 193;
    distBase[16] = 257;
    distBase[17] = 385;
    distBase[18] = 513;
    distBase[19] = 769;
    distBase[20] = 1025;
    distBase[21] = 1537;
    distBase[22] = 2049;
    distBase[23] = 3073;
    distBase[24] = 4097;
    distBase[25] = 6145;
    distBase[26] = 8193;
    distBase[27] = 12289;
    distBase[28] = 16385;
    distBase[29] = 24577;
    distExtra[0] = 0;
    distExtra[1] = 0;
    distExtra[2] = 0;
    distExtra[3] = 0;
    distExtra[4] = 1;
    distExtra[5] = 1;
    distExtra[6] = 2;
    distExtra[7] = 2;
    distExtra[8] = 3;
    distExtra[9] = 3;
    distExtra[10] = 4;
    distExtra[11] = 4;
    distExtra[12] = 5;
    distExtra[13] = 5;
    distExtra[14] = 6;
    distExtra[15] = 6;
    distExtra[16] = 7;
    distExtra[17] = 7;
    distExtra[18] = 8;
    distExtra[19] = 8;
    distExtra[20] = 9;
    distExtra[21] = 9;
    distExtra[22] = 10;
    distExtra[23] = 10;
    distExtra[24] = 11;
    distExtra[25] = 11;
    distExtra[26] = 12;
    distExtra[27] = 12;
    distExtra[28] = 13;
    distExtra[29] = 13;
  }

  public final boolean inflateFast() {
    // keep room for the longest possible match (258 bytes)
    int freeSpace = this.window.windowSize - this.window.available;
    while (freeSpace >= 258) {
      int sym;
      int extra;
      switch(this.state) {
      case 10:
        while (true) {
          sym = this.literalTree.decode(this.bitInput);
          if ((sym & -256) != 0) {
            break;
          }

          OutputWindow outputWindow = this.window;
          ++outputWindow.available;
          this.window.buffer[this.window.writePos++] = (byte)sym;
          this.window.writePos &= this.window.mask;
          if (--freeSpace < 258) {
            return true;
          }
        }

        if (sym == -1) {
          return false;
        }

        if (sym == 256) {
          this.mode = 0;
          return true;
        }

        sym -= 257;
        if (sym < 0 || sym >= 29) {
          throw new IllegalStateException("invalid length code");
        }

        this.copyLength = lengthBase[sym];
        this.extraBits = lengthExtra[sym];
        this.state = 11;
      case 11:
        if (this.extraBits > 0) {
          extra = this.bitInput.peekBits(this.extraBits);
          if (extra < 0) {
            return false;
          }

          this.copyLength += extra;
          this.bitInput.skipBits(this.extraBits);
        }

        this.state = 12;
      case 12:
        sym = this.distanceTree.decode(this.bitInput);
        if (sym == -1) {
          return false;
        }

        if (sym < 0 || sym >= 30) {
          throw new IllegalStateException("invalid distance code");
        }

        this.copyDistance = distBase[sym];
        this.extraBits = distExtra[sym];
        this.state = 13;
      case 13:
        if (this.copyLength > freeSpace) {
          return true;
        }

        if (this.extraBits > 0) {
          extra = this.bitInput.peekBits(this.extraBits);
          if (extra < 0) {
            return false;
          }

          this.copyDistance += extra;
          this.bitInput.skipBits(this.extraBits);
        }

        int length = this.copyLength;
        int distance = this.copyDistance;
        this.window.available += length;
        int writePos = this.window.writePos;
        int srcPos = writePos - distance & this.window.mask;
        int limit = this.window.windowSize - length;
        if (srcPos <= limit && writePos < limit) {
          if (length <= distance) {
            System.arraycopy(this.window.buffer, srcPos, this.window.buffer, writePos, length);
            this.window.writePos += length;
          } else {
            // overlapping source and target: copy byte by byte
            for (int k = 0; k < length; ++k) {
              this.window.buffer[this.window.writePos++] = this.window.buffer[srcPos + k];
            }
          }
        } else {
          for (int k = 0; k < length; ++k) {
            this.window.buffer[this.window.writePos++] = this.window.buffer[srcPos];
            this.window.writePos &= this.window.mask;
            srcPos = srcPos + 1 & this.window.mask;
          }
        }

        freeSpace -= this.copyLength;
        this.state = 10;
      }
    }

    return true;
  }
}
