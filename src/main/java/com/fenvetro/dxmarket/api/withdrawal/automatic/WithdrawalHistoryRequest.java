/*
 * Holds a withdrawal-history query as a ChangeRequest: a status filter and a from/to time pair.
 * The query can be cloned, diffed, patched, compared, and written to or read from the custom
 * stream format. The shared EMPTY instance is frozen by the static block and serves as the
 * baseline for isEmpty and getEmptyInstance. Every setter goes through checkReadOnly first, so
 * once setReadOnly succeeds no field can change. readSelf and writeSelf must visit the fields in
 * the same order, and both refuse protocol versions below 123.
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

public class WithdrawalHistoryRequest extends ChangeRequest implements CustomSerializable {
    /**
     * EMPTY is built before the static block runs, so it keeps the field defaults (UNDEFINED
     * status, both times 0) and is made read-only only at the end of class initialization; isEmpty
     * compares against exactly these values.
     */
    public static final WithdrawalHistoryRequest EMPTY = new WithdrawalHistoryRequest();

    /**
     * The setter maps null to UNDEFINED, and setReadOnly calls into this object without a null
     * check.
     */
    private WithdrawalStatus filterStatus = WithdrawalStatus.UNDEFINED;

    /**
     * Both bounds are stored as given; nothing in this class compares timeFrom with timeTo.
     */
    private long timeFrom;

    private long timeTo;

    protected Object cloneInternal() {
        WithdrawalHistoryRequest copy = new WithdrawalHistoryRequest();
        copySelf(copy);
        return copy;
    }

    /**
     * Adds only this class's three fields on top of super.copySelf. A new field must also be added
     * to equals, hashCode, diffImpl, patchImpl, readSelf and writeSelf to keep them consistent.
     */
    protected void copySelf(WithdrawalHistoryRequest copy) {
        super.copySelf(copy);
        copy.timeFrom = timeFrom;
        copy.timeTo = timeTo;
        copy.filterStatus = filterStatus;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        // The cast assumes another is the same type. Each field is replaced by Util.diff of its
        // own value and the other's, so the result lands in this object, not in another.
        WithdrawalHistoryRequest arg = (WithdrawalHistoryRequest) another;
        filterStatus = (WithdrawalStatus) Util.diff(filterStatus, arg.filterStatus);
        timeFrom = Util.diff(timeFrom, arg.timeFrom);
        timeTo = Util.diff(timeTo, arg.timeTo);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast is reached only after super.equals has returned true for obj.
        WithdrawalHistoryRequest another = (WithdrawalHistoryRequest) obj;
        if (filterStatus != null ? !filterStatus.equals(another.filterStatus) : another.filterStatus != null) {
            return false;
        }

        if (timeFrom != another.timeFrom) {
            return false;
        }

        if (timeTo != another.timeTo) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public WithdrawalStatus getFilterStatus() {
        return filterStatus;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (filterStatus != null ? filterStatus.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits of each time, so 5L and 0x1_0000_0005L add the
        // same amount; equal objects still hash alike because equals compares the full longs.
        result = 31 * result + ((int)timeFrom);
        result = 31 * result + ((int)timeTo);
        return result;
    }

    public boolean isEmpty() {
        // True only when every field matches the frozen defaults, for example an UNDEFINED status
        // with timeFrom and timeTo both 0.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject another) {
        super.patchImpl(another);
        WithdrawalHistoryRequest arg = (WithdrawalHistoryRequest) another;
        filterStatus = (WithdrawalStatus) Util.patch(filterStatus, arg.filterStatus);
        timeFrom = Util.patch(timeFrom, arg.timeFrom);
        timeTo = Util.patch(timeTo, arg.timeTo);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The version check comes first, so nothing is consumed from the stream when the protocol
        // version is below 123.
        if (protocolVersion < 123) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(in);
        // The read order (superclass state, status, timeFrom, timeTo) must mirror writeSelf
        // exactly, or later fields are decoded from the wrong bytes.
        filterStatus = (WithdrawalStatus) in.readCustomSerializable();
        timeFrom = in.readCompactLong();
        timeTo = in.readCompactLong();
    }

    public void setFilterStatus(WithdrawalStatus filterStatus) {
        checkReadOnly();
        // Null is stored as UNDEFINED, so setReadOnly can freeze the status without a null check.
        this.filterStatus = filterStatus != null ? filterStatus : WithdrawalStatus.UNDEFINED;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The nested status is frozen only on the call where the superclass reports the switch
            // to read-only.
            this.filterStatus.setReadOnly();
            return true;
        }
        return false;
    }

    public void setTimeFrom(long timeFrom) {
        checkReadOnly();
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(long timeTo) {
        checkReadOnly();
        this.timeTo = timeTo;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("WithdrawalHistoryRequest").append("{");
        builder.append("filterStatus=").append(filterStatus).append(", ");
        builder.append("timeFrom=").append(timeFrom).append(", ");
        builder.append("timeTo=").append(timeTo).append(", ");
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 123) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeCustomSerializable(filterStatus);
        out.writeCompactLong(timeFrom);
        out.writeCompactLong(timeTo);
    }

    static {
        // Freezes EMPTY, so no setter can alter the baseline that isEmpty and getEmptyInstance
        // rely on.
        EMPTY.setReadOnly();
    }
}
