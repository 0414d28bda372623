/*
 * Marshaller for the CUSTOM serialization framework. During construction it wraps the supplied
 * chain ends with a CustomInputStream and a CustomOutputStream, using the protocol version from
 * the params. Each object is then read or written through those wrapping streams. The flyweight
 * stream stays inside each chain so it can be retargeted for every message.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.MarshallerParams;

import java.io.IOException;

/**
 * Marshaller that works with CustomInputStream/CustomOutputStream
 */
public class CustomMarshaller extends FlyweightMarshaller {

    public CustomMarshaller(MarshallerParams params, FlyweightInputStream fis, FlyweightOutputStream fos) {
        // The superclass constructor calls wrapOutput and then wrapInput, so an invalid framework
        // or version fails here with IllegalArgumentException.
        super(params, fis, fos);
    }

    /**
     * Reads custom serializable object from stream.
     */
    protected Object read(FlyweightInputStream in) throws IOException {
        // The cast holds because wrapInput builds a ChainedInputStream whose own underlying stream
        // is the CustomInputStream; setInputStream on that chain is passed to the inner stream and
        // leaves cin in place.
        return ((CustomInputStream)in.getInputStream()).readCustomSerializable();
    }

    /**
     * Writes custom serializable object to stream.
     */
    protected void write(Object obj, FlyweightOutputStream out) throws IOException {
        ((CustomOutputStream)out.getOutputStream()).writeObjectUnsafe(obj);
    }

    /**
     * Creates new CustomInputStream on top of given stream.
     */
    protected FlyweightInputStream wrapInput(MarshallerParams params, FlyweightInputStream in) {
        // Only a prefix match is required, so a framework name such as "CUSTOM" or any longer name
        // beginning with it is accepted.
        if (!params.getSerializationFramework().startsWith("CUSTOM")) {
            throw new IllegalArgumentException("CustomMarshaller can only work with CUSTOM serialization framework");
        }

        String v = params.getSerializationVersion();
        int protocolVersion;

        try {
            // The version string must be a plain decimal int; for example "3" gives 3, while an
            // empty or null string ends in IllegalArgumentException.
            protocolVersion = Integer.parseInt(v);
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Can not parse protocol version: " + v);
        }

        CustomInputStream cin = new CustomInputStream(in, protocolVersion);
        // cin reads from in, and the chain keeps in, so per-message setInputStream calls reach the
        // stream underneath the decoder.
        return new ChainedInputStream(cin, in);
    }

    /**
     * Creates new CustomOutputStream on top of given stream.
     */
    protected FlyweightOutputStream wrapOutput(MarshallerParams params, FlyweightOutputStream out) {
        if (!params.getSerializationFramework().startsWith("CUSTOM")) {
            throw new IllegalArgumentException("CustomMarshaller can only work with CUSTOM serialization framework");
        }
        String v = params.getSerializationVersion();
        int protocolVersion;

        try {
            protocolVersion = Integer.parseInt(v);
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Can not parse protocol version: " + v);
        }

        CustomOutputStream cout = new CustomOutputStream(out, protocolVersion);
        // Mirrors wrapInput, so both directions use the same protocol version.
        return new ChainedOutputStream(cout, out);
    }
}
