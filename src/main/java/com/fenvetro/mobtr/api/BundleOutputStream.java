package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

/**
 * <code>BundleOutputStream</code> implements compact encoding mechanism
 * to work with binary data bundles (archives). <code>BundleOutputStream</code>
 * writes bundle archive to output stream, providing separate entries for
 * that archive.
 */
public class BundleOutputStream extends OutputStream {
    private CompactOutputStream out;
    /**
     * Until startEntry runs, this placeholder makes every write throw with the given message.
     */
    private BundleBufferOutputStream buffer = new PlaceholderBundleBufferOutputStream("call startEntry() before write!");
    
    public void write(int b) throws IOException {
        buffer.write(b);
    }

    public void write(byte b[], int off, int len) throws IOException {
        buffer.write(b, off, len);
    }

    public void write(byte b[]) throws IOException {
        buffer.write(b);
    }
    
    /**
     * This constructor creates <code>BundleOutputStream</code>, which writes
     * bundle archive data to specified output stream. Note that 
     * <code>BundleOutputStream</code> instance must be closed when it's
     * data is no longer needed.
     */
    public BundleOutputStream(OutputStream out) throws IOException {
        this.out = new CompactOutputStream(out);
    }

    /**
     * Closes the underlying output stream.
     */
    public void close() throws IOException {
        // Pending data of the last entry goes out before closing. The finally block makes later
        // writes throw even if writing or closing failed.
        try {
            try {
                buffer.writeTo(out);
            } finally {
                out.close();
            }
        } finally {
            buffer = new PlaceholderBundleBufferOutputStream("Stream is already closed!");
        }
    }

    /**
     * Flushes underlying output stream.
     */
    public void flush() throws IOException {
        // Each flush emits the buffered bytes as a separate chunk of the current entry. The reader
        // joins consecutive chunks.
        buffer.writeTo(out);
        buffer.reset();
        out.flush();
    }
    
    /**
     * Creates next entry for this bundle. BundleEntry provides entry
     * name and parameters. BundleEntry shouldn't be modified after it was
     * written to the stream. 
     */
    public void startEntry(BundleEntry entry) throws IOException {
        // Order matters to BundleInputStream: the previous entry's remaining data, then the -1
        // marker, then name, parameter count and name/value pairs.
        try {
            buffer.writeTo(out);
            out.writeCompactInt(-1);
            out.writeString(entry.getName());

            String[] paramNames = entry.getParameterNames(); 
            out.writeCompactInt(paramNames.length);
            
            for (int i = 0; i < paramNames.length; i++) {
                out.writeString(paramNames[i]);
                out.writeString(entry.getParameterValue(paramNames[i]));
            }
        } catch (IOException e) {
            // After a failed header write, further writes throw with the I/O error's message.
            buffer = new PlaceholderBundleBufferOutputStream(e.getMessage());
            throw e;
        }
        
        // A placeholder hands back a fresh buffer. A real buffer is reset and reused.
        buffer = buffer.prepare();
    }    
}
