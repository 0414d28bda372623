/*
 * Answers a WithdrawalMinLimitsRequest with a MapTO of minimum limits, as an UpdateResponse that
 * supports clone, diff, patch, equality and the custom stream format. The instance initializer and
 * both setters keep request and withdrawalMinLimits non-null by falling back to the EMPTY
 * instances. setReadOnly relies on this when it freezes both children. changeRequest replaces the
 * held request with its change() result, while getChangeRequest returns the current one. Streams
 * below protocol version 178 are refused, and readSelf and writeSelf must keep the same order:
 * request first, then the map.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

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

public class WithdrawalMinLimitsResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Created with the EMPTY request and map set by the instance initializer, then frozen by the
     * static block.
     */
    public static final WithdrawalMinLimitsResponse EMPTY = new WithdrawalMinLimitsResponse();

    private MapTO withdrawalMinLimits;

    private WithdrawalMinLimitsRequest request;

    protected Object cloneInternal() {
        WithdrawalMinLimitsResponse copy = new WithdrawalMinLimitsResponse();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(WithdrawalMinLimitsResponse copy) {
        super.copySelf(copy);
        // Only references are copied, so the clone shares the same map and request objects.
        copy.withdrawalMinLimits = withdrawalMinLimits;
        copy.request = request;
    }

    protected void diffImpl(DiffableObject another) {
        super.diffImpl(another);
        WithdrawalMinLimitsResponse arg = (WithdrawalMinLimitsResponse) another;
        // The request is diffed before the map; each becomes Util.diff of its own value and
        // another's matching field.
        request = (WithdrawalMinLimitsRequest) Util.diff(request, arg.request);
        withdrawalMinLimits = (MapTO) Util.diff(withdrawalMinLimits, arg.withdrawalMinLimits);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        WithdrawalMinLimitsResponse another = (WithdrawalMinLimitsResponse) obj;
        if (request != null ? !request.equals(another.request) : another.request != null) {
            return false;
        }
        if (withdrawalMinLimits != null ? !withdrawalMinLimits.equals(another.withdrawalMinLimits) : another.withdrawalMinLimits != null) {
            return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MapTO getWithdrawalMinLimits() {
        return withdrawalMinLimits;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Uses the same two fields that equals compares, so equal responses hash alike.
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (withdrawalMinLimits != null ? withdrawalMinLimits.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject another) {
        super.patchImpl(another);
        WithdrawalMinLimitsResponse arg = (WithdrawalMinLimitsResponse) another;
        request = (WithdrawalMinLimitsRequest) Util.patch(request, arg.request);
        withdrawalMinLimits = (MapTO) Util.patch(withdrawalMinLimits, arg.withdrawalMinLimits);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 178) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.readSelf(in);
        // Reads the request before the map, which is the reverse of the field declaration order;
        // writeSelf must keep this order.
        request = (WithdrawalMinLimitsRequest) in.readCustomSerializable();
        withdrawalMinLimits = (MapTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Both children are frozen only when the superclass reports that this call made the
            // response read-only.
            this.request.setReadOnly();
            this.withdrawalMinLimits.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(WithdrawalMinLimitsRequest request) {
        checkReadOnly();
        // A null request becomes WithdrawalMinLimitsRequest.EMPTY, so setReadOnly never
        // dereferences null from this path.
        this.request = request != null ? request : WithdrawalMinLimitsRequest.EMPTY;
    }

    public void setWithdrawalMinLimits(MapTO withdrawalMinLimits) {
        checkReadOnly();
        // A null map becomes MapTO.EMPTY.
        this.withdrawalMinLimits = withdrawalMinLimits != null ? withdrawalMinLimits : MapTO.EMPTY;
    }

    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("WithdrawalMinLimitsResponse").append("{");
        builder.append("request=").append(request).append(", ");
        builder.append("withdrawalMinLimits=").append(withdrawalMinLimits).append(", ");
        builder.append(super.toString());
        builder.append("}");
        return builder.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 178) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeCustomSerializable(request);
        out.writeCustomSerializable(withdrawalMinLimits);
    }

    {
        // Runs before every constructor body, including EMPTY's, so both fields start non-null.
        this.request = WithdrawalMinLimitsRequest.EMPTY;
        this.withdrawalMinLimits = MapTO.EMPTY;
    }

    public ChangeRequest changeRequest() {
        // The assignment happens before the return, so getChangeRequest afterwards sees the
        // changed request. The cast assumes change() returns a WithdrawalMinLimitsRequest.
        return this.request = (WithdrawalMinLimitsRequest) this.request.change();
    }

    public ChangeRequest getChangeRequest() {
        // Returns the held request without calling change().
        return this.request;
    }

    static {
        // Freezes EMPTY, so getEmptyInstance hands out an unchangeable baseline.
        EMPTY.setReadOnly();
    }
}
