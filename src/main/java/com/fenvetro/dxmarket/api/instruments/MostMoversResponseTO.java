/*
 * Holds the answer to a MostMoversRequestTO: that request plus two MapTO values for the most
 * fallers and the most risers, each starting as a shared EMPTY instance. It can be cloned, or
 * diffed or patched field by field through Util against another MostMoversResponseTO. setReadOnly
 * freezes both maps and the request along with the response. Reading and writing both need
 * protocol version 235 or higher, and the three fields go over the wire in a fixed order: fallers,
 * risers, request.
 */
package com.fenvetro.dxmarket.api.instruments;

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
 * Response to {@link MostMoversRequestTO} with last actual values of most fallers and most risers.
 */
public class MostMoversResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Frozen at class load so it can serve as the shared default; getEmptyInstance returns it and
     * isEmpty compares against it.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public static final MostMoversResponseTO EMPTY = new MostMoversResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * The defaults are EMPTY singletons, and the setters replace null with them, so after
     * construction or a setter call no field is null.
     */
    private MostMoversRequestTO request = MostMoversRequestTO.EMPTY;
    private MapTO mostFallers = MapTO.EMPTY;
    private MapTO mostRisers = MapTO.EMPTY;

    public MostMoversResponseTO() {
    }

    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The stored request is swapped for the object its change() returns, and that object is
        // returned, so getRequest and getChangeRequest see it afterwards.
        return request = (MostMoversRequestTO)request.change();
    }

    @Override
    protected Object cloneInternal() {
        MostMoversResponseTO to = new MostMoversResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(MostMoversResponseTO to) {
        super.copySelf(to);
        // A shallow copy: the clone holds the same map and request objects as this instance, not
        // copies of them.
        to.request = request;
        to.mostFallers = mostFallers;
        to.mostRisers = mostRisers;
    }

    @Override
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        MostMoversResponseTO to = (MostMoversResponseTO)diffableObject;
        // Each field is replaced by Util.diff of itself against the other response's matching
        // field; the cast throws ClassCastException for an argument of another type.
        mostFallers = (MapTO)Util.diff(mostFallers, to.mostFallers);
        mostRisers = (MapTO)Util.diff(mostRisers, to.mostRisers);
        request = (MostMoversRequestTO)Util.diff(request, to.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        // Without an instanceof check, an object of another class that passes super.equals makes
        // this cast throw ClassCastException.
        MostMoversResponseTO to = (MostMoversResponseTO) o;
        if (mostFallers != null ? !mostFallers.equals(to.mostFallers) : to.mostFallers != null)
            return false;
        if (mostRisers != null ? !mostRisers.equals(to.mostRisers) : to.mostRisers != null)
            return false;
        if (request != null ? !request.equals(to.request) : to.request != null)
            return false;

        return true;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return MostMoversResponseTO.EMPTY;
    }

    public MapTO getMostFallers() {
        return mostFallers;
    }

    public MapTO getMostRisers() {
        return mostRisers;
    }

    public MostMoversRequestTO getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the same three fields as equals, with null counting as 0, so equal responses
        // hash the same.
        result = 31 * result + (mostFallers != null ? mostFallers.hashCode() : 0);
        result = 31 * result + (mostRisers != null ? mostRisers.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        MostMoversResponseTO to = (MostMoversResponseTO)diffableObject;
        // The inverse of diffImpl: each field is replaced by Util.patch of itself with the other
        // response's field, in the same field order.
        mostFallers = (MapTO)Util.patch(mostFallers, to.mostFallers);
        mostRisers = (MapTO)Util.patch(mostRisers, to.mostRisers);
        request = (MostMoversRequestTO)Util.patch(request, to.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Streams below version 235 are refused before super.readSelf consumes anything.
        if (version < 235)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The fields are read in the order writeSelf writes them; reading risers before fallers
        // would swap the two maps.
        mostFallers = (MapTO)in.readCustomSerializable();
        mostRisers = (MapTO)in.readCustomSerializable();
        request = (MostMoversRequestTO)in.readCustomSerializable();
    }

    public void setMostFallers(MapTO mostFallers) {
        checkReadOnly();
        // A null argument is stored as MapTO.EMPTY, so getMostFallers does not return null after
        // this call.
        this.mostFallers = mostFallers == null ? MapTO.EMPTY : mostFallers;
    }

    public void setMostRisers(MapTO mostRisers) {
        checkReadOnly();
        this.mostRisers = mostRisers == null ? MapTO.EMPTY : mostRisers;
    }

    @Override
    public boolean setReadOnly() {
        // The maps and the request are frozen only when super.setReadOnly returns true, and that
        // result is passed back to the caller.
        if (super.setReadOnly()) {
            mostFallers.setReadOnly();
            mostRisers.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setRequest(MostMoversRequestTO request) {
        checkReadOnly();
        this.request = request == null ? MostMoversRequestTO.EMPTY : request;
    }

    @Override
    public String toString() {
        return "MostMoversResponseTO{" +
                "mostFallers=" + mostFallers +
                ", mostRisers=" + mostRisers +
                ", request=" + request +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 235)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // The order must stay fallers, risers, request to match readSelf, or a reader would put
        // each value in the wrong field.
        out.writeCustomSerializable(mostFallers);
        out.writeCustomSerializable(mostRisers);
        out.writeCustomSerializable(request);
    }
}
