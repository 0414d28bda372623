/*
 * Holds an email address, a verification code and the code's id as credentials, on top of the
 * state of CosmosCredentialsTO. Copying, diffing, patching, equality, hashing and stream I/O each
 * run the superclass step first and then handle these three fields. A shared read-only EMPTY
 * instance is returned by getEmptyInstance and is the reference for isEmpty. Reading and writing
 * refuse protocol versions below 223, and readSelf must take fields in exactly the order writeSelf
 * puts them out.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication.email;

import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CosmosEmailAndCodeCredentialsTO extends CosmosCredentialsTO implements CustomSerializable {
    /**
     * Holds every field at its default ("" for both strings, 0L for the id), so a fresh instance
     * equals it as far as these fields go.
     */
    public static final CosmosEmailAndCodeCredentialsTO EMPTY = new CosmosEmailAndCodeCredentialsTO();

    static {
        // Marked read-only once at class load; each setter here calls checkReadOnly before it
        // writes anything.
        EMPTY.setReadOnly();
    }

    private String email = "";
    private long verificationCodeId = 0L;
    private String verificationCode = "";

    protected Object cloneInternal() {
        CosmosEmailAndCodeCredentialsTO copy = new CosmosEmailAndCodeCredentialsTO();
        // copySelf fills the superclass fields first, then the three fields here; the strings are
        // immutable, so sharing them between copies is harmless.
        copySelf(copy);
        return copy;
    }

    protected void copySelf(CosmosEmailAndCodeCredentialsTO copy) {
        super.copySelf(copy);
        copy.email = email;
        copy.verificationCodeId = verificationCodeId;
        copy.verificationCode = verificationCode;
    }

    protected void diffImpl(DiffableObject base) {
        // After the superclass step, each field is replaced by Util.diff of its own value and the
        // matching field of base; base must be of this class or the cast throws
        // ClassCastException.
        super.diffImpl(base);
        CosmosEmailAndCodeCredentialsTO o = (CosmosEmailAndCodeCredentialsTO)base;
        email = (String)Util.diff(email, o.email);
        verificationCode = (String)Util.diff(verificationCode, o.verificationCode);
        verificationCodeId = Util.diff(verificationCodeId, o.verificationCodeId);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // Fields are compared only after super.equals has returned true; a null string matches
        // only another null.
        CosmosEmailAndCodeCredentialsTO c = (CosmosEmailAndCodeCredentialsTO)o;
        if (email != null ? !email.equals(c.email) : c.email != null)
            return false;
        if (verificationCode != null ? !verificationCode.equals(c.verificationCode) : c.verificationCode != null)
            return false;
        if (verificationCodeId != c.verificationCodeId)
            return false;
        return true;
    }

    /**
     * Returns email of the user 
     */
    public String getEmail() {
        return email;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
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

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (verificationCode != null ? verificationCode.hashCode() : 0);
        // The cast keeps only the low 32 bits of the id, so an id of 4294967301 (2^32 + 5) adds
        // the same amount as 5.
        result = 31 * result + (int)verificationCodeId;
        return result;
    }

    public boolean isEmpty() {
        // True only when the superclass state and all three fields match EMPTY, for example email
        // "", code "" and id 0.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        CosmosEmailAndCodeCredentialsTO o = (CosmosEmailAndCodeCredentialsTO)diff;
        // Mirrors diffImpl field for field, using Util.patch with the matching field of diff.
        email = (String)Util.patch(email, o.email);
        verificationCode = (String)Util.patch(verificationCode, o.verificationCode);
        verificationCodeId = Util.patch(verificationCodeId, o.verificationCodeId);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        // Any version below 223 throws InvalidObjectException before anything is read: 222 fails,
        // while 223 reads normally.
        if (v < 223) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.readSelf(in);
        // The order must match writeSelf: superclass data, then email, verificationCode, and the
        // id as a compact long.
        email = in.readString();
        verificationCode = in.readString();
        verificationCodeId = in.readCompactLong();
    }

    /**
     * Changes the user email.
     *
     * @param email new email {@link CosmosEmailAndCodeCredentialsTO#getEmail()}
     */
    public void setEmail(String email) {
        checkReadOnly();
        // Unlike the optional string setters in the phone credentials, null is not turned into ""
        // here; checkIfNull is called on it instead.
        checkIfNull(email);
        this.email = email;
    }

    /**
     * Changes verification code. Please pay attention that this value does not initiate verification code re-send.
     *
     * @param verificationCode new verification code {@link CosmosEmailAndCodeCredentialsTO#getVerificationCode()}
     */
    public void setVerificationCode(String verificationCode) {
        checkReadOnly();
        checkIfNull(verificationCode);
        this.verificationCode = verificationCode;
    }

    /**
     * Changes verification code identifier. Please pay attention that this value does not initiate verification code re-send.
     *
     * @param verificationCodeId new verification code id {@link CosmosEmailAndCodeCredentialsTO#getVerificationCodeId()}
     */
    public void setVerificationCodeId(long verificationCodeId) {
        checkReadOnly();
        this.verificationCodeId = verificationCodeId;
    }

    public String toString() {
        // String.valueOf prints a null field as "null"; the superclass text comes after the own
        // fields, inside the braces.
        return new StringBuffer()
            .append("CosmosEmailAndCodeCredentialsTO{")
            .append("email=").append(String.valueOf(email)).append(", ")
            .append("verificationCode=").append(String.valueOf(verificationCode)).append(", ")
            .append("verificationCodeId=").append(verificationCodeId).append(", ")
            .append(super.toString())
            .append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        if (v < 223) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        }
        super.writeSelf(out);
        // Written in the same order that readSelf reads; changing one side without the other
        // misaligns every field that follows.
        out.writeString(email);
        out.writeString(verificationCode);
        out.writeCompactLong(verificationCodeId);
    }
}
