/*
 * Response to the bonus code validation request, holding the request it answers and an error kept
 * both as an ErrorTO and as its message string. setError fills both, because streams below version
 * 70 carry only the string. changeRequest swaps the held request for the result of its change() so
 * it can be edited. setReadOnly passes the freeze on to the nested request and ErrorTO. The
 * defaults point at the shared EMPTY instances of the request and of ErrorTO.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ValidateBonusCodeActionResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Starts as the shared read-only request; changeRequest replaces the reference rather than
     * editing the shared object.
     */
    private ValidateBonusCodeActionRequestTO request = ValidateBonusCodeActionRequestTO.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;
    private String error = "";



    public static final ValidateBonusCodeActionResponseTO EMPTY = new ValidateBonusCodeActionResponseTO();

    /**
     * Fails on a read-only response. Otherwise request is replaced by request.change() and that
     * stored object is returned, so later edits go through the returned reference.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (ValidateBonusCodeActionRequestTO) request.change();
        return request;
    }

    protected Object cloneInternal() {
        ValidateBonusCodeActionResponseTO copy = new ValidateBonusCodeActionResponseTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(ValidateBonusCodeActionResponseTO copy) {
        super.copySelf(copy);
        // The nested request and errorTO are assigned by reference, so the copy and the original
        // hold the same objects.
        copy.request = request;
        copy.errorTO = errorTO;
        copy.error = error;
    }

    /**
     * Follows the same field-by-field pattern as the request class, passing the nested request and
     * ErrorTO to Util.diff as whole objects.
     */
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        ValidateBonusCodeActionResponseTO base = (ValidateBonusCodeActionResponseTO) _base;
        error = (String) Util.diff(error, base.error);
        errorTO = (ErrorTO) Util.diff(errorTO, base.errorTO);
        request = (ValidateBonusCodeActionRequestTO) Util.diff(request, base.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        ValidateBonusCodeActionResponseTO other = (ValidateBonusCodeActionResponseTO) o;
        if (error != null ? !error.equals(other.error) : other.error != null) { return false; }
        if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) { return false; }
        if (request != null ? !request.equals(other.request) : other.request != null) { return false; }
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns the ErrorTO, not the message string; that string is set only by setError or read
     * from the stream.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (error == null ? 0 : error.hashCode());
        hash = hash * 31 + (errorTO == null ? 0 : errorTO.hashCode());
        hash = hash * 31 + (request == null ? 0 : request.hashCode());
        return hash;
    }

    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        ValidateBonusCodeActionResponseTO diff = (ValidateBonusCodeActionResponseTO) _diff;
        error = (String) Util.patch(error, diff.error);
        errorTO = (ErrorTO) Util.patch(errorTO, diff.errorTO);
        request = (ValidateBonusCodeActionRequestTO) Util.patch(request, diff.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 56) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        error = in.readString();
        // The ErrorTO is on the wire only from version 70. On versions 56 to 69 errorTO stays
        // ErrorTO.EMPTY and only the message string arrives.
        if (protocolVersion >= 70) {
            errorTO = (ErrorTO) in.readCustomSerializable();
        }
        // The request is read last, after both error fields, in the same order writeSelf uses.
        request = (ValidateBonusCodeActionRequestTO) in.readCustomSerializable();
    }

    /**
     * Keeps the two error fields in step by taking the string from error.getMessage(), so older
     * protocol versions, which write only the string, still carry the message. A null argument is
     * rejected by checkIfNull before anything is assigned.
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.errorTO = error;
        this.error = error.getMessage();
    }

    /**
     * The nested ErrorTO and request are frozen only when the superclass call returns true. When
     * it returns false, nothing more is done and false is passed back.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(ValidateBonusCodeActionRequestTO request) {
        this.request = request;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ValidateBonusCodeActionResponseTO{");
        sb.append("error=").append(String.valueOf(error)).append(", ");
        sb.append("errorTO=").append(String.valueOf(errorTO)).append(", ");
        sb.append("request=").append(String.valueOf(request)).append(", ");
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
        out.writeString(error);
        // Order must match readSelf: the error string, then the ErrorTO from version 70, then the
        // request; at version 69 only the string and the request are written.
        if (protocolVersion >= 70) {
            out.writeCustomSerializable(errorTO);
        }
        out.writeCustomSerializable(request);
    }

    static {
        // Runs after EMPTY is built and freezes it, and through setReadOnly also its nested
        // request and ErrorTO.
        EMPTY.setReadOnly();
    }
}
