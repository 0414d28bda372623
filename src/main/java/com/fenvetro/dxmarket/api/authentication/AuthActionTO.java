/*
 * A tagged action value: an int state selects login or logout, and the two visitor methods
 * dispatch on it to the matching AuthActionVisitor callback. setLogin stores credentials together
 * with the login state. setLogout sets the logout state and then marks the whole object read-only.
 * The class takes part in the same clone, diff, patch, equality and serialization hooks as the
 * other transfer objects, and pushApp goes on the stream only from protocol 117. A state of 0, as
 * in EMPTY or a new instance, matches no action and makes both visitor methods throw.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthActionTO extends DiffableObject implements CustomSerializable {
    public static final AuthActionTO EMPTY;

    static {
        EMPTY = new AuthActionTO();
        EMPTY.setReadOnly();
    }

    /**
     * Has no plain setter; only setLogin replaces it, after a null check.
     */
    private CredentialsTO credentials = CredentialsTO.EMPTY;

    public CredentialsTO getCredentials() {
        return credentials;
    }

    /**
     * setPushApp turns null into PushAppTO.EMPTY instead of rejecting it, so the setter never
     * leaves this field null.
     */
    private PushAppTO pushApp = PushAppTO.EMPTY;

    public PushAppTO getPushApp() {
        return pushApp;
    }

    public void setPushApp(PushAppTO pushApp) {
            checkReadOnly();
        this.pushApp = (pushApp != null ? pushApp : PushAppTO.EMPTY);
    }

    /**
     * Defaults to 0, which is neither ACTION_LOGIN (1) nor ACTION_LOGOUT (2). setState accepts any
     * int with no range check, so any value other than 1 or 2 only fails later, in the visitor
     * methods.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
            checkReadOnly();
        this.state = state;
    }

    public AuthActionTO() {
    }

    protected Object cloneInternal() {
        AuthActionTO ret = new AuthActionTO();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(AuthActionTO m) {
        super.copySelf(m);
        // All three fields are copied directly, and the credentials and pushApp objects are shared
        // with the clone.
        m.credentials = credentials;
        m.pushApp = pushApp;
        m.state = state;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AuthActionTO _obj = (AuthActionTO)o;
        credentials = Util.<CredentialsTO>diff(credentials, _obj.credentials);
        pushApp = Util.<PushAppTO>diff(pushApp, _obj.pushApp);
        state = Util.diff(state, _obj.state);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AuthActionTO _obj = (AuthActionTO)o;
        credentials = Util.<CredentialsTO>patch(credentials, _obj.credentials);
        pushApp = Util.<PushAppTO>patch(pushApp, _obj.pushApp);
        state = Util.patch(state, _obj.state);
    }

        public boolean setReadOnly() {
        if (super.setReadOnly()) {
            credentials.setReadOnly();
            pushApp.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

        public boolean equals(Object o) {
        if (!super.equals(o))return false;
        AuthActionTO that = (AuthActionTO) o;
        if (credentials != null ? !credentials.equals(that.credentials) : that.credentials != null) return false;
        if (pushApp != null ? !pushApp.equals(that.pushApp) : that.pushApp != null) return false;
        if (state != that.state) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (credentials != null ? credentials.hashCode() : 0);
        result = 31 * result + (pushApp != null ? pushApp.hashCode() : 0);
        result = 31 * result + state;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("AuthActionTO{");
        sb.append("credentials=").append(credentials);
        sb.append(", ").append("pushApp=").append(pushApp);
        sb.append(", ").append("state=").append(state);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

        /**
         * Private tag values held in state and sent with writeCompactInt, so the numbers
         * themselves travel on the stream.
         */
        private static final int ACTION_LOGIN = 1;
    private static final int ACTION_LOGOUT = 2;

    /**
     * Sets the login tag and the credentials in one step, and the object stays writable
     * afterwards.
     */
    public void setLogin(CredentialsTO credentials) {
            checkReadOnly();
        checkIfNull(credentials);
        state = ACTION_LOGIN;
        this.credentials = credentials;
    }

    /**
     * Leaves credentials untouched, so credentials from an earlier setLogin are still compared,
     * hashed and serialized. It ends with setReadOnly, which freezes this object and, when the
     * base call reports true, its credentials and pushApp as well.
     */
    public void setLogout() {
            checkReadOnly();
        checkIfNull(credentials);
        state = ACTION_LOGOUT;
        setReadOnly();
    }

    /**
     * Example: state 1 calls processLogin with the stored credentials and returns its result,
     * state 2 returns processLogout(), and state 0 throws IllegalStateException.
     */
    public AuthResultTO visitBy(AuthActionVisitor visitor) {
        switch(state) {
            case ACTION_LOGIN: return visitor.processLogin(credentials);
            case ACTION_LOGOUT: return visitor.processLogout();
            default:
                throw new IllegalStateException("AuthActionTO.visit() error: invalid or EMPTY AuthActionTO");
        }
    }

    /**
     * Same dispatch on state as visitBy, but it hands an already computed result to the callback
     * and returns nothing.
     */
    public void visitWithResultBy(AuthActionVisitor visitor, AuthResultTO actionResult) {
        switch(state) {
            case ACTION_LOGIN: visitor.processLoginWithResult(credentials, actionResult); break;
            case ACTION_LOGOUT: visitor.processLogoutWithResult(actionResult); break;
            default:
                throw new IllegalStateException("AuthActionTO.visit() error: invalid or EMPTY AuthActionTO");
        }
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
        out.writeCustomSerializable(credentials);
        // Example: at protocol 100 the stream holds the inherited data, then credentials, then
        // state. At 117 or above, pushApp sits between credentials and state.
        if (streamProtocol >= 117) {
            out.writeCustomSerializable(pushApp);
        }
        out.writeCompactInt(state);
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
        credentials = (CredentialsTO)in.readCustomSerializable();
        // Below 117, pushApp is not read and keeps its current value, which is PushAppTO.EMPTY on
        // a freshly built instance.
        if (streamProtocol >= 117) {
            pushApp = (PushAppTO)in.readCustomSerializable();
        }
        state = in.readCompactInt();
    }

}
