/*
 * Wraps an InputStream so that each byte taken through read is also copied to an optional debug
 * stream; setInput swaps the source and returns the same wrapper.
 */
package com.fenvetro.mobtr.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DebugInputStream extends InputStream {

    private InputStream input;
    private OutputStream debug_output;

    public DebugInputStream(InputStream input, OutputStream debug_output) {
        this.input = input;
        this.debug_output = debug_output;
    }

    public int read() throws IOException {
        int result = input.read();
        // -1 marks end of stream, so it is returned but never written to the debug copy; a null
        // debug stream turns copying off.
        if (debug_output != null && result != -1)
            debug_output.write(result);
        return result;
    }

    public InputStream setInput(InputStream is) {
        this.input = is;
        return this;
    }
}
