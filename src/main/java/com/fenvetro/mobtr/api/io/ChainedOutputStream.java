/*
 * Output side of a chain: constructed over out, but setOutputStream retargets the inner fos, so
 * out's wrapping stays in place.
 */
package com.fenvetro.mobtr.api.io;

import java.io.OutputStream;

public class ChainedOutputStream extends FlyweightOutputStream {

    private FlyweightOutputStream fos;

    public ChainedOutputStream(OutputStream out, FlyweightOutputStream fos) {
        super(out);
        this.fos = fos;
    }

    public void setOutputStream(OutputStream out) {
        fos.setOutputStream(out);
    }
}
