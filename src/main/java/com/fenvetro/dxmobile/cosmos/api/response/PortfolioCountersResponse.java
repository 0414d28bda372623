/*
 * Pairs a MapTO of counters with the PortfolioCountersRequest that produced it, on top of
 * UpdateResponse state. Setters store MapTO.EMPTY or PortfolioCountersRequest.EMPTY in place of
 * null. Each object-model operation handles the superclass state first, then counters, then
 * request, in one fixed order. Stream support writes and reads that same sequence and refuses any
 * protocol version below 177.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.PortfolioCountersRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * API Transfer Object
 */
@SuppressWarnings({"UnusedDeclaration", "RedundantIfStatement"})
public class PortfolioCountersResponse extends UpdateResponse implements CustomSerializable {

    // Shared empty value returned by getEmptyInstance; the static block makes it read-only once
    // the class is initialized.
    public static final PortfolioCountersResponse EMPTY = new PortfolioCountersResponse();
    static {
        EMPTY.setReadOnly();
    }

    private MapTO counters = MapTO.EMPTY;
    private PortfolioCountersRequest request = PortfolioCountersRequest.EMPTY;

    //<editor-fold defaultstate="collapsed" desc="object model">

    public MapTO getCounters() {
        return counters;
    }

    public void setCounters(MapTO counters) {
        checkReadOnly();
        // checkReadOnly comes first, so a frozen response is checked before any assignment; null
        // becomes the shared MapTO.EMPTY.
        this.counters = counters == null ? MapTO.EMPTY : counters;
    }

    public void setPortfolioCountersRequest(PortfolioCountersRequest request) {
        checkReadOnly();
        // Same null-to-EMPTY rule as setCounters, applied to the request that getChangeRequest
        // later returns.
        this.request = request == null ? PortfolioCountersRequest.EMPTY : request;
    }

    @Override
    protected Object cloneInternal() {
        PortfolioCountersResponse c = new PortfolioCountersResponse();
        // copySelf assigns the counters and request references as they are, so original and clone
        // refer to the same nested objects.
        copySelf(c);
        return c;
    }

    protected void copySelf(PortfolioCountersResponse dst) {
        super.copySelf(dst);
        dst.counters = counters;
        dst.request = request;
    }

    public String toString() {
        return "PortfolioCountersResponse{" + "counters=" + counters + ", " + "request=" + request + ", "
                + super.toString() + "}";
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast is safe only because super.equals must have returned true first; a foreign type
        // reaching this point would throw ClassCastException.
        PortfolioCountersResponse that = (PortfolioCountersResponse) obj;
        if (this.counters != null ? !this.counters.equals(that.counters) : that.counters != null) { return false; }
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) { return false; }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Uses the same two fields as equals, combined with multiplier 31 on the superclass hash;
        // a null field counts as 0.
        result = 31 * result + (counters != null ? counters.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        PortfolioCountersResponse p = (PortfolioCountersResponse) o;
        // Each field becomes the Util.diff of itself against o's field, in the same order that
        // patchImpl applies Util.patch.
        this.counters = (MapTO) Util.diff(this.counters, p.counters);
        this.request = (PortfolioCountersRequest) Util.diff(this.request, p.request);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        PortfolioCountersResponse p = (PortfolioCountersResponse) o;
        this.counters = (MapTO) Util.patch(this.counters, p.counters);
        this.request = (PortfolioCountersRequest) Util.patch(this.request, p.request);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Freezes counters and request only if super.setReadOnly() returned true; otherwise
            // nothing nested is touched and false is returned.
            counters.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // After the read-only check, request is replaced with request.change(), and the returned
        // object is the one now held by this response.
        this.request = (PortfolioCountersRequest) request.change();
        return this.request;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="streaming support">

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();

        // Version 177 is the minimum here; lower versions throw InvalidObjectException, otherwise
        // the superclass goes first, then counters, then request.
        if (version >= 177) {
            super.writeSelf(out);
            out.writeCustomSerializable(counters);
            out.writeCustomSerializable(request);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version >= 177) {
            super.readSelf(in);
            // The read order must match writeSelf exactly; the values are assigned straight to the
            // fields without the setters' checks.
            counters = (MapTO) in.readCustomSerializable();
            request = (PortfolioCountersRequest) in.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    //</editor-fold>
}
