/*
 * Carries one event record: its type, its severity and a time held as a long. New instances
 * default to PLACED_ORDER_EVENT and NORMAL, and the enum setters pass their argument to
 * checkIfNull. Copy, diff, patch, equality, hashing and stream methods handle the superclass state
 * first and then these three fields. The stream order is type, severity, time, for protocol
 * version 26 or later. A shared read-only EMPTY instance is returned by getEmptyInstance.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EventTO extends DiffableObject implements CustomSerializable {
    public static final EventTO EMPTY;

    /**
     * These initializers refer to constants of the two enum classes, so constructing an EventTO
     * first loads those classes. The defaults also give setReadOnly non-null fields to
     * dereference.
     */
    private EventSeverityEnum severity = EventSeverityEnum.NORMAL;
    private EventTypeEnum eventType = EventTypeEnum.PLACED_ORDER_EVENT;
    private long time;

    protected Object cloneInternal() {
        EventTO tmp = new EventTO();
        copySelf(tmp);
        return tmp;
    }

    protected void copySelf(EventTO to) {
        super.copySelf(to);
        to.severity = severity;
        to.eventType = eventType;
        to.time = time;
    }

    protected void diffImpl(DiffableObject from) {
        super.diffImpl(from);
        EventTO ifrom = (EventTO) from;
        // Each field goes through the Util.diff overload for its type, and time uses the long
        // form.
        eventType = (EventTypeEnum) Util.diff(this.eventType, ifrom.eventType);
        severity = (EventSeverityEnum) Util.diff(this.severity, ifrom.severity);
        time = Util.diff(this.time, ifrom.time);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        EventTO that = (EventTO) o;
        BaseEnum eventType = this.eventType;
        Object thateventType = that.eventType;
        if (eventType != null ? !eventType.equals(thateventType) : thateventType != null) {
            return false;
        }
        BaseEnum severity = this.severity;
        Object thatseverity = that.severity;
        if (severity != null ? !severity.equals(thatseverity) : thatseverity != null) {
            return false;
        }
        if (this.time != that.time) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns EventType of event
     * @return value of field eventType
     */
    public EventTypeEnum getEventType() {
        return eventType;
    }

    /**
     * Returns Severity of event
     * @return value of field severity
     */
    public EventSeverityEnum getSeverity() {
        return severity;
    }

    /**
     * Returns Time of event.
     * @return value of field time
     */
    public long getTime() {
        return time;
    }

    public int hashCode() {
        int result = super.hashCode();
        BaseEnum eventType = this.eventType;
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        BaseEnum severity = this.severity;
        result = 31 * result + (severity != null ? severity.hashCode() : 0);
        // The cast keeps only the low 32 bits of time, so 4294967301 (2^32 + 5) contributes 5, the
        // same as a time of 5.
        result = 31 * result + (int) this.time;
        return result;
    }

    protected void patchImpl(DiffableObject from) {
        super.patchImpl(from);
        EventTO ifrom = (EventTO) from;
        eventType = (EventTypeEnum) Util.patch(this.eventType, ifrom.eventType);
        severity = (EventSeverityEnum) Util.patch(this.severity, ifrom.severity);
        time = Util.patch(this.time, ifrom.time);
    }

    /**
     * The stream order is eventType, then severity, then time as a compact long, which differs
     * from the field declaration order. writeSelf uses the same order, and the two must change
     * together.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 26) {
            super.readSelf(in);
            eventType = (EventTypeEnum) in.readCustomSerializable();
            severity = (EventSeverityEnum) in.readCustomSerializable();
            time = in.readCompactLong();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    /**
     * Sets EventType of event
     */
    public void setEventType(EventTypeEnum eventType) {
        checkReadOnly();
        checkIfNull(eventType);
        this.eventType = eventType;
    }

    /**
     * Freezes the two enum values only when the superclass call returns true; the calls depend on
     * both fields being non-null.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            eventType.setReadOnly();
            severity.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets Severity of event
     */
    public void setSeverity(EventSeverityEnum severity) {
        checkReadOnly();
        checkIfNull(severity);
        this.severity = severity;
    }

    /**
     * Sets Time of event.
     */
    public void setTime(long time) {
        checkReadOnly();
        this.time = time;
    }

    public String toString() {
        return "EventTO{" +
                "eventType=" + eventType +
                ", " + "severity=" + severity +
                ", " + "time=" + time +
                ", " + super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 26) {
            super.writeSelf(out);
            out.writeCustomSerializable(eventType);
            out.writeCustomSerializable(severity);
            out.writeCompactLong(time);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    static {
        // Built after the instance field initializers have their defaults and frozen at once, so
        // every caller of getEmptyInstance shares this one instance.
        EMPTY = new EventTO();
        EMPTY.setReadOnly();
    }
}
