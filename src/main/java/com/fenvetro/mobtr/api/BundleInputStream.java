package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * <code>BundleInputStream</code> implements compact encoding and decoding
 * mechanism to work with binary data bundles (archives). <code>BundleInputStream</code>
 * reads bundle archive from input stream and provides to caller separate
 * entries of this archive.
 */
public class BundleInputStream extends InputStream {
    private CompactInputStream in;
    /**
     * Bytes left in the current chunk. 0 means the next chunk length must be read. -1 means an
     * entry marker or end of stream was reached, and read returns -1 until nextEntry.
     */
    private int entrySize;

    /**
     * Never reads across an entry boundary: it stops at the -1 marker and returns what was read so
     * far, or -1 if nothing was read.
     */
    public int read(byte b[], int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        }

        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }

        if (len == 0) {
            return 0;
        }

        // common case optimization for buffered input
        int res = 0;

        for (;;) {
            // The current chunk alone can fill the request. With entrySize 100 and len 40, up to
            // 40 bytes are read and entrySize drops to 60 or more.
            if (entrySize >= len) { // optimization here!!!
                // break from read cycle and read as much as possible into the buffer
                int curRes = in.read(b, off, len);
                if (curRes == -1) {
                    res = res > 0 ? res : -1;
                } else {
                    entrySize -= curRes;
                    res += curRes;
                }

                break;
            }

            // Only a 0 size triggers reading the next length. Any negative size ends the entry.
            if (entrySize <= 0) {
                if (entrySize == 0) { // next entry is unavailable
                    entrySize = readInt(); // try read next entry
                    continue;
                }

                // This is the end of the bundle
                res = -1;
                break;
            }

            // entrySize < len
            // we do not have any optimizations here so we will read a little bit of data
            // and check buffer and entry size sizes
            int curRes = in.read(b, off, entrySize);

            if (curRes == -1) { // underlying is stream finished
                res = res > 0 ? res : -1;
                break;
            }

            res += curRes;
            off += curRes;
            len -= curRes;

            // A short read leaves the chunk partly unread. Returning now keeps entrySize accurate
            // for the next call.
            if (curRes < entrySize) { // entry size is large then we are ready to read
                entrySize -= curRes;
                break;
            }

            // The chunk is used up. The next value is either another chunk length of the same
            // entry or the -1 marker written before the next entry header.
            entrySize = readInt(); // read new entry size
            if (entrySize < 0) { // reached the end of the entry
                break;
            }
            // this is the next entry
        }
        return res;
    }

    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    public int read() throws IOException {
        for (;;) {
            if (entrySize > 0) {
                entrySize--;
                return in.read();
            }
            // readInt yields -1 both for the entry marker and for end of stream, so either one
            // ends the entry.
            if (entrySize == 0 && (entrySize = readInt()) != -1) {
                continue;
            }
            break;
        }

        return -1;
    }


    /**
     * This constructor creates <code>BundleInputStream</code>, which reads bundle
     * archive data from specified input stream. Note that <code>BundleInputStream</code>
     * instance must be closed when it's data is no longer needed.
     */
    public BundleInputStream(InputStream in) throws IOException {
        this.in = new CompactInputStream(in);
    }

    /**
     * Special read method that recognizes if end of the file is reached and returns -1 otherwise.
     */
    private int readInt() throws IOException {
        try {
            return in.readCompactInt();
        } catch (EOFException e) {
            return -1;
        }
    }

    /**
     * Closes the underlying input stream.
     */
    public void close() throws IOException {
        in.close();
    }

    /**
     * Skips current entry and moves over to the next one.
     */
    public BundleEntry nextEntry() throws IOException {
        try {
            while (true) {
                if (read() == -1) {
                    break;
                }
            }
            BundleEntry newEntry = new BundleEntry(in.readString());
            int numAttr = in.readCompactInt();

            for (int i = 0; i < numAttr; i++) {
                String paramName = in.readString();
                String paramValue = in.readString();
                newEntry.setParameter(paramName, paramValue);
            }

            // Reset so the first read fetches the length of the entry's first data chunk.
            entrySize = 0;

            return newEntry;
        } catch (EOFException e) {
            return null;
        }
    }
}
