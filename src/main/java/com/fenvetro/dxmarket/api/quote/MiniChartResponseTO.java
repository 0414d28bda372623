/*
 * Returns the mini-chart data for a MiniChartRequestTO together with that request, as an
 * UpdateResponse whose getChangeRequest exposes the request. It follows the same clone, equality,
 * diff/patch and protocol-10 stream pattern as the request type, always calling the superclass
 * first. Both fields start as the shared EMPTY instances of their types, and setReadOnly freezes
 * both together with the response.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MiniChartResponseTO extends UpdateResponse implements CustomSerializable {

	/**
	 * Frozen by the static block below, which runs after this initializer.
	 */
	public static final MiniChartResponseTO EMPTY = new MiniChartResponseTO();

	private MiniChartRequestTO request;
	private ListTO miniCharts;


	static {
		EMPTY.setReadOnly();
	}


	public MiniChartResponseTO() {
		// Starts out pointing at the shared MiniChartRequestTO.EMPTY, which its own static block
		// made read-only; setRequest and changeRequest replace the reference rather than edit that
		// instance.
		request = MiniChartRequestTO.EMPTY;
		miniCharts = ListTO.EMPTY;
	}


	public ChangeRequest changeRequest() {
		// Refuses on a read-only response, then stores and returns the object produced by
		// request.change().
		checkReadOnly();
		request = (MiniChartRequestTO) request.change();
		return request;
	}


	protected Object cloneInternal() {
		MiniChartResponseTO clone = new MiniChartResponseTO();
		copySelf(clone);
		return clone;
	}


	protected void copySelf(MiniChartResponseTO clone) {
		super.copySelf(clone);
		clone.request = this.request;
		// The clone gets shared references, not copies.
		clone.miniCharts = this.miniCharts;
	}


	protected void diffImpl(DiffableObject original) {
		super.diffImpl(original);
		MiniChartResponseTO source = (MiniChartResponseTO) original;
		this.miniCharts = (ListTO) Util.diff(this.miniCharts, source.miniCharts);
		this.request = (MiniChartRequestTO) Util.diff(this.request, source.request);
	}


	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		MiniChartResponseTO that = (MiniChartResponseTO) o;
		// Reference equality short-circuits. Otherwise a null field here means unequal, since the
		// other side must then be non-null, and a non-null field defers to equals.
		if (miniCharts != that.miniCharts) {
			if (miniCharts == null) return false;
			if (!miniCharts.equals(that.miniCharts)) return false;
		}
		if (request != that.request) {
			if (request == null) return false;
			if (!request.equals(that.request)) return false;
		}
		return true;
	}


	public ChangeRequest getChangeRequest() {
		return request;
	}


	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}


	/**
	 * Same object as getChangeRequest, typed as MiniChartRequestTO.
	 */
	public MiniChartRequestTO getMiniChartRequest() {
		return request;
	}


	public ListTO getMiniCharts() {
		return miniCharts;
	}


	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (miniCharts != null ? miniCharts.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		return hash;
	}


	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		MiniChartResponseTO source = (MiniChartResponseTO) diff;
		this.miniCharts = (ListTO) Util.patch(this.miniCharts, source.miniCharts);
		this.request = (MiniChartRequestTO) Util.patch(this.request, source.request);
	}


	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 10 are rejected, and the field order, miniCharts then request, must stay
		// identical to writeSelf.
		if (protocolVersion < 10) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.readSelf(in);
		miniCharts = (ListTO) in.readCustomSerializable();
		request = (MiniChartRequestTO) in.readCustomSerializable();
	}


	public void setMiniCharts(ListTO miniCharts) {
		checkReadOnly();
		checkIfNull(miniCharts);
		this.miniCharts = miniCharts;
	}


	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Both nested objects are frozen only when super.setReadOnly returns true.
			miniCharts.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}


	public void setRequest(MiniChartRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}


	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("MiniChartResponseTO").append("{");
		sb.append("miniCharts=").append(miniCharts).append(", ");
		sb.append("request=").append(request).append(", ");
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
		out.writeCustomSerializable(miniCharts);
		out.writeCustomSerializable(request);
	}

}
