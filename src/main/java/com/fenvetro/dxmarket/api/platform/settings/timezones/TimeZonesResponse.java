/*
 * Carries the reply to a time zones request: the request it answers, an error object and a ListTO
 * of zones, over the UpdateResponse base. Each field starts at a shared EMPTY value, and its
 * setter maps null back to that value. Clone, diff, patch, equals and hashCode walk the three
 * fields after the base class. The stream methods read and write error, request and zone list in
 * that order, for protocol version 142 and above. setReadOnly freezes the nested objects along
 * with the response, and the frozen EMPTY singleton is the empty instance for diffing.
 */
package com.fenvetro.dxmarket.api.platform.settings.timezones;

import com.fenvetro.dxmarket.api.ErrorTO;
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

public class TimeZonesResponse extends UpdateResponse implements CustomSerializable {
    public static final TimeZonesResponse EMPTY = new TimeZonesResponse();
    static {
        EMPTY.setReadOnly();
    }

    private TimeZonesRequest request = TimeZonesRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    /**
     * Any ListTO is accepted; this class does not check what the list contains.
     */
    private ListTO timeZones = ListTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Swaps the stored request for the result of change(), so getChangeRequest then returns
        // that object.
        request = (TimeZonesRequest) request.change();
        return request;
    }

    @Override
    protected Object cloneInternal() {
        TimeZonesResponse copy = new TimeZonesResponse();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies references: the clone shares the request, error and list objects with this response,
     * so a change made to the list through one is visible through the other.
     */
    protected void copySelf(TimeZonesResponse update) {
        super.copySelf(update);
        update.request = request;
        update.error = error;
        update.timeZones = timeZones;
    }

    @Override
    protected void diffImpl(DiffableObject diffable) {
        super.diffImpl(diffable);
        TimeZonesResponse update = (TimeZonesResponse) diffable;
        error = (ErrorTO) Util.diff(error, update.error);
        request = (TimeZonesRequest) Util.diff(request, update.request);
        // The zone list goes through Util.diff like the other fields, after error and request.
        timeZones = (ListTO) Util.diff(timeZones, update.timeZones);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        TimeZonesResponse that = (TimeZonesResponse) o;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        // Null-safe because readSelf and patchImpl assign fields directly, without the setters'
        // EMPTY fallback.
        if (timeZones != null ? !timeZones.equals(that.timeZones) : that.timeZones != null) return false;
        return true;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getTimeZones() {
        return timeZones;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // With base hash h and field hashes e, r and t, the result is ((h*31 + e)*31 + r)*31 + t.
        result = 31 * result + (timeZones != null ? timeZones.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject patch) {
        super.patchImpl(patch);
        TimeZonesResponse update = (TimeZonesResponse) patch;
        error = (ErrorTO) Util.patch(error, update.error);
        request = (TimeZonesRequest) Util.patch(request, update.request);
        timeZones = (ListTO) Util.patch(timeZones, update.timeZones);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 142 fail with InvalidObjectException; writeSelf uses the same limit.
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            super.readSelf(in);
            // The casts follow writeSelf's order of error, request, list. Any mismatch makes a
            // cast fail or fills the wrong field.
            error = (ErrorTO) in.readCustomSerializable();
            request = (TimeZonesRequest) in.readCustomSerializable();
            timeZones = (ListTO) in.readCustomSerializable();
        }
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public boolean setReadOnly() {
        // Freezes error, request and the zone list only when the base call returns true.
        if (super.setReadOnly()) {
            this.error.setReadOnly();
            this.request.setReadOnly();
            this.timeZones.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(TimeZonesRequest request) {
        checkReadOnly();
        this.request = request == null ? TimeZonesRequest.EMPTY : request;
    }

    public void setTimeZones(ListTO timeZones) {
        checkReadOnly();
        // null becomes ListTO.EMPTY, so after any setter call getTimeZones returns a non-null
        // list.
        this.timeZones = timeZones == null ? ListTO.EMPTY : timeZones;
    }

    public String toString() {
        return "TimeZonesResponse{" +
            "error=" + error + ", " +
            "request=" + request + ", " +
            "timeZones=" + timeZones + ", " +
            super.toString() +
            '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 142) {
            throw new InvalidObjectException("Unable to serialize/deserialize this "
                + "class for protocol version " + protocolVersion);
        } else {
            super.writeSelf(out);
            // Same order as readSelf: error, request, then the zone list.
            out.writeCustomSerializable(error);
            out.writeCustomSerializable(request);
            out.writeCustomSerializable(timeZones);
        }
    }
}
