/*
 * Carries the outcome of adding a HappyPay withdrawal method: an ErrorTO plus the
 * AddHappyPayMethodRequest it belongs to, layered over UpdateResponse state. Diffing, patching,
 * hashing, equality and serialization all handle the superclass first, then error, then request.
 * Serialization requires protocol version 196 or higher. A locked shared EMPTY instance is the
 * null fallback for the setters and the value of getEmptyInstance.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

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

public class AddHappyPayMethodResponse extends UpdateResponse implements CustomSerializable {
    public static final AddHappyPayMethodResponse EMPTY = new AddHappyPayMethodResponse();
    static {
        // If super.setReadOnly returns true, locking EMPTY also locks ErrorTO.EMPTY and
        // AddHappyPayMethodRequest.EMPTY, since those are its field values here.
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start as the shared empty instances, and the setters put those back when given
     * null.
     */
    private ErrorTO error = ErrorTO.EMPTY;
    private AddHappyPayMethodRequest request = AddHappyPayMethodRequest.EMPTY;

    /** Returns an error. */
    public ErrorTO getError() {
        return error;
    }

    /** Sets an error. */
    public void setError(ErrorTO error) {
        // The read-only check runs first, so even a null argument passes through it before the
        // field is touched.
        checkReadOnly();
        if (error == null)
            error = ErrorTO.EMPTY;
        this.error = error;
    }

    /** Returns the request this response belongs to. */
    public AddHappyPayMethodRequest getRequest() {
        return request;
    }

    /** Sets the request this response belongs to. */
    public void setRequest(AddHappyPayMethodRequest request) {
        checkReadOnly();
        if (request == null)
            request = AddHappyPayMethodRequest.EMPTY;
        this.request = request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        final AddHappyPayMethodResponse r = new AddHappyPayMethodResponse();
        // copySelf copies the references, so the clone and this instance share one ErrorTO and one
        // request object.
        copySelf(r);
        return r;
    }

    protected void copySelf(AddHappyPayMethodResponse r) {
        super.copySelf(r);
        r.error = error;
        r.request = request;
    }

    protected void diffImpl(DiffableObject o1) {
        super.diffImpl(o1);
        AddHappyPayMethodResponse obj = (AddHappyPayMethodResponse)o1;
        // Each field becomes Util.diff of its own value against the matching field of o1.
        error = (ErrorTO)Util.diff(error, obj.error);
        request = (AddHappyPayMethodRequest)Util.diff(request, obj.request);
    }

    protected void patchImpl(DiffableObject o1) {
        super.patchImpl(o1);
        AddHappyPayMethodResponse obj = (AddHappyPayMethodResponse)o1;
        // Same order as diffImpl, using Util.patch.
        error = (ErrorTO)Util.patch(error, obj.error);
        request = (AddHappyPayMethodRequest)Util.patch(request, obj.request);
    }

    public int hashCode() {
        int result = super.hashCode();
        // For super hash h, error hash e and request hash r, the result is 31 * (31 * h + e) + r,
        // wrapping on overflow.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast runs only after super.equals(o) has returned true.
        AddHappyPayMethodResponse that = (AddHappyPayMethodResponse)o;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AddHappyPayMethodResponse{");
        buf.append("error=").append(error).append(", ");
        buf.append("request=").append(request).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        // Versions below 196 throw before anything is written, so 195 fails and 196 proceeds.
        if (pv < 196) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        if (pv < 196) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        // The reads must follow the order written by writeSelf: superclass state, error, request.
        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        request = (AddHappyPayMethodRequest)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // When the superclass reports false, the nested objects are not locked and false is
        // returned.
        if (!super.setReadOnly())
            return false;
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return getRequest();
    }

    public ChangeRequest changeRequest() {
        // The field is replaced by the result of request.change(), so later calls to getRequest
        // see that object.
        return request = (AddHappyPayMethodRequest) request.change();
    }

}
