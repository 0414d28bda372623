package com.fenvetro.mobtr.api;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <code>CompactOutputStream</code> is an extension to a simple
 * {@link java.io.OutputStream}.
 * <p>
 * Writes wrapped data into an internal stream (specified as the constructor arguments).
 */
public class CompactOutputStream extends FilterOutputStream {

	/**
	 * The writer keeps a reusable buffer and reservation state, so one stream must not be written
	 * from several threads at once. If the target stream throws mid-write, the reservation stays
	 * open and later compact writes throw IllegalStateException.
	 */
	private final CompactWriter writer = new CompactWriter();

	/**
	 * Constructs default <code>CompactOutputStream</code> as special
	 * {@link FilterOutputStream} for writing the data into the target stream.
	 *
	 * @param os target stream
	 */
	public CompactOutputStream(OutputStream os) {
		super(os);
	}

	/**
	 * Calls the writeBoolean(boolean, out) method.
	 *
	 * @param val boolean to write
	 * @throws IOException if an I/O error occurs.
	 */
	public final void writeBoolean( boolean val) throws IOException {
		// One byte, 1 or 0; the reader treats any non-zero byte as true.
		writer.writeBoolean(val, this);
	}

	/**
	 * Invokes the {@link #writer}'s method to write int using compact format.
	 *
	 * @param val int to write
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeCompactInt(int val) throws IOException {
		// Takes 1 to 5 bytes, e.g. 5 is one byte 0x05 and 100 is two bytes 0x80 0x64.
		writer.writeCompactInt(val, this);
	}

	/**
	 * Invokes the {@link #writer}'s method to write long using compact format.
	 *
	 * @param val long to write
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeCompactLong(long val) throws IOException {
		writer.writeCompactLong(val, this);
	}

	/**
	 * Invokes the {@link #writer}'s method to write string to the output stream.
	 *
	 * @param val string to write
	 * @throws IOException if an I/O error occurs.
	 */
	public void writeString(String val) throws IOException {
		writer.writeString(val, this);
	}

	/**
	 * Invokes the {@link #writer}'s method to write unicode char.
	 *
	 * @param val char to write
	 * @throws IOException if an I/O error occurs.
	 */
	public final void writeUtfChar(char val) throws IOException {
		writer.writeUtfChar(val, this);
	}
}
