package com.fenvetro.mobtr.api.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Filter output stream whose underlying stream can be replaced and which counts bytes written by {@link #write(int)}.
 */
public class FlyweightOutputStream extends FilterOutputStream {

    /**
     * Creates a <code>FlyweightOutputStream</code> on top of <code>out</code>.
     *
     * @param out the underlying output stream, or <code>null</code> if
     * this instance is to be created without an underlying stream.
     */
    public FlyweightOutputStream(OutputStream out) {
        super(out);
    }
    public FlyweightOutputStream() {
        super(null);
    }

    public OutputStream getOutputStream() { return out; }

    public void write(int b) throws IOException {
        total_output++;
        out.write(b);
    }

    /**
     * Passes the bytes on in one call, counting them like {@link #write(int)}.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        total_output += len;
        out.write(b, off, len);
    }

    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    public static int total_output = 0;

}
