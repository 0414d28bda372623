/*
 * Carries a change request whose only own state is the string dummy, layered over the inherited
 * ChangeRequest state. Each method first delegates to the superclass and then handles dummy, so
 * cloning, diffing, patching, equality, hashing and serialization all cover the same single field.
 * A shared read-only EMPTY instance is the reference for isEmpty and getEmptyInstance.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DocumentStatusRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Made read-only in the static block right after construction; isEmpty compares against it by
     * value, not by identity.
     */
    public static final DocumentStatusRequestTO EMPTY = new DocumentStatusRequestTO();
    static { EMPTY.setReadOnly(); }

    /**
     * Starts as the empty string, and setDummy maps null to empty, so a freshly built or set
     * instance holds a non-null value.
     */
    private String dummy = "";

    /**
     * Internal use only.
     *
     */
    protected Object cloneInternal() {
        DocumentStatusRequestTO clone = new DocumentStatusRequestTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Internal use only.
     *
     */
    protected void copySelf(DocumentStatusRequestTO clone) {
        super.copySelf(clone);
        clone.dummy = dummy;
    }

    /**
     * Internal use only.
     *
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DocumentStatusRequestTO baseTransferObject = (DocumentStatusRequestTO)base;
        // Replaces dummy with the result of Util.diff against the base's value; patchImpl later
        // combines it back through Util.patch.
        dummy = (java.lang.String)Util.diff(dummy, baseTransferObject.dummy);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        DocumentStatusRequestTO transferObject = (DocumentStatusRequestTO)obj;
        if (dummy != null ? !dummy.equals(transferObject.dummy) : transferObject.dummy != null)
            return false;
        return true;
    }

    /**
     * Returns dummy field
     * @return dummy field
     */
    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Combines the inherited hash with dummy's hash, using 0 for null, which matches the null
        // handling in equals.
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * Internal use only.
     *
     */
    protected void patchImpl(DiffableObject changes) {
        super.patchImpl(changes);
        DocumentStatusRequestTO changesTransferObject = (DocumentStatusRequestTO)changes;
        dummy = (java.lang.String)Util.patch(dummy, changesTransferObject.dummy);
    }

    /**
     * Internal use only.
     *
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Reads dummy after the inherited state, in the same order that writeSelf writes it;
        // changing either side alone would misalign the stream.
        dummy = in.readString();
    }

    /**
     * Sets value for dummy field
     * @param dummy value for dummy field
     */
    public void setDummy(String dummy) {
        // The inherited read-only check runs before anything is assigned, so nothing changes on an
        // instance it rejects.
        checkReadOnly();
        this.dummy = dummy == null ? "" : dummy;
    }

    public String toString() {
        return "DocumentStatusRequestTO{" + "dummy=" + String.valueOf(dummy) + ", " + super.toString() + "}";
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
        out.writeString(dummy);
    }

}
