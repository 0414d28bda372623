/*
 * Stores one string key and one string value as a DiffableObject that can be cloned, diffed,
 * patched, compared and serialized. Both strings start as "", and the setters reject null and
 * refuse writes once the object is read-only. Serialization writes superclass data, then key, then
 * value, and only works at protocol version 38 or higher.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class KeyValueTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared instance returned by getEmptyInstance.
	 */
	public static final KeyValueTO EMPTY = new KeyValueTO();

	private String key;
	private String value;

	public KeyValueTO() {
		super();
		key = "";
		value = "";
	}

	@Override
	protected Object cloneInternal() {
		KeyValueTO copy = new KeyValueTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(KeyValueTO copy) {
		super.copySelf(copy);
		copy.key = key;
		copy.value = value;
	}

	@Override
	protected void diffImpl(DiffableObject oldObject) {
		super.diffImpl(oldObject);
		KeyValueTO old = (KeyValueTO) oldObject;
		// Key and value are diffed separately, so a patch can carry a change to one of them alone.
		key = (String) Util.diff(key, old.key);
		value = (String) Util.diff(value, old.value);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		KeyValueTO that = (KeyValueTO) o;
		if (key != null ? !key.equals(that.key) : that.key != null)
			return false;
		if (value != null ? !value.equals(that.value) : that.value != null)
			return false;
		return true;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (key != null ? key.hashCode() : 0);
		hash = 31 * hash + (value != null ? value.hashCode() : 0);
		return hash;
	}

	@Override
	protected void patchImpl(DiffableObject patch) {
		super.patchImpl(patch);
		KeyValueTO p = (KeyValueTO) patch;
		key = (String) Util.patch(key, p.key);
		value = (String) Util.patch(value, p.value);
	}

	@Override
	public void readSelf(CustomInputStream input) throws IOException {
		// Below protocol 38 this throws InvalidObjectException before reading, as writeSelf does
		// before writing.
		if (input.getProtocolVersion() < 38)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + input.getProtocolVersion()
			);
		super.readSelf(input);
		// Key is read before value, matching the order writeSelf uses.
		key = input.readString();
		value = input.readString();
	}

	public void setKey(String key) {
		checkReadOnly();
		checkIfNull(key);
		this.key = key;
	}

	public void setValue(String value) {
		checkReadOnly();
		checkIfNull(value);
		this.value = value;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("KeyValueTO");
		sb.append("{key=").append(key);
		sb.append(", value=").append(value);
		sb.append(", ").append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeSelf(CustomOutputStream output) throws IOException {
		if (output.getProtocolVersion() < 38)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + output.getProtocolVersion()
			);
		super.writeSelf(output);
		output.writeString(key);
		output.writeString(value);
	}
}
