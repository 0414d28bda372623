/*
 * Carries one string as a change request, with a shared read-only EMPTY default used by
 * getEmptyInstance and isEmpty. cloneInternal and copySelf copy it. diffImpl and patchImpl pass it
 * through Util.diff and Util.patch after the superclass. readSelf and writeSelf put it on the
 * stream after the superclass data, and both refuse protocol versions below 52.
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

public class SendEmailToClientActionRequestTO extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Shared default, marked read-only by the static block below during class initialization.
     */
    public static final SendEmailToClientActionRequestTO EMPTY = new SendEmailToClientActionRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private String email = "";

    protected Object cloneInternal() {
        SendEmailToClientActionRequestTO clone = new SendEmailToClientActionRequestTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SendEmailToClientActionRequestTO clone) {
        super.copySelf(clone);
        // Strings are immutable, so sharing the reference with the clone is enough.
        clone.email = this.email;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        SendEmailToClientActionRequestTO base = (SendEmailToClientActionRequestTO)_base;
        // base must be this class or the cast throws ClassCastException.
        this.email = (String)Util.diff(this.email, base.email);
    }

    /**
     * Returns <code>true</code> if this object is field-by-field equal to specified <code>obj</code>.
     */

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        SendEmailToClientActionRequestTO o = (SendEmailToClientActionRequestTO)obj;
        // Null-safe: equal when both are null or both hold equal strings.
        if (email != null ? !email.equals(o.email) : o.email != null) return false;
        return true;
    }

    public String getEmail() {
        return email;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Example fold: a superclass hash of 3 and a string hash of 10 give 31 * 3 + 10 = 103.
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    /**
     * Tests if this object is equal to {@link #EMPTY}.
     */
    public boolean isEmpty() {
        // Compares every field, including those covered by super.equals, against the read-only
        // default.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        SendEmailToClientActionRequestTO base = (SendEmailToClientActionRequestTO)_base;
        this.email = (String)Util.patch(this.email, base.email);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protcolVersion = in.getProtocolVersion();
        // Versions 51 and lower throw InvalidObjectException; 52 and above read the superclass
        // data and then the string.
        if(protcolVersion < 52) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.readSelf(in);
        this.email = in.readString();
    }

    public void setEmail(String email) {
        checkReadOnly();
        // A null value goes to checkIfNull rather than being replaced by the empty string the
        // field starts with.
        checkIfNull(email);
        this.email = email;
    }

    /**
     * Returns a string representation of this object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SendEmailToClientActionRequestTO").append('{');
        sb.append("email=").append(email);
        sb.append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protcolVersion = out.getProtocolVersion();
        if(protcolVersion < 52) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        // Write order must match readSelf: superclass data first, then the string.
        super.writeSelf(out);
        out.writeString(email);
    }
}
