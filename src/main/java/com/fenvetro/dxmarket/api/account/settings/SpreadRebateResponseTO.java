/*
 * Models the answer to a spread rebate request: the originating request, an error, and five long
 * values for dates and refund amounts. EMPTY is a read-only default, and request and error start
 * at their own EMPTY instances, which the setters never replace with null. Copy, diff, patch,
 * equals, hashCode and serialization handle the superclass first and then every own field.
 * readSelf and writeSelf share one fixed field order and reject protocol versions below 111.
 * setReadOnly cascades to the nested request and error.
 */
package com.fenvetro.dxmarket.api.account.settings;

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

public class SpreadRebateResponseTO extends UpdateResponse implements CustomSerializable {
    public static final SpreadRebateResponseTO EMPTY = new SpreadRebateResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only SpreadRebateRequestTO.EMPTY, so a new response never holds a
     * null request. changeRequest() swaps it for the object that request.change() returns.
     */
    private SpreadRebateRequestTO request = SpreadRebateRequestTO.EMPTY;

    /**
     * Defaults to ErrorTO.EMPTY, and setError maps null back to this value.
     */
    private ErrorTO error = ErrorTO.EMPTY;

    /**
     * These five longs are only stored, compared, hashed and sent with the compact long encoding.
     * The class does no arithmetic on them.
     */
    private long joinedDate;
    private long expirationDate;
    private long refundTotal;
    private long refundLastWeek;
    private long refundCurWeek;

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        checkReadOnly();
        this.expirationDate = expirationDate;
    }

    public long getJoinedDate() {
        return joinedDate;
    }

    public void setJoinedDate(long joinedDate) {
        checkReadOnly();
        this.joinedDate = joinedDate;
    }

    public long getRefundCurWeek() {
        return refundCurWeek;
    }

    public void setRefundCurWeek(long refundCurWeek) {
        checkReadOnly();
        this.refundCurWeek = refundCurWeek;
    }

    public long getRefundLastWeek() {
        return refundLastWeek;
    }

    public void setRefundLastWeek(long refundLastWeek) {
        checkReadOnly();
        this.refundLastWeek = refundLastWeek;
    }

    public long getRefundTotal() {
        return refundTotal;
    }

    public void setRefundTotal(long refundTotal) {
        checkReadOnly();
        this.refundTotal = refundTotal;
    }

    public void setRequest(SpreadRebateRequestTO spreadRebateRequest) {
        checkReadOnly();
        // The argument goes through checkIfNull before it replaces the field.
        checkIfNull(spreadRebateRequest);
        this.request = spreadRebateRequest;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Stores what request.change() returns and hands back that same object, so a later
        // getChangeRequest() returns the new request rather than the earlier one.
        return request = (SpreadRebateRequestTO)request.change();
    }

    public ErrorTO getError() {
        return error;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        SpreadRebateResponseTO spreadRebateResponse = new SpreadRebateResponseTO();
        copySelf(spreadRebateResponse);
        return spreadRebateResponse;
    }

    /**
     * Longs are copied by value, but request and error are assigned by reference, so the clone
     * shares those nested objects with this response.
     */
    protected void copySelf(SpreadRebateResponseTO s) {
        super.copySelf(s);
        s.expirationDate = expirationDate;
        s.joinedDate = joinedDate;
        s.refundCurWeek = refundCurWeek;
        s.refundLastWeek = refundLastWeek;
        s.refundTotal = refundTotal;
        s.request = request;
        s.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        // Each field becomes Util.diff of its own value and the base's value. The long overloads
        // are assigned directly, while the object overloads need a cast back to the field type.
        super.diffImpl(base);
        SpreadRebateResponseTO diff = (SpreadRebateResponseTO) base;
        expirationDate = Util.diff(expirationDate, diff.expirationDate);
        joinedDate = Util.diff(joinedDate, diff.joinedDate);
        refundCurWeek = Util.diff(refundCurWeek, diff.refundCurWeek);
        refundLastWeek = Util.diff(refundLastWeek, diff.refundLastWeek);
        refundTotal = Util.diff(refundTotal, diff.refundTotal);
        request = (SpreadRebateRequestTO) Util.diff(request, diff.request);
        error = (ErrorTO) Util.diff(error, diff.error);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        SpreadRebateResponseTO patch = (SpreadRebateResponseTO) base;
        // Mirrors diffImpl field for field, using Util.patch with the patch object's values.
        expirationDate = Util.patch(expirationDate, patch.expirationDate);
        joinedDate = Util.patch(joinedDate, patch.joinedDate);
        refundCurWeek = Util.patch(refundCurWeek, patch.refundCurWeek);
        refundLastWeek = Util.patch(refundLastWeek, patch.refundLastWeek);
        refundTotal = Util.patch(refundTotal, patch.refundTotal);
        request = (SpreadRebateRequestTO) Util.patch(request, patch.request);
        error = (ErrorTO) Util.patch(error, patch.error);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object)) return false;
        SpreadRebateResponseTO other = (SpreadRebateResponseTO) object;
        if (error == null) {
            if (other.error != null) return false;
        } else if (!error.equals(other.error)) return false;
        if (expirationDate != other.expirationDate) return false;
        if (joinedDate != other.joinedDate) return false;
        if (refundCurWeek != other.refundCurWeek) return false;
        if (refundLastWeek != other.refundLastWeek) return false;
        if (refundTotal != other.refundTotal) return false;
        if (request == null) {
            if (other.request != null) return false;
        } else if (!request.equals(other.request)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((error == null) ? 0 : error.hashCode());
        // Casting a long to int keeps only the low 32 bits. For example, 4294967301L (2^32 + 5)
        // adds the same 5 that 5L would, and equal longs still give equal hashes.
        result = prime * result + (int) expirationDate;
        result = prime * result + (int) joinedDate;
        result = prime * result + (int) refundCurWeek;
        result = prime * result + (int) refundLastWeek;
        result = prime * result + (int) refundTotal;
        result = prime * result + ((request == null) ? 0 : request.hashCode());
        return result;
    }

    @Override
    public boolean setReadOnly() {
        // The nested error and request are marked read-only only when the superclass call returns
        // true. Otherwise nothing is cascaded and false is returned.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    public void readSelf(CustomInputStream cis) throws IOException {
        int version = cis.getProtocolVersion();
        // Fields are read in the exact order writeSelf writes them: error, expirationDate,
        // joinedDate, refundCurWeek, refundLastWeek, refundTotal, request. This differs from
        // declaration order, so reordering either method alone breaks decoding.
        if (version >= 111) {
            super.readSelf(cis);
            // The casts expect the stream to yield an ErrorTO here and a SpreadRebateRequestTO
            // last. Any other type ends in ClassCastException.
            error = (ErrorTO)cis.readCustomSerializable();
            expirationDate = cis.readCompactLong();
            joinedDate = cis.readCompactLong();
            refundCurWeek = cis.readCompactLong();
            refundLastWeek = cis.readCompactLong();
            refundTotal = cis.readCompactLong();
            request = (SpreadRebateRequestTO)cis.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        if (version >= 111) {
            super.writeSelf(cos);
            cos.writeCustomSerializable(error);
            // The five longs use writeCompactLong, so readSelf must read each of them back with
            // readCompactLong in the same position.
            cos.writeCompactLong(expirationDate);
            cos.writeCompactLong(joinedDate);
            cos.writeCompactLong(refundCurWeek);
            cos.writeCompactLong(refundLastWeek);
            cos.writeCompactLong(refundTotal);
            cos.writeCustomSerializable(request);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SpreadRebateResponseTO{");
        sb.append("error=").append(error);
        sb.append(", expirationDate=").append(expirationDate);
        sb.append(", joinedDate=").append(joinedDate);
        sb.append(", refundCurWeek=").append(refundCurWeek);
        sb.append(", refundLastWeek=").append(refundLastWeek);
        sb.append(", refundTotal=").append(refundTotal);
        sb.append(", request=").append(request);
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
