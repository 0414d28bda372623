/*
 * Holds ten string fields describing a wire transfer method (abaSwift, account, bank, beneficiary,
 * comment, document and iban values) as a ChangeRequest that can be cloned, diffed, patched,
 * compared, hashed and streamed. Every method walks the fields in the same alphabetical order, and
 * readSelf and writeSelf depend on that order matching exactly. Setters replace null with an empty
 * string. The frozen EMPTY instance defines what isEmpty treats as empty.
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

public class AddWireTransferMethodRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Shared default with every field at its initial empty string, frozen via setReadOnly in the
     * static block below.
     */
    public static final AddWireTransferMethodRequest EMPTY = new AddWireTransferMethodRequest();

    /**
     * All fields start as empty strings, matching EMPTY, so a new instance counts as empty until a
     * setter changes a field.
     */
    private String abaSwift = "";
    private String accountId = "";
    private String accountNumber = "";
    private String bankAddress = "";
    private String bankCountry = "";
    private String bankName = "";
    private String beneficiaryName = "";
    private String comment = "";
    private String documentId = "";
    private String iban = "";

    static {
        EMPTY.setReadOnly();
    }

    @Override protected Object cloneInternal() {
        // Builds a fresh instance and lets copySelf fill it; base ChangeRequest state is copied by
        // super.copySelf before the ten fields.
        AddWireTransferMethodRequest cloned = new AddWireTransferMethodRequest();
        this.copySelf(cloned);
        return cloned;
    }

    protected void copySelf(AddWireTransferMethodRequest copy) {
        super.copySelf(copy);
        // Strings are immutable, so sharing the references gives the copy values that cannot be
        // changed through the original.
        copy.abaSwift = this.abaSwift;
        copy.accountId = this.accountId;
        copy.accountNumber = this.accountNumber;
        copy.bankAddress = this.bankAddress;
        copy.bankCountry = this.bankCountry;
        copy.bankName = this.bankName;
        copy.beneficiaryName = this.beneficiaryName;
        copy.comment = this.comment;
        copy.documentId = this.documentId;
        copy.iban = this.iban;
    }

    @Override protected void diffImpl(DiffableObject base) {
        // The superclass diff runs before the fields; each field is then replaced by Util.diff of
        // its own value and base's matching value.
        super.diffImpl(base);
        AddWireTransferMethodRequest diffBase = (AddWireTransferMethodRequest) base;
        this.abaSwift = (String) Util.diff(this.abaSwift, diffBase.abaSwift);
        this.accountId = (String) Util.diff(this.accountId, diffBase.accountId);
        this.accountNumber = (String) Util.diff(this.accountNumber, diffBase.accountNumber);
        this.bankAddress = (String) Util.diff(this.bankAddress, diffBase.bankAddress);
        this.bankCountry = (String) Util.diff(this.bankCountry, diffBase.bankCountry);
        this.bankName = (String) Util.diff(this.bankName, diffBase.bankName);
        this.beneficiaryName = (String) Util.diff(this.beneficiaryName, diffBase.beneficiaryName);
        this.comment = (String) Util.diff(this.comment, diffBase.comment);
        this.documentId = (String) Util.diff(this.documentId, diffBase.documentId);
        this.iban = (String) Util.diff(this.iban, diffBase.iban);
    }

    @Override public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // Only reached once super.equals accepted o; each field is then compared with null-safe
        // equality, and the first mismatch returns false.
        AddWireTransferMethodRequest that = (AddWireTransferMethodRequest) o;
        if (abaSwift != null ? !abaSwift.equals(that.abaSwift) : that.abaSwift != null) return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (accountNumber != null ? !accountNumber.equals(that.accountNumber) : that.accountNumber != null) return false;
        if (bankAddress != null ? !bankAddress.equals(that.bankAddress) : that.bankAddress != null) return false;
        if (bankCountry != null ? !bankCountry.equals(that.bankCountry) : that.bankCountry != null) return false;
        if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) return false;
        if (beneficiaryName != null ? !beneficiaryName.equals(that.beneficiaryName) : that.beneficiaryName != null) return false;
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (documentId != null ? !documentId.equals(that.documentId) : that.documentId != null) return false;
        if (iban != null ? !iban.equals(that.iban) : that.iban != null) return false;
        return true;
    }

    public String getAbaSwift() {
        return abaSwift;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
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

    @Override public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getIban() {
        return iban;
    }

    @Override public int hashCode() {
        // Folds each field hash into the running total as result = 31*result + h, in the same
        // field order as equals, so equal objects give equal hashes; a null field adds 0. For
        // example, starting from 1, a field hash of 5 gives 31*1+5=36.
        int result = super.hashCode();
        result = 31 * result + (abaSwift != null ? abaSwift.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
        result = 31 * result + (bankAddress != null ? bankAddress.hashCode() : 0);
        result = 31 * result + (bankCountry != null ? bankCountry.hashCode() : 0);
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
        result = 31 * result + (iban != null ? iban.hashCode() : 0);
        return result;
    }

    @Override public boolean isEmpty() {
        // Compares against the frozen EMPTY through equals, so only the ten fields and whatever
        // super.equals checks decide emptiness; passing null to a setter keeps a field empty,
        // since setters store an empty string for null.
        return equals(EMPTY);
    }

    @Override protected void patchImpl(DiffableObject base) {
        // Mirrors diffImpl field for field: superclass first, then each field combined with the
        // matching field of base through Util.patch.
        super.patchImpl(base);
        AddWireTransferMethodRequest patchBase = (AddWireTransferMethodRequest) base;
        this.abaSwift = (String) Util.patch(this.abaSwift, patchBase.abaSwift);
        this.accountId = (String) Util.patch(this.accountId, patchBase.accountId);
        this.accountNumber = (String) Util.patch(this.accountNumber, patchBase.accountNumber);
        this.bankAddress = (String) Util.patch(this.bankAddress, patchBase.bankAddress);
        this.bankCountry = (String) Util.patch(this.bankCountry, patchBase.bankCountry);
        this.bankName = (String) Util.patch(this.bankName, patchBase.bankName);
        this.beneficiaryName = (String) Util.patch(this.beneficiaryName, patchBase.beneficiaryName);
        this.comment = (String) Util.patch(this.comment, patchBase.comment);
        this.documentId = (String) Util.patch(this.documentId, patchBase.documentId);
        this.iban = (String) Util.patch(this.iban, patchBase.iban);
    }

    @Override public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 123 are refused in both directions with InvalidObjectException before
        // anything is read.
        if (in.getProtocolVersion() < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // The read order here must stay identical to the write order in writeSelf; adding or
        // moving a field in only one of them shifts every following string onto the wrong field.
        this.abaSwift = in.readString();
        this.accountId = in.readString();
        this.accountNumber = in.readString();
        this.bankAddress = in.readString();
        this.bankCountry = in.readString();
        this.bankName = in.readString();
        this.beneficiaryName = in.readString();
        this.comment = in.readString();
        this.documentId = in.readString();
        this.iban = in.readString();
    }

    public void setAbaSwift(String abaSwift) {
        // Each setter calls checkReadOnly before changing anything, then stores an empty string in
        // place of null, matching EMPTY's defaults.
        checkReadOnly();
        if (abaSwift == null)
            abaSwift = "";
        this.abaSwift = abaSwift;
    }

    public void setAccountId(String accountId) {
        checkReadOnly();
        if (accountId == null)
            accountId = "";
        this.accountId = accountId;
    }

    public void setAccountNumber(String accountNumber) {
        checkReadOnly();
        if (accountNumber == null)
            accountNumber = "";
        this.accountNumber = accountNumber;
    }

    public void setBankAddress(String bankAddress) {
        checkReadOnly();
        if (bankAddress == null)
            bankAddress = "";
        this.bankAddress = bankAddress;
    }

    public void setBankCountry(String bankCountry) {
        checkReadOnly();
        if (bankCountry == null)
            bankCountry = "";
        this.bankCountry = bankCountry;
    }

    public void setBankName(String bankName) {
        checkReadOnly();
        if (bankName == null)
            bankName = "";
        this.bankName = bankName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        checkReadOnly();
        if (beneficiaryName == null)
            beneficiaryName = "";
        this.beneficiaryName = beneficiaryName;
    }

    public void setComment(String comment) {
        checkReadOnly();
        if (comment == null)
            comment = "";
        this.comment = comment;
    }

    public void setDocumentId(String documentId) {
        checkReadOnly();
        if (documentId == null)
            documentId = "";
        this.documentId = documentId;
    }

    public void setIban(String iban) {
        checkReadOnly();
        if (iban == null)
            iban = "";
        this.iban = iban;
    }

    @Override public String toString() {
        // Prints every field, including the account number and iban values, followed by the
        // superclass representation.
        return "AddWireTransferMethodRequest{" +
                "abaSwift=" + abaSwift + ", " +
                "accountId=" + accountId + ", " +
                "accountNumber=" + accountNumber + ", " +
                "bankAddress=" + bankAddress + ", " +
                "bankCountry=" + bankCountry + ", " +
                "bankName=" + bankName + ", " +
                "beneficiaryName=" + beneficiaryName + ", " +
                "comment=" + comment + ", " +
                "documentId=" + documentId + ", " +
                "iban=" + iban + ", " +
                super.toString() +
                '}';
    }

    @Override public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        // Writes base state first, then the ten strings in exactly the order readSelf reads them.
        super.writeSelf(out);
        out.writeString(this.abaSwift);
        out.writeString(this.accountId);
        out.writeString(this.accountNumber);
        out.writeString(this.bankAddress);
        out.writeString(this.bankCountry);
        out.writeString(this.bankName);
        out.writeString(this.beneficiaryName);
        out.writeString(this.comment);
        out.writeString(this.documentId);
        out.writeString(this.iban);
    }

}
