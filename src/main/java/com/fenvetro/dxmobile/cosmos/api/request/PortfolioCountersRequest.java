/*
 * Carries one long timestamp on top of the ChangeRequest base state. Each base hook (copy, diff,
 * patch, equality, hashing, stream I/O) calls the base first and then handles that field. The
 * frozen EMPTY instance is both the prototype that getEmptyInstance returns and the reference that
 * isEmpty compares against. Both stream directions refuse protocol versions below 177, and the
 * timestamp follows the base state as a compact long.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PortfolioCountersRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Shared prototype, frozen by the static block below. Because isEmpty compares against it, its
     * timestamp of 0 together with its base state defines the empty state.
     */
    public static final PortfolioCountersRequest EMPTY = new PortfolioCountersRequest();
    private long timestamp;

    static {
        EMPTY.setReadOnly();
    }

    public PortfolioCountersRequest() {
    }

    protected java.lang.Object cloneInternal() {
        PortfolioCountersRequest request = new PortfolioCountersRequest();
        // Copies the base state and then the timestamp into the fresh instance, so the clone
        // equals this one field for field.
        copySelf(request);
        return request;
    }

    protected void copySelf(PortfolioCountersRequest request) {
        super.copySelf(request);
        request.timestamp = timestamp;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject object) {
        super.diffImpl(object);
        PortfolioCountersRequest request = (PortfolioCountersRequest) object;
        // The base diffs its own state first, then the timestamp is replaced by whatever Util.diff
        // derives from the two values.
        timestamp = Util.diff(timestamp, request.timestamp);
    }

    public boolean equals(java.lang.Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // Runs only once super.equals has accepted o, and the cast then treats o as this type.
        PortfolioCountersRequest request = (PortfolioCountersRequest) o;
        return timestamp == request.timestamp;
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int hashCode() {
        // The cast keeps only the low 32 bits, so timestamps 1 and 4294967297 hash alike while
        // equals still tells them apart.
        return super.hashCode() * 31 + (int) timestamp;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject object) {
        super.patchImpl(object);
        PortfolioCountersRequest request = (PortfolioCountersRequest) object;
        timestamp = Util.patch(timestamp, request.timestamp);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // A version of 176 or below throws InvalidObjectException before anything is read, so no
        // base field is consumed.
        if (protocolVersion < 177) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(stream);
        timestamp = stream.readCompactLong();
    }

    public void setTimestamp(long timestamp) {
        // checkReadOnly runs before the assignment, as in the other setters of these request
        // types.
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public java.lang.String toString() {
        return new StringBuffer().append("PortfolioCountersRequest{").append("timestamp=").append(timestamp).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 177) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(stream);
        stream.writeCompactLong(timestamp);
    }
}
