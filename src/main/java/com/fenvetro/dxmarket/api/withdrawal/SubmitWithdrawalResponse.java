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

/**
 * Response of {@link SubmitWithdrawalRequest}.
 */
public class SubmitWithdrawalResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared frozen default returned by getEmptyInstance. Freezing it also calls setReadOnly on
     * ErrorTO.EMPTY and SubmitWithdrawalRequest.EMPTY through the override below.
     */
    public static final SubmitWithdrawalResponse EMPTY = new SubmitWithdrawalResponse();
    
    static {
        EMPTY.setReadOnly();
    }
    
    /**
     * Fields start as EMPTY instances rather than null. setError and setRequest keep them
     * non-null, and setReadOnly relies on that.
     */
    private ErrorTO error = ErrorTO.EMPTY;
    private SubmitWithdrawalRequest request = SubmitWithdrawalRequest.EMPTY;
    
    public SubmitWithdrawalResponse() {
    }
    
    /**
     * Replaces the request with the result of its {@code change()} and returns it.
     */
    public ChangeRequest changeRequest() {
        // The field is reassigned to whatever change() returns, so later getChangeRequest calls
        // see the new object, not the previous one.
        return request = (SubmitWithdrawalRequest) request.change();
    }
    
    /**
     * Copies this object.
     */
    protected Object cloneInternal() {
        SubmitWithdrawalResponse copy = new SubmitWithdrawalResponse();
        copySelf(copy);
        return copy;
    }
    
    /**
     * Copies this object to destination.
     */
    protected void copySelf(SubmitWithdrawalResponse dest) {
        super.copySelf(dest);
        // Only references are copied: the copy and this object share the same request and error
        // instances.
        dest.request = request;
        dest.error = error;
    }
    
    /**
     * Produces difference between that and base as this.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        SubmitWithdrawalResponse baseObject = (SubmitWithdrawalResponse) base;
        error = (ErrorTO) Util.diff(error, baseObject.error);
        request = (SubmitWithdrawalRequest) Util.diff(request, baseObject.request);
    }
    
    /**
     * Returns true if the specified object is equal to this object.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        SubmitWithdrawalResponse that = (SubmitWithdrawalResponse) o;
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }
        return true;
    }
    
    /**
     * Return the original request that initiated this update.
     * @return the original request that initiated this update.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }
    
    /**
     * Returns an empty instance of this object.
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }
    
    /**
     * Return the error if the request was not successfully processed.
     */
    public ErrorTO getError() {
        return error;
    }
    
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }
    
    /**
     * Applies difference stored as custom object to this object.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        SubmitWithdrawalResponse diffObject = (SubmitWithdrawalResponse) diff;
        error = (ErrorTO) Util.patch(error, diffObject.error);
        request = (SubmitWithdrawalRequest) Util.patch(request, diffObject.request);
    }
    
    /**
     * Reads this object from a custom input stream.
     *
     * @see CustomInputStream
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        if (v < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        super.readSelf(in);
        // The read order must match writeSelf: error, then request, then the legacy slot for 121
        // and 122.
        error = (ErrorTO) in.readCustomSerializable();
        request = (SubmitWithdrawalRequest) in.readCustomSerializable();
        // Only 121 and 122 reach this branch, since lower versions were refused above. Their
        // streams hold one more object after request.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: read and discarded
            in.readCustomSerializable();
        }
    }
    
    /**
     * Set the error if the request was not successfully processed.
     */
    public void setError(ErrorTO value) {
        checkReadOnly();
        error = value == null ? ErrorTO.EMPTY : value;
    }
    
    /**
     * Sets read only status to this object.
     *
     * Once object is read only, it cannot be modified. All references to fields are make read-only, too.
     */
    public boolean setReadOnly() {
        // Nested objects are frozen only when super.setReadOnly returned true. Both must be
        // non-null here.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Set the change request associated with this response.
     */
    public void setRequest(SubmitWithdrawalRequest value) {
        checkReadOnly();
        // Unlike setError, which substitutes ErrorTO.EMPTY, this setter rejects a null request
        // instead of replacing it.
        checkIfNull(value);
        request = value;
    }
    
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("SubmitWithdrawalResponse{");
        result.append("error=").append(error);
        result.append(", ");
        result.append("request=").append(request);
        result.append(", ");
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }
    
    /**
     * Writes this object to a custom output stream.
     *
     * @see CustomOutputStream
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        if (v < 121) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        // The null placeholder keeps 121 and 122 readers aligned with the field count they expect.
        if (v < 123 && v >= -27) {
            // field of older protocol versions: written as null
            out.writeCustomSerializable(null);
        }
    }
}
