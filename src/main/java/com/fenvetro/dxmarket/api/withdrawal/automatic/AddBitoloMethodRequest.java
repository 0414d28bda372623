/*
 * Holds three strings (a civil ID number, a comment and a pixKey) as a change request that
 * supports cloning, equality, hashing, diffing, patching and custom-stream serialization. Each
 * operation handles the superclass first and then the fields in the fixed order civilIdNumber,
 * comment, pixKey, and readSelf must match writeSelf in that order. The setters map null to the
 * empty string, matching the constructor defaults. The frozen EMPTY instance is returned by
 * getEmptyInstance and is the reference for isEmpty. Stream protocol versions below 196 are
 * refused in both directions.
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

public class AddBitoloMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * All three start as empty strings; the setters never store null, although readSelf and the
     * diff and patch steps assign whatever their calls return.
     */
    private String civilIdNumber;
    private String comment;
    private String pixKey;

    public static final AddBitoloMethodRequest EMPTY = new AddBitoloMethodRequest();

    static {
        // Runs once at class initialization, after EMPTY has been built with empty-string fields.
        EMPTY.setReadOnly();
    }

    public AddBitoloMethodRequest() {
        civilIdNumber = "";
        comment = "";
        pixKey = "";
    }

    @Override
    protected Object cloneInternal() {
        AddBitoloMethodRequest instance = new AddBitoloMethodRequest();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AddBitoloMethodRequest obj) {
        super.copySelf(obj);

        // Strings are immutable, so sharing the references gives the clone values that cannot
        // change underneath it.
        obj.civilIdNumber = civilIdNumber;
        obj.comment = comment;
        obj.pixKey = pixKey;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);

        AddBitoloMethodRequest obj = (AddBitoloMethodRequest) base;
        // Each field takes the result of Util.diff against the base's matching field; the String
        // cast requires a String or null.
        civilIdNumber = (String) Util.diff(civilIdNumber, obj.civilIdNumber);
        comment = (String) Util.diff(comment, obj.comment);
        pixKey = (String) Util.diff(pixKey, obj.pixKey);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast throws ClassCastException for an object of another type unless super.equals has
        // already returned false for it.
        AddBitoloMethodRequest val = (AddBitoloMethodRequest) obj;

        // Null-safe: two nulls match, while a null on one side only makes the requests differ.
        if (civilIdNumber != null ? !civilIdNumber.equals(val.civilIdNumber) : val.civilIdNumber != null) {
            return false;
        }
        if (comment != null ? !comment.equals(val.comment) : val.comment != null) {
            return false;
        }
        return (pixKey != null ? !pixKey.equals(val.pixKey) : val.pixKey != null) ? false : true;
    }

    public String getCivilIdNumber() {
        return civilIdNumber;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getPixKey() {
        return pixKey;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // The fields are folded in order with multiplier 31 and null counts as 0. A superclass
        // hash of 1 with field hashes 2, 3 and 4 gives 33, then 1026, then 31810.
        hash = 31 * hash + (this.civilIdNumber != null ? this.civilIdNumber.hashCode() : 0);
        hash = 31 * hash + (this.comment != null ? this.comment.hashCode() : 0);
        hash = 31 * hash + (this.pixKey != null ? this.pixKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean isEmpty() {
        // A request with only pixKey set differs from EMPTY and is not empty; passing null to
        // setPixKey stores the default again.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);

        AddBitoloMethodRequest obj = (AddBitoloMethodRequest) base;
        civilIdNumber = (String) Util.patch(civilIdNumber, obj.civilIdNumber);
        comment = (String) Util.patch(comment, obj.comment);
        pixKey = (String) Util.patch(pixKey, obj.pixKey);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        // Version 195 throws InvalidObjectException before anything is read, and 196 or above
        // proceeds.
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);

        // Must read in writeSelf's order; swapping two lines would put one field's text into
        // another.
        civilIdNumber = in.readString();
        comment = in.readString();
        pixKey = in.readString();
    }

    public void setCivilIdNumber(String civilIdNumber) {
        checkReadOnly();
        // The read-only check runs first. Null is then stored as the empty string, so this setter
        // never leaves the field null.
        this.civilIdNumber = civilIdNumber == null ? "" : civilIdNumber;
    }

    public void setComment(String comment) {
        checkReadOnly();
        // A null comment is likewise stored as the empty string.
        this.comment = comment == null ? "" : comment;
    }

    public void setPixKey(String pixKey) {
        checkReadOnly();
        // A null pixKey is stored as the empty string, matching EMPTY's default.
        this.pixKey = pixKey == null ? "" : pixKey;
    }

    @Override
    public String toString() {
        // The fields are listed in wire order, followed by the superclass text.
        return "AddBitoloMethodRequest{" +
                "civilIdNumber=" + civilIdNumber +
                ", " + "comment=" + comment +
                ", " + "pixKey=" + pixKey +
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

        // Written after the superclass fields in the fixed order that readSelf mirrors.
        out.writeString(civilIdNumber);
        out.writeString(comment);
        out.writeString(pixKey);
    }
}
