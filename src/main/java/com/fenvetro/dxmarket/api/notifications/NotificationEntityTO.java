/*
 * Base notification entity with no fields of its own, giving DiffableObject clone, empty-instance
 * and stream support. Its shared read-only EMPTY instance is returned by getEmptyInstance. Reads
 * and writes are allowed only at protocol version 195 or later and are otherwise left to
 * DiffableObject.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationEntityTO
    extends DiffableObject
    implements CustomSerializable
{
    public static final NotificationEntityTO EMPTY;

    static
    {
        EMPTY = new NotificationEntityTO();
        EMPTY.setReadOnly();
    }

    /**
     * Creates a plain instance and has copySelf copy the DiffableObject state into it; subclasses
     * override this to create their own type.
     */
    protected Object cloneInternal()
    {
        NotificationEntityTO clone = new NotificationEntityTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(NotificationEntityTO copy)
    {
        super.copySelf(copy);
    }

    public DiffableObject getEmptyInstance()
    {
        return EMPTY;
    }

    public void readSelf(CustomInputStream input)
        throws IOException
    {
        int protocolVersion = input.getProtocolVersion();
        // A version of 194 or lower throws InvalidObjectException before DiffableObject reads
        // anything.
        if (protocolVersion < 195)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.readSelf(input);
    }

    public String toString()
    {
        // Returns this fixed label for every instance, not only EMPTY.
        return "NotificationEntityTO#EMPTY";
    }

    public void writeSelf(CustomOutputStream output)
        throws IOException
    {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 195)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.writeSelf(output);
    }
}
