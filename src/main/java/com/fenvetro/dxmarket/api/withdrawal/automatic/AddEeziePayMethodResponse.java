/*
 * Carries the outcome of adding an EeziePay withdrawal method: an ErrorTO plus the
 * AddEeziePayMethodRequest this response belongs to, on top of UpdateResponse state. Cloning,
 * diffing, patching, hashing and equality all run the superclass first and then handle the error
 * and the request in that order. Stream serialization uses the same order and only works for
 * protocol version 193 or higher. A shared read-only EMPTY instance supplies the default for null
 * arguments and for getEmptyInstance.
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

public class AddEeziePayMethodResponse extends UpdateResponse implements CustomSerializable {
    public static final AddEeziePayMethodResponse EMPTY = new AddEeziePayMethodResponse();
    static {
        // If super.setReadOnly returns true, locking EMPTY also locks ErrorTO.EMPTY and
        // AddEeziePayMethodRequest.EMPTY, because those are its field values at this point.
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start as the shared empty instances, and the setters put those back when given
     * null.
     */
    private ErrorTO error = ErrorTO.EMPTY;
    private AddEeziePayMethodRequest request = AddEeziePayMethodRequest.EMPTY;

    /** Returns an error. */
    public ErrorTO getError() {
        return error;
    }

    /** Sets an error. */
    public void setError(ErrorTO error) {
        // The read-only check runs before the null substitution, so it applies to every call, null
        // or not.
        checkReadOnly();
        if (error == null)
            error = ErrorTO.EMPTY;
        this.error = error;
    }

    /** Returns the request this response belongs to. */
    public AddEeziePayMethodRequest getRequest() {
        return request;
    }

    /** Sets the request this response belongs to. */
    public void setRequest(AddEeziePayMethodRequest request) {
        checkReadOnly();
        if (request == null)
            request = AddEeziePayMethodRequest.EMPTY;
        this.request = request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        final AddEeziePayMethodResponse r = new AddEeziePayMethodResponse();
        // copySelf copies references, so the clone shares the same ErrorTO and request objects as
        // this instance.
        copySelf(r);
        return r;
    }

    protected void copySelf(AddEeziePayMethodResponse r) {
        super.copySelf(r);
        r.error = error;
        r.request = request;
    }

    protected void diffImpl(DiffableObject o1) {
        // Each field is replaced by Util.diff of its own value against the matching field of o1.
        super.diffImpl(o1);
        AddEeziePayMethodResponse obj = (AddEeziePayMethodResponse)o1;
        error = (ErrorTO)Util.diff(error, obj.error);
        request = (AddEeziePayMethodRequest)Util.diff(request, obj.request);
    }

    protected void patchImpl(DiffableObject o1) {
        super.patchImpl(o1);
        AddEeziePayMethodResponse obj = (AddEeziePayMethodResponse)o1;
        // Mirrors diffImpl, running the same fields in the same order through Util.patch instead.
        error = (ErrorTO)Util.patch(error, obj.error);
        request = (AddEeziePayMethodRequest)Util.patch(request, obj.request);
    }

    public int hashCode() {
        int result = super.hashCode();
        // With super hash h, error hash e and request hash r, the result is 31 * (31 * h + e) + r,
        // wrapping on int overflow.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast is reached only after super.equals(o) has returned true.
        AddEeziePayMethodResponse that = (AddEeziePayMethodResponse)o;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AddEeziePayMethodResponse{");
        buf.append("error=").append(error).append(", ");
        buf.append("request=").append(request).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int pv = out.getProtocolVersion();
        // Versions below 193 throw before anything is written, so 192 is rejected and 193 goes
        // ahead.
        if (pv < 193) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int pv = in.getProtocolVersion();
        if (pv < 193) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pv);
        // The reads must follow the order used in writeSelf: superclass state, then error, then
        // request.
        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        request = (AddEeziePayMethodRequest)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // When the superclass reports false, the nested error and request are left unlocked and
        // false is returned.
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
        // Stores the result of request.change() back in the field, so getRequest and
        // getChangeRequest then return that same object.
        return request = (AddEeziePayMethodRequest) request.change();
    }

}
