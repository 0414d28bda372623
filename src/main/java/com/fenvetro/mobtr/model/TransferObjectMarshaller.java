/*
 * Converts a single TransferObject to and from a byte array by wrapping the injected Marshaller,
 * which works on lists of objects and streams.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.ArrayListCLDC;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TransferObjectMarshaller {
    private final Marshaller marshaller;

    public TransferObjectMarshaller(Marshaller marshaller) {
        this.marshaller = marshaller;
    }

    public TransferObject bytesToObject(byte[] bytes) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        ArrayListCLDC objects = new ArrayList();
        marshaller.readObjects(objects, in);
        // Input that decodes to zero objects or to several is rejected with an IOException rather
        // than returning the first.
        if (objects.size() != 1)
			throw new IOException("Vector.size == " + objects.size() + ", should be 1");
        return (TransferObject)objects.get(0);
    }

    public byte[] objectToBytes(TransferObject object) throws IOException {
        // A one-element list carries the object, which matches the single-object form that
        // bytesToObject expects.
        ArrayListCLDC objects = new ArrayList(1);
        objects.add(object);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        marshaller.writeObjects(objects, out);
        return out.toByteArray();
    }
}
