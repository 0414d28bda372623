/*
 * Describes one day of a call schedule: a day of week that defaults to UNDEFINED, and start and
 * end hours stored as plain ints with no range or ordering check. It follows the same
 * DiffableObject pattern as the request and response types. Copy, diff, patch, equality, hashing
 * and stream I/O call the superclass first, then handle dayOfWeek, endHour and startHour in that
 * order. The hours go on the wire as compact ints and the day as a custom serializable, for
 * protocol version 134 or later.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class DailyScheduleTO extends DiffableObject implements CustomSerializable {
    /**
     * An empty instance
     */
    public static final DailyScheduleTO EMPTY = new DailyScheduleTO();

    static {
        EMPTY.setReadOnly();
    }

    private DayOfWeekEnum dayOfWeek = DayOfWeekEnum.UNDEFINED;
    /**
     * Any int is accepted here, including one below startHour; nothing in this class relates the
     * two hours.
     */
    private int endHour;
    private int startHour;
    
    protected Object cloneInternal() {
        DailyScheduleTO to = new DailyScheduleTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(DailyScheduleTO to) {
        super.copySelf(to);
        to.dayOfWeek = this.dayOfWeek;
        to.startHour = this.startHour;
        // Copies the day by reference and the hours by value.
        to.endHour = this.endHour;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        DailyScheduleTO baseDailyScheduleTO = (DailyScheduleTO)base;
        this.dayOfWeek = (DayOfWeekEnum)Util.diff(this.dayOfWeek, baseDailyScheduleTO.dayOfWeek);
        // The hours go through the int overloads of Util.diff and Util.patch, in the same
        // endHour-then-startHour order used elsewhere.
        this.endHour = Util.diff(this.endHour, baseDailyScheduleTO.endHour);
        this.startHour = Util.diff(this.startHour, baseDailyScheduleTO.startHour);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        DailyScheduleTO other = (DailyScheduleTO)obj;
        // A reference check comes first, then a null-safe equals on the day; the hours are
        // compared as plain ints.
        if (this.dayOfWeek != other.dayOfWeek) {
            if ((this.dayOfWeek == null) || !this.dayOfWeek.equals(other.dayOfWeek))
                return false;
        }
        if (this.endHour != other.endHour)
            return false;
        if (this.startHour != other.startHour)
            return false;
        return true;
    }

    /**
     * This field contains the day of week.
     */
    public DayOfWeekEnum getDayOfWeek() {
        return dayOfWeek;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * This field contains end hour of the call.
     */
    public int getEndHour() {
        return endHour;
    }

    /**
     * This field contains start hour of the call.
     */
    public int getStartHour() {
        return startHour;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (dayOfWeek != null ? dayOfWeek.hashCode() : 0);
        hash = 31 * hash + endHour;
        // Example: with super.hashCode() 0, a day hash of 2, endHour 17 and startHour 9, the steps
        // give 2, then 31 * 2 + 17 = 79, then 31 * 79 + 9 = 2458.
        hash = 31 * hash + startHour;
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        DailyScheduleTO baseDailyScheduleTO = (DailyScheduleTO)base;
        this.dayOfWeek = (DayOfWeekEnum)Util.patch(this.dayOfWeek, baseDailyScheduleTO.dayOfWeek);
        this.endHour = Util.patch(this.endHour, baseDailyScheduleTO.endHour);
        this.startHour = Util.patch(this.startHour, baseDailyScheduleTO.startHour);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        dayOfWeek = (DayOfWeekEnum)in.readCustomSerializable();
        endHour = in.readCompactInt();
        // endHour is read before startHour, following the field declarations rather than
        // start-then-end, to match writeSelf; swapping only one side exchanges the two hours.
        startHour = in.readCompactInt();
    }

    /**
     * This field contains the day of week.
     */
    public void setDayOfWeek(DayOfWeekEnum dayOfWeek) {
        checkReadOnly();
        // The setter never stores null, which matters because setReadOnly calls
        // dayOfWeek.setReadOnly() with no null check.
        this.dayOfWeek = (dayOfWeek == null) ? DayOfWeekEnum.UNDEFINED : dayOfWeek;
    }

    /**
     * This field contains end hour of the call.
     */
    public void setEndHour(int endHour) {
        checkReadOnly();
        this.endHour = endHour;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        // When the day is one of the shared DayOfWeekEnum constants, this marks that shared
        // constant read-only as well.
        dayOfWeek.setReadOnly();
        return true;
    }

    /**
     * This field contains start hour of the call.
     */
    public void setStartHour(int startHour) {
        checkReadOnly();
        this.startHour = startHour;
    }

    public String toString() {
        return "DailyScheduleTO{" + "dayOfWeek=" + dayOfWeek + ", " + "endHour=" + endHour + ", " + "startHour=" + startHour + ", " + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(dayOfWeek);
        out.writeCompactInt(endHour);
        out.writeCompactInt(startHour);
    }
}
