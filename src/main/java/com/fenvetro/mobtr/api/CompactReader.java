package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;

/**
 * Self-sufficient utility class for reading data, encoded with {@link CompactWriter}.
 */
public class CompactReader {
	private static final int NULL_STRING_LENGTH = -1;
	/**
	 * Eight bytes covers the longest prefetch, a 0xff long tag plus 8 bytes, so number decoding
	 * never grows it.
	 */
	private byte[] bytes = new byte[8];
	private int pos;

	/**
	 * Reads exactly len bytes, looping because read may return fewer. End of stream mid-value
	 * throws EOFException. pos is reset so take methods start at index 0.
	 */
	private void prefetchBytes(int len, InputStream in) throws IOException {
		if (bytes.length < len) {
			CharArrayOverflowHandler.INSTANCE.handle(len);
			bytes = new byte[len];
		}
		int offset = 0;
		while (offset < len) {
			int count = in.read(bytes, offset, len - offset);
			if (count < 0)
				throw new EOFException();
			offset += count;
		}
		pos = 0;
	}

	/**
	 * Big-endian: the first byte ends up in the top 8 bits.
	 */
	private int takeFixed4() {
		int x =  (bytes[pos++] << 24) |
				((bytes[pos++] & 255) << 16) |
				((bytes[pos++] & 255) << 8) |
				( bytes[pos++] & 255);
		return x;
	}

	/**
	 * Tag 11110xxx adds 4 bytes, 111110xx adds 5, 1111110x adds 6, 0xfe adds 7 and 0xff adds 8.
	 * Shifting left then right sign-extends the high bits above the low 32; e.g. tag 0xf7 then
	 * 0xff 0xff 0xff 0xff decodes to -1.
	 */
	private long readCompact5PlusMore(int tag, InputStream is) throws IOException {
		long x;
		int y;
		if ((tag & 0xf8) == 0xf0) {
			prefetchBytes(4, is);
			x = (tag & 7L) << 61 >> 29;
			y = takeFixed4();
		} else if ((tag & 0xfc) == 0xf8) {
			prefetchBytes(5, is);
			int t2 = ((tag & 3) << 8) | (bytes[pos++] & 255);
			x = ((long)t2) << 54 >> 22;
			y = takeFixed4();
		} else if ((tag & 0xfe) == 0xfc) {
			prefetchBytes(6, is);
			int t2 = ((tag & 1) << 16) | ((bytes[pos++] & 255) << 8) | (bytes[pos++] & 255);
			x = ((long)t2) << 47 >> 15;
			y = takeFixed4();
		} else if (tag == -2) {
			prefetchBytes(7, is);
			int t2 = ((bytes[pos++] & 255) << 16) | ((bytes[pos++] & 255) << 8) | (bytes[pos++] & 255);
			x = ((long)t2) << 40 >> 8;
			y = takeFixed4();
		} else {
			prefetchBytes(8, is);
			x = ((long)takeFixed4()) << 32;
			y = takeFixed4();
		}
		// The mask stops the low word sign-extending over the high part.
		return x | (y & 0xFFFFFFFFL);
	}

	private int readCompactIntMore(int val, InputStream is) throws IOException {
		// Prefix 0 means 7 signed bits, 10 means 14 bits over 2 bytes, 110 means 21 over 3, 1110
		// means 28 over 4. E.g. 0x7f gives -1, and 0x80 0x64 gives 100.
		if ((val & 0x80) == 0)
			return val << 25 >> 25;
		else if ((val & 0xc0) == 0x80) {
			prefetchBytes(1, is);
			int t2 = ((val & 63) << 8) | (bytes[pos++] & 255);
			return t2 << 18 >> 18;
		} else if ((val & 0xe0) == 0xc0) {
			prefetchBytes(2, is);
			int t3 = ((val & 31) << 16) | ((bytes[pos++] & 255 ) << 8) | (bytes[pos++] & 255);
			return t3 << 11 >> 11;
		} else if ((val & 0xf0) == 0xe0) {
			prefetchBytes(3, is);
			int t4 = ((val & 15) << 24) | ((bytes[pos++] & 255)  << 16) | ((bytes[pos++] & 255 ) << 8) | (bytes[pos++] & 255);
			return t4 << 4 >> 4;
		}
		long val2 = readCompact5PlusMore(val, is);

		// Wider forms decode as long and clamp, so an encoded Long.MAX_VALUE reads as
		// Integer.MAX_VALUE.
		return val2 > Integer.MAX_VALUE ? Integer.MAX_VALUE : val2 < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int)val2;
	}

	/**
	 * Reads the next byte of data from the input stream and returns
	 * <code>true</code> if it is not zero.
	 *
	 * @return the boolean read
	 * @throws java.io.EOFException if the end of the stream is reached.
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public final boolean readBoolean(InputStream in) throws IOException {
		int x = in.read();
		if (x < 0)
			throw new EOFException();
		return x != 0;
	}

	public final byte readByte(InputStream in) throws IOException {
		int x = in.read();
		if (x < 0)
			throw new EOFException();
		return (byte) x;
	}

	/**
	 * Reads 'int' without limitatation of 64 max value(7 bit tag * 8) with sign
	 * bit immediately following the tag.
	 *
	 * @return compact int
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public final int readCompactInt(InputStream in) throws IOException {
		int val = readByte(in);
		return readCompactIntMore(val, in);
	}

	public final long readCompactLong(InputStream in) throws IOException {
		int val = readByte(in);
		// Tags 0xf0..0xff go straight to the long path, skipping the int clamp.
		if ((val & 0xf0) == 0xf0)
			return readCompact5PlusMore(val, in);
		return readCompactIntMore(val, in);
	}

	public final short readShort(InputStream in) throws IOException {
		int ch1 = in.read();
		int ch2 = in.read();
		// An OR of two values is negative if either read hit end of stream.
		if ((ch1 | ch2) < 0)
			throw new EOFException();
		return (short)((ch1 << 8) + ch2);
	}

	/**
	 * Reads a string from the input stream.
	 *
	 * @return a string read
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public final String readString(InputStream in) throws IOException {
		// -1 means null; any other negative length is rejected as broken data.
		int len = readCompactInt(in);
		if (NULL_STRING_LENGTH == len)
			return null;
		if (len < 0)
			throw new IOException("input stream contains broken data, length = " + len);

		CharArrayOverflowHandler.INSTANCE.handle(len, in, this);
		StringBuffer chars = new StringBuffer();

		for (int i = 0; i < len; i++)
			chars.append(readUtfChar(in));
		return chars.toString();
	}

	/**
	 * Reads a unicode-encoded char from the input stream.
	 *
	 * @return char
	 * @throws IOException if an I/O error has occurred
	 */
	public final char readUtfChar(InputStream in) throws IOException {
		// Decodes the form written by CompactWriter.writeUtfChar: 1 byte up to 0x7f, 2 bytes up to
		// 0x7ff, 3 bytes above.
		int c = readByte(in);

		if (c == 0) throw new UTFDataFormatException("unable to readUtfChar with zero char");

		if (c < 0) {
			switch (c & 0xf0) {
			case 0xc0:
			case 0xd0:
				c &= 0x1f;
				// Leads 0xc0 and 0xc1 would encode values below 0x80, so they are rejected; this
				// also rejects 0xc0 0x80 for zero.
				if (c < 2)
					throw new UTFDataFormatException();
				break;
			case 0xe0:
				int c2 = readByte(in);
				if ((c2 & 0xc0) != 0x80)
					throw new UTFDataFormatException();
				c &= 0xf;
				c = (c << 6) + (c2 & 0x3f);
				// Here c is the value shifted right by 6; below 32 means a value under 0x800 in
				// three bytes.
				if (c < 32)
					throw new UTFDataFormatException();
				break;
			default:
				throw new UTFDataFormatException();
			}

			// The last continuation byte is shared by the two- and three-byte forms.
			int c2 = readByte(in);
			if ((c2 & 0xc0) != 0x80)
				throw new UTFDataFormatException();
			c = (c << 6) + (c2 & 0x3f);
		}
		return (char) c;
	}
}
