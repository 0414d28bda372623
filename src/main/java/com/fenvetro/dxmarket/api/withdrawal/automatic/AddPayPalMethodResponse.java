/*
 * Pairs a submitted AddPayPalMethodRequest with an ErrorTO, on top of the state kept by
 * UpdateResponse. Every operation calls the superclass before it handles its own fields. The order
 * is error then request in diff, patch, equality, hashing and the stream format. A shared
 * read-only EMPTY holds the defaults, and setError and setRequest replace null with the matching
 * EMPTY instance. Reading and writing refuse protocol versions below 0xC1.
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

public class AddPayPalMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Read-only shared default returned by getEmptyInstance. Its error and request fields are the
     * EMPTY instances of their own types.
     */
    public static final AddPayPalMethodResponse EMPTY = new AddPayPalMethodResponse();

    /**
     * Initialized to the request type's EMPTY, so a new response never holds null here unless
     * readSelf or patch store it.
     */
    private AddPayPalMethodRequest request = AddPayPalMethodRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public ChangeRequest changeRequest() {
        // Replaces the held request with the object request.change() returns and returns that
        // object. After this, getChangeRequest gives back the same reference.
        return request = (AddPayPalMethodRequest) request.change();
    }

    @Override
    protected Object cloneInternal() {
        AddPayPalMethodResponse copy = new AddPayPalMethodResponse();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies references only, so the original and the copy share one error object and one request
     * object.
     */
    protected void copySelf(AddPayPalMethodResponse copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        // Throws ClassCastException when the base is of a different DiffableObject type.
        AddPayPalMethodResponse base = (AddPayPalMethodResponse) _base;
        // Each field is replaced by Util.diff of its current value against the base's matching
        // field.
        error = (ErrorTO) Util.diff(error, base.error);
        request = (AddPayPalMethodRequest) Util.diff(request, base.request);
    }

    @Override
    public boolean equals(Object _obj) {
        if (!super.equals(_obj)) {
            return false;
        }
        // Any object that passes super.equals but is not this type throws ClassCastException here.
        AddPayPalMethodResponse obj = (AddPayPalMethodResponse) _obj;
        if (error != null ? !error.equals(obj.error) : obj.error != null) {
            return false;
        }
        if (request != null ? !request.equals(obj.request) : obj.request != null) {
            return false;
        }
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

    public AddPayPalMethodRequest getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash h, error hash e and request hash r, the result is 31*(31*h+e)+r in
        // wrapping int arithmetic. A null field counts as 0.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        // Follows the same field order as diffImpl, with each field passed through Util.patch with
        // the diff's value.
        AddPayPalMethodResponse diff = (AddPayPalMethodResponse) _diff;
        error = (ErrorTO) Util.patch(error, diff.error);
        request = (AddPayPalMethodRequest) Util.patch(request, diff.request);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();
        // For example, a version 0xC0 stream is rejected here, before the superclass reads
        // anything.
        if (version < 0xc1)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(_in);
        // Reads error, then request, matching the order writeSelf uses.
        error = (ErrorTO) _in.readCustomSerializable();
        request = (AddPayPalMethodRequest) _in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        // The read-only check comes before the assignment, so a read-only instance such as EMPTY
        // is checked before its field could change.
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    @Override
    public boolean setReadOnly() {
        // Only a true result from the superclass leads to setReadOnly on the nested error and
        // request. The same boolean is returned.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(AddPayPalMethodRequest request) {
        checkReadOnly();
        this.request = request == null ? AddPayPalMethodRequest.EMPTY : request;
    }

    @Override
    public String toString() {
        return "AddPayPalMethodResponse{" +
            "error=" + error +
            ", request=" + request +
            ", " + super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();
        if (version < 0xc1)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(_out);
        // Error goes out before request. readSelf depends on this order, so both methods must
        // change together.
        _out.writeCustomSerializable(error);
        _out.writeCustomSerializable(request);
    }
}
