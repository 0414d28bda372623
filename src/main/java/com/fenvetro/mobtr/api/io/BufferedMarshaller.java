package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.ByteBufferOutputStream;
import com.fenvetro.mobtr.api.CompactReader;
import com.fenvetro.mobtr.api.CompactWriter;
import com.fenvetro.mobtr.api.LimitedInputStream;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Container marshaller stores a list of objects.
 * This implementation is using some other implementation of marshaller to save the objects
 * in an intermediate byte buffer.
 */
public class BufferedMarshaller implements Marshaller {
    private final CompactReader compactReader = new CompactReader();
    private final CompactWriter compactWriter = new CompactWriter();
    private final ByteBufferOutputStream bbwrite = new ByteBufferOutputStream();
    private final LimitedInputStream bbread = new LimitedInputStream();
    private final Marshaller marshaller;

    /**
     * Creates new buffered statefull marshaller on top of required marshaller.
     * @param marshaller underlying marshaller implementation
     */
    public BufferedMarshaller(Marshaller marshaller) {
        this.marshaller = marshaller;
    }

    /** {@inheritDoc} */
    public MarshallerParams getParams() {
        return marshaller.getParams();
    }

    /** {@inheritDoc} */
    public int readObjects(List objects, InputStream in) throws IOException {
        synchronized (bbread) {
            int size = compactReader.readCompactInt(in);
            if (size == 0)
                return 0; // end of stream
            return marshaller.readObjects(objects, bbread.reuse(in, size));
        }
    }

    /** {@inheritDoc} */
    public void writeObjects(List objects, OutputStream out) throws IOException {
        synchronized (bbwrite) {
            marshaller.writeObjects(objects, bbwrite.reuse());
            compactWriter.writeCompactInt(bbwrite.buffer().size(), out);
            bbwrite.buffer().writeTo(out);
        }
        out.flush();
    }
}
