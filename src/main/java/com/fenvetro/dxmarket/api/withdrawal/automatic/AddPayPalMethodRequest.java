/*
 * Holds four text fields of a PayPal-method change request (email, beneficiary name, comment,
 * document id), layered over ChangeRequest state. Each operation calls the superclass first and
 * then handles the strings in alphabetical order: beneficiaryName, comment, documentId, email. For
 * serialization this is the wire order, not the declaration order. The fields start as empty
 * strings and the setters turn null into an empty string. isEmpty compares against the read-only
 * EMPTY instance. Reading and writing both refuse protocol versions below 0xC1.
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

public class AddPayPalMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared default whose four strings are all empty. The static block makes it read-only, and
     * getEmptyInstance returns it.
     */
    public static final AddPayPalMethodRequest EMPTY = new AddPayPalMethodRequest();

    /**
     * Declared first but handled last: readSelf, writeSelf, diff, patch and equals all put email
     * after documentId.
     */
    private String email = "";
    private String beneficiaryName = "";
    private String comment = "";
    private String documentId = "";

    static {
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        // Fills a fresh instance through copySelf, which begins with the superclass copy so that
        // base state is carried over as well.
        AddPayPalMethodRequest copy = new AddPayPalMethodRequest();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(AddPayPalMethodRequest copy) {
        super.copySelf(copy);
        copy.email = email; // shallow copy for immutable
        copy.beneficiaryName = beneficiaryName; // shallow copy for immutable
        copy.comment = comment; // shallow copy for immutable
        copy.documentId = documentId; // shallow copy for immutable
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        // The cast throws ClassCastException if the base is not an AddPayPalMethodRequest.
        AddPayPalMethodRequest base = (AddPayPalMethodRequest) _base;
        // Each field is diffed against the base's matching field, and the result replaces the
        // field's current value.
        beneficiaryName = (String) Util.diff(beneficiaryName, base.beneficiaryName);
        comment = (String) Util.diff(comment, base.comment);
        documentId = (String) Util.diff(documentId, base.documentId);
        email = (String) Util.diff(email, base.email);
    }

    @Override
    public boolean equals(Object _obj) {
        if (!super.equals(_obj)) {
            return false;
        }
        // Reached only after super.equals passes; any other type that gets that far fails this
        // cast with ClassCastException.
        AddPayPalMethodRequest obj = (AddPayPalMethodRequest) _obj;
        if (beneficiaryName != null ? !beneficiaryName.equals(obj.beneficiaryName) : obj.beneficiaryName != null) {
            return false;
        }
        if (comment != null ? !comment.equals(obj.comment) : obj.comment != null) {
            return false;
        }
        if (documentId != null ? !documentId.equals(obj.documentId) : obj.documentId != null) {
            return false;
        }
        if (email != null ? !email.equals(obj.email) : obj.email != null) {
            return false;
        }
        return true;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash h and string hashes b, c, d and e, the result is ((31*h+b)*31+c)*31+d,
        // then times 31 plus e, in wrapping int arithmetic. The fields follow the same order
        // equals uses.
        result = 31 * result + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Because equals starts with super.equals, a request whose four strings are all empty
        // still counts as non-empty if its base state makes that superclass check fail.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        AddPayPalMethodRequest diff = (AddPayPalMethodRequest) _diff;
        // Same field order as diffImpl. Each value is passed with the diff's matching value
        // through Util.patch.
        beneficiaryName = (String) Util.patch(beneficiaryName, diff.beneficiaryName);
        comment = (String) Util.patch(comment, diff.comment);
        documentId = (String) Util.patch(documentId, diff.documentId);
        email = (String) Util.patch(email, diff.email);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();
        // For example, version 0xC0 throws here before super.readSelf, leaving every field
        // untouched.
        if (version < 0xc1)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(_in);
        // The read order must match writeSelf exactly. Changing the order in only one of the two
        // methods would put each string into the wrong field.
        beneficiaryName = _in.readString();
        comment = _in.readString();
        documentId = _in.readString();
        email = _in.readString();
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();
        // checkReadOnly runs first. A null argument is stored as "", so after any setter the
        // getter returns a non-null string.
        this.beneficiaryName = beneficiaryName == null ? "" : beneficiaryName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment == null ? "" : comment;
    }

    public void setDocumentId(String documentId) {
        checkReadOnly();
        this.documentId = documentId == null ? "" : documentId;
    }

    public void setEmail(String email) {
        checkReadOnly();
        this.email = email == null ? "" : email;
    }

    @Override
    public String toString() {
        return "AddPayPalMethodRequest{" +
            "beneficiaryName=" + beneficiaryName +
            ", comment=" + comment +
            ", documentId=" + documentId +
            ", email=" + email +
            ", " + super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();
        if (version < 0xc1)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(_out);
        // Writes in alphabetical field order after the base state, which is the order readSelf
        // expects.
        _out.writeString(beneficiaryName);
        _out.writeString(comment);
        _out.writeString(documentId);
        _out.writeString(email);
    }
}
