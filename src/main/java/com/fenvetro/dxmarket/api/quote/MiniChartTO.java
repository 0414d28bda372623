/*
 * Pairs a QuoteTO with a ChartTO in one value that can be cloned, diffed against another instance,
 * patched from one, compared, and written to or read from the custom stream protocol. Both fields
 * start at the shared EMPTY instances of their types, and the setters reject null. Every setter is
 * guarded by checkReadOnly, and setReadOnly freezes the two nested objects along with this one.
 * Serialization writes the superclass state first and then chart before quote, and reading must
 * consume them in that same order.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared sentinel returned by getEmptyInstance; the static block below marks it read-only
     * right after it is built, so callers cannot alter the common instance.
     */
    public static final MiniChartTO EMPTY = new MiniChartTO();

    static {EMPTY.setReadOnly();}

    public MiniChartTO() {}

    private QuoteTO quote = QuoteTO.EMPTY;
    private ChartTO chart = ChartTO.EMPTY;

    public QuoteTO getQuote() {
        return quote;
    }

    public ChartTO getChart() {
        return chart;
    }

    /**
     * checkReadOnly runs before the null check, so a frozen instance such as EMPTY rejects the
     * call even when the argument is valid.
     */
    public void setQuote(QuoteTO quote) {
        checkReadOnly();
        checkIfNull(quote);
        this.quote = quote;
    }

    public void setChart(ChartTO chart) {
        checkReadOnly();
        checkIfNull(chart);
        this.chart = chart;
    }

    @Override
    protected Object cloneInternal() {
        MiniChartTO result = new MiniChartTO();
        copySelf(result);
        return result;
    }

    /**
     * References are copied, not deep copies, so the clone shares the same chart and quote objects
     * as this instance.
     */
    protected void copySelf(MiniChartTO result) {
        super.copySelf(result);
        result.chart = chart;
        result.quote = quote;
    }

    /**
     * The superclass step runs first, then each field is replaced by the Util.diff result against
     * the same field of o; o must be a MiniChartTO or the cast throws ClassCastException.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);

        MiniChartTO that = (MiniChartTO)o;
        this.chart = (ChartTO)Util.diff(this.chart, that.chart);
        this.quote = (QuoteTO)Util.diff(this.quote, that.quote);
    }

    /**
     * Mirrors diffImpl: superclass state first, then chart and quote are each replaced by the
     * Util.patch result against the matching field of o.
     */
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);

        MiniChartTO that = (MiniChartTO)o;
        this.chart = (ChartTO)Util.patch(this.chart, that.chart);
        this.quote = (QuoteTO)Util.patch(this.quote, that.quote);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        // The cast relies on super.equals having already returned true for o.
        MiniChartTO that = (MiniChartTO)o;
        if (this.chart != null ? !this.chart.equals(that.chart) : that.chart != null)
            return false;
        if (this.quote != null ? !this.quote.equals(that.quote) : that.quote != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Folds chart and then quote into the superclass hash with multiplier 31; for example, a
        // super hash of 7, chart hash of 2 and quote hash of 3 give (31*7+2)*31+3 = 6792.
        result = 31 * result + (chart != null ? chart.hashCode() : 0);
        result = 31 * result + (quote != null ? quote.hashCode() : 0);
        return result;
    }

    public String toString() {
        return new StringBuffer().append("MiniChartTO{")
            .append("chart=").append(chart).append(", ")
            .append("quote=").append(quote).append(", ")
            .append(super.toString())
            .append("}").toString();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    // Special methods for use with CustomSerializable

    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 10 throw InvalidObjectException before anything is read for this object,
        // so a version 9 stream is rejected at once.
        if (in.getProtocolVersion() < 10)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Chart is read before quote to match the order used in writeSelf; swapping either side
        // would make the casts fail.
        this.chart = (ChartTO)in.readCustomSerializable();
        this.quote = (QuoteTO)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 10)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCustomSerializable(this.chart);
        out.writeCustomSerializable(this.quote);
    }

    public boolean setReadOnly() {
        // The nested objects are frozen only when the superclass call returns true; a false result
        // leaves them untouched and is passed back to the caller.
        if (super.setReadOnly()) {
            this.chart.setReadOnly();
            this.quote.setReadOnly();
            return true;
        }
        return false;
    }
}
