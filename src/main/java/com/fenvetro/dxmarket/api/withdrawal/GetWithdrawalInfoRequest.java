/*
 * A change request that holds one long timestamp and supports copying, equality, hashing,
 * diff/patch and compact serialization. A shared EMPTY instance is frozen at class load; it is
 * returned by getEmptyInstance and used as the reference value in the isEmpty test. Reading and
 * writing place the timestamp after the superclass data and are refused for protocol versions
 * below 121.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class GetWithdrawalInfoRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Read-only shared instance, so setTimestamp on it goes through checkReadOnly first.
     */
    public static final GetWithdrawalInfoRequest EMPTY = new GetWithdrawalInfoRequest();
    
    static {
        EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        // Filled by copySelf, so the clone has the superclass state and the same timestamp.
        GetWithdrawalInfoRequest result = new GetWithdrawalInfoRequest();
        copySelf(result);
        return result;
    }

    protected void copySelf(GetWithdrawalInfoRequest dest) {
        super.copySelf(dest);
        dest.timestamp = timestamp;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast follows super.equals returning true for o.
        GetWithdrawalInfoRequest that = (GetWithdrawalInfoRequest) o;
        return timestamp == that.timestamp;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The timestamp is narrowed to its low 32 bits, so 4294967296 (2^32) adds 0, the same as a
        // timestamp of 0.
        result = result * 31 + (int) timestamp;
        return result;
    }


    public boolean isEmpty() {
        // Empty means equal to EMPTY, superclass state included. A new instance left at timestamp
        // 0 matches EMPTY on this class's own field.
        return equals(EMPTY);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 121)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // The compact long comes after the superclass data and matches the single write in
        // writeSelf. Versions below 121 never reach this line.
        timestamp = in.readCompactLong();
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("GetWithdrawalInfoRequest{");
        sb.append("timestamp=").append(timestamp);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 121)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }

    private long timestamp;

// ================================= All fields in a class ================================= //

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        GetWithdrawalInfoRequest o = (GetWithdrawalInfoRequest) base;
        // timestamp becomes its Util.diff against the base's timestamp, and patchImpl applies
        // Util.patch to the same field.
        timestamp = Util.diff(timestamp, o.timestamp);
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        GetWithdrawalInfoRequest o = (GetWithdrawalInfoRequest) diff;
        timestamp = Util.patch(timestamp, o.timestamp);
    }

}
