/*
 * Adds a single string field, dummy, to ChangeRequest and extends each copy, diff, patch,
 * equality, hash, text and stream method with it, calling the superclass version first. readSelf
 * and writeSelf refuse protocol versions below 107 and otherwise stream the superclass state
 * followed by the string. The read-only EMPTY instance is both what getEmptyInstance returns and
 * what isEmpty compares against.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SignUpCurrencyRequestTO extends ChangeRequest implements CustomSerializable {
	public static final SignUpCurrencyRequestTO EMPTY;
	static {
		EMPTY = new SignUpCurrencyRequestTO();
		EMPTY.setReadOnly();
	}
	/**
	 * The empty-string default matches EMPTY, so a new instance whose superclass state is
	 * unchanged counts as empty until setDummy stores another value.
	 */
	private String dummy = "";
	protected Object cloneInternal() {
		SignUpCurrencyRequestTO obj = new SignUpCurrencyRequestTO();
		copySelf(obj);
		return obj;
	}
	protected void copySelf(SignUpCurrencyRequestTO obj) {
		super.copySelf(obj);
		obj.dummy = dummy;
	}
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		// The cast assumes the argument is this class; another subtype throws ClassCastException
		// after super.diffImpl has run.
		SignUpCurrencyRequestTO diffable = (SignUpCurrencyRequestTO) o;
		dummy = (String) Util.diff(dummy, diffable.dummy);
	}
	public boolean equals(Object o) {
		if (super.equals(o)) {
			SignUpCurrencyRequestTO obj = (SignUpCurrencyRequestTO) o;
			// Null-safe comparison, reached only when super.equals has already returned true.
			return dummy == null ? obj.dummy == null : dummy.equals(obj.dummy);
		}
		return false;
	}
	public String getDummy() {
		return dummy;
	}
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	public int hashCode() {
		return super.hashCode() * 31 + (dummy == null ? 0 : dummy.hashCode());
	}
	public boolean isEmpty() {
		return equals(EMPTY);
	}
	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		SignUpCurrencyRequestTO patchable = (SignUpCurrencyRequestTO) o;
		dummy = (String) Util.patch(dummy, patchable.dummy);
	}
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 107) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		// The string is read after the superclass state, matching the order writeSelf uses.
		dummy = in.readString();
	}
	public void setDummy(String value) {
		checkReadOnly();
		checkIfNull(value);
		dummy = value;
	}
	public String toString() {
		return new StringBuffer().append("SignUpCurrencyRequestTO{").append("dummy=").append(String.valueOf(dummy)).append(", ").append(super.toString()).append("}").toString();
	}
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 107) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		out.writeString(dummy);
	}
}
