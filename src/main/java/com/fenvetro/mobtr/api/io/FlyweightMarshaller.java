package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Flyweight marshaler implementation that builds on top of supplied underlying streams.
 */
public abstract class FlyweightMarshaller implements Marshaller {

    private final MarshallerParams params;
    private final FlyweightOutputStream foutput;
    private final FlyweightInputStream finput;

    /**
     * Creates a FlyweightMarshaller.
     */
    protected FlyweightMarshaller(MarshallerParams params, FlyweightInputStream fis, FlyweightOutputStream fos) {
        try {
            this.params = params;
            this.foutput = wrapOutput(params, fos);
            this.finput = wrapInput(params, fis);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    public MarshallerParams getParams() {
        return params;
    }

    /**
     * Reads a list of objects.
     *
     * @param in input stream to read from.
     */
    public int readObjects(List list, InputStream in) throws IOException {
        finput.setInputStream(in);
        int n = finput.read();
        if (n < 0)
            return 0; // end of stream
        for (int i = 0; i < n; i++) {
            Object obj = read(finput);
            list.addElement(obj);
        }
        finput.suck();
        return n;
    }

    /**
     * Writes a list of objects.
     *
     * @param list a list which contains objects to write.
     * @param out output stream to write in.
     */
    public void writeObjects(List list, OutputStream out) throws IOException {
        int n = list.size();
        if (n == 0)
            return;
        if (n > 255)
            throw new IllegalArgumentException("Too many objects: " + n);
        foutput.setOutputStream(out);
        foutput.write(n);
        for (int i = 0; i < n; i++)
            write(list.getElement(i), foutput);
        foutput.flush();
    }

    /**
     * Writes object to an output stream. Called by the <code>writeObjects</code>.
     *
     * @param obj the object to write.
     * @throws IOException if some I/O error occurs.
     */
    protected abstract void write(Object obj, FlyweightOutputStream fos) throws IOException;

    /**
     * Reads an object. Called to enable subclasses to customize behavior
     * for object deserialization.
     *
     * @throws IOException if some I/O error occurs.
     */
    protected abstract Object read(FlyweightInputStream fis) throws IOException;

    /**
     * Wraps output stream with encoder streams like encryption, compression.
     * @param fos stream to wrap
     * @param params marshaller parameters
     * @return wrapped stream
     */
    protected FlyweightOutputStream wrapOutput(MarshallerParams params, FlyweightOutputStream fos) throws IOException {
        return fos;
    }

    /**
     * Wraps input stream with decoder streams like encryption, compression.
     * @param fis stream to wrap
     * @param params marshaller parameters
     * @return wrapped stream
     */
    protected FlyweightInputStream wrapInput(MarshallerParams params, FlyweightInputStream fis) throws IOException {
        return fis;
    }

}
