/*
 * Carries the reply to a platform settings update: the request it answers, an error object and a
 * timestamp, on top of the UpdateResponse base. Each field starts at a shared EMPTY value or zero,
 * and the setters map null back to that EMPTY value. Clone, diff, patch, equals and hashCode
 * handle the same three fields after delegating to the base class. readSelf and writeSelf move
 * them in one fixed order and refuse protocol versions below 142. The frozen EMPTY singleton is
 * the empty instance that diffing and patching work against.
 */
package com.fenvetro.dxmarket.api.platform.settings;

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

public class UpdatePlatformSettingsResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance. The static block freezes it right after
     * construction, and the setReadOnly override below also freezes the nested error and request.
     */
    public static final UpdatePlatformSettingsResponse EMPTY = new UpdatePlatformSettingsResponse();
    static {
        EMPTY.setReadOnly();
    }

    private UpdatePlatformSettingsRequest request = UpdatePlatformSettingsRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private long timestamp = 0;

    @Override
    public ChangeRequest changeRequest() {
        // The field is replaced by whatever change() returns, so a later getChangeRequest call
        // hands out that same object.
        request = (UpdatePlatformSettingsRequest) request.change();
        return request;
    }

    @Override
    protected Object cloneInternal() {
        UpdatePlatformSettingsResponse copy = new UpdatePlatformSettingsResponse();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies references, so the clone shares its request and error objects with this response;
     * only the timestamp is copied by value.
     */
    protected void copySelf(UpdatePlatformSettingsResponse update) {
        super.copySelf(update);
        update.request = request;
        update.error = error;
        update.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject diffable) {
        super.diffImpl(diffable);
        UpdatePlatformSettingsResponse update = (UpdatePlatformSettingsResponse) diffable;
        // Each field is replaced by Util.diff of its own value and the other response's value. The
        // base class fields are handled first by super.diffImpl.
        error = (ErrorTO) Util.diff(error, update.error);
        request = (UpdatePlatformSettingsRequest) Util.diff(request, update.request);
        timestamp = Util.diff(timestamp, update.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast throws ClassCastException if super.equals accepted an object that is not an
        // UpdatePlatformSettingsResponse.
        UpdatePlatformSettingsResponse that = (UpdatePlatformSettingsResponse) o;
        // The null checks are kept because readSelf and patchImpl assign fields directly,
        // bypassing the setters' EMPTY fallback.
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (timestamp != that.timestamp) return false;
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

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits. A timestamp of 4294967301 (2^32 + 5) adds 5,
        // the same as a timestamp of 5, while equals still tells the two apart.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject patch) {
        super.patchImpl(patch);
        UpdatePlatformSettingsResponse update = (UpdatePlatformSettingsResponse) patch;
        error = (ErrorTO) Util.patch(error, update.error);
        request = (UpdatePlatformSettingsRequest) Util.patch(request, update.request);
        timestamp = Util.patch(timestamp, update.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 142 are rejected with InvalidObjectException before any field is read.
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            // Base fields come first, then error, request and timestamp. This order must stay
            // identical to writeSelf, or every later field is read from the wrong bytes.
            super.readSelf(in);
            error = (ErrorTO) in.readCustomSerializable();
            request = (UpdatePlatformSettingsRequest) in.readCustomSerializable();
            timestamp = in.readCompactLong();
        }
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // null maps to ErrorTO.EMPTY, so after any setter call getError returns a non-null object.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public boolean setReadOnly() {
        // Nested objects are frozen only when super.setReadOnly returns true. Otherwise this
        // method returns false and leaves error and request untouched.
        if (super.setReadOnly()) {
            this.error.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(UpdatePlatformSettingsRequest request) {
        checkReadOnly();
        this.request = request == null ? UpdatePlatformSettingsRequest.EMPTY : request;
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        return "UpdatePlatformSettingsResponse{" +
            "error=" + error + ", " +
            "request=" + request + ", " +
            "timestamp=" + timestamp + ", " +
            super.toString() +
            '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            // Writes in the same order readSelf reads: base fields, error, request, then the
            // timestamp as a compact long.
            super.writeSelf(out);
            out.writeCustomSerializable(error);
            out.writeCustomSerializable(request);
            out.writeCompactLong(timestamp);
        }
    }
}
