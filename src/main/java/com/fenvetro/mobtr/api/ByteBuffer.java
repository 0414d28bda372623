package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Growable byte array with stream-like read and write methods.
 */
public class ByteBuffer {

    public ByteBuffer() {
        this(32);
    }

    /**
     * Reads exactly the given number of bytes from the stream.
     */
    public void readFrom(InputStream stream, int length) throws IOException {
        // Grows to the current capacity plus length, which is enough because count never exceeds
        // capacity. With capacity 32, count 30 and length 10, the new capacity is 42.
        if (buf.length < count + length) {
            buf = copyOf(buf, buf.length + length);
        }

        // Loops because a single read may return fewer bytes than requested. A length of 0 still
        // makes one read call.
        do {
            int read = stream.read(buf, count, length);
            if (read == -1) {
                throw new EOFException();
            }
            count += read;
            length -= read;
        } while (length > 0);
    }

    public ByteBuffer toByteBuffer(int offset) {
        return toByteBuffer(offset, count - offset);
    }

    /**
     * Only the low 8 bits of b are stored.
     */
    public void write(int b) {
        int newcount = count + 1;
        if (newcount > buf.length) {
            // Doubles the capacity, or grows to exactly the needed size if that is larger. Writing
            // one byte into a full 32-byte buffer gives 64.
            buf = copyOf(buf, Math.max(buf.length << 1, newcount));
        }
        buf[count] = (byte) b;
        count = newcount;
    }

    /**
     * A zero or negative size throws, because the doubling growth needs a non-empty array.
     */
    public ByteBuffer(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size of the buffer should be positive: " + size);
        }
        CharArrayOverflowHandler.INSTANCE.handle(size);
        this.buf = new byte[size];
    }

    public ByteBuffer toByteBuffer(int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > this.count) {
            throw new IllegalArgumentException();
        }

        // A capacity of 1 is used for an empty slice because the constructor rejects 0.
        ByteBuffer result = new ByteBuffer(length == 0 ? 1 : length);
        System.arraycopy(this.buf, offset, result.buf, 0, length);
        result.count = length;
        return result;
    }

    /**
     * Reads the stream until its end; returns the number of bytes read.
     */
    public int readFrom(InputStream is) throws IOException {
        int start = count;
        int read = 0;
        do {
            count += read;
            // Doubles the capacity whenever it is full, so each read has free space. At 32 of 32
            // bytes it grows to 64.
            if (count == buf.length) {
                buf = copyOf(buf, buf.length << 1);
            }
            read = is.read(buf, count, buf.length - count);
        } while (read != -1);
        // Returns only the bytes appended by this call, not the total size.
        return count - start;
    }

    // Fields -----------------------------------------------------

    /**
     * The buffer where data is stored.
     */
    byte buf[];

    /**
     * The number of valid bytes in the buffer.
     */
    int count;

    // Methods ----------------------------------------------------

    public void write(byte b[]) {
        write(b, 0, b.length);
    }

    public void write(byte b[], int off, int len) {
        // The (off + len) < 0 test catches int overflow that would otherwise pass the length
        // check.
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0) {
            return;
        }
        int newcount = count + len;
        if (newcount > buf.length) {
            buf = copyOf(buf, Math.max(buf.length << 1, newcount));
        }
        System.arraycopy(b, off, buf, count, len);
        count = newcount;
    }

    public static byte[] copyOf(byte[] original, int newLength) {
        CharArrayOverflowHandler.INSTANCE.handle(newLength);
        byte[] copy = new byte[newLength];
        System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
        return copy;
    }

    /**
     * Only the first count bytes are compared. Spare capacity is ignored.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteBuffer)) {
            return false;
        }
        ByteBuffer other = (ByteBuffer)obj;
        boolean result = true;
        if (this.count != other.count) {
            return false;
        }
        for (int i = 0; i < this.count && result; i++) {
            if (this.buf[i] != other.buf[i]) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns the internal array itself. It may be longer than size(), only the first size() bytes
     * are valid, and writes to it change this buffer.
     */
    public byte[] getByteArray() {
        return buf;
    }

    /**
     * Creates new input stream for read.
     */
    public InputStream getStreamForRead() {
        return new ByteBufferInputStream(this);
    }

    /**
     * Creates new output stream for write.
     */
    public OutputStream getStreamForWrite() {
        return new ByteBufferOutputStream(this);
    }

    /**
     * Resets the <code>count</code> field of this <code>ByteBuffer</code>
     * to zero, so that all currently accumulated data in the buffer is
     * discarded. The buffer can be used again, reusing the already
     * allocated buffer space.
     */
    public ByteBuffer reset() {
        // The bytes are not cleared and the capacity is kept.
        count = 0;
        return this;
    }

    /**
     * Returns the current size of the buffer.
     * 
     * @return the value of the <code>count</code> field, which is the number of
     *         valid bytes in this buffer.
     */
    public int size() {
        return count;
    }

    /**
     * Creates a newly allocated byte array. Its size is the current size of this
     * buffer and the valid contents of the buffer have been copied into
     * it.
     * 
     * @return the current contents of this buffer, as a byte array.
     */
    public byte[] toByteArray() {
        // The copy is trimmed to exactly count bytes.
        return copyOf(buf, count);
    }

    /**
     * Converts the buffer's contents into a string decoding bytes using the
     * platform's default character set. The length of the new <tt>String</tt> is a
     * function of the character set, and hence may not be equal to the size of
     * the buffer.
     * 
     * <p>
     * This method always replaces malformed-input and unmappable-character
     * sequences with the default replacement string for the platform's default
     * character set. The {@linkplain java.nio.charset.CharsetDecoder} class should
     * be used when more control over the decoding process is required.
     * 
     * @return String decoded from the buffer's contents.
     */
    public String toString() {
        // Decodes with the platform default charset, so the result can differ between devices.
        return new String(buf, 0, count);
    }

    /**
     * Writes the complete contents of this buffer to the
     * specified output stream argument, as if by calling the output stream's write
     * method using <code>out.write(buf, 0, count)</code>.
     * 
     * @param out the output stream to which to write the data.
     * @throws IOException if an I/O error occurs.
     */
    public void writeTo(OutputStream out) throws IOException {
        out.write(buf, 0, count);
    }

}
