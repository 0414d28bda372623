/*
 * Carries one credit card record as a diffable, cloneable, freezable object with its own wire
 * format: identifier, number, expiration text, card type, overall status, and the image status and
 * reject reason for each side. cloneInternal and copySelf produce copies, diffImpl and patchImpl
 * run Util.diff and Util.patch field by field against another instance, and setReadOnly freezes
 * the object together with its enum values. readSelf and writeSelf must visit fields in the same
 * order, and both check the protocol version. Below 70 nothing is exchanged, and from 70 to 76
 * only the expiration date, number and type travel with the base state.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Credit card description.
 */
public class CreditCardTO extends DiffableObject implements CustomSerializable {
    // == Fields ==
    public static final CreditCardTO EMPTY = new CreditCardTO();

    static { CreditCardTO.EMPTY.setReadOnly(); }
    /** 
     * Credit card type.
     */
    private CreditCardTypeEnum type = CreditCardTypeEnum.UNDEFINED;
    /** 
     * Credit card status.
     */
    private CreditCardStatusEnum status = CreditCardStatusEnum.UNDEFINED;
    /** 
     * Reject reason for image of the front side.
     */
    private CreditCardImageRejectReasonFrontEnum rejectReasonFront = CreditCardImageRejectReasonFrontEnum.UNDEFINED;
    /** 
     * Reject reason for image of the back side.
     */
    private CreditCardImageRejectReasonBackEnum rejectReasonBack = CreditCardImageRejectReasonBackEnum.UNDEFINED;
    /** 
     * Status of the image of the front side.
     */
    private CreditCardImageStatusEnum imageStatusFront = CreditCardImageStatusEnum.UNDEFINED;
    /** 
     * Status of the image of the back side.
     */
    private CreditCardImageStatusEnum imageStatusBack = CreditCardImageStatusEnum.UNDEFINED;
    /** 
     * Credit card identifier.
     */
    private long creditCardId;
    /** 
     * Number of the credit card.
     */
    private String number = "";
    /** 
     * Expiration date of the credit card.
     */
    private String expirationDate = "";

    /**
     * Creates a new default instance and lets copySelf overwrite each field from this one.
     */
    protected Object cloneInternal() {
        CreditCardTO to = new CreditCardTO();
        copySelf(to);
        return to;
    }

    /**
     * Assigns each field directly, so enum values and strings are shared by reference with the
     * source rather than duplicated. A new field must be added here as well, or clones will keep
     * its default.
     */
    protected void copySelf(CreditCardTO to) {
        super.copySelf(to);
        to.type = type;
        to.status = status;
        to.rejectReasonFront = rejectReasonFront;
        to.rejectReasonBack = rejectReasonBack;
        to.imageStatusFront = imageStatusFront;
        to.imageStatusBack = imageStatusBack;
        to.creditCardId = creditCardId;
        to.number = number;
        to.expirationDate = expirationDate;
    }

    /**
     * Casts another to CreditCardTO, so any other class raises ClassCastException. Each field
     * becomes the result of Util.diff on its own value and the other object's, in the same field
     * order that patchImpl uses.
     */
    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        CreditCardTO that = (CreditCardTO) another;
        type = (CreditCardTypeEnum) Util.diff(type, that.type);
        status = (CreditCardStatusEnum) Util.diff(status, that.status);
        rejectReasonFront = (CreditCardImageRejectReasonFrontEnum) Util.diff(rejectReasonFront, that.rejectReasonFront);
        rejectReasonBack = (CreditCardImageRejectReasonBackEnum) Util.diff(rejectReasonBack, that.rejectReasonBack);
        imageStatusFront = (CreditCardImageStatusEnum) Util.diff(imageStatusFront, that.imageStatusFront);
        imageStatusBack = (CreditCardImageStatusEnum) Util.diff(imageStatusBack, that.imageStatusBack);
        creditCardId = Util.diff(creditCardId, that.creditCardId);
        number = (String) Util.diff(number, that.number);
        expirationDate = (String) Util.diff(expirationDate, that.expirationDate);

    }

    /**
     * Once super.equals accepts o, o is cast and all nine fields are compared: creditCardId by
     * value, the rest with null-tolerant equals. Two records that differ only in, say,
     * imageStatusBack are unequal.
     */
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        CreditCardTO that = (CreditCardTO) o;
        if (!(creditCardId == that.creditCardId))
            return false;
        if (expirationDate != null ? !expirationDate.equals(that.expirationDate) : that.expirationDate != null)
            return false;
        if (imageStatusBack != null ? !imageStatusBack.equals(that.imageStatusBack) : that.imageStatusBack != null)
            return false;
        if (imageStatusFront != null ? !imageStatusFront.equals(that.imageStatusFront) : that.imageStatusFront != null)
            return false;
        if (number != null ? !number.equals(that.number) : that.number != null)
            return false;
        if (rejectReasonBack != null ? !rejectReasonBack.equals(that.rejectReasonBack) : that.rejectReasonBack != null)
            return false;
        if (rejectReasonFront != null ? !rejectReasonFront.equals(that.rejectReasonFront) : that.rejectReasonFront != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;
        if (type != null ? !type.equals(that.type) : that.type != null)
            return false;
        return true;
    }

    public long getCreditCardId() {
        return creditCardId;
    }

    /**
     * Returns the shared read-only EMPTY instance created at class load, not a new object.
     */
    public DiffableObject getEmptyInstance() {
        return CreditCardTO.EMPTY;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public CreditCardImageStatusEnum getImageStatusBack() {
        return imageStatusBack;
    }

    public CreditCardImageStatusEnum getImageStatusFront() {
        return imageStatusFront;
    }

    public String getNumber() {
        return number;
    }

    public CreditCardImageRejectReasonBackEnum getRejectReasonBack() {
        return rejectReasonBack;
    }

    public CreditCardImageRejectReasonFrontEnum getRejectReasonFront() {
        return rejectReasonFront;
    }

    public CreditCardStatusEnum getStatus() {
        return status;
    }

    public CreditCardTypeEnum getType() {
        return type;
    }

    /**
     * Combines the same nine fields as equals, using the usual multiplier 31. The cast (int)
     * creditCardId keeps only the low 32 bits, so ids 1 and 4294967297 add the same amount; equal
     * objects still get equal hashes.
     */
    public int hashCode() {
        int __result = super.hashCode();
        __result = 31 * __result + (int) creditCardId;
        __result = 31 * __result + (expirationDate != null ? expirationDate.hashCode() : 0);
        __result = 31 * __result + (imageStatusBack != null ? imageStatusBack.hashCode() : 0);
        __result = 31 * __result + (imageStatusFront != null ? imageStatusFront.hashCode() : 0);
        __result = 31 * __result + (number != null ? number.hashCode() : 0);
        __result = 31 * __result + (rejectReasonBack != null ? rejectReasonBack.hashCode() : 0);
        __result = 31 * __result + (rejectReasonFront != null ? rejectReasonFront.hashCode() : 0);
        __result = 31 * __result + (status != null ? status.hashCode() : 0);
        __result = 31 * __result + (type != null ? type.hashCode() : 0);
        return __result;
    }

    /**
     * Mirrors diffImpl, with the same cast and field order, applying Util.patch to each pair
     * instead of Util.diff.
     */
    protected void patchImpl(DiffableObject another) {
        super.patchImpl(another);
        CreditCardTO that = (CreditCardTO) another;
        type = (CreditCardTypeEnum) Util.patch(type, that.type);
        status = (CreditCardStatusEnum) Util.patch(status, that.status);
        rejectReasonFront = (CreditCardImageRejectReasonFrontEnum) Util.patch(rejectReasonFront, that.rejectReasonFront);
        rejectReasonBack = (CreditCardImageRejectReasonBackEnum) Util.patch(rejectReasonBack, that.rejectReasonBack);
        imageStatusFront = (CreditCardImageStatusEnum) Util.patch(imageStatusFront, that.imageStatusFront);
        imageStatusBack = (CreditCardImageStatusEnum) Util.patch(imageStatusBack, that.imageStatusBack);
        creditCardId = Util.patch(creditCardId, that.creditCardId);
        number = (String) Util.patch(number, that.number);
        expirationDate = (String) Util.patch(expirationDate, that.expirationDate);

    }

    /**
     * The read order must match writeSelf exactly: base state, creditCardId, expirationDate,
     * imageStatusBack, imageStatusFront, number, rejectReasonBack, rejectReasonFront, status,
     * type. On older streams the version-77 fields keep their current values, which on a fresh
     * object are 0 and the UNDEFINED constants.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // creditCardId, both image statuses, both reject reasons and status exist only in protocol
        // 77 and later. Status could not be read earlier in any case, because CreditCardStatusEnum
        // itself rejects versions below 77.
        if (protocolVersion >= 77) {
            creditCardId = in.readCompactLong();
        }
        expirationDate = in.readString();
        if (protocolVersion >= 77) {
            imageStatusBack = (CreditCardImageStatusEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 77) {
            imageStatusFront = (CreditCardImageStatusEnum) in.readCustomSerializable();
        }
        number = in.readString();
        if (protocolVersion >= 77) {
            rejectReasonBack = (CreditCardImageRejectReasonBackEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 77) {
            rejectReasonFront = (CreditCardImageRejectReasonFrontEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 77) {
            status = (CreditCardStatusEnum) in.readCustomSerializable();
        }
        type = (CreditCardTypeEnum) in.readCustomSerializable();
    }

    /**
     * No null check here, since the id is a primitive; the read-only check still runs first.
     */
    public void setCreditCardId(long creditCardId) {
        checkReadOnly();
        this.creditCardId = creditCardId;
    }

    /**
     * Each reference setter runs checkReadOnly and then checkIfNull before assigning, so the field
     * changes only if both calls return normally.
     */
    public void setExpirationDate(String expirationDate) {
        checkReadOnly();
        checkIfNull(expirationDate);
        this.expirationDate = expirationDate;
    }

    public void setImageStatusBack(CreditCardImageStatusEnum imageStatusBack) {
        checkReadOnly();
        checkIfNull(imageStatusBack);
        this.imageStatusBack = imageStatusBack;
    }

    public void setImageStatusFront(CreditCardImageStatusEnum imageStatusFront) {
        checkReadOnly();
        checkIfNull(imageStatusFront);
        this.imageStatusFront = imageStatusFront;
    }

    public void setNumber(String number) {
        checkReadOnly();
        checkIfNull(number);
        this.number = number;
    }

    /**
     * Freezes the enum values this object holds, but only when super.setReadOnly reports true.
     * Fields left at their defaults point to the shared UNDEFINED constants, so freezing EMPTY
     * during class loading calls setReadOnly on those shared instances too.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            imageStatusBack.setReadOnly();
            imageStatusFront.setReadOnly();
            rejectReasonBack.setReadOnly();
            rejectReasonFront.setReadOnly();
            status.setReadOnly();
            type.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRejectReasonBack(CreditCardImageRejectReasonBackEnum rejectReasonBack) {
        checkReadOnly();
        checkIfNull(rejectReasonBack);
        this.rejectReasonBack = rejectReasonBack;
    }

    public void setRejectReasonFront(CreditCardImageRejectReasonFrontEnum rejectReasonFront) {
        checkReadOnly();
        checkIfNull(rejectReasonFront);
        this.rejectReasonFront = rejectReasonFront;
    }

    public void setStatus(CreditCardStatusEnum status) {
        checkReadOnly();
        checkIfNull(status);
        this.status = status;
    }

    public void setType(CreditCardTypeEnum type) {
        checkReadOnly();
        checkIfNull(type);
        this.type = type;
    }

    /**
     * Lists the fields in the same alphabetical order as equals and the wire format, then appends
     * the base class text.
     */
    public String toString() {
        return "CreditCardTO{" +
            "creditCardId=" + creditCardId + ", " +
            "expirationDate=" + expirationDate + ", " +
            "imageStatusBack=" + imageStatusBack + ", " +
            "imageStatusFront=" + imageStatusFront + ", " +
            "number=" + number + ", " +
            "rejectReasonBack=" + rejectReasonBack + ", " +
            "rejectReasonFront=" + rejectReasonFront + ", " +
            "status=" + status + ", " +
            "type=" + type + ", " +
            super.toString() +
            "}";
    }

    /**
     * Writes in exactly the order readSelf reads. For example, at protocol 75 the stream holds the
     * base state, expirationDate, number and type; at 77 all nine fields follow the base state.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        // The version-77 fields are written only when a reader on that version will expect them.
        // Emitting them at 76 would shift number and type out of place for the reader.
        if (protocolVersion >= 77) {
            out.writeCompactLong(creditCardId);
        }
        out.writeString(expirationDate);
        if (protocolVersion >= 77) {
            out.writeCustomSerializable(imageStatusBack);
        }
        if (protocolVersion >= 77) {
            out.writeCustomSerializable(imageStatusFront);
        }
        out.writeString(number);
        if (protocolVersion >= 77) {
            out.writeCustomSerializable(rejectReasonBack);
        }
        if (protocolVersion >= 77) {
            out.writeCustomSerializable(rejectReasonFront);
        }
        if (protocolVersion >= 77) {
            out.writeCustomSerializable(status);
        }
        out.writeCustomSerializable(type);
    }
}
