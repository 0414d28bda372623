package com.fenvetro.mobtr.api;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writing side of {@link IterativeInputStream}. Bytes written are held back until {@link #next()},
 * which sends them as one bundle: a 4-byte big-endian length followed by the bytes. A bundle may
 * be empty.
 */
public class IterativeOutputStream extends FilterOutputStream {

    private final ByteArrayOutputStream bundle = new ByteArrayOutputStream();

    public IterativeOutputStream(OutputStream out) {
        super(out);
    }

    public void write(int b) throws IOException {
        bundle.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        bundle.write(b, off, len);
    }

    /**
     * Does nothing: the bytes go out only as a whole bundle, on {@link #next()}.
     */
    public void flush() throws IOException {
    }

    /**
     * Ends the current bundle: writes its length and bytes to the underlying stream and flushes it.
     */
    public void next() throws IOException {
        int size = bundle.size();
        byte[] header = new byte[4];
        header[0] = (byte) (size >>> 24);
        header[1] = (byte) (size >>> 16);
        header[2] = (byte) (size >>> 8);
        header[3] = (byte) size;
        out.write(header);
        bundle.writeTo(out);
        bundle.reset();
        out.flush();
    }
}
