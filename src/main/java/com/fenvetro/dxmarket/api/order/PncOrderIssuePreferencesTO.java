/*
 * Describes an order issued as a parent order plus a limit leg and a stop leg, together with an
 * oco flag. Nested fields default to shared empty instances and the setters reject null, so they
 * stay non-null; cloning copies references, diff and patch pass the three nested objects through
 * Util, and readSelf and writeSelf use one fixed field order with no version check.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class PncOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
	/**
	 * Private frozen sentinel; isEmpty tests identity against it, so a separately built instance
	 * holding the same defaults equals it but is not reported empty.
	 */
	private static final PncOrderIssuePreferencesTO EMPTY = new PncOrderIssuePreferencesTO();

	static {
		EMPTY.setReadOnly();
	}

	private LimitOrderIssuePreferencesTO limit = LimitOrderIssuePreferencesTO.EMPTY;
	private boolean oco = false;
	/**
	 * Defaults to the market preference's empty instance, though any SimpleOrderIssuePreferencesTO
	 * may be set.
	 */
	private SimpleOrderIssuePreferencesTO parent = MarketOrderIssuePreferencesTO.EMPTY;
	private StopOrderIssuePreferencesTO stop = StopOrderIssuePreferencesTO.EMPTY;

	protected Object cloneInternal() {
		PncOrderIssuePreferencesTO clone = new PncOrderIssuePreferencesTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Shallow copy: the clone shares the limit, parent and stop objects with this instance.
	 */
	protected void copySelf(PncOrderIssuePreferencesTO oipsl) {
		super.copySelf(oipsl);
		oipsl.parent = parent;
		oipsl.oco = oco;
		oipsl.stop = stop;
		oipsl.limit = limit;
	}

	/**
	 * Each nested field is replaced by Util.diff of it and the matching field of changed; the cast
	 * requires changed to be a PncOrderIssuePreferencesTO.
	 */
	protected void diffImpl(DiffableObject changed) {
		super.diffImpl(changed);
		PncOrderIssuePreferencesTO c = (PncOrderIssuePreferencesTO) changed;
		limit = (LimitOrderIssuePreferencesTO) Util.diff(limit, c.limit);
		parent = (SimpleOrderIssuePreferencesTO) Util.diff(parent, c.parent);
		stop = (StopOrderIssuePreferencesTO) Util.diff(stop, c.stop);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;

		PncOrderIssuePreferencesTO that = (PncOrderIssuePreferencesTO) o;

		if (limit != null ? !limit.equals(that.limit) : that.limit != null)
			return false;
		if (oco != that.oco)
			return false;
		if (parent != null ? !parent.equals(that.parent) : that.parent != null)
			return false;
		if (stop != null ? !stop.equals(that.stop) : that.stop != null)
			return false;

		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public LimitOrderIssuePreferencesTO getLimit() {
		return limit;
	}

	public SimpleOrderIssuePreferencesTO getParent() {
		return parent;
	}

	public StopOrderIssuePreferencesTO getStop() {
		return stop;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (oco ? 1 : 0);
		result = 31 * result + (parent != null ? parent.hashCode() : 0);
		result = 31 * result + (stop != null ? stop.hashCode() : 0);
		return result;
	}

	public boolean isEmpty() {
		return this == EMPTY;
	}

	public boolean isOco() {
		return oco;
	}

	protected void patchImpl(DiffableObject changed) {
		super.patchImpl(changed);
		PncOrderIssuePreferencesTO c = (PncOrderIssuePreferencesTO) changed;
		limit = (LimitOrderIssuePreferencesTO) Util.patch(limit, c.limit);
		parent = (SimpleOrderIssuePreferencesTO) Util.patch(parent, c.parent);
		stop = (StopOrderIssuePreferencesTO) Util.patch(stop, c.stop);
	}

	/**
	 * Reads limit, oco, parent and stop, after the superclass fields, in the same order writeSelf
	 * writes them; any change here must be matched there.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		limit = (LimitOrderIssuePreferencesTO) in.readCustomSerializable();
		oco = in.readBoolean();
		parent = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
		stop = (StopOrderIssuePreferencesTO) in.readCustomSerializable();
	}

	public void setLimit(LimitOrderIssuePreferencesTO limit) {
		checkReadOnly();
		// checkIfNull keeps the nested fields non-null, which setReadOnly relies on when it calls
		// setReadOnly on each of them.
		checkIfNull(limit);

		this.limit = limit;
	}

	public void setOco(boolean oco) {
		checkReadOnly();

		this.oco = oco;
	}

	public void setParent(SimpleOrderIssuePreferencesTO parent) {
		checkReadOnly();
		checkIfNull(parent);

		this.parent = parent;
	}

	/**
	 * Freezes the three nested objects only when super.setReadOnly() returns true, and returns
	 * that result.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			limit.setReadOnly();
			parent.setReadOnly();
			stop.setReadOnly();
			return true;
		}

		return false;
	}

	public void setStop(StopOrderIssuePreferencesTO stop) {
		checkReadOnly();
		checkIfNull(stop);

		this.stop = stop;
	}

	public String toString() {
		return "PncOrderIssuePreferencesTO{" +
				"limit=" + limit +
				", " + "oco=" + oco +
				", " + "parent=" + parent +
				", " + "stop=" + stop +
				", " + super.toString() +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeCustomSerializable(limit);
		out.writeBoolean(oco);
		out.writeCustomSerializable(parent);
		out.writeCustomSerializable(stop);
	}
}
