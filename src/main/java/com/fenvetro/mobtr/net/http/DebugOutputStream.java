/*
 * Passes each written byte to the wrapped OutputStream and also to an optional debug stream;
 * setOutput swaps the primary stream and returns this wrapper.
 */
package com.fenvetro.mobtr.net.http;

import java.io.IOException;
import java.io.OutputStream;

public class DebugOutputStream extends OutputStream {

    private OutputStream debug_output;
    private OutputStream output;

    public DebugOutputStream(OutputStream output, OutputStream debug_output) {
        this.debug_output = debug_output;
        this.output = output;
    }

    public OutputStream setOutput(OutputStream os) {
        this.output = os;
        return this;
    }

    public void write(int b) throws IOException {
        // The primary write comes first, so when it throws, the byte never reaches the debug copy.
        output.write(b);
        if (debug_output != null)
            debug_output.write(b);
    }

}
