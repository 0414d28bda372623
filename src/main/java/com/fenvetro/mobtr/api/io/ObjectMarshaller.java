package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.MarshallerParams;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

/**
 * Default implementation of marshaller that is based on built-in Java serialization
 * using {@link java.io.ObjectInputStream} and {@link java.io.ObjectOutputStream}.
 *
 * @see java.io.Serializable
 */
public class ObjectMarshaller extends FlyweightMarshaller {

    /**
     * Creates a marshaller.
     */
    public ObjectMarshaller(MarshallerParams params, FlyweightInputStream fis, FlyweightOutputStream fos) {
        super(params, fis, fos);
    }

    /**
     * Reads an object. Called by the <code>readObjects</code> method
     * of base class.
     *
     * @throws IOException if some I/O error occurs or serializable Java class was not
     * found in classloader or is not allowed during deserialization of an object.
     * @see java.io.ObjectInputStream
     */
    protected Object read(FlyweightInputStream fis) throws IOException {
        try {
            return new ObjectInputStream(fis.getInputStream()) {
                // Only the JDK's classes and the messages' own (com.fenvetro) are resolved, so a
                // received object graph can't instantiate any other class on the class path.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    String name = desc.getName().replaceFirst("^\\[+L?", "");
                    if (name.length() > 1 && !name.startsWith("java.")
                            && !name.startsWith("com.fenvetro."))
                        throw new InvalidClassException(desc.getName(), "class not allowed");
                    return super.resolveClass(desc);
                }
            }.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e.toString());
        }
    }

    /**
     * Writes object to an output stream. Called by the <code>writeObjects</code>
     * of base class.
     *
     * @param obj the object to write.
     * @throws IOException if some I/O error occurs.
     * @see java.io.ObjectOutputStream
     */
    protected void write(Object obj, FlyweightOutputStream fos) throws IOException {
        new ObjectOutputStream(fos.getOutputStream()).writeObject(obj);
    }
}
