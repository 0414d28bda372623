/*
 * Generalises the parent-and-two-legs preferences: both legs are typed as any
 * SimpleOrderIssuePreferencesTO, defaulting to empty limit and stop preferences, and each leg has
 * its own active flag beside a shared oco flag. Nested fields are kept non-null by checkIfNull in
 * the setters, cloning is shallow, diff and patch pass the three nested objects through Util, and
 * equals and hashCode cover all six fields. The binary form exists only from protocol version 14,
 * so readSelf and writeSelf refuse older versions before touching any field.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PncOrderIssuePreferencesTO2 extends OrderIssuePreferencesTO implements CustomSerializable {
    /**
     * Private frozen sentinel handed out by getEmptyInstance; the setReadOnly call in the static
     * block also reaches its nested defaults when it succeeds.
     */
    private static final PncOrderIssuePreferencesTO2 EMPTY = new PncOrderIssuePreferencesTO2();

    static {
        EMPTY.setReadOnly();
    }

	private SimpleOrderIssuePreferencesTO first = LimitOrderIssuePreferencesTO.EMPTY;
	private boolean firstActive = false;
	private boolean oco = false;
	private SimpleOrderIssuePreferencesTO parent = MarketOrderIssuePreferencesTO.EMPTY;
	private SimpleOrderIssuePreferencesTO second = StopOrderIssuePreferencesTO.EMPTY;
	private boolean secondActive = false;

    protected Object cloneInternal() {
        PncOrderIssuePreferencesTO2 clone = new PncOrderIssuePreferencesTO2();
        copySelf(clone);
        return clone;
    }

    /**
     * Copies all six fields by reference, so the clone shares the parent and leg objects.
     */
    protected void copySelf(PncOrderIssuePreferencesTO2 oipsl) {
        super.copySelf(oipsl);
		oipsl.parent = parent;
		oipsl.oco = oco;
		oipsl.firstActive = firstActive;
		oipsl.first = first;
		oipsl.secondActive = secondActive;
		oipsl.second = second;
    }

    /**
     * The three object fields are each replaced by Util.diff of the field and its counterpart in
     * changed; the cast requires changed to be a PncOrderIssuePreferencesTO2.
     */
    protected void diffImpl(DiffableObject changed) {
        super.diffImpl(changed);
        PncOrderIssuePreferencesTO2 c = (PncOrderIssuePreferencesTO2) changed;
		first = (SimpleOrderIssuePreferencesTO) Util.diff(first, c.first);
		parent = (SimpleOrderIssuePreferencesTO) Util.diff(parent, c.parent);
		second = (SimpleOrderIssuePreferencesTO) Util.diff(second, c.second);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        PncOrderIssuePreferencesTO2 that = (PncOrderIssuePreferencesTO2) o;

		if (first != null ? !first.equals(that.first) : that.first != null)
			return false;
		if (firstActive != that.firstActive)
			return false;
		if (oco != that.oco)
			return false;
		if (parent != null ? !parent.equals(that.parent) : that.parent != null)
			return false;
		if (second != null ? !second.equals(that.second) : that.second != null)
			return false;
		if (secondActive != that.secondActive)
			return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

	public SimpleOrderIssuePreferencesTO getFirst() {
		return first;
	}

	public SimpleOrderIssuePreferencesTO getParent() {
		return parent;
	}

	public SimpleOrderIssuePreferencesTO getSecond() {
		return second;
	}

    public int hashCode() {
        int result = super.hashCode();
		result = 31 * result + (first != null ? first.hashCode() : 0);
		result = 31 * result + (firstActive ? 1 : 0);
		result = 31 * result + (oco ? 1 : 0);
		result = 31 * result + (parent != null ? parent.hashCode() : 0);
		result = 31 * result + (second != null ? second.hashCode() : 0);
		result = 31 * result + (secondActive ? 1 : 0);
        return result;
    }

	public boolean isFirstActive() {
		return firstActive;
	}

	public boolean isOco() {
		return oco;
	}

	public boolean isSecondActive() {
		return secondActive;
	}

    protected void patchImpl(DiffableObject changed) {
        super.patchImpl(changed);
        PncOrderIssuePreferencesTO2 c = (PncOrderIssuePreferencesTO2) changed;
		first = (SimpleOrderIssuePreferencesTO) Util.patch(first, c.first);
		parent = (SimpleOrderIssuePreferencesTO) Util.patch(parent, c.parent);
		second = (SimpleOrderIssuePreferencesTO) Util.patch(second, c.second);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // The check precedes super.readSelf, so on a version-13 stream the InvalidObjectException
        // is thrown before any field is read; from 14 on, fields are read in the order writeSelf
        // writes them.
        int ver = in.getProtocolVersion();
        if (ver < 14)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readSelf(in);
		first = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
		firstActive = in.readBoolean();
		oco = in.readBoolean();
		parent = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
		second = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
		secondActive = in.readBoolean();
    }

	/**
	 * Null is rejected through checkIfNull rather than replaced, keeping first non-null for
	 * setReadOnly and serialization.
	 */
	public void setFirst(SimpleOrderIssuePreferencesTO first) {
		checkReadOnly();
		checkIfNull(first);

		this.first = first;
	}

	public void setFirstActive(boolean firstActive) {
		checkReadOnly();

		this.firstActive = firstActive;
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
	 * Freezes first, parent and second only when super.setReadOnly() returns true, and returns
	 * that result; the three flags are primitives and need no freezing.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			first.setReadOnly();
			parent.setReadOnly();
			second.setReadOnly();
			return true;
		}

		return false;
	}

	public void setSecond(SimpleOrderIssuePreferencesTO second) {
		checkReadOnly();
		checkIfNull(second);

		this.second = second;
	}

	public void setSecondActive(boolean secondActive) {
		checkReadOnly();

		this.secondActive = secondActive;
	}

	public String toString() {
		return "PncOrderIssuePreferencesTO2{" +
				"first=" + first +
				", " + "firstActive=" + firstActive +
				", " + "oco=" + oco +
				", " + "parent=" + parent +
				", " + "second=" + second +
				", " + "secondActive=" + secondActive +
				", " + super.toString() +
				"}";
	}

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Same version-14 gate as readSelf, checked before super.writeSelf so an older stream
        // receives none of this object's fields; the write order below must match readSelf field
        // for field.
        int ver = out.getProtocolVersion();
        if (ver < 14)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeSelf(out);
		out.writeCustomSerializable(first);
		out.writeBoolean(firstActive);
		out.writeBoolean(oco);
		out.writeCustomSerializable(parent);
		out.writeCustomSerializable(second);
		out.writeBoolean(secondActive);
    }
}
