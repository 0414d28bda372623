/*
 * Wraps a method-adding request with an error as an update response, and exposes the request as
 * its change request. Copy, diff, patch, equality, hashing and both stream methods go through the
 * superclass first and then handle error before request, and readSelf must read in the order
 * writeSelf wrote. Both setters store the type's EMPTY constant in place of null. Stream protocol
 * versions below 196 are rejected in both directions.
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

public class AddAstroPayMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * The constructor and the setters both fall back to EMPTY constants, so values arriving that
     * way are never null when setReadOnly, equals or hashCode use them.
     */
    private AddAstroPayMethodRequest request;
    private ErrorTO error;

    public static final AddAstroPayMethodResponse EMPTY = new AddAstroPayMethodResponse();

    static {
        EMPTY.setReadOnly();
    }

    public AddAstroPayMethodResponse() {
        // Reading AddAstroPayMethodRequest.EMPTY runs that class's static initialization first, so
        // the default request is already frozen by its own static block.
        request = AddAstroPayMethodRequest.EMPTY;
        error = ErrorTO.EMPTY;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Replaces the stored request with the result of change() and returns it, so
        // getChangeRequest afterwards returns the replacement rather than the original.
        request = (AddAstroPayMethodRequest) request.change();
        return request;
    }

    @Override
    protected Object cloneInternal() {
        AddAstroPayMethodResponse instance = new AddAstroPayMethodResponse();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AddAstroPayMethodResponse obj) {
        super.copySelf(obj);

        // The clone shares both references with this response.
        obj.request = request;
        obj.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);

        AddAstroPayMethodResponse obj = (AddAstroPayMethodResponse) base;
        // Error is diffed before request, matching patchImpl and the stream order.
        error = (ErrorTO) Util.diff(error, obj.error);
        request = (AddAstroPayMethodRequest) Util.diff(request, obj.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast relies on super.equals having already returned false for objects of another
        // type; otherwise it throws ClassCastException.
        AddAstroPayMethodResponse val = (AddAstroPayMethodResponse) obj;

        // Two null errors count as equal, while a null on one side only makes the responses
        // differ.
        if (error != null ? !error.equals(val.error) : val.error != null) {
            return false;
        }
        return (request != null ? !request.equals(val.request) : val.request != null) ? false : true;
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

    public AddAstroPayMethodRequest getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // For a superclass hash of 1, an error hash of 2 and a request hash of 3, the result is
        // 31*(31*1+2)+3 = 1026; a null field contributes 0.
        hash = 31 * hash + (this.error != null ? this.error.hashCode() : 0);
        hash = 31 * hash + (this.request != null ? this.request.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);

        AddAstroPayMethodResponse obj = (AddAstroPayMethodResponse) base;
        error = (ErrorTO) Util.patch(error, obj.error);
        request = (AddAstroPayMethodRequest) Util.patch(request, obj.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        // Rejects versions below 196 before reading, so version 195 fails with nothing consumed
        // from the stream.
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);

        // The read order must match writeSelf: error first, then request.
        error = (ErrorTO) in.readCustomSerializable();
        request = (AddAstroPayMethodRequest) in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // A null is stored as ErrorTO.EMPTY, so clearing the error and never setting it give equal
        // responses.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    @Override
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        // Runs only after the superclass returns true, and then also calls setReadOnly on the
        // fields, even when they still hold the shared EMPTY constants.
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(AddAstroPayMethodRequest request) {
        checkReadOnly();
        // A null request is stored as the request type's EMPTY constant.
        this.request = request == null ? AddAstroPayMethodRequest.EMPTY : request;
    }

    @Override
    public String toString() {
        return "AddAstroPayMethodResponse{" +
                "error=" + error +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        if (version < 196) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);

        // Written after the superclass fields, in the order readSelf reads them.
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
