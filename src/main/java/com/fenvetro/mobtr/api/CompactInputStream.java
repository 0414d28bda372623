package com.fenvetro.mobtr.api;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <code>CompactInputStream</code> is an extension to a simple
 * {@link java.io.InputStream basic InputStream}.
 * <p>
 * Reads data from the specified stream and wraps data into an appropriate instances
 * according to compact format.
 * <p>
 *
 * Compact format provides reading and writing <code>int / long</code> values which
 * takes a place which is different from 1 up to 5/9(including) bytes.
 */
public class CompactInputStream extends FilterInputStream {

	/**
	 * Each stream owns one reader with a reusable scratch buffer and position, so one stream must
	 * not be read from several threads at once.
	 */
	private final CompactReader reader = new CompactReader();

	/**
	 * Constructs default <code>CompactInputStream</code> as special
	 * {@link FilterInputStream} for reading the data from the stream
	 * passed to the object constructor.
	 *
	 * @param in wrapped stream
	 */
	public CompactInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Invokes the {@link #reader} method to read a boolean.
	 * 
	 * @return a boolean;
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public boolean readBoolean() throws IOException {
		return reader.readBoolean(this);
	}

	/**
	 * Invokes the {@link #reader}'s method to read int in a compact format.
	 *
	 * @return int
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public int readCompactInt() throws IOException {
		// Takes 1 to 5 bytes. A value in a longer form that lies outside int range is clamped to
		// Integer.MIN_VALUE or Integer.MAX_VALUE.
		return reader.readCompactInt(this);
	}

	/**
	 * Invokes the {@link #reader}'s method to read long in a compact format.
	 *
	 * @return long
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public long readCompactLong() throws IOException {
		// Takes 1 to 9 bytes and is not clamped.
		return reader.readCompactLong(this);
	}

	/**
	 * Invokes the {@link #reader}'s method to read string from input stream.
	 *
	 * @return a string read
	 * @throws java.io.IOException if an I/O error occurs.
	 */
	public String readString() throws IOException {
		// Returns null when the encoded length is -1.
		return reader.readString(this);
	}

	/**
	 * Invokes the {@link #reader}'s method to read the unicode-encoded char.
	 *
	 * @return char
	 * @throws java.io.IOException if an I/O error has occurred
	 */
	public char readUtfChar() throws IOException {
		// Takes 1 to 3 bytes; a zero char, in any form, is rejected.
		return reader.readUtfChar(this);
	}
}
