/*
 * Carries a requested call schedule as one list of daily entries, held in a ListTO that the setter
 * never leaves null because it substitutes ListTO.EMPTY. Copying, diffing, patching, equality,
 * hashing and stream I/O each call the ChangeRequest superclass first and then handle that one
 * field. A shared read-only EMPTY instance is the default value and the reference that isEmpty
 * compares against. Reading and writing refuse protocol versions below 134.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * <p> This class can be used to set required call schedule.</p>
 */
public class CallScheduleRequest extends ChangeRequest implements CustomSerializable {
    /**
     * An empty request
     */
    public static final CallScheduleRequest EMPTY = new CallScheduleRequest();

    static {
        // EMPTY is frozen once, at class load, so the setters' checkReadOnly guards the shared
        // default that getEmptyInstance returns and isEmpty compares against.
        EMPTY.setReadOnly();
    }

    private ListTO dailyScheduleList = ListTO.EMPTY;
    
    protected Object cloneInternal() {
        CallScheduleRequest to = new CallScheduleRequest();
        copySelf(to);
        return to;
    }

    protected void copySelf(CallScheduleRequest to) {
        super.copySelf(to);
        // The list reference is shared, not copied, so the clone and this request point at the
        // same ListTO.
        to.dailyScheduleList = this.dailyScheduleList;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CallScheduleRequest baseCallScheduleRequest = (CallScheduleRequest)base;
        this.dailyScheduleList = (ListTO)Util.diff(this.dailyScheduleList, baseCallScheduleRequest.dailyScheduleList);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CallScheduleRequest other = (CallScheduleRequest)obj;
        if (this.dailyScheduleList != other.dailyScheduleList) {
            if ((this.dailyScheduleList == null) || !this.dailyScheduleList.equals(other.dailyScheduleList))
                return false;
        }
        return true;
    }

    /**
     * This field contains the CallSchedule.
     */
    public ListTO getDailyScheduleList() {
        return dailyScheduleList;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // Example: if super.hashCode() returns 1 and the list hashes to 5, the result is 31 * 1 +
        // 5 = 36.
        hash = 31 * hash + (dailyScheduleList != null ? dailyScheduleList.hashCode() : 0);
        return hash;
    }

    /**
     * Returns true if this object is empty, i.e. equal to {@link #EMPTY}.
     */
    public boolean isEmpty() {
        return EMPTY.equals(this);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CallScheduleRequest baseCallScheduleRequest = (CallScheduleRequest)base;
        this.dailyScheduleList = (ListTO)Util.patch(this.dailyScheduleList, baseCallScheduleRequest.dailyScheduleList);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The version check runs before super.readSelf, so an older stream is refused before any
        // field is read; writeSelf uses the same threshold.
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Must stay after super.readSelf to match the write order in writeSelf.
        dailyScheduleList = (ListTO)in.readCustomSerializable();
    }

    /**
     * This field contains the CallSchedule.
     */
    public void setDailyScheduleList(ListTO dailyScheduleList) {
        checkReadOnly();
        this.dailyScheduleList = (dailyScheduleList == null) ? ListTO.EMPTY : dailyScheduleList;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // Reached only when the superclass reports a change of state; the nested list is then
        // marked read-only along with its owner.
        dailyScheduleList.setReadOnly();
        return true;
    }

    public String toString() {
        return "CallScheduleRequest{" + "dailyScheduleList=" + dailyScheduleList + ", " + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(dailyScheduleList);
    }
}
