/*
 * Carries the result of a recommendation request: the request it answers, a list of instruments
 * and an error, each starting as a shared EMPTY instance. Instances can be cloned, or diffed or
 * patched field by field through Util against another RecommendResponseTO. setReadOnly freezes the
 * three children along with the response. readSelf and writeSelf both refuse protocol versions
 * below 230 and must handle the fields in the same order; the error is on the wire only from
 * version 238.
 */
package com.fenvetro.dxmarket.api.favorites;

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

/**
 * Response with recommendations.
 */
public class RecommendResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default instance, frozen in the static block below; getEmptyInstance returns it and
     * isEmpty compares against it.
     */
    public static final RecommendResponseTO EMPTY = new RecommendResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Fields start as EMPTY singletons and the setters turn null into those singletons, so they
     * are not null after construction or after a setter call.
     */
    private RecommendRequestTO request = RecommendRequestTO.EMPTY;
    private ListTO instruments = ListTO.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;

    public RecommendResponseTO() {
    }

    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The request is replaced by whatever its change() returns, and that same object is
        // returned, so a later getRequest or getChangeRequest sees it.
        return request = (RecommendRequestTO)request.change();
    }

    @Override
    protected Object cloneInternal() {
        RecommendResponseTO to = new RecommendResponseTO();
        copySelf(to);
        return to;
    }

    protected void copySelf(RecommendResponseTO to) {
        super.copySelf(to);
        // Only references are copied, so the clone shares its error, instrument list and request
        // objects with this instance.
        to.request = request;
        to.instruments = instruments;
        to.errorTO = errorTO;
    }

    @Override
    protected void diffImpl(DiffableObject diffableObject) {
        super.diffImpl(diffableObject);
        RecommendResponseTO to = (RecommendResponseTO)diffableObject;
        // Each field becomes Util.diff of itself against the matching field of the other response;
        // an argument of another type makes the cast above throw ClassCastException.
        errorTO = (ErrorTO)Util.diff(errorTO, to.errorTO);
        instruments = (ListTO)Util.diff(instruments, to.instruments);
        request = (RecommendRequestTO)Util.diff(request, to.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        // There is no instanceof check, so an object of another class that passes super.equals
        // makes this cast throw ClassCastException.
        RecommendResponseTO to = (RecommendResponseTO) o;
        if (errorTO != null ? !errorTO.equals(to.errorTO) : to.errorTO != null)
            return false;
        if (instruments != null ? !instruments.equals(to.instruments) : to.instruments != null)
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
        return RecommendResponseTO.EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public ListTO getInstruments() {
        return instruments;
    }

    public RecommendRequestTO getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields as equals, with null counting as 0, so equal objects get equal
        // hashes.
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject diffableObject) {
        super.patchImpl(diffableObject);
        RecommendResponseTO to = (RecommendResponseTO)diffableObject;
        // Mirrors diffImpl: each field is replaced by Util.patch of itself with the other
        // response's field.
        errorTO = (ErrorTO)Util.patch(errorTO, to.errorTO);
        instruments = (ListTO)Util.patch(instruments, to.instruments);
        request = (RecommendRequestTO)Util.patch(request, to.request);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 230)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // For a version 235 stream only instruments and request are read, and errorTO keeps its
        // current value, which is ErrorTO.EMPTY on a new instance.
        if (version >= 238)
            errorTO = (ErrorTO)in.readCustomSerializable();
        instruments = (ListTO)in.readCustomSerializable();
        request = (RecommendRequestTO)in.readCustomSerializable();
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = errorTO == null ? ErrorTO.EMPTY : errorTO;
    }

    public void setInstruments(ListTO instruments) {
        checkReadOnly();
        this.instruments = instruments == null ? ListTO.EMPTY : instruments;
    }

    @Override
    public boolean setReadOnly() {
        // The children are frozen only when super.setReadOnly returns true, and that same result
        // is returned.
        if (super.setReadOnly()) {
            errorTO.setReadOnly();
            instruments.setReadOnly();
            request.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setRequest(RecommendRequestTO request) {
        checkReadOnly();
        this.request = request == null ? RecommendRequestTO.EMPTY : request;
    }

    @Override
    public String toString() {
        return "RecommendResponseTO{" +
                "errorTO=" + errorTO +
                ", instruments=" + instruments +
                ", request=" + request +
                ", " + super.toString() +
                '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 230)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // The order and version gate must match readSelf, or a reader at the same version would
        // take the error bytes for the instrument list.
        if (version >= 238)
            out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(instruments);
        out.writeCustomSerializable(request);
    }
}
