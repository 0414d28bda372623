/*
 * Reports the outcome of a cancel request, pairing the request it answers with an error that stays
 * ErrorTO.EMPTY on success. A caller attaches the request with setRequest while the response is
 * still writable, then closes it with makeSuccessful or makeFailed, both of which call
 * setReadOnly. The overridden setReadOnly also freezes the nested request and error, but only when
 * the base call returns true. visitWith routes to the success callback when the error equals
 * ErrorTO.EMPTY, and to the failure callback otherwise. Equality, hashing, diff and patch, and the
 * stream format cover both fields, error first.
 */
package com.fenvetro.dxmarket.api.editor;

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

public class OrderCancelResponse extends UpdateResponse implements CustomSerializable {

    public static final OrderCancelResponse EMPTY = new OrderCancelResponse();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Both fields start as shared empty instances rather than null, so visitWith and setReadOnly
     * can call methods on them before anything is set.
     */
    private OrderCancelRequest request = OrderCancelRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    /**
     * Leaves the error at its default, and that default is what visitWith reads as success.
     */
    public void makeSuccessful() {
        setReadOnly();
    }

    public void makeFailed(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
        setReadOnly();
    }

    /**
     * Unlike the make methods, this does not freeze the response, so it must run before
     * makeSuccessful or makeFailed, while checkReadOnly still allows it.
     */
    public void setRequest(OrderCancelRequest request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public ChangeRequest changeRequest() {
        // Replaces the held request with whatever change() returns and hands back that same
        // object, so getChangeRequest afterwards returns it too.
        return request = (OrderCancelRequest) request.change();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected Object cloneInternal() {
        OrderCancelResponse to = new OrderCancelResponse();
        copySelf(to);
        return to;
    }

    protected void copySelf(OrderCancelResponse to) {
        super.copySelf(to);
        // Plain reference assignment: the clone shares the request and error objects with the
        // original.
        to.request = request;
        to.error = error;
    }

    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        OrderCancelResponse that = (OrderCancelResponse) diff;
        this.error = (ErrorTO) Util.diff(this.error, that.error);
        this.request = (OrderCancelRequest) Util.diff(this.request, that.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        OrderCancelResponse that = (OrderCancelResponse) obj;
        return (this.error != null ? this.error.equals(that.error) : that.error == null) &&
            (this.request != null ? this.request.equals(that.request) : that.request == null);
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (error != null ? error.hashCode() : 0);
        hash = hash * 31 + (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject patch) {
        super.patchImpl(patch);
        OrderCancelResponse that = (OrderCancelResponse) patch;
        this.error = (ErrorTO) Util.patch(this.error, that.error);
        this.request = (OrderCancelRequest) Util.patch(this.request, that.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if( version < 39 )
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Error is read before request, mirroring the order in writeSelf.
        error = (ErrorTO) in.readCustomSerializable();
        request = (OrderCancelRequest) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // Nested objects are frozen only when the base call returns true, so a repeat call leaves
        // them alone.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return new StringBuffer()
                .append("OrderCancelResponse{")
                .append("error=").append(String.valueOf(error)).append(", ")
                .append("request=").append(String.valueOf(request)).append(", ")
                .append(super.toString())
                .append('}')
                .toString();
    }

    public void visitWith(OrderCancelResponseVisitor visitor) {
        // Compares with equals, so any error equal to ErrorTO.EMPTY counts as success, not only
        // that exact instance.
        if (error.equals(ErrorTO.EMPTY))
            visitor.onCancelSuccess();
        else
            visitor.onCancelFailed(error);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Protocol versions below 39 are refused, the same as in readSelf.
        int version = out.getProtocolVersion();
        if( version < 39 )
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
    }

}
