/*
 * Holds the response to an instrument-alerts query: an error left as ErrorTO.EMPTY when all is ok,
 * a ListTO of instrument alert data, the embedded InstrumentAlertsRequest and a timestamp. The
 * overrides of the UpdateResponse hooks for copy, diff, patch, equality, hashing, read-only state
 * and streaming each call the superclass first and then treat these four fields. The stream layout
 * is error, list, request, timestamp, which is not the same order as in AlertTypesResponse, so
 * readSelf and writeSelf must change together. Both stream methods reject protocol versions below
 * 131.
 */
package com.fenvetro.dxmarket.api.pricealerts;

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

public class InstrumentAlertsResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Default returned by getEmptyInstance; all of its fields keep the initial values declared
     * below.
     */
    public static final InstrumentAlertsResponse EMPTY = new InstrumentAlertsResponse();

    /**
     * Each new response builds its own request object; changeRequest and setRequest are the only
     * ways it is swapped afterwards.
     */
    private InstrumentAlertsRequest request = new com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest();
    private ErrorTO error = ErrorTO.EMPTY;
    private long timestamp;
    private ListTO instrumentAlertsList = ListTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Stores the result of request.change() in the field and returns that same object, so
        // getChangeRequest reflects it from then on.
        return request = (InstrumentAlertsRequest) request.change();
    }

    @Override
    protected Object cloneInternal() {
        InstrumentAlertsResponse clone = new InstrumentAlertsResponse();
        copySelf(clone);
        return clone;
    }

    /**
     * Reference copy: the clone and this object share the same request, error and list instances.
     */
    protected void copySelf(InstrumentAlertsResponse clone) {
        super.copySelf(clone);
        clone.request = request;
        clone.error = error;
        clone.timestamp = timestamp;
        clone.instrumentAlertsList = instrumentAlertsList;
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        InstrumentAlertsResponse base = (InstrumentAlertsResponse) _base;
        // Every field is independently replaced by its Util.diff against the base, so the
        // statement order is free.
        error = (ErrorTO) Util.diff(error, base.error);
        instrumentAlertsList = (ListTO) Util.diff(instrumentAlertsList, base.instrumentAlertsList);
        request = (InstrumentAlertsRequest) Util.diff(request, base.request);
        timestamp = Util.diff(timestamp, base.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // Reached only once super.equals has returned true for o.
        InstrumentAlertsResponse that = (InstrumentAlertsResponse) o;
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (instrumentAlertsList != null ? !instrumentAlertsList.equals(that.instrumentAlertsList) : that.instrumentAlertsList != null) {
            return false;
        }
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }
        if (timestamp != that.timestamp) {
            return false;
        }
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

    /**
     * error in response. if all is ok error is empty
     * @return value
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * list of instruments with alert info.
     * @return value
     */
    public ListTO getInstrumentAlertsList() {
        return instrumentAlertsList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (instrumentAlertsList != null ? instrumentAlertsList.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // Truncating cast: only the low 32 bits of timestamp affect the hash, e.g. 2^32 + 3 hashes
        // like 3.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        InstrumentAlertsResponse base = (InstrumentAlertsResponse) _base;
        error = (ErrorTO) Util.patch(error, base.error);
        instrumentAlertsList = (ListTO) Util.patch(instrumentAlertsList, base.instrumentAlertsList);
        request = (InstrumentAlertsRequest) Util.patch(request, base.request);
        timestamp = Util.patch(timestamp, base.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Version is checked before super.readSelf, so streams from version 130 or lower fail
        // without being consumed.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Order must match writeSelf: error, list, request, timestamp.
        error = (ErrorTO) in.readCustomSerializable();
        instrumentAlertsList = (ListTO) in.readCustomSerializable();
        request = (InstrumentAlertsRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    /**
     * error in response. if all is ok error is empty
     * @param _value value
     */
    public void setError(ErrorTO _value) {
        checkReadOnly();
        // null becomes ErrorTO.EMPTY, the same value a response has when all is ok.
        error = _value == null ? ErrorTO.EMPTY : _value;
    }

    /**
     * list of instruments with alert info.
     * @param _value value
     */
    public void setInstrumentAlertsList(ListTO _value) {
        checkReadOnly();
        // null becomes ListTO.EMPTY, keeping the field non-null after this call.
        instrumentAlertsList = _value == null ? ListTO.EMPTY : _value;
    }

    @Override
    public boolean setReadOnly() {
        // Children are frozen only when the superclass accepts the change; otherwise false is
        // returned and error, list and request stay as they are.
        if (!super.setReadOnly()) {
            return false;
        }
        error.setReadOnly();
        instrumentAlertsList.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(InstrumentAlertsRequest _value) {
        checkReadOnly();
        // No default substitution here: null is passed to checkIfNull instead of being replaced.
        checkIfNull(_value);
        request = _value;
    }

    public void setTimestamp(long _value) {
        checkReadOnly();
        timestamp = _value;
    }

    @Override
    public java.lang.String toString() {
        return "InstrumentAlertsResponse{" +
                "error=" + String.valueOf(error) +
                ", " +
                "instrumentAlertsList=" + String.valueOf(instrumentAlertsList) +
                ", " +
                "request=" + String.valueOf(request) +
                ", " +
                "timestamp=" + timestamp +
                ", " +
                super.toString() +
            '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Applied before super.writeSelf, so a rejected call writes nothing.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        // Any reordering here must be copied into readSelf, or fields are read back into the wrong
        // slots.
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(instrumentAlertsList);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
