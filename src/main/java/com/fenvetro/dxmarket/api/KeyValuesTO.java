/*
 * Holds an ordered list of string key/value entries with lookup, put and remove, plus the copy,
 * diff, patch, equality and stream hooks its DiffableObject base calls. All entries live in one
 * ListTO. Put and remove reassign that field from keyValues.change() before editing it, and clones
 * share the same list reference. A read-only EMPTY instance is what getEmptyInstance hands out,
 * and the stream form is refused below protocol version 38.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class KeyValuesTO extends DiffableObject implements CustomSerializable {
	/**
	 * Starts as the shared ListTO.EMPTY, so a new instance keeps pointing at that list until put
	 * or remove reassigns it through change().
	 */
	private ListTO keyValues = ListTO.EMPTY; // KeyValueTO* 
	public static KeyValuesTO EMPTY;
	static {
		EMPTY = new KeyValuesTO();
		EMPTY.setReadOnly();
	}

	/**
	 * Linear scan that returns the first entry whose key equals the argument, or -1; with
	 * duplicate keys the earliest entry wins.
	 */
	private int lookupIndex(String key) {
		for(int i = 0; i < keyValues.size(); i++) {
			if (((KeyValueTO)keyValues.get(i)).getKey().equals(key))
				return i;
		}
		return -1;
	}

	protected Object cloneInternal() {
		KeyValuesTO clone = new KeyValuesTO();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(KeyValuesTO to) {
		super.copySelf(to);
		to.keyValues = this.keyValues;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		KeyValuesTO to = (KeyValuesTO)object;
		keyValues = (ListTO)Util.diff(keyValues, to.keyValues);
	}

	public boolean equals(Object object) {
		if (!super.equals(object))
			return false;
		KeyValuesTO keyValuesTO = (KeyValuesTO)object;
		if (keyValues != null ? !keyValues.equals(keyValuesTO.keyValues) : keyValuesTO.keyValues != null)
			return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (keyValues != null ? keyValues.hashCode() : 0);
		return result;
	}

	public String lookup(String key) {
		checkIfNull(key);
		int index = lookupIndex(key);
		// Returns null when no entry matches.
		return index >= 0 ? ((KeyValueTO)keyValues.get(index)).getValue() : null;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		KeyValuesTO to = (KeyValuesTO)object;
		keyValues = (ListTO)Util.patch(keyValues, to.keyValues);
	}

	/**
	 * Always appends, even for an existing key: after put("a","1") then put("a","2") the list
	 * holds two entries and lookup("a") still returns "1".
	 */
	public void put(String key, String value) {
		checkReadOnly();
		KeyValueTO keyValue = new KeyValueTO();
		keyValue.setKey(key);
		keyValue.setValue(value);
		keyValues = (ListTO)keyValues.change();
		keyValues.add(keyValue);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Both readSelf and writeSelf throw InvalidObjectException below version 38, and both put
		// the base fields before the list.
		if (protocolVersion < 38)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		keyValues = (ListTO)in.readCustomSerializable();
	}

	/**
	 * Drops only the first matching entry and returns its value; with no match it returns null and
	 * leaves the list untouched.
	 */
	public String remove(String key) {
		checkReadOnly();
		checkIfNull(key);
		int index = lookupIndex(key);
		if (index >= 0) {
			String found = ((KeyValueTO)keyValues.get(index)).getValue();
			keyValues = (ListTO)keyValues.change();
			keyValues.remove(index);
			return found;
		} else {
			return null;
		}
	}

	/**
	 * The list is frozen only when super.setReadOnly() returns true.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			keyValues.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "KeyValuesTO{keyValues=" + keyValues + ", " +
                super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 38)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		out.writeCustomSerializable(keyValues);
	}
}
