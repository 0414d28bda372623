/*
 * Models the answer to a spread rebate status request, holding the originating status request and
 * an error, both starting at their EMPTY instances. EMPTY is itself read-only, and setReadOnly
 * passes read-only state on to the nested request and error. Copy, diff, patch, equals and
 * hashCode cover the superclass first and then both nested objects. readSelf and writeSelf
 * serialize superclass data, then error, then request, and reject protocol versions below 111.
 */
package com.fenvetro.dxmarket.api.account.settings;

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

public class SpreadRebateStatusResponseTO extends UpdateResponse implements CustomSerializable {
    public static final SpreadRebateStatusResponseTO EMPTY = new SpreadRebateStatusResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Kept non-null through setRequest, and changeRequest() replaces it with the result of
     * request.change().
     */
    private SpreadRebateStatusRequestTO request = SpreadRebateStatusRequestTO.EMPTY;

    private ErrorTO error = ErrorTO.EMPTY;

    public void setRequest(SpreadRebateStatusRequestTO spreadRebateStatusRequest) {
        checkReadOnly();
        checkIfNull(spreadRebateStatusRequest);
        this.request = spreadRebateStatusRequest;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public ChangeRequest changeRequest() {
        // The new object from change() is stored before it is returned, so afterwards the response
        // and the caller refer to the same request.
        return request = (SpreadRebateStatusRequestTO)request.change();
    }

    public ErrorTO getError() {
        return error;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null is normalized to ErrorTO.EMPTY, so the unguarded error.setReadOnly() call in
        // setReadOnly has an object to act on after any setError call.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        SpreadRebateStatusResponseTO spreadRebateStatusResponse = new SpreadRebateStatusResponseTO();
        copySelf(spreadRebateStatusResponse);
        return spreadRebateStatusResponse;
    }

    protected void copySelf(SpreadRebateStatusResponseTO s) {
        super.copySelf(s);
        // References are shared, not cloned: the copy and this response point to the same request
        // and error objects.
        s.request = request;
        s.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        SpreadRebateStatusResponseTO diff = (SpreadRebateStatusResponseTO) base;
        // Each nested object is replaced by Util.diff of its value and the base's value, and the
        // cast restores the field type.
        request = (SpreadRebateStatusRequestTO) Util.diff(request, diff.request);
        error = (ErrorTO) Util.diff(error, diff.error);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        SpreadRebateStatusResponseTO patch = (SpreadRebateStatusResponseTO) base;
        request = (SpreadRebateStatusRequestTO) Util.patch(request, patch.request);
        error = (ErrorTO) Util.patch(error, patch.error);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) return false;
        SpreadRebateStatusResponseTO other = (SpreadRebateStatusResponseTO) object;
        // equals checks request before error, while hashCode folds error in before request. The
        // order does not change which objects compare equal.
        if (request == null) {
            if (other.request != null) return false;
        } else if (!request.equals(other.request)) return false;
        if (error == null) {
            if (other.error != null) return false;
        } else if (!error.equals(other.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((error == null) ? 0 : error.hashCode());
        result = prime * result + ((request == null) ? 0 : request.hashCode());
        return result;
    }

    @Override
    public boolean setReadOnly() {
        // The cascade to error and request happens only when the superclass call returns true.
        // Otherwise false is returned and the nested objects are left as they are.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public void readSelf(CustomInputStream cis) throws IOException {
        int version = cis.getProtocolVersion();
        if (version >= 111) {
            super.readSelf(cis);
            // The read order must match writeSelf: superclass data, error, then request. A
            // different type at either position fails the cast.
            error = (ErrorTO) cis.readCustomSerializable();
            request = (SpreadRebateStatusRequestTO) cis.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        if (version >= 111) {
            super.writeSelf(cos);
            cos.writeCustomSerializable(error);
            cos.writeCustomSerializable(request);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SpreadRebateStatusResponseTO{");
        sb.append("error=").append(error);
        sb.append(", request=").append(request);
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
