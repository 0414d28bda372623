/*
 * Holds validation parameters for market orders, adding nothing to PricedOrderValidationParamsTO,
 * so cloning, serialization and toString all hand their work to the parent. A read-only EMPTY
 * instance is created once and returned by getEmptyInstance. Both readSelf and writeSelf check
 * that the stream's protocol version is at least 39 and throw InvalidObjectException otherwise, so
 * both directions use the same version gate.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Stores validation parameters of market orders.
 */
public class MarketOrderValidationParamsTO extends PricedOrderValidationParamsTO implements CustomSerializable {

    /**
     * The one shared empty value; the static block marks it read-only right after construction so
     * it can be returned to every caller.
     */
    public static final MarketOrderValidationParamsTO EMPTY = new MarketOrderValidationParamsTO();

    static {
        EMPTY.setReadOnly();
    }



    // Default constructor.
    public MarketOrderValidationParamsTO() {

    }


    protected Object cloneInternal() {
        // Builds a new instance and fills it through copySelf, which copies only what the parent
        // classes hold.
        MarketOrderValidationParamsTO theClone = new MarketOrderValidationParamsTO();
        this.copySelf(theClone);
        return theClone;
    }


    protected void copySelf(MarketOrderValidationParamsTO theClone) {
        super.copySelf(theClone);
    }


    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Example: version 38 throws and nothing is read; version 39 goes on to the parent's
        // readSelf.
        if (protocolVersion < 39) {
            throw new InvalidObjectException(new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        }

        super.readSelf(inputStream);

    }


    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append("MarketOrderValidationParamsTO");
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
