/*
 * Holds one user's personal, contact and tax-identification data as a transfer object that can be
 * patched, diffed, cloned and streamed through the DiffableObject and CustomSerializable hooks.
 * Each hook first calls its superclass version and then handles the seventeen fields in one fixed
 * order, so the read and write methods must stay in step. Reference fields start out as empty
 * strings or UNKNOWN enum constants, and most setters restore those defaults when given null. A
 * shared read-only EMPTY instance serves as the empty instance for the diff machinery.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UserDataTO extends DiffableObject implements CustomSerializable {

    /**
     * Any field added here must also be handled in patchImpl, diffImpl, copySelf, the constructor,
     * readSelf, writeSelf, equals, hashCode and toString, in matching order.
     */
    private String address;
    private String affiliateId;
    private MarketsCountryEnum citizenship;
    private String city;
    private String country;
    /**
     * Plain long with no unit given in this class; it defaults to 0 and goes on the wire through
     * writeCompactLong and readCompactLong.
     */
    private long dateOfBirth;
    private String email;
    private String firstName;
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
    private String homeTinAbsenceReasonDetails;
    private String homeTinNumber;
    private String lastName;
    private String paymentRef;
    private String phone;
    private MarketsCountryEnum secondaryTinCountry;
    private String secondaryTinNumber;
    private String zipCode;

    /**
     * One shared instance with all constructor defaults, returned by getEmptyInstance; because of
     * the static block below it is read-only, so the setters' checkReadOnly calls apply to it.
     */
    public static final UserDataTO EMPTY = new UserDataTO();

    static {
        // Runs after EMPTY is built and also marks its three enum fields read-only through the
        // override of setReadOnly below.
        EMPTY.setReadOnly();
    }

    /**
     * Merges another UserDataTO into this one field by field: each field becomes whatever
     * Util.patch returns for the pair (current value, other object's value), after the superclass
     * has patched its own state.
     */
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        // The argument must be a UserDataTO, or this cast throws ClassCastException before any
        // field of this class is touched.
        UserDataTO uterobj = (UserDataTO)diffableObject;
        address = (String)Util.patch(address, uterobj.address);
        affiliateId = (String)Util.patch(affiliateId, uterobj.affiliateId);
        citizenship = (MarketsCountryEnum)Util.patch(citizenship, uterobj.citizenship);
        city = (String)Util.patch(city, uterobj.city);
        country = (String)Util.patch(country, uterobj.country);
        // dateOfBirth is a primitive, so the long form of Util.patch is used and no cast is
        // needed.
        dateOfBirth = Util.patch(dateOfBirth, uterobj.dateOfBirth);
        email = (String)Util.patch(email, uterobj.email);
        firstName = (String)Util.patch(firstName, uterobj.firstName);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum)Util.patch(homeTinAbsenceReason, uterobj.homeTinAbsenceReason);
        homeTinAbsenceReasonDetails = (String)Util.patch(homeTinAbsenceReasonDetails, uterobj.homeTinAbsenceReasonDetails);
        homeTinNumber = (String)Util.patch(homeTinNumber, uterobj.homeTinNumber);
        lastName = (String)Util.patch(lastName, uterobj.lastName);
        paymentRef = (String)Util.patch(paymentRef, uterobj.paymentRef);
        phone = (String)Util.patch(phone, uterobj.phone);
        secondaryTinCountry = (MarketsCountryEnum)Util.patch(secondaryTinCountry, uterobj.secondaryTinCountry);
        secondaryTinNumber = (String)Util.patch(secondaryTinNumber, uterobj.secondaryTinNumber);
        zipCode = (String)Util.patch(zipCode, uterobj.zipCode);
    }

    /**
     * Copies every field reference into obj after the superclass copies its part; strings and enum
     * objects end up shared between the two instances rather than duplicated.
     */
    protected void copySelf(UserDataTO obj) {
        super.copySelf(obj);
        obj.address = address;
        obj.affiliateId = affiliateId;
        obj.citizenship = citizenship;
        obj.city = city;
        obj.country = country;
        obj.dateOfBirth = dateOfBirth;
        obj.email = email;
        obj.firstName = firstName;
        obj.homeTinAbsenceReason = homeTinAbsenceReason;
        obj.homeTinAbsenceReasonDetails = homeTinAbsenceReasonDetails;
        obj.homeTinNumber = homeTinNumber;
        obj.lastName = lastName;
        obj.paymentRef = paymentRef;
        obj.phone = phone;
        obj.secondaryTinCountry = secondaryTinCountry;
        obj.secondaryTinNumber = secondaryTinNumber;
        obj.zipCode = zipCode;
    }

    /**
     * Clones by building a fresh instance with constructor defaults and then overwriting every
     * field through copySelf.
     */
    protected Object cloneInternal() {
        UserDataTO uterobj = new UserDataTO();
        copySelf(uterobj);
        return uterobj;
    }

    /**
     * Counterpart of patchImpl: the same fields, in the same order, are each replaced by Util.diff
     * of this value and the other object's value.
     */
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        UserDataTO uterobj = (UserDataTO)diffableObject;
        address = (String)Util.diff(address, uterobj.address);
        affiliateId = (String)Util.diff(affiliateId, uterobj.affiliateId);
        citizenship = (MarketsCountryEnum)Util.diff(citizenship, uterobj.citizenship);
        city = (String)Util.diff(city, uterobj.city);
        country = (String)Util.diff(country, uterobj.country);
        dateOfBirth = Util.diff(dateOfBirth, uterobj.dateOfBirth);
        email = (String)Util.diff(email, uterobj.email);
        firstName = (String)Util.diff(firstName, uterobj.firstName);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum)Util.diff(homeTinAbsenceReason, uterobj.homeTinAbsenceReason);
        homeTinAbsenceReasonDetails = (String)Util.diff(homeTinAbsenceReasonDetails, uterobj.homeTinAbsenceReasonDetails);
        homeTinNumber = (String)Util.diff(homeTinNumber, uterobj.homeTinNumber);
        lastName = (String)Util.diff(lastName, uterobj.lastName);
        paymentRef = (String)Util.diff(paymentRef, uterobj.paymentRef);
        phone = (String)Util.diff(phone, uterobj.phone);
        secondaryTinCountry = (MarketsCountryEnum)Util.diff(secondaryTinCountry, uterobj.secondaryTinCountry);
        secondaryTinNumber = (String)Util.diff(secondaryTinNumber, uterobj.secondaryTinNumber);
        zipCode = (String)Util.diff(zipCode, uterobj.zipCode);
    }

    /**
     * These defaults are also what readSelf leaves in place for fields that an older protocol
     * version does not carry.
     */
    public UserDataTO() {
        this.address = "";
        this.affiliateId = "";
        this.citizenship = MarketsCountryEnum.UNKNOWN;
        this.city = "";
        this.country = "";
        this.dateOfBirth = 0;
        this.email = "";
        this.firstName = "";
        this.homeTinAbsenceReason = TradeTinAbsenceReasonEnum.UNKNOWN;
        this.homeTinAbsenceReasonDetails = "";
        this.homeTinNumber = "";
        this.lastName = "";
        this.paymentRef = "";
        this.phone = "";
        this.secondaryTinCountry = MarketsCountryEnum.UNKNOWN;
        this.secondaryTinNumber = "";
        this.zipCode = "";
    }

    // Fields are only present on the wire from the protocol version that introduced them.
    public void readSelf(CustomInputStream inputStream) throws IOException {
        // Each optional field is read only when the stream's protocol version has reached that
        // field's threshold. At version 100, for example, the fields read after the superclass are
        // affiliateId, country, email and phone, in that order. At 110 the list grows to address,
        // affiliateId, citizenship, country, dateOfBirth, email, firstName, lastName, paymentRef,
        // phone and zipCode, since city needs 111.
        int protocolVersion = inputStream.getProtocolVersion();
        // Below 64 the class cannot be read at all, so the method fails before consuming any
        // bytes.
        if (protocolVersion < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        // The superclass data comes first on the wire, and writeSelf writes it first too.
        super.readSelf(inputStream);
        if (protocolVersion >= 109)
            address = inputStream.readString();
        // affiliateId and country have no version check, so they are present in every stream of
        // version 64 or higher.
        affiliateId = inputStream.readString();
        if (protocolVersion >= 109)
            citizenship = (MarketsCountryEnum)inputStream.readCustomSerializable();
        if (protocolVersion >= 111)
            city = inputStream.readString();
        country = inputStream.readString();
        if (protocolVersion >= 109)
            dateOfBirth = inputStream.readCompactLong();
        if (protocolVersion >= 74)
            email = inputStream.readString();
        if (protocolVersion >= 109)
            firstName = inputStream.readString();
        // Version 131 adds five fields: the home TIN absence reason, its details, the home TIN
        // number, the secondary TIN country and the secondary TIN number.
        if (protocolVersion >= 131)
            homeTinAbsenceReason = (TradeTinAbsenceReasonEnum)inputStream.readCustomSerializable();
        if (protocolVersion >= 131)
            homeTinAbsenceReasonDetails = inputStream.readString();
        if (protocolVersion >= 131)
            homeTinNumber = inputStream.readString();
        if (protocolVersion >= 109)
            lastName = inputStream.readString();
        if (protocolVersion >= 101)
            paymentRef = inputStream.readString();
        if (protocolVersion >= 67)
            phone = inputStream.readString();
        if (protocolVersion >= 131)
            secondaryTinCountry = (MarketsCountryEnum)inputStream.readCustomSerializable();
        if (protocolVersion >= 131)
            secondaryTinNumber = inputStream.readString();
        if (protocolVersion >= 109)
            zipCode = inputStream.readString();
    }

    /**
     * Must mirror readSelf exactly in field order and version thresholds. Any mismatch shifts
     * every later field on the reading side.
     */
    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        // Uses the same lower bound of 64 as readSelf, so an object is never written in a form
        // that readSelf rejects.
        if (protocolVersion < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(outputStream);
        if (protocolVersion >= 109)
            outputStream.writeString(address);
        outputStream.writeString(affiliateId);
        if (protocolVersion >= 109)
            outputStream.writeCustomSerializable(citizenship);
        if (protocolVersion >= 111)
            outputStream.writeString(city);
        // Unconditional, matching the unconditional read of country in readSelf.
        outputStream.writeString(country);
        if (protocolVersion >= 109)
            outputStream.writeCompactLong(dateOfBirth);
        if (protocolVersion >= 74)
            outputStream.writeString(email);
        if (protocolVersion >= 109)
            outputStream.writeString(firstName);
        if (protocolVersion >= 131)
            outputStream.writeCustomSerializable(homeTinAbsenceReason);
        if (protocolVersion >= 131)
            outputStream.writeString(homeTinAbsenceReasonDetails);
        if (protocolVersion >= 131)
            outputStream.writeString(homeTinNumber);
        if (protocolVersion >= 109)
            outputStream.writeString(lastName);
        if (protocolVersion >= 101)
            outputStream.writeString(paymentRef);
        if (protocolVersion >= 67)
            outputStream.writeString(phone);
        if (protocolVersion >= 131)
            outputStream.writeCustomSerializable(secondaryTinCountry);
        if (protocolVersion >= 131)
            outputStream.writeString(secondaryTinNumber);
        // zipCode is the last field at every version from 109 upward, so it is the final thing
        // written.
        if (protocolVersion >= 109)
            outputStream.writeString(zipCode);
    }

    /**
     * Returns the shared read-only EMPTY instance rather than a new object, so callers must not
     * expect to be able to modify it.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Compares other object with this object for equality. All nullable
     * references are checked for null before invoking <code>equals</code>
     * method. If all fields are equal to another object's fields and
     * <code>obj</code> is instance of {@link UserDataTO} class then
     * <code>true</code> is returned.
     * In all other cases method returns <code>false</code>
     */
    public boolean equals(Object obj) {
        // Only when the superclass considers the objects equal are the seventeen fields of this
        // class compared, in declaration order, stopping at the first difference.
        if (!super.equals(obj))
            return false;
        UserDataTO o = (UserDataTO)obj;
        if (address != null ? !address.equals(o.address) : o.address != null)
            return false;
        if (affiliateId != null ? !affiliateId.equals(o.affiliateId) : o.affiliateId != null)
            return false;
        if (citizenship != null ? !citizenship.equals(o.citizenship) : o.citizenship != null)
            return false;
        if (city != null ? !city.equals(o.city) : o.city != null)
            return false;
        if (country != null ? !country.equals(o.country) : o.country != null)
            return false;
        // Compared by value as a primitive; the other fields use a null-tolerant equals check.
        if (dateOfBirth != o.dateOfBirth)
            return false;
        if (email != null ? !email.equals(o.email) : o.email != null)
            return false;
        if (firstName != null ? !firstName.equals(o.firstName) : o.firstName != null)
            return false;
        if (homeTinAbsenceReason != null ? !homeTinAbsenceReason.equals(o.homeTinAbsenceReason) : o.homeTinAbsenceReason != null)
            return false;
        if (homeTinAbsenceReasonDetails != null ? !homeTinAbsenceReasonDetails.equals(o.homeTinAbsenceReasonDetails) : o.homeTinAbsenceReasonDetails != null)
            return false;
        if (homeTinNumber != null ? !homeTinNumber.equals(o.homeTinNumber) : o.homeTinNumber != null)
            return false;
        if (lastName != null ? !lastName.equals(o.lastName) : o.lastName != null)
            return false;
        if (paymentRef != null ? !paymentRef.equals(o.paymentRef) : o.paymentRef != null)
            return false;
        if (phone != null ? !phone.equals(o.phone) : o.phone != null)
            return false;
        if (secondaryTinCountry != null ? !secondaryTinCountry.equals(o.secondaryTinCountry) : o.secondaryTinCountry != null)
            return false;
        if (secondaryTinNumber != null ? !secondaryTinNumber.equals(o.secondaryTinNumber) : o.secondaryTinNumber != null)
            return false;
        if (zipCode != null ? !zipCode.equals(o.zipCode) : o.zipCode != null)
            return false;
        // all fields are equal
        return true;
    }

    /**
     * @return address
     */
    public String getAddress() {
        return address;
    }  

    /**
     * @return affiliateId
     */
    public String getAffiliateId() {
        return affiliateId;
    }  

    /**
     * @return citizenship
     */
    public MarketsCountryEnum getCitizenship() {
        return citizenship;
    }  

    /**
     * @return city
     */
    public String getCity() {
        return city;
    }  

    /**
     * @return country
     */
    public String getCountry() {
        return country;
    }  

    /**
     * @return dateOfBirth
     */
    public long getDateOfBirth() {
        return dateOfBirth;
    }  

    /**
     * @return email
     */
    public String getEmail() {
        return email;
    }  

    /**
     * @return firstName
     */
    public String getFirstName() {
        return firstName;
    }  

    /**
     * @return homeTinAbsenceReason
     */
    public TradeTinAbsenceReasonEnum getHomeTinAbsenceReason() {
        return homeTinAbsenceReason;
    }  

    /**
     * @return homeTinAbsenceReasonDetails
     */
    public String getHomeTinAbsenceReasonDetails() {
        return homeTinAbsenceReasonDetails;
    }  

    /**
     * @return homeTinNumber
     */
    public String getHomeTinNumber() {
        return homeTinNumber;
    }  

    /**
     * @return lastName
     */
    public String getLastName() {
        return lastName;
    }  

    /**
     * @return paymentRef
     */
    public String getPaymentRef() {
        return paymentRef;
    }  

    /**
     * @return phone
     */
    public String getPhone() {
        return phone;
    }  

    /**
     * @return secondaryTinCountry
     */
    public MarketsCountryEnum getSecondaryTinCountry() {
        return secondaryTinCountry;
    }  

    /**
     * @return secondaryTinNumber
     */
    public String getSecondaryTinNumber() {
        return secondaryTinNumber;
    }  

    /**
     * @return zipCode
     */
    public String getZipCode() {
        return zipCode;
    }  

    /**
     * Returns hash code for this object. Null fields contribute 0;
     * 31 is used as the multiplier.
     */
    public int hashCode() {
        // Starts from the superclass hash and folds each field in with multiplier 31, in the same
        // order that equals compares them.
        int result = super.hashCode();
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (affiliateId != null ? affiliateId.hashCode() : 0);
        result = 31 * result + (citizenship != null ? citizenship.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        // The cast keeps only the low 32 bits of the long. For example, 5 and 4294967301 (which is
        // 2^32 + 5) both add 5 here, so they hash alike even though equals tells them apart.
        result = 31 * result + (int)dateOfBirth;
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (homeTinAbsenceReason != null ? homeTinAbsenceReason.hashCode() : 0);
        result = 31 * result + (homeTinAbsenceReasonDetails != null ? homeTinAbsenceReasonDetails.hashCode() : 0);
        result = 31 * result + (homeTinNumber != null ? homeTinNumber.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (paymentRef != null ? paymentRef.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (secondaryTinCountry != null ? secondaryTinCountry.hashCode() : 0);
        result = 31 * result + (secondaryTinNumber != null ? secondaryTinNumber.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        return result;
    }

    /**
    * @param address use not nullable reference
    */
    public void setAddress(String address) {
        // Like every setter, it calls checkReadOnly before assigning. This setter then replaces
        // null with "", which keeps the field non-null.
        checkReadOnly();
        this.address = address != null ? address : "";
    }  

    /**
    * @param affiliateId a value
    */
    public void setAffiliateId(String affiliateId) {
        checkReadOnly();
        // Unlike setAddress, it does not substitute a default. The value goes through checkIfNull
        // and is then stored as given; setCountry, setEmail, setPaymentRef and setPhone follow the
        // same pattern.
        checkIfNull(affiliateId);
        this.affiliateId = affiliateId;
    }  

    /**
    * @param citizenship use not nullable reference
    */
    public void setCitizenship(MarketsCountryEnum citizenship) {
        checkReadOnly();
        // Null falls back to MarketsCountryEnum.UNKNOWN, the same value the constructor uses.
        this.citizenship = citizenship != null ? citizenship : MarketsCountryEnum.UNKNOWN;
    }  

    /**
    * @param city use not nullable reference
    */
    public void setCity(String city) {
        checkReadOnly();
        this.city = city != null ? city : "";
    }  

    /**
    * @param country a value
    */
    public void setCountry(String country) {
        checkReadOnly();
        checkIfNull(country);
        this.country = country;
    }  

    /**
    * @param dateOfBirth dateOfBirth
    */
    public void setDateOfBirth(long dateOfBirth) {
        checkReadOnly();
        // Any long is accepted, including 0, the constructor default; no range check is made.
        this.dateOfBirth = dateOfBirth;
    }  

    /**
    * @param email a value
    */
    public void setEmail(String email) {
        checkReadOnly();
        checkIfNull(email);
        this.email = email;
    }  

    /**
    * @param firstName use not nullable reference
    */
    public void setFirstName(String firstName) {
        checkReadOnly();
        this.firstName = firstName != null ? firstName : "";
    }  

    /**
    * @param homeTinAbsenceReason use not nullable reference
    */
    public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum homeTinAbsenceReason) {
        checkReadOnly();
        // Null falls back to TradeTinAbsenceReasonEnum.UNKNOWN, matching the constructor.
        this.homeTinAbsenceReason = homeTinAbsenceReason != null ? homeTinAbsenceReason : TradeTinAbsenceReasonEnum.UNKNOWN;
    }  

    /**
    * @param homeTinAbsenceReasonDetails use not nullable reference
    */
    public void setHomeTinAbsenceReasonDetails(String homeTinAbsenceReasonDetails) {
        checkReadOnly();
        this.homeTinAbsenceReasonDetails = homeTinAbsenceReasonDetails != null ? homeTinAbsenceReasonDetails : "";
    }  

    /**
    * @param homeTinNumber use not nullable reference
    */
    public void setHomeTinNumber(String homeTinNumber) {
        checkReadOnly();
        this.homeTinNumber = homeTinNumber != null ? homeTinNumber : "";
    }  

    /**
    * @param lastName use not nullable reference
    */
    public void setLastName(String lastName) {
        checkReadOnly();
        this.lastName = lastName != null ? lastName : "";
    }  

    /**
    * @param paymentRef a value
    */
    public void setPaymentRef(String paymentRef) {
        checkReadOnly();
        checkIfNull(paymentRef);
        this.paymentRef = paymentRef;
    }  

    /**
    * @param phone a value
    */
    public void setPhone(String phone) {
        checkReadOnly();
        checkIfNull(phone);
        this.phone = phone;
    }  

    /**
     * Sets read-only state for this object and its enum fields.
     * Returns <code>false</code> without further changes if the superclass
     * did not switch to read-only state.
     */
    public boolean setReadOnly() {
        // The three enum fields are made read-only only when the superclass call reports a switch.
        // A second call therefore returns false and does not touch them again.
        if (super.setReadOnly()) {
            citizenship.setReadOnly();
            homeTinAbsenceReason.setReadOnly();
            secondaryTinCountry.setReadOnly();
            return true;
        }
        return false;
    }

    /**
    * @param secondaryTinCountry use not nullable reference
    */
    public void setSecondaryTinCountry(MarketsCountryEnum secondaryTinCountry) {
        checkReadOnly();
        this.secondaryTinCountry = secondaryTinCountry != null ? secondaryTinCountry : MarketsCountryEnum.UNKNOWN;
    }  

    /**
    * @param secondaryTinNumber use not nullable reference
    */
    public void setSecondaryTinNumber(String secondaryTinNumber) {
        checkReadOnly();
        this.secondaryTinNumber = secondaryTinNumber != null ? secondaryTinNumber : "";
    }  

    /**
    * @param zipCode use not nullable reference
    */
    public void setZipCode(String zipCode) {
        checkReadOnly();
        this.zipCode = zipCode != null ? zipCode : "";
    }  

    /**
     * Returns <code>String</code> listing all fields, with <code>null</code>
     * for references that are not set.
     */
    public String toString() {
        // Produces UserDataTO{name=value, ...} for every field in declaration order; StringBuffer
        // writes any null reference as "null".
        StringBuffer buff = new StringBuffer();
        buff.append("UserDataTO").append('{');
        buff.append("address=").append(address).append(", ");
        buff.append("affiliateId=").append(affiliateId).append(", ");
        buff.append("citizenship=").append(citizenship).append(", ");
        buff.append("city=").append(city).append(", ");
        buff.append("country=").append(country).append(", ");
        buff.append("dateOfBirth=").append(dateOfBirth).append(", ");
        buff.append("email=").append(email).append(", ");
        buff.append("firstName=").append(firstName).append(", ");
        buff.append("homeTinAbsenceReason=").append(homeTinAbsenceReason).append(", ");
        buff.append("homeTinAbsenceReasonDetails=").append(homeTinAbsenceReasonDetails).append(", ");
        buff.append("homeTinNumber=").append(homeTinNumber).append(", ");
        buff.append("lastName=").append(lastName).append(", ");
        buff.append("paymentRef=").append(paymentRef).append(", ");
        buff.append("phone=").append(phone).append(", ");
        buff.append("secondaryTinCountry=").append(secondaryTinCountry).append(", ");
        buff.append("secondaryTinNumber=").append(secondaryTinNumber).append(", ");
        buff.append("zipCode=").append(zipCode).append(", ");
        // The superclass text is appended after the ", " that ends the zipCode entry and before
        // the closing brace.
        buff.append(super.toString()).append('}');
        return buff.toString();
    }
}
