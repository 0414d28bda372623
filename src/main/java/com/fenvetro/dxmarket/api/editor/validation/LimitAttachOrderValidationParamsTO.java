/*
 * Holds validation parameters for limit attach orders but declares no fields of its own, so
 * cloning, stream reading and writing, and text output all pass through to
 * AttachOrderValidationParamsTO. A single read-only EMPTY instance is built when the class loads
 * and is returned by getEmptyInstance. readSelf and writeSelf reject any stream whose protocol
 * version is below 39 before delegating, so the reading and writing sides apply the same cutoff.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Stores validation parameters of limit attach orders.
 */
public class LimitAttachOrderValidationParamsTO extends AttachOrderValidationParamsTO implements CustomSerializable {

    /**
     * Shared instance handed out by getEmptyInstance; the static block below marks it read-only as
     * the class loads, before any caller can reach it.
     */
    public static final LimitAttachOrderValidationParamsTO EMPTY = new LimitAttachOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }



    // Default constructor.
    public LimitAttachOrderValidationParamsTO() {

    }


    protected Object cloneInternal() {
        // A fresh instance passed through copySelf yields a copy that carries only inherited
        // state, because this class adds none.
        LimitAttachOrderValidationParamsTO theClone = new LimitAttachOrderValidationParamsTO();
        this.copySelf(theClone);
        return theClone;
    }


    protected void copySelf(LimitAttachOrderValidationParamsTO theClone) {
        super.copySelf(theClone);
    }


    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Example: a stream at version 38 throws InvalidObjectException with the message ending
        // "protocol version 38"; version 39 or higher falls through to the parent's read.
        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.readSelf(inputStream);

    }


    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append("LimitAttachOrderValidationParamsTO");
        out.append("{").append(super.toString()).append((char) 125);
        return out.toString();
    }


    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();

        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.writeSelf(outputStream);

    }

}
