/*
 * Adds an error, a last-modified time and a ResponseStatus to the UpdateResponse state for content
 * replies. Copying, diffing, patching, equality, hashing, text, read-only marking and
 * serialization each call the superclass first and then handle these three fields. The setters
 * turn null into ErrorTO.EMPTY or ResponseStatus.SUCCESS_OK, the same values the fields start
 * with, so the setters never store null. readSelf and writeSelf require protocol version 95 or
 * higher. Both move the fields after the superclass data in the order error, lastModified,
 * responseStatus.
 */
package com.fenvetro.dxmobile.markets.api.content;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Base for content responses.
 */
public abstract class ContentResponse extends UpdateResponse implements CustomSerializable {
    /**
     * These defaults are the same values that setError and setResponseStatus put in place of null.
     */
    private ErrorTO error = ErrorTO.EMPTY;
    private long lastModified = 0L;
    private ResponseStatus responseStatus = ResponseStatus.SUCCESS_OK;

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(ContentResponse dest) {
        super.copySelf(dest);
        dest.error = error;
        dest.lastModified = lastModified;
        dest.responseStatus = responseStatus;
    }

    protected void diffImpl(DiffableObject desiredState) {
        super.diffImpl(desiredState);
        final ContentResponse d = (ContentResponse) desiredState;
        // The Util.diff results are cast back to the field types; diffImpl and patchImpl must
        // cover the same three fields.
        error = (ErrorTO) Util.diff(error, d.error);
        lastModified = Util.diff(lastModified, d.lastModified);
        responseStatus = (ResponseStatus) Util.diff(responseStatus, d.responseStatus);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        final ContentResponse x = (ContentResponse) o;
        // The comparisons are null-safe because readSelf, diffImpl and patchImpl assign fields
        // without the setters' null substitution.
        if (error != null ? !error.equals(x.error) : x.error != null) return false;
        if (lastModified != x.lastModified) return false;
        if (responseStatus != null ? !responseStatus.equals(x.responseStatus) : x.responseStatus != null) return false;
        return true;
    }

    public ErrorTO getError() {
        return error;
    }

    public long getLastModified() {
        return lastModified;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (int) lastModified;
        result = 31 * result + (responseStatus != null ? responseStatus.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        final ContentResponse d = (ContentResponse) x;
        error = (ErrorTO) Util.patch(error, d.error);
        lastModified = Util.patch(lastModified, d.lastModified);
        responseStatus = (ResponseStatus) Util.patch(responseStatus, d.responseStatus);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Checked before any read, so an old stream is rejected untouched.
        if (protocolVersion < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.readSelf(in);
        // This order must match writeSelf: error, then lastModified, then status, all after the
        // superclass data.
        error = (ErrorTO) in.readCustomSerializable();
        lastModified = in.readCompactLong();
        responseStatus = (ResponseStatus) in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setLastModified(long lastModified) {
        checkReadOnly();
        this.lastModified = lastModified;
    }

    public boolean setReadOnly() {
        // The nested error and status are frozen only when super.setReadOnly returns true;
        // otherwise the method returns false and leaves them as they are.
        if (!super.setReadOnly()) return false;
        error.setReadOnly();
        responseStatus.setReadOnly();
        return true;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        checkReadOnly();
        this.responseStatus = responseStatus == null ? ResponseStatus.SUCCESS_OK : responseStatus;
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("ContentResponse").append("{");
        // String.valueOf prints "null" rather than throwing when a field is null.
        buffer.append("error").append("=").append(String.valueOf(error)).append(", ");
        buffer.append("lastModified").append("=").append(lastModified).append(", ");
        buffer.append("responseStatus").append("=").append(String.valueOf(responseStatus)).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCompactLong(lastModified);
        out.writeCustomSerializable(responseStatus);
    }
}
