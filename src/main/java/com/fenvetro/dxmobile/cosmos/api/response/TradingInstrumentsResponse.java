/*
 * Holds an update response that pairs a list of trading instruments with the request that produced
 * it, and supports diffing, patching and custom serialization. Both fields start at shared empty
 * instances. The setters call checkReadOnly before accepting a new non-null value, and setReadOnly
 * passes the read-only flag down to both children. Cloning copies the references, while diff and
 * patch go through Util field by field. The wire format needs protocol version 44 or higher and
 * writes superclass state first, then instruments, then request, which readSelf reads back in the
 * same order.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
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

public class TradingInstrumentsResponse
        extends UpdateResponse
        implements CustomSerializable
{
    /**
     * Shared default returned by getEmptyInstance; the static block below freezes it only after
     * its field initialisers have already run.
     */
    public static final TradingInstrumentsResponse EMPTY = new TradingInstrumentsResponse();
    
    private ListTO instruments = ListTO.EMPTY;
    private TradingInstrumentsRequest request = TradingInstrumentsRequest.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    /**
     * checkReadOnly runs before request is replaced by the result of its change() call, and that
     * same object is returned.
     */
    public ChangeRequest changeRequest() {
    	checkReadOnly();
    	return request = (TradingInstrumentsRequest) request.change();
    }


    protected Object cloneInternal() {
        TradingInstrumentsResponse clone = new TradingInstrumentsResponse();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingInstrumentsResponse clone) {
        super.copySelf(clone);

        // This is a shallow copy, so the clone shares the same instruments list and request
        // objects with this instance.
        clone.instruments = instruments;
        clone.request = request;
    }

    protected void diffImpl(DiffableObject dst) {
        super.diffImpl(dst);

        TradingInstrumentsResponse oc = (TradingInstrumentsResponse) dst;
        // Each field is overwritten with whatever Util.diff returns for the pair, so afterwards
        // this instance holds the per-field diff results rather than its previous values.
        instruments = (ListTO) Util.diff(instruments, oc.instruments);
        request = (TradingInstrumentsRequest) Util.diff(request, oc.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast is reached only after super.equals returned true; each field is then compared
        // with a null-tolerant check.
        TradingInstrumentsResponse tradingInstrumentsResponse = (TradingInstrumentsResponse) o;

        if (instruments != null ? !instruments.equals(tradingInstrumentsResponse.instruments) : tradingInstrumentsResponse.instruments != null)
            return false;
        if (request != null ? !request.equals(tradingInstrumentsResponse.request) : tradingInstrumentsResponse.request != null) return false;

        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }


    public ListTO getInstruments() {
        return instruments;
    }

    public int hashCode() {
        int result;
        result = super.hashCode();
        // Uses the usual 31-multiplier combination over the same two fields that equals compares,
        // with a null field counting as 0.
        result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject dst) {
        super.patchImpl(dst);

        TradingInstrumentsResponse oc = (TradingInstrumentsResponse) dst;
        instruments = (ListTO) Util.patch(instruments, oc.instruments);
        request = (TradingInstrumentsRequest) Util.patch(request, oc.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Any version below 44 throws InvalidObjectException before anything is read, and
        // writeSelf applies the same check.
        if (in.getProtocolVersion() < 44)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    in.getProtocolVersion());

        super.readSelf(in);

        // The read order must match writeSelf: superclass state, then instruments, then request.
        instruments = (ListTO) in.readCustomSerializable();
        request = (TradingInstrumentsRequest) in.readCustomSerializable();
    }

    public void setInstruments(ListTO val) {
    	checkReadOnly();
    	checkIfNull(val);
        instruments = val;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {

            // The children are frozen only when super.setReadOnly returns true; otherwise this
            // method returns false without touching them.
            instruments.setReadOnly();
            request.setReadOnly();
            return true;
        } else return false;
    }

    public void setTradingInstrumentsRequest(TradingInstrumentsRequest val) {
    	checkReadOnly();
    	checkIfNull(val);
        request = val;
    }

    public String toString() {
        return "TradingInstrumentsResponse" + "{" +
                "instruments=" + instruments +
                ", " + "request=" + request +
                ", " + super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 44)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                    out.getProtocolVersion());

        super.writeSelf(out);

        out.writeCustomSerializable(instruments);
        out.writeCustomSerializable(request);
    }
}
