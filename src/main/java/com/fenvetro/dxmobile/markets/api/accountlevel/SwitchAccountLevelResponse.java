/*
 * Carries the server's answer to an account-level switch request: the echoed request, an error
 * that stays ErrorTO.EMPTY on success, and a timestamp. The framework base class drives copying,
 * diffing, patching and streaming through the protected hooks here. Each hook handles the base
 * state first and then the three own fields. A shared read-only EMPTY instance serves as the
 * default and as the empty instance for diffs. Streaming works only at protocol version 138 or
 * later, and readSelf must consume fields in exactly the order writeSelf emits them.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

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
 * Transport object for representing response for {@link SwitchAccountLevelRequest}.<br/>
 * Contains request transmitted from client to server and back.
 *
 * Features:
 *  <ul>
 *      <li>Copyable</li>
 *      <li>Streamable (Serializable)</li>
 *      <li>Differentiable (Patchable)</li>
 *  </ul>
 *
 * @see UpdateResponse
 */
public class SwitchAccountLevelResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Built before the static block below runs, so it starts mutable and is frozen only there;
     * getEmptyInstance hands out this same object.
     */
    public final static SwitchAccountLevelResponse EMPTY = new SwitchAccountLevelResponse();

    static {
        // Runs once at class load; through the cascade in setReadOnly it also reaches the nested
        // defaults SwitchAccountLevelRequest.EMPTY and ErrorTO.EMPTY when the base call returns
        // true.
        EMPTY.setReadOnly();
    }

    /**
     * Request transmitted from client to server and back.
     */
    private SwitchAccountLevelRequest request = SwitchAccountLevelRequest.EMPTY;

    /**
     * Contains error that occurred during request handling.<br/>
     * If response is successful then 'error' field is empty.
     */
    private ErrorTO error = ErrorTO.EMPTY;

    /**
     * Zero until setTimestamp, readSelf or patchImpl assigns it.
     */
    private long timestamp = 0L;

    /**
     * Required for {@link UpdateResponse} extension, returns underlying {@link ChangeRequest}.
     */
    public ChangeRequest changeRequest() {
        // Stores the object returned by change() back into the field before returning it, so later
        // getChangeRequest calls see that same object.
        return (request = (SwitchAccountLevelRequest)request.change());
    }

    protected Object cloneInternal() {
        SwitchAccountLevelResponse result = new SwitchAccountLevelResponse();
        // Fills the fresh instance through copySelf, so base and own fields are copied by one
        // path.
        copySelf(result);
        return result;
    }

    protected void copySelf(SwitchAccountLevelResponse copy) {
        super.copySelf(copy);
        // Plain reference copies: the original and the copy share the same request and error
        // objects rather than cloning them. Any new field must be added here and in diffImpl,
        // patchImpl, equals, hashCode, readSelf, writeSelf and toString.
        copy.request = request;
        copy.error = error;
        copy.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject prevObject) {
        super.diffImpl(prevObject);
        SwitchAccountLevelResponse prev = (SwitchAccountLevelResponse)prevObject;
        // Each field is replaced by Util.diff's result against the previous response's field;
        // patchImpl walks the same three fields with Util.patch.
        this.error = (ErrorTO)Util.diff(this.error, prev.error);
        this.request = (SwitchAccountLevelRequest)Util.diff(this.request, prev.request);
        this.timestamp = Util.diff(this.timestamp, prev.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        SwitchAccountLevelResponse that = (SwitchAccountLevelResponse)o;

        // Compares error, request and timestamp after the base state; two nulls count as equal, a
        // null and a non-null do not.
        if (error != null ? !error.equals(that.error) : that.error != null)
            return false;
        if (request != null ? !request.equals(that.request) : that.request != null)
            return false;
        if (timestamp != that.timestamp)
            return false;

        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns error that occurred during request handling.
     */
    public ErrorTO getError() {
        return error;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // The cast keeps only the low 32 bits of the timestamp, so 4294967297 contributes 1, the
        // same as a timestamp of 1.
        result = 31 * result + (int)timestamp;

        return result;
    }

    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        SwitchAccountLevelResponse diff = (SwitchAccountLevelResponse)diffObject;
        this.error = (ErrorTO)Util.patch(this.error, diff.error);
        this.request = (SwitchAccountLevelRequest)Util.patch(this.request, diff.request);
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The version check comes before super.readSelf, so an older stream fails with
        // InvalidObjectException before this object reads anything.
        if (in.getProtocolVersion() < 138)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Order must mirror writeSelf: error, then request, then a compact long timestamp.
        error = (ErrorTO)in.readCustomSerializable();
        request = (SwitchAccountLevelRequest)in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    /**
     * Sets given error that occurred during request handling.<br/>
     * If response is successful then 'error' field is empty.
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        // A null argument becomes ErrorTO.EMPTY, the value that marks a successful response.
        this.error = error != null ? error : ErrorTO.EMPTY;
    }

    public boolean setReadOnly() {
        // Nested error and request are frozen only when the base call reports true; on false
        // nothing nested is touched and false is returned.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else
            return false;
    }

    /**
     * Sets given request transmitted from client to server and back.<br/>
     * Cannot not be null.<br>
     */
    public void setRequest(SwitchAccountLevelRequest request) {
        // Unlike setError, null is not replaced with a default; it goes to checkIfNull before the
        // read-only check.
        checkIfNull(request);
        checkReadOnly();
        this.request = request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        return "SwitchAccountLevelResponse{" +
            "error=" + error +
            ", request=" + request +
            ", timestamp=" + timestamp +
            ", " + super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Same version floor as readSelf, so what one side writes the other can read.
        if (out.getProtocolVersion() < 138)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        // Base state is written first, then error, request and timestamp, matching readSelf's read
        // order.
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
