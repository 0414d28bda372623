/*
 * Pairs a withdrawal request with an error as an update response, and exposes that request as its
 * change request. Copy, diff, patch, equality, hashing and both stream methods each call the
 * superclass first and then handle error before request. readSelf must keep the same order that
 * writeSelf uses. Both fields default to the EMPTY constants of their types, and when the static
 * EMPTY response is frozen, setReadOnly also calls setReadOnly on those shared constants.
 */
package com.fenvetro.dxmarket.api.withdrawal;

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

public class WithdrawalResponseTO extends UpdateResponse implements CustomSerializable {

    private WithdrawalRequestTO request;
    private ErrorTO error;

    public static final WithdrawalResponseTO EMPTY = new WithdrawalResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    public WithdrawalResponseTO() {
        // Reading WithdrawalRequestTO.EMPTY triggers that class's static initialization, so its
        // static block has already run on the default request before it is assigned here.
        request = WithdrawalRequestTO.EMPTY;
        error = ErrorTO.EMPTY;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Stores what change() returns in place of the old request and returns that same object,
        // so later getChangeRequest calls see the replacement; getChangeRequest itself never calls
        // change().
        request = (WithdrawalRequestTO) request.change();
        return request;
    }

    @Override
    protected Object cloneInternal() {
        WithdrawalResponseTO instance = new WithdrawalResponseTO();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(WithdrawalResponseTO obj) {
        super.copySelf(obj);

        // Both references are shared with the clone, not duplicated.
        obj.request = request;
        obj.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);

        WithdrawalResponseTO obj = (WithdrawalResponseTO) base;
        // Error is diffed before request, the same order used by patchImpl, readSelf and
        // writeSelf.
        error = (ErrorTO) Util.diff(error, obj.error);
        request = (WithdrawalRequestTO) Util.diff(request, obj.request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast relies on super.equals having already returned false for objects of another
        // type; otherwise it throws ClassCastException.
        WithdrawalResponseTO val = (WithdrawalResponseTO) obj;

        // Two null errors count as equal, while a null on only one side makes the responses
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

    public WithdrawalRequestTO getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Folds error and then request into the inherited hash. For a superclass hash of 1, an
        // error hash of 2 and a request hash of 3, the result is 31*(31*1+2)+3 = 1026. A null
        // field adds 0.
        hash = 31 * hash + (this.error != null ? this.error.hashCode() : 0);
        hash = 31 * hash + (this.request != null ? this.request.hashCode() : 0);
        return hash;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);

        WithdrawalResponseTO obj = (WithdrawalResponseTO) base;
        error = (ErrorTO) Util.patch(error, obj.error);
        request = (WithdrawalRequestTO) Util.patch(request, obj.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        final int version = in.getProtocolVersion();
        // Protocol versions below 70 are refused before any bytes are read, matching the same
        // check in writeSelf.
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);

        // Error is read before request because writeSelf writes them in that order.
        error = (ErrorTO) in.readCustomSerializable();
        request = (WithdrawalRequestTO) in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        // Both inherited checks run before the assignment, so if either one throws, the previous
        // error is kept.
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
    }

    @Override
    public boolean setReadOnly() {
        // The freeze cascades to error and request only when the superclass call returns true.
        if (!super.setReadOnly()) {
            return false;
        }
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(WithdrawalRequestTO request) {
        // As with setError, the checks come first, so a throwing check leaves the old request in
        // place.
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    public String toString() {
        return "WithdrawalResponseTO{" +
                "error=" + error +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int version = out.getProtocolVersion();
        if (version < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);

        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }
}
