/*
 * Defines the fixed set of five processing statuses a content response can carry, each a named
 * BaseEnum constant with an ordinal. Each constant goes into a name table and onto an
 * ordinal-indexed list right after it is created. Because of this, list index equals ordinal, and
 * valueOf and dynValueOf can look statuses up by position. Serialization is left to BaseEnum
 * behind the same minimum protocol version of 95 as the content request and response classes.
 */
package com.fenvetro.dxmobile.markets.api.content;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Instances of this class are used in responses to read requests to indicate their processing status.
 */
public class ResponseStatus extends BaseEnum implements CustomSerializable {
    /**
     * Both registries are declared before the constants, so they exist when the static blocks
     * below run in textual order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Request has been processed successfully.
     */
    public static final ResponseStatus SUCCESS_OK = new ResponseStatus("SUCCESS_OK", 0);

    static {
        MAP_BY_NAME.put("SUCCESS_OK", SUCCESS_OK);
        // Appending in declaration order puts SUCCESS_OK at index 0. A new constant must take the
        // next ordinal and be appended right after its declaration to keep index and ordinal
        // equal.
        LIST_BY_ID.addElement(SUCCESS_OK);
    }

    /**
     * Data in response has not been modified since the requested time.
     */
    public static final ResponseStatus NOT_MODIFIED = new ResponseStatus("NOT_MODIFIED", 1);

    static {
        MAP_BY_NAME.put("NOT_MODIFIED", NOT_MODIFIED);
        LIST_BY_ID.addElement(NOT_MODIFIED);
    }

    /**
     * Internal server error — request processing failed.
     */
    public static final ResponseStatus INTERNAL_ERROR = new ResponseStatus("INTERNAL_ERROR", 2);

    static {
        MAP_BY_NAME.put("INTERNAL_ERROR", INTERNAL_ERROR);
        LIST_BY_ID.addElement(INTERNAL_ERROR);
    }

    /**
     * Request failed due to incorrect data in it.
     */
    public static final ResponseStatus BAD_REQUEST = new ResponseStatus("BAD_REQUEST", 3);

    static {
        MAP_BY_NAME.put("BAD_REQUEST", BAD_REQUEST);
        LIST_BY_ID.addElement(BAD_REQUEST);
    }

    /**
     * Some unhandled error.
     */
    public static final ResponseStatus UNDEFINED = new ResponseStatus("UNDEFINED", 4);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    private ResponseStatus(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * This no-argument constructor is used by cloneInternal to create the copy before copySelf
     * fills it.
     */
    public ResponseStatus() {
    }

    /**
     * Returns enum instance by ordinal.
     *
     * @param ordinal ordinal or key of this enum.
     * @return enum instance by ordinal.
     */
    public static ResponseStatus valueOf(int ordinal) {
        // The lookup is by list position, so valueOf(2) returns INTERNAL_ERROR. An ordinal outside
        // 0 to 4 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        ResponseStatus ret = (ResponseStatus) LIST_BY_ID.elementAt(ordinal);
        if (ret == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return ret;
    }

    protected Object cloneInternal() {
        ResponseStatus cln = new ResponseStatus();
        copySelf(cln);
        return cln;
    }

    protected void copySelf(ResponseStatus dest) {
        super.copySelf(dest);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as the static valueOf, but as an instance method that returns BaseEnum.
        ResponseStatus ret = (ResponseStatus) LIST_BY_ID.elementAt(ordinal);
        if (ret == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return ret;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Only the version gate is added here; reading the stream content is left to
        // BaseEnum.readSelf.
        if (protocolVersion < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("ResponseStatus").append("{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
