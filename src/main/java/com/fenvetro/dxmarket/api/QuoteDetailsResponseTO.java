/*
 * Holds the answer to a quote details request: the chart, its aggregation period, the current
 * quote, the originating request and a trading accounts count. Copy, diff and patch each process
 * the superclass first and then every own field, and equals and hashCode cover all five fields
 * plus superclass state. writeSelf and readSelf check the stream's protocol version and transfer
 * the trading accounts count only at version 16 or above. The shared EMPTY instance is read-only,
 * and setReadOnly cascades to chart, quote and request.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * This TO represents information about instrument details.
 * These details include information about both current quote and a chart.
 */
public class QuoteDetailsResponseTO extends UpdateResponse implements CustomSerializable {
	
	public static final QuoteDetailsResponseTO EMPTY = new QuoteDetailsResponseTO();
	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Chart aggregation period.
	 */
	private ChartAggregationPeriodEnum aggregation;
	
	private ChartTO chart;
	
	private QuoteTO quote;
	
	private QuoteDetailsRequestTO request;

	/**
	 * Trading accounts amount.
	 */
	private int tradingAccountsAmount;

	/**
	 * Defaults: request is the shared read-only EMPTY request, chart and quote are new instances,
	 * aggregation is MIN1 and tradingAccountsAmount stays 0.
	 */
	public QuoteDetailsResponseTO() {
		request = QuoteDetailsRequestTO.EMPTY;
		chart = new ChartTO();
		quote = new QuoteTO();
		aggregation = ChartAggregationPeriodEnum.MIN1;
	}

	/**
	 * See {@link UpdateResponse#changeRequest()}
	 */
	public ChangeRequest changeRequest() {
		// Requires a writable response. The object returned by request.change() replaces the
		// stored request, so getChangeRequest and getRequest afterwards return that same object.
		checkReadOnly();
		request = (QuoteDetailsRequestTO) request.change();
		return request;
	}

	/**
	 * See {@link DiffableObject#cloneInternal()}
	 */
	protected Object cloneInternal() {
		QuoteDetailsResponseTO rv = new QuoteDetailsResponseTO();
		copySelf(rv);
		return rv;
	}
	
	protected void copySelf(QuoteDetailsResponseTO rv) {
		super.copySelf(rv);
		// The clone shares the chart, quote and request objects with this instance.
		rv.request = request;
		rv.chart = chart;
		rv.quote = quote;
		rv.aggregation = aggregation;
		rv.tradingAccountsAmount = tradingAccountsAmount;
	}
	

	/**
	 * See {@link DiffableObject#diff(DiffableObject)}
	 */
	protected void diffImpl(DiffableObject oldValue0) {
		// Superclass state is diffed before the own fields, and patchImpl follows the same order.
		super.diffImpl(oldValue0);
		QuoteDetailsResponseTO oldValue = (QuoteDetailsResponseTO) oldValue0;
		aggregation = (ChartAggregationPeriodEnum) Util.diff(aggregation, oldValue.aggregation);
		chart = (ChartTO) Util.diff(chart, oldValue.chart);
		quote = (QuoteTO) Util.diff(quote, oldValue.quote);
		request = (QuoteDetailsRequestTO) Util.diff(request, oldValue.request);
		tradingAccountsAmount = Util.diff(tradingAccountsAmount, oldValue.tradingAccountsAmount);
	}
	
	public boolean equals(Object o) {
		// Only when super.equals succeeds is o cast to this type and compared field by field, with
		// null-safe checks on the object fields.
		if (!super.equals(o)) return false;

		QuoteDetailsResponseTO that = (QuoteDetailsResponseTO) o;

		if (aggregation != null ? !aggregation.equals(that.aggregation) : that.aggregation != null) return false;
		if (chart != null ? !chart.equals(that.chart) : that.chart != null) return false;
		if (quote != null ? !quote.equals(that.quote) : that.quote != null) return false;
		if (request != null ? !request.equals(that.request) : that.request != null) return false;
		if (tradingAccountsAmount != that.tradingAccountsAmount) return false;

		return true;
	}

	/**
	 * Returns aggregation period within history represented by current {@link #getChart()}.
	 *    
	 * @return aggregation period within history represented by current {@link #getChart()}.
	 */
	public ChartAggregationPeriodEnum getAggregation() {
		return aggregation;
	}
	
	/**
	 * See {@link UpdateResponse#getChangeRequest()}
	 * @return {@link UpdateResponse#getChangeRequest()}
	 */
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public ChartTO getChart() {
		return chart;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public QuoteTO getQuote() {
		return quote;
	}

	public int getTradingAccountsAmount() {
		return tradingAccountsAmount;
	}

	public QuoteDetailsRequestTO getRequest() {
		return request;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier combination in wrapping int arithmetic. For example, a superclass
		// hash of 1, all four object fields null and an amount of 5 gives 31^5 + 5 = 28629156.
		int result = super.hashCode();
		result = 31 * result + (aggregation != null ? aggregation.hashCode() : 0);
		result = 31 * result + (chart != null ? chart.hashCode() : 0);
		result = 31 * result + (quote != null ? quote.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + tradingAccountsAmount;
		return result;
	}

	/**
	 * See {@link DiffableObject#patch(DiffableObject)}
	 */
	protected void patchImpl(DiffableObject diff0) {
		super.patchImpl(diff0);
		QuoteDetailsResponseTO diff = (QuoteDetailsResponseTO) diff0;
		aggregation = (ChartAggregationPeriodEnum) Util.patch(aggregation, diff.aggregation);
		chart = (ChartTO) Util.patch(chart, diff.chart);
		quote = (QuoteTO) Util.patch(quote, diff.quote);
		request = (QuoteDetailsRequestTO) Util.patch(request, diff.request);
		tradingAccountsAmount = Util.patch(tradingAccountsAmount, diff.tradingAccountsAmount);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int streamVersion = in.getProtocolVersion();
		super.readSelf(in);
		aggregation = (ChartAggregationPeriodEnum) in.readCustomSerializable();
		chart = (ChartTO) in.readCustomSerializable();
		quote = (QuoteTO) in.readCustomSerializable();
		request = (QuoteDetailsRequestTO) in.readCustomSerializable();
		// Streams below version 16 carry no count, so the field keeps its current value (0 on a
		// new instance). For example, version 15 reads four objects after the superclass data,
		// while version 16 also reads one compact int.
		if (streamVersion >= 16) {
			tradingAccountsAmount = in.readCompactInt();
		}
	}
	
	/**
	 * Sets aggregation period within history represented by current {@link #getChart()}.
	 */
	public void setAggregation(ChartAggregationPeriodEnum aggregation) {
		checkReadOnly();
		checkIfNull(aggregation);
		this.aggregation = aggregation;
	}
	
	public void setChart(ChartTO chart) {
		checkReadOnly();
		checkIfNull(chart);
		this.chart = chart;
	}
	
	public void setQuote(QuoteTO quote) {
		checkReadOnly();
		checkIfNull(quote);
		this.quote = quote;
	}
	
	/**
	 * See {@link DiffableObject#setReadOnly()}
	 */
	public boolean setReadOnly() {
		// The children are frozen only when the superclass reports true; a false result skips the
		// cascade and is returned as is.
		if (super.setReadOnly()) {
			chart.setReadOnly();
			quote.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}
	
	public void setRequest(QuoteDetailsRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	/**
	 * Sets trading accounts amount.
	 */
	public void setTradingAccountsAmount(int tradingAccountsAmount) {
		// Being a primitive, the value gets no null check, and any int, including a negative one,
		// is stored.
		checkReadOnly();
		this.tradingAccountsAmount = tradingAccountsAmount;
	}

	/**
	 * Returns string representation of this instance of {@link QuoteDetailsResponseTO} class.
	 * 
	 * @return string representation of this instance of {@link QuoteDetailsResponseTO} class.
	 */
	public String toString() {
		// The superclass string is appended last, inside the closing brace.
		return
			"QuoteDetailsResponseTO{" + 
				"aggregation=" + aggregation + ", " +
				"chart=" + chart + ", " +
				"quote=" + quote + ", " +
				"request=" + request + ", " +
				"tradingAccountsAmount=" + tradingAccountsAmount + ", " +
				super.toString() +
			"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int streamVersion = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeCustomSerializable(aggregation);
		out.writeCustomSerializable(chart);
		out.writeCustomSerializable(quote);
		out.writeCustomSerializable(request);
		// This threshold must match the one in readSelf so that writer and reader agree on whether
		// the compact int is present.
		if (streamVersion >= 16) {
			out.writeCompactInt(tradingAccountsAmount);
		}
	}
}
