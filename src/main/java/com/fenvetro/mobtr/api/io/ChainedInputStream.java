package com.fenvetro.mobtr.api.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream composition. <br>
 * ChainedInputStream works as following: <b>this</b> stream takes data from <b>in</b> stream,
 * passes it to <b>inchain</b> and then reads data from it.
 */
public class ChainedInputStream extends FlyweightInputStream {
    private FlyweightInputStream fis;

    /**
     * Creates the <code>ChainedInputStream</code>
     *
     * @param in input stream from which data will be taken
     * @param inchain chain to which data will passed
     */
    public ChainedInputStream(InputStream in, FlyweightInputStream inchain) {
        super(in);
        this.fis = inchain;
    }

    /** {@inheritDoc} */
    public void setInputStream(InputStream in) {
        fis.setInputStream(in);
    }

    /**
     * Causes this stream to discard any buffered data
     * and instead consume any data necessary to synchonize message boundaries.
     */
    public void suck() throws IOException {
        super.suck();
        fis.suck();
    }
    
    
}
