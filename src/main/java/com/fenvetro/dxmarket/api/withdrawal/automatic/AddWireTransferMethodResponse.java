/*
 * Pairs an ErrorTO with the AddWireTransferMethodRequest it answers, layered on UpdateResponse,
 * and supports cloning, diffing, patching, equality, hashing and streaming. Each of these
 * operations runs the superclass step before touching error and request. The read-only EMPTY
 * instance is what getEmptyInstance returns. Streaming accepts only protocol version 123 or later,
 * the same floor as its request class.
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

public class AddWireTransferMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Built with the default EMPTY error and request, then frozen in the static block below.
     */
    public static final AddWireTransferMethodResponse EMPTY = new AddWireTransferMethodResponse();

    private AddWireTransferMethodRequest request = AddWireTransferMethodRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    @Override public ChangeRequest changeRequest() {
        // Stores whatever change() returns and returns it, so getChangeRequest then yields the
        // same object.
        request = (AddWireTransferMethodRequest) request.change();
        return request;
    }

    @Override protected Object cloneInternal() {
        AddWireTransferMethodResponse cloned = new AddWireTransferMethodResponse();
        this.copySelf(cloned);
        return cloned;
    }

    /**
     * Shallow copy: the clone shares this response's error and request objects, so setReadOnly on
     * either response also calls setReadOnly on those shared objects.
     */
    protected void copySelf(AddWireTransferMethodResponse copy) {
        super.copySelf(copy);
        copy.request = this.request;
        copy.error = this.error;
    }

    @Override protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AddWireTransferMethodResponse diffBase = (AddWireTransferMethodResponse) base;
        // Fields are processed error first, request second, the same order patchImpl, readSelf and
        // writeSelf use.
        this.error = (ErrorTO) Util.diff(this.error, diffBase.error);
        this.request = (AddWireTransferMethodRequest) Util.diff(this.request, diffBase.request);
    }

    @Override public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AddWireTransferMethodResponse that = (AddWireTransferMethodResponse) o;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    @Override public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public AddWireTransferMethodRequest getRequest() {
        return request;
    }

    @Override public int hashCode() {
        // Starting from the superclass hash h, the result is 31*(31*h+e)+r for error hash e and
        // request hash r, covering the same fields equals compares.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AddWireTransferMethodResponse patchBase = (AddWireTransferMethodResponse) base;
        this.error = (ErrorTO) Util.patch(this.error, patchBase.error);
        this.request = (AddWireTransferMethodRequest) Util.patch(this.request, patchBase.request);
    }

    @Override public void readSelf(CustomInputStream in) throws IOException {
        // Protocol versions below 123 fail with InvalidObjectException in both readSelf and
        // writeSelf.
        if (in.getProtocolVersion() < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        this.error = (ErrorTO) in.readCustomSerializable();
        this.request = (AddWireTransferMethodRequest) in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        if (error == null)
            error = ErrorTO.EMPTY;
        this.error = error;
    }

    @Override public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Runs only after super.setReadOnly returned true; setReadOnly is then called on error and
        // request as well.
        this.error.setReadOnly();
        this.request.setReadOnly();
        return true;
    }

    public void setRequest(AddWireTransferMethodRequest request) {
        checkReadOnly();
        // Unlike setError, a null request is not replaced by AddWireTransferMethodRequest.EMPTY
        // but handed to checkIfNull.
        checkIfNull(request);
        this.request = request;
    }

    @Override public String toString() {
        return "AddWireTransferMethodResponse{" +
                "error=" + error + ", " +
                "request=" + request + ", " +
                super.toString() +
                '}';
    }

    @Override public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 123)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        // Write order must match readSelf: base state, then error, then request.
        out.writeCustomSerializable(this.error);
        out.writeCustomSerializable(this.request);
    }

}
