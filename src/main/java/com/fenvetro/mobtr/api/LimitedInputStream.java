/*
 * Wraps a source stream and stops reading after a byte budget, returning -1 once the budget is
 * spent; reuse swaps in a new source and budget so one instance can serve many reads. available
 * reports the remaining budget, and close only zeroes it without closing the source.
 */
package com.fenvetro.mobtr.api;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream with limited number of bytes available. */
public class LimitedInputStream extends FilterInputStream {
    private int limit;

    public LimitedInputStream() {
        this(null);
    }

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    public LimitedInputStream reuse(InputStream in, int limit) {
        this.in = in;
        this.limit = limit;
        return this;
    }

    public LimitedInputStream reuse(int limit) {
        this.limit = limit;
        return this;
    }

    public int available() {
        return limit;
    }

    public void close() {
        limit = 0;
    }

    public int read() throws IOException {
        int l = limit;
        if (l-- <= 0)
            return -1;
        limit = l;
        return super.read();
    }

    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    public int read(byte b[], int off, int len) throws IOException {
        if (limit <= 0)
            return -1;
        int read = super.read(b, off, Math.min(len, limit));
        // A read of 3 bytes with limit 5 leaves 2, while end of stream or a read that reaches the
        // limit leaves 0.
        limit = read < 0 || read >= limit ? 0 : limit - read;
        return read;
    }

    public long skip(long n) throws IOException {
        long skipped = super.skip(Math.min(n, limit));
        limit -= (int) skipped;
        return skipped;
    }
}
