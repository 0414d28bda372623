/*
 * Holds four text fields of a PaymentAsia-method change request (bank name, bank user name,
 * comment, document id), layered over ChangeRequest state. Every operation calls the superclass
 * first and then handles the strings in declaration order, which here is also alphabetical. That
 * order fixes the wire format. Fields default to empty strings, and setters store null as an empty
 * string. isEmpty compares against the read-only EMPTY instance. Serialization needs protocol
 * version 0xC4 or later, a higher minimum than the 0xC1 used by the PayPal request.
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

public class AddPaymentAsiaMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared default whose four strings are all empty. It is made read-only in the static block
     * and returned by getEmptyInstance.
     */
    public static final AddPaymentAsiaMethodRequest EMPTY = new AddPaymentAsiaMethodRequest();

    private String bankName = "";
    private String bankUserName = "";
    private String comment = "";
    private String documentId = "";

    static {
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        // Builds a new instance and fills it through copySelf, starting with the superclass copy
        // so that base state is included.
        AddPaymentAsiaMethodRequest copy = new AddPaymentAsiaMethodRequest();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(AddPaymentAsiaMethodRequest copy) {
        super.copySelf(copy);
        copy.bankName = bankName; // shallow copy for immutable
        copy.bankUserName = bankUserName; // shallow copy for immutable
        copy.comment = comment; // shallow copy for immutable
        copy.documentId = documentId; // shallow copy for immutable
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        // The cast throws ClassCastException if the base is not an AddPaymentAsiaMethodRequest.
        AddPaymentAsiaMethodRequest base = (AddPaymentAsiaMethodRequest) _base;
        // Each field is replaced by Util.diff of its value against the base's matching field, in
        // the same order patchImpl uses.
        bankName = (String) Util.diff(bankName, base.bankName);
        bankUserName = (String) Util.diff(bankUserName, base.bankUserName);
        comment = (String) Util.diff(comment, base.comment);
        documentId = (String) Util.diff(documentId, base.documentId);
    }

    @Override
    public boolean equals(Object _obj) {
        if (!super.equals(_obj)) {
            return false;
        }
        // Reached only when super.equals passes. Any other type that gets that far fails this
        // cast.
        AddPaymentAsiaMethodRequest obj = (AddPaymentAsiaMethodRequest) _obj;
        if (bankName != null ? !bankName.equals(obj.bankName) : obj.bankName != null) {
            return false;
        }
        if (bankUserName != null ? !bankUserName.equals(obj.bankUserName) : obj.bankUserName != null) {
            return false;
        }
        if (comment != null ? !comment.equals(obj.comment) : obj.comment != null) {
            return false;
        }
        if (documentId != null ? !documentId.equals(obj.documentId) : obj.documentId != null) {
            return false;
        }
        return true;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public String getComment() {
        return comment;
    }

    public String getDocumentId() {
        return documentId;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash h and string hashes a, b, c and d, the result is ((31*h+a)*31+b)*31+c,
        // then times 31 plus d, in wrapping int arithmetic, following the same field order as
        // equals.
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (bankUserName != null ? bankUserName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Since equals checks super.equals first, all-empty strings alone do not make this true.
        // The base state must also pass the superclass comparison with EMPTY.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        AddPaymentAsiaMethodRequest diff = (AddPaymentAsiaMethodRequest) _diff;
        // Mirrors diffImpl, combining each field with the diff's matching field through
        // Util.patch.
        bankName = (String) Util.patch(bankName, diff.bankName);
        bankUserName = (String) Util.patch(bankUserName, diff.bankUserName);
        comment = (String) Util.patch(comment, diff.comment);
        documentId = (String) Util.patch(documentId, diff.documentId);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();
        // With a 0xC4 minimum, a stream at 0xC1 is refused here even though the PayPal classes
        // accept it, and no field is touched.
        if (version < 0xc4)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(_in);
        // Must match writeSelf's order exactly: bankName, bankUserName, comment, then documentId.
        bankName = _in.readString();
        bankUserName = _in.readString();
        comment = _in.readString();
        documentId = _in.readString();
    }

    public void setBankName(String bankName) {
        // checkReadOnly runs before the write. Null is stored as "", so getBankName never returns
        // null after a set.
        checkReadOnly();
        this.bankName = bankName == null ? "" : bankName;
    }

    public void setBankUserName(String bankUserName) {
        checkReadOnly();
        this.bankUserName = bankUserName == null ? "" : bankUserName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment == null ? "" : comment;
    }

    public void setDocumentId(String documentId) {
        checkReadOnly();
        this.documentId = documentId == null ? "" : documentId;
    }

    @Override
    public String toString() {
        return "AddPaymentAsiaMethodRequest{" +
            "bankName=" + bankName +
            ", bankUserName=" + bankUserName +
            ", comment=" + comment +
            ", documentId=" + documentId +
            ", " + super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();
        if (version < 0xc4)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(_out);
        // Written after the base state in the order readSelf reads them. Reordering only one side
        // would shift each value into the next field.
        _out.writeString(bankName);
        _out.writeString(bankUserName);
        _out.writeString(comment);
        _out.writeString(documentId);
    }
}
