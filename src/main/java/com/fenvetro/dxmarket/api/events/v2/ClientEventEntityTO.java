/*
 * Holds no fields of its own: cloning, serialization and equality defer to DiffableObject. The
 * class adds only the shared frozen EMPTY instance and a protocol gate that refuses versions below
 * 191 on both read and write.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ClientEventEntityTO extends DiffableObject implements CustomSerializable {
    public static final ClientEventEntityTO EMPTY;

    static {
        // Created and frozen once at class load; getEmptyInstance hands out this one object.
        EMPTY = new ClientEventEntityTO();
        EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        ClientEventEntityTO copy = new ClientEventEntityTO();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(ClientEventEntityTO to) {
        super.copySelf(to);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 191)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        super.readSelf(stream);
    }

    @Override
    public String toString() {
        // Returns the EMPTY label for every instance, not only for EMPTY itself.
        return "ClientEventEntityTO#EMPTY";
    }

    @Override
    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 191)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        // Runs after the same version test as readSelf, so both directions accept the same
        // protocols.
        super.writeSelf(stream);
    }
}
