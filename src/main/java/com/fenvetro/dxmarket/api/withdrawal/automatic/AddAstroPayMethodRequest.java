/*
 * Holds three strings (beneficiary name, comment and phone) as a change request that supports
 * cloning, equality, hashing, diffing, patching and custom-stream serialization. Each of these
 * operations handles the superclass first and then the fields in the fixed order beneficiaryName,
 * comment, phone, and readSelf and writeSelf in particular must share that order. The setters turn
 * null into the empty string, matching the constructor defaults. The frozen EMPTY instance is
 * returned by getEmptyInstance and is the reference for isEmpty. Stream protocol versions below
 * 196 are refused in both directions.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddAstroPayMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * All three fields start as empty strings; the setters never store null, but readSelf and the
     * diff and patch steps assign whatever their calls return.
     */
    private String beneficiaryName;
    private String comment;
    private String phone;

    public static final AddAstroPayMethodRequest EMPTY = new AddAstroPayMethodRequest();

    static {
        // Runs once at class initialization, after EMPTY has been built with its empty-string
        // defaults.
        EMPTY.setReadOnly();
    }

    public AddAstroPayMethodRequest() {
        beneficiaryName = "";
        comment = "";
        phone = "";
    }

    @Override
    protected Object cloneInternal() {
        AddAstroPayMethodRequest instance = new AddAstroPayMethodRequest();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AddAstroPayMethodRequest obj) {
        super.copySelf(obj);

        // Strings are immutable, so sharing the references gives the clone values that cannot
        // change underneath it.
        obj.beneficiaryName = beneficiaryName;
        obj.comment = comment;
        obj.phone = phone;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);

        AddAstroPayMethodRequest obj = (AddAstroPayMethodRequest) base;
        // Each field takes the result of Util.diff against the base's matching field; the String
        // cast requires that result to be a String or null.
        beneficiaryName = (String) Util.diff(beneficiaryName, obj.beneficiaryName);
        comment = (String) Util.diff(comment, obj.comment);
        phone = (String) Util.diff(phone, obj.phone);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast throws ClassCastException for an object of another type unless super.equals has
        // already returned false for it.
        AddAstroPayMethodRequest val = (AddAstroPayMethodRequest) obj;

        // Null-safe comparison: two nulls are equal, and a null on one side only means the
        // requests differ.
        if (beneficiaryName != null ? !beneficiaryName.equals(val.beneficiaryName) : val.beneficiaryName != null) {
            return false;
        }
        if (comment != null ? !comment.equals(val.comment) : val.comment != null) {
            return false;
        }
        return (phone != null ? !phone.equals(val.phone) : val.phone != null) ? false : true;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // The three fields are folded in order with multiplier 31 and null counts as 0. With a
        // superclass hash of 1 and field hashes 2, 3 and 4, the steps give 33, 1026 and then
        // 31810.
        hash = 31 * hash + (this.beneficiaryName != null ? this.beneficiaryName.hashCode() : 0);
        hash = 31 * hash + (this.comment != null ? this.comment.hashCode() : 0);
        hash = 31 * hash + (this.phone != null ? this.phone.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean isEmpty() {
        // A request with only phone set differs from EMPTY and is not empty; passing null to
        // setPhone stores the default again, restoring emptiness if the inherited state also
        // matches.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);

        AddAstroPayMethodRequest obj = (AddAstroPayMethodRequest) base;
        beneficiaryName = (String) Util.patch(beneficiaryName, obj.beneficiaryName);
        comment = (String) Util.patch(comment, obj.comment);
        phone = (String) Util.patch(phone, obj.phone);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        // Checked before reading: version 195 throws InvalidObjectException with nothing consumed,
        // and 196 proceeds.
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);

        // The read order must match writeSelf exactly; swapping two lines would put one field's
        // text into another.
        beneficiaryName = in.readString();
        comment = in.readString();
        phone = in.readString();
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();
        // The read-only check runs first. Null is then stored as the empty string, so this setter
        // never leaves the field null.
        this.beneficiaryName = beneficiaryName == null ? "" : beneficiaryName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        // Same rule as the other setters: a null comment is stored as the empty string.
        this.comment = comment == null ? "" : comment;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        // A null phone is stored as the empty string, keeping it equal to EMPTY's default.
        this.phone = phone == null ? "" : phone;
    }

    @Override
    public String toString() {
        // The fields are listed in the same order as on the wire, followed by the superclass text.
        return "AddAstroPayMethodRequest{" +
                "beneficiaryName=" + beneficiaryName +
                ", " + "comment=" + comment +
                ", " + "phone=" + phone +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);

        // The three fields are written after the superclass in this fixed order, which readSelf
        // mirrors.
        out.writeString(beneficiaryName);
        out.writeString(comment);
        out.writeString(phone);
    }
}
