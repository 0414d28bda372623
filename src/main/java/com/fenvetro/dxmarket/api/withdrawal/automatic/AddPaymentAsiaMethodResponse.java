/*
 * Holds an ErrorTO and the AddPaymentAsiaMethodRequest it answers, on top of the UpdateResponse
 * base state, and supports cloning, diffing against a base, patching from one, equality, hashing
 * and stream serialization. Each of these operations runs the superclass step first and then
 * handles error before request. The shared EMPTY instance is frozen at class load. Both setters
 * substitute the EMPTY instances for null.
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

public class AddPaymentAsiaMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Default instance returned by getEmptyInstance; the static block below freezes it right after
     * construction, so it keeps the default error and request.
     */
    public static final AddPaymentAsiaMethodResponse EMPTY = new AddPaymentAsiaMethodResponse();

    private AddPaymentAsiaMethodRequest request = AddPaymentAsiaMethodRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public ChangeRequest changeRequest() {
        // Replaces the stored request with the result of change() and returns that same object, so
        // a later getChangeRequest returns it too.
        request = (AddPaymentAsiaMethodRequest) request.change();
        return request;
    }

    @Override
    protected Object cloneInternal() {
        AddPaymentAsiaMethodResponse cloned = new AddPaymentAsiaMethodResponse();
        copySelf(cloned);
        return cloned;
    }

    /**
     * Copies references, not contents: the clone shares the same error and request objects as this
     * response.
     */
    protected void copySelf(AddPaymentAsiaMethodResponse copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AddPaymentAsiaMethodResponse diffBase = (AddPaymentAsiaMethodResponse) base;
        // Each field is diffed against the matching field of base after the superclass has handled
        // its own state; patchImpl walks the fields in the same order.
        error = (ErrorTO) Util.diff(error, diffBase.error);
        request = (AddPaymentAsiaMethodRequest) Util.diff(request, diffBase.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast runs only after super.equals accepted o.
        AddPaymentAsiaMethodResponse that = (AddPaymentAsiaMethodResponse) o;
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        return true;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public AddPaymentAsiaMethodRequest getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        // Combines as 31*(31*h+e)+r, with h the superclass hash, e the error hash and r the
        // request hash; for h=1, e=2, r=3 this gives 31*33+3=1026.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AddPaymentAsiaMethodResponse patchBase = (AddPaymentAsiaMethodResponse) base;
        error = (ErrorTO) Util.patch(error, patchBase.error);
        request = (AddPaymentAsiaMethodRequest) Util.patch(request, patchBase.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Both readSelf and writeSelf reject any protocol version below 196 with
        // InvalidObjectException before touching the stream.
        if (in.getProtocolVersion() < 196)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Read order must match writeSelf: base state, then error, then request.
        error = (ErrorTO) in.readCustomSerializable();
        request = (AddPaymentAsiaMethodRequest) in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null is stored as ErrorTO.EMPTY, so this setter never leaves error null.
        if (error == null)
            error = ErrorTO.EMPTY;
        this.error = error;
    }

    @Override
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // The nested error and request are frozen only when super.setReadOnly returns true;
        // otherwise this method returns false without touching them.
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(AddPaymentAsiaMethodRequest request) {
        checkReadOnly();
        if (request == null)
            request = AddPaymentAsiaMethodRequest.EMPTY;
        this.request = request;
    }

    @Override
    public String toString() {
        return "AddPaymentAsiaMethodResponse{" +
                "error=" + error + ", " +
                "request=" + request + ", " +
                super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 196)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
