/*
 * Describes a position-history query: an account id, a side filter, a time range and a page given
 * as start index plus page size. Clones copy every field, and diffImpl, patchImpl, equals and
 * hashCode all cover the same six fields. Stream serialization refuses protocol versions below 48
 * in both directions. It writes accountId, pageSize, side, startIndex, timeFrom and timeTo in that
 * order, which readSelf must mirror. isEmpty reports whether the request still equals the frozen
 * EMPTY default.
 */
package com.fenvetro.dxmarket.api.position.history;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionHistoryRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen default used as the initial request of PositionHistoryResponse and as the reference
     * for isEmpty.
     */
    public static final PositionHistoryRequest EMPTY;
    
    static {
        EMPTY = new PositionHistoryRequest();
        EMPTY.setReadOnly();
    }
    
    /**
     * Numeric fields start at 0 and side starts at UNDEFINED; only side is guarded against null by
     * its setter.
     */
    private int accountId;
    private PositionSideEnum side = PositionSideEnum.UNDEFINED;
    private long timeFrom;
    private long timeTo;
    private int startIndex;
    private int pageSize;

    protected Object cloneInternal() {
        PositionHistoryRequest newInstance = new PositionHistoryRequest();
        copySelf(newInstance);
        return newInstance;
    }

    /**
     * Primitives are copied by value; side is a shared enum constant, so copying its reference is
     * enough.
     */
    protected void copySelf(PositionHistoryRequest dest) {
        super.copySelf(dest);
        dest.accountId = accountId;
        dest.side = side;
        dest.timeFrom = timeFrom;
        dest.timeTo = timeTo;
        dest.startIndex = startIndex;
        dest.pageSize = pageSize;
    }

    /**
     * Each field is replaced by Util.diff against the parent's value; the parent must be a
     * PositionHistoryRequest, or the cast throws.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        PositionHistoryRequest parent = (PositionHistoryRequest) o;
        accountId = Util.diff(accountId, parent.accountId);
        pageSize = Util.diff(pageSize, parent.pageSize);
        side = (PositionSideEnum) Util.diff(side, parent.side);
        startIndex = Util.diff(startIndex, parent.startIndex);
        timeFrom = Util.diff(timeFrom, parent.timeFrom);
        timeTo = Util.diff(timeTo, parent.timeTo);
    }

    /**
     * The null check on side only matters if side is ever null, for example after readSelf;
     * setSide itself rejects null.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        PositionHistoryRequest other = (PositionHistoryRequest) obj;
        if (accountId != other.accountId)
            return false;
        if (pageSize != other.pageSize)
            return false;
        BaseEnum side = this.side;
        if (side != null ? !side.equals(other.side) : other.side != null)
            return false;
        if (startIndex != other.startIndex)
            return false;
        if (timeFrom != other.timeFrom)
            return false;
        if (timeTo != other.timeTo)
            return false;
        return true;
    }

    public int getAccountId() {
        return accountId;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getPageSize() {
        return pageSize;
    }

    public PositionSideEnum getSide() {
        return side;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public long getTimeFrom() {
        return timeFrom;
    }

    public long getTimeTo() {
        return timeTo;
    }

    /**
     * The long times are cast to int, so only their low 32 bits count: timeFrom of 0 and of 1L<<32
     * both add 0. Equal objects still hash alike.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + pageSize;
        result = 31 * result + (side != null ? side.hashCode() : 0);
        result = 31 * result + startIndex;
        result = 31 * result + (int)timeFrom;
        result = 31 * result + (int)timeTo;
        return result;
    }

    /**
     * True when every field matches EMPTY (account 0, page 0/0, side UNDEFINED, times 0) and
     * super.equals also holds, so setting any single field to a non-default value makes it
     * non-empty.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    /**
     * Merges each field with Util.patch against the parent's value, over the same fields as
     * diffImpl.
     */
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        PositionHistoryRequest parent = (PositionHistoryRequest) o;
        accountId = Util.patch(accountId, parent.accountId);
        pageSize = Util.patch(pageSize, parent.pageSize);
        side = (PositionSideEnum) Util.patch(side, parent.side);
        startIndex = Util.patch(startIndex, parent.startIndex);
        timeFrom = Util.patch(timeFrom, parent.timeFrom);
        timeTo = Util.patch(timeTo, parent.timeTo);
    }

    /**
     * Fails with InvalidObjectException before consuming any bytes when the stream's protocol
     * version is below 48; otherwise reads in the order writeSelf writes.
     */
    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 48)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        super.readSelf(input);
        accountId = input.readCompactInt();
        pageSize = input.readCompactInt();
        side = (PositionSideEnum) input.readCustomSerializable();
        startIndex = input.readCompactInt();
        timeFrom = input.readCompactLong();
        timeTo = input.readCompactLong();
    }

    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    /**
     * Start index and page size are set together, for example (40, 20) for the third page of 20
     * rows; neither value is range-checked.
     */
    public void setPage(int startIndex, int pageSize) {
        checkReadOnly();
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    /**
     * Freezes the side only when super.setReadOnly returns true.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            side.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Refuses null through checkIfNull, so side keeps a value unless it is deserialized as null.
     */
    public void setSide(PositionSideEnum side) {
        checkReadOnly();
        checkIfNull(side);
        this.side = side;
    }

    public void setTimeFrom(long timeFrom) {
        checkReadOnly();
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(long timeTo) {
        checkReadOnly();
        this.timeTo = timeTo;
    }

    /**
     * Prints the fields in their wire order, followed by the superclass text.
     */
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("PositionHistoryRequest{");
        buffer.append("accountId=").append(accountId);
        buffer.append(", ").append("pageSize=").append(pageSize);
        buffer.append(", ").append("side=").append(side);
        buffer.append(", ").append("startIndex=").append(startIndex);
        buffer.append(", ").append("timeFrom=").append(timeFrom);
        buffer.append(", ").append("timeTo=").append(timeTo);
        buffer.append(", ").append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Same version-48 gate as readSelf; the write order here is the layout readSelf expects.
     */
    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 48)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        super.writeSelf(output);
        output.writeCompactInt(accountId);
        output.writeCompactInt(pageSize);
        output.writeCustomSerializable(side);
        output.writeCompactInt(startIndex);
        output.writeCompactLong(timeFrom);
        output.writeCompactLong(timeTo);
    }
}
