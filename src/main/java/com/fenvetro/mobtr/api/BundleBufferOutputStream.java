/*
 * Collects one entry's bytes and writes them to the stream prefixed by their length; an empty
 * buffer writes nothing, and prepare() clears it for reuse.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

class BundleBufferOutputStream extends ByteBuffer {

    public BundleBufferOutputStream prepare() {
        reset();
        return this;
    }

    public void writeTo(CompactOutputStream out) throws IOException {
        int size = size();
        if (size > 0) {
            out.writeCompactInt(size);
            out.write(buf, 0, size);
        }
    }
}
