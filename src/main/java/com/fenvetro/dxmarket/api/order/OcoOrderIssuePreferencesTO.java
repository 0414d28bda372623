/*
 * Preferences for an Oco order made of a limit entry and a stop entry, on top of the quantity
 * fields of OrderIssuePreferencesTO. Each part is itself a preferences object: cloning shares the
 * part references, diffImpl and patchImpl hand each part to Util, and equals and hashCode fold
 * both parts into the parent's result. readSelf and writeSelf stream the parent's fields first,
 * then limit, then stop, and the two methods must keep that same order. setReadOnly passes the
 * frozen state down to both parts.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OcoOrderIssuePreferencesTO extends OrderIssuePreferencesTO
	implements CustomSerializable
{

	public static final OcoOrderIssuePreferencesTO EMPTY;
	static {
		// EMPTY is frozen at class load, which through setReadOnly below also freezes the limit
		// and stop EMPTY instances it holds.
		EMPTY = new OcoOrderIssuePreferencesTO();
		EMPTY.setReadOnly();
	}

	private LimitOrderIssuePreferencesTO limit;
	private StopOrderIssuePreferencesTO stop;

	{
		// Both parts start as the shared EMPTY instances rather than null; setReadOnly depends on
		// this because it calls setReadOnly on each part without a null check.
		limit = LimitOrderIssuePreferencesTO.EMPTY;
		stop = StopOrderIssuePreferencesTO.EMPTY;
	}

	protected Object cloneInternal() {
		OcoOrderIssuePreferencesTO result = new OcoOrderIssuePreferencesTO();
		copySelf(result);
		return result;
	}

	protected void copySelf( OcoOrderIssuePreferencesTO copy ) {
		super.copySelf(copy);
		// Only references are copied, so the clone and the source share the same limit and stop
		// objects.
		copy.limit = limit;
		copy.stop = stop;
	}

	protected void diffImpl( DiffableObject differ ) {
		super.diffImpl(differ);
		OcoOrderIssuePreferencesTO differTO = (OcoOrderIssuePreferencesTO) differ;
		// Each part is diffed against the matching part of the other object and the result
		// replaces this field; patchImpl reverses the step in the same order.
		limit = (LimitOrderIssuePreferencesTO) Util.diff(limit, differTO.limit);
		stop = (StopOrderIssuePreferencesTO) Util.diff(stop, differTO.stop);
	}

	public boolean equals( Object o ) {
		// The unchecked cast below depends on super.equals returning false for any object that is
		// not of this class.
		if (!super.equals(o)) return false;
		OcoOrderIssuePreferencesTO other = (OcoOrderIssuePreferencesTO) o;
		if (limit != null ? !limit.equals(other.limit) : other.limit != null) return false;
		if (stop != null ? !stop.equals(other.stop) : other.stop != null) return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Limit entry order preferences
	 */
	public LimitOrderIssuePreferencesTO getLimit() {
		return limit;
	}

	/**
	 * Stop entry order preferences
	 */
	public StopOrderIssuePreferencesTO getStop() {
		return stop;
	}

	public int hashCode() {
		int h = super.hashCode();
		// Same 31-based folding as the parent, with a null part adding 0, so objects that are
		// equal here also hash alike.
		h = h * 31 + (limit != null ? limit.hashCode() : 0);
		h = h * 31 + (stop != null ? stop.hashCode() : 0);
		return h;
	}

	protected void patchImpl( DiffableObject differ ) {
		super.patchImpl(differ);
		OcoOrderIssuePreferencesTO differTO = (OcoOrderIssuePreferencesTO) differ;
		limit = (LimitOrderIssuePreferencesTO) Util.patch(limit, differTO.limit);
		stop = (StopOrderIssuePreferencesTO) Util.patch(stop, differTO.stop);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		super.readSelf(in);
		// The read order must match writeSelf: parent fields, then limit, then stop.
		limit = (LimitOrderIssuePreferencesTO) in.readCustomSerializable();
		stop = (StopOrderIssuePreferencesTO) in.readCustomSerializable();
	}

	public void setLimit( LimitOrderIssuePreferencesTO limit ) {
		// Both guards run before the assignment, so the field is replaced only after both checks
		// return.
		checkReadOnly();
		checkIfNull(limit);
		this.limit = limit;
	}

	public boolean setReadOnly() {
		// The parts are frozen only when the parent reports that it switched to read-only; a false
		// from super returns false at once and leaves the parts untouched.
		if (!super.setReadOnly()) return false;
		limit.setReadOnly();
		stop.setReadOnly();
		return true;
	}

	/**
	 * Stop entry order preferences
	 */
	public void setStop( StopOrderIssuePreferencesTO stop ) {
		checkReadOnly();
		checkIfNull(stop);
		this.stop = stop;
	}

	public String toString() {
		return new StringBuffer()
			.append("OcoOrderIssuePreferencesTO{")
			.append("limit=").append(String.valueOf(limit)).append(", ")
			.append("stop=").append(String.valueOf(stop)).append(", ")
			.append(super.toString()).append("}")
			.toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		super.writeSelf(out);
		// Written in the order readSelf expects: parent fields, then limit, then stop.
		out.writeCustomSerializable(limit);
		out.writeCustomSerializable(stop);
	}

}
