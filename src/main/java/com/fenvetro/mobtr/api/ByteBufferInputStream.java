package com.fenvetro.mobtr.api;

import java.io.ByteArrayInputStream;

/**
 * A <code>ByteBufferInputStream</code> contains an internal buffer that
 * contains bytes that may be read from the stream. An internal counter keeps
 * track of the next byte to be supplied by the <code>read</code> method.
 * 
 * @see java.io.ByteArrayInputStream
 * @see java.io.InputStream
 * @see ByteBuffer
 */
public class ByteBufferInputStream extends ByteArrayInputStream {
    // CONSTRUCTORS --------------------------

    /**
     * Creates a <code>ByteBufferInputStream</code> so that it uses an empty array as
     * its buffer array. The buffer array is set to the empty array so that the
     * stream is ready to read bytes.
     * 
     * @see java.io.ByteArrayInputStream#ByteArrayInputStream(byte[])
     */
    public ByteBufferInputStream() {
        super(new byte[0]);
    }

    /**
     * Creates <code>ByteBufferInputStream</code> that uses the array of the specified
     * buffer as its buffer array. The buffer array is not copied.
     * 
     * @param buffer the input buffer.
     * @see java.io.ByteArrayInputStream#ByteArrayInputStream(byte[], int, int)
     */
    public ByteBufferInputStream(ByteBuffer buffer) {
        // Shares the buffer's array without copying and fixes the readable length at the current
        // count. Later writes are not visible, and if the buffer grows the stream keeps the old
        // array.
        super(buffer.buf, 0, buffer.count);
    }

}
