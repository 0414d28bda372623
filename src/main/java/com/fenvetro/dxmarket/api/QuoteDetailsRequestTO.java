/*
 * Carries a request for quote details of one instrument over a chart range, which defaults to
 * DAY1. Clone, diff and patch each handle both fields, and writeSelf and readSelf must keep the
 * same field order after the superclass data. A shared read-only EMPTY instance serves as the
 * empty value: getEmptyInstance returns it and isEmpty compares against it.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * This TO represents request quote details for an instrument.
 */
public class QuoteDetailsRequestTO extends ChangeRequest implements CustomSerializable {
	
	/**
	 * EMPTY is made read-only in the static block right after construction, so setters called on
	 * it go through checkReadOnly.
	 */
	public static final QuoteDetailsRequestTO EMPTY = new QuoteDetailsRequestTO();
	static {
		EMPTY.setReadOnly();
	}

	private InstrumentTO instrument;

	private ChartRangeEnum range;
	
	public QuoteDetailsRequestTO() {
		instrument = new InstrumentTO();
		range = ChartRangeEnum.DAY1;
	}

	/**
	 * See {@link DiffableObject#cloneInternal()}
	 */
	protected Object cloneInternal() {
		QuoteDetailsRequestTO rv = new QuoteDetailsRequestTO();
		copySelf(rv);
		return rv;
	}
	
	protected void copySelf(QuoteDetailsRequestTO rv) {
		super.copySelf(rv);
		// The clone shares this instance's InstrumentTO object rather than receiving a copy of it.
		rv.instrument = instrument;
		rv.range = range;
	}

	/**
	 * See {@link DiffableObject#diff(DiffableObject)}
	 */
	protected void diffImpl(DiffableObject oldValue0) {
		QuoteDetailsRequestTO oldValue = (QuoteDetailsRequestTO) oldValue0;
		// Each field is replaced by the Util.diff result of its current value against the old
		// value, and patchImpl reverses this field by field.
		instrument = (InstrumentTO) Util.diff(instrument, oldValue.instrument);
		range = (ChartRangeEnum) Util.diff(range, oldValue.range);
	}
	
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		QuoteDetailsRequestTO that = (QuoteDetailsRequestTO) o;
		// Both fields are set in the constructor, and both setters pass their argument through
		// checkIfNull before storing it.
		if (!instrument.equals(that.instrument)) return false;
		if (!range.equals(that.range)) return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns requested instrument.
	 */
	public InstrumentTO getInstrument() {
		return instrument;
	}

	public ChartRangeEnum getRange() {
		return range;
	}

	@Override
	public int hashCode() {
		// Only the instrument feeds the hash, so requests that differ only in range share a hash
		// code. Equal requests still get equal hashes because equals also requires equal
		// instruments.
		return instrument.hashCode();
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}
	
	/**
	 * See {@link DiffableObject#patch(DiffableObject)}
	 */
	protected void patchImpl(DiffableObject diff0) {
		QuoteDetailsRequestTO diff = (QuoteDetailsRequestTO) diff0;
		instrument = (InstrumentTO) Util.patch(instrument, diff.instrument);
		range = (ChartRangeEnum) Util.patch(range, diff.range);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		// The read order (instrument, then range) must match the write order in writeSelf.
		instrument = (InstrumentTO) in.readCustomSerializable();
		range = (ChartRangeEnum) in.readCustomSerializable();
	}
	
	/**
	 * Sets requested instrument.
	 */
	public void setInstrument(InstrumentTO instrument) {
		checkReadOnly();
		checkIfNull(instrument);
		this.instrument = instrument;
	}
	
	/**
	 * Sets requested range value.
	 */
	public void setRange(ChartRangeEnum range) {
		checkReadOnly();
		checkIfNull(range);
		this.range = range;
	}
	
	/**
	 * See {@link DiffableObject#setReadOnly()}
	 */
	public boolean setReadOnly() {
		// The instrument is frozen before the superclass flag, whatever super.setReadOnly returns.
		instrument.setReadOnly();
		return super.setReadOnly();
	}

	/**
	 * Returns string representation of this instance of {@link QuoteDetailsRequestTO} class.
	 * 
	 * @return string representation of this instance of {@link QuoteDetailsRequestTO} class.
	 */
	public String toString() {
		return "QuoteDetailsRequest{" +
				"instrument=" + instrument +
				", range=" + range +
				'}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeCustomSerializable(instrument);
		out.writeCustomSerializable(range);
	}
}
