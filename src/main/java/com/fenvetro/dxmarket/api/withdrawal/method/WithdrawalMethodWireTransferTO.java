/*
 * Holds the bank details of a wire-transfer withdrawal: eight strings plus a bank country, with
 * getMethod reporting WIRE_TRANSFER. Instances are copied, compared, hashed, diffed, patched and
 * streamed field by field after the parent handles its own state. The order is abaOrSwift,
 * accountNumber, amount, bankAddress, bankCountry, bankName, comment, iban, name. The country is
 * the one non-string field: it defaults to UNKNOWN, travels as a custom-serializable object, and
 * is made read-only together with its owner. A shared read-only EMPTY instance is the empty value,
 * and the stream methods refuse protocol versions below 70.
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

public class WithdrawalMethodWireTransferTO extends AbstractWithdrawalMethodTO implements CustomSerializable {
    /**
     * The static block below calls setReadOnly on this instance, and the call goes through this
     * class's override, so EMPTY's UNKNOWN bankCountry is marked read-only as well.
     */
    public static final WithdrawalMethodWireTransferTO EMPTY = new WithdrawalMethodWireTransferTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * All strings start empty and bankCountry starts at UNKNOWN. Because the setters reject null,
     * only readSelf, diffImpl and patchImpl assign these fields without a null check.
     */
    private String amount = "";
    private String name = "";
    private String bankName = "";
    private String bankAddress = "";
    private String accountNumber = "";
    private String iban = "";
    private String abaOrSwift = "";
    private String comment = "";
    /**
     * The one non-string field. It is compared with equals and hashed like the others, streamed
     * through readCustomSerializable and writeCustomSerializable, and passed on in setReadOnly.
     */
    private MarketsCountryEnum bankCountry = MarketsCountryEnum.UNKNOWN;

    protected Object cloneInternal() {
        WithdrawalMethodWireTransferTO target = new WithdrawalMethodWireTransferTO();
        copySelf(target);
        return target;
    }

    /**
     * Copies by reference after the parent copies its state, so the target shares this instance's
     * bankCountry object.
     */
    protected void copySelf(WithdrawalMethodWireTransferTO target) {
        super.copySelf(target);
        target.amount = amount;
        target.name = name;
        target.bankName = bankName;
        target.bankAddress = bankAddress;
        target.accountNumber = accountNumber;
        target.iban = iban;
        target.abaOrSwift = abaOrSwift;
        target.comment = comment;
        target.bankCountry = bankCountry;
    }

    /**
     * bankCountry sits between bankAddress and bankName in this alphabetical walk and goes through
     * the same generic Util.diff call, typed to the enum. patchImpl follows the same order.
     */
    protected void diffImpl(DiffableObject d1) {
        super.diffImpl(d1);
        WithdrawalMethodWireTransferTO base = (WithdrawalMethodWireTransferTO) d1;
        this.abaOrSwift = (String) Util.<String>diff(this.abaOrSwift, base.abaOrSwift);
        this.accountNumber = (String) Util.<String>diff(this.accountNumber, base.accountNumber);
        this.amount = (String) Util.<String>diff(this.amount, base.amount);
        this.bankAddress = (String) Util.<String>diff(this.bankAddress, base.bankAddress);
        this.bankCountry = (MarketsCountryEnum) Util.<MarketsCountryEnum>diff(this.bankCountry, base.bankCountry);
        this.bankName = (String) Util.<String>diff(this.bankName, base.bankName);
        this.comment = (String) Util.<String>diff(this.comment, base.comment);
        this.iban = (String) Util.<String>diff(this.iban, base.iban);
        this.name = (String) Util.<String>diff(this.name, base.name);
    }

    public boolean equals(Object d1) {
        if (!super.equals(d1)) {
            return false;
        }
        // Reached only when super.equals is true. All nine fields, bankCountry included, are
        // compared in a null-aware way.
        WithdrawalMethodWireTransferTO other = (WithdrawalMethodWireTransferTO) d1;
        if (this.abaOrSwift != null ? !this.abaOrSwift.equals(other.abaOrSwift) : (other.abaOrSwift != null)) {
            return false;
        }
        if (this.accountNumber != null ? !this.accountNumber.equals(other.accountNumber) : (other.accountNumber != null)) {
            return false;
        }
        if (this.amount != null ? !this.amount.equals(other.amount) : (other.amount != null)) {
            return false;
        }
        if (this.bankAddress != null ? !this.bankAddress.equals(other.bankAddress) : (other.bankAddress != null)) {
            return false;
        }
        if (this.bankCountry != null ? !this.bankCountry.equals(other.bankCountry) : (other.bankCountry != null)) {
            return false;
        }
        if (this.bankName != null ? !this.bankName.equals(other.bankName) : (other.bankName != null)) {
            return false;
        }
        if (this.comment != null ? !this.comment.equals(other.comment) : (other.comment != null)) {
            return false;
        }
        if (this.iban != null ? !this.iban.equals(other.iban) : (other.iban != null)) {
            return false;
        }
        if (this.name != null ? !this.name.equals(other.name) : (other.name != null)) {
            return false;
        }
        return true;
    }

    public String getAbaOrSwift() {
        return this.abaOrSwift;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBankAddress() {
        return this.bankAddress;
    }

    public MarketsCountryEnum getBankCountry() {
        return this.bankCountry;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getComment() {
        return this.comment;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getIban() {
        return this.iban;
    }

    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.WIRE_TRANSFER;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Example: with a parent hash of 0 and abaOrSwift "B" (hash 66), the first step gives 66.
     * Adding accountNumber then gives 66*31 plus its hash, and so on through name, with null
     * counting as 0.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + ((this.abaOrSwift != null) ? this.abaOrSwift.hashCode() : 0);
        result = result * 31 + ((this.accountNumber != null) ? this.accountNumber.hashCode() : 0);
        result = result * 31 + ((this.amount != null) ? this.amount.hashCode() : 0);
        result = result * 31 + ((this.bankAddress != null) ? this.bankAddress.hashCode() : 0);
        result = result * 31 + ((this.bankCountry != null) ? this.bankCountry.hashCode() : 0);
        result = result * 31 + ((this.bankName != null) ? this.bankName.hashCode() : 0);
        result = result * 31 + ((this.comment != null) ? this.comment.hashCode() : 0);
        result = result * 31 + ((this.iban != null) ? this.iban.hashCode() : 0);
        return result * 31 + ((this.name != null) ? this.name.hashCode() : 0);
    }

    /**
     * After the parent, applies Util.patch against d1 in the same order diffImpl used, with the
     * enum-typed call for bankCountry.
     */
    protected void patchImpl(DiffableObject d1) {
        super.patchImpl(d1);
        WithdrawalMethodWireTransferTO base = (WithdrawalMethodWireTransferTO) d1;
        this.abaOrSwift = (String) Util.<String>patch(this.abaOrSwift, base.abaOrSwift);
        this.accountNumber = (String) Util.<String>patch(this.accountNumber, base.accountNumber);
        this.amount = (String) Util.<String>patch(this.amount, base.amount);
        this.bankAddress = (String) Util.<String>patch(this.bankAddress, base.bankAddress);
        this.bankCountry = (MarketsCountryEnum) Util.<MarketsCountryEnum>patch(this.bankCountry, base.bankCountry);
        this.bankName = (String) Util.<String>patch(this.bankName, base.bankName);
        this.comment = (String) Util.<String>patch(this.comment, base.comment);
        this.iban = (String) Util.<String>patch(this.iban, base.iban);
        this.name = (String) Util.<String>patch(this.name, base.name);
    }

    /**
     * Passes this to the visitor so its wire-transfer overload runs, and returns its result
     * unchanged.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // A version below 70, such as 69, throws here before anything is read from the stream.
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
        // The read order must match writeSelf line for line; swapping two fields on one side loads
        // values into the wrong fields.
        this.abaOrSwift = in.readString();
        this.accountNumber = in.readString();
        this.amount = in.readString();
        this.bankAddress = in.readString();
        // Unlike the strings, bankCountry is read through readCustomSerializable and cast. It sits
        // fifth, the same place writeSelf writes it.
        this.bankCountry = (MarketsCountryEnum) in.readCustomSerializable();
        this.bankName = in.readString();
        this.comment = in.readString();
        this.iban = in.readString();
        this.name = in.readString();
    }

    public void setAbaOrSwift(String abaOrSwift) {
        // Read-only check first, then null check. The field changes only if both return normally,
        // and every setter below does the same.
        checkReadOnly();
        checkIfNull(abaOrSwift);
        this.abaOrSwift = abaOrSwift;
    }

    public void setAccountNumber(String accountNumber) {
        checkReadOnly();
        checkIfNull(accountNumber);
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        checkReadOnly();
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setBankAddress(String bankAddress) {
        checkReadOnly();
        checkIfNull(bankAddress);
        this.bankAddress = bankAddress;
    }

    /**
     * Rejecting null here means the setters cannot leave a null country for setReadOnly to call
     * into.
     */
    public void setBankCountry(MarketsCountryEnum bankCountry) {
        checkReadOnly();
        checkIfNull(bankCountry);
        this.bankCountry = bankCountry;
    }

    public void setBankName(String bankName) {
        checkReadOnly();
        checkIfNull(bankName);
        this.bankName = bankName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setIban(String iban) {
        checkReadOnly();
        checkIfNull(iban);
        this.iban = iban;
    }

    public void setName(String name) {
        checkReadOnly();
        checkIfNull(name);
        this.name = name;
    }

    /**
     * Marks the country read-only only when the parent's setReadOnly returns true, and returns
     * that same result. When the parent returns false, bankCountry is left untouched.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.bankCountry.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Lists the fields in alphabetical order, bankCountry through its own toString, and appends
     * the parent's text last.
     */
    public String toString() {
        return "WithdrawalMethodWireTransferTO{abaOrSwift=" + this.abaOrSwift + ", accountNumber=" + this.accountNumber + ", amount=" + this.amount + ", bankAddress=" + this.bankAddress + ", bankCountry=" + this.bankCountry + ", bankName=" + this.bankName + ", comment=" + this.comment + ", iban=" + this.iban + ", name=" + this.name + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Same lower bound as readSelf, so nothing is written for a version that could not read it
        // back.
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
        out.writeString(this.abaOrSwift);
        out.writeString(this.accountNumber);
        out.writeString(this.amount);
        out.writeString(this.bankAddress);
        // Written as a custom-serializable object in fifth place, where readSelf expects it.
        out.writeCustomSerializable(this.bankCountry);
        out.writeString(this.bankName);
        out.writeString(this.comment);
        out.writeString(this.iban);
        out.writeString(this.name);
    }
}
