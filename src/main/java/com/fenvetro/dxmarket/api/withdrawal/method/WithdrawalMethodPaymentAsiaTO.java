/*
 * Carries PAYMENT_ASIA withdrawal data (amount, bank name, bank user name and comment) on top of
 * the state in AbstractWithdrawalMethodTO. Cloning, diff and patch against another instance,
 * equality, hashing and stream I/O all call the superclass first. They then handle the four local
 * fields in one order: amount, bankName, bankUserName, comment. The setters substitute an empty
 * string for null. readSelf and writeSelf work only at protocol version 196 or above, and a
 * private read-only EMPTY instance is returned as the empty value.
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
 * Details of WithdrawalRequest for PAYMENT_ASIA
 */

public class WithdrawalMethodPaymentAsiaTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Created once with empty-string fields and frozen by setReadOnly. Being private, it is
     * reachable only through getEmptyInstance.
     */
    private static final WithdrawalMethodPaymentAsiaTO EMPTY;
    static {
        EMPTY = new WithdrawalMethodPaymentAsiaTO();
        EMPTY.setReadOnly();
    }

    private String amount = "";
    private String bankName = "";
    private String bankUserName = "";
    private String comment = "";

    public WithdrawalMethodPaymentAsiaTO() {}

    /**
     * Builds the copy with the public constructor, then copySelf fills in the superclass part and
     * the four local strings.
     */
    protected Object cloneInternal() {
        WithdrawalMethodPaymentAsiaTO clone = new WithdrawalMethodPaymentAsiaTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Sharing the string references is enough because String is immutable.
     */
    protected void copySelf(WithdrawalMethodPaymentAsiaTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.bankName = bankName;
        clone.bankUserName = bankUserName;
        clone.comment = comment;
    }

    /**
     * Each field becomes Util.diff of its own value and base's value, after the superclass diff.
     * base must be a WithdrawalMethodPaymentAsiaTO, or the cast throws ClassCastException.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodPaymentAsiaTO b = (WithdrawalMethodPaymentAsiaTO)base;
        amount = (String)Util.diff(amount, b.amount);
        bankName = (String)Util.diff(bankName, b.bankName);
        bankUserName = (String)Util.diff(bankUserName, b.bankUserName);
        comment = (String)Util.diff(comment, b.comment);
    }

    public boolean equals(Object obj) {
        // The cast depends on super.equals having returned true first. The field checks treat two
        // nulls as equal.
        if (!super.equals(obj)) return false;
        WithdrawalMethodPaymentAsiaTO other = (WithdrawalMethodPaymentAsiaTO)obj;
        if (amount != null ? !amount.equals(other.amount) : other.amount != null) return false;
        if (bankName != null ? !bankName.equals(other.bankName) : other.bankName != null) return false;
        if (bankUserName != null ? !bankUserName.equals(other.bankUserName) : other.bankUserName != null) return false;
        if (comment != null ? !comment.equals(other.comment) : other.comment != null) return false;
        return true;
    }

    public String getAmount() {
        return amount;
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

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.PAYMENT_ASIA;
    }

    /**
     * Same fields as equals, so equal objects hash alike. Each step is 31 * result + fieldHash, so
     * with all fields empty the result is super.hashCode() * 923521, with int overflow wrapping.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (bankUserName != null ? bankUserName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    /**
     * Inverse counterpart of diffImpl: after the superclass patch, each field becomes Util.patch
     * of its current value and the diff's field.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        WithdrawalMethodPaymentAsiaTO d = (WithdrawalMethodPaymentAsiaTO)diff;
        amount = (String)Util.patch(amount, d.amount);
        bankName = (String)Util.patch(bankName, d.bankName);
        bankUserName = (String)Util.patch(bankUserName, d.bankUserName);
        comment = (String)Util.patch(comment, d.comment);
    }

    /**
     * Double dispatch: the visitor overload for WithdrawalMethodPaymentAsiaTO is chosen from the
     * type of this, and its result is returned unchanged.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Version 195 fails with InvalidObjectException before any read, and 196 proceeds. Fields are
     * read in the same order writeSelf writes them, and any change to one order must be made in
     * both methods.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 196)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        amount = in.readString();
        bankName = in.readString();
        bankUserName = in.readString();
        comment = in.readString();
    }

    public void setAmount(String amount) {
        checkReadOnly();
        this.amount = amount != null ? amount : "";
    }

    /**
     * A null bank name is stored as "", which keeps the field at the same empty default the
     * constructor gives it.
     */
    public void setBankName(String bankName) {
        checkReadOnly();
        this.bankName = bankName != null ? bankName : "";
    }

    public void setBankUserName(String bankUserName) {
        checkReadOnly();
        this.bankUserName = bankUserName != null ? bankUserName : "";
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment != null ? comment : "";
    }

    public String toString() {
        return "WithdrawalMethodPaymentAsiaTO{" + 
            "amount=" + amount + ", " +
            "bankName=" + bankName + ", " +
            "bankUserName=" + bankUserName + ", " +
            "comment=" + comment + ", " +
            super.toString() +
            "}";
    }

    /**
     * The version check runs before super.writeSelf, so a rejected stream gets nothing from this
     * object. The string order here must stay aligned with readSelf.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 196)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(bankName);
        out.writeString(bankUserName);
        out.writeString(comment);
    }
}
