package com.fenvetro.mobtr.api.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Filter input stream whose underlying stream can be replaced and which counts bytes read by {@link #read()}.
 */
public class FlyweightInputStream extends FilterInputStream implements SuckingStream {

    /**
     * Creates a <code>FlyweightInputStream</code>
     * by assigning the  argument <code>in</code>
     * to the field <code>this.in</code> so as
     * to remember it for later use.
     *
     * @param in the underlying input stream, or <code>null</code> if
     * this instance is to be created without an underlying stream.
     */
    public FlyweightInputStream(InputStream in) {
        super(in);
    }
    public FlyweightInputStream() {
        super(null);
    }

    public InputStream getInputStream() { return in; }

    public int read() throws IOException {
        synchronized (FlyweightInputStream.class) {
            total_input++;
        }
        return super.read();
    }

    public void setInputStream(InputStream in) {
        this.in = in;
    }

    /**
     * Causes this stream to discard any buffered data
     * and instead consume any data necessary to synchonize message boundaries.
     */
    public void suck() throws IOException {
        if (in instanceof SuckingStream) {
            ((SuckingStream)in).suck();
        }
    }
    
    public static int total_input = 0;
    
}
