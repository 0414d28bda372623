package com.fenvetro.mobtr.api;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Helper class to read size-prefixed bundles from streams where they are not the only content */
public class IterativeInputStream extends FilterInputStream {

    /**
     * Unread bytes left in the current bundle. Each bundle starts with a 4-byte size header.
     */
    private int available = 0;
    private boolean waiting = false;

    public IterativeInputStream(InputStream in) {
        super(in);
    }

    public int available() throws IOException {
        return available;
    }

    public int read() throws IOException {
        // Returns -1 at the end of the bundle, even when the stream has more data.
        if (available == 0) return -1;
        int b = super.read();
        // The stream ended inside a bundle whose size was already announced.
        if (b == -1)
            throw new EOFException("bundle is not fully available!");
        available--;
        return b;
    }

    public int read(byte[] problems, int off, int len) throws IOException {
        if (available == 0) return -1;
        len = super.read(problems, off, Math.min(len, available));
        if (len == -1)
            throw new EOFException("bundle is not fully available!");
        available -= len;
        return len;
    }

    public long skip(long n) throws IOException {
        long skipped = super.skip(Math.min(n, available));
        available -= (int) skipped;
        return skipped;
    }

    /**
     * Reads bundle size from stream.
     * The method is intended for use in cases when we know that the rest of the stream consists of bundles only.
     *
     * @throws IOException - if previous bundle was not fully read or stream ended in the middle of header
     */
    public void next() throws IOException {
        if (available != 0 ) {
            // tryNext already read this header and returned false. Consume the pending bundle
            // instead of reading a new header.
            if (waiting) {
                waiting = false;
                return;
            } else
                throw new IOException("previous bundle is not fully read from stream!");
        }

        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        int b4 = in.read();
        if ((b1 | b2 | b3 | b4) < 0)
            throw new EOFException();
        // Big-endian. Example: 00 00 01 00 gives 256.
        available = (b1 << 24) + (b2 << 16) + (b3 << 8) + (b4 << 0);

        // A set top bit gives a negative size.
        if (available < 0)
            throw new IOException("broken data!");
    }

    /**
     * Tries to read bundle size from stream if there are >= 4 bytes available.
     * If bundle is not available completely then waits until the rest arrives.
     * If waiting bundle is available completely then reads it.
     * The method is intended for use in cases when stream is shared between different content types.
     *
     * @throws IOException - if previous bundle was not fully read or stream ended in the middle of header
     *
     * @return <code>true</code> if bundle is available and ready to read
     */
    public boolean tryNext() throws IOException {
        if (available != 0 && !waiting)
            throw new IOException("previous bundle is not fully read from stream!");

        // Gives an estimate, so this only tells whether waiting can end.
        int inAvail = in.available();

        if (!waiting) {
            if (inAvail < 4) return false;
            int b1 = in.read();
            int b2 = in.read();
            int b3 = in.read();
            int b4 = in.read();
            if ((b1 | b2 | b3 | b4) < 0)
                throw new EOFException();
            available = (b1 << 24) + (b2 << 16) + (b3 << 8) + (b4 << 0);

            if (available < 0)
                throw new IOException("broken data!");

            waiting = true;
            // The header bytes just read no longer count toward the bundle body.
            inAvail -= 4;
        }

        // While waiting, later calls only recheck the byte count. The header is not read again.
        if (inAvail >= available) {
            waiting = false;
            return true;
        }
        return false;
    }

}
