/*
 * Answers a PositionHistoryRequest with the request itself, a result list, the total row count and
 * a total profit/loss. The class needs protocol version 48 or later; totalSize is on the wire from
 * version 49 and totalProfitLoss from 130. When a stream is older than that, neither writeSelf nor
 * readSelf touches those fields, so the reader keeps its existing values. Wire order is request,
 * result, totalProfitLoss, totalSize. Diff, patch, equals, hashCode and shallow copy cover those
 * four fields.
 */
package com.fenvetro.dxmarket.api.position.history;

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

public class PositionHistoryResponse extends UpdateResponse implements CustomSerializable {

    public static final PositionHistoryResponse EMPTY;
    
    static {
        EMPTY = new PositionHistoryResponse();
        EMPTY.setReadOnly();
    }
    
    /**
     * Both totals start at 0 and stay 0 on a fresh instance read from a stream too old to carry
     * them.
     */
    private long totalProfitLoss;
    private int totalSize;
    private PositionHistoryRequest request = PositionHistoryRequest.EMPTY;
    private ListTO result = ListTO.EMPTY;

    /**
     * Replaces the stored request with what its change() returns and hands that back; fails
     * through checkReadOnly on a frozen response.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (PositionHistoryRequest) request.change();
        return request;
    }

    protected Object cloneInternal() {
        PositionHistoryResponse newInstance = new PositionHistoryResponse();
        copySelf(newInstance);
        return newInstance;
    }

    /**
     * Shallow copy: the clone shares the request and result objects with the source.
     */
    protected void copySelf(PositionHistoryResponse dest) {
        super.copySelf(dest);
        dest.request = request;
        dest.result = result;
        dest.totalSize = totalSize;
        dest.totalProfitLoss = totalProfitLoss;
    }

    /**
     * Each field is replaced by Util.diff against a parent that must be a PositionHistoryResponse.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        PositionHistoryResponse parent = (PositionHistoryResponse) o;
        request = (PositionHistoryRequest) Util.diff(request, parent.request);
        result = (ListTO) Util.diff(result, parent.result);
        totalProfitLoss = Util.diff(totalProfitLoss, parent.totalProfitLoss);
        totalSize = Util.diff(totalSize, parent.totalSize);
    }

    /**
     * Compares the same four fields that hashCode combines.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        PositionHistoryResponse other = (PositionHistoryResponse) obj;
        if (request != null ? !request.equals(other.request) : other.request != null)
            return false;
        if (result != null ? !result.equals(other.result) : other.result != null)
            return false;
        if (totalProfitLoss != other.totalProfitLoss)
            return false;
        if (totalSize != other.totalSize)
            return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getResult() {
        return result;
    }
    
    public long getTotalProfitLoss() {
        return totalProfitLoss;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * The local variable result hides the field, so the list is reached as this.result; the long
     * total is cast to int, keeping only its low 32 bits.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (this.result != null ? this.result.hashCode() : 0);
        result = 31 * result + (int)totalProfitLoss;
        result = 31 * result + totalSize;
        return result;
    }

    /**
     * Mirror of diffImpl, merging each field with Util.patch.
     */
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        PositionHistoryResponse parent = (PositionHistoryResponse) o;
        request = (PositionHistoryRequest) Util.patch(request, parent.request);
        result = (ListTO) Util.patch(result, parent.result);
        totalProfitLoss = Util.patch(totalProfitLoss, parent.totalProfitLoss);
        totalSize = Util.patch(totalSize, parent.totalSize);
    }

    /**
     * Example: at version 100 the stream holds request, result and totalSize, so totalProfitLoss
     * is skipped; at version 130 or later all four are read.
     */
    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 48)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        super.readSelf(input);
        request = (PositionHistoryRequest) input.readCustomSerializable();
        result = (ListTO) input.readCustomSerializable();
        // Later fields are only on the wire from the protocol version that introduced them
        if (protocolVersion >= 130)
            totalProfitLoss = input.readCompactLong();
        if (protocolVersion >= 49)
            totalSize = input.readCompactInt();
    }

    /**
     * Sets the request that getChangeRequest returns and changeRequest() starts from; no
     * checkIfNull call is made here.
     */
    public void setChangeRequest(PositionHistoryRequest changeRequest) {
        checkReadOnly();
        request = changeRequest;
    }

    /**
     * Freezes the request and the result list only when super.setReadOnly returns true.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            request.setReadOnly();
            result.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stored as given, with no checkIfNull call, unlike the setters in PositionsResponseTO.
     */
    public void setResult(ListTO result) {
        checkReadOnly();
        this.result = result;
    }

    public void setTotalProfitLoss(long totalProfitLoss) {
        checkReadOnly();
        this.totalProfitLoss = totalProfitLoss;
    }

    public void setTotalSize(int totalSize) {
        checkReadOnly();
        this.totalSize = totalSize;
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("PositionHistoryResponse{");
        buffer.append("request=").append(request);
        buffer.append(", ").append("result=").append(result);
        buffer.append(", ").append("totalProfitLoss=").append(totalProfitLoss);
        buffer.append(", ").append("totalSize=").append(totalSize);
        buffer.append(", ").append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Must make the same version choices as readSelf: at version 60 it writes request, result and
     * totalSize but not totalProfitLoss.
     */
    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 48)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        super.writeSelf(output);
        output.writeCustomSerializable(request);
        output.writeCustomSerializable(result);
        if (protocolVersion >= 130)
            output.writeCompactLong(totalProfitLoss);
        if (protocolVersion >= 49)
            output.writeCompactInt(totalSize);
    }
}
