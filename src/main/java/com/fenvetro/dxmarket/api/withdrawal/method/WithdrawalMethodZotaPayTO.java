/*
 * Holds the amount, phone, beneficiary name and comment strings for one withdrawal method, layered
 * on AbstractWithdrawalMethodTO. It follows the same pattern as the sibling method types: setters
 * call checkReadOnly and map null to "", a shared read-only EMPTY backs getEmptyInstance, and
 * copy, diff and patch run the superclass step before this class's fields. Stream reads and writes
 * require protocol version 196 or later.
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

public class WithdrawalMethodZotaPayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * This is shared by every getEmptyInstance caller and flagged read-only in the static block,
     * so setters reject changes through checkReadOnly.
     */
    private static final WithdrawalMethodZotaPayTO EMPTY = new WithdrawalMethodZotaPayTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Setters never store null, but readSelf, diffImpl and patchImpl assign without the
     * null-to-empty mapping, so equals and hashCode keep null checks.
     */
    private String amount = "";
    private String phone = "";
    private String beneficiaryName = "";
    private String comment = "";

    protected Object cloneInternal() {
        WithdrawalMethodZotaPayTO clone = new WithdrawalMethodZotaPayTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Inherited state is copied first, then the four fields are assigned directly, with no
     * checkReadOnly on the clone.
     */
    protected void copySelf(WithdrawalMethodZotaPayTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.phone = phone;
        clone.beneficiaryName = beneficiaryName;
        clone.comment = comment;
    }

    /**
     * Fields are diffed alphabetically rather than in declaration order; each becomes Util.diff of
     * its value and arg's, and a different arg class throws ClassCastException at the cast.
     */
    protected void diffImpl(DiffableObject arg) {
        super.diffImpl(arg);
        WithdrawalMethodZotaPayTO argument = (WithdrawalMethodZotaPayTO) arg;
        amount = (String) Util.diff(amount, argument.amount);
        beneficiaryName = (String) Util.diff(beneficiaryName, argument.beneficiaryName);
        comment = (String) Util.diff(comment, argument.comment);
        phone = (String) Util.diff(phone, argument.phone);
    }

    /**
     * The cast happens only once the superclass comparison has succeeded; fields match when both
     * are null or equal.
     */
    public boolean equals(Object arg) {
        if (!(super.equals(arg)))
            return false;
        WithdrawalMethodZotaPayTO argument = (WithdrawalMethodZotaPayTO) arg;
        if (amount != null ? !amount.equals(argument.amount) : argument.amount != null) {
            return false;
        }
        if (beneficiaryName != null ? !beneficiaryName.equals(argument.beneficiaryName) : argument.beneficiaryName != null) {
            return false;
        }
        if (comment != null ? !comment.equals(argument.comment) : argument.comment != null) {
            return false;
        }
        if (phone != null ? !phone.equals(argument.phone) : argument.phone != null) {
            return false;
        }
        return true;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.ZOTA_PAY;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * With every field empty each step adds 0, so the result is super.hashCode() times 31^4
     * (923521), wrapping silently on int overflow.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (amount == null ? 0 : amount.hashCode());
        hash = 31 * hash + (beneficiaryName == null ? 0 : beneficiaryName.hashCode());
        hash = 31 * hash + (comment == null ? 0 : comment.hashCode());
        hash = 31 * hash + (phone == null ? 0 : phone.hashCode());
        return hash;
    }

    /**
     * This applies Util.patch field by field in the same order as diffImpl, after the superclass
     * patch.
     */
    protected void patchImpl(DiffableObject arg) {
        super.patchImpl(arg);
        WithdrawalMethodZotaPayTO argument = (WithdrawalMethodZotaPayTO) arg;
        amount = (String) Util.patch(amount, argument.amount);
        beneficiaryName = (String) Util.patch(beneficiaryName, argument.beneficiaryName);
        comment = (String) Util.patch(comment, argument.comment);
        phone = (String) Util.patch(phone, argument.phone);
    }

    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Fields are read by position in the order amount, beneficiaryName, comment, phone, not the
     * declaration order, and this must stay identical to writeSelf; versions below 196 throw
     * before reading.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 196) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(version).toString());
        }
        super.readSelf(in);
        amount = in.readString();
        beneficiaryName = in.readString();
        comment = in.readString();
        phone = in.readString();
    }

    /**
     * For example, setAmount(null) stores "" rather than null.
     */
    public void setAmount(String amount) {
        checkReadOnly();
        this.amount = amount == null ? "" : amount;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();
        this.beneficiaryName = beneficiaryName == null ? "" : beneficiaryName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        this.comment = comment == null ? "" : comment;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        this.phone = phone == null ? "" : phone;
    }

    /**
     * String.valueOf prints a null field as the text null instead of throwing.
     */
    public String toString() {
        return new StringBuffer()
                .append("WithdrawalMethodZotaPayTO{")
                .append("amount=").append(String.valueOf(amount))
                .append(", ").append("beneficiaryName=").append(String.valueOf(beneficiaryName))
                .append(", ").append("comment=").append(String.valueOf(comment))
                .append(", ").append("phone=").append(String.valueOf(phone))
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    /**
     * Same 196 guard as readSelf; the write order must match readSelf or every later field shifts.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 196) {
            throw new InvalidObjectException(
                    new StringBuffer()
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(version).toString());
        }
        super.writeSelf(out);
        out.writeString(amount);
        out.writeString(beneficiaryName);
        out.writeString(comment);
        out.writeString(phone);
    }
}
