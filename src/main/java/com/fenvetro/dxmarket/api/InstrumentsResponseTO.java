/*
 * Pairs a list of instruments with the InstrumentsRequestTO that asked for it, as an
 * UpdateResponse. Both fields start as shared EMPTY instances, and setters reject null. It
 * serializes superclass data, then instruments, then request, with no protocol version check.
 * equals and hashCode look only at the two fields.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class InstrumentsResponseTO extends UpdateResponse implements CustomSerializable {
	public static final InstrumentsResponseTO EMPTY = new InstrumentsResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	private ListTO instruments;
	private InstrumentsRequestTO request;

	public InstrumentsResponseTO() {
		super();
		request = InstrumentsRequestTO.EMPTY;
		instruments = ListTO.EMPTY;
	}

	@Override
	public ChangeRequest changeRequest() {
		checkReadOnly();
		// The request's change() result replaces the stored request and is also returned, so later
		// edits by the caller reach this response.
		return this.request = (InstrumentsRequestTO) this.request.change();
	}

	@Override
	protected Object cloneInternal() {
		InstrumentsResponseTO copy = new InstrumentsResponseTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(InstrumentsResponseTO copy) {
		super.copySelf(copy);
		copy.request = request;
		copy.instruments = instruments;
	}

	@Override
	protected void diffImpl(DiffableObject oldObject) {
		// Diffs only request and instruments through Util; there is no superclass diff step here.
		InstrumentsResponseTO old = (InstrumentsResponseTO) oldObject;
		request = (InstrumentsRequestTO) Util.diff(request, old.request);
		instruments = (ListTO) Util.diff(instruments, old.instruments);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		InstrumentsResponseTO that = (InstrumentsResponseTO) o;
		// Compares fields without null guards, which relies on the non-null values that the
		// constructor and setters keep in place.
		if (!instruments.equals(that.instruments))
			return false;
		if (!request.equals(that.request))
			return false;
		return true;
	}

	@Override
	public ChangeRequest getChangeRequest() {
		return request;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getInstruments() {
		return instruments;
	}

	public InstrumentsRequestTO getRequest() {
		return this.request;
	}

	@Override
	public int hashCode() {
		// Unlike equals in the other response class, no superclass hash is mixed in, which matches
		// equals ignoring superclass state.
		int result = request.hashCode();
		result = 31 * result + instruments.hashCode();
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject p) {
		InstrumentsResponseTO patch = (InstrumentsResponseTO) p;
		request = (InstrumentsRequestTO) Util.patch(request, patch.request);
		instruments = (ListTO) Util.patch(instruments, patch.instruments);
	}

	@Override
	public void readSelf(CustomInputStream input) throws IOException {
		super.readSelf(input);
		instruments = (ListTO) input.readCustomSerializable();
		request = (InstrumentsRequestTO) input.readCustomSerializable();
	}

	public void setInstruments(ListTO instruments) {
		checkReadOnly();
		checkIfNull(instruments);
		this.instruments = instruments;
	}

	@Override
	public boolean setReadOnly() {
		// Freezes request and instruments first, whatever the superclass result turns out to be.
		request.setReadOnly();
		instruments.setReadOnly();
		return super.setReadOnly();
	}

	public void setRequest(InstrumentsRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	@Override
	public String toString() {
		return ("Instruments{" + "request=" + request + ", instruments=" + instruments + "}");
	}

	@Override
	public void writeSelf(CustomOutputStream output) throws IOException {
		super.writeSelf(output);
		// Instruments are written before the request; readSelf has to read them in this same
		// order.
		output.writeCustomSerializable(instruments);
		output.writeCustomSerializable(request);
	}
}
