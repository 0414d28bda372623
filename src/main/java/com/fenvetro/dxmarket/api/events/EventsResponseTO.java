/*
 * A server update response holding two event lists, two times and the request it answers, with the
 * same copy, diff, patch, equality and versioned serialization pattern as the request class.
 * Reference fields start as shared EMPTY instances from the instance initializer, setters reject
 * null through checkIfNull, and setReadOnly cascades read-only state into the nested lists and
 * request. changeRequest lets callers edit the embedded request by swapping in the object returned
 * from request.change(). Serialization writes and reads fields in one fixed order, with the server
 * time and notification list present only from protocol 92.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EventsResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Built before the static block runs, so it already holds the EMPTY list and request defaults
     * by the time setReadOnly cascades into them.
     */
    public static final EventsResponseTO EMPTY = new EventsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    private long currentServerTime;
    private ListTO events;
    private long lastEventTime;
    private ListTO notificationEvents;
    private EventsRequestTO request;

    //variables end

    {
        // Shared EMPTY instances keep the reference fields non-null on a fresh object, which
        // setReadOnly relies on when it calls into them.
        events = ListTO.EMPTY;
        notificationEvents = ListTO.EMPTY;
        request = EventsRequestTO.EMPTY;
    }

    /**
     * Fails on a read-only response; otherwise it stores the result of change() and returns that
     * same object, so edits the caller makes are visible through getChangeRequest.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (EventsRequestTO) request.change();
        return request;
    }

    protected Object cloneInternal() {
        EventsResponseTO result = new EventsResponseTO();
        copySelf(result);
        return result;
    }

    /**
     * Copies references only: the clone and the original share the same list and request objects.
     */
    protected void copySelf(EventsResponseTO copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.events = events;
        copy.lastEventTime = lastEventTime;
        copy.currentServerTime = currentServerTime;
        copy.notificationEvents = notificationEvents;
    }

    /**
     * Works field by field through Util.diff; the field set here must match patchImpl, copySelf,
     * equals and hashCode.
     */
    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        EventsResponseTO another = (EventsResponseTO) obj;
        this.currentServerTime = Util.diff(this.currentServerTime, another.currentServerTime);
        this.events = (com.fenvetro.mobtr.api.ListTO) Util.diff(this.events, another.events);
        this.lastEventTime = Util.diff(this.lastEventTime, another.lastEventTime);
        this.notificationEvents = (com.fenvetro.mobtr.api.ListTO) Util.diff(this.notificationEvents, another.notificationEvents);
        this.request = (com.fenvetro.dxmarket.api.events.EventsRequestTO) Util.diff(this.request, another.request);
    }

    public boolean equals(Object another) {
        if (!super.equals(another)) return false;
        EventsResponseTO anotherImpl = ((EventsResponseTO) another);
        if (this.currentServerTime != anotherImpl.currentServerTime) return false;
        if (this.events != null ? !this.events.equals(anotherImpl.events) : anotherImpl.events != null)
            return false;
        if (this.lastEventTime != anotherImpl.lastEventTime) return false;
        if (this.notificationEvents != null ? !this.notificationEvents.equals(anotherImpl.notificationEvents) : anotherImpl.notificationEvents != null)
            return false;
        if (this.request != null ? !this.request.equals(anotherImpl.request) : anotherImpl.request != null)
            return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getEvents() {
        return events;
    }

    public long getLastEventTime() {
        return lastEventTime;
    }

    public ListTO getNotificationEvents() {
        return notificationEvents;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Long times are cast to int, so only their low 32 bits feed the hash.
        result = 31 * result + (int) this.currentServerTime;
        result = 31 * result + (this.events != null ? this.events.hashCode() : 0);
        result = 31 * result + (int) this.lastEventTime;
        result = 31 * result + (this.notificationEvents != null ? this.notificationEvents.hashCode() : 0);
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        EventsResponseTO another = (EventsResponseTO) obj;
        this.currentServerTime = Util.patch(this.currentServerTime, another.currentServerTime);
        this.events = (com.fenvetro.mobtr.api.ListTO) Util.patch(this.events, another.events);
        this.lastEventTime = Util.patch(this.lastEventTime, another.lastEventTime);
        this.notificationEvents = (com.fenvetro.mobtr.api.ListTO) Util.patch(this.notificationEvents, another.notificationEvents);
        this.request = (com.fenvetro.dxmarket.api.events.EventsRequestTO) Util.patch(this.request, another.request);
    }


    /**
     * Must read in exactly the order writeSelf writes: superclass state, server time (version 92
     * and up), events, last event time, notification events (version 92 and up), then the request.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        if (protocol < 26)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.readSelf(in);
        // For versions 26 to 91 the server time and notification list are not read and keep their
        // current values, which are 0 and ListTO.EMPTY on a new instance.
        if (protocol >= 92) {
            currentServerTime = in.readCompactLong();
        }
        // The cast expects a ListTO at this position in the stream; any other object makes it
        // throw ClassCastException.
        events = (com.fenvetro.mobtr.api.ListTO) in.readCustomSerializable();
        lastEventTime = in.readCompactLong();
        if (protocol >= 92) {
            notificationEvents = (com.fenvetro.mobtr.api.ListTO) in.readCustomSerializable();
        }
        request = (com.fenvetro.dxmarket.api.events.EventsRequestTO) in.readCustomSerializable();
    }

    public void setCurrentServerTime(long currentServerTime) {
        checkReadOnly();
        this.currentServerTime = currentServerTime;
    }

    public void setEvents(ListTO events) {
        checkReadOnly();
        checkIfNull(events);
        this.events = events;
    }

    public void setLastEventTime(long lastEventTime) {
        checkReadOnly();
        this.lastEventTime = lastEventTime;
    }

    public void setNotificationEvents(ListTO notificationEvents) {
        checkReadOnly();
        checkIfNull(notificationEvents);
        this.notificationEvents = notificationEvents;
    }

    /**
     * Cascades only when the superclass call returns true. When the fields still hold their
     * defaults, this also locks the shared ListTO.EMPTY and EventsRequestTO.EMPTY.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            events.setReadOnly();
            notificationEvents.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Like the other reference setters, it refuses changes on a read-only instance before checking
     * the value for null.
     */
    public void setRequest(EventsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    public String toString() {
        return new StringBuffer().append("EventsResponseTO").append("{")
                .append("currentServerTime=").append(this.currentServerTime)
                .append(", ").append("events=").append(this.events)
                .append(", ").append("lastEventTime=").append(this.lastEventTime)
                .append(", ").append("notificationEvents=").append(this.notificationEvents)
                .append(", ").append("request=").append(this.request)
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    /**
     * Example: at version 50 the output is the superclass state, events, last event time and
     * request; at version 92 the server time comes first and the notification events follow the
     * last event time.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        if (protocol < 26)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.writeSelf(out);
        if (protocol >= 92) {
            out.writeCompactLong(currentServerTime);
        }
        out.writeCustomSerializable(events);
        out.writeCompactLong(lastEventTime);
        if (protocol >= 92) {
            out.writeCustomSerializable(notificationEvents);
        }
        out.writeCustomSerializable(request);
    }

}
