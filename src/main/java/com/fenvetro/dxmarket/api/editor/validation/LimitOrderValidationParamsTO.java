/*
 * Holds validation parameters for limit orders on top of PricedOrderValidationParamsTO without
 * adding fields, so every operation here is a version check or a call to the parent. EMPTY is the
 * read-only shared instance that getEmptyInstance returns. Reading and writing both require
 * protocol version 39 or higher, so a peer on an older version can neither send nor receive this
 * type.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Stores validation parameters of limit orders.
 */
public class LimitOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    /**
     * Built and then marked read-only in the static block as the class loads; it is the same
     * object for every caller of getEmptyInstance.
     */
    public static final LimitOrderValidationParamsTO EMPTY = new LimitOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }



    // Default constructor.
    public LimitOrderValidationParamsTO() {

    }


    protected Object cloneInternal() {
        // The copy gets its values only from the parent's copySelf, reached through the overload
        // below.
        LimitOrderValidationParamsTO theClone = new LimitOrderValidationParamsTO();
        this.copySelf(theClone);
        return theClone;
    }


    protected void copySelf(LimitOrderValidationParamsTO theClone) {
        super.copySelf(theClone);
    }


    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.readSelf(inputStream);

    }


    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append("LimitOrderValidationParamsTO");
        // Produces the class name followed by the parent's text in braces, for example
        // LimitOrderValidationParamsTO{...}.
        out.append("{").append(super.toString()).append((char) 125);
        return out.toString();
    }


    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();

        // The cutoff matches readSelf, so a version-38 stream fails here with
        // InvalidObjectException before any bytes of this object are written.
        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.writeSelf(outputStream);

    }

}
