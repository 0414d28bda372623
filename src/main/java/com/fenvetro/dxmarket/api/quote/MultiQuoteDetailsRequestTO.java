/*
 * Carries a list of quote-details requests plus the candle price they should use, as a change
 * request that can be cloned, diffed, patched, compared and streamed. The candle price defaults to
 * BID and its setter turns null back into BID, while the list defaults to the shared ListTO.EMPTY
 * and rejects null. Serialization depends on protocol version: the class needs at least version
 * 29, and the candle price is sent only from version 193, written ahead of the list.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MultiQuoteDetailsRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Shared sentinel used by isEmpty and getEmptyInstance; the static block makes it read-only so
     * its defaults stay fixed.
     */
    public static final MultiQuoteDetailsRequestTO EMPTY = new MultiQuoteDetailsRequestTO();

    static {EMPTY.setReadOnly();}

    private ListTO detailsRequest = ListTO.EMPTY;
    private CandlePriceEnum candlePrice = CandlePriceEnum.BID;

    public CandlePriceEnum getCandlePrice() {
        return candlePrice;
    }

    public ListTO getDetailsRequest() {
        return detailsRequest;
    }

    /**
     * Sets the candle price; null becomes BID, so this path never stores null in the field.
     */
    public void setRange(final CandlePriceEnum cpe) {
        checkReadOnly();
        candlePrice = cpe == null ? CandlePriceEnum.BID : cpe;
    }

    public void setDetailsRequest(ListTO detailsRequest) {
        checkReadOnly();
        checkIfNull(detailsRequest);
        this.detailsRequest = detailsRequest;
    }

    @Override
    protected Object cloneInternal() {
        MultiQuoteDetailsRequestTO result = new MultiQuoteDetailsRequestTO();
        copySelf(result);
        return result;
    }

    /**
     * References are copied, so the clone shares the same list and enum value as this instance.
     */
    protected void copySelf(MultiQuoteDetailsRequestTO result) {
        super.copySelf(result);
        result.detailsRequest = detailsRequest;
        result.candlePrice = candlePrice;
    }

    /**
     * After the superclass step, the candle price and then the list are each replaced by the
     * Util.diff result against the matching field of o.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);

        MultiQuoteDetailsRequestTO that = (MultiQuoteDetailsRequestTO)o;
        this.candlePrice = (CandlePriceEnum)Util.diff(this.candlePrice, that.candlePrice);
        this.detailsRequest = (ListTO)Util.diff(this.detailsRequest, that.detailsRequest);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);

        MultiQuoteDetailsRequestTO that = (MultiQuoteDetailsRequestTO)o;
        this.candlePrice = (CandlePriceEnum)Util.patch(this.candlePrice, that.candlePrice);
        this.detailsRequest = (ListTO)Util.patch(this.detailsRequest, that.detailsRequest);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        MultiQuoteDetailsRequestTO that = (MultiQuoteDetailsRequestTO)o;
        // Both the candle price and the list must match; the cast relies on super.equals having
        // already accepted o.
        if (this.candlePrice != null ? !this.candlePrice.equals(that.candlePrice) : that.candlePrice != null)
            return false;
        if (this.detailsRequest != null ? !this.detailsRequest.equals(that.detailsRequest) : that.detailsRequest != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (candlePrice != null ? candlePrice.hashCode() : 0);
        result = 31 * result + (detailsRequest != null ? detailsRequest.hashCode() : 0);
        return result;
    }

    public String toString() {
        return new StringBuilder().append("MultiQuoteDetailsRequest{")
            .append("detailsRequest=").append(detailsRequest)
            .append("}").toString();
    }

    /**
     * A value comparison with the shared EMPTY through equals, not an identity check, so it
     * depends on what equals compares.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    // Special methods for use with CustomSerializable

    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 29 throw InvalidObjectException; for example, a version 28 stream fails
        // before any field is read.
        if (in.getProtocolVersion() < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // the candle price is only present on the wire from protocol version 193
        if (in.getProtocolVersion() >= 193)
            this.candlePrice = (CandlePriceEnum)in.readCustomSerializable();
        // For versions 29 through 192 the candle price is not read and keeps whatever value the
        // instance already had, BID for a freshly built one; a version 150 stream therefore yields
        // BID plus the list read here.
        this.detailsRequest = (ListTO)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        // Mirrors readSelf: the candle price goes out only from version 193 and always before the
        // list, so reader and writer must use the same version to stay aligned.
        if (out.getProtocolVersion() >= 193)
            out.writeCustomSerializable(this.candlePrice);
        out.writeCustomSerializable(this.detailsRequest);
    }

    public boolean setReadOnly() {
        // The candle price and the list are frozen only when the superclass call returns true.
        if (super.setReadOnly()) {
            this.candlePrice.setReadOnly();
            this.detailsRequest.setReadOnly();
            return true;
        }
        return false;
    }
}
