/*
 * Pairs a lookup key with a default text value. Unlike the sibling classes, equals and hashCode
 * use only these two strings and ignore superclass state. Copy, diff, patch and stream I/O still
 * chain to DiffableObject. isEmpty compares the instance against the frozen EMPTY instance.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InfoItemTO extends DiffableObject implements CustomSerializable {

	public static final InfoItemTO EMPTY;
	static {
		EMPTY = new InfoItemTO();
		EMPTY.setReadOnly();
	}

	private String key = "";

	private String defaultValue = "";

	@Override
	protected Object cloneInternal() {
		final InfoItemTO ret = new InfoItemTO();
		copySelf(ret);
		return ret;
	}

	protected void copySelf(InfoItemTO to) {
		super.copySelf(to);
		to.key = key;
		to.defaultValue = defaultValue;
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		InfoItemTO that = (InfoItemTO) base;
		this.defaultValue = (String)Util.diff(this.defaultValue, that.defaultValue);
		this.key = (String)Util.diff(this.key, that.key);
	}

	@Override
	public boolean equals(Object _that) {
		// Uses an exact getClass match, so a subclass instance is never equal. The fields are
		// dereferenced directly, which relies on the setters and initializers keeping them
		// non-null.
		if (this == _that) return true;
		if (_that == null || getClass() != _that.getClass()) return false;
		InfoItemTO that = (InfoItemTO) _that;
		if (!key.equals(that.key)) return false;
		if (!defaultValue.equals(that.defaultValue)) return false;
		return true;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getKey() {
		return key;
	}

	@Override
	public int hashCode() {
		// Example: key "a" (hash 97) and defaultValue "b" (hash 98) give 97*31 + 98 = 3105.
		int hash = key.hashCode();
		hash *= 31;
		hash += defaultValue.hashCode();
		return hash;
	}

	public boolean isEmpty() {
		// Returns true for any instance whose key and defaultValue both equal those of EMPTY, not
		// only for EMPTY itself.
		return this.equals(EMPTY);
	}

	@Override
	protected void patchImpl(DiffableObject _that) {
		super.patchImpl(_that);
		InfoItemTO that = (InfoItemTO) _that;
		this.defaultValue = (String)Util.patch(this.defaultValue, that.defaultValue);
		this.key = (String)Util.patch(this.key, that.key);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// defaultValue comes before key on the wire, matching writeSelf. The order in which the
		// fields are declared does not govern the stream layout.
		this.defaultValue = in.readString();
		this.key = in.readString();
	}

	public void setDefaultValue(String value) {
		checkReadOnly();
		this.defaultValue = value != null ? value : "";
	}

	public void setKey(String value) {
		checkReadOnly();
		this.key = value != null ? value : "";
	}

	public String toString() {
		// The printed label is QuestionnaireItem, and no superclass text is appended.
		return "QuestionnaireItem{" +
				"key=" + key +
				", " + "defaultValue=" + defaultValue +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeString(this.defaultValue);
		out.writeString(this.key);
	}
}
