/*
 * Authentication outcome data that holds a permissions set and an error, with the error kept both
 * as an ErrorTO and as a plain message string. setError fills both error fields in one call, but
 * diff, patch, equality, hashing and copying treat them as separate fields. Serialization always
 * writes the string, adds errorTO from protocol 70 and permissions from protocol 38, so each peer
 * gets only what its version carries. Versions below 31 are refused in both directions.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthDataTO extends DiffableObject implements CustomSerializable {
    public static final AuthDataTO EMPTY;

    static {
        EMPTY = new AuthDataTO();
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared KeyValuesTO.EMPTY, and setPermissions rejects null.
     */
    private KeyValuesTO permissions = KeyValuesTO.EMPTY;

    public KeyValuesTO getPermissions() {
        return permissions;
    }

    public void setPermissions(KeyValuesTO permissions) {
            checkReadOnly();
        checkIfNull(permissions);
        this.permissions = permissions;
    }

    /**
     * No getter returns this string. setError refreshes it and writeSelf writes it at every
     * accepted version.
     */
    private String error = "";

    private ErrorTO errorTO = ErrorTO.EMPTY;

    /**
     * Returns the ErrorTO object, not the error string field.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        checkIfNull(errorTO);
        // The message is copied out of errorTO, so a stream below protocol 70, which leaves out
        // errorTO, still carries the text.
        this.error = errorTO.getMessage();
        this.errorTO = errorTO;
    }

    public AuthDataTO() {
    }

    protected Object cloneInternal() {
        AuthDataTO ret = new AuthDataTO();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(AuthDataTO m) {
        super.copySelf(m);
        m.permissions = permissions;
        m.error = error;
        m.errorTO = errorTO;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AuthDataTO _obj = (AuthDataTO)o;
        error = Util.<String>diff(error, _obj.error);
        errorTO = Util.<ErrorTO>diff(errorTO, _obj.errorTO);
        permissions = Util.<KeyValuesTO>diff(permissions, _obj.permissions);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AuthDataTO _obj = (AuthDataTO)o;
        error = Util.<String>patch(error, _obj.error);
        errorTO = Util.<ErrorTO>patch(errorTO, _obj.errorTO);
        permissions = Util.<KeyValuesTO>patch(permissions, _obj.permissions);
    }

        public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Freezes the nested ErrorTO and permissions only when the base call reports true. The
            // string field needs no freezing because Java strings are immutable.
            errorTO.setReadOnly();
            permissions.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

        public boolean equals(Object o) {
        if (!super.equals(o))return false;
        AuthDataTO that = (AuthDataTO) o;
        // Both error forms are compared separately, so two objects with the same message but
        // different ErrorTO values are not equal.
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (permissions != null ? !permissions.equals(that.permissions) : that.permissions != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("AuthDataTO{");
        sb.append("error=").append(error);
        sb.append(", ").append("errorTO=").append(errorTO);
        sb.append(", ").append("permissions=").append(permissions);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

        public void writeSelf(CustomOutputStream out) throws IOException {
        int streamProtocol = out.getProtocolVersion();
        if (streamProtocol < 31) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class " +
                "for protocol version " + streamProtocol
          );
        }
        super.writeSelf(out);
        // Field order on the stream is error, then errorTO, then permissions, whatever the version
        // gates. Example: version 50 writes error then permissions, and version 80 writes all
        // three.
        out.writeString(error);
        if (streamProtocol >= 70) {
            out.writeCustomSerializable(errorTO);
        }
        if (streamProtocol >= 38) {
            out.writeCustomSerializable(permissions);
        }
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int streamProtocol = in.getProtocolVersion();
        if (streamProtocol < 31) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class " +
                "for protocol version " + streamProtocol
          );
        }
        super.readSelf(in);
        error = in.readString();
        if (streamProtocol >= 70) {
            // Below 70, errorTO keeps its current value, ErrorTO.EMPTY on a new instance, while
            // error holds the message read just above.
            errorTO = (ErrorTO)in.readCustomSerializable();
        }
        if (streamProtocol >= 38) {
            // Below 38, permissions keeps its current value, KeyValuesTO.EMPTY on a new instance.
            permissions = (KeyValuesTO)in.readCustomSerializable();
        }
    }

}
