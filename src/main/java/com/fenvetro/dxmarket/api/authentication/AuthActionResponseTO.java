/*
 * Update response that pairs an AuthResultTO outcome with the AuthActionRequestTO it answers, and
 * takes part in the UpdateResponse hooks for copying, diffing, patching, equality and stream
 * serialization. Both fields start at their types' shared EMPTY instances and their setters reject
 * null. getChangeRequest exposes the stored request unchanged. changeRequest checks the read-only
 * state, then replaces the request with whatever request.change() returns. On the stream the
 * result comes after the inherited data and the request comes last, and protocol versions below 31
 * are refused.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthActionResponseTO extends UpdateResponse implements CustomSerializable {
    public static final AuthActionResponseTO EMPTY;

    static {
        EMPTY = new AuthActionResponseTO();
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to AuthResultTO.EMPTY, the same value AuthActionVisitorAdapter returns from every
     * callback.
     */
    private AuthResultTO actionResult = AuthResultTO.EMPTY;

    public AuthResultTO getActionResult() {
        return actionResult;
    }

    public void setActionResult(AuthResultTO actionResult) {
            checkReadOnly();
        checkIfNull(actionResult);
        this.actionResult = actionResult;
    }

    private AuthActionRequestTO request = AuthActionRequestTO.EMPTY;

    public AuthActionRequestTO getRequest() {
        return request;
    }

    public void setRequest(AuthActionRequestTO request) {
            checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    /**
     * Returns the stored request itself, typed as the base ChangeRequest, and does no read-only
     * check.
     */
    public ChangeRequest getChangeRequest() {
            return request;
    }

    /**
     * Checks the read-only state first, then stores the result of request.change() back into the
     * field, cast to AuthActionRequestTO. That same object is the return value, so edits made
     * through it land in this response.
     */
    public ChangeRequest changeRequest() {
            checkReadOnly();
        return request = (AuthActionRequestTO)request.change();
    }


        public AuthActionResponseTO() {
        }

        protected Object cloneInternal() {
        AuthActionResponseTO ret = new AuthActionResponseTO();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(AuthActionResponseTO m) {
        super.copySelf(m);
        // Both fields are copied as references, so the clone shares the result and request objects
        // with this response.
        m.actionResult = actionResult;
        m.request = request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AuthActionResponseTO _obj = (AuthActionResponseTO)o;
        actionResult = Util.<AuthResultTO>diff(actionResult, _obj.actionResult);
        request = Util.<AuthActionRequestTO>diff(request, _obj.request);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AuthActionResponseTO _obj = (AuthActionResponseTO)o;
        actionResult = Util.<AuthResultTO>patch(actionResult, _obj.actionResult);
        request = Util.<AuthActionRequestTO>patch(request, _obj.request);
    }

        public boolean setReadOnly() {
        // Freezes the nested result and request only when the base call reports true; otherwise
        // this method returns false and does not touch them.
        if (super.setReadOnly()) {
            actionResult.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

        public boolean equals(Object o) {
        if (!super.equals(o))return false;
        AuthActionResponseTO that = (AuthActionResponseTO) o;
        // This cast runs only after super.equals has accepted o. A null field matches only a null
        // field on the other side.
        if (actionResult != null ? !actionResult.equals(that.actionResult) : that.actionResult != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (actionResult != null ? actionResult.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("AuthActionResponseTO{");
        sb.append("actionResult=").append(actionResult);
        sb.append(", ").append("request=").append(request);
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
        // Order matters: readSelf reads the result and then the request, right after the inherited
        // data.
        out.writeCustomSerializable(actionResult);
        out.writeCustomSerializable(request);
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
        actionResult = (AuthResultTO)in.readCustomSerializable();
        request = (AuthActionRequestTO)in.readCustomSerializable();
    }

}
