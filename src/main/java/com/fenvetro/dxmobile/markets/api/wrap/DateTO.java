/*
 * Stores a calendar date as three plain int fields and takes part in DiffableObject copying,
 * diffing, patching and stream serialization. Dates come in through of(Date) or of(long), which
 * read the fields through the local-time getters of java.util.Date. A null Date maps to the shared
 * read-only EMPTY instance, whose fields are all zero. writeSelf and readSelf move day, month and
 * year as compact ints in that order, and diffImpl and patchImpl work field by field against
 * another DateTO.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Date;

/**
 * Wrapper class around a calendar date (day, month, year).
 */
public class DateTO extends DiffableObject implements CustomSerializable {
    // Empty immutable singleton instance
    public static final DateTO EMPTY = new DateTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * When filled by of(Date), month keeps the zero-based convention of java.util.Date, so January
     * is 0, while day starts at 1 and year is the full year.
     */
    private int day, month, year;

    public DateTO() {
        super();
        day = 0;
        month = 0;
        year = 0;
    }

    public static DateTO of(Date date) {
        if (date == null) {
            return EMPTY;
        }
        // Unlike the other of factories, this result is not sealed with setReadOnly, so callers
        // may still change it. Because getDate never returns 0, any result built from a real Date
        // differs from the all-zero EMPTY.
        DateTO result = new DateTO();
        // getYear counts years from 1900, so adding 1900 gives the full year.
        result.setYear(date.getYear() + 1900);
        result.setMonth(date.getMonth());
        result.setDay(date.getDate());
        return result;
    }

    public static DateTO of(long timeMillis) {
        // The millisecond count is wrapped as a Date and then split into fields in the default
        // time zone.
        return of(new Date(timeMillis));
    }

    public boolean isEmpty() {
        // Value check: any DateTO equal to the EMPTY singleton is empty, including a new DateTO()
        // or one read from the stream with all zeros.
        return this == EMPTY || EMPTY.equals(this);
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    // -------------------------- read/write --------------------------

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.readSelf(in);
        // The read order must match the write order in writeSelf: day, month, year.
        day = in.readCompactInt();
        month = in.readCompactInt();
        year = in.readCompactInt();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactInt(day);
        out.writeCompactInt(month);
        out.writeCompactInt(year);
    }

    // -------------------------- Getters/setter/fields --------------------------

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        checkReadOnly();
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        checkReadOnly();
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        checkReadOnly();
        this.year = year;
    }

    // -------------------------- clone/diff/patch/equals/hashCode/toString --------------------------

    protected Object cloneInternal() {
        DateTO result = new DateTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(DateTO dest) {
        super.copySelf(dest);
        dest.year = year;
        dest.month = month;
        dest.day = day;
    }

    protected void diffImpl(DiffableObject eventObj) {
        super.diffImpl(eventObj);
        // Each field is replaced by Util.diff of its own value and the matching field of eventObj;
        // patchImpl combines the fields the same way with Util.patch.
        DateTO that = (DateTO) eventObj;
        day = Util.diff(day, that.day);
        month = Util.diff(month, that.month);
        year = Util.diff(year, that.year);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        DateTO that = (DateTO) o;

        if (this.day != that.day) return false;
        if (this.month != that.month) return false;

        return this.year == that.year;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // With a super hash of 0, day 5, month 2 and year 10 give 31 * (31 * 5 + 2) + 10 = 4877.
        result = 31 * result + day;
        result = 31 * result + month;
        result = 31 * result + year;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DateTO").append("{");
        sb.append("day").append('=').append(day).append(", ");
        sb.append("month").append('=').append(month).append(", ");
        sb.append("year").append('=').append(year).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    protected void patchImpl(DiffableObject event) {
        super.patchImpl(event);
        DateTO that = (DateTO) event;
        day = Util.patch(day, that.day);
        month = Util.patch(month, that.month);
        year = Util.patch(year, that.year);
    }
}
