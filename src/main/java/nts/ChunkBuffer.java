package nts;

public class ChunkBuffer {

    public StringBuffer buffer = new StringBuffer();

    public ChunkBuffer() {
    }

	public int clear() {
        buffer.setLength(0);
		return 0;
	}

	public void wipe() {
        int i = 0;
        while (i < buffer.length()) {
            buffer.setCharAt(i, (char) 0);
            i++;
        }
        buffer.delete(0, i);
	}

	public int set(String s) {
		if (s == null) {
			s = "";
		}
        buffer.setLength(0);
        buffer.append(s);
		return 0;
	}

	public boolean contentEquals(String s) {
        if (s == null) {
			s = "";
		}
        return buffer.toString().equals(s);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof String) {
            return contentEquals((String) o);
		}
		return super.equals(o);
	}

	@Override
	public String toString() {
        return buffer.toString();
	}

	public String getString() {
        return buffer.toString();
	}

	public int length() {
        return buffer.length();
	}

	public int indexOf(char ch) {
        return buffer.indexOf(""+ch);
	}

	public boolean contains(String s) {
        return buffer.indexOf(s) >= 0;
	}

	public int removeLeading(int n) {
        set(buffer.substring(n));
		return 0;
	}

	public int replaceAll(String a, String b) {
		if (a != null) {
			if (a.length() != 0) {
                int c = 0;
                while (c >= 0) {
                    c = buffer.indexOf(a, c);
                    if (c >= 0) {
                        buffer.replace(c, c + a.length(), b);
                        c += b.length();
                    }
                }
            }
		}
		return 0;
	}

	public int setLength(int n) {
        if (buffer.length() == n) {
			return 0;
		}
        if (buffer.length() > n) {
            setSubList(0, n);
			return 0;
		}
        n -= buffer.length();
		while (n-->0) {
			append((char) 32);
		}
		return 0;
	}

	public int setByte(int n, byte b) {
        if (buffer.length() <= n) {
            setLength(n + 1);
		}
        buffer.setCharAt(n, toChar(b));
		return 0;
	}

	public boolean matchesIgnoreCase(String s) {
		if (s == null) {
			s = "";
		}
        return Strings.matches(buffer.toString(), s);
	}

	public boolean startsWith2(String s) {
		if (s == null) {
			s = "";
		}
        return buffer.toString().startsWith(s);
	}

	public int trim() {
        int c = 0;
        while (charAt2(c) == ' ') {
            c++;
        }
        c = c > buffer.length() ? buffer.length() : c;
        set(buffer.substring(c));
        c = buffer.length();
        while (c > 0 && charAt2(c - 1) == ' ') {
            c--;
        }
        setLength(c);
		return 0;
	}

	public char charAt2(int n) {
        if (n >= buffer.length()) {
			return (char) 0;
		}
        return buffer.toString().charAt(n);
	}

	public boolean matchesBytes(byte[] b) {
        return ByteArrayWriter.contentEquals(getBytes(), b);
	}

	public int append(char ch) {
        buffer.append(ch);
		return 0;
	}

	public int appendBytesPrefix(byte[] b, int n) {
		if (n > 0) {
            buffer.append(bytesToString(b, 0, n));
		}
		return 0;
	}

	public int appendPrefix(String s, int n) {
		if (n > 0) {
            buffer.append(s.substring(0, n));
		}
		return 0;
	}

	public int setBuffer(ChunkBuffer s) {
        setPrefix(s.buffer.toString(), s.buffer.length());
		return 0;
	}

	public int appendBytes(byte[] b) {
		if (b != null) {
            buffer.append(bytesToString(b, 0, b.length));
		}
		return 0;
	}

	public int appendByte(byte b) {
        buffer.append(toChar(b));
		return 0;
	}

	public int appendInt(int n) {
        buffer.append(""+n);
		return 0;
	}

	public int setBytes(byte[] b) {
		if (b == null) {
			clear();
		}
		else {
            set(bytesToString(b, 0, b.length));
		}
		return 0;
	}

    public int appendHex(byte[] b) {
		int n = b.length;
		if (b.length != 0) {
			byte[] array = new byte[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70 };
			byte[] template = Strings.toBytes(StringDecoder.decode("", 0, 67, 69));
			byte[] line = Strings.copy(template, 0, template.length);
			int len = (n + 15) / 16 * 16;
			int d = 0;
			// One line per 16 bytes: offset, hex values, then the printable characters.
			while (d < len) {
				for (int a = 0; a < 16; ++a, ++d) {
					if (d < n) {
						byte c = b[d];
						array2Index: {
							int hexPos = a * 3;
							line[hexPos] = array[(c & 255) >> 4];
							line[hexPos + 1] = array[c & 15];
						}
						if (c < 32 || c > 126) {
							c = 46;
						}
						line[a + 51] = c;
					}
				}
				if (!Strings.isEmpty("")) {
					append("");
				}
				append(Strings.toHex(d - 16, 4, true));
				append("  ");
				append(Strings.fromBytes(line));
				if (d < n) {
					append("\r\n");
				}
				line = Strings.copy(template, 0, template.length);
			}
		}
		return 0;
	}

	public int appendEncoded(byte[] b, int offset, int count) {
		final byte[] encoded = Strings.encode(8, b, offset, count, true);
		append(new String(encoded));
		return 0;
	}

	public int setPrefix(String s, int n) {
		if (s == null) {
			s = "";
		}
		if (n >= 0) {
            set(s.substring(0, n));
		}
		return 0;
	}

	public int setBytesPrefix(byte[] b, int n) {
		if (b == null) {
			clear();
		}
		else if (n >= 0) {
            set(bytesToString(b, 0, n));
		}
		return 0;
	}

	public int setSubList(int start, int end) {
        set(buffer.substring(start, end));
		return 0;
	}

	public byte[] bytesFrom(int n) {
		if (n < 0 || n >= buffer.length()) {
			return null;
		}
        return toBytes(substringFrom(n));
	}

	public String substringFrom(int n) {
		if (n < 0 || n >= buffer.length()) {
			return "";
		}
        return buffer.substring(n);
	}

	public byte[] getBytes() {
        return toBytes(buffer.toString());
	}

	public int toInt() {
		int c = 0;
        String string = buffer.toString();
		if (string != null) {
			if (string.length() != 0) {
				int n = 0;
				int sign = 1;
				if ('-' == string.charAt(0)) {
					sign = -1;
					n = 1;
				}
				while (n < string.length() && string.charAt(n) >= '0' && string.charAt(n) <= '9') {
					c = c * 10 + (string.charAt(n) - 48);
					++n;
				}
				return sign * c;
			}
		}
		return 0;
	}

	public long toLong() {
		int n = 0;
		long value = 0L;
        final String string = buffer.toString();
		if (string != null) {
			if (string.length() != 0) {
				long sign = 1L;
				if ('-' == string.charAt(0)) {
					sign = -1;
					n = 1;
				}
				while (n < string.length() && string.charAt(n) >= '0' && string.charAt(n) <= '9') {
					value = value * 10L + (string.charAt(n) - '0');
					++n;
				}
				return sign * value;
			}
		}
		return 0L;
	}

	public int append(String s) {
		if (s != null) {
            buffer.append(s);
		}
		return 0;
	}

	public int appendChars(int n, byte b) {
        char c = toChar(b);
        while (n > 0) {
            buffer.append(c);
            n--;
        }
		return 0;
	}

	public static char toChar(byte b) {
		return (char) (b & 0xFF);
	}

    public static byte[] toBytes(String s) {
		byte[] array = new byte[s.length()];
		int c = 0;
        while (c < s.length()) {
            array[c] = (byte) s.charAt(c);
            c++;
        }
		return array;
	}

	public static String bytesToString(byte[] b, int offset, int count) {
		int c = offset;
		StringBuffer sb = new StringBuffer();
		while (c < offset + count) {
			if (c >= b.length) {
				break;
			}
			sb.append(toChar(b[c]));
            c++;
        }
		return sb.toString();
	}

	public static String format(String fmt, Object ...arguments) throws ErrorException {

		int n = 0;
		StringBuilder result = new StringBuilder();

		for(int a = 0; a < fmt.length(); ++a) {

			if(fmt.charAt(a) != '%' || a == fmt.length() - 1 || fmt.charAt(a + 1) == '%')	{
				result.append(fmt.charAt(a));
				if(fmt.charAt(a) == '%'){
					++a;
				}
			}
			else {

				int start = a;
				boolean valid = false;
				char flag = 0;
				int width = -1;
				int precision = -1;

				// Read the flag character, if there is one.
				if(fmt.charAt(a + 1) == '-' || fmt.charAt(a + 1) == '+' || fmt.charAt(a + 1) == ' ' || fmt.charAt(a + 1) == '#' || fmt.charAt(a + 1) == '0') {
					flag = fmt.charAt(++a);
				}
				++a;

				// Read the width, if present.
				if(fmt.charAt(a) >= '0' && fmt.charAt(a) <= '9') {
					width = fmt.charAt(a) - '0';
					while(++a < fmt.length() && fmt.charAt(a) >= '0' && fmt.charAt(a) <= '9') {
						width = 10 * width + fmt.charAt(a) - '0';
					}
				}

				// Read the precision, if present.
				if(fmt.charAt(a) == '.') {
					if(fmt.charAt(++a) >= '0' && fmt.charAt(a) <= '9') {
						precision = fmt.charAt(a) - '0';
						while(++a < fmt.length() && fmt.charAt(a) >= '0' && fmt.charAt(a) <= '9') {
							precision = 10 * precision + fmt.charAt(a) - '0';
						}
					}
				}

				// Read the conversion type.
				char type = fmt.charAt(a);
				if(type == 'h') {
					if(fmt.charAt(a + 1) == 'h') {
						++a;
					}
					type = fmt.charAt(++a);
					if(type == 'd' || type == 'i' || type == 'u' || type == 'o' || type == 'x' || type == 'X' || type == 'n') {
						valid = true;
					}
				}
				else if(type == 'l') {
					String flags;
					if(fmt.charAt(a + 1) == 'l') {
						flags = "";
						++a;
					}
					else {
						flags = "";
					}
					type = fmt.charAt(++a);
					if(type == 'd' || type == 'i' || type == 'u' || type == 'o' || type == 'x' || type == 'X' || type == 'n' || ((type == 'c' || type == 's') && flags.equals(""))) {
						valid = true;
					}
				}
				else if(type == 'j' || type == 'z' || type == 't') {
					type = fmt.charAt(++a);
					if(type == 'd' || type == 'i' || type == 'u' || type == 'o' || type == 'x' || type == 'X' || type == 'n') {
						valid = true;
					}
				}
				else if(type == 'L') {
					type = fmt.charAt(++a);
					if(type == 'f' || type == 'F' || type == 'e' || type == 'E' || type == 'g' || type == 'G' || type == 'a' || type == 'A') {
						valid = true;
					}
				}
				else if(type == 'd' || type == 'i' || type == 'u' || type == 'o' || type == 'x' || type == 'X' || type == 'n' || type == 'f' || type == 'F' || type == 'e' || type == 'E' || type == 'g' || type == 'G' || type == 'a' || type == 'A' || type == 'c' || type == 's') {
					valid = true;
				}

				// We should have a valid conversion type.
				if(!valid) {
					throw new ErrorException(null, 0, StringDecoder.decode("", 94, 25, 8) + fmt.substring(start, ++a) + StringDecoder.decode("", 119, 19, 3));
				}

				Object num = arguments[n++];
				String tmp = "";

				if(type == 's') {
					tmp = "" + num;
					if(tmp.length() == 0) {
						continue;
					}
				}
				else if(type == 'c') {
					if(num instanceof Character) {
						tmp = "" + num;
					}
					else if(num instanceof Integer) {
						if((Integer)num >= 0 && (Integer)num <= 65535) {
							tmp = "" + ((char)((Integer)num & '\uffff'));
						}
					}
				}
				else if(type == 'd' || type == 'i') {
					tmp = "" + toUnsignedLong(num, false);
					if(tmp.length() > 0 && (flag == ' ' || flag == '+') && tmp.charAt(0) != '-') {
						tmp = flag + tmp;
					}
				}
				else if(type == 'x' || type == 'o' || type == 'X') {
					long number = toUnsignedLong(num, true);
					if(type == 'o') {
						tmp = Long.toOctalString(number);
					}
					else {
						tmp = Long.toHexString(number);
					}
					if(flag == '#') {
						tmp = (type == 'o' ? "" : "") + tmp;
					}
					if(type == 'X') {
						tmp = tmp.toUpperCase();
					}
				}
				else if(type == 'f' || type == 'F') {
					double val;
					if(num instanceof Float) {
						val = ((Float)num).doubleValue();
					}
					else if(num instanceof Double) {
						val = (Double)num;
					}
					else {
						throw new ErrorException(null, 0, StringDecoder.decode("", 67, 27, 127));
					}
					tmp = "" + val;
					if(precision > 0) {
						tmp = String.format("" + precision + "", Float.valueOf(Float.parseFloat(tmp)));
					}
				}

				if(tmp.length() > 0) {
					if(width > tmp.length()) {
						if(flag == '-') {
							tmp = tmp + repeat(' ', width - tmp.length());
						}
						else if(flag == '0') {
							tmp = repeat('0', width - tmp.length()) + tmp;
						}
						else if(flag == 0) {
							tmp = repeat(' ', width - tmp.length()) + tmp;
						}
					}
					result.append(tmp);
				}
				else {
					throw new ErrorException(null, 0, StringDecoder.decode("", 94, 25, 8) + fmt.substring(start, ++a) + StringDecoder.decode("", 119, 19, 3));
				}
			}
		}

		return result.toString();
	}

	public static long toUnsignedLong(Object n, boolean unsigned) {
		if(n instanceof Integer) {
			return unsigned ? (long)(Integer)n & 0xffffffffL : (long)(Integer)n;
		}
		if(n instanceof Short) {
			return unsigned ? (long)(Short)n & 0xffffL : (long)(Short)n;
		}
		if(n instanceof Character) {
			return unsigned ? (long)(Character)n & 0xffff : (long)(Character)n;
		}
		if(n instanceof Long) {
			return (Long)n;
		}
		if(n instanceof Byte) {
			return (long)(Byte)n & 0xff;
		}
		throw new ErrorException(null, 0, StringDecoder.decode("", 138, 23, 37) + n.toString() + "");
	}

	public static String repeat(char c, int n) {
		StringBuilder sb = new StringBuilder();
		for(int a = 0; a < n; ++a) {
			sb.append(c);
		}
		return sb.toString();
	}
}
