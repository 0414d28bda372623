/*
 * Describes a mini-chart request: a subscription list, an aggregation period and an expected
 * number of candles. It acts as a change request that supports cloning, equality, diff and patch
 * against an earlier copy, and stream serialization gated on protocol version 10. The shared EMPTY
 * instance is frozen at class load, so isEmpty and getEmptyInstance work from a read-only default,
 * and the setters check read-only status before changing a field.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartRequestTO extends ChangeRequest implements CustomSerializable {

	/**
	 * Static initializers run in textual order, so EMPTY is constructed before the static block
	 * below marks it read-only.
	 */
	public static final MiniChartRequestTO EMPTY = new MiniChartRequestTO();

	private ListTO subscription;
	private ChartAggregationPeriodEnum aggregation;
	private int expectedCandles;


	static {
		EMPTY.setReadOnly();
	}


	public MiniChartRequestTO() {
		// The defaults are an empty subscription list, MIN1 aggregation and 0 expected candles.
		// EMPTY holds exactly these, so a fresh instance reports isEmpty as true when its
		// inherited state also equals EMPTY's.
		subscription = ListTO.EMPTY;
		this.aggregation = ChartAggregationPeriodEnum.MIN1;
	}


	protected Object cloneInternal() {
		MiniChartRequestTO clone = new MiniChartRequestTO();
		copySelf(clone);
		return clone;
	}


	protected void copySelf(MiniChartRequestTO clone) {
		super.copySelf(clone);
		// Reference copies: the clone shares the same subscription list object.
		clone.subscription = this.subscription;
		clone.aggregation = this.aggregation;
		clone.expectedCandles = this.expectedCandles;
	}


	protected void diffImpl(DiffableObject original) {
		super.diffImpl(original);
		MiniChartRequestTO source = (MiniChartRequestTO) original;
		// Each field is replaced by Util.diff against the original; the int overload handles
		// expectedCandles.
		this.aggregation = (ChartAggregationPeriodEnum) Util.diff(this.aggregation, source.aggregation);
		this.expectedCandles = Util.diff(this.expectedCandles, source.expectedCandles);
		this.subscription = (ListTO) Util.diff(this.subscription, source.subscription);
	}


	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		MiniChartRequestTO that = (MiniChartRequestTO) o;
		if (aggregation != null ? !aggregation.equals(that.aggregation) : that.aggregation != null) {
			return false;
		}
		if (expectedCandles != that.expectedCandles) {
			return false;
		}
		if (subscription != null ? !subscription.equals(that.subscription) : that.subscription != null) {
			return false;
		}
		return true;
	}


	public ChartAggregationPeriodEnum getAggregation() {
		return aggregation;
	}


	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}


	public int getExpectedCandles() {
		return expectedCandles;
	}


	public ListTO getSubscription() {
		return subscription;
	}


	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (aggregation != null ? aggregation.hashCode() : 0);
		// expectedCandles enters the hash as its raw int value.
		hash = 31 * hash + expectedCandles;
		hash = 31 * hash + (subscription != null ? subscription.hashCode() : 0);
		return hash;
	}


	public boolean isEmpty() {
		return equals(EMPTY);
	}


	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		MiniChartRequestTO source = (MiniChartRequestTO) diff;
		this.aggregation = (ChartAggregationPeriodEnum) Util.patch(this.aggregation, source.aggregation);
		this.expectedCandles = Util.patch(this.expectedCandles, source.expectedCandles);
		this.subscription = (ListTO) Util.patch(this.subscription, source.subscription);
	}


	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 10 are refused before anything is read; writeSelf uses the same bound.
		if (protocolVersion < 10) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.readSelf(in);
		// Fields are read as aggregation, then a compact int, then subscription, which is the
		// exact order writeSelf writes them.
		aggregation = (ChartAggregationPeriodEnum) in.readCustomSerializable();
		expectedCandles = in.readCompactInt();
		subscription = (ListTO) in.readCustomSerializable();
	}


	public void setAggregation(ChartAggregationPeriodEnum aggregation) {
		checkReadOnly();
		checkIfNull(aggregation);
		this.aggregation = aggregation;
	}


	public void setExpectedCandles(int expectedPoints) {
		checkReadOnly();
		checkIfNull(aggregation);
		this.expectedCandles = expectedPoints;
	}


	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Only the subscription list is frozen along with the request; aggregation is an enum
			// constant and expectedCandles is a primitive.
			subscription.setReadOnly();
			return true;
		}
		return false;
	}


	public void setSubscription(ListTO subscription) {
		checkReadOnly();
		checkIfNull(subscription);
		this.subscription = subscription;
	}


	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("MiniChartRequestTO").append("{");
		sb.append("aggregation=").append(aggregation).append(", ");
		sb.append("expectedCandles=").append(expectedCandles).append(", ");
		sb.append("subscription=").append(subscription).append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}


	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 10) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.writeSelf(out);
		out.writeCustomSerializable(aggregation);
		// Compact encoding of the candle count, which readSelf reads back with readCompactInt.
		out.writeCompactInt(expectedCandles);
		out.writeCustomSerializable(subscription);
	}

}
