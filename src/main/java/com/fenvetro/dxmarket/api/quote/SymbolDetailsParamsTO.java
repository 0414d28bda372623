package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request parameters for symbol details: instrument, chart range, candle aggregation period,
 * studies and an id. It is diffable and written field by field; which fields go on the wire
 * depends on the protocol version.
 */
public class SymbolDetailsParamsTO extends DiffableObject implements CustomSerializable {

    // ==================== public static final fields ====================

    /**
     * Empty instance of <code>SymbolDetailsParamsTO</code> (read only).
     */
    public static final SymbolDetailsParamsTO EMPTY;
    // initialized before EMPTY, so EMPTY gets the same default period as any new instance
    private static final ChartAggregationPeriodEnum EMPTY_AGGREGATION = new ChartAggregationPeriodEnum("CandyDude", 0);
    static {
        // Static initializers run in textual order, so EMPTY_AGGREGATION is assigned before EMPTY
        // is built. setReadOnly then freezes the nested instrument and studies as well.
        EMPTY = new SymbolDetailsParamsTO();
        EMPTY.setReadOnly();
    }

    // ==================== private instance fields ====================

    private InstrumentTO instrument;
    private ChartRangeEnum range;
    /**
     * Every instance starts with the same ListTO.EMPTY reference until setStudies or a version 33+
     * stream replaces it.
     */
    private ListTO studies = ListTO.EMPTY;
    /**
     * This default is what isOldStyle tests for. It survives readSelf on streams below version 32,
     * because those streams carry no period.
     */
    private ChartAggregationPeriodEnum period = EMPTY_AGGREGATION;
    private String id;
    // ==================== constructors and instance initializers ====================

    {
        // Each instance gets its own InstrumentTO, so a mutable default is never shared between
        // instances.
        instrument = new InstrumentTO();
        range = ChartRangeEnum.DAY1;
        id = "";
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
        // The defaults created by the initializer are all overwritten by copySelf straight away.
        SymbolDetailsParamsTO c = new SymbolDetailsParamsTO();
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
    protected void copySelf(SymbolDetailsParamsTO clone) {
        // Shallow copy: the clone holds the same instrument and studies objects, so changing one
        // of them in place affects both.
        super.copySelf(clone);
        clone.instrument = instrument;
        clone.range = range;
        clone.studies = studies;
        clone.period = period;
        clone.id = id;
    }

    /**
     * Gathers and stores diff for all its own fields against another object of the same type.
     * If diff returns null, the fields must not be altered.
     *
     * @param old old object.
     */
    protected void diffImpl(DiffableObject old) {
        super.diffImpl(old);
        SymbolDetailsParamsTO o = (SymbolDetailsParamsTO)old;
        // Each field is replaced by its diff against the old value. Per the contract above, a null
        // diff means the field is left alone.
        id = (String)Util.diff(id, o.id);
        instrument = (InstrumentTO)Util.diff(instrument, o.instrument);
        period = (ChartAggregationPeriodEnum)Util.diff(period, o.period);
        range = (ChartRangeEnum)Util.diff(range, o.range);
        studies = (ListTO)Util.diff(studies, o.studies);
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
        // This line runs only when super.equals returned true. Any other type would fail this cast
        // with ClassCastException.
        SymbolDetailsParamsTO o = (SymbolDetailsParamsTO)obj;
        if (id == null ? o.id != null : !id.equals(o.id))
            return false;
        if (instrument == null ? o.instrument != null : !instrument.equals(o.instrument))
            return false;
        if (period == null ? o.period != null : !period.equals(o.period))
            return false;
        if (range == null ? o.range != null : !range.equals(o.range))
            return false;
        if (studies == null ? o.studies != null : !studies.equals(o.studies))
            return false;
        return true;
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
     * Returns Hash-ID of virtual quote.
     * @return hashID
     */
    public String getId() {
        return id;
    }

    /**
     * Returns an instrument for which details must be retrieved.
     * Mixed direction symbols can only be used for methods of {@link com.fenvetro.dxmarket.api.quote.QuoteChannel quote channel}.
     *
     * @return an instrument for which details must be retrieved.
     */
    public InstrumentTO getInstrument() {
        return instrument;
    }

    /**
     * Returns candles aggregation period.
     * @return candles aggregation period.
     */
    public ChartAggregationPeriodEnum getPeriod() {
        return period;
    }

    /**
     * Returns quote-chart range.
     * @return quote-chart range.
     */
    public ChartRangeEnum getRange() {
        return range;
    }

    public ListTO getStudies() {
        return studies;
    }

    /**
     * Creates and returns a hash code for this object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // This uses the same fields and the same null handling as equals, so equal objects get
        // equal hashes. Keep the two methods in step.
        int hash = super.hashCode();
        hash = 31 * hash + (id != null ? id.hashCode() : 0);
        hash = 31 * hash + (instrument != null ? instrument.hashCode() : 0);
        hash = 31 * hash + (period != null ? period.hashCode() : 0);
        hash = 31 * hash + (range != null ? range.hashCode() : 0);
        hash = 31 * hash + (studies != null ? studies.hashCode() : 0);
        return hash;
    }

    /**
     * Determines if this object is unable to carry aggregation period (period equals EMPTY_AGGREGATION).
     *
     * @return <code>true</code> if object is unable to carry aggregation period, <code>false</code> otherwise.
     */
    public boolean isOldStyle() {
        // This is a value comparison against the sentinel, not an identity check. It stays true
        // until setPeriod, or a stream of version 32 or later, supplies another period.
        return period.equals(EMPTY_AGGREGATION);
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
        // A diff of any other class fails this cast. Each Util.patch call folds one field diff
        // into the current value.
        SymbolDetailsParamsTO o = (SymbolDetailsParamsTO)diff;
        id = (String)Util.patch(id, o.id);
        instrument = (InstrumentTO)Util.patch(instrument, o.instrument);
        period = (ChartAggregationPeriodEnum)Util.patch(period, o.period);
        range = (ChartRangeEnum)Util.patch(range, o.range);
        studies = (ListTO)Util.patch(studies, o.studies);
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
        // Versions below 29 are rejected before anything is consumed, which matches writeSelf.
        if (protocolVersion < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        // Fields are read in exactly the order writeSelf writes them: id, instrument, period,
        // range, studies. Reordering either method breaks the other.
        super.readSelf(in);
        id = in.readString();
        instrument = (InstrumentTO)in.readCustomSerializable();
        // For example, a version 32 stream carries period but not studies, so studies keeps its
        // ListTO.EMPTY default.
        if (protocolVersion >= 32) {
            period = (ChartAggregationPeriodEnum)in.readCustomSerializable();
        }
        range = (ChartRangeEnum)in.readCustomSerializable();
        if (protocolVersion >= 33) {
            studies = (ListTO)in.readCustomSerializable();
        }
    }

    /**
     * Sets Hash-ID for virtual instruments.
     *
     * @param id un-mandatory param used for virtual instrument communication only.
     *
     * @throws NullPointerException     if id is null.
     * @throws ReadOnlyObjectException  if this setter is being invoked on the read-only object.
     */
    public void setId(String id) {
        // The read-only check comes first, so on a read-only object even a null argument raises
        // the read-only error.
        checkReadOnly();
        checkIfNull(id);
        this.id = id;
    }

    /**
     * Sets an instrument for which details must be retrieved.
     * Mixed direction symbols can only be used for methods of {@link com.fenvetro.dxmarket.api.quote.QuoteChannel quote channel}.
     *
     * @param instrument an instrument for which details must be retrieved.
     * @throws NullPointerException    if instrument is null.
     * @throws ReadOnlyObjectException if this setter is being invoked on the read-only object.
     */
    public void setInstrument(InstrumentTO instrument) {
        checkReadOnly();
        checkIfNull(instrument);
        this.instrument = instrument;
    }

    /**
     * Sets candle aggregation period.
     *
     * @param period candle aggregation period.
     * @throws NullPointerException     if period is null.
     * @throws ReadOnlyObjectException  if this setter is being invoked on the read-only object.
     */
    public void setPeriod(ChartAggregationPeriodEnum period) {
        checkReadOnly();
        checkIfNull(period);
        this.period = period;
    }

    /**
     * Sets chart range which defines date range for candles.
     *
     * @param range chart range which defines date range for candles.
     * @throws NullPointerException     if range is null.
     * @throws ReadOnlyObjectException  if this setter is being invoked on the read-only object.
     */
    public void setRange(ChartRangeEnum range) {
        checkReadOnly();
        checkIfNull(range);
        this.range = range;
    }

    public boolean setReadOnly() {
        // Nested objects are frozen only on the first transition. A second call returns false and
        // touches nothing. Period and range are not frozen here.
        if (super.setReadOnly()) {
            instrument.setReadOnly();
            studies.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Same preconditions as the other setters: the object must be writable and studies must not be
     * null.
     */
    public void setStudies(ListTO studies) {
        checkReadOnly();
        checkIfNull(studies);
        this.studies = studies;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    public String toString() {
        return "SymbolDetailsParamsTO" + "{" +
                "id=" +
                id +
                ", " +
                "instrument=" +
                instrument +
                ", " +
                "period=" +
                period +
                ", " +
                "range=" +
                range +
                ", " +
                "studies=" +
                studies +
                ", " +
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
        // The same version gates as readSelf, so a peer on the same protocol version reads back
        // exactly what is written here.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeString(id);
        out.writeCustomSerializable(instrument);
        if (protocolVersion >= 32) {
            // Below version 32 the period is dropped, and the reader ends up with
            // EMPTY_AGGREGATION, so isOldStyle is true on that side.
            out.writeCustomSerializable(period);
        }
        out.writeCustomSerializable(range);
        if (protocolVersion >= 33) {
            out.writeCustomSerializable(studies);
        }
    }
}
