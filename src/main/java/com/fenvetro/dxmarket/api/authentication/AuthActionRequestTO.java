/*
 * Change request that carries one AuthActionTO and plugs it into the copy, diff, patch, equality
 * and stream hooks that its ChangeRequest base drives. A shared read-only EMPTY instance is the
 * default value and the baseline that isEmpty compares against. Each hook calls the base class
 * first and then handles the action field, so on the stream the action always follows the
 * inherited data. Serialization refuses protocol versions below 31 in both directions.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthActionRequestTO extends ChangeRequest implements CustomSerializable {
    public static final AuthActionRequestTO EMPTY;

    static {
        // Built and frozen once in the static initializer. getEmptyInstance returns this instance
        // and isEmpty compares against it.
        EMPTY = new AuthActionRequestTO();
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only AuthActionTO.EMPTY, and setAction rejects null through
     * checkIfNull, so this field never holds null after construction or a setter call.
     */
    private AuthActionTO action = AuthActionTO.EMPTY;

    public AuthActionTO getAction() {
        return action;
    }

    public void setAction(AuthActionTO action) {
            checkReadOnly();
        checkIfNull(action);
        this.action = action;
    }

        public AuthActionRequestTO() {
        }

        protected Object cloneInternal() {
        AuthActionRequestTO ret = new AuthActionRequestTO();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(AuthActionRequestTO m) {
        super.copySelf(m);
        // Copies the reference only, so the clone and this request share one AuthActionTO object.
        m.action = action;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AuthActionRequestTO _obj = (AuthActionRequestTO)o;
        action = Util.<AuthActionTO>diff(action, _obj.action);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AuthActionRequestTO _obj = (AuthActionRequestTO)o;
        action = Util.<AuthActionTO>patch(action, _obj.action);
    }

        public boolean setReadOnly() {
        // Freezes the nested action only when the base call reports true; when it returns false,
        // this method returns false and leaves the action as it is.
        if (super.setReadOnly()) {
            action.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

        public boolean equals(Object o) {
        if (!super.equals(o))return false;
        AuthActionRequestTO that = (AuthActionRequestTO) o;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        return true;
    }

    public boolean isEmpty() {
        // Compares the whole object, inherited fields included, with EMPTY. A freshly built
        // request whose action is still AuthActionTO.EMPTY passes as long as the inherited fields
        // match too.
        return equals(EMPTY);
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("AuthActionRequestTO{");
        sb.append("action=").append(action);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

        public void writeSelf(CustomOutputStream out) throws IOException {
        int streamProtocol = out.getProtocolVersion();
        // Versions below 31 fail with InvalidObjectException before anything is written. readSelf
        // applies the same floor, so both directions reject the same versions.
        if (streamProtocol < 31) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class " +
                "for protocol version " + streamProtocol
          );
        }
        // Inherited fields go first and the action second, and readSelf must read them in this
        // same order.
        super.writeSelf(out);
        out.writeCustomSerializable(action);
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
        action = (AuthActionTO)in.readCustomSerializable();
    }

}
