/*
 * Holds the amount and comment for a withdrawal using the OTHER method, on top of the fields of
 * AbstractWithdrawalMethodTO. Cloning, diffing, patching, equality, hashing and stream I/O each
 * call the superclass first and then handle amount followed by comment. The setters turn null into
 * an empty string. Reading and writing need protocol version 193 or higher, and a private
 * read-only EMPTY instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Details of WithdrawalRequest for Other
 */

public class WithdrawalMethodOtherTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Built once with empty-string fields and frozen with setReadOnly. It is private, so other
     * code reaches it only through getEmptyInstance.
     */
    private static final WithdrawalMethodOtherTO EMPTY;
    static {
        EMPTY = new WithdrawalMethodOtherTO();
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String comment = "";

    public WithdrawalMethodOtherTO() {}

    protected Object cloneInternal() {
        WithdrawalMethodOtherTO clone = new WithdrawalMethodOtherTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Superclass fields are copied first. The two immutable strings can then be shared by
     * reference.
     */
    protected void copySelf(WithdrawalMethodOtherTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.comment = comment;
    }

    /**
     * Replaces amount and comment with the results of Util.diff against base, after the superclass
     * diff. base must be a WithdrawalMethodOtherTO, or the cast fails.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodOtherTO b = (WithdrawalMethodOtherTO)base;
        amount = (String)Util.diff(amount, b.amount);
        comment = (String)Util.diff(comment, b.comment);
    }

    public boolean equals(Object obj) {
        // The cast relies on super.equals having returned true. Two null fields count as equal.
        if (!super.equals(obj)) return false;
        WithdrawalMethodOtherTO other = (WithdrawalMethodOtherTO)obj;
        if (amount != null ? !amount.equals(other.amount) : other.amount != null) return false;
        if (comment != null ? !comment.equals(other.comment) : other.comment != null) return false;
        return true;
    }

    public String getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.OTHER;
    }

    /**
     * Combines the same two fields as equals with multiplier 31 on the superclass hash. With both
     * fields empty the result is 961 times super.hashCode(), because "".hashCode() is 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    /**
     * Each field becomes Util.patch of its value and the diff's value, which mirrors diffImpl
     * field for field.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        WithdrawalMethodOtherTO d = (WithdrawalMethodOtherTO)diff;
        amount = (String)Util.patch(amount, d.amount);
        comment = (String)Util.patch(comment, d.comment);
    }

    /**
     * The visitor overload for WithdrawalMethodOtherTO is chosen from the type of this, and the
     * visitor's result is returned as is.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Protocol version 192 fails with InvalidObjectException, and 193 reads. The order superclass,
     * amount, comment must mirror writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 193)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        amount = in.readString();
        comment = in.readString();
    }

    public void setAmount(String amount) {
        checkReadOnly();
        // A null argument is stored as "", so setAmount(null) gives back the empty default.
        this.amount = amount != null ? amount : "";
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment != null ? comment : "";
    }

    public String toString() {
        return "WithdrawalMethodOtherTO{" + 
            "amount=" + amount + ", " +
            "comment=" + comment + ", " +
            super.toString() +
            "}";
    }

    /**
     * The version check comes before super.writeSelf, so a rejected stream receives no bytes from
     * this object.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 193)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(comment);
    }
}
