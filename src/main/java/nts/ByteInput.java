package nts;

/*
 * ByteInput is an in-memory byte input over a preloaded byte array,
 * read sequentially from a current offset.
 */
public class ByteInput extends BaseNode {

    /*
     * Byte buffer containing the source input data.
     */
    public byte[] data = Strings.EMPTY_BYTES;

    /**
     * Current read pointer within the input buffer.
     */
    public int offset = 0;

    /**
     * Total length of the input data buffer.
     */
    public int length = 0;

    /*
     * Chain of blocks whose consumed byte count is advanced on every read.
     */
    public Block block = null;

    public int[] chunkOffsets = null;

    /*
     * Optional listener that receives a copy of every chunk read.
     */
    public ByteArrayWriter listener = null;

    /**
     * Creates a new ByteInput over the provided byte array.
     *
     * @param data source byte buffer; an empty buffer is used when null
     */
    public ByteInput(byte[] data) {
        if (data == null) data = Strings.EMPTY_BYTES;
        this.data = data;
        this.offset = 0;
        this.length = data.length;
    }

    /*
     * Reads and consumes the next `count` bytes from the input.
     *
     * The consumed count is added to every block in the chain, and the
     * chunk is passed to the listener if one is set.
     */
    public final byte[] readBytes(int count) {
        ensureAvailable(count);

        byte[] chunk = ByteArrays.slice(data, offset, count);
        offset += count;

        Block current = block;
        while (current != null) {
            current.consumed += count;
            current = current.next;
        }

        if (listener != null) {
            listener.write(chunk);
        }

        return chunk;
    }

    /*
     * Ensures the requested number of bytes are available in the input.
     *
     * @throws ErrorException if not enough data remains
     */
    public final void ensureAvailable(int count) {
        if (length() < count) {
            throw new ErrorException(
                    null,
                    0x1BF,
                    StringDecoder.xorString(
                            "",
                            0x201, 39, 30
                    )
            );
        }
    }

    // Decodes a BER-style length header at pos: header size, end-of-content size and content length.
    public final void readLength(int pos, int[] consumedOut, int[] skipOut, int[] lengthOut) {
        ensureAvailable(pos + 2);
        byte[] header = Strings.slice(data, offset + pos, 2);
        int firstByte = header[1] & 0xff;
        if (firstByte < 0x80) {
            consumedOut[0] = 2;
            skipOut[0] = 0;
            lengthOut[0] = firstByte & 0xff;
            return;
        }
        int length = header[1] & 0x7f;
        if (length == 0) {
            consumedOut[0] = 2;
            skipOut[0] = 2;
            if ((header[0] & 0x20) == 0x20) {
                byte[] finalBytes = readBytes(pos + 2, 2);
                int[] consumedScratch = {0};
                int[] skipScratch = {0};
                int[] indefiniteLengthScratch = {0};
                while (finalBytes[0] != 0 || finalBytes[1] != 0) {
                    consumedScratch[0] = 0;
                    skipScratch[0] = 0;
                    indefiniteLengthScratch[0] = 0;
                    readLength(pos + 2, consumedScratch, skipScratch, indefiniteLengthScratch);
                    lengthOut[0] += consumedScratch[0] + skipScratch[0] + skipScratch[0];
                    pos += consumedScratch[0] + skipScratch[0] + skipScratch[0];
                    finalBytes = readBytes(pos + 2, 2);
                }
                return;
            }
            boolean different = false;
            byte[] nextBytes = read(pos + 2, 128);
            while (!different) {
                for (int i = 0; i < nextBytes.length - 1; ++i) {
                    if (nextBytes[i] != 0 || nextBytes[i + 1] != 0) {
                        continue;
                    }
                    different = true;
                    lengthOut[0] += i;
                    break;
                }
                if (different) {
                    break;
                }
                if (nextBytes.length < 2) {
                    throw new ErrorException(null, 446, StringDecoder.xorString("", 552, 32, 110));
                }
                lengthOut[0] += nextBytes.length - 1;
                pos += nextBytes.length - 1;
                nextBytes = read(pos + 2, 128);
            }
            return;
        }
        if (length > 4) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 552, 32, 110));
        }
        ensureAvailable(pos + 2 + length);
        byte[] subBytes = Strings.slice(data, offset + pos, length + 2);
        consumedOut[0] = length + 2;
        skipOut[0] = 0;
        int decodedLength = Strings.unpack(subBytes, 2, length, false);
        if (decodedLength < 0) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 552, 32, 110));
        }
        lengthOut[0] = decodedLength;
    }

    public final byte[] read(int pos, int count) {
        if (pos >= length()) {
            return BaseCertProcessor.EMPTY_BYTES;
        }
        if (pos + count > length()) {
            count = length() - pos;
        }
        ensureAvailable(pos + count);
        return Strings.slice(data, offset + pos, count);
    }

    // Returns the bytes written since the last recorded chunk offset and drops that offset.
    public byte[] removeLastChunk() {
        ByteArrayWriter writer = listener;
        if (writer == null) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 659, 38, 43));
        }
        int[] offsets = chunkOffsets;
        byte[] bytes = writer.copyRange(offsets[offsets.length - 1], writer.size);
        int j = chunkOffsets.length - 1;
        int[] newOffsets = new int[j];
        int i = 0;
        while (true) {
            int[] current = chunkOffsets;
            if (i >= current.length - 1) {
                break;
            }
            newOffsets[i] = current[i];
            i++;
        }
        chunkOffsets = newOffsets;
        if (j == 0) {
            chunkOffsets = null;
            listener = null;
        }
        return bytes;
    }

    // Checks the current byte against the expected value, then pushes a new block
    // holding that value and the read length onto the head of the chain.
    public void append(int value) {
        if (this.readByte() != value) {
            throw new ErrorException(null, 446,
                    StringPool.lookup("",
                    801, 20, 96) + value
                    + StringPool.lookup("",
                    821, 11, 100) + this.readByte() + "");
        }
        this.readTag();
        final long length = this.readLength();

        final Block b = new Block();
        if (this.block == null) {
            this.block = b;
        } else {
            b.next = this.block;
            this.block = b;
        }
        b.value = value;
        b.length = length;
    }

    public void validate() {
        Block u = block;

        // A pending block must be of type 0x30 before moving on
        if (u != null && u.type != 0x30) {
            throw new DecodeException(null, 446,
                    StringTable.get("",
                    832, 38, 31));
        }
        nextBlock();
    }

  /** Returns whether there is more data to be read */
  public boolean hasMore() {
    if (block == null) {
      throw new ErrorException(null, 446, StringDecoder.xorString("", 1006, 66, 78));
    }
    final long size = block.size;
    // Unknown size: peek at the first two bytes instead
    if (size == -1L) {
      final byte[] header = readBytes(0, 2);
      return ((header[0] != 0) || (header[1] != 0));
    }
    return (block.position < size);
  }

    public String toDottedString()
    {
        byte[] value;
        int i,
            tempInt,
            totInt,
            b;

        value = readIndefinite();

        if ( value.length == 0 )
         throw new ErrorException( null,
                                          446,
          StringDecoder.xorString( "", 1448, 35 , 15) );

        StringBuilder buffer = new StringBuilder();
        int counter = 1;
        int[] intValues = new int[255];
        for ( i = 0; i < value.length; ) {

            tempInt = 0;

            // Base-128 groups; a set high bit means another group follows
            while ( i < value.length ) {
                b = ((int)value[i]);
                tempInt <<= 7;
                tempInt += (b & 0x7f);
                if ( (tempInt & 0xfe000000) != 0 ) {
            throw new ErrorException( null,
                                          446,
          StringDecoder.xorString( "", 1483, 36 , 56) );

                }
                i++;

                if ( (b & 0x80) == 0 ) break;
            }

            intValues[ counter ] = tempInt;
            if ( ++counter == 255 )
         throw new ErrorException( null,
                                          446,
          StringDecoder.xorString( "", 1519, 57 , 109) );

        }

        // The first value packs the first two components
        totInt = intValues[ 1 ];
        intValues[ 0 ] = totInt / 40;
        intValues[ 1 ] = totInt % 40;

        for ( i = 0;i < counter; i++ ) {
            if ( i > 0 )
                buffer.append( "" );
            buffer.append( "" + intValues[i] );
        }

        return  buffer.toString();
    }

    public final int readByte()
    {
        return peekBytes(0, 1)[0] & 255;
    }

    // Reads a whole element: the sum of the three parts reported by readLength
    public byte[] readElement()
    {
        int lengthInBytes[] = new int[1];
        int lengthPrefix[] = new int[1];
        int length[] = new int[1];
        readLength(0, lengthInBytes, lengthPrefix, length);
        int lengthOfBytes = lengthInBytes[0] + lengthPrefix[0] + length[0];
        byte[] data = readBytes(lengthOfBytes);
        return data;
    }

    public String readString()
    {
        int i = readByte();
        switch(i) {
            case 23:
                return Strings.fromBytes(readIndefinite());
            case 24:
                return Strings.fromBytes(readIndefinite());
            default:
                throw new ErrorException(null, 446, (StringDecoder.decode(""
                    , 1617, 33, 124)));
        }
    }

	public boolean readNullableBoolean() {
		byte[] hdr = this.peekBytes(0, 3); // peek the begin tag
		if (hdr[0] != 0x01) // is it a boolean?
			throw new ErrorException(null, 0x01be,
					Strings.get("", 1293, 24, 125));
		if (hdr[1] != 0x01) // the length of bool should be 1
			throw new ErrorException(null, 0x01be,
					Strings.get("", 1317, 36, 54));
		if (hdr[2] != 0x00 && (hdr[2]&255) != 0xff) // the value must be 0 or 255
			throw new ErrorException(null, 0x01be,
					Strings.get("", 1353, 35, 100));
		this.readBytes(3); // consume the tag, length and value
		return (hdr[2]&255) == 0xff;
	}

    public DateFormatter2 parse() {
        int i = readByte();
        if (i == 0x17) {
            return DateFormatter2.parse(Strings.fromBytes(readIndefinite()), true);
        } else if (i == 0x18) {
            return DateFormatter2.parse(Strings.fromBytes(readIndefinite()), false);
        }
        throw new ErrorException(null, 446,
                StringDecoder.xorString("",
                        1650, 33, 26));
    }

    // Members declared in other parts of this class:
    //   public final byte[] readBytes(int i)
    //   public long readLength()
    public byte[] readIndefinite() {
        int tag = readTag();
        long len = readLength();
        if (len == -1) {
            // Indefinite length is rejected for constructed tags
            if ((tag & 0x20) != 0) {
                throw new ErrorException(null, 446, StringDecoder.xorString("", 1072, 49, 80));
            }
            // Content runs until a pair of zero bytes
            for (int i = this.offset; i < this.length - 1; i++) {
                if (data[i] == 0 && data[i + 1] == 0) {
                    byte[] result = readBytes(i - offset);
                    readBytes(2);
                    return result;
                }
            }
            throw new ErrorException(null, 446, StringDecoder.xorString("", 584, 40, 42));
        }
        if (len > 2147483647L) {
            throw new ErrorException(null, 446, StringDecoder.xorString("", 1121, 46, 89));
        }
        return readBytes((int) len);
    }

    public final int readTag() {
        byte[] tagBytes = readBytes(1);
        return tagBytes[0] & 0xFF;
    }

    /**
     * Reads a variable length prefixed length and returns the length
     * indicated by the variable number of bytes. Varlen encoding works as follows:
     * - if the high bit of 'value' is clear, then return value
     * - otherwise ('value' & 127) is the number of bytes that follow and
     *   hold the length, most significant byte first; a count of 0
     *   yields -1 and a count above 8 is an error
     * Large integers can be encoded through this mechanism.
     * @return varlen value 
     */
    public long readLength() {
        long val = 0;
        int value = read();

        if ((value & 0x80) > 0) {
            int size = value & 127;
            if (size == 0) {
                return -1;
            }
            if (size > 8) {
                throw new ErrorException(null, 0x1be,
                        StringCodec.decode("", 697, 0x34, 0x60));
            }

            byte [] data = readVector(size);
            for (int i = 0; i < size;i++) {
                val <<= 8;
                val |= (data[i] & 0xFF);
            }
        } else {
            val = (long)value;
        }

        if (val < 0) {
            throw new ErrorException(null, 0x1be,
                    StringCodec.decode("", 749, 0x34, 0x22)); 
        }
        return val;
    }

  public int off;

  public void checkSession() {
    Block current = block;
    // Only a block of type 49 may be open before moving on
    if (current != null && current.type != 49) {
      throw new ErrorException(null, 446, StringDecoder.xorString("", 870, 33, 43));
    }
    nextBlock();
  }

}
