/*
 * Carries the list of instruments a quotes request asks for, as a change request that can be
 * cloned, diffed, patched, frozen and streamed. The list is its only field, so equality, hashing,
 * emptiness and the stream payload after the superclass data all come down to that list.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuotesRequestTO extends ChangeRequest implements CustomSerializable {

	public static final QuotesRequestTO EMPTY = new QuotesRequestTO();
	
	/**
	 * Defaults to the shared empty list rather than null; setInstruments runs checkIfNull, and the
	 * other methods call into the list directly.
	 */
	private ListTO instruments = ListTO.EMPTY;
	
	static {
		EMPTY.setReadOnly();
	}
	
	protected Object cloneInternal() {
		QuotesRequestTO request = new QuotesRequestTO();
		copySelf(request);
		return request;
	}

	protected void copySelf(QuotesRequestTO request) {
		super.copySelf(request);
		// Shares the list reference with the clone rather than copying its elements.
		request.instruments = instruments;
	}

	protected void diffImpl(DiffableObject obj) {
		QuotesRequestTO other = (QuotesRequestTO)obj;
		instruments = (ListTO)Util.diff(instruments, other.instruments);		
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final QuotesRequestTO other = (QuotesRequestTO)obj;
		if (!instruments.equals(other.instruments))
			return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getInstruments() {
		return instruments;
	}

	public int hashCode() {
		return instruments.hashCode();
	}

	/**
	 * True when the instrument list equals EMPTY's list; superclass state takes no part in equals,
	 * so it does not affect the result.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}
	
	protected void patchImpl(DiffableObject obj) {
		QuotesRequestTO other = (QuotesRequestTO)obj;
		instruments = (ListTO)Util.patch(instruments, other.instruments);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		instruments = (ListTO)in.readCustomSerializable();
	}
	
	public void setInstruments(ListTO instruments) {
		checkReadOnly();
		checkIfNull(instruments);
		this.instruments = instruments;
	}
	
	public boolean setReadOnly() {
		// Freezes the list before calling the superclass, and does so whatever super.setReadOnly
		// returns.
		instruments.setReadOnly();
		return super.setReadOnly();
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuotesRequest{").append("instruments=").append(instruments).append("}");
		return sb.toString();
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeCustomSerializable(instruments);
	}
	
}
