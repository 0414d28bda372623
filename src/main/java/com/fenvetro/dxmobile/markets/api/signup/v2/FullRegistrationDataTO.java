/*
 * Holds one user's full-registration input as a transfer object built on DiffableObject: name,
 * phone, birth date, address, country and citizenship, consent flags, a security question and
 * answer, a promotion code, and answer collections. Setters check the read-only state first and
 * turn null into the field's empty default. Copying, diffing and patching each call the superclass
 * step first and then handle this class's fields. readSelf and writeSelf stream the fields in one
 * fixed order, gated by the stream's protocol version, and the shared EMPTY instance is frozen
 * once when the class loads.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.api.wrap.DateTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FullRegistrationDataTO extends DiffableObject implements CustomSerializable {

    /**
     * Every reference field starts at an empty value ("", UNKNOWN or EMPTY) rather than null, and
     * the setters keep it that way, so callers can usually read a field without a null check.
     */
    private String firstName = "";
    private String lastName = "";
    /**
     * Unlike the other fields, the setter stores any int here unchanged, including 0 and negative
     * values.
     */
    private int countryCode = 0;
    private String phone = "";
    private DateTO dayOfBirth = DateTO.EMPTY;
    private String address = "";
    private String city = "";
    private String zipCode = "";
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    private BooleanTO taxableInUS = BooleanTO.EMPTY;
    private boolean riskAccepted = false;
    private boolean termsAndConditionsAccepted = false;
    private BooleanTO fullRegistrationBonusTermsAndConditions = BooleanTO.EMPTY;
    private boolean registrationFinished = false;
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private String securityAnswer = "";
    private String promotionCode = "";

    /**
     * Both collections start as the shared ListTO.EMPTY and MapTO.EMPTY instances, which
     * setReadOnly below also freezes, so a caller must supply its own instance through the setter
     * rather than fill these in place.
     */
    private ListTO answers = ListTO.EMPTY;
    private MapTO answersMap = MapTO.EMPTY;

    /**
     * Shared empty instance, returned by getEmptyInstance and frozen by the static block below, so
     * any setter called on it goes through checkReadOnly first.
     */
    public static final FullRegistrationDataTO EMPTY = new FullRegistrationDataTO();
    static {
        // This runs once when the class loads, after EMPTY is built with all its default field
        // values, so setReadOnly also reaches the nested default objects.
        EMPTY.setReadOnly();
    }

    public FullRegistrationDataTO() {
    }

    @Override
    protected Object cloneInternal() {
        // Builds a fresh default instance and lets copySelf overwrite every field, so the clone
        // keeps the source's values but starts from its own constructor state.
        FullRegistrationDataTO to = new FullRegistrationDataTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies the superclass state first, then assigns each field by reference, so the copy and the
     * source share the same nested ListTO, MapTO, DateTO and BooleanTO objects.
     */
    protected void copySelf(FullRegistrationDataTO to) {
        super.copySelf(to);
        to.firstName = firstName;
        to.lastName = lastName;
        to.countryCode = countryCode;
        to.phone = phone;
        to.dayOfBirth = dayOfBirth;
        to.address = address;
        to.city = city;
        to.zipCode = zipCode;
        to.country = country;
        to.citizenship = citizenship;
        to.taxableInUS = taxableInUS;
        to.riskAccepted = riskAccepted;
        to.termsAndConditionsAccepted = termsAndConditionsAccepted;
        to.fullRegistrationBonusTermsAndConditions = fullRegistrationBonusTermsAndConditions;
        to.registrationFinished = registrationFinished;
        to.securityQuestion = securityQuestion;
        to.securityAnswer = securityAnswer;
        to.promotionCode = promotionCode;
        to.answers = answers;
        to.answersMap = answersMap;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        // The superclass part is diffed first, then each field is replaced by Util.diff of its own
        // value and the base's value; the three boolean flags are not passed through Util.diff
        // here.
        super.diffImpl(base);
        // The cast requires base to be a FullRegistrationDataTO; any other DiffableObject subclass
        // makes it throw ClassCastException.
        FullRegistrationDataTO o = (FullRegistrationDataTO)base;
        address = (String)Util.diff(address, o.address);
        answers = (ListTO)Util.diff(answers, o.answers);
        answersMap = (MapTO)Util.diff(answersMap, o.answersMap);
        citizenship = (MarketsCountryEnum)Util.diff(citizenship, o.citizenship);
        city = (String)Util.diff(city, o.city);
        country = (MarketsCountryEnum)Util.diff(country, o.country);
        countryCode = Util.diff(countryCode, o.countryCode);
        dayOfBirth = (DateTO)Util.diff(dayOfBirth, o.dayOfBirth);
        firstName = (String)Util.diff(firstName, o.firstName);
        fullRegistrationBonusTermsAndConditions = (BooleanTO)Util.diff(fullRegistrationBonusTermsAndConditions, o.fullRegistrationBonusTermsAndConditions);
        lastName = (String)Util.diff(lastName, o.lastName);
        phone = (String)Util.diff(phone, o.phone);
        promotionCode = (String)Util.diff(promotionCode, o.promotionCode);
        securityAnswer = (String)Util.diff(securityAnswer, o.securityAnswer);
        securityQuestion = (MarketsSecurityQuestionEnum)Util.diff(securityQuestion, o.securityQuestion);
        taxableInUS = (BooleanTO)Util.diff(taxableInUS, o.taxableInUS);
        zipCode = (String)Util.diff(zipCode, o.zipCode);
    }

    @Override
    public boolean equals(Object o) {
        // Returns false at once when the superclass comparison fails; otherwise o is cast and each
        // field is compared in the same alphabetical order that hashCode and the stream methods
        // use.
        if (!super.equals(o)) {
            return false;
        }
        FullRegistrationDataTO c = (FullRegistrationDataTO)o;
        // Each reference check treats two null fields as equal and a null against a non-null as
        // unequal, so comparison cannot throw even if a field was left null.
        if (address != null ? !(address.equals(c.address)) : c.address != null) {
            return false;
        }
        if (answers != null ? !(answers.equals(c.answers)) : c.answers != null) {
            return false;
        }
        if (answersMap != null ? !(answersMap.equals(c.answersMap)) : c.answersMap != null) {
            return false;
        }
        if (citizenship != null ? !(citizenship.equals(c.citizenship)) : c.citizenship != null) {
            return false;
        }
        if (city != null ? !(city.equals(c.city)) : c.city != null) {
            return false;
        }
        if (country != null ? !(country.equals(c.country)) : c.country != null) {
            return false;
        }
        // Primitive fields are compared with != directly, so countryCode 0 and the three false
        // flags of a fresh instance match another fresh instance.
        if (countryCode != c.countryCode) {
            return false;
        }
        if (dayOfBirth != null ? !(dayOfBirth.equals(c.dayOfBirth)) : c.dayOfBirth != null) {
            return false;
        }
        if (firstName != null ? !(firstName.equals(c.firstName)) : c.firstName != null) {
            return false;
        }
        if (fullRegistrationBonusTermsAndConditions != null ? !(fullRegistrationBonusTermsAndConditions.equals(c.fullRegistrationBonusTermsAndConditions)) : c.fullRegistrationBonusTermsAndConditions != null) {
            return false;
        }
        if (lastName != null ? !(lastName.equals(c.lastName)) : c.lastName != null) {
            return false;
        }
        if (phone != null ? !(phone.equals(c.phone)) : c.phone != null) {
            return false;
        }
        if (promotionCode != null ? !(promotionCode.equals(c.promotionCode)) : c.promotionCode != null) {
            return false;
        }
        if (registrationFinished != c.registrationFinished) {
            return false;
        }
        if (riskAccepted != c.riskAccepted) {
            return false;
        }
        if (securityAnswer != null ? !(securityAnswer.equals(c.securityAnswer)) : c.securityAnswer != null) {
            return false;
        }
        if (securityQuestion != null ? !(securityQuestion.equals(c.securityQuestion)) : c.securityQuestion != null) {
            return false;
        }
        if (taxableInUS != null ? !(taxableInUS.equals(c.taxableInUS)) : c.taxableInUS != null) {
            return false;
        }
        if (termsAndConditionsAccepted != c.termsAndConditionsAccepted) {
            return false;
        }
        // The last field decides the result directly instead of through another early return.
        return zipCode != null ? zipCode.equals(c.zipCode) : c.zipCode == null;
    }

    public String getAddress() {
        return address;
    }

    public ListTO getAnswers() {
        return answers;
    }

    public MapTO getAnswersMap() {
        return answersMap;
    }

    public MarketsCountryEnum getCitizenship() {
        return citizenship;
    }

    public String getCity() {
        return city;
    }

    public MarketsCountryEnum getCountry() {
        return country;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public DateTO getDayOfBirth() {
        return dayOfBirth;
    }

    /**
     * Returns the single shared frozen instance, not a new object, so callers must not expect to
     * modify what they get.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getFirstName() {
        return firstName;
    }

    public BooleanTO getFullRegistrationBonusTermsAndConditions() {
        return fullRegistrationBonusTermsAndConditions;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public MarketsSecurityQuestionEnum getSecurityQuestion() {
        return securityQuestion;
    }

    public BooleanTO getTaxableInUS() {
        return taxableInUS;
    }

    public String getZipCode() {
        return zipCode;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same fields as equals, in the same
        // order, so two objects equals treats as equal produce the same hash.
        int hash = super.hashCode();
        // Each step multiplies by 31 and adds the field's hash, or 0 for null; for example, a
        // running hash of 1 and an address hash of 5 give 1 * 31 + 5 = 36.
        hash = hash * 31 + (address != null ? address.hashCode() : 0);
        hash = hash * 31 + (answers != null ? answers.hashCode() : 0);
        hash = hash * 31 + (answersMap != null ? answersMap.hashCode() : 0);
        hash = hash * 31 + (citizenship != null ? citizenship.hashCode() : 0);
        hash = hash * 31 + (city != null ? city.hashCode() : 0);
        hash = hash * 31 + (country != null ? country.hashCode() : 0);
        // The int is added as-is, so a countryCode of 7 adds 7 after the multiply; overflow just
        // wraps, as int arithmetic does.
        hash = hash * 31 + countryCode;
        hash = hash * 31 + (dayOfBirth != null ? dayOfBirth.hashCode() : 0);
        hash = hash * 31 + (firstName != null ? firstName.hashCode() : 0);
        hash = hash * 31 + (fullRegistrationBonusTermsAndConditions != null ? fullRegistrationBonusTermsAndConditions.hashCode() : 0);
        hash = hash * 31 + (lastName != null ? lastName.hashCode() : 0);
        hash = hash * 31 + (phone != null ? phone.hashCode() : 0);
        hash = hash * 31 + (promotionCode != null ? promotionCode.hashCode() : 0);
        // A true flag adds 1 and a false one adds 0 after the multiply by 31.
        hash = hash * 31 + (registrationFinished ? 1 : 0);
        hash = hash * 31 + (riskAccepted ? 1 : 0);
        hash = hash * 31 + (securityAnswer != null ? securityAnswer.hashCode() : 0);
        hash = hash * 31 + (securityQuestion != null ? securityQuestion.hashCode() : 0);
        hash = hash * 31 + (taxableInUS != null ? taxableInUS.hashCode() : 0);
        hash = hash * 31 + (termsAndConditionsAccepted ? 1 : 0);
        hash = hash * 31 + (zipCode != null ? zipCode.hashCode() : 0);
        return hash;
    }

    public boolean isRegistrationFinished() {
        return registrationFinished;
    }

    public boolean isRiskAccepted() {
        return riskAccepted;
    }

    public boolean isTermsAndConditionsAccepted() {
        return termsAndConditionsAccepted;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        // Mirrors diffImpl field for field: the superclass is patched first, then each field takes
        // Util.patch of its current value and the base's value.
        super.patchImpl(base);
        // Like diffImpl, this cast throws ClassCastException if base is not a
        // FullRegistrationDataTO.
        FullRegistrationDataTO o = (FullRegistrationDataTO)base;
        address = (String)Util.patch(address, o.address);
        answers = (ListTO)Util.patch(answers, o.answers);
        answersMap = (MapTO)Util.patch(answersMap, o.answersMap);
        citizenship = (MarketsCountryEnum)Util.patch(citizenship, o.citizenship);
        city = (String)Util.patch(city, o.city);
        country = (MarketsCountryEnum)Util.patch(country, o.country);
        countryCode = Util.patch(countryCode, o.countryCode);
        dayOfBirth = (DateTO)Util.patch(dayOfBirth, o.dayOfBirth);
        firstName = (String)Util.patch(firstName, o.firstName);
        fullRegistrationBonusTermsAndConditions = (BooleanTO)Util.patch(fullRegistrationBonusTermsAndConditions, o.fullRegistrationBonusTermsAndConditions);
        lastName = (String)Util.patch(lastName, o.lastName);
        phone = (String)Util.patch(phone, o.phone);
        promotionCode = (String)Util.patch(promotionCode, o.promotionCode);
        securityAnswer = (String)Util.patch(securityAnswer, o.securityAnswer);
        securityQuestion = (MarketsSecurityQuestionEnum)Util.patch(securityQuestion, o.securityQuestion);
        taxableInUS = (BooleanTO)Util.patch(taxableInUS, o.taxableInUS);
        zipCode = (String)Util.patch(zipCode, o.zipCode);
    }

    public void readSelf(CustomInputStream _in) throws IOException {
        // Checks the protocol version before reading anything, so an unsupported stream fails
        // without consuming any bytes for this object.
        int _protocolVersion = _in.getProtocolVersion();
        // Versions below 129 have no layout for this class; version 129, for example, passes and
        // is read from here on.
        if (_protocolVersion < 129) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(_protocolVersion).toString());
        }
        // Superclass data comes first in the stream, which matches writeSelf calling
        // super.writeSelf before its own fields.
        super.readSelf(_in);
        this.address = _in.readString();
        this.answers = (ListTO)_in.readCustomSerializable();
        // answersMap is only in the stream from version 131; at 129 or 130 nothing is read here
        // and the field keeps its current value, MapTO.EMPTY on a new instance, so the next read
        // is citizenship.
        if (_protocolVersion >= 131) {
            this.answersMap = (MapTO)_in.readCustomSerializable();
        }
        this.citizenship = (MarketsCountryEnum)_in.readCustomSerializable();
        this.city = _in.readString();
        this.country = (MarketsCountryEnum)_in.readCustomSerializable();
        // Read with the compact int format to match writeCompactInt in writeSelf; reading a plain
        // int here would shift every later field.
        this.countryCode = _in.readCompactInt();
        this.dayOfBirth = (DateTO)_in.readCustomSerializable();
        this.firstName = _in.readString();
        this.fullRegistrationBonusTermsAndConditions = (BooleanTO)_in.readCustomSerializable();
        this.lastName = _in.readString();
        this.phone = _in.readString();
        this.promotionCode = _in.readString();
        // The boolean flags sit between promotionCode and securityAnswer in this stream order, so
        // adding or moving a field means changing readSelf and writeSelf the same way.
        this.registrationFinished = _in.readBoolean();
        this.riskAccepted = _in.readBoolean();
        this.securityAnswer = _in.readString();
        this.securityQuestion = (MarketsSecurityQuestionEnum)_in.readCustomSerializable();
        this.taxableInUS = (BooleanTO)_in.readCustomSerializable();
        this.termsAndConditionsAccepted = _in.readBoolean();
        this.zipCode = _in.readString();
    }

    public void setAddress(String address) {
        checkReadOnly();
        // A null argument is stored as "" so the field never becomes null through this setter; the
        // other String setters follow the same rule.
        this.address = address != null ? address : "";
    }

    public void setAnswers(ListTO answers) {
        checkReadOnly();
        // A null list becomes the shared ListTO.EMPTY; a non-null list is stored by reference, not
        // copied.
        this.answers = answers != null ? answers : ListTO.EMPTY;
    }

    public void setAnswersMap(MapTO answersMap) {
        checkReadOnly();
        this.answersMap = answersMap != null ? answersMap : MapTO.EMPTY;
    }

    public void setCitizenship(MarketsCountryEnum citizenship) {
        checkReadOnly();
        // A null country becomes MarketsCountryEnum.UNKNOWN, the same value the field starts with.
        this.citizenship = citizenship != null ? citizenship : MarketsCountryEnum.UNKNOWN;
    }

    public void setCity(String city) {
        checkReadOnly();
        this.city = city != null ? city : "";
    }

    public void setCountry(MarketsCountryEnum country) {
        checkReadOnly();
        this.country = country != null ? country : MarketsCountryEnum.UNKNOWN;
    }

    public void setCountryCode(int countryCode) {
        // countryCode is a primitive, so there is no null case; only the read-only check guards
        // the write.
        checkReadOnly();
        this.countryCode = countryCode;
    }

    public void setDayOfBirth(DateTO dayOfBirth) {
        checkReadOnly();
        this.dayOfBirth = dayOfBirth != null ? dayOfBirth : DateTO.EMPTY;
    }

    public void setFirstName(String firstName) {
        checkReadOnly();
        this.firstName = firstName != null ? firstName : "";
    }

    public void setFullRegistrationBonusTermsAndConditions(BooleanTO fullRegistrationBonusTermsAndConditions) {
        checkReadOnly();
        this.fullRegistrationBonusTermsAndConditions = fullRegistrationBonusTermsAndConditions != null ? fullRegistrationBonusTermsAndConditions : BooleanTO.EMPTY;
    }

    public void setLastName(String lastName) {
        checkReadOnly();
        this.lastName = lastName != null ? lastName : "";
    }

    public void setPhone(String phone) {
        checkReadOnly();
        this.phone = phone != null ? phone : "";
    }

    public void setPromotionCode(String promotionCode) {
        checkReadOnly();
        this.promotionCode = promotionCode != null ? promotionCode : "";
    }

    public boolean setReadOnly() {
        // Nested objects are frozen only when the superclass call returns true; on false this
        // method does nothing more and returns false.
        if (super.setReadOnly()) {
            // Only fields whose types expose setReadOnly are frozen here; Strings, the int and the
            // booleans need no freezing because the setters already refuse writes once this object
            // is read-only.
            answers.setReadOnly();
            answersMap.setReadOnly();
            citizenship.setReadOnly();
            country.setReadOnly();
            dayOfBirth.setReadOnly();
            fullRegistrationBonusTermsAndConditions.setReadOnly();
            securityQuestion.setReadOnly();
            taxableInUS.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRegistrationFinished(boolean registrationFinished) {
        checkReadOnly();
        this.registrationFinished = registrationFinished;
    }

    public void setRiskAccepted(boolean riskAccepted) {
        checkReadOnly();
        this.riskAccepted = riskAccepted;
    }

    public void setSecurityAnswer(String securityAnswer) {
        checkReadOnly();
        this.securityAnswer = securityAnswer != null ? securityAnswer : "";
    }

    public void setSecurityQuestion(MarketsSecurityQuestionEnum securityQuestion) {
        checkReadOnly();
        // A null question becomes MarketsSecurityQuestionEnum.UNKNOWN, matching the field's
        // starting value.
        this.securityQuestion = securityQuestion != null ? securityQuestion : MarketsSecurityQuestionEnum.UNKNOWN;
    }

    public void setTaxableInUS(BooleanTO taxableInUS) {
        checkReadOnly();
        // A null argument becomes BooleanTO.EMPTY, the same starting value that
        // fullRegistrationBonusTermsAndConditions uses.
        this.taxableInUS = taxableInUS != null ? taxableInUS : BooleanTO.EMPTY;
    }

    public void setTermsAndConditionsAccepted(boolean termsAndConditionsAccepted) {
        checkReadOnly();
        this.termsAndConditionsAccepted = termsAndConditionsAccepted;
    }

    public void setZipCode(String zipCode) {
        checkReadOnly();
        this.zipCode = zipCode != null ? zipCode : "";
    }

    public String toString() {
        // Lists the fields in alphabetical order as name=value pairs, then appends the superclass
        // string inside the same braces.
        return new StringBuffer().append("FullRegistrationDataTO").append("{").
                append("address=").append(address).
                append(", ").append("answers=").append(answers).
                append(", ").append("answersMap=").append(answersMap).
                append(", ").append("citizenship=").append(citizenship).
                append(", ").append("city=").append(city).
                append(", ").append("country=").append(country).
                append(", ").append("countryCode=").append(countryCode).
                append(", ").append("dayOfBirth=").append(dayOfBirth).
                append(", ").append("firstName=").append(firstName).
                append(", ").append("fullRegistrationBonusTermsAndConditions=").append(fullRegistrationBonusTermsAndConditions).
                append(", ").append("lastName=").append(lastName).
                append(", ").append("phone=").append(phone).
                append(", ").append("promotionCode=").append(promotionCode).
                append(", ").append("registrationFinished=").append(registrationFinished).
                append(", ").append("riskAccepted=").append(riskAccepted).
                append(", ").append("securityAnswer=").append(securityAnswer).
                append(", ").append("securityQuestion=").append(securityQuestion).
                append(", ").append("taxableInUS=").append(taxableInUS).
                append(", ").append("termsAndConditionsAccepted=").append(termsAndConditionsAccepted).
                append(", ").append("zipCode=").append(zipCode).
                append(", ").append(super.toString()).
                append("}").
                toString();
    }

    public void writeSelf(CustomOutputStream _out) throws IOException {
        // Uses the same version gate as readSelf, so writing also fails at once below version 129
        // before any bytes are written.
        int _protocolVersion = _out.getProtocolVersion();
        if (_protocolVersion < 129) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(_protocolVersion).toString());
        }
        // Superclass fields go first, then this class's fields in alphabetical order, the exact
        // order readSelf reads them.
        super.writeSelf(_out);
        _out.writeString(address);
        _out.writeCustomSerializable(answers);
        // Below version 131, answersMap is left out of the stream entirely, so a peer reading that
        // version never sees it and keeps its own value.
        if (_protocolVersion >= 131) {
            _out.writeCustomSerializable(answersMap);
        }
        _out.writeCustomSerializable(citizenship);
        _out.writeString(city);
        _out.writeCustomSerializable(country);
        // Written with the compact int encoding, which readSelf must read back with
        // readCompactInt.
        _out.writeCompactInt(countryCode);
        _out.writeCustomSerializable(dayOfBirth);
        _out.writeString(firstName);
        _out.writeCustomSerializable(fullRegistrationBonusTermsAndConditions);
        _out.writeString(lastName);
        _out.writeString(phone);
        _out.writeString(promotionCode);
        _out.writeBoolean(registrationFinished);
        _out.writeBoolean(riskAccepted);
        _out.writeString(securityAnswer);
        _out.writeCustomSerializable(securityQuestion);
        _out.writeCustomSerializable(taxableInUS);
        _out.writeBoolean(termsAndConditionsAccepted);
        // zipCode is the final field, so the stream for this object ends here and readSelf stops
        // after reading it.
        _out.writeString(zipCode);
    }
}
