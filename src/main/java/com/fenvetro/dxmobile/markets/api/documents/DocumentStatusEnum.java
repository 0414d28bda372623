/*
 * Defines a closed set of document status values, each a singleton built with a name and an
 * ordinal from 0 to 7. Every constant is followed by a static block that registers it in
 * MAP_BY_NAME under its name and appends it to LIST_BY_ID, so a constant's position in the vector
 * equals its ordinal. valueOf turns an ordinal back into the shared instance, and dynValueOf
 * exposes that lookup through the BaseEnum type. Reading and writing delegate to BaseEnum but
 * refuse any protocol version below 112.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class DocumentStatusEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable     MAP_BY_NAME   = new Hashtable();
    /**
     * Indexed by ordinal: the static blocks run in source order, so UNDEFINED lands at index 0 and
     * FINAL_REJECTED at index 7. A new constant must be appended after the last one with the next
     * ordinal, or valueOf would return the wrong value.
     */
    private static final Vector        LIST_BY_ID    = new Vector();

    public static final DocumentStatusEnum UNDEFINED = new DocumentStatusEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final DocumentStatusEnum PENDING = new DocumentStatusEnum("PENDING", 1);
    static {
        MAP_BY_NAME.put("PENDING", PENDING);
        LIST_BY_ID.addElement(PENDING);
    }

    public static final DocumentStatusEnum APPROVED = new DocumentStatusEnum("APPROVED", 2);
    static {
        MAP_BY_NAME.put("APPROVED", APPROVED);
        LIST_BY_ID.addElement(APPROVED);
    }

    public static final DocumentStatusEnum REJECTED = new DocumentStatusEnum("REJECTED", 3);
    static {
        MAP_BY_NAME.put("REJECTED", REJECTED);
        LIST_BY_ID.addElement(REJECTED);
    }

    public static final DocumentStatusEnum EXPIRED = new DocumentStatusEnum("EXPIRED", 4);
    static {
        MAP_BY_NAME.put("EXPIRED", EXPIRED);
        LIST_BY_ID.addElement(EXPIRED);
    }

    public static final DocumentStatusEnum IN_REVIEW = new DocumentStatusEnum("IN_REVIEW", 5);
    static {
        MAP_BY_NAME.put("IN_REVIEW", IN_REVIEW);
        LIST_BY_ID.addElement(IN_REVIEW);
    }

    public static final DocumentStatusEnum PENDING_EXPIRATION = new DocumentStatusEnum("PENDING_EXPIRATION", 6);
    static {
        MAP_BY_NAME.put("PENDING_EXPIRATION", PENDING_EXPIRATION);
        LIST_BY_ID.addElement(PENDING_EXPIRATION);
    }

    public static final DocumentStatusEnum FINAL_REJECTED = new DocumentStatusEnum("FINAL_REJECTED", 7);
    static {
        MAP_BY_NAME.put("FINAL_REJECTED", FINAL_REJECTED);
        LIST_BY_ID.addElement(FINAL_REJECTED);
    }

    private DocumentStatusEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Public no-argument constructor used by cloneInternal to create an instance that copySelf
     * then fills.
     */
    public DocumentStatusEnum() {
    }

    public static DocumentStatusEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 7,
        // for example valueOf(8).
        DocumentStatusEnum result = (DocumentStatusEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Internal use only.
     *
     */
    protected Object cloneInternal() {
        DocumentStatusEnum clone = new DocumentStatusEnum();
        copySelf(clone);
        return clone;
    }

    /**
     * Internal use only.
     *
     */
    protected void copySelf(DocumentStatusEnum clone) {
        super.copySelf(clone);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * Internal use only.
     *
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 112 are rejected outright, and writeSelf applies the same bound so both
        // directions agree.
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "DocumentStatusEnum{" + super.toString() + "}";
    }

    /**
     * Internal use only.
     *
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }

}
