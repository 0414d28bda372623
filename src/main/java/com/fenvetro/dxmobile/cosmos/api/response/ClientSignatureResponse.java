/*
 * Carries an ErrorTO together with the ClientSignatureRequest it answers, layered on
 * UpdateResponse. Both fields default to shared EMPTY instances, and the setters replace null with
 * those instances. The request has no plain getter and is reached through getChangeRequest, while
 * changeRequest swaps in the changed copy. Clone, equals, hashCode, diff, patch and read-only
 * marking all process the superclass first, then errorTO, then request. Serialization needs
 * protocol version 116 or higher and keeps that same field order on write and read.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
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
public class ClientSignatureResponse extends UpdateResponse implements CustomSerializable {

    // Sentinel returned by getEmptyInstance; it is frozen during class initialization, so the
    // shared default cannot pass checkReadOnly.
    public static final ClientSignatureResponse EMPTY = new ClientSignatureResponse();
    static {
        EMPTY.setReadOnly();
    }

    private ErrorTO errorTO = ErrorTO.EMPTY;
    private ClientSignatureRequest request = ClientSignatureRequest.EMPTY;

    //<editor-fold defaultstate="collapsed" desc="object model">

    public ErrorTO getError() {
        return errorTO;
    }

    public void setError(ErrorTO e) {
        checkReadOnly();
        // A null argument stores ErrorTO.EMPTY, so getError returns that shared instance rather
        // than null after this call.
        this.errorTO = e == null ? ErrorTO.EMPTY : e;
    }

    public void setClientSignatureRequest(ClientSignatureRequest request) {
        checkReadOnly();
        this.request = request == null ? ClientSignatureRequest.EMPTY : request;
    }

    @Override
    protected Object cloneInternal() {
        ClientSignatureResponse c = new ClientSignatureResponse();
        // The clone receives the same errorTO and request references, not new copies of them, so
        // the two responses share those nested objects.
        copySelf(c);
        return c;
    }

    protected void copySelf(ClientSignatureResponse dst) {
        super.copySelf(dst);
        dst.errorTO = errorTO;
        dst.request = request;
    }

    public String toString() {
        return "ClientSignatureResponse{" + "errorTO=" + errorTO + ", " + "request=" + request + ", "
                + super.toString() + "}";
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // This cast depends on super.equals having already accepted obj; an object of another type
        // reaching it would raise ClassCastException.
        ClientSignatureResponse that = (ClientSignatureResponse) obj;
        if (this.errorTO != null ? !this.errorTO.equals(that.errorTO) : that.errorTO != null) { return false; }
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) { return false; }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Starts from the superclass hash and folds in errorTO, then request, each step
        // multiplying by 31; null fields add 0, matching the null-tolerant checks in equals.
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        ClientSignatureResponse p = (ClientSignatureResponse) o;
        // Replaces each field with the Util.diff result against o's matching field, after the
        // superclass has diffed its own state.
        this.errorTO = (ErrorTO) Util.diff(this.errorTO, p.errorTO);
        this.request = (ClientSignatureRequest) Util.diff(this.request, p.request);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        ClientSignatureResponse p = (ClientSignatureResponse) o;
        this.errorTO = (ErrorTO) Util.patch(this.errorTO, p.errorTO);
        this.request = (ClientSignatureRequest) Util.patch(this.request, p.request);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The nested objects are frozen only when super.setReadOnly() reports a change by
            // returning true; a false result skips them and is passed back to the caller.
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
        // Requires a writable response; the request is replaced by the result of request.change(),
        // and that same object is returned for editing.
        this.request = (ClientSignatureRequest) request.change();
        return this.request;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="streaming support">

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();

        // Below version 116 both directions throw InvalidObjectException rather than producing a
        // partial encoding.
        if (version >= 116) {
            super.writeSelf(out);
            out.writeCustomSerializable(errorTO);
            out.writeCustomSerializable(request);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version >= 116) {
            super.readSelf(in);
            // Must mirror writeSelf: superclass state, then errorTO, then request; the values read
            // are assigned directly, bypassing the setters.
            errorTO = (ErrorTO) in.readCustomSerializable();
            request = (ClientSignatureRequest) in.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    //</editor-fold>
}
