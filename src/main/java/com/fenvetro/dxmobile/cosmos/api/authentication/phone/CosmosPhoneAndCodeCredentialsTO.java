/*
 * Holds phone-based credentials on top of CosmosCredentialsTO: a country code, phone number,
 * verification code and code id, plus several extra string fields and a callSdk flag. Copying,
 * diffing, patching, equality, hashing and stream I/O each run the superclass step first and then
 * handle the fields here. The wire format depends on the protocol version: versions below 220 are
 * refused, countryCode, phone, verificationCode and verificationCodeId are always present,
 * callSdk, countryDbValue, expectedProvider and verifyRequestId appear from 240, and dummy appears
 * from 242. A read-only EMPTY instance is returned by getEmptyInstance and is the reference for
 * isEmpty.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication.phone;

import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CosmosPhoneAndCodeCredentialsTO extends CosmosCredentialsTO implements CustomSerializable {
    /**
     * Holds every field at its default: false, 0, 0L and "" for each string.
     */
    public static final CosmosPhoneAndCodeCredentialsTO EMPTY = new CosmosPhoneAndCodeCredentialsTO();

    static {
        // Marked read-only once at class load; each setter calls checkReadOnly before it changes a
        // field.
        EMPTY.setReadOnly();
    }

    private boolean callSdk = false;
    private int countryCode = 0;
    /**
     * The string fields start as ""; setCountryDbValue, setDummy, setExpectedProvider and
     * setVerifyRequestId turn null into "", while setPhone and setVerificationCode call
     * checkIfNull instead.
     */
    private String countryDbValue = "";
    private String dummy = "";
    private String expectedProvider = "";
    private String phone = "";
    private String verificationCode = "";
    private long verificationCodeId = 0L;
    private String verifyRequestId = "";

    protected Object cloneInternal() {
        CosmosPhoneAndCodeCredentialsTO copy = new CosmosPhoneAndCodeCredentialsTO();
        // copySelf copies the superclass fields and then all nine fields declared here.
        copySelf(copy);
        return copy;
    }

    protected void copySelf(CosmosPhoneAndCodeCredentialsTO copy) {
        super.copySelf(copy);
        copy.callSdk = callSdk;
        copy.countryCode = countryCode;
        copy.countryDbValue = countryDbValue;
        copy.dummy = dummy;
        copy.expectedProvider = expectedProvider;
        copy.phone = phone;
        copy.verificationCode = verificationCode;
        copy.verificationCodeId = verificationCodeId;
        copy.verifyRequestId = verifyRequestId;
    }

    protected void diffImpl(DiffableObject base) {
        // After the superclass step, each listed field is replaced by Util.diff of its own value
        // and base's value; base must be of this class or the cast throws ClassCastException.
        super.diffImpl(base);
        CosmosPhoneAndCodeCredentialsTO o = (CosmosPhoneAndCodeCredentialsTO)base;
        countryCode = Util.diff(countryCode, o.countryCode);
        countryDbValue = (String)Util.diff(countryDbValue, o.countryDbValue);
        dummy = (String)Util.diff(dummy, o.dummy);
        expectedProvider = (String)Util.diff(expectedProvider, o.expectedProvider);
        phone = (String)Util.diff(phone, o.phone);
        verificationCode = (String)Util.diff(verificationCode, o.verificationCode);
        verificationCodeId = Util.diff(verificationCodeId, o.verificationCodeId);
        verifyRequestId = (String)Util.diff(verifyRequestId, o.verifyRequestId);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // Reached only after super.equals has returned true; all nine fields are compared, and a
        // null string matches only another null.
        CosmosPhoneAndCodeCredentialsTO c = (CosmosPhoneAndCodeCredentialsTO)o;
        if (callSdk != c.callSdk)
            return false;
        if (countryCode != c.countryCode)
            return false;
        if (countryDbValue != null ? !countryDbValue.equals(c.countryDbValue) : c.countryDbValue != null)
            return false;
        if (dummy != null ? !dummy.equals(c.dummy) : c.dummy != null)
            return false;
        if (expectedProvider != null ? !expectedProvider.equals(c.expectedProvider) : c.expectedProvider != null)
            return false;
        if (phone != null ? !phone.equals(c.phone) : c.phone != null)
            return false;
        if (verificationCode != null ? !verificationCode.equals(c.verificationCode) : c.verificationCode != null)
            return false;
        if (verificationCodeId != c.verificationCodeId)
            return false;
        if (verifyRequestId != null ? !verifyRequestId.equals(c.verifyRequestId) : c.verifyRequestId != null)
            return false;
        return true;
    }

    /**
     * Returns user's country code
     */
    public int getCountryCode() {
        return countryCode;
    }

    /**
     * Returns country DB value
     */
    public String getCountryDbValue() {
        return countryDbValue;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getExpectedProvider() {
        return expectedProvider;
    }

    /**
     * Returns user's phone number 
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Returns verification code
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Returns verification code id
     */
    public long getVerificationCodeId() {
        return verificationCodeId;
    }

    public String getVerifyRequestId() {
        return verifyRequestId;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (callSdk ? 1 : 0);
        result = 31 * result + countryCode;
        result = 31 * result + (countryDbValue != null ? countryDbValue.hashCode() : 0);
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        result = 31 * result + (expectedProvider != null ? expectedProvider.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (verificationCode != null ? verificationCode.hashCode() : 0);
        // Only the low 32 bits of the id count here, so ids 5 and 4294967301 add the same amount
        // to the hash.
        result = 31 * result + (int)verificationCodeId;
        result = 31 * result + (verifyRequestId != null ? verifyRequestId.hashCode() : 0);
        return result;
    }

    public boolean isCallSdk() {
        return callSdk;
    }

    public boolean isEmpty() {
        // True only when the superclass state and every field here match EMPTY's defaults.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        CosmosPhoneAndCodeCredentialsTO o = (CosmosPhoneAndCodeCredentialsTO)diff;
        // Mirrors diffImpl field for field, using Util.patch with the matching field of diff.
        countryCode = Util.patch(countryCode, o.countryCode);
        countryDbValue = (String)Util.patch(countryDbValue, o.countryDbValue);
        dummy = (String)Util.patch(dummy, o.dummy);
        expectedProvider = (String)Util.patch(expectedProvider, o.expectedProvider);
        phone = (String)Util.patch(phone, o.phone);
        verificationCode = (String)Util.patch(verificationCode, o.verificationCode);
        verificationCodeId = Util.patch(verificationCodeId, o.verificationCodeId);
        verifyRequestId = (String)Util.patch(verifyRequestId, o.verifyRequestId);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        // Any version below 220 throws InvalidObjectException before anything is read, so 219
        // fails and 220 proceeds.
        if (v < 220) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readSelf(in);
        // Fields gated on 240 are read only when the stream version is at least 240; otherwise
        // they keep their current values, which are the defaults on a new object.
        if (v >= 240) {
            callSdk = in.readBoolean();
        }
        // countryCode is read at every accepted version and always comes second in the own fields
        // when callSdk is present, first otherwise.
        countryCode = in.readCompactInt();
        if (v >= 240) {
            countryDbValue = in.readString();
        }
        if (v >= 242) {
            // At version 241 dummy is skipped, so after the superclass data the stream holds
            // callSdk, countryCode, countryDbValue, expectedProvider, phone, verificationCode,
            // verificationCodeId and verifyRequestId.
            dummy = in.readString();
        }
        if (v >= 240) {
            expectedProvider = in.readString();
        }
        // These three are read at every accepted version; at version 230 the own fields are just
        // countryCode, phone, verificationCode and verificationCodeId, in that order.
        phone = in.readString();
        verificationCode = in.readString();
        verificationCodeId = in.readCompactLong();
        if (v >= 240) {
            verifyRequestId = in.readString();
        }
    }

    public void setCallSdk(boolean callSdk) {
        checkReadOnly();
        this.callSdk = callSdk;
    }

    /**
     * Changes country code.
     *
     * @param countryCode new country code {@link CosmosPhoneAndCodeCredentialsTO#getCountryCode()}
     */
    public void setCountryCode(int countryCode) {
        checkReadOnly();
        this.countryCode = countryCode;
    }

    /**
     * Changes country db value.
     *
     * @param countryDbValue new country db value {@link CosmosPhoneAndCodeCredentialsTO#getCountryDbValue()}
     */
    public void setCountryDbValue(String countryDbValue) {
        checkReadOnly();
        // Null becomes "", so setCountryDbValue(null) leaves the field equal to EMPTY's value and
        // keeps the field non-null.
        this.countryDbValue = countryDbValue == null ? "" : countryDbValue;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        this.dummy = dummy == null ? "" : dummy;
    }

    public void setExpectedProvider(String expectedProvider) {
        checkReadOnly();
        this.expectedProvider = expectedProvider == null ? "" : expectedProvider;
    }

    /**
     * Changes the user's phone.
     *
     * @param phone new phone {@link CosmosPhoneAndCodeCredentialsTO#getPhone()}
     */
    public void setPhone(String phone) {
        checkReadOnly();
        // checkIfNull is called here rather than replacing null with "", unlike the optional
        // string setters.
        checkIfNull(phone);
        this.phone = phone;
    }

    /**
     * Changes verification code. Please pay attention that this value does not initiate verification code re-send.
     *
     * @param verificationCode new verification code {@link CosmosPhoneAndCodeCredentialsTO#getVerificationCode()}
     */
    public void setVerificationCode(String verificationCode) {
        checkReadOnly();
        checkIfNull(verificationCode);
        this.verificationCode = verificationCode;
    }

    /**
     * Changes verification code identifier. Please pay attention that this value does not initiate verification code re-send.
     *
     * @param verificationCodeId new verification code id {@link CosmosPhoneAndCodeCredentialsTO#getVerificationCodeId()}
     */
    public void setVerificationCodeId(long verificationCodeId) {
        checkReadOnly();
        // Any long is stored as given, including 0 and negative values.
        this.verificationCodeId = verificationCodeId;
    }

    public void setVerifyRequestId(String verifyRequestId) {
        checkReadOnly();
        this.verifyRequestId = verifyRequestId == null ? "" : verifyRequestId;
    }

    public String toString() {
        // String.valueOf prints a null string as "null"; the superclass text comes after the own
        // fields, inside the braces.
        return new StringBuffer()
            .append("CosmosPhoneAndCodeCredentialsTO{")
            .append("callSdk=").append(callSdk).append(", ")
            .append("countryCode=").append(countryCode).append(", ")
            .append("countryDbValue=").append(String.valueOf(countryDbValue)).append(", ")
            .append("dummy=").append(String.valueOf(dummy)).append(", ")
            .append("expectedProvider=").append(String.valueOf(expectedProvider)).append(", ")
            .append("phone=").append(String.valueOf(phone)).append(", ")
            .append("verificationCode=").append(String.valueOf(verificationCode)).append(", ")
            .append("verificationCodeId=").append(verificationCodeId).append(", ")
            .append("verifyRequestId=").append(String.valueOf(verifyRequestId)).append(", ")
            .append(super.toString())
            .append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        // Uses the same cut-off as readSelf, so a stream either holds this object's fields or the
        // write fails before anything is written.
        if (v < 220) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeSelf(out);
        // Each version check must match readSelf exactly; for example, writing dummy at version
        // 241 would make the reader take it as expectedProvider and shift every field after it.
        if (v >= 240) {
            out.writeBoolean(callSdk);
        }
        out.writeCompactInt(countryCode);
        if (v >= 240) {
            out.writeString(countryDbValue);
        }
        if (v >= 242) {
            out.writeString(dummy);
        }
        if (v >= 240) {
            out.writeString(expectedProvider);
        }
        // phone, verificationCode and verificationCodeId are written at every accepted version, in
        // the same order readSelf reads them.
        out.writeString(phone);
        out.writeString(verificationCode);
        out.writeCompactLong(verificationCodeId);
        if (v >= 240) {
            out.writeString(verifyRequestId);
        }
    }
}
