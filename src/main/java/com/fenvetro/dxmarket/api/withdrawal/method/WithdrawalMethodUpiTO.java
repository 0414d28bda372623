/*
 * Holds five string fields describing a UPI withdrawal, which getMethod reports as UPI, and
 * supports copying, equality, hashing, diff/patch and custom streaming. A shared read-only EMPTY
 * instance is what getEmptyInstance hands out, and each setter checks read-only state and null
 * before it assigns. diffImpl, patchImpl, equals, hashCode, readSelf and writeSelf each let the
 * parent handle its own state first. They then walk the fields in alphabetical order:
 * accountNumber, amount, comment, ifscNumber, name. Both stream methods refuse protocol versions
 * below 188, and the read and write orders must stay identical.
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

public class WithdrawalMethodUpiTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * Single shared instance returned by getEmptyInstance. The static block below marks it
     * read-only right after construction, so any setter called on it runs checkReadOnly against a
     * read-only object.
     */
    public static final WithdrawalMethodUpiTO EMPTY = new WithdrawalMethodUpiTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Every field starts as an empty string rather than null, and the setters pass their argument
     * through checkIfNull. Only readSelf, diffImpl and patchImpl assign a field without that
     * check.
     */
    private String amount = "";
    private String name = "";
    private String accountNumber = "";
    private String ifscNumber = "";
    private String comment = "";

    /**
     * Creates a new instance and lets copySelf fill it; the parent's state is copied first by the
     * super call inside copySelf.
     */
    protected Object cloneInternal() {
        WithdrawalMethodUpiTO target = new WithdrawalMethodUpiTO();
        copySelf(target);
        return target;
    }

    /**
     * Assigns each field to the target by reference after the parent copies its own state. A field
     * added here also has to be added to equals, hashCode, diffImpl, patchImpl, readSelf and
     * writeSelf, or those methods fall out of step.
     */
    protected void copySelf(WithdrawalMethodUpiTO target) {
        super.copySelf(target);
        target.amount = amount;
        target.name = name;
        target.accountNumber = accountNumber;
        target.ifscNumber = ifscNumber;
        target.comment = comment;
    }

    /**
     * Replaces each field with Util.diff of its own value against the same field of d1, after the
     * parent does the same. d1 is cast without a check, so it must be a WithdrawalMethodUpiTO. The
     * field order matches patchImpl.
     */
    protected void diffImpl(DiffableObject d1) {
        super.diffImpl(d1);
        WithdrawalMethodUpiTO base = (WithdrawalMethodUpiTO) d1;
        this.accountNumber = (String) Util.<String>diff(this.accountNumber, base.accountNumber);
        this.amount = (String) Util.<String>diff(this.amount, base.amount);
        this.comment = (String) Util.<String>diff(this.comment, base.comment);
        this.ifscNumber = (String) Util.<String>diff(this.ifscNumber, base.ifscNumber);
        this.name = (String) Util.<String>diff(this.name, base.name);
    }

    public boolean equals(Object d1) {
        if (!super.equals(d1)) {
            return false;
        }
        // This is reached only after super.equals returns true. Each field is then compared in a
        // null-aware way, so two null fields count as equal.
        WithdrawalMethodUpiTO other = (WithdrawalMethodUpiTO) d1;
        if (this.accountNumber != null ? !this.accountNumber.equals(other.accountNumber) : (other.accountNumber != null)) {
            return false;
        }
        if (this.amount != null ? !this.amount.equals(other.amount) : (other.amount != null)) {
            return false;
        }
        if (this.comment != null ? !this.comment.equals(other.comment) : (other.comment != null)) {
            return false;
        }
        if (this.ifscNumber != null ? !this.ifscNumber.equals(other.ifscNumber) : (other.ifscNumber != null)) {
            return false;
        }
        if (this.name != null ? !this.name.equals(other.name) : (other.name != null)) {
            return false;
        }
        return true;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getComment() {
        return this.comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getIfscNumber() {
        return this.ifscNumber;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.UPI;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Folds the parent hash and each field in with the usual multiply-by-31 step, in alphabetical
     * order, with null counting as 0. For example, a parent hash of 1 and accountNumber "A" (hash
     * 65) gives 1*31+65 = 96 before amount is added.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + ((this.accountNumber != null) ? this.accountNumber.hashCode() : 0);
        result = result * 31 + ((this.amount != null) ? this.amount.hashCode() : 0);
        result = result * 31 + ((this.comment != null) ? this.comment.hashCode() : 0);
        result = result * 31 + ((this.ifscNumber != null) ? this.ifscNumber.hashCode() : 0);
        return result * 31 + ((this.name != null) ? this.name.hashCode() : 0);
    }

    /**
     * Mirrors diffImpl: after the parent patches its own state, each field becomes Util.patch of
     * its current value and the matching field of d1, in the same order.
     */
    protected void patchImpl(DiffableObject d1) {
        super.patchImpl(d1);
        WithdrawalMethodUpiTO base = (WithdrawalMethodUpiTO) d1;
        this.accountNumber = (String) Util.<String>patch(this.accountNumber, base.accountNumber);
        this.amount = (String) Util.<String>patch(this.amount, base.amount);
        this.comment = (String) Util.<String>patch(this.comment, base.comment);
        this.ifscNumber = (String) Util.<String>patch(this.ifscNumber, base.ifscNumber);
        this.name = (String) Util.<String>patch(this.name, base.name);
    }

    /**
     * Double dispatch: passing this to the visitor selects the overload for the UPI type, and the
     * visitor's result is returned unchanged.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The check comes before anything is read, so for a version below 188, such as 187,
        // InvalidObjectException is thrown and no data is consumed.
        if (version < 188) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // Fields are read in alphabetical order, exactly the order writeSelf writes them. Swapping
        // two lines on only one side would load values into the wrong fields.
        this.accountNumber = in.readString();
        this.amount = in.readString();
        this.comment = in.readString();
        this.ifscNumber = in.readString();
        this.name = in.readString();
    }

    public void setAccountNumber(String accountNumber) {
        // The read-only check comes before the null check, and the field is assigned only if both
        // return normally. The other setters follow the same pattern.
        checkReadOnly();
        checkIfNull(accountNumber);
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        checkReadOnly();
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setIfscNumber(String ifscNumber) {
        checkReadOnly();
        checkIfNull(ifscNumber);
        this.ifscNumber = ifscNumber;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    /**
     * Lists the fields in alphabetical order and appends the parent's text last.
     */
    public String toString() {
        return "WithdrawalMethodUpiTO{accountNumber=" + this.accountNumber + ", amount=" + this.amount + ", comment=" + this.comment + ", ifscNumber=" + this.ifscNumber + ", name=" + this.name + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Uses the same lower bound as readSelf, so nothing is written for a version that could
        // not read it back.
        if (version < 188) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeString(this.accountNumber);
        out.writeString(this.amount);
        out.writeString(this.comment);
        out.writeString(this.ifscNumber);
        out.writeString(this.name);
    }
}
