/*
 * Holds one instrument's market quote as a diffable value that can be made read-only: bid, ask and
 * last prices with their volumes, the daily range, change figures, overnight rates and packed
 * price directions. Every setter calls checkReadOnly first. setReadOnly freezes the quote together
 * with its instrument and tiered-rate list, and the shared EMPTY instance is frozen when the class
 * loads. copySelf, diffImpl and patchImpl walk the fields one by one, and readSelf and writeSelf
 * stream them in one fixed order, adding fields only when the stream's protocol version is high
 * enough.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuoteTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared default returned by getEmptyInstance; the static block below calls setReadOnly on it
	 * as soon as the class loads.
	 */
	public static final QuoteTO EMPTY = new QuoteTO();
	
	/**
	 * Starts as InstrumentTO.EMPTY rather than null because equals, hashCode and setReadOnly call
	 * methods on it without a null check; setInstrument also runs checkIfNull before replacing it.
	 */
	private InstrumentTO instrument = InstrumentTO.EMPTY;
	/**
	 * Prices are held as int and toString renders bid, ask and last through Decimal.toString,
	 * while volumes, the timestamp and the overnight values are long.
	 */
	private int bid;
	private long bidVolume;
	private int ask;
	private long askVolume;
	private int last;
	private long lastVolume;
	private int percentChange;
	private int netChange;
	private int dailyHigh;
	private int dailyLow;
	private long lastTimestamp;
	private long overnightBuyRate;
	private long overnightSellRate;
	private long overnightTime;
	/**
	 * Like instrument, this starts at a shared empty list instead of null, because equals and
	 * setReadOnly call into it directly.
	 */
	private ListTO tieredOvernightRates = ListTO.EMPTY;
	
	// 2 lower bits for lastDirection, etc
	private int directions = 0;
	
	static {
		// Runs after EMPTY is constructed, since static initialisers execute in textual order.
		EMPTY.setReadOnly();
	}
	
	protected Object cloneInternal() {
		// Creates the new QuoteTO here and leaves all field transfer to copySelf, so a new field
		// must be added there to survive cloning.
		QuoteTO quote = new QuoteTO();
		copySelf(quote);
		return quote;
	}

	protected void copySelf(QuoteTO quote) {
		super.copySelf(quote);
		// instrument and tieredOvernightRates are assigned by reference, so the clone shares those
		// objects with this quote; the other fields are primitives copied by value.
		quote.instrument = instrument;
		quote.bid = bid;
		quote.ask = ask;
		quote.last = last;
		quote.directions = directions;
		quote.bidVolume = bidVolume;
		quote.askVolume = askVolume;
		quote.lastVolume = lastVolume;
		quote.percentChange = percentChange;
		quote.netChange = netChange;
		quote.lastTimestamp = lastTimestamp;
		quote.dailyHigh = dailyHigh;
		quote.dailyLow = dailyLow;
		quote.overnightBuyRate = overnightBuyRate;
		quote.overnightSellRate = overnightSellRate;
		quote.overnightTime = overnightTime;
		quote.tieredOvernightRates = tieredOvernightRates;

	}

	/**
	 * Replaces each listed field with Util.diff of its current value and the other quote's value;
	 * obj must be a QuoteTO or the cast throws ClassCastException.
	 */
	protected void diffImpl(DiffableObject obj) {
		QuoteTO other = (QuoteTO)obj;
		instrument = (InstrumentTO)Util.diff(instrument, other.instrument);
		bid = Util.diff(bid, other.bid);
		ask = Util.diff(ask, other.ask);
		last = Util.diff(last, other.last);
		bidVolume = Util.diff(bidVolume, other.bidVolume);
		askVolume = Util.diff(askVolume, other.askVolume);
		lastVolume = Util.diff(lastVolume, other.lastVolume);
		dailyHigh = Util.diff(dailyHigh, other.dailyHigh);
		dailyLow = Util.diff(dailyLow, other.dailyLow);
		directions = Util.diff(directions, other.directions);
		lastTimestamp = Util.diff(lastTimestamp, other.lastTimestamp);
		overnightBuyRate = Util.diff(overnightBuyRate, other.overnightBuyRate);
		overnightSellRate = Util.diff(overnightSellRate, other.overnightSellRate);
		overnightTime = Util.diff(overnightTime, other.overnightTime);
		tieredOvernightRates = (ListTO)Util.diff(tieredOvernightRates, other.tieredOvernightRates);
	}
	
	public int getAsk() {
		return ask;
	}

	public int getAskDirection() {
		// Reads bits 2 and 3 of directions, and shift binds tighter than the mask. With directions
		// = 27, 27 >> 2 = 6 and 6 & 3 = 2.
		return directions >> 2 & 0x3;
	}

	public long getAskVolume() {
		return askVolume;
	}

	public int getBid() {
		return bid;
	}

	public int getBidDirection() {
		// Reads bits 4 and 5; for 27, 27 >> 4 = 1 and 1 & 3 = 1, and any bits above 5 are masked
		// off.
		return directions >> 4 & 0x3;
	}

	public long getBidVolume() {
		return bidVolume;
	}

	public int getDailyHigh() {
		return dailyHigh;
	}

	public int getDailyLow() {
		return dailyLow;
	}

	/**
	 * Returns the raw packed value that equals, hashCode and the stream use, not a single
	 * direction.
	 */
	public int getDirections() {
		return directions;
	}
	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	public InstrumentTO getInstrument() {
		return instrument;
	}
	
	public int getLast() {
		return last;
	}
	
	public int getLastDirection() {
		// Reads the lowest two bits; for 27, 27 & 3 = 3.
		return directions & 0x3;
	}

	public long getLastTimestamp() {
		return lastTimestamp;
	}

	public long getLastVolume() {
		return lastVolume;
	}

	public int getNetChange() {
		return netChange;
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

	public int getPercentChange() {
		return percentChange;
	}

	public ListTO getTieredOvernightRates() {
		return tieredOvernightRates;
	}
	
	/**
	 * Mirrors diffImpl: each listed field becomes Util.patch of its current value and the other
	 * quote's value.
	 */
	protected void patchImpl(DiffableObject obj) {
		QuoteTO other = (QuoteTO)obj;
		instrument = (InstrumentTO)Util.patch(instrument, other.instrument);
		bid = Util.patch(bid, other.bid);
		ask = Util.patch(ask, other.ask);
		last = Util.patch(last, other.last);
		bidVolume = Util.patch(bidVolume, other.bidVolume);
		askVolume = Util.patch(askVolume, other.askVolume);
		lastVolume = Util.patch(lastVolume, other.lastVolume);
		dailyHigh = Util.patch(dailyHigh, other.dailyHigh);
		dailyLow = Util.patch(dailyLow, other.dailyLow);
		directions = Util.patch(directions, other.directions);
		lastTimestamp = Util.patch(lastTimestamp, other.lastTimestamp);
		overnightBuyRate = Util.patch(overnightBuyRate, other.overnightBuyRate);
		overnightSellRate = Util.patch(overnightSellRate, other.overnightSellRate);
		overnightTime = Util.patch(overnightTime, other.overnightTime);
		tieredOvernightRates = (ListTO)Util.patch(tieredOvernightRates, other.tieredOvernightRates);
	
	}
	
	/**
	 * Reads fields in exactly the order writeSelf emits them. A change on one side must be made on
	 * the other at the same position and under the same version test, or every later field is
	 * misread.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		ask = in.readCompactInt();
		askVolume = in.readCompactLong();
		bid = in.readCompactInt();
		bidVolume = in.readCompactLong();
		dailyHigh = in.readCompactInt();
		dailyLow = in.readCompactInt();
		directions = in.readCompactInt();
		instrument = (InstrumentTO)in.readCustomSerializable();
		last = in.readCompactInt();
		lastTimestamp = in.readCompactLong();
		lastVolume = in.readCompactLong();
		
		// Below version 30 netChange is not on the stream, so the field keeps the value it already
		// had, zero on a new instance.
		if(protocolVersion >= 30) 
		netChange = in.readCompactInt();
		// The three overnight values arrive together from version 175. A version 174 stream goes
		// straight from netChange to percentChange.
		if(protocolVersion >= 175)
		overnightBuyRate= in.readCompactLong();
		if(protocolVersion >= 175)
		overnightSellRate= in.readCompactLong();
		if(protocolVersion >= 175)
		overnightTime= in.readCompactLong();
		// percentChange is read unconditionally, after the optional fields above, matching its
		// slot in writeSelf.
		percentChange = in.readCompactInt();

		// From version 258 the tiered rate list follows; older streams leave tieredOvernightRates
		// as it was, ListTO.EMPTY on a new instance.
		if(protocolVersion >= 258) 
		tieredOvernightRates = (ListTO)in.readCustomSerializable();
	}
	
	
	public void setAsk(int ask) {
		checkReadOnly();
		this.ask = ask;
	}
	
	public void setAskVolume(long askVolume) {
		checkReadOnly();
		this.askVolume = askVolume;
	}

	public void setBid(int bid) {
		checkReadOnly();
		this.bid = bid;
	}
	
	public void setBidVolume(long bidVolume) {
		checkReadOnly();
		this.bidVolume = bidVolume;
	}

	public void setDailyHigh(int dailyHigh) {
		checkReadOnly();
		this.dailyHigh = dailyHigh;
	}

	public void setDailyLow(int dailyLow) {
		checkReadOnly();
		this.dailyLow = dailyLow;
	}

	public void setDirections(int bidDirection, int askDirection, int lastDirection) {
		checkReadOnly();
		// Packs three 2-bit codes: bid in bits 4-5, ask in bits 2-3 and last in bits 0-1. Bid 1,
		// ask 2 and last 3 give 16 + 8 + 3 = 27. Each argument must lie in 0..3, because the parts
		// are added, so a larger value carries into the neighbouring field.
		this.directions = (bidDirection << 4) + (askDirection << 2) + lastDirection;
	}
	
	public void setInstrument(InstrumentTO instrument) {
		checkReadOnly();
		checkIfNull(instrument);
		this.instrument = instrument;
	}
	
	public void setLast(int last) {
		checkReadOnly();
		this.last = last;
	}

	public void setLastTimestamp(long lastTimestamp) {
		checkReadOnly();
		this.lastTimestamp = lastTimestamp;
	}

	public void setLastVolume(long lastVolume) {
		checkReadOnly();
		this.lastVolume = lastVolume;
	}

	public void setNetChange(int netChange) {
		checkReadOnly();
		this.netChange = netChange;
	}

	public void setOvernightBuyRate(long overnightBuyRate) {
		checkReadOnly();
		this.overnightBuyRate = overnightBuyRate;
	}

	public void setOvernightSellRate(long overnightSellRate) {
		checkReadOnly();
		this.overnightSellRate = overnightSellRate;
	}

	public void setOvernightTime(long overnightTime) {
		checkReadOnly();
		this.overnightTime = overnightTime;
	}

	public void setPercentChange(int percentChange) {
		checkReadOnly();
		this.percentChange = percentChange;
	}
	
	public boolean setReadOnly() {
		// Freezes the instrument and the tiered-rate list only when super.setReadOnly returns
		// true; otherwise nothing else is touched and false is passed on.
		if (super.setReadOnly()) {
			instrument.setReadOnly();
			tieredOvernightRates.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTieredOvernightRates(ListTO tieredOvernightRates) {
		checkReadOnly();
		checkIfNull(tieredOvernightRates);
		this.tieredOvernightRates = tieredOvernightRates;
	}
	/**
	 * Prints bid, ask and last through Decimal.toString and the other numbers raw; the text ends
	 * with a newline, so consecutive quotes print one per line.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(instrument)
		.append("{bid=").append(Decimal.toString(bid))
		.append(",bidVolume=").append(bidVolume)
		.append(",ask=").append(Decimal.toString(ask))
		.append(",askVolume=").append(askVolume)
		.append(",last=").append(Decimal.toString(last))
		.append(", lastVolume=").append(lastVolume)
		.append(",directions=").append(directions)
		.append(", dailyHigh=").append(dailyHigh)
		.append(", dailyLow=").append(dailyLow)
		.append(", percentChange=").append(percentChange)
		.append(", lastTimestamp=").append(lastTimestamp)
		.append(", overnightBuyRate=").append(overnightBuyRate)
		.append(", overnightSellRate=").append(overnightSellRate)
		.append(", overnightTime=").append(overnightTime)
		.append("}\n");
		return sb.toString();
	}
	
	/**
	 * Uses the multiply-by-31 pattern, starting from the instrument's hash. Each long is folded to
	 * an int by XORing its high and low halves: 0x0000000100000002 gives 1 ^ 2 = 3. Every field
	 * used here is also compared in equals, so equal quotes hash alike.
	 */
	public int hashCode() {
		final int PRIME = 31;
		int result;
		result = instrument.hashCode();
		result = PRIME * result + bid;
		result = PRIME * result + ask;
		result = PRIME * result + last;
		result = PRIME * result + directions;
		result = PRIME * result + (int)(bidVolume ^ (bidVolume >>> 32));
		result = PRIME * result + (int)(askVolume ^ (askVolume >>> 32));
		result = PRIME * result + (int)(lastVolume ^ (lastVolume >>> 32));
		result = PRIME * result + percentChange;
		result = PRIME * result + (int)(lastTimestamp ^ (lastTimestamp >>> 32));
		result = PRIME * result + dailyHigh;
		result = PRIME * result + dailyLow;
		result = PRIME * result + (int)(overnightBuyRate ^ (overnightBuyRate >>> 32));
		result = PRIME * result + (int)(overnightSellRate ^ (overnightSellRate >>> 32));
		result = PRIME * result + (int)(overnightTime ^ (overnightTime >>> 32));
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class test means a QuoteTO never equals an instance of a subclass, even with
		// identical fields.
		if (getClass() != obj.getClass())
			return false;
		final QuoteTO other = (QuoteTO)obj;
		if (ask != other.ask)
			return false;
		if (askVolume != other.askVolume)
			return false;
		if (bid != other.bid)
			return false;
		if (bidVolume != other.bidVolume)
			return false;
		if (dailyHigh != other.dailyHigh)
			return false;
		if (dailyLow != other.dailyLow)
			return false;
		if (directions != other.directions)
			return false;
		if (last != other.last)
			return false;
		if (lastTimestamp != other.lastTimestamp)
			return false;
		if (lastVolume != other.lastVolume)
			return false;
		if (percentChange != other.percentChange)
			return false;
		if (netChange != other.netChange)
			return false;
		// Object fields are compared after the primitives, so a differing price returns false
		// before any nested equals runs.
		if (!instrument.equals(other.instrument))
			return false;
		if (overnightBuyRate != other.overnightBuyRate)
			return false;
		if (overnightSellRate != other.overnightSellRate)
			return false;
		if (overnightTime != other.overnightTime)
			return false;
		if (!tieredOvernightRates.equals(other.tieredOvernightRates))
			return false;
		
		return true;
	}

	/**
	 * Writes the superclass data first, then the quote fields, adding netChange from version 30,
	 * the three overnight values from 175 and the tiered rate list from 258.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeCompactInt(ask);
		out.writeCompactLong(askVolume);
		out.writeCompactInt(bid);
		out.writeCompactLong(bidVolume);
		out.writeCompactInt(dailyHigh);
		out.writeCompactInt(dailyLow);
		out.writeCompactInt(directions);
		out.writeCustomSerializable(instrument);
		out.writeCompactInt(last);
		out.writeCompactLong(lastTimestamp);
		out.writeCompactLong(lastVolume);
		
		if(protocolVersion >= 30) 
		out.writeCompactInt(netChange);
		if(protocolVersion >= 175)
		out.writeCompactLong(overnightBuyRate);
		if(protocolVersion >= 175)
		out.writeCompactLong(overnightSellRate);
		if(protocolVersion >= 175)
		out.writeCompactLong(overnightTime);
		// percentChange comes after the optional blocks, so its position on the stream shifts with
		// the protocol version.
		out.writeCompactInt(percentChange);

		if(protocolVersion >= 258) 
		out.writeCustomSerializable(tieredOvernightRates);
		
	}
	
}
