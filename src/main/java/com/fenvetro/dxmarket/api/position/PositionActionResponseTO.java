/*
 * Replies to a position action with the request it answers and an error, held both as a text
 * message and as an ErrorTO. It follows the same DiffableObject pattern as the request: a private
 * read-only EMPTY instance, plus copy, diff, patch, equals and hashCode over error, errorTO and
 * request. The stream holds the error text, then errorTO only from protocol version 70, then the
 * nested request; versions below 7 are refused. Freezing the response also freezes errorTO and the
 * request.
 */
package com.fenvetro.dxmarket.api.position;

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

public class PositionActionResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Private here, so other code reaches it only through getEmptyInstance.
     */
    private static final PositionActionResponseTO EMPTY = new PositionActionResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private PositionActionRequestTO request = PositionActionRequestTO.EMPTY;
    /**
     * Kept alongside errorTO because versions below 70 carry only the text; setError keeps the two
     * in step.
     */
    private String error = "";
    private ErrorTO errorTO = ErrorTO.EMPTY;


    /**
     * Goes through checkReadOnly first. It replaces the held request with whatever
     * request.change() returns and hands back that same object, so the caller and this response
     * refer to one instance.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return request = (PositionActionRequestTO) request.change();
    }

    protected Object cloneInternal() {
        PositionActionResponseTO to = new PositionActionResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionActionResponseTO to) {
        super.copySelf(to);
        to.request = request;
        to.error = error;
        to.errorTO = errorTO;
    }

    protected void diffImpl(DiffableObject otherObject) {
        super.diffImpl(otherObject);
        PositionActionResponseTO other = (PositionActionResponseTO) otherObject;
        error = (String) Util.diff(error, other.error);
        errorTO = (ErrorTO) Util.diff(errorTO, other.errorTO);
        request = (PositionActionRequestTO) Util.diff(request, other.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        PositionActionResponseTO other = (PositionActionResponseTO) obj;
        if (error != null ? !error.equals(other.error) : other.error != null) return false;
        if (errorTO != null ? !errorTO.equals(other.errorTO) : other.errorTO != null) return false;
        if (request != null ? !request.equals(other.request) : other.request != null) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns the structured ErrorTO, not the error string field.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject otherObject) {
        super.patchImpl(otherObject);
        PositionActionResponseTO other = (PositionActionResponseTO) otherObject;
        error = (String) Util.patch(error, other.error);
        errorTO = (ErrorTO) Util.patch(errorTO, other.errorTO);
        request = (PositionActionRequestTO) Util.patch(request, other.request);
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 7) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        error = in.readString();
        // At version 50 the stream holds only the error text and the request, so errorTO keeps its
        // current value, ErrorTO.EMPTY on a new instance.
        if (version >= 70) errorTO = (ErrorTO) in.readCustomSerializable();
        request = (PositionActionRequestTO) in.readCustomSerializable();
    }

    /**
     * Sets both error fields from one ErrorTO, so the stored text matches getMessage of the stored
     * object.
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.errorTO = error;
        this.error = error.getMessage();
    }

    public void setPositionActionRequest(PositionActionRequestTO request) {
        this.request = request;
    }

    /**
     * As in the request type, nested objects are frozen only on the call where the base state
     * changes.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "PositionActionResponseTO{" +
                "error=" + error + ", " +
                "errorTO=" + errorTO + ", " +
                "request=" + request + ", " +
                super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 7) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(error);
        if (version >= 70) out.writeCustomSerializable(errorTO);
        // The order must match readSelf: error text, then errorTO if the version allows it, then
        // the request.
        out.writeCustomSerializable(request);
    }
}
