/*
 * Requests verification of a phone number, with a flag that asks for a voice call instead of an
 * SMS, and carries the phone number and its country calling code. It follows the same clone,
 * compare, diff, patch and serialize pattern as the other transfer objects, with a shared
 * read-only EMPTY instance as its blank value. On the wire the country code comes first as a
 * compact int, then the phone, then the voice flag from protocol version 75. Versions below 56 are
 * refused in both directions.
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

public class VerifySmsActionRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Defaults of "", 0 and false are what a new object, or one read from an older stream, holds
     * for any field not set or read.
     */
    private String phone = "";
    private int countryCode = 0; // country calling code
    private boolean useVoice = false; // use voice call instead of sms



    public static final VerifySmsActionRequestTO EMPTY = new VerifySmsActionRequestTO();

    protected Object cloneInternal() {
        VerifySmsActionRequestTO copy = new VerifySmsActionRequestTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(VerifySmsActionRequestTO copy) {
        super.copySelf(copy);
        copy.phone = phone;
        copy.countryCode = countryCode;
        copy.useVoice = useVoice;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        // Each field is replaced in place by Util.diff of its own value and the base's value;
        // patchImpl walks the same fields with Util.patch.
        VerifySmsActionRequestTO base = (VerifySmsActionRequestTO) _base;
        countryCode = Util.diff(countryCode, base.countryCode);
        phone = (String) Util.diff(phone, base.phone);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast relies on super.equals having already rejected objects of other classes.
        VerifySmsActionRequestTO other = (VerifySmsActionRequestTO) o;
        if (countryCode != other.countryCode) { return false; }
        if (phone != null ? !phone.equals(other.phone) : other.phone != null) { return false; }
        if (useVoice != other.useVoice) { return false; }
        return true;
    }

    public int getCountryCode() { return countryCode; }

    public DiffableObject getEmptyInstance() { return EMPTY; }

    public String getPhone() { return phone; }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + countryCode;
        hash = hash * 31 + (phone == null ? 0 : phone.hashCode());
        // The boolean adds 1 or 0 after the last multiplication by 31; for example, hash H before
        // this line becomes H*31 + 1 when useVoice is true.
        hash = hash * 31 + (useVoice ? 1 : 0);
        return hash;
    }

    /**
     * True whenever every compared field and the superclass state equal EMPTY, not only for the
     * EMPTY object itself.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public boolean isUseVoice() { return useVoice; }

    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        VerifySmsActionRequestTO diff = (VerifySmsActionRequestTO) _diff;
        countryCode = Util.patch(countryCode, diff.countryCode);
        phone = (String) Util.patch(phone, diff.phone);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // Unlike the bonus code request, the country code comes before the phone here, and both
        // are present from version 56.
        countryCode = in.readCompactInt();
        phone = in.readString();
        // The voice flag exists only from version 75. A request with useVoice true written at
        // version 74 is read back with useVoice false.
        if (protocolVersion >= 75) {
            useVoice = in.readBoolean();
        }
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

    /**
     * Like the other setters, checks the read-only state before changing anything.
     */
    public void setUseVoice(boolean useVoice) {
        checkReadOnly();
        this.useVoice = useVoice;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("VerifySmsActionRequestTO{");
        sb.append("countryCode=").append(countryCode).append(", ");
        sb.append("phone=").append(String.valueOf(phone)).append(", ");
        sb.append("useVoice=").append(useVoice).append(", ");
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
        // Must mirror readSelf: compact int, then string, then the boolean only when the version
        // is 75 or higher.
        out.writeCompactInt(countryCode);
        out.writeString(phone);
        if (protocolVersion >= 75) {
            out.writeBoolean(useVoice);
        }
    }

    static {
        // Freezes the shared blank value after construction.
        EMPTY.setReadOnly();
    }
}
