/*
 * Holds a change request with one string field, dummy, and gives it the copy, diff, patch,
 * equality and versioned wire format that the ChangeRequest base class expects. Each of these
 * methods runs the base class step first and then handles dummy, so the field always follows the
 * inherited state on the stream and in comparisons. A shared EMPTY instance, frozen once at class
 * load, is what isEmpty compares against and what getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.trading.professional;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Client classification request.
 */
public class AccountClassificationRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Read-only empty instance.
	 */
	public final static AccountClassificationRequest EMPTY = new AccountClassificationRequest();

	//=======================================
	//=== Constructors ======================
	//=======================================

	public AccountClassificationRequest() {
		super();
	}

	static {
		// Must stay below the EMPTY field: static code runs in textual order, so EMPTY would still
		// be null if this block came first.
		EMPTY.setReadOnly();
	}

	//=======================================
	//=== Main class structure ==============
	//=======================================


	private String dummy = ""; // Dummy

	protected Object cloneInternal() {
		// Builds a fresh instance and fills it through copySelf, so the clone carries the base
		// state plus dummy.
		AccountClassificationRequest c = new AccountClassificationRequest();
		copySelf(c);
		return c;
	}

	protected void copySelf(AccountClassificationRequest c) {
		super.copySelf(c);
		c.dummy = dummy;
	}

	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		// The cast means prev must be this class, and another type throws ClassCastException. The
		// field is then overwritten in place with what Util.diff returns for the current and
		// previous values.
		AccountClassificationRequest p = (AccountClassificationRequest)prev;
		dummy = (String) Util.diff(dummy, p.dummy);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AccountClassificationRequest t = (AccountClassificationRequest)o;
		// The base check runs first and returns early on a mismatch, so this cast is reached only
		// after it passes; the string comparison tolerates null on either side.
		if (dummy == null ? t.dummy != null : !dummy.equals(t.dummy)) return false;
		return true;
	}

	public String getDummy() {
		return dummy;
	}

	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	
	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (dummy == null ? 0 : dummy.hashCode());
		return h;
	}

	
	public boolean isEmpty() {
		// True only when both the base state and dummy match the frozen EMPTY instance.
		return this.equals(EMPTY);
	}

	protected void patchImpl(DiffableObject delta) {
		super.patchImpl(delta);
		AccountClassificationRequest d = (AccountClassificationRequest)delta;
		// Applies the delta's value to dummy through Util.patch; as in diffImpl, a delta of
		// another class fails at the cast.
		dummy = (String) Util.patch(dummy, d.dummy);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 131 are refused before anything is read; this method and
		// writeSelf must keep the same order, base state then dummy.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		dummy = in.readString();
	}

	/**
	 * Dummy property; null is stored as an empty string.
	 */
	public void setDummy(String dummy) {
		this.dummy = dummy == null ? "" : dummy;
	}

	
	public String toString() {
		return "AccountClassificationRequest{"
				+ "dummy=" + dummy
				+ ", " + super.toString()
				+ "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeString(dummy);
	}
}
