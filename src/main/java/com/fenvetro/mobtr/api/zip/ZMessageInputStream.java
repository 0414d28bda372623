package com.fenvetro.mobtr.api.zip;

import com.fenvetro.mobtr.api.io.SuckingStream;
import com.jcraft.jzlib.ZInputStream;
import com.jcraft.jzlib.ZStreamException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inflates the one compressed stream that runs through all the messages (bundles) of a
 * connection. The stream below ends each message with -1; the inflater must not take that for the
 * end of its stream, or it stops for good, so it is given "no bytes yet" instead. When a read finds
 * the current message used up before anything was inflated (as with an empty message), the read
 * returns -1 and the inflater goes on with the next message.
 */
class ZMessageInputStream extends ZInputStream implements SuckingStream {

    ZMessageInputStream(InputStream in) {
        super(new Continuous(in));
    }

    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return super.read(b, off, len);
        } catch (ZStreamException e) {
            // The inflater made no progress for lack of input (no message of its own); the data
            // read so far stays valid.
            if (z.avail_out == len && z.avail_in == 0 && z.msg == null)
                return -1;
            throw e;
        }
    }

    /**
     * Inflates what is left of the message once its objects are read: the flush block that ends
     * it, which a socket may hand over after the objects' bytes. The next message then starts at
     * its own header.
     */
    public void suck() throws IOException {
        byte[] rest = new byte[64];
        while (read(rest, 0, rest.length) != -1) {
        }
    }

    /**
     * Reports the end of a message as 0 bytes read.
     */
    private static final class Continuous extends FilterInputStream {
        Continuous(InputStream in) {
            super(in);
        }

        public int read(byte[] b, int off, int len) throws IOException {
            int n = in.read(b, off, len);
            return n < 0 ? 0 : n;
        }
    }
}
