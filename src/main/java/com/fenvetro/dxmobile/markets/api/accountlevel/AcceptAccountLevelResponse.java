/*
 * Reports the outcome of an account level change: an error, the request it answers and a
 * timestamp. getChangeRequest hands the stored request back, and changeRequest replaces it with
 * the result of that request's change() call. As in the request, every setter checks read-only
 * state, and setReadOnly freezes the nested error and request along with this object. readSelf and
 * writeSelf share one field order and refuse protocol versions below 138.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.dxmarket.api.ErrorTO;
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
 * Response to an account level change request.
 */
public class AcceptAccountLevelResponse extends UpdateResponse implements CustomSerializable {
    //-- Constants -----------------------------------------------------------

    public static final AcceptAccountLevelResponse EMPTY;

    static {
        // Frozen at class load; getEmptyInstance returns it as the reference empty state.
        EMPTY = new AcceptAccountLevelResponse();
        EMPTY.setReadOnly();
    }

    //-- Fields --------------------------------------------------------------

    private ErrorTO error = ErrorTO.EMPTY;
    private AcceptAccountLevelRequest request = AcceptAccountLevelRequest.EMPTY;
    private long timestamp = 0L;

    //-- Access --------------------------------------------------------------

    public ErrorTO getError() {
        return error;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, so setReadOnly can call error.setReadOnly() without a null
        // check.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(AcceptAccountLevelRequest request) {
        // Unlike setError, a null request is not replaced by an empty default; the argument goes
        // to checkIfNull before the read-only check.
        checkIfNull(request);
        checkReadOnly();
        this.request = request;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long value) {
        checkReadOnly();
        this.timestamp = value;
    }

    //-- Object --------------------------------------------------------------

    protected Object cloneInternal() {
        AcceptAccountLevelResponse instance = new AcceptAccountLevelResponse();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AcceptAccountLevelResponse instance) {
        super.copySelf(instance);
        // References are copied, so the clone shares the same ErrorTO and request objects with
        // this one.
        instance.error = error;
        instance.request = request;
        instance.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AcceptAccountLevelResponse bObj = (AcceptAccountLevelResponse) base;
        // Both nested objects go through Util.diff against the base values; the casts expect
        // Util.diff to return the type it was given, and base must be an
        // AcceptAccountLevelResponse.
        this.error = (ErrorTO) Util.diff(this.error, bObj.error);
        this.request = (AcceptAccountLevelRequest) Util.diff(this.request, bObj.request);
        this.timestamp = Util.diff(this.timestamp, bObj.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AcceptAccountLevelResponse another = (AcceptAccountLevelResponse) obj;
        return
            (this.error == null ? another.error == null : this.error.equals(another.error))
            && (this.request == null ? another.request == null : this.request.equals(another.request))
            && this.timestamp == another.timestamp;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // Only the low 32 bits of the timestamp affect the hash.
        result = 31 * result + (int) timestamp;
        return result;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AcceptAccountLevelResponse bObj = (AcceptAccountLevelResponse) base;
        this.error = (ErrorTO) Util.patch(this.error, bObj.error);
        // Applies Util.patch field by field, in the same order diffImpl uses.
        this.request = (AcceptAccountLevelRequest) Util.patch(this.request, bObj.request);
        this.timestamp = Util.patch(this.timestamp, bObj.timestamp);
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        // The nested objects are frozen too; while request is still
        // AcceptAccountLevelRequest.EMPTY this call reaches that shared instance.
        error.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("AcceptAccountLevelResponse{");
        res.append("error=").append(error).append(", ");
        res.append("request=").append(request).append(", ");
        res.append("timestamp=").append(timestamp).append(", ");
        res.append(super.toString());
        res.append("}");
        return res.toString();
    }

    //-- UpdateResponse ------------------------------------------------------

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        ChangeRequest model = request;
        // change() is called on the current request and its result becomes the stored request; the
        // cast throws ClassCastException if change() returns another type.
        return this.request = (AcceptAccountLevelRequest) model.change();
    }

    //-- CustomSerializable --------------------------------------------------

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        if (protoVersion < 138) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readSelf(in);
        // The read order error, request, timestamp must match writeSelf.
        error = (ErrorTO) in.readCustomSerializable();
        request = (AcceptAccountLevelRequest) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        if (protoVersion < 138) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCompactLong(timestamp);
    }
}
