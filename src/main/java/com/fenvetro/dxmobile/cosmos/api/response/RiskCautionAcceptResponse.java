/*
 * Carries an ErrorTO and the RiskCautionAcceptRequest it responds to, extending UpdateResponse.
 * Fields start at shared EMPTY instances, and the setters keep them from becoming null. The
 * request has no ordinary getter: getChangeRequest exposes it, and changeRequest replaces it with
 * its changed form. All object-model and streaming methods process the superclass, then errorTO,
 * then request, and streaming requires protocol version 157 or higher.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.cosmos.api.request.RiskCautionAcceptRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * API Transfer Object
 */
@SuppressWarnings({"UnusedDeclaration", "RedundantIfStatement"})
public class RiskCautionAcceptResponse extends UpdateResponse implements CustomSerializable {

    // Read-only sentinel used as the empty instance; it is frozen in the static initializer right
    // after it is built.
    public static final RiskCautionAcceptResponse EMPTY = new RiskCautionAcceptResponse();
    static {
        EMPTY.setReadOnly();
    }

    private ErrorTO errorTO = ErrorTO.EMPTY;
    private RiskCautionAcceptRequest request = RiskCautionAcceptRequest.EMPTY;

    //<editor-fold defaultstate="collapsed" desc="object model">

    public ErrorTO getError() {
        return errorTO;
    }

    public void setError(ErrorTO e) {
        checkReadOnly();
        // Replacing null with ErrorTO.EMPTY keeps getError non-null for callers after this setter.
        this.errorTO = e == null ? ErrorTO.EMPTY : e;
    }

    public void setRiskCautionAcceptRequest(RiskCautionAcceptRequest request) {
        checkReadOnly();
        this.request = request == null ? RiskCautionAcceptRequest.EMPTY : request;
    }

    @Override
    protected Object cloneInternal() {
        RiskCautionAcceptResponse c = new RiskCautionAcceptResponse();
        // The clone shares the errorTO and request objects with the original, because copySelf
        // only assigns references.
        copySelf(c);
        return c;
    }

    protected void copySelf(RiskCautionAcceptResponse dst) {
        super.copySelf(dst);
        dst.errorTO = errorTO;
        dst.request = request;
    }

    public String toString() {
        return "RiskCautionAcceptResponse{" + "errorTO=" + errorTO + ", " + "request=" + request + ", "
                + super.toString() + "}";
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // This cast runs only once super.equals has accepted obj; a different type reaching it
        // would throw ClassCastException.
        RiskCautionAcceptResponse that = (RiskCautionAcceptResponse) obj;
        if (this.errorTO != null ? !this.errorTO.equals(that.errorTO) : that.errorTO != null) { return false; }
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) { return false; }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Extends the superclass hash with errorTO and then request using factor 31, the same
        // fields equals compares; null adds 0.
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        RiskCautionAcceptResponse p = (RiskCautionAcceptResponse) o;
        // Following the superclass diff, each field holds Util.diff of its current value against
        // o's matching field.
        this.errorTO = (ErrorTO) Util.diff(this.errorTO, p.errorTO);
        this.request = (RiskCautionAcceptRequest) Util.diff(this.request, p.request);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        RiskCautionAcceptResponse p = (RiskCautionAcceptResponse) o;
        this.errorTO = (ErrorTO) Util.patch(this.errorTO, p.errorTO);
        this.request = (RiskCautionAcceptRequest) Util.patch(this.request, p.request);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The cascade to errorTO and request runs only when super.setReadOnly() returns true;
            // otherwise the method returns false at once.
            errorTO.setReadOnly();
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
        // Swaps the held request for request.change() and returns it, so the caller edits the
        // request that this response now holds.
        this.request = (RiskCautionAcceptRequest) request.change();
        return this.request;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="streaming support">

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();

        // Requires protocol version 157 or higher; below that both writeSelf and readSelf throw
        // InvalidObjectException.
        if (version >= 157) {
            super.writeSelf(out);
            out.writeCustomSerializable(errorTO);
            out.writeCustomSerializable(request);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version >= 157) {
            super.readSelf(in);
            // Reads in writeSelf's order, superclass then errorTO then request, assigning directly
            // rather than through the setters.
            errorTO = (ErrorTO) in.readCustomSerializable();
            request = (RiskCautionAcceptRequest) in.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    //</editor-fold>
}
