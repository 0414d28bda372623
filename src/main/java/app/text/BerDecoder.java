package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class BerDecoder {

	public BerDecoder(byte[] data, int tag, BerDecoder parent) {
		this.data = data;
		this.tag = tag;
		ended = parent.finished;
		limit = data.length;
		this.parent = parent;
	}

	// Collects every run of decimal digits in the string as a number
	public static int[] parseNumbers(String s) {
		int numbers[] = new int[255];
		int i = 0, j = 0;
		int len = s.length();
		int count = 0;
		while (i < len) {
			while (i < len && !Character.isDigit(s.charAt(i))) {
				i++;
			}
			j = i;
			while (j < len && Character.isDigit(s.charAt(j))) {
				j++;
			}
			if (i == j) {
				i = j;
				continue;
			}
			numbers[count] = (int) Long.parseLong(s.substring(i, j));
			i = j;
			count++;
		}
		int out[] = new int[count];
		System.arraycopy(numbers, 0, out, 0, count);
		return out;
	}

	public BerDecoder readSubBuffer(int bits) throws ErrorException {
		seek(bits);
		byte data[] = readBytes();
		return new BerDecoder(data, tag2);
	}

	public void writeBytesAt(byte[] value, int bits) throws ErrorException {
		if (value == null) {
			throw new ErrorException((Throwable) null, 445,
					StringCodec.xorString("", 328, 15, 28));
		}
		try {
			writeTagAndLength(out, bits, value.length);
			out.write(value);
		} catch (IOException e) {
			throw new ErrorException(e, ErrorException.describe(e));
		}
	}

	// Checks whether another element can be read; the read position is restored afterwards
	public boolean hasNext() throws ErrorException {
		int savedOffset = offset;
		int savedLength = length;
		int savedTag = tag2;
		boolean result;
		try {
			if (savedOffset < limit) {
				readHeader();
				if (!closed) {
					boolean open = ended;
					result = true;
					if (!open && offset + length - 1 >= data.length) {
						result = false;
					}
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} catch (ErrorException ex) {
			if (ex.code != 447) {
				throw ex;
			}
			result = false;
		}
		offset = savedOffset;
		length = savedLength;
		tag2 = savedTag;
		return result;
	}

	public void append(Encoding encoding) throws ErrorException {
		int position = encoding.position;
		if (position > 0) {
			chunkEnd = position + out.size();
		}
		try {
			out.write(encoding.data);
		} catch (IOException e) {
			String message = ErrorException.describe(e);
			int code = ErrorException.codeOf(e);
			throw new ErrorException(e, code, message);
		}
	}

	public byte data[] = BaseCertProcessor.EMPTY_BYTES;
	public int offset = 0;
	public int base = 0;
	public int bitOffset = 0;

	public int limit = 0;
	public int tag2 = 0;
	public int length = 0;
	public boolean finished = false;
	public boolean ended = false;
	public boolean closed = false;

	public int tag = 0;
	public ByteArrayOutputStream out = null;
	public BerDecoder parent = null;
	public boolean definiteLength = true;
	public int chunkEnd = 0;
	public Vector children2 = new Vector();
	public Vector children = null;

    public int readUnsignedByte() throws ErrorException {
        int i = this.offset;
        if (i >= this.limit) {
            throw new ErrorException(
                    null, 447,
                    StringDecoder.xorString("", 315, 13, 29));
        }
        byte[] bArr = this.data;
        this.offset = i + 1;
        return bArr[i] & 0xff;
    }

   
   
   public void writePositiveBytes(byte[] data, int tag) throws ErrorException {
    if (data == null || data.length == 0) {
     throw new ErrorException(null,445,
             StringDecoder.decode("",
             358, 15, 25));
    } else {
     // Prepend a zero byte so the value is read as positive
     byte[] tmp = new byte[data.length + 1];
     tmp[0] = (byte)0;
     System.arraycopy(data, 0, tmp, 1, data.length);
     writeBytesAt(tmp, tag);
    }            
   }
   
   
   public void writeRaw(byte[] raw) throws ErrorException {
    try {out.write(raw);} catch (IOException ioe) {
      throw new ErrorException(ioe,ErrorException.errorCodeOf(ioe));
    }
   }

   public void resetAll() {
     //parse children elements
     parseChildren();
     BerDecoder child;
     for(int i=0;i<getChildCount();i++) {
       child = getChild(i);
       child.resetAll();
     }
   }
     
   public BerDecoder findChild(int tag){
    BerDecoder x;
    for(int i=0;i<getChildCount();i++) {
      if (getChild(i).tag2 == tag) {
        x = getChild(i); 
        return x;
      }
    }
    return null;
   }

   public void seek(int i) throws ErrorException{
     //seeking backwards: restart from the beginning of the container
     if (i < bitOffset) {base=0;bitOffset=0;}
     //start from the beginning of the container
     offset = base;
     while(bitOffset<i) {
        readHeader(); 
        //offset is the beginning of the next element
        offset += length;
        bitOffset++;      
     }
      //base records the beginning of the element reached
      base = offset;
   }
   
   
   public void writeString(String str) throws ErrorException {
     writeOid(parseNumbers(str), 6);
   }
   
   
   public void writeVarInt(int value, int tag) throws ErrorException {
    // determine value length
    int valueLength = 4; // Integer32
    while ((((value & 0xFF800000) == 0) || ((value & 0xFF800000) == 0xFF800000)) && (valueLength > 1)) {
      valueLength--;
      value <<= 8;
    }
    try {
      writeTagAndLength(out, tag, valueLength);
      for (int i = valueLength; i > 0; i--) {
        out.write((byte)((value & 0xFF000000) >>> 24));
        value <<= 8;
      }
    } catch (IOException ioe) {
      throw new ErrorException(ioe,ErrorException.errorCodeOf(ioe));
    }   
   }

    static final int BER_FORM = 32;

    public void parseChildren() throws ErrorException
    {
        // filled by parseHeader: tag, content range and the element's own range
        int tag[] = {0};
        int contentStart[] = {0};
        int contentEnd[] = {0};
        int elementStart[] = {0};
        int elementEnd[] = {0};
        if (!this.parseHeader(offset, limit, tag, contentStart, contentEnd, elementStart, elementEnd))
        {
            throw new ErrorException(null, 446,
                StringDecoder.xorString("", 424, 13, 9));
        }
        if (elementEnd[0] != limit)
        {
            throw new ErrorException(null, 446,
                StringDecoder.xorString("", 437, 14, 61));
        }
        tag2 = tag[0] ;
        if ((tag2 & BER_FORM) != BER_FORM)
        {
            return ;
        }

        children = new Vector ();
        int end = contentEnd[0];
        for (int n = contentStart[0]; n < end; n=elementEnd[0])
        {
            if (!this.parseHeader(n, end, tag, contentStart, contentEnd, elementStart, elementEnd))
            {
                throw new ErrorException(null, 446,
                    StringDecoder.xorString("", 451, 13, 86));
            }
            BerDecoder bd = new BerDecoder(Strings.copyRange(data, elementStart[0], elementEnd[0] - elementStart[0]));
            bd.tag2 = tag[0] ;
            children.add(bd);
        }
   }

    public void writeBytes(byte[] dataBytes, int tag) throws CodedException {
        if (dataBytes == null) {
            throw new CodedException(null, 445, SdkUtils.xorString("", 343, 15, 25));
        }
        int l = dataBytes.length;
        boolean addPad = false;
        if (l > 1 && ((int) dataBytes[0] & 0xFF) >= 128) {
            addPad = true;
        }
        try {
            writeTagAndLength(out, tag, dataBytes.length + (
                    addPad ? 1 : 0));
            if (addPad) {
                out.write(0);
            }
            out.write(dataBytes);
        } catch (IOException e) {
            throw new CodedException(e, CodedException.describe(e));
        }
    }

    public BerDecoder(byte[] der, int tag) {
        data = der;
        this.tag = tag;
        limit = data.length;
    }

    public final void writeOid(int[] oid, int tag) throws CodedException {
        int length = oid.length;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int k = 1;
        if (length < 2) {
            stream.write(0);
        } else {
            stream.write((oid[0] * 40) + oid[1]);
            k = 2;
        }

        for (int i = k; i < length; ) {
            int v = oid[i++];
            if (v >= 0 && v < 127) {
                stream.write(v);
            } else {
                // find the highest non-empty 7-bit group, then emit groups from high to low
                int b = 0;
                int m = 127;
                k = 127;
                for (int j = 0; m != 0; j += 7) {
                    if ((v & m) != 0) {
                        k = m;
                        b = j;
                    }
                    m <<= 7;
                }

                for (; k != 127; b -= 7) {
                    if (k == 31457280) {
                        k = 266338304;
                    }
                    stream.write(((v & k) >>> b) | 128);
                    k >>>= 7;
                }

                stream.write(v & k);
            }
        }

        byte[] content = stream.toByteArray();
        try {
            writeTagAndLength(out, tag, content.length);
            out.write(content);
        } catch (IOException e) {
            String message = CodedException.describe(e);
            int tagTranslated = CodedException.codeOf(e);
            throw new CodedException(e, tagTranslated, message);
        }
    }

    public BerDecoder getChild(int k) {
        return (BerDecoder) children.get(k);
    }

    public void writeChild(BerDecoder child) throws CodedException {
        try {
            int tag = child.tag;
            if (tag != 0) {
                writeTagAndLength(out, tag, child.out.size());
            }
            out.write(child.out.toByteArray());
        } catch (IOException e) {
            String message = CodedException.describe(e);
            int tagTranslated = CodedException.codeOf(e);
            throw new CodedException(e, tagTranslated, message);
        }
    }

    public BerDecoder(byte[] der) {
        data = der;
        limit = data.length;
    }

    public static void writeTagAndLength(ByteArrayOutputStream out, int tag, int length) throws IOException {
        out.write(tag);
        int q;
        if (length < 128) {
            out.write(length);
        } else {
            q = 0;
            for (int i = 0; i < 4; ++i) {
                if (length >>> (i * 8) != 0) {
                    q = i + 1;
                }
            }
            out.write(q | 0x80);
            for (; q > 0; --q) {
                out.write((length >>> ((q * 8) - 8)) & 0xFF);
            }
        }
    }

    public static boolean isValid(byte[] data, boolean as_stream) {
        int l = data.length;
        int[] tag = new int[]{0};
        int[] off = new int[]{0};
        int[] nextOff = new int[]{0};
        int[] primStart = new int[]{0};
        int[] primEnd = new int[]{0};
        if (!scanElement(data, 0, l, tag, off, nextOff, primStart, primEnd)) {
            return (false);
        }
        if (as_stream) {
            return (primStart[0] == 0 && primEnd[0] <= l);
        } else {
            return (primStart[0] == 0 && primEnd[0] == l);
        }
    }

    // Scans one element: primStart gets its start, offset the content start,
    // nextOff the content end and primEnd the position just after the element.
    public static boolean scanElement(byte[] data, int start, int end, int[] tag, int[] offset,
                                      int[] nextOff, int[] primStart, int[] primEnd) {
        byte b, c;
        primStart[0] = start;
        if (start < 0 || start > end - 2 || start > data.length - 2) {
            return (false);
        }
        tag[0] = (int) data[start++] & 0xFF;
        b = data[start++];
        int lenIn = (int) b & 0xFF;
        if (tag[0] == 0 && lenIn == 0) { // end delim (0x0000)
            offset[0] = nextOff[0] = primEnd[0] = start;
            return (true);
        }

        int len = 0;
        boolean multi_byte_tag = false;
        if ((b & 0x80) > 0) {
            c = (byte) (b & 0x7F);
            if (c > 4) {
                return (false);
            }
            if (c == 0) {
                multi_byte_tag = true;
            } else {
                if (c > end - start || c > data.length - start) {
                    return (false);
                }
                for (int n = 0; n < c; ++n) {
                    b = data[start++];
                    len = len << 8 | ((int) b & 0xFF);
                }
            }
        } else {
            len = lenIn;
        }
        if (len < 0) {
            return (false);
        }
        offset[0] = start;
        if (multi_byte_tag) {
            if ((tag[0] & 0x20) == 0x20) {
                int newStart = start;
                int[] tag2 = new int[]{0};
                int[] offset2 = new int[]{0};
                int[] nextOff2 = new int[]{0};
                int[] primStart2 = new int[]{0};
                int[] primEnd2 = new int[]{0};
                while (true) {
                    if (newStart >= end || !scanElement(data, newStart, end, tag2, offset2, nextOff2,
                            primStart2, primEnd2)) {
                        return (false);
                    }
                    if (tag2[0] == 0 && (primEnd2[0] - primStart2[0] == 2)) {
                        nextOff[0] = primEnd2[0] - 2;
                        primEnd[0] = primEnd2[0];
                        return (true);
                    }
                    newStart = primEnd2[0];
                }
            } else {
                while (start < end - 1) {
                    b = data[start];
                    c = data[start + 1];
                    if ((b & 0xDF) == 0 && (c & 0xDF) == 0) {
                        nextOff[0] = start;
                        primEnd[0] = start + 2;
                        return (true);
                    }
                    start++;
                }
                return (false);
            }
        } else {
            if (len <= end - start) {
                start += len;
                nextOff[0] = primEnd[0] = start;
                return (true);
            } else {
                return (false);
            }
        }
    }

    public BerDecoder() {
        out = new ByteArrayOutputStream();
    }

    public int getChildCount() {
        if (children == null) {
            return (0);
        }
        return (children.size());
    }

  /**
   * Parse the header of the next element in the data starting at _position and end not later than
   * _maxPosition.
   * <ul>
   * <li>_start[0] is set to the start of the element.</li>
   * <li>_tag[0] is set to the tag value of the element.</li>
   * <li>_contentPosition[0] is set to the start of the element contents.</li>
   * <li>_valuePosition[0] is set to the end of the element value. For finite length elements all
   * of the element contents are considered value. For indefinite length elements, the last two
   * bytes in the contents are considered the indefinite length termination and hence are NOT
   * considered to be part of the value.</li>
   * <li>_returnPosition[0] is set to the position of the next element (note that for indefinite
   * length element, the value of _returnPosition[0] is at the end of the last two-bytes of the
   * indefinite termination)</li>
   * </ul>
   * If the header could be successfully parsed return true. Otherwise return false.
   * 
   * @param _position The position to parse the element header.
   * @param _maxPosition The position at which to stop parsing.
   * @param _tag The parsed tag.
   * @param _contentPosition The start of the contents.
   * @param _valuePosition The end of the element value.
   * @param _start The start of the element.
   * @param _returnPosition The position of the next element.
   * @return true if the element header was parsed OK.
   * @throws ErrorException Invalid element length
   */
  public final boolean parseHeader(int _position, int _maxPosition, int[] _tag,
      int[] _contentPosition, int[] _valuePosition, int[] _start, int[] _returnPosition) {
    int p = _position;
    _start[0] = p;
    int limit = Math.min(_maxPosition, data.length);
    if (p < 0 || limit - p < 2)
      return false;

    // Read the tag value byte.
    int tagValue = _tag[0] = data[p++] & 0xff;

    // Read the length byte. A 0 length followed by a 0 tag indicates the end
    // of an indefinite
    // length constructed element.
    int length = data[p++] & 0xff;
    if (tagValue == 0 && length == 0) {
      _contentPosition[0] = p;
      _valuePosition[0] = p;
      _returnPosition[0] = p;

      return true;
    }

    // Read the content length. A length with the high-order bit set
    // indicates multi-byte content length of at most 4 bytes.
    boolean indefinite = false;
    if ((length & 0x80) > 0) {
      byte nlen = (byte) (length & 0x7f);
      if (nlen > 4)
        throw new ErrorException(null, 446, EncodedStrings.decode("", 464, 15, 109));

      length = 0;
      if (nlen == 0)
        indefinite = true;
      else {
        if (limit - p < nlen)
          return false;
        for (int i = 0; i < nlen; i++)
          length = (length << 8) | (data[p++] & 0xff);
      }
    }

    if (length < 0)
      throw new ErrorException(null, 446, EncodedStrings.decode("", 479, 15, 16));

    _contentPosition[0] = p;

    // Indefinite length constructed elements must be found by searching for
    // the
    // indefinite termination.
    // All other elements are finite length (including primitive constructed)
    if (indefinite) {
      // Done for constructed elements. Do not need to know the specific
      // tag type.
      if ((_tag[0] & 0x20) == 0x20) {
        int[] tag = {0};
        int[] contentPosition = {0};
        int[] valuePosition = {0};
        int[] start = {0};
        int[] returnPosition = {0};
        while (p < _maxPosition) {
          if (!parseHeader(p, _maxPosition, tag, contentPosition, valuePosition, start,
              returnPosition))
            break;
          if (tag[0] == 0 && ((returnPosition[0] - start[0]) == 2)) {
            _valuePosition[0] = returnPosition[0] - 2;
            _returnPosition[0] = returnPosition[0];
            return true;
          }

          p = returnPosition[0];
        }
      } else {
        while (p < (limit - 1)) {
          byte b1 = data[p];
          byte b2 = data[p + 1];
          if (((b1 & ~0x20) == 0) && ((b2 & ~0x20) == 0)) {
            _valuePosition[0] = p;
            _returnPosition[0] = p + 2;
            return true;
          }
          p++;
        }
      }
      return false;
    }

    // It is a finite length element.
    // Increment the position and return the current position.
    if (length <= limit - p) {
      p += length;
      _valuePosition[0] = p;
      _returnPosition[0] = p;
      return true;
    }

    return false;
  }

    /*
     * BER (Basic Encoding Rules) encoder for constructed elements.
     */
    /**
	 * Writes the tag and a placeholder length byte; the length is filled in by closeTag.
	 */
	public void openTag(int tag) {
		int startPos = out.size();
		children2.add(Integer.valueOf(startPos));
		
		int len = 0x80;
		try {
			out.write(new byte[] {(byte)tag, (byte)len});  // output tag
		}
		catch (Exception e) {
			throw new ErrorException(e, ErrorException.describe(e));
		}
	}
	public void closeTag(boolean indefiniteLength) {
		if (children2.size() <= 0) {
			throw new ErrorException(null, 445, StringDecoder.getString("", 494, 19, 20));
		}
		
		int startPos = ((Integer)children2.lastElement()).intValue();
		children2.removeElementAt(children2.size()-1);
		
		// write length if using a definite-length form (short or long)
		if (indefiniteLength) {
			try {out.write(new byte[] {(byte)0x00, (byte)0x00});} catch (Exception e) {throw new ErrorException(e, ErrorException.describe(e));} // end-of-contents for indefinite length form				
			return;
		}

		int dataLen = out.size() - (startPos+2); // exclude tag and length byte
		byte[] ba = out.toByteArray();
		
		if (dataLen < 0x80) {  // short form
            ba[startPos+1] = (byte)dataLen;
		}
		else {  // long form
            byte[] la = new byte[4]; // length is a 4-byte (32-bit) integer
            int ii = 0;
            while (dataLen > 0) {
                la[la.length-1-ii] = (byte)(dataLen & 0xFF);
                dataLen = dataLen >> 8;
                ii++;
            }
            
			ba[startPos+1] = (byte)(0x80 | ii); // first length byte set to number of length bytes
			
			byte[] rt = new byte[ba.length + ii];
			System.arraycopy(ba, 0, rt, 0, startPos+2); // up to first length byte
			System.arraycopy(la, la.length-ii, rt, startPos+2, ii); // length bytes			
			System.arraycopy(ba, startPos+2, rt, startPos+2+ii, ba.length-startPos-2); // data
			ba = rt;
		}
		
		out.reset();
		try {out.write(ba);} catch (Exception e) {throw new ErrorException(e, ErrorException.describe(e));} // rewrite buffer
	}

    // Returns the content without its leading unused-bits byte, which must be at most 7.
    public byte[] getPayload() throws ErrorException {
        byte[] payload = this.readBytes();

        if (this.length == 0 || payload[0] > 0x07)
            throw new ErrorException(null, 446, StringDecoder.xorString("", 0x74, 0x0F, 0x32));

        if (payload.length == 1)
            return BaseCertProcessor.EMPTY_BYTES;

        byte[] trimmed = new byte[payload.length - 1];
        System.arraycopy(payload, 1, trimmed, 0, trimmed.length);
        return trimmed;
    }

    public Encoding encode() throws ErrorException {
        Encoding value = new Encoding();
        if (this.tag != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                if (this.chunkEnd > 0 || !this.definiteLength) {
                    // indefinite size
                    out.write(this.tag);
                    out.write(0x80);
                    value.endOffset = this.chunkEnd + 2;
                } else
                    this.writeTagAndLength(out, this.tag, this.out.size());

                out.write(this.out.toByteArray());
                if (value.endOffset != 0)
                    out.write(new byte[2]); // add closure tags

                value.bytes = out.toByteArray();
            } catch (IOException e) {
                throw new ErrorException(e, ErrorException.describe(e));
            }
        } else {
            value.bytes = this.out.toByteArray();
            value.endOffset = this.chunkEnd;
        }

        return value;
    }

    public int readerLimit = 0;

    public void readHeader() throws ErrorException {
        tag2 = readUnsignedByte();

        int tagVal = tag2 & 0x1f;

        // Multi-byte tag numbers are not supported
        if (tagVal == 0x1f) {
            throw new ErrorException(null, 305, StringDecoder.xorString("", 252, 20, 37));
        }

        int lengthSize = readUnsignedByte();

        // If tag value and length size are zero then stop
        if ((tag2 & ~0x20) == 0
                && (lengthSize & ~0x20) == 0) {
            closed = true;
        } else {
            closed = false;
            int size;
            if ((lengthSize & 0x80) > 0) {
                // Long form: low bits give the number of length bytes, zero means indefinite length
                size = (byte) (lengthSize & ~0x80);

                finished = size == 0;
                if (finished) {
                    return;
                }

                if (size > 4) {
                    throw new ErrorException(null, 446, StringDecoder.xorString("", 272, 15, 18));
                }

                length = 0;

                for (int i = 0; i < size; i++) {
                    length = (length << 8) | readUnsignedByte();
                }

            } else {
                // Short form: the byte itself is the length
                length = lengthSize;
            }

            if (length < 0) {
                throw new ErrorException(null, 446, StringDecoder.xorString("", 287, 15, 18));
            }
        }
    }

    public BerDecoder nestedReader() throws ErrorException {
        return new BerDecoder(readBytes(), tag2);
    }

  // Decodes an object identifier: sub-identifiers are read as base-128 groups, and the
  // first two arcs are packed into the first value.
  private static final int VALUE_MULTIPLIER = 128;
  private static final int OID_TEMP_MAX_LENGTH = 255;
  private static final int OID_VALUE_OVERFLOW_BITMASK = 0xFE000000;

  public int[] decodeOid() throws ErrorException {
    int[] oid = new int[OID_TEMP_MAX_LENGTH];
    int i = 1;

    readHeader();

    if (length == 0) {
      // Empty oids are permitted, but no data follows.
      return new int[] { 0 };
    }

    int oidBytes = length;
    while (oidBytes > 0) {
      int oidFragment = 0;
      int fragmentByte = 0;
      do {
        fragmentByte = readUnsignedByte();
        if ((oidFragment & OID_VALUE_OVERFLOW_BITMASK) != 0) {
          throw new ErrorException(
              null,
              446,
              StringDecoder.xorString("", 131, 39, 127));
        }
        oidFragment *= VALUE_MULTIPLIER;
        oidFragment += (fragmentByte & ~0x80);
        oidBytes--;
      } while ((fragmentByte & 0x80) != 0);

      if (i == OID_TEMP_MAX_LENGTH) {
        throw new ErrorException(
            null,
            446,
            StringDecoder.xorString("", 170, 32, 53)
                + ""
                + StringDecoder.xorString("", 202, 19, 15));
      }
      oid[i++] = oidFragment;
    }

    int[] retval = new int[i];
    System.arraycopy(oid, 0, retval, 0, i);
    int swap = retval[1];
    retval[0] = swap / 40;
    retval[1] = swap % 40;
    return retval;
  }

    // Copies the current element's content into its own buffer and resets all positions to it.
    public void compact() throws ErrorException {
        readHeader();
        if (this.offset + this.length > this.data.length) {
            throw new ErrorException(null, 447, StringDecoder.xorString("", 0, 13, 31));
        }
        byte[] newData = new byte[this.length];
        System.arraycopy(this.data, this.offset, newData, 0, this.length);
        this.data = newData;
        this.offset = 0;
        this.limit = this.length;
        this.base = 0;
        this.bitOffset = 0;
    }

    public String toDottedString() throws ErrorException {
        int[] oid = decodeOid();
        StringBuffer buf = new StringBuffer();
        int len = oid.length;
        for (int i = 0; i < len; i++) {
            // Arcs are written as unsigned values.
            buf.append(oid[i] & 4294967295L);
            if (i < len - 1) {
                buf.append('.');
            }
        }
        return buf.toString();
    }

/**
	Read some number of bytes --

	Reads the next header, then pulls in the
	contents as a byte array.

	@return the contents that were read
**/
	public byte[] readBytes()
		throws ErrorException
	{
// Always try to read the next header... this code could get called without
// ever directly calling "readHeader"
		readHeader();

		if (!finished) {
// If we are a simple value, then just grab the bytes and be done with it!
			if (offset+length > data.length) {
				throw new ErrorException( null,
					447, StringCipher.decode("",
					73, 13, 34) );
			}
			byte[] translate = new byte[length];
			System.arraycopy( data, offset, translate, 0, length );
			offset += length;
			return translate;
		}

		if ((tag2 | 0x20) !=  0) {
// We have a constructed value: build a new decoder over the same data,
// copy our state into it and delegate the (possibly recursive) parsing to it.
			offset -=  2;
			readHeader(); // Try to read it, again. Entity should be constructed.
			BerDecoder newbie = new BerDecoder( data, tag2, this );
			newbie.offset = offset; // Supposed to be just a pointer past the header.
			if (!finished)
				newbie.limit = offset+length;

// Collects the contents of all nested values, one byte per byte.
			ByteArrayWriter tstring = new ByteArrayWriter(256);
			while (!newbie.isDone()) {
				tstring.append( newbie.readBytes() );
			}
			if (!newbie.isDone()) {
				throw new ErrorException( null,
					446, StringCipher.decode("",
					58, 15, 126) );
			}
			if (newbie.ended)
				newbie.offset += 2;
			if (newbie.parent != null)
				newbie.parent.offset = newbie.offset;
			return tstring.toByteArray();

		}

		throw new ErrorException( null,
			446, StringCipher.decode("",
			86, 15, 16) );

	}

/**
	Reset most of the state of this class, allowing
	us to recycle this class.
**/
	public void reset() {
		out = new ByteArrayOutputStream();
		data = ByteUtil.EMPTY;
		tag = 0;
		parent = null;
		offset =  0;
		base =  0;
		bitOffset =  0;
		limit =  0;
		tag2 =  0;
		length =  0;
		children2.clear();
	}

/**
	In reference to a newly created class, has this class
	finished parsing everything from the "start" ("offset")
	position to the "limit" position?

	@exception ErrorException sub-encoders can upset the works
**/
	public boolean isDone()
		throws ErrorException
	{
		return hasRemaining() ? false : true;
	}

    // Reads a signed integer; leading bytes beyond four must be zero, and the sign comes from the top bit.
    public int readSignedInt() throws ErrorException {
        readHeader();
        int val;

        if (length > 4) {
            for (int i = 0; i < length - 4; i++) {
                if (readUnsignedByte() != 0) {
                    throw new ErrorException(null, 446, TextDecoder.xorString("", 13, 15, 72));
                }
            }
        }
        if (offset >= limit) {
            throw new ErrorException(null, 447, TextDecoder.xorString("", 302, 13, 56));
        }
        if ((data[offset] & 0x80) != 0) {
            val = -1;
        } else {
            val = 0;
        }
        for (int i = 0; i < length; i++) {
            val <<= 8;
            val |= readUnsignedByte();
        }
        return val;
    }

}
