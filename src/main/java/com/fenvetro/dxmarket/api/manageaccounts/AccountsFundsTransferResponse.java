/*
 * Holds a response built from a nested AccountsFundsTransferRequest, an ErrorTO and a loseBonuses
 * flag, on top of the UpdateResponse state. A shared read-only EMPTY instance is the default.
 * Setters put empty sentinels in place of null, so setReadOnly can call into both nested objects.
 * Copying, diff, patch, equality and hashing each run the superclass step first and then handle
 * this class's fields. The binary form is versioned: versions below 150 are refused, and
 * loseBonuses is on the wire only from version 155.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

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

public class AccountsFundsTransferResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block freezes it, so setters called
     * on it go through checkReadOnly.
     */
    public static final AccountsFundsTransferResponse EMPTY = new AccountsFundsTransferResponse();

    private AccountsFundsTransferRequest request;
    private ErrorTO error;
    private boolean loseBonuses;

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts from the empty sentinels rather than null, because setReadOnly dereferences error and
     * request without a null check.
     */
    public AccountsFundsTransferResponse() {
        this.request = AccountsFundsTransferRequest.EMPTY;
        this.error = ErrorTO.EMPTY;
        this.loseBonuses = false;
    }

    /**
     * Replaces the held request with whatever its change() returns and hands back that same
     * object, so a later getChangeRequest returns it too.
     */
    public ChangeRequest changeRequest() {
        request = (AccountsFundsTransferRequest)request.change();
        return request;
    }

    protected Object cloneInternal() {
        AccountsFundsTransferResponse copy = new AccountsFundsTransferResponse();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies references only, so the clone shares its request and error objects with this
     * instance.
     */
    protected void copySelf(AccountsFundsTransferResponse out) {
        super.copySelf(out);
        out.request = request;
        out.error = error;
        out.loseBonuses = loseBonuses;
    }

    /**
     * Each nested object becomes Util's diff of it against the origin's counterpart; the cast
     * means the origin must be an AccountsFundsTransferResponse.
     */
    protected void diffImpl(DiffableObject origin) {
        super.diffImpl(origin);
        AccountsFundsTransferResponse o = (AccountsFundsTransferResponse)origin;
        error = (ErrorTO)Util.diff(error, o.error);
        request = (AccountsFundsTransferRequest)Util.diff(request, o.request);
    }

    /**
     * The cast is reached only after super.equals has returned true; fields are still compared
     * null-safely.
     */
    public boolean equals(Object o) {
        if(!super.equals(o)) return false;
        AccountsFundsTransferResponse that = (AccountsFundsTransferResponse)o;
        if(error != null ? !error.equals(that.error) : that.error != null) return false;
        if(loseBonuses != that.loseBonuses) return false;
        if(request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31*result + (error != null ? error.hashCode() : 0);
        result = 31*result + (loseBonuses ? 1 : 0);
        result = 31*result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public boolean isLoseBonuses() {
        return loseBonuses;
    }

    protected void patchImpl(DiffableObject origin) {
        super.patchImpl(origin);
        AccountsFundsTransferResponse o = (AccountsFundsTransferResponse)origin;
        error = (ErrorTO)Util.patch(error, o.error);
        request = (AccountsFundsTransferRequest)Util.patch(request, o.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 150 fail with InvalidObjectException before anything is read from the
        // stream.
        if(protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + String.valueOf(protocolVersion));
        }
        super.readSelf(in);
        error = (ErrorTO)in.readCustomSerializable();
        // Field order must mirror writeSelf. For versions 150 to 154 the flag is not in the stream
        // and keeps its current value, which is false on a newly constructed object.
        if(protocolVersion >= 155) {
            loseBonuses = in.readBoolean();
        }
        request = (AccountsFundsTransferRequest)in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setLoseBonuses(boolean loseBonuses) {
        checkReadOnly();
        this.loseBonuses = loseBonuses;
    }

    /**
     * Freezes the nested error and request only when the superclass call returns true; otherwise
     * returns false and leaves them as they are.
     */
    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(AccountsFundsTransferRequest request) {
        checkReadOnly();
        this.request = request == null ? AccountsFundsTransferRequest.EMPTY : request;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AccountsFundsTransferResponse").append("{");
        sb.append("error=").append(String.valueOf(error)).append(", ");
        sb.append("loseBonuses=").append(loseBonuses).append(", ");
        sb.append("request=").append(String.valueOf(request)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if(protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + String.valueOf(protocolVersion));
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        // Written only from version 155, matching readSelf; a true flag sent at version 152 does
        // not reach the reader.
        if(protocolVersion >= 155) {
            out.writeBoolean(loseBonuses);
        }
        out.writeCustomSerializable(request);
    }
}
