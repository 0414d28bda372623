/*
 * Carries the answer to a withdrawal-history query as an UpdateResponse: the originating
 * WithdrawalHistoryRequest, an ErrorTO and a ListTO of results. The response supports clone, diff,
 * patch, equality and the custom stream format. The instance initializer points all three fields
 * at shared EMPTY objects, and the error and list setters fall back to EMPTY on null; setReadOnly
 * freezes each child without a null check. changeRequest swaps the held request for the result of
 * its change() call, while getChangeRequest returns it untouched. Reads and writes share one field
 * order and refuse protocol versions below 123.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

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

public class WithdrawalHistoryResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Created after the instance initializer has filled its fields with the EMPTY children, then
     * frozen by the static block.
     */
    public static final WithdrawalHistoryResponse EMPTY = new WithdrawalHistoryResponse();

    private WithdrawalHistoryRequest request;

    private ErrorTO error;

    private ListTO requests;

    protected Object cloneInternal() {
        WithdrawalHistoryResponse copy = new WithdrawalHistoryResponse();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(WithdrawalHistoryResponse copy) {
        super.copySelf(copy);
        // Only references are copied, so the clone shares its request, error and list objects with
        // this response.
        copy.request = request;
        copy.error = error;
        copy.requests = requests;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        WithdrawalHistoryResponse arg = (WithdrawalHistoryResponse) another;
        // Fields are processed in the order error, request, requests; each becomes Util.diff of
        // its own value and the matching field of another.
        error = (ErrorTO) Util.diff(error, arg.error);
        request = (WithdrawalHistoryRequest) Util.diff(request, arg.request);
        requests = (ListTO) Util.diff(requests, arg.requests);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        WithdrawalHistoryResponse another = (WithdrawalHistoryResponse) obj;
        if (error != null ? !error.equals(another.error) : another.error != null) {
            return false;
        }
        if (request != null ? !request.equals(another.request) : another.request != null) {
            return false;
        }
        if (requests != null ? !requests.equals(another.requests) : another.requests != null) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getRequests() {
        return requests;
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, so equal responses hash alike; keep
        // both methods in step when adding a field.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (requests != null ? requests.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject another) {
        super.patchImpl(another);
        WithdrawalHistoryResponse arg = (WithdrawalHistoryResponse) another;
        error = (ErrorTO) Util.patch(error, arg.error);
        request = (WithdrawalHistoryRequest) Util.patch(request, arg.request);
        requests = (ListTO) Util.patch(requests, arg.requests);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 123) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(in);
        // The order error, request, requests must match writeSelf. Each cast throws
        // ClassCastException if the stream holds a different type in that slot.
        error = (ErrorTO) in.readCustomSerializable();
        request = (WithdrawalHistoryRequest) in.readCustomSerializable();
        requests = (ListTO) in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // A null error becomes ErrorTO.EMPTY, keeping the non-null value that setReadOnly
        // dereferences.
        this.error = error != null ? error : ErrorTO.EMPTY;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The children are frozen only when the superclass reports that this call switched the
            // response to read-only.
            this.error.setReadOnly();
            this.request.setReadOnly();
            this.requests.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(WithdrawalHistoryRequest request) {
        checkReadOnly();
        // Unlike the other setters, a null request is not replaced by EMPTY; it is handed to
        // checkIfNull instead.
        checkIfNull(request);
        this.request = request;
    }

    public void setRequests(ListTO requests) {
        checkReadOnly();
        // A null list becomes ListTO.EMPTY.
        this.requests = requests != null ? requests : ListTO.EMPTY;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("WithdrawalHistoryResponse").append("{");
        builder.append("error=").append(error).append(", ");
        builder.append("request=").append(request).append(", ");
        builder.append("requests=").append(requests).append(", ");
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 123) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(requests);
    }

    {
        // Runs before every constructor body, including the one that builds EMPTY, so all three
        // fields start non-null.
        this.request = WithdrawalHistoryRequest.EMPTY;
        this.error = ErrorTO.EMPTY;
        this.requests = ListTO.EMPTY;
    }

    public ChangeRequest changeRequest() {
        // The assignment happens before the return, so later getChangeRequest calls see the
        // changed request. The cast assumes change() returns a WithdrawalHistoryRequest.
        return this.request = (WithdrawalHistoryRequest) this.request.change();
    }

    public ChangeRequest getChangeRequest() {
        // Returns the held request as is, without calling change().
        return this.request;
    }

    static {
        // Freezes EMPTY, so getEmptyInstance always hands out an unchangeable baseline.
        EMPTY.setReadOnly();
    }
}
