/*
 * Holds validation parameters for position orders, adding no fields to
 * PricedOrderValidationParamsTO, so cloning, serialization and toString delegate to the parent. A
 * read-only EMPTY instance is shared through getEmptyInstance. Unlike the other order types here,
 * readSelf and writeSelf require protocol version 47 or higher, so streams at versions 39 to 46
 * still reject this class while accepting the limit and market parameter types.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Stores validation parameters of position orders.
 */
public class PositionOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    /**
     * Shared empty value; the static block marks it read-only as the class loads, and
     * getEmptyInstance always returns this same object.
     */
    public static final PositionOrderValidationParamsTO EMPTY = new PositionOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }



    // Default constructor.
    public PositionOrderValidationParamsTO() {

    }


    protected Object cloneInternal() {
        // The clone holds only the parent's copied state, because this class declares no fields.
        PositionOrderValidationParamsTO theClone = new PositionOrderValidationParamsTO();
        this.copySelf(theClone);
        return theClone;
    }


    protected void copySelf(PositionOrderValidationParamsTO theClone) {
        super.copySelf(theClone);
    }


    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Example: version 46 throws InvalidObjectException with the message ending "protocol
        // version 46"; version 47 reaches the parent's readSelf.
        if (protocolVersion < 47) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.readSelf(inputStream);

    }


    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append("PositionOrderValidationParamsTO");
        out.append("{").append(super.toString()).append((char) 125);
        return out.toString();
    }


    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();

        // Mirrors the read check, so a stream at version 46 fails before any of this object's data
        // is written.
        if (protocolVersion < 47) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.writeSelf(outputStream);

    }

}
