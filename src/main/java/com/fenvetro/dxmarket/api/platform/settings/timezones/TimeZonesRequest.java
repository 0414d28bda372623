/*
 * Represents a request for time zones whose only field of its own is a timestamp, layered on the
 * ChangeRequest base. A frozen EMPTY singleton serves two roles: it is the empty instance for
 * diffing and patching, and it is the reference isEmpty compares with. Clone, diff, patch, equals
 * and hashCode add the timestamp to the base behaviour. The stream methods write it as a compact
 * long, and only for protocol version 142 or later.
 */
package com.fenvetro.dxmarket.api.platform.settings.timezones;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeZonesRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen in the static block, so isEmpty always compares against an unchanging reference.
     */
    public static final TimeZonesRequest EMPTY = new TimeZonesRequest();
    static {
        EMPTY.setReadOnly();
    }

    private long timestamp = 0;

    @Override
    protected Object cloneInternal() {
        TimeZonesRequest copy = new TimeZonesRequest();
        copySelf(copy);
        return copy;
    }

    /**
     * Only the timestamp is added here; the base fields are copied by super.copySelf.
     */
    protected void copySelf(TimeZonesRequest change) {
        super.copySelf(change);
        change.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject diffable) {
        super.diffImpl(diffable);
        TimeZonesRequest change = (TimeZonesRequest) diffable;
        timestamp = Util.diff(timestamp, change.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        TimeZonesRequest that = (TimeZonesRequest) o;
        if (timestamp != that.timestamp) return false;
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits count here, so timestamps 7 and 4294967303 both add 7.
        result = 31 * result + (int) timestamp;
        return result;
    }

    public boolean isEmpty() {
        // True only when equals(EMPTY) holds, which requires a timestamp of 0 and base fields that
        // match EMPTY's.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject patch) {
        super.patchImpl(patch);
        TimeZonesRequest change = (TimeZonesRequest) patch;
        timestamp = Util.patch(timestamp, change.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Rejects versions below 142 with InvalidObjectException. writeSelf applies the same
        // limit, so both ends refuse the same versions.
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            super.readSelf(in);
            timestamp = in.readCompactLong();
        }
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        return "TimeZonesRequest{" +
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
            // The timestamp follows the base fields, in the order readSelf expects.
            super.writeSelf(out);
            out.writeCompactLong(timestamp);
        }
    }
}
