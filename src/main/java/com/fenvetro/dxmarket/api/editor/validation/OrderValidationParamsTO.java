/*
 * Abstract base for the order validation parameter types. It adds no fields to DiffableObject, so
 * its members only delegate to DiffableObject or wrap its output. readSelf and writeSelf require
 * protocol version 39 or higher and throw InvalidObjectException below it.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Base class for validation parameters of orders.
 */
public abstract class OrderValidationParamsTO extends DiffableObject implements CustomSerializable {

    // Default constructor.
    public OrderValidationParamsTO() {

    }


    // Abstract type: no instance is created here.
    protected Object cloneInternal() {
        OrderValidationParamsTO theClone = null;
        return theClone;
    }


    /**
     * Adds no copying of its own; only DiffableObject's copySelf does any work.
     */
    protected void copySelf(OrderValidationParamsTO theClone) {
        super.copySelf(theClone);
    }


    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Example: protocol version 12 fails with the message ending "protocol version 12";
        // version 39 and above continue to DiffableObject's read.
        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.readSelf(inputStream);

    }


    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append("OrderValidationParamsTO");
        // Wraps DiffableObject's text after the class name, for example
        // OrderValidationParamsTO{...}.
        out.append("{").append(super.toString()).append((char) 125);
        return out.toString();
    }


    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();

        // Uses the same cutoff as readSelf, so an object that cannot be read at a given version is
        // also never written at it.
        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.writeSelf(outputStream);

    }

}
