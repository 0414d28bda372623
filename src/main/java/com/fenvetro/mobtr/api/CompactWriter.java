package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

/**
 * Self-sufficient utility class for encoding data using compact format for {@link CompactReader}.
 */
public class CompactWriter {
	private static final int NULL_STRING_LENGTH = -1;
	private byte[] bytes = new byte[8];
	/**
	 * -1 means no reservation is open; each reserveBuffer must be paired with one
	 * flushCompactBuffer.
	 */
	private int bytesFullen = -1;
	private int pos;

	private void flushCompactBuffer(OutputStream os) throws IOException {
		// Zeroes the tail between pos and the reserved length so stale bytes are never sent, then
		// sends the reservation in one write and closes it.
		if (bytesFullen == -1)
			throw new IllegalStateException("Can't flush non-allocated buffer");
		for (int i = pos; i < bytesFullen; i++)
			bytes[i] = 0;
		try {
			os.write(bytes, 0, bytesFullen);
		} finally {
			bytesFullen = -1;
		}
	}

	/**
	 * Only one reservation at a time, so each value goes out in a single write call.
	 */
	private void reserveBuffer(int len) {
		if (bytesFullen != -1)
			throw new IllegalStateException("Can't allocate a buffer until the previous one is flushed");
		if (bytes.length < len)
			bytes = new byte[len];
		bytesFullen = len;
		pos = 0;
	}

	private void writeCompact5Plus(long val) throws IOException {
		// Forms take 5 bytes for 35 signed bits, 6 for 42, 7 for 49, 8 for 56 and 9 for all 64.
		// Tags match CompactReader.readCompact5PlusMore; e.g. Integer.MAX_VALUE becomes 0xf0 0x7f
		// 0xff 0xff 0xff.
		if (val < (4L << 32) && val >= (-4L << 32)) {
			reserveBuffer(5);
			bytes[pos++] = (byte) (0xf0 | ((val >> 32) & 7));
			bytes[pos++] = (byte) (val >> 24);
			bytes[pos++] = (byte) (val >> 16);
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		} else if (val < (1L << 41) && val >= (-1L << 41)) {
			reserveBuffer(6);
			bytes[pos++] = (byte) (0xf8 | ((val >> 40) & 3));
			bytes[pos++] = (byte) (val >> 32);
			bytes[pos++] = (byte) (val >> 24);
			bytes[pos++] = (byte) (val >> 16);
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		} else if (val < (1L << 48) && val >= (-1L << 48)) {
			reserveBuffer(7);
			bytes[pos++] = (byte) (0xfc | ((val >> 48) & 1));
			bytes[pos++] = (byte) (val >> 40);
			bytes[pos++] = (byte) (val >> 32);
			bytes[pos++] = (byte) (val >> 24);
			bytes[pos++] = (byte) (val >> 16);
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		} else if (val < (1L << 55) && val >= (-1L << 55)) {
			reserveBuffer(8);
			bytes[pos++] = (byte) 0xfe;
			bytes[pos++] = (byte) (val >> 48);
			bytes[pos++] = (byte) (val >> 40);
			bytes[pos++] = (byte) (val >> 32);
			bytes[pos++] = (byte) (val >> 24);
			bytes[pos++] = (byte) (val >> 16);
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		} else {
			reserveBuffer(9);
			bytes[pos++] = (byte) 0xff;
			bytes[pos++] = (byte) (val >> 56);
			bytes[pos++] = (byte) (val >> 48);
			bytes[pos++] = (byte) (val >> 40);
			bytes[pos++] = (byte) (val >> 32);
			bytes[pos++] = (byte) (val >> 24);
			bytes[pos++] = (byte) (val >> 16);
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		}
	}

	public final void writeBoolean(boolean val, OutputStream os) throws IOException {
		os.write(val ? 1 : 0);
	}

	/**
	 * Writes the specified byte (the low eight bits of the argument
	 * <code>b</code>) to the given output stream.
	 *
	 * @param b the <code>byte</code> to be written.
	 * @throws IOException if an I/O error occurs.
	 */
	public final void writeByte(int b, final OutputStream out) throws IOException {
		out.write(b);
	}

	/**
	 * Writes an int value into compact form.
	 *
	 * @param val value of int to be written into an output.
	 * @throws IOException if an I/O error occurs.
	 */
	public final void writeCompactInt(int val, OutputStream os) throws IOException {
		// Forms take 1 byte for -64..63, 2 for -8192..8191, 3 for 21 bits, 4 for 28 bits and 5
		// otherwise; e.g. -1 is 0x7f.
		if (val < (1 << 6) && val >= (-1 << 6)) {
			reserveBuffer(1);
			// Masking to 7 bits leaves the top bit 0 to mark the one-byte form, with the sign in
			// bit 6.
			bytes[pos++] = (byte) (val & 127);
		} else if (val < (1 << 13) && val >= (-1 << 13)) {
			reserveBuffer(2);
			bytes[pos++] = (byte) (0x80 | ((val >> 8) & 63));
			bytes[pos++] = (byte) val;
		} else if (val < (1 << 20) && val >= (-1 << 20)) {
			reserveBuffer(3);
			bytes[pos++] = (byte) (0xc0 | ((val >> 16) & 31));
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		} else if (val < (1 << 27) && val >= (-1 << 27)) {
			reserveBuffer(4);
			bytes[pos++] = (byte) (0xe0 | ((val >> 24) & 15));
			bytes[pos++] = (byte) (val >> 16);
			bytes[pos++] = (byte) (val >> 8);
			bytes[pos++] = (byte) val;
		} else {
			writeCompact5Plus(val);
		}
		flushCompactBuffer(os);
	}

	/**
	 * Writes a long value into a compact form.
	 *
	 * @param val long value to be written
	 * @throws IOException if an I/O error occurs.
	 */
	public final void writeCompactLong(long val, OutputStream os) throws IOException {
		// Longs within 28 signed bits reuse the int form, so a small long has the same bytes as
		// the same int.
		if (val < (1 << 27) && val >= (-1 << 27)) {
			writeCompactInt((int) val, os);
			return;
		}
		writeCompact5Plus(val);
		flushCompactBuffer(os);
	}

	/**
	 * Writes an primitive short to the output stream.
	 *
	 * @param v <code>short</code> to be written.
	 * @throws java.io.IOException if an I/O error has occurred
	 */
	public final void writeShort(int v, final OutputStream out) throws IOException {
		out.write((v >>> 8) & 0xFF);
		out.write((v >>> 0) & 0xFF);
	}

	/**
	 * Writes string to the output stream.
	 *
	 * @param val string to be written
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public final void writeString(String val, OutputStream os) throws IOException {
		// null is written as -1; an empty string is length 0 with no chars.
		if (val == null) {
			writeCompactInt(NULL_STRING_LENGTH, os);
			return;
		}
		// The length counts UTF-16 units, not bytes; each surrogate is encoded on its own in three
		// bytes.
		int len = val.length();
		writeCompactInt(len, os);

		for (int i = 0; i < val.length(); i++)
			writeUtfChar(val.charAt(i), os);
	}

	/**
	 * Writes a unicode-encoded char to the output stream.
	 *
	 * @param c char to write
	 * @throws IOException if an I/O error occurs.
	 */
	public final void writeUtfChar(char c, OutputStream os) throws IOException {
		// Zero is rejected, matching CompactReader, which rejects both a 0 byte and 0xc0 0x80.
		if (c == 0) {
			throw new UTFDataFormatException("unable to writeUtfChar with zero char");
		} else if (c <= 0x7f) {
			writeByte(c, os);
		} else if (c <= 0x7ff) {
			// E.g. 0xe9 becomes 0xc3 0xa9.
			writeShort(0xc080 + (c & 0x003f) + ((c << 2) & 0x1f00), os);
		} else {
			// E.g. 0x20ac becomes 0xe2 0x82 0xac.
			writeByte(0xe0 + (c >> 12), os);
			writeShort(0x8080 + (c & 0x003f) + ((c << 2) & 0x3f00), os);
		}
	}
}
