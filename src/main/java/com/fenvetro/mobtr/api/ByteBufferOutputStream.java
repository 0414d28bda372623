package com.fenvetro.mobtr.api;

import java.io.OutputStream;

/**
 * <code>ByteBufferOutputStream</code> is an extension to a simple {@link java.io.OutputStream}.
 * <p>
 * Writes into an internal {@link ByteBuffer}.
 */
public class ByteBufferOutputStream extends OutputStream {

	/**
	 * Constructs default <code>ByteBufferOutputStream</code> as special
	 * {@link OutputStream} for writing the data into the buffer.
	 */
	public ByteBufferOutputStream() {
		// The no-argument form creates a private buffer, reachable afterwards only through
		// buffer().
		this(new ByteBuffer());
	}

	public void write(int b) {
		buffer.write((b));
	}

	private final ByteBuffer buffer;

	/**
	 * Constructs the <code>ByteBufferOutputStream</code> for
	 * a specific {@link ByteBuffer} to which data will be written.
	 *
	 * @param buffer the message to which data will be written
	 */
	public ByteBufferOutputStream(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	/**
	 * Overrides the bulk write so a whole block reaches the buffer in one call, not byte by byte
	 * through the OutputStream default loop.
	 */
	public void write(byte[] bytes, int start, int length) {
		buffer.write(bytes, start, length); // BEWARE order of args!
	}

	/**
	 * Returns a buffer which associated with this <code>ByteBufferOutputStream</code>.
	 *
	 * @return a buffer which associated with this stream
	 */
	public ByteBuffer buffer() {
		return buffer;
	}

	/**
	 * Cleanup internal {@link ByteBuffer}
	 *
	 * @return this
	 */
	public ByteBufferOutputStream reuse() {
		// Resets the same buffer that buffer() returns, so any caller still holding it sees the
		// reset too.
		buffer.reset();
		return this;
	}
}
