/*
 * Bundles the data for one trading instrument: a QuoteTO, ListTOs of orders and positions, and
 * three overnight long values for buy rate, sell rate and time. It supports cloning by field copy,
 * field-by-field diff and patch through Util, and freezing with setReadOnly, which reaches the
 * quote and both lists. It also serializes to a custom stream. The object fields start as
 * QuoteTO.EMPTY and ListTO.EMPTY, and the three longs start at 0. Streams below protocol 44 are
 * refused, and the overnight values travel only from protocol 174, so readSelf and writeSelf must
 * apply that gate at the same point in the field order.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TradingInstrumentItemTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared instance, frozen by the static block below and returned by getEmptyInstance.
     */
    public static final TradingInstrumentItemTO EMPTY = new TradingInstrumentItemTO();

    static {
        EMPTY.setReadOnly();
    }

    private ListTO orders;
    /**
     * These longs have no initializer, so they are 0 until they are set or read from a stream at
     * protocol 174 or later.
     */
    private long overnightBuyRate;
    private long overnightSellRate;
    private long overnightTime;
    private ListTO positions;
    private QuoteTO quote;

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getOrders() {
        return orders;
    }

    public long getOvernightBuyRate() {
        return overnightBuyRate;
    }

    public long getOvernightSellRate() {
        return overnightSellRate;
    }

    public long getOvernightTime() {
        return overnightTime;
    }

    public ListTO getPositions() {
        return positions;
    }

    public QuoteTO getQuote() {
        return quote;
    }

    {
        // Runs before each constructor body, giving every instance non-null quote, orders and
        // positions.
        quote = QuoteTO.EMPTY;
        orders = ListTO.EMPTY;
        positions = ListTO.EMPTY;
    }

    public TradingInstrumentItemTO() {
    }

    protected Object cloneInternal() {
        TradingInstrumentItemTO tradinginstrumentitemto = new TradingInstrumentItemTO();
        copySelf(tradinginstrumentitemto);
        return tradinginstrumentitemto;
    }

    protected void copySelf(TradingInstrumentItemTO tradinginstrumentitemto) {
        super.copySelf(tradinginstrumentitemto);
        tradinginstrumentitemto.quote = quote;
        tradinginstrumentitemto.positions = positions;
        // The quote and both lists are shared by reference with the clone; the longs are copied by
        // value.
        tradinginstrumentitemto.orders = orders;
        tradinginstrumentitemto.overnightBuyRate = overnightBuyRate;
        tradinginstrumentitemto.overnightSellRate = overnightSellRate;
        tradinginstrumentitemto.overnightTime = overnightTime;
    }

    protected void diffImpl(DiffableObject diffableobject) {
        super.diffImpl(diffableobject);
        TradingInstrumentItemTO tradinginstrumentitemto = (TradingInstrumentItemTO) diffableobject;
        orders = (ListTO) Util.diff(orders, tradinginstrumentitemto.orders);
        // The long fields use Util.diff calls that need no cast, unlike the object fields around
        // them.
        overnightBuyRate = Util.diff(overnightBuyRate, tradinginstrumentitemto.overnightBuyRate);
        overnightSellRate = Util.diff(overnightSellRate, tradinginstrumentitemto.overnightSellRate);
        overnightTime = Util.diff(overnightTime, tradinginstrumentitemto.overnightTime);
        positions = (ListTO) Util.diff(positions, tradinginstrumentitemto.positions);
        quote = (QuoteTO) Util.diff(quote, tradinginstrumentitemto.quote);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        TradingInstrumentItemTO tradinginstrumentitemto = (TradingInstrumentItemTO) obj;
        if (orders != null ? !orders.equals(tradinginstrumentitemto.orders) : tradinginstrumentitemto.orders != null)
            return false;
        // The overnight values must match exactly for the two objects to be equal.
        if (overnightBuyRate != tradinginstrumentitemto.overnightBuyRate) return false;
        if (overnightSellRate != tradinginstrumentitemto.overnightSellRate) return false;
        if (overnightTime != tradinginstrumentitemto.overnightTime) return false;
        if (positions != null ? !positions.equals(tradinginstrumentitemto.positions) : tradinginstrumentitemto.positions != null)
            return false;
        if (quote != null ? !quote.equals(tradinginstrumentitemto.quote) : tradinginstrumentitemto.quote != null)
            return false;
        return true;
    }

    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + (orders != null ? orders.hashCode() : 0);
        // (int) keeps only the low 32 bits of a long. For example, 4294967301 (2^32 + 5)
        // contributes 5, the same as the value 5 itself.
        i = i * 31 + (int) overnightBuyRate;
        i = i * 31 + (int) overnightSellRate;
        i = i * 31 + (int) overnightTime;
        i = i * 31 + (positions != null ? positions.hashCode() : 0);
        i = i * 31 + (quote != null ? quote.hashCode() : 0);

        return i;
    }

    protected void patchImpl(DiffableObject diffableobject) {
        super.patchImpl(diffableobject);
        TradingInstrumentItemTO tradinginstrumentitemto = (TradingInstrumentItemTO) diffableobject;
        orders = (ListTO) Util.patch(orders, tradinginstrumentitemto.orders);
        // Mirrors diffImpl: each of the six fields is replaced by Util.patch of its current value
        // and the argument's value.
        overnightBuyRate = Util.patch(overnightBuyRate, tradinginstrumentitemto.overnightBuyRate);
        overnightSellRate = Util.patch(overnightSellRate, tradinginstrumentitemto.overnightSellRate);
        overnightTime = Util.patch(overnightTime, tradinginstrumentitemto.overnightTime);
        positions = (ListTO) Util.patch(positions, tradinginstrumentitemto.positions);
        quote = (QuoteTO) Util.patch(quote, tradinginstrumentitemto.quote);
    }

    public void readSelf(CustomInputStream custominputstream) throws IOException {
        int protocolVersion = custominputstream.getProtocolVersion();
        // Any version below 44 fails with InvalidObjectException before anything is read.
        if (protocolVersion < 44) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(custominputstream);
        orders = (ListTO) custominputstream.readCustomSerializable();
        // The three overnight values are on the wire only from protocol 174 and use the compact
        // long encoding. At version 150, for example, reading goes from orders straight to
        // positions, and the longs keep their current values, which are 0 on a new object.
        if (protocolVersion >= 174) {
            overnightBuyRate = custominputstream.readCompactLong();
        }
        if (protocolVersion >= 174) {
            overnightSellRate = custominputstream.readCompactLong();
        }
        if (protocolVersion >= 174) {
            overnightTime = custominputstream.readCompactLong();
        }
        positions = (ListTO) custominputstream.readCustomSerializable();
        // This cast throws ClassCastException if the stream holds a different CustomSerializable
        // type at this position.
        quote = (QuoteTO) custominputstream.readCustomSerializable();
    }

    public void setOrders(ListTO listto) {
        checkReadOnly();
        // checkReadOnly and checkIfNull both run before the list is stored.
        checkIfNull(listto);
        orders = listto;
    }

    public void setOvernightBuyRate(long overnightBuyRate) {
        this.overnightBuyRate = overnightBuyRate;
    }

    public void setOvernightSellRate(long overnightSellRate) {
        this.overnightSellRate = overnightSellRate;
    }

    public void setOvernightTime(long overnightTime) {
        this.overnightTime = overnightTime;
    }

    public void setPositions(ListTO listto) {
        checkReadOnly();
        checkIfNull(listto);
        positions = listto;
    }

    public void setQuote(QuoteTO quoteto) {
        checkReadOnly();
        checkIfNull(quoteto);
        quote = quoteto;
    }

    public boolean setReadOnly() {
        // The quote and both lists are frozen only after super.setReadOnly returns true.
        // setReadOnly is called on all three without a null check.
        if (super.setReadOnly()) {
            orders.setReadOnly();
            positions.setReadOnly();
            quote.setReadOnly();

            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        // The longs are appended as numbers, and the object fields go through String.valueOf, so a
        // null prints as null.
        return (new StringBuffer()).append("TradingInstrumentItemTO{").append("orders=").append(String.valueOf(orders)).append(", ").append("overnightBuyRate=").append(overnightBuyRate).append(", ").append("overnightSellRate=").append(overnightSellRate).append(", ").append("overnightTime=").append(overnightTime).append(", ").append("positions=").append(String.valueOf(positions)).append(", ").append("quote=").append(String.valueOf(quote)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
        int protocolVersion = customoutputstream.getProtocolVersion();
        if (protocolVersion < 44) {
            // Uses the same floor of 44 as readSelf, checked before super.writeSelf writes
            // anything.
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(customoutputstream);
        customoutputstream.writeCustomSerializable(orders);
        // Uses the same 174 gate and order as readSelf: orders, then the three compact longs, then
        // positions and quote.
        if (protocolVersion >= 174) {
            customoutputstream.writeCompactLong(overnightBuyRate);
        }
        if (protocolVersion >= 174) {
            customoutputstream.writeCompactLong(overnightSellRate);
        }
        if (protocolVersion >= 174) {
            customoutputstream.writeCompactLong(overnightTime);
        }
        customoutputstream.writeCustomSerializable(positions);
        customoutputstream.writeCustomSerializable(quote);
    }

}
