/*
 * Holds four text fields for adding a Help2Pay withdrawal method as a ChangeRequest: bank name,
 * bank user name, comment and document id. Setters run the read-only check and then replace null
 * with "". The locked shared EMPTY instance is both the empty state used by isEmpty and the value
 * returned by getEmptyInstance. Cloning, diffing, patching, hashing and equality visit the
 * superclass first and then the four strings in a fixed order. Serialization writes and reads them
 * as strings in that same order and accepts only protocol version 193 or higher.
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

public class AddHelp2PayMethodRequest extends ChangeRequest implements CustomSerializable {
    public static final AddHelp2PayMethodRequest EMPTY = new AddHelp2PayMethodRequest();
    static {
        // EMPTY is locked at class initialization, once its fields hold their "" defaults.
        EMPTY.setReadOnly();
    }

    /**
     * All fields start as "", so a fresh request equals EMPTY until some field changes, provided
     * the superclass state matches.
     */
    private String bankName = "";
    private String bankUserName = "";
    private String comment = "";
    private String documentId = "";

    /** Returns a bank name associated with bank account. */
    public String getBankName() {
        return bankName;
    }

    /** Sets a bank name associated with bank account. */
    public void setBankName(String bankName) {
        // The read-only check precedes the null substitution, so it guards every call.
        checkReadOnly();
        if (bankName == null)
            bankName = "";
        this.bankName = bankName;
    }

    /** Returns a bank user name. */
    public String getBankUserName() {
        return bankUserName;
    }

    /** Sets a bank user name. */
    public void setBankUserName(String bankUserName) {
        checkReadOnly();
        if (bankUserName == null)
            bankUserName = "";
        this.bankUserName = bankUserName;
    }

    /** Returns a comment. */
    public String getComment() {
        return comment;
    }

    /** Sets a comment. */
    public void setComment(String comment) {
        checkReadOnly();
        if (comment == null)
            comment = "";
        this.comment = comment;
    }

    /** Returns a document id. */
    public String getDocumentId() {
        return documentId;
    }

    /** Sets a document id. */
    public void setDocumentId(String documentId) {
        checkReadOnly();
        if (documentId == null)
            documentId = "";
        this.documentId = documentId;
    }

    /** Returns true if this object is empty. */
    public boolean isEmpty() {
        // Compares superclass state and the four strings with EMPTY. A null passed to a setter is
        // stored as "" and keeps the request empty, while any non-empty value makes this return
        // false.
        return equals(EMPTY);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        final AddHelp2PayMethodRequest r = new AddHelp2PayMethodRequest();
        // The clone shares the String references, which is harmless because Java strings are
        // immutable.
        copySelf(r);
        return r;
    }

    protected void copySelf(AddHelp2PayMethodRequest r) {
        super.copySelf(r);
        r.bankName = bankName;
        r.bankUserName = bankUserName;
        r.comment = comment;
        r.documentId = documentId;
    }

    protected void diffImpl(DiffableObject o1) {
        // Superclass state is diffed first. Then each string becomes Util.diff of its value
        // against the matching field of o1.
        super.diffImpl(o1);
        AddHelp2PayMethodRequest obj = (AddHelp2PayMethodRequest)o1;
        bankName = (String)Util.diff(bankName, obj.bankName);
        bankUserName = (String)Util.diff(bankUserName, obj.bankUserName);
        comment = (String)Util.diff(comment, obj.comment);
        documentId = (String)Util.diff(documentId, obj.documentId);
    }

    protected void patchImpl(DiffableObject o1) {
        super.patchImpl(o1);
        AddHelp2PayMethodRequest obj = (AddHelp2PayMethodRequest)o1;
        // Uses the same order as diffImpl, with Util.patch for each field.
        bankName = (String)Util.patch(bankName, obj.bankName);
        bankUserName = (String)Util.patch(bankUserName, obj.bankUserName);
        comment = (String)Util.patch(comment, obj.comment);
        documentId = (String)Util.patch(documentId, obj.documentId);
    }

    public int hashCode() {
        int result = super.hashCode();
        // "".hashCode() is 0, so with super hash h and every field empty, the result is 31^4 * h =
        // 923521 * h, wrapping on int overflow.
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (bankUserName != null ? bankUserName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast is reached only once super.equals(o) has returned true.
        AddHelp2PayMethodRequest that = (AddHelp2PayMethodRequest)o;
        if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null)
            return false;
        if (bankUserName != null ? !bankUserName.equals(that.bankUserName) : that.bankUserName != null)
            return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null)
            return false;
        if (documentId != null ? !documentId.equals(that.documentId) : that.documentId != null)
            return false;
        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AddHelp2PayMethodRequest{");
        buf.append("bankName=").append(bankName).append(", ");
        buf.append("bankUserName=").append(bankUserName).append(", ");
        buf.append("comment=").append(comment).append(", ");
        buf.append("documentId=").append(documentId).append(", ");
        // The superclass text goes last inside the braces. For example, a comment of "c" with the
        // other fields empty gives "AddHelp2PayMethodRequest{bankName=, bankUserName=, comment=c,
        // documentId=, " followed by the superclass text and "}".
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        // Versions below 193 throw before this method writes anything, so 192 is rejected and 193
        // is accepted.
        if (pv < 193) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        super.writeSelf(out);
        out.writeString(bankName);
        out.writeString(bankUserName);
        out.writeString(comment);
        out.writeString(documentId);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        if (pv < 193) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        // Reads mirror writeSelf: superclass state, then bankName, bankUserName, comment and
        // documentId. Changing the order on one side misaligns every later field.
        super.readSelf(in);
        bankName = in.readString();
        bankUserName = in.readString();
        comment = in.readString();
        documentId = in.readString();
    }

}
