/*
 * Pairs an instrument symbol with a list of its alerts as a DiffableObject that can be cloned,
 * diffed, patched, compared and streamed. Each hook calls the superclass, then handles alertsList
 * and instrumentSymbol. The stream carries the list first and then the symbol as a plain string,
 * and only from protocol version 131 on.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class InstrumentAlertsTO extends DiffableObject implements CustomSerializable {
    /**
     * Private, unlike the EMPTY constants of the request and response classes; outside code
     * reaches it only through getEmptyInstance. Its symbol is the empty string and its list is
     * ListTO.EMPTY.
     */
    private static final InstrumentAlertsTO EMPTY = new InstrumentAlertsTO();

    /**
     * Starts as the empty string, and setInstrumentSymbol maps null to the same value.
     */
    private String instrumentSymbol = "";
    private ListTO alertsList = ListTO.EMPTY;

    @Override
    protected Object cloneInternal() {
        InstrumentAlertsTO clone = new InstrumentAlertsTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(InstrumentAlertsTO clone) {
        super.copySelf(clone);
        clone.instrumentSymbol = instrumentSymbol;
        // Shares the list reference, so the clone and this object point at one ListTO instance.
        clone.alertsList = alertsList;
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        InstrumentAlertsTO base = (InstrumentAlertsTO) _base;
        alertsList = (ListTO) Util.diff(alertsList, base.alertsList);
        // The symbol goes through Util.diff like the list, with the result cast back to String.
        instrumentSymbol = (String) Util.diff(instrumentSymbol, base.instrumentSymbol);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast is reached only after super.equals has returned true for o.
        InstrumentAlertsTO that = (InstrumentAlertsTO) o;
        if (alertsList != null ? !alertsList.equals(that.alertsList) : that.alertsList != null) {
            return false;
        }
        if (instrumentSymbol != null ? !instrumentSymbol.equals(that.instrumentSymbol) : that.instrumentSymbol != null) {
            return false;
        }
        return true;
    }

    /**
     * list of alerts for requested instrument.
     * @return value
     */
    public ListTO getAlertsList() {
        return alertsList;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * symbol of instrument of alerts
     * @return value
     */
    public String getInstrumentSymbol() {
        return instrumentSymbol;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (alertsList != null ? alertsList.hashCode() : 0);
        // Added after the list hash, so swapping these two lines would change every hash value.
        result = 31 * result + (instrumentSymbol != null ? instrumentSymbol.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        InstrumentAlertsTO base = (InstrumentAlertsTO) _base;
        alertsList = (ListTO) Util.patch(alertsList, base.alertsList);
        instrumentSymbol = (String) Util.patch(instrumentSymbol, base.instrumentSymbol);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // For versions below 131 the exception is thrown before super.readSelf, leaving the stream
        // unread.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        alertsList = (ListTO) in.readCustomSerializable();
        // Read with readString rather than readCustomSerializable, matching writeString in
        // writeSelf; changing either side alone breaks the round trip.
        instrumentSymbol = in.readString();
    }

    /**
     * list of alerts for requested instrument.
     * @param _value value
     */
    public void setAlertsList(ListTO _value) {
        checkReadOnly();
        alertsList = _value == null ? ListTO.EMPTY : _value;
    }

    /**
     * symbol of instrument of alerts
     * @param _value value
     */
    public void setInstrumentSymbol(String _value) {
        checkReadOnly();
        // A null symbol is stored as the empty string.
        instrumentSymbol = _value == null ? "" : _value;
    }

    @Override
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        // Only the list is frozen here; the symbol is an immutable String whose setter is guarded
        // by checkReadOnly.
        alertsList.setReadOnly();
        return true;
    }

    @Override
    public java.lang.String toString() {
        return "InstrumentAlertsTO{" +
                "alertsList=" + String.valueOf(alertsList) +
                ", " +
                "instrumentSymbol=" + String.valueOf(instrumentSymbol) +
                ", " +
                super.toString() +
            '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Same version gate as readSelf; nothing is written when it fails.
        if (protocolVersion < 131) throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(alertsList);
        // Written after the list, matching the read order in readSelf.
        out.writeString(instrumentSymbol);
    }
}
