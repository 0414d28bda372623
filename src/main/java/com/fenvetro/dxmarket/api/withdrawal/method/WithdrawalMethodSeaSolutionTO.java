/*
 * Holds the details of a withdrawal whose method is SEA_SOLUTION: amount, bank name, address and
 * country, account number, holder name and comment, on top of AbstractWithdrawalMethodTO. Each
 * setter calls checkReadOnly and replaces null with the field's default, so no setter stores null.
 * Cloning, diffing and patching handle the superclass state first and then the seven own fields.
 * readSelf and writeSelf share one fixed field order and need protocol version 144 or higher. A
 * frozen EMPTY instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.withdrawal.method;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalDetailsVisitor;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodSeaSolutionTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; the static block below freezes it through
     * setReadOnly, which also freezes its bankCountry.
     */
    public static final WithdrawalMethodSeaSolutionTO EMPTY = new WithdrawalMethodSeaSolutionTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Strings default to empty and bankCountry to UNKNOWN, so a fresh instance has no null field.
     */
    private String amount = "";
    private String bankName = "";
    private String bankAddress = "";
    private MarketsCountryEnum bankCountry = MarketsCountryEnum.UNKNOWN;
    private String accountNumber = "";
    private String name = "";
    private String comment = "";

    /**
     * Copies the superclass state first, then each own field by reference. Strings are immutable
     * and bankCountry is an enum constant, so no deeper copy is made here.
     */
    protected void copySelf(WithdrawalMethodSeaSolutionTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.bankName = bankName;
        clone.bankAddress = bankAddress;
        clone.bankCountry = bankCountry;
        clone.accountNumber = accountNumber;
        clone.name = name;
        clone.comment = comment;
    }

    /**
     * Builds a blank instance and fills it through copySelf. A field added to the class but not to
     * copySelf would keep its default in every clone.
     */
    @Override
    protected Object cloneInternal() {
        WithdrawalMethodSeaSolutionTO clone = new WithdrawalMethodSeaSolutionTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Turns this object into a diff against base. The superclass part goes first, then each own
     * field is replaced by Util.diff of its current value and the base value. The cast throws
     * ClassCastException if base is a different withdrawal type.
     */
    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodSeaSolutionTO that = (WithdrawalMethodSeaSolutionTO) base;
        this.accountNumber =
            (String) Util.diff(this.accountNumber, that.accountNumber);
        this.amount = (String) Util.diff(this.amount, that.amount);
        this.bankAddress = (String) Util.diff(this.bankAddress, that.bankAddress);
        this.bankCountry =
            (MarketsCountryEnum) Util.diff(this.bankCountry, that.bankCountry);
        this.bankName = (String) Util.diff(this.bankName, that.bankName);
        this.comment = (String) Util.diff(this.comment, that.comment);
        this.name = (String) Util.diff(this.name, that.name);
    }

    /**
     * The cast assumes super.equals has already returned false for any object of another class;
     * otherwise it throws ClassCastException. Each field is compared null-safely, so two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalMethodSeaSolutionTO that = (WithdrawalMethodSeaSolutionTO) o;
        if (accountNumber != null
            ? !accountNumber.equals(that.accountNumber)
            : that.accountNumber != null) {
            return false;
        }
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (bankAddress != null
            ? !bankAddress.equals(that.bankAddress)
            : that.bankAddress != null) {
            return false;
        }
        if (bankCountry != null
            ? !bankCountry.equals(that.bankCountry)
            : that.bankCountry != null) {
            return false;
        }
        if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return true;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public MarketsCountryEnum getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns the one shared, frozen EMPTY rather than a new object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.SEA_SOLUTION;
    }

    public String getName() {
        return name;
    }

    /**
     * Starts from the superclass hash and folds in each field with multiplier 31, in the same
     * order as equals; null adds 0. Example: with every string empty ("".hashCode() is 0) and
     * bankCountry hashing to h, the result is super.hashCode()*31^7 + h*31^3, wrapping on int
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (bankAddress != null ? bankAddress.hashCode() : 0);
        result = 31 * result + (bankCountry != null ? bankCountry.hashCode() : 0);
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Reverse of diffImpl: applies a diff onto this object, superclass first, then each field
     * through Util.patch in the same order.
     */
    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        WithdrawalMethodSeaSolutionTO that = (WithdrawalMethodSeaSolutionTO) diff;
        this.accountNumber =
            (String) Util.patch(this.accountNumber, that.accountNumber);
        this.amount = (String) Util.patch(this.amount, that.amount);
        this.bankAddress = (String) Util.patch(this.bankAddress, that.bankAddress);
        this.bankCountry =
            (MarketsCountryEnum) Util.patch(this.bankCountry, that.bankCountry);
        this.bankName = (String) Util.patch(this.bankName, that.bankName);
        this.comment = (String) Util.patch(this.comment, that.comment);
        this.name = (String) Util.patch(this.name, that.name);
    }

    /**
     * Double dispatch: passing this with its static type selects the visitor's overload for this
     * class, and that overload's result is returned unchanged.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Throws InvalidObjectException below protocol version 144 before reading anything. After the
     * superclass part, the fields must be read in exactly the order writeSelf emits them;
     * reordering either side breaks the format. The cast throws ClassCastException if the stream
     * holds some other object where bankCountry belongs.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 144)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        super.readSelf(in);
        this.accountNumber = in.readString();
        this.amount = in.readString();
        this.bankAddress = in.readString();
        this.bankCountry = (MarketsCountryEnum) in.readCustomSerializable();
        this.bankName = in.readString();
        this.comment = in.readString();
        this.name = in.readString();
    }

    /**
     * The setters all follow this pattern: checkReadOnly comes first, then null becomes the
     * field's default before it is stored.
     */
    public void setAccountNumber(String accountNumber) {
        checkReadOnly();
        if (accountNumber == null)
            accountNumber = "";
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        checkReadOnly();
        if (amount == null)
            amount = "";
        this.amount = amount;
    }

    public void setBankAddress(String bankAddress) {
        checkReadOnly();
        if (bankAddress == null)
            bankAddress = "";
        this.bankAddress = bankAddress;
    }

    public void setBankCountry(MarketsCountryEnum bankCountry) {
        checkReadOnly();
        if (bankCountry == null)
            bankCountry = MarketsCountryEnum.UNKNOWN;
        this.bankCountry = bankCountry;
    }

    public void setBankName(String bankName) {
        checkReadOnly();
        if (bankName == null)
            bankName = "";
        this.bankName = bankName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        if (comment == null)
            comment = "";
        this.comment = comment;
    }

    public void setName(String name) {
        checkReadOnly();
        if (name == null)
            name = "";
        this.name = name;
    }

    /**
     * Freezes bankCountry as well, but only when super.setReadOnly() returns true; that result is
     * passed on unchanged.
     */
    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            bankCountry.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Lists the fields in serialization order, followed by the superclass string.
     */
    @Override
    public String toString() {
        return "WithdrawalMethodSeaSolutionTO{" + "accountNumber=" + accountNumber + ", " +
               "amount=" + amount + ", " + "bankAddress=" + bankAddress + ", " + "bankCountry=" +
               bankCountry + ", " + "bankName=" + bankName + ", " + "comment=" + comment + ", " +
               "name=" + name + ", " + super.toString() + "}";
    }

    /**
     * Mirror of readSelf: the same version check, the superclass part first, then the same field
     * order.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 144)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        super.writeSelf(out);
        out.writeString(this.accountNumber);
        out.writeString(this.amount);
        out.writeString(this.bankAddress);
        out.writeCustomSerializable(this.bankCountry);
        out.writeString(this.bankName);
        out.writeString(this.comment);
        out.writeString(this.name);
    }
}
