/*
 * Describes one document: its type, its status, an expiration value and a reject reason. The
 * setters replace null with UNDEFINED, UNKNOWN or the empty string, so fields set through them
 * stay non-null. Every field takes part in cloning, diffing, patching, equality and hashing.
 * Serialization adds expirationDate from protocol version 125 and rejectReason from 207, while
 * status and type are always written, so readSelf and writeSelf must apply the same version checks
 * in the same order.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DocumentTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared read-only instance returned by getEmptyInstance. When the inherited setReadOnly
     * returns true, its setReadOnly call also marks the UNDEFINED and UNKNOWN constants read-only.
     */
    public static final DocumentTO  EMPTY = new DocumentTO();
    static { EMPTY.setReadOnly(); }

    /**
     * Has no initializer, so it starts at 0 and keeps its current value when read from a stream
     * older than version 125.
     */
    private long                    expirationDate;
    private String                  rejectReason = "";
    private DocumentStatusEnum      status       = DocumentStatusEnum.UNDEFINED;
    private DocumentTypeEnum        type         = DocumentTypeEnum.UNKNOWN;

    /**
     * Internal use only.
     *
     */
    protected Object cloneInternal() {
        DocumentTO clone = new DocumentTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Internal use only.
     *
     */
    protected void copySelf(DocumentTO clone) {
        super.copySelf(clone);
        // Copies each field by value or by reference; no nested object is cloned.
        clone.type = type;
        clone.status = status;
        clone.expirationDate = expirationDate;
        clone.rejectReason = rejectReason;
    }

    /**
     * Internal use only.
     *
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DocumentTO baseTransferObject = (DocumentTO)base;
        // All four fields go through Util.diff against base, and patchImpl applies Util.patch to
        // the same four in the same order.
        expirationDate = Util.diff(expirationDate, baseTransferObject.expirationDate);
        rejectReason = (java.lang.String)Util.diff(rejectReason, baseTransferObject.rejectReason);
        status = (com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum)Util.diff(status, baseTransferObject.status);
        type = (com.fenvetro.dxmobile.markets.api.DocumentTypeEnum)Util.diff(type, baseTransferObject.type);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        DocumentTO transferObject = (DocumentTO)obj;
        if (expirationDate != transferObject.expirationDate)
            return false;
        // The object fields compare by equals, with null equal only to null, while expirationDate
        // compares by value.
        if (rejectReason != null ? !rejectReason.equals(transferObject.rejectReason) : transferObject.rejectReason != null)
            return false;
        if (status != null ? !status.equals(transferObject.status) : transferObject.status != null)
            return false;
        if (type != null ? !type.equals(transferObject.type) : transferObject.type != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns expirationDate field
     * @return expirationDate field
     */
    public long getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns rejectReason field
     * @return rejectReason field
     */
    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Returns status field
     * @return status field
     */
    public DocumentStatusEnum getStatus() {
        return status;
    }

    /**
     * Returns type field
     * @return type field
     */
    public DocumentTypeEnum getType() {
        return type;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of expirationDate, so values that differ only in the
        // high bits hash alike; equals still compares the full long.
        result = 31 * result + (int)expirationDate;
        result = 31 * result + (rejectReason != null ? rejectReason.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Internal use only.
     *
     */
    protected void patchImpl(DiffableObject changes) {
        super.patchImpl(changes);
        DocumentTO changesTransferObject = (DocumentTO)changes;
        expirationDate = Util.patch(expirationDate, changesTransferObject.expirationDate);
        rejectReason = (java.lang.String)Util.patch(rejectReason, changesTransferObject.rejectReason);
        status = (com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum)Util.patch(status, changesTransferObject.status);
        type = (com.fenvetro.dxmobile.markets.api.DocumentTypeEnum)Util.patch(type, changesTransferObject.type);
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
        // For example, at version 150 the stream holds the base state, expirationDate as a compact
        // long, then status and type. rejectReason is absent and keeps its current value, which is
        // the empty string for a new instance.
        if (protocolVersion >= 125)
            expirationDate = in.readCompactLong();
        if (protocolVersion >= 207)
            rejectReason = in.readString();
        // status and type are read unconditionally from version 112 up, after the optional fields,
        // matching writeSelf.
        status = (DocumentStatusEnum)in.readCustomSerializable();
        type = (DocumentTypeEnum)in.readCustomSerializable();
    }

    /**
     * Sets value for expirationDate field
     * @param expirationDate value for expirationDate field
     */
    public void setExpirationDate(long expirationDate) {
        checkReadOnly();
        this.expirationDate = expirationDate;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Runs only when the inherited call returns true. It marks the enum instances the
            // fields hold, which for the defaults are the shared UNDEFINED and UNKNOWN constants.
            status.setReadOnly();
            type.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets value for rejectReason field
     * @param rejectReason value for rejectReason field
     */
    public void setRejectReason(String rejectReason) {
        checkReadOnly();
        // Null becomes the empty string, so equals and hashCode never meet a null set through this
        // setter.
        this.rejectReason = rejectReason == null ? "" : rejectReason;
    }

    /**
     * Sets value for status field
     * @param status value for status field
     */
    public void setStatus(DocumentStatusEnum status) {
        checkReadOnly();
        // Null maps to UNDEFINED, so this setter never leaves status null; setType does the same
        // with UNKNOWN.
        this.status = status == null ? DocumentStatusEnum.UNDEFINED : status;
    }

    /**
     * Sets value for type field
     * @param type value for type field
     */
    public void setType(DocumentTypeEnum type) {
        checkReadOnly();
        this.type = type == null ? DocumentTypeEnum.UNKNOWN : type;
    }

    public String toString() {
        return "DocumentTO{" + "expirationDate=" + expirationDate + ", " + "rejectReason=" + String.valueOf(rejectReason) + ", " + "status=" + String.valueOf(status) + ", " + "type=" + String.valueOf(type) + ", " + super.toString() + "}";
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
        // The version checks and their order mirror readSelf: below version 125 only status and
        // type follow the base state.
        if (protocolVersion >= 125)
            out.writeCompactLong(expirationDate);
        if (protocolVersion >= 207)
            out.writeString(rejectReason);
        out.writeCustomSerializable(status);
        out.writeCustomSerializable(type);
    }

}
