/*
 * An update response that pairs a GetWithdrawalInfoRequest with an error, a user-compliance flag
 * and two lists: trading accounts and withdrawal methods available to add. The object fields start
 * as shared EMPTY instances, and the list and error setters turn null back into EMPTY, while
 * setRequest passes null to checkIfNull instead. setReadOnly freezes the nested objects along with
 * the response. The serialized layout depends on the protocol version: fields appear from 123, 124
 * and 195, and versions 121 and 122 carry placeholder slots that are written empty and skipped on
 * read.
 */
package com.fenvetro.dxmarket.api.withdrawal;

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

public class GetWithdrawalInfoResponse extends UpdateResponse implements CustomSerializable {
    public static final GetWithdrawalInfoResponse EMPTY = new GetWithdrawalInfoResponse();
    
    static {
        EMPTY.setReadOnly();
    }

    public ChangeRequest changeRequest() {
        // Replaces the stored request with the result of request.change(), cast to
        // GetWithdrawalInfoRequest, and returns that same object, so later getChangeRequest calls
        // see the changed request.
        return request = (GetWithdrawalInfoRequest) request.change();
    }

    protected Object cloneInternal() {
        GetWithdrawalInfoResponse result = new GetWithdrawalInfoResponse();
        copySelf(result);
        return result;
    }

    protected void copySelf(GetWithdrawalInfoResponse dest) {
        super.copySelf(dest);
        // The nested objects are shared with dest by reference, not cloned, so a change made
        // through either response is seen by both unless the object is read-only.
        dest.request = request;
        dest.error = error;
        dest.tradingAccounts = tradingAccounts;
        dest.isUserCompliant = isUserCompliant;
        dest.availableToAddWithdrawalMethods = availableToAddWithdrawalMethods;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast follows super.equals returning true. Each reference field below is compared
        // with equals, and a null field matches only null.
        GetWithdrawalInfoResponse that = (GetWithdrawalInfoResponse) o;
        return (availableToAddWithdrawalMethods != null ? availableToAddWithdrawalMethods.equals(that.availableToAddWithdrawalMethods) : that.availableToAddWithdrawalMethods == null) &&
            (error != null ? error.equals(that.error) : that.error == null) &&
            isUserCompliant == that.isUserCompliant &&
            (request != null ? request.equals(that.request) : that.request == null) &&
            (tradingAccounts != null ? tradingAccounts.equals(that.tradingAccounts) : that.tradingAccounts == null);
    }

    public ListTO getAvailableToAddWithdrawalMethods() {
        return availableToAddWithdrawalMethods;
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

    public ListTO getTradingAccounts() {
        return tradingAccounts;
    }

    public int hashCode() {
        int result = super.hashCode();
        // A null field contributes 0 and the flag contributes 1 or 0, consistent with the
        // null-aware equals.
        result = result * 31 + (availableToAddWithdrawalMethods != null ? availableToAddWithdrawalMethods.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + (isUserCompliant ? 1 : 0);
        result = result * 31 + (request != null ? request.hashCode() : 0);
        result = result * 31 + (tradingAccounts != null ? tradingAccounts.hashCode() : 0);
        return result;
    }

    public boolean isUserCompliant() {
        return isUserCompliant;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 121)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        // After the superclass data, the order depends on the version. For 121 and 122 it is a
        // discarded object, error, a discarded object, request, a discarded string. For 123 it is
        // error, request, tradingAccounts. For 124 to 194 it is error, isUserCompliant, request,
        // tradingAccounts. From 195, availableToAddWithdrawalMethods comes first and the rest
        // follows as for 124. Any field that is not read keeps its prior value.
        super.readSelf(in);
        // legacy protocol versions carry values that are read and discarded
        if (protocolVersion < 123 && protocolVersion >= -27 ) {
            in.readCustomSerializable();
        }
        if (protocolVersion >= 195) {
            availableToAddWithdrawalMethods = (ListTO) in.readCustomSerializable();
        }
        // error and request are read at every accepted version; only their position between the
        // optional items varies.
        error = (ErrorTO) in.readCustomSerializable();
        if (protocolVersion >= 124)
            isUserCompliant = in.readBoolean();
        if (protocolVersion < 123 && protocolVersion >= -27 ) {
            in.readCustomSerializable();
        }
        request = (GetWithdrawalInfoRequest) in.readCustomSerializable();
        if (protocolVersion < 123 && protocolVersion >= -27 ) {
            in.readString();
        }
        if (protocolVersion >= 123) {
            tradingAccounts = (ListTO) in.readCustomSerializable();
        }
    }

    public void setAvailableToAddWithdrawalMethods(ListTO availableToAddWithdrawalMethods) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, which keeps the field non-null for the setReadOnly call on
        // it.
        this.availableToAddWithdrawalMethods = availableToAddWithdrawalMethods == null ? ListTO.EMPTY : availableToAddWithdrawalMethods;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        // Null becomes ErrorTO.EMPTY, so setReadOnly and toString always have an object here.
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public boolean setReadOnly() {
        // When super.setReadOnly returns false, the nested objects are left as they are and false
        // is returned.
        if (!super.setReadOnly())
            return false;
        // Freezing each nested object means a frozen response cannot be changed through its
        // members. These calls depend on all four fields being non-null, which the defaults and
        // null-mapping setters maintain.
        availableToAddWithdrawalMethods.setReadOnly();
        error.setReadOnly();
        request.setReadOnly();
        tradingAccounts.setReadOnly();
        return true;
    }

    public void setRequest(GetWithdrawalInfoRequest request) {
        checkReadOnly();
        // Unlike the other object setters, this one does not replace null with EMPTY but hands it
        // to checkIfNull.
        checkIfNull(request);
        this.request = request;
    }

    public void setTradingAccounts(ListTO tradingAccounts) {
        checkReadOnly();
        this.tradingAccounts = tradingAccounts == null ? ListTO.EMPTY : tradingAccounts;
    }

    public void setUserCompliant(boolean userCompliant) {
        checkReadOnly();
        isUserCompliant = userCompliant;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("GetWithdrawalInfoResponse{");
        sb.append("availableToAddWithdrawalMethods=").append(availableToAddWithdrawalMethods);
        sb.append(", ");
        sb.append("error=").append(error);
        sb.append(", ");
        sb.append("isUserCompliant=").append(isUserCompliant);
        sb.append(", ");
        sb.append("request=").append(request);
        sb.append(", ");
        sb.append("tradingAccounts=").append(tradingAccounts);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 121)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        if (protocolVersion < 123 && protocolVersion >= -27 ) {
            // Placeholder for versions 121 and 122: a null written here is consumed by the first
            // discard in readSelf.
            out.writeCustomSerializable(null);
        }
        if (protocolVersion >= 195) {
            out.writeCustomSerializable(availableToAddWithdrawalMethods);
        }
        out.writeCustomSerializable(error);
        if (protocolVersion >= 124)
            out.writeBoolean(isUserCompliant);
        if (protocolVersion < 123 && protocolVersion >= -27 ) {
            out.writeCustomSerializable(null);
        }
        out.writeCustomSerializable(request);
        if (protocolVersion < 123 && protocolVersion >= -27 ) {
            // Empty-string placeholder that pairs with readSelf's readString for versions 121 and
            // 122.
            out.writeString("");
        }
        if (protocolVersion >= 123) {
            // Every version test here mirrors one in readSelf, so adding a field means guarding
            // both methods with the same condition at the same position.
            out.writeCustomSerializable(tradingAccounts);
        }
    }

    /**
     * These defaults give a new response a non-null value in every object field before any setter
     * or read runs.
     */
    private GetWithdrawalInfoRequest request = GetWithdrawalInfoRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private boolean isUserCompliant;
    private ListTO tradingAccounts = ListTO.EMPTY;
    private ListTO availableToAddWithdrawalMethods = ListTO.EMPTY;

// ================================= All fields in a class ================================= //

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        GetWithdrawalInfoResponse o = (GetWithdrawalInfoResponse) base;
        // Each object field becomes its Util.diff against the base's field, and patchImpl runs
        // Util.patch over the same four fields in the same order.
        availableToAddWithdrawalMethods = (ListTO) Util.diff(availableToAddWithdrawalMethods, o.availableToAddWithdrawalMethods);
        error = (ErrorTO) Util.diff(error, o.error);
        request = (GetWithdrawalInfoRequest) Util.diff(request, o.request);
        tradingAccounts = (ListTO) Util.diff(tradingAccounts, o.tradingAccounts);
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        GetWithdrawalInfoResponse o = (GetWithdrawalInfoResponse) diff;
        availableToAddWithdrawalMethods = (ListTO) Util.patch(availableToAddWithdrawalMethods, o.availableToAddWithdrawalMethods);
        error = (ErrorTO) Util.patch(error, o.error);
        request = (GetWithdrawalInfoRequest) Util.patch(request, o.request);
        tradingAccounts = (ListTO) Util.patch(tradingAccounts, o.tradingAccounts);
    }

}
