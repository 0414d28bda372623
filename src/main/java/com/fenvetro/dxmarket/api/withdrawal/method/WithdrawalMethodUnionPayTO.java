/*
 * Holds the details of a withdrawal whose method is UNION_PAY: amount, first and last name,
 * address, city, zip code, phone, bank name and details, account number and comment, all stored as
 * strings on top of AbstractWithdrawalMethodTO. Each setter calls checkReadOnly and then
 * checkIfNull before storing its argument. Clone, diff and patch each handle the superclass first
 * and then the eleven own fields. readSelf and writeSelf share one field order and work only at
 * protocol version 70 or higher. A frozen EMPTY instance is what getEmptyInstance returns.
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

public class WithdrawalMethodUnionPayTO extends AbstractWithdrawalMethodTO implements CustomSerializable {

    /**
     * Shared instance handed out by getEmptyInstance; the static block freezes it with setReadOnly
     * right after construction.
     */
    public static final WithdrawalMethodUnionPayTO EMPTY = new WithdrawalMethodUnionPayTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Every field starts as an empty string, so a freshly built instance holds no null.
     */
    private String amount = "";
    private String firstName = "";
    private String lastName = "";
    private String address = "";
    private String city = "";
    private String zipCode = "";
    private String phone = "";
    private String bankName = "";
    private String bankDetails = "";
    private String accountNumber = "";
    private String comment = "";

    /**
     * Copies the superclass state first, then each of the eleven strings by reference; since
     * strings are immutable, original and clone share the same string objects.
     */
    protected void copySelf(WithdrawalMethodUnionPayTO clone) {
        super.copySelf(clone);
        clone.amount = amount;
        clone.firstName = firstName;
        clone.lastName = lastName;
        clone.address = address;
        clone.city = city;
        clone.zipCode = zipCode;
        clone.phone = phone;
        clone.bankName = bankName;
        clone.bankDetails = bankDetails;
        clone.accountNumber = accountNumber;
        clone.comment = comment;
    }

    /**
     * Creates a blank instance and fills it through copySelf. Any new field must also be added to
     * copySelf, or clones keep that field's default.
     */
    @Override
    protected Object cloneInternal() {
        WithdrawalMethodUnionPayTO clone = new WithdrawalMethodUnionPayTO();
        copySelf(clone);
        return clone;
    }

    /**
     * Turns this object into a diff against base. The superclass part comes first, then every
     * field is overwritten with Util.diff of its own value and the base value. Fields are handled
     * in alphabetical order, the same order patchImpl and the stream format use. A base of another
     * withdrawal type makes the cast throw ClassCastException.
     */
    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        WithdrawalMethodUnionPayTO that = (WithdrawalMethodUnionPayTO) base;
        this.accountNumber =
            (String) Util.diff(this.accountNumber, that.accountNumber);
        this.address = (String) Util.diff(this.address, that.address);
        this.amount = (String) Util.diff(this.amount, that.amount);
        this.bankDetails = (String) Util.diff(this.bankDetails, that.bankDetails);
        this.bankName = (String) Util.diff(this.bankName, that.bankName);
        this.city = (String) Util.diff(this.city, that.city);
        this.comment = (String) Util.diff(this.comment, that.comment);
        this.firstName = (String) Util.diff(this.firstName, that.firstName);
        this.lastName = (String) Util.diff(this.lastName, that.lastName);
        this.phone = (String) Util.diff(this.phone, that.phone);
        this.zipCode = (String) Util.diff(this.zipCode, that.zipCode);
    }

    /**
     * The cast relies on super.equals having returned false for objects of any other class;
     * otherwise it throws ClassCastException. Every field is compared null-safely, so a pair of
     * nulls counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        WithdrawalMethodUnionPayTO that = (WithdrawalMethodUnionPayTO) o;
        if (accountNumber != null
            ? !accountNumber.equals(that.accountNumber)
            : that.accountNumber != null) {
            return false;
        }
        if (address != null ? !address.equals(that.address) : that.address != null) {
            return false;
        }
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) {
            return false;
        }
        if (bankDetails != null
            ? !bankDetails.equals(that.bankDetails)
            : that.bankDetails != null) {
            return false;
        }
        if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
            return false;
        }
        if (city != null ? !city.equals(that.city) : that.city != null) {
            return false;
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
            return false;
        }
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
            return false;
        }
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
            return false;
        }
        if (zipCode != null ? !zipCode.equals(that.zipCode) : that.zipCode != null) {
            return false;
        }
        return true;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankDetails() {
        return bankDetails;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Hands out the single shared, frozen EMPTY instead of building a new instance.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Fixed tag that marks this class as the UNION_PAY method.
     */
    @Override
    public WithdrawalMethodEnum getMethod() {
        return WithdrawalMethodEnum.UNION_PAY;
    }

    public String getPhone() {
        return phone;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Starts from the superclass hash and folds in all eleven fields with multiplier 31, in the
     * same order as equals; a null field adds 0. Example: if every field is "" (hash 0), the
     * result is super.hashCode()*31^11, which wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (bankDetails != null ? bankDetails.hashCode() : 0);
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        return result;
    }

    /**
     * Reverse of diffImpl: applies a diff onto this object, superclass first, then each field
     * through Util.patch in the same alphabetical order.
     */
    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        WithdrawalMethodUnionPayTO that = (WithdrawalMethodUnionPayTO) diff;
        this.accountNumber =
            (String) Util.patch(this.accountNumber, that.accountNumber);
        this.address = (String) Util.patch(this.address, that.address);
        this.amount = (String) Util.patch(this.amount, that.amount);
        this.bankDetails = (String) Util.patch(this.bankDetails, that.bankDetails);
        this.bankName = (String) Util.patch(this.bankName, that.bankName);
        this.city = (String) Util.patch(this.city, that.city);
        this.comment = (String) Util.patch(this.comment, that.comment);
        this.firstName = (String) Util.patch(this.firstName, that.firstName);
        this.lastName = (String) Util.patch(this.lastName, that.lastName);
        this.phone = (String) Util.patch(this.phone, that.phone);
        this.zipCode = (String) Util.patch(this.zipCode, that.zipCode);
    }

    /**
     * Double dispatch: passing this with its static type selects the visitor's overload for this
     * class, and that overload's result is returned as is.
     */
    public Object prepareDetails(WithdrawalDetailsVisitor visitor) {
        return visitor.prepareDetails(this);
    }

    /**
     * Throws InvalidObjectException below protocol version 70 before anything is consumed. After
     * the superclass part, the eleven strings are read in exactly the order writeSelf writes them.
     * Changing the order on only one side would make every field after the change read the wrong
     * value.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 70)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        super.readSelf(in);
        this.accountNumber = in.readString();
        this.address = in.readString();
        this.amount = in.readString();
        this.bankDetails = in.readString();
        this.bankName = in.readString();
        this.city = in.readString();
        this.comment = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.phone = in.readString();
        this.zipCode = in.readString();
    }

    /**
     * Unlike a setter that substitutes a default, this passes the raw argument to checkIfNull. If
     * that call returns normally, the argument is stored as given. The other setters below follow
     * the same pattern.
     */
    public void setAccountNumber(String accountNumber) {
        checkReadOnly();
        checkIfNull(accountNumber);
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        checkReadOnly();
        checkIfNull(address);
        this.address = address;
    }

    public void setAmount(String amount) {
        checkReadOnly();
        checkIfNull(amount);
        this.amount = amount;
    }

    public void setBankDetails(String bankDetails) {
        checkReadOnly();
        checkIfNull(bankDetails);
        this.bankDetails = bankDetails;
    }

    public void setBankName(String bankName) {
        checkReadOnly();
        checkIfNull(bankName);
        this.bankName = bankName;
    }

    public void setCity(String city) {
        checkReadOnly();
        checkIfNull(city);
        this.city = city;
    }

    public void setComment(String comment) {
        checkReadOnly();
        checkIfNull(comment);
        this.comment = comment;
    }

    public void setFirstName(String firstName) {
        checkReadOnly();
        checkIfNull(firstName);
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        checkReadOnly();
        checkIfNull(lastName);
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        checkIfNull(phone);
        this.phone = phone;
    }

    public void setZipCode(String zipCode) {
        checkReadOnly();
        checkIfNull(zipCode);
        this.zipCode = zipCode;
    }

    /**
     * Lists the fields in serialization order and ends with the superclass string.
     */
    @Override
    public String toString() {
        return "WithdrawalMethodUnionPayTO{" + "accountNumber=" + accountNumber + ", " +
               "address=" + address + ", " + "amount=" + amount + ", " + "bankDetails=" +
               bankDetails + ", " + "bankName=" + bankName + ", " + "city=" + city + ", " +
               "comment=" + comment + ", " + "firstName=" + firstName + ", " + "lastName=" +
               lastName + ", " + "phone=" + phone + ", " + "zipCode=" + zipCode + ", " +
               super.toString() + "}";
    }

    /**
     * Mirror of readSelf: the same version-70 check, the superclass part first, then the same
     * eleven fields in the same order.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70)
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        super.writeSelf(out);
        out.writeString(this.accountNumber);
        out.writeString(this.address);
        out.writeString(this.amount);
        out.writeString(this.bankDetails);
        out.writeString(this.bankName);
        out.writeString(this.city);
        out.writeString(this.comment);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.phone);
        out.writeString(this.zipCode);
    }
}
