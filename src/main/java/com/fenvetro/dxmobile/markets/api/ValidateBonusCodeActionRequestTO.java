/*
 * Carries a bonus code, a phone number and a country calling code as a change request that can be
 * cloned, compared, diffed against a base, patched, and written to or read from the custom binary
 * stream. Each method handles the fields one by one, so a new field has to be added to copySelf,
 * diffImpl, patchImpl, equals, hashCode, toString, readSelf and writeSelf together. Serialization
 * depends on the protocol version: below 56 it fails, and the phone fields travel only from 58 on.
 * A shared read-only EMPTY instance is the blank value used by isEmpty and getEmptyInstance.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ValidateBonusCodeActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Fields start at "" and 0, so a new object, or one read from an old stream, keeps these
     * values for anything not set or read.
     */
    private String code = "";
    private String phone = "";
    private int countryCode = 0; // country calling code



    /**
     * Shared blank instance. The static block at the end makes it read-only, and it runs after
     * this initializer because static initializers run in textual order.
     */
    public static final ValidateBonusCodeActionRequestTO EMPTY = new ValidateBonusCodeActionRequestTO();

    protected Object cloneInternal() {
        ValidateBonusCodeActionRequestTO copy = new ValidateBonusCodeActionRequestTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Superclass state is copied first, then each field of this class.
     */
    protected void copySelf(ValidateBonusCodeActionRequestTO copy) {
        super.copySelf(copy);
        copy.code = code;
        copy.phone = phone;
        copy.countryCode = countryCode;
    }

    /**
     * Works in place: each field is replaced by Util.diff of its own value and the base's value.
     * patchImpl walks the same three fields with Util.patch.
     */
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        ValidateBonusCodeActionRequestTO base = (ValidateBonusCodeActionRequestTO) _base;
        code = (String) Util.diff(code, base.code);
        countryCode = Util.diff(countryCode, base.countryCode);
        phone = (String) Util.diff(phone, base.phone);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having returned false for objects of other classes;
        // otherwise it would throw ClassCastException.
        ValidateBonusCodeActionRequestTO other = (ValidateBonusCodeActionRequestTO) o;
        if (code != null ? !code.equals(other.code) : other.code != null) { return false; }
        if (countryCode != other.countryCode) { return false; }
        if (phone != null ? !phone.equals(other.phone) : other.phone != null) { return false; }
        return true;
    }

    public String getCode() { return code; }

    public int getCountryCode() { return countryCode; }

    public DiffableObject getEmptyInstance() { return EMPTY; }

    public String getPhone() { return phone; }

    /**
     * Starts from the superclass hash and folds in each field with multiplier 31, a null string
     * adding 0; with super hash h and countryCode 7 the middle step gives (h*31 + codeHash)*31 +
     * 7.
     */
    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (code == null ? 0 : code.hashCode());
        hash = hash * 31 + countryCode;
        hash = hash * 31 + (phone == null ? 0 : phone.hashCode());
        return hash;
    }

    /**
     * True whenever every field and the superclass state equal the blank instance, not only when
     * this object is EMPTY itself.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        ValidateBonusCodeActionRequestTO diff = (ValidateBonusCodeActionRequestTO) _diff;
        code = (String) Util.patch(code, diff.code);
        countryCode = Util.patch(countryCode, diff.countryCode);
        phone = (String) Util.patch(phone, diff.phone);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Protocol versions below 56 cannot carry this class, so reading fails with
        // InvalidObjectException before any field is consumed.
        if (protocolVersion < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        code = in.readString();
        // From version 58 the country code and phone follow the code; at version 57 only the code
        // is read, and countryCode and phone keep 0 and "".
        if (protocolVersion >= 58) {
            countryCode = in.readCompactInt();
        }
        if (protocolVersion >= 58) {
            phone = in.readString();
        }
    }

    public void setCode(String code) {
        // Each setter calls checkReadOnly before changing state, which is the guard for frozen
        // instances such as EMPTY; the string setters also reject null.
        checkReadOnly();
        checkIfNull(code);
        this.code = code;
    }

    public void setCountryCode(int countryCode) {
        checkReadOnly();
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        checkIfNull(phone);
        this.phone = phone;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ValidateBonusCodeActionRequestTO{");
        sb.append("code=").append(String.valueOf(code)).append(", ");
        sb.append("countryCode=").append(countryCode).append(", ");
        sb.append("phone=").append(String.valueOf(phone)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(code);
        // Must mirror readSelf exactly: at version 57 only the code string is written, while at 58
        // and above the compact int and then the phone follow in that order.
        if (protocolVersion >= 58) {
            out.writeCompactInt(countryCode);
        }
        if (protocolVersion >= 58) {
            out.writeString(phone);
        }
    }

    static {
        // Freezes the shared blank value once it has been built.
        EMPTY.setReadOnly();
    }
}
