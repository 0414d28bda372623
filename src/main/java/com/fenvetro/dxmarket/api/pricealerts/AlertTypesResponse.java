/*
 * Holds the response to an alert-types query: a list of instruments, an error that stays
 * ErrorTO.EMPTY when all is ok, the request being answered and a timestamp. It plugs into the
 * UpdateResponse machinery by overriding the copy, diff, patch, equality, read-only and stream
 * hooks. Each of these first calls the superclass and then handles the four fields. writeSelf and
 * readSelf must visit the fields in the same order (list, error, request, timestamp), and both
 * refuse protocol versions below 131.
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

public class AlertTypesResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; built with the no-arg constructor, so every
     * field holds the initial value given below.
     */
    public static final AlertTypesResponse EMPTY = new AlertTypesResponse();

    /**
     * Starts as a fresh request object rather than a shared constant; setRequest later passes any
     * replacement to checkIfNull before storing it.
     */
    private AlertTypesRequest request = new com.fenvetro.dxmarket.api.pricealerts.AlertTypesRequest();
    private ErrorTO error = ErrorTO.EMPTY;
    private long timestamp;
    private ListTO alertTypesList = ListTO.EMPTY;

    @Override
    public ChangeRequest changeRequest() {
        // Assigns the result of request.change() back into the field before returning it, so later
        // getChangeRequest calls and writeSelf see the same object the caller received.
        return request = (AlertTypesRequest) request.change();
    }

    @Override
    protected Object cloneInternal() {
        AlertTypesResponse clone = new AlertTypesResponse();
        copySelf(clone);
        return clone;
    }

    /**
     * Copies references, not the objects behind them, so the clone shares its request, error and
     * list with this instance until either side assigns a new value.
     */
    protected void copySelf(AlertTypesResponse clone) {
        super.copySelf(clone);
        clone.request = request;
        clone.error = error;
        clone.timestamp = timestamp;
        clone.alertTypesList = alertTypesList;
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        AlertTypesResponse base = (AlertTypesResponse) _base;
        // Each field is replaced by Util.diff against the matching field of the base; no field
        // reads another, so the order of these lines carries no meaning.
        alertTypesList = (ListTO) Util.diff(alertTypesList, base.alertTypesList);
        error = (ErrorTO) Util.diff(error, base.error);
        request = (AlertTypesRequest) Util.diff(request, base.request);
        timestamp = Util.diff(timestamp, base.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast runs only after super.equals has returned true for o.
        AlertTypesResponse that = (AlertTypesResponse) o;
        if (alertTypesList != null ? !alertTypesList.equals(that.alertTypesList) : that.alertTypesList != null) {
            return false;
        }
        if (error != null ? !error.equals(that.error) : that.error != null) {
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

    /**
     * list of instruments with alerts of requested type
     * @return value
     */
    public ListTO getAlertTypesList() {
        return alertTypesList;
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

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (alertTypesList != null ? alertTypesList.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits of timestamp, so 4294967301 (2^32 + 5) and 5
        // add the same amount to the hash; equals still tells them apart.
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        AlertTypesResponse base = (AlertTypesResponse) _base;
        alertTypesList = (ListTO) Util.patch(alertTypesList, base.alertTypesList);
        error = (ErrorTO) Util.patch(error, base.error);
        request = (AlertTypesRequest) Util.patch(request, base.request);
        timestamp = Util.patch(timestamp, base.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Checked before super.readSelf, so for version 130 or lower the exception is thrown
        // without reading anything from the stream; 131 and above proceed.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Read order must mirror writeSelf exactly: list, error, request, then a compact long for
        // timestamp.
        alertTypesList = (ListTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        request = (AlertTypesRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    /**
     * list of instruments with alerts of requested type
     * @param _value value
     */
    public void setAlertTypesList(ListTO _value) {
        checkReadOnly();
        // null is stored as ListTO.EMPTY, so a value set through this setter is never null.
        alertTypesList = _value == null ? ListTO.EMPTY : _value;
    }

    /**
     * error in response. if all is ok error is empty
     * @param _value value
     */
    public void setError(ErrorTO _value) {
        checkReadOnly();
        error = _value == null ? ErrorTO.EMPTY : _value;
    }

    @Override
    public boolean setReadOnly() {
        // If the superclass returns false, the children are left untouched and false is returned;
        // otherwise list, error and request are frozen as well, while the primitive timestamp
        // relies on checkReadOnly in its setter.
        if (!super.setReadOnly()) {
            return false;
        }
        alertTypesList.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public void setRequest(AlertTypesRequest _value) {
        checkReadOnly();
        // Unlike setError and setAlertTypesList, null is not swapped for a default here but handed
        // to checkIfNull.
        checkIfNull(_value);
        request = _value;
    }

    public void setTimestamp(long _value) {
        checkReadOnly();
        timestamp = _value;
    }

    @Override
    public java.lang.String toString() {
        return "AlertTypesResponse{" +
                "alertTypesList=" + String.valueOf(alertTypesList) +
                ", " +
                "error=" + String.valueOf(error) +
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
        // Same version gate as readSelf, applied before any bytes are written.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(alertTypesList);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
