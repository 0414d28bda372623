/*
 * Holds the query for instrument alerts as a ChangeRequest whose only own state is a timestamp.
 * The copy, diff, patch, equality and stream hooks each call the superclass first and then handle
 * that one field. Serialization needs protocol version 131 or newer.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class InstrumentAlertsRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Template returned by getEmptyInstance and compared against in isEmpty; its timestamp is 0.
     */
    public static final InstrumentAlertsRequest EMPTY = new InstrumentAlertsRequest();

    private long timestamp;

    @Override
    protected Object cloneInternal() {
        InstrumentAlertsRequest clone = new InstrumentAlertsRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(InstrumentAlertsRequest clone) {
        super.copySelf(clone);
        // Only the timestamp is copied here; inherited state is handled by super.copySelf.
        clone.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        InstrumentAlertsRequest base = (InstrumentAlertsRequest) _base;
        timestamp = Util.diff(timestamp, base.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        InstrumentAlertsRequest that = (InstrumentAlertsRequest) o;
        if (timestamp != that.timestamp) {
            return false;
        }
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
        // Only the low 32 bits of timestamp reach the hash, so 2^32 + 7 contributes the same as 7.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    public boolean isEmpty() {
        // True when this request equals EMPTY, for example a new request whose timestamp is still
        // 0 and whose inherited state matches that of EMPTY.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        InstrumentAlertsRequest base = (InstrumentAlertsRequest) _base;
        timestamp = Util.patch(timestamp, base.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Thrown before super.readSelf, so a stream with an older version is rejected without
        // being read.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Must stay the last read, matching the final writeCompactLong in writeSelf.
        timestamp = in.readCompactLong();
    }

    public void setTimestamp(long _value) {
        checkReadOnly();
        timestamp = _value;
    }

    @Override
    public java.lang.String toString() {
        return "InstrumentAlertsRequest{" +
                "timestamp=" + timestamp +
                ", " +
                super.toString() +
            '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Same version gate as readSelf; nothing is written when it fails.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }
}
