/*
 * Represents a request for withdrawal minimum limits as a ChangeRequest carrying one timestamp. It
 * supports clone, diff, patch, equality and the custom stream format. EMPTY holds timestamp 0, is
 * frozen in the static block, and is what isEmpty compares against and getEmptyInstance returns.
 * The setter checks read-only state before storing. readSelf and writeSelf handle superclass state
 * first and the timestamp second, and both reject protocol versions below 178.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMinLimitsRequest extends ChangeRequest implements CustomSerializable {
    public static final WithdrawalMinLimitsRequest EMPTY = new WithdrawalMinLimitsRequest();

    private long timestamp;

    protected Object cloneInternal() {
        WithdrawalMinLimitsRequest copy = new WithdrawalMinLimitsRequest();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(WithdrawalMinLimitsRequest copy) {
        super.copySelf(copy);
        // Copies only the timestamp; superclass fields come from super.copySelf.
        copy.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        WithdrawalMinLimitsRequest arg = (WithdrawalMinLimitsRequest)another;
        // The timestamp becomes Util.diff of its own value and another's, with the result kept in
        // this object.
        timestamp = Util.diff(timestamp, arg.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        WithdrawalMinLimitsRequest another = (WithdrawalMinLimitsRequest) obj;
        if (timestamp != another.timestamp) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of the timestamp feed the hash, so 4294967296L contributes 0, the
        // same as 0L; equals still compares the full value.
        result = 31 * result + ((int)timestamp);
        return result;
    }

    public boolean isEmpty() {
        // True when every field equals EMPTY's, which here means a timestamp of 0 plus matching
        // superclass state.
        return equals(EMPTY);
    } 

    protected void patchImpl(DiffableObject another) {
        super.patchImpl(another);
        WithdrawalMinLimitsRequest arg = (WithdrawalMinLimitsRequest) another;
        timestamp = Util.patch(timestamp, arg.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 178) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(in);
        // The compact long follows the superclass state, mirroring writeSelf; changing either
        // order alone breaks decoding.
        timestamp = in.readCompactLong();
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("WithdrawalMinLimitsRequest").append("{");
        builder.append("timestamp=").append(timestamp).append(", ");
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 178) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }

    static {
        // Freezes EMPTY, so the isEmpty baseline cannot drift.
        EMPTY.setReadOnly();
    }
}
