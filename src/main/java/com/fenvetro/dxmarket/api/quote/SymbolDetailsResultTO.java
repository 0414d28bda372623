package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Result of a symbol details request: chart, quote, aggregation period, an id, a linked instrument
 * symbol and an account count. It is diffable and written field by field according to the protocol
 * version.
 */
public class SymbolDetailsResultTO extends DiffableObject implements CustomSerializable {

    // ==================== public static final fields ====================

    /**
     * Empty instance of <code>SymbolDetailsResultTO</code> (read only).
     */
    public static final SymbolDetailsResultTO EMPTY;
    static {
        EMPTY = new SymbolDetailsResultTO();
        // This freezes the nested chart and quote too.
        EMPTY.setReadOnly();
    }

    // ==================== private instance fields ====================

    private ChartAggregationPeriodEnum aggregation;
    private ChartTO chart;
    private String id;
    /**
     * The value stays "" when the stream version is below 263, because the field initializer
     * supplies that default.
     */
    private String linkedInstrumentSymbol; // only transferred for protocol version 263+
    private QuoteTO quote;
    private int tradingAccountsAmount;
    // ==================== constructors and instance initializers ====================

    {
        // Chart and quote are created per instance, so new objects never share mutable defaults.
        aggregation = ChartAggregationPeriodEnum.MIN1;
        chart = new ChartTO();
        quote = new QuoteTO();
        id = "";
        linkedInstrumentSymbol = "";
    }

    // ==================== public instance methods ====================

    /**
     * Creates and returns a copy of this object.
     * The precise meaning of "copy" may depend on the class of the object.
     * This method just delegates to the same method of superclass.
     *
     * @return a clone of this instance.
     */
    protected Object cloneInternal() {
        // copySelf overwrites every field set by the initializer.
        SymbolDetailsResultTO c = new SymbolDetailsResultTO();
        copySelf(c);
        return c;
    }

    /**
     * Inspects the current state of all its own fields, making its clone fields identical to inspected object fields.
     * This method is preferred for use in clone <code>Object.clone()</code> method, although the method itself does not
     * set clonability mark.
     *
     * @param clone target object to be a clone of the object being inspected.
     */
    protected void copySelf(SymbolDetailsResultTO clone) {
        // Chart and quote are copied too, so the clone does not share them with this object.
        super.copySelf(clone);
        clone.chart = chart == null ? null : (ChartTO)chart.clone();
        clone.quote = quote == null ? null : (QuoteTO)quote.clone();
        clone.aggregation = aggregation;
        clone.tradingAccountsAmount = tradingAccountsAmount;
        clone.id = id;
        clone.linkedInstrumentSymbol = linkedInstrumentSymbol;
    }

    /**
     * Gathers and stores diff for all its own fields against another object of the same type.
     * If diff returns null, the fields must not be altered.
     *
     * @param old old object.
     */
    protected void diffImpl(DiffableObject old) {
        super.diffImpl(old);
        SymbolDetailsResultTO o = (SymbolDetailsResultTO)old;
        // Each field is replaced by its diff against the old value. Per the contract above, a null
        // diff means the field is left alone. The int field uses the primitive overload of
        // Util.diff.
        aggregation = (ChartAggregationPeriodEnum)Util.diff(aggregation, o.aggregation);
        chart = (ChartTO)Util.diff(chart, o.chart);
        id = (String)Util.diff(id, o.id);
        linkedInstrumentSymbol = (String)Util.diff(linkedInstrumentSymbol, o.linkedInstrumentSymbol);
        quote = (QuoteTO)Util.diff(quote, o.quote);
        tradingAccountsAmount = Util.diff(tradingAccountsAmount, o.tradingAccountsAmount);
    }

    /**
     * Compares this object against the specified object.
     *
     * @param obj object to be compared with.
     * @return <code>true</code>, if the objects are the same; <code>false</code> otherwise.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // Only reached after super.equals returned true. Any other type would fail this cast with
        // ClassCastException.
        SymbolDetailsResultTO o = (SymbolDetailsResultTO)obj;
        if (aggregation == null ? o.aggregation != null : !aggregation.equals(o.aggregation))
            return false;
        if (chart == null ? o.chart != null : !chart.equals(o.chart))
            return false;
        if (id == null ? o.id != null : !id.equals(o.id))
            return false;
        if (linkedInstrumentSymbol == null ? o.linkedInstrumentSymbol != null : !linkedInstrumentSymbol.equals(o.linkedInstrumentSymbol))
            return false;
        if (quote == null ? o.quote != null : !quote.equals(o.quote))
            return false;
        if (tradingAccountsAmount != o.tradingAccountsAmount)
            return false;
        return true;
    }

    public ChartAggregationPeriodEnum getAggregation() {
        return aggregation;
    }

    /**
     * Returns chart with candles.
     * @return chart with candles.
     */
    public ChartTO getChart() {
        return chart;
    }

    /**
     * Returns empty instance of this class (read-only).
     *
     * @return empty instance of this class (read-only).
     */
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns hash id for virtual symbol data owner.
     * @return hash id for virtual symbol data owner.
     */
    public String getId() {
        return id;
    }

    public String getLinkedInstrumentSymbol() {
        return linkedInstrumentSymbol;
    }

    /**
     * Returns quote info.
     * @return quote info.
     */
    public QuoteTO getQuote() {
        return quote;
    }

    public int getTradingAccountsAmount() {
        return tradingAccountsAmount;
    }

    /**
     * Creates and returns a hash code for this object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // This covers the same six fields as equals. The int is added directly, and overflow
        // simply wraps under Java int arithmetic.
        int hash = super.hashCode();
        hash = 31 * hash + (aggregation != null ? aggregation.hashCode() : 0);
        hash = 31 * hash + (chart != null ? chart.hashCode() : 0);
        hash = 31 * hash + (id != null ? id.hashCode() : 0);
        hash = 31 * hash + (linkedInstrumentSymbol != null ? linkedInstrumentSymbol.hashCode() : 0);
        hash = 31 * hash + (quote != null ? quote.hashCode() : 0);
        hash = 31 * hash + tradingAccountsAmount;
        return hash;
    }

    /**
     * Updates its own fields with diff data.
     * If <code>diff</code> is empty or null, <code>this</code> is not affected.
     *
     * @param diff diff data.
     * @throws DiffException if diff data can not be applied.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        // A diff of any other class fails this cast.
        SymbolDetailsResultTO o = (SymbolDetailsResultTO)diff;
        aggregation = (ChartAggregationPeriodEnum)Util.patch(aggregation, o.aggregation);
        chart = (ChartTO)Util.patch(chart, o.chart);
        id = (String)Util.patch(id, o.id);
        linkedInstrumentSymbol = (String)Util.patch(linkedInstrumentSymbol, o.linkedInstrumentSymbol);
        quote = (QuoteTO)Util.patch(quote, o.quote);
        tradingAccountsAmount = Util.patch(tradingAccountsAmount, o.tradingAccountsAmount);
    }

    /**
     * Reads its own fields from the input stream.
     * Readers should not use this method, relying on <code>CustomSerializable.readObject(in, clazz)</code>
     * instead.
     *
     * @param in input stream to read from.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 29 are rejected before anything is read, which mirrors writeSelf.
        if (protocolVersion < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        // The read order must match writeSelf: aggregation, chart, id, linkedInstrumentSymbol for
        // version 263+, quote, tradingAccountsAmount.
        super.readSelf(in);
        aggregation = (ChartAggregationPeriodEnum)in.readCustomSerializable();
        chart = (ChartTO)in.readCustomSerializable();
        id = in.readString();
        // For example, a version 262 stream has no linkedInstrumentSymbol, so the next string read
        // belongs to the quote's stream data, and the field keeps "".
        if (protocolVersion >= 263) {
            linkedInstrumentSymbol = in.readString();
        }
        quote = (QuoteTO)in.readCustomSerializable();
        // This is read with the compact encoding, so the writer must use writeCompactInt to match.
        tradingAccountsAmount = in.readCompactInt();
    }

    /**
     * The object must be writable and aggregation must not be null.
     */
    public void setAggregation(ChartAggregationPeriodEnum aggregation) {
        checkReadOnly();
        checkIfNull(aggregation);
        this.aggregation = aggregation;
    }

    /**
     * Sets chart with candles.
     * @param chart chart with candles.
     * @throws NullPointerException    if chart is null.
     * @throws ReadOnlyObjectException if this setter is being invoked on the read-only object.
     */
    public void setChart(ChartTO chart) {
        checkReadOnly();
        checkIfNull(chart);
        this.chart = chart;
    }

    /**
     * Sets hash id for virtual symbol data owner.
     * @param id hash id for virtual symbol data owner.
     * @throws NullPointerException    if id is null.
     * @throws ReadOnlyObjectException if this setter is being invoked on the read-only object.
     */
    public void setId(String id) {
        checkReadOnly();
        checkIfNull(id);
        this.id = id;
    }

    /**
     * Unlike the other object setters, this one has no null check, so null can be stored here.
     */
    public void setLinkedInstrumentSymbol(String linkedInstrumentSymbol) {
        checkReadOnly();
        this.linkedInstrumentSymbol = linkedInstrumentSymbol;
    }

    /**
     * Sets quote info.
     * @param quote quote info.
     * @throws NullPointerException    if quote is null.
     * @throws ReadOnlyObjectException if this setter is being invoked on the read-only object.
     */
    public void setQuote(QuoteTO quote) {
        checkReadOnly();
        checkIfNull(quote);
        this.quote = quote;
    }

    /**
     * Makes object self and all depending objects of the object tree read-only.
     * Returns false if they are already in read-only state.
     *
     * @return true if object tree was made read-only and false if it was already read-only.
     */
    public boolean setReadOnly() {
        // Nested chart and quote are frozen only on the first transition. Later calls return false
        // and do nothing.
        if (super.setReadOnly()) {
            chart.setReadOnly();
            quote.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Any int is accepted, including zero and negative values. It is sent with compact int
     * encoding.
     */
    public void setTradingAccountsAmount(int tradingAccountsAmount) {
        checkReadOnly();
        this.tradingAccountsAmount = tradingAccountsAmount;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    public String toString() {
        return "SymbolDetailsResultTO" + "{" +
               "aggregation=" + aggregation + ", " +
               "chart=" + chart + ", " +
               "id=" + id + ", " +
               "linkedInstrumentSymbol=" + linkedInstrumentSymbol + ", " +
               "quote=" + quote + ", " +
               "tradingAccountsAmount=" + tradingAccountsAmount + ", " +
               super.toString() +
               "}";
    }

    /**
     * Writes its own fields into the output stream.
     * Writers should not use this method, relying on <code>CustomSerializable.writeObject(out, object)</code>
     * instead.
     *
     * @param out output stream to write to.
     * @throws NullPointerException if <code>out</code> is null.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        // The write order must match readSelf exactly, or every following field would be read at
        // the wrong position.
        out.writeCustomSerializable(aggregation);
        out.writeCustomSerializable(chart);
        out.writeString(id);
        // Older peers never receive linkedInstrumentSymbol. They see only the fields from before
        // version 263.
        if (protocolVersion >= 263) {
            out.writeString(linkedInstrumentSymbol);
        }
        out.writeCustomSerializable(quote);
        out.writeCompactInt(tradingAccountsAmount);
    }
}
