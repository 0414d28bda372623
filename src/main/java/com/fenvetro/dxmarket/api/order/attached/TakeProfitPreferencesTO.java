/*
 * Take-profit preferences that add no fields of their own, so equality, hashing, diff, patch and
 * the stream layout all come from AttachedPreferencesTO. The class supplies only what the concrete
 * type needs: a frozen shared EMPTY instance returned by getEmptyInstance, cloning into a new
 * instance, and the type name in toString.
 */
package com.fenvetro.dxmarket.api.order.attached;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Representation of the parameters for creating new
 * take-profit order.
 */
public class TakeProfitPreferencesTO extends AttachedPreferencesTO implements CustomSerializable {

	public static final TakeProfitPreferencesTO EMPTY;

	static {
		// EMPTY is built and then frozen, so any setter called on it goes through checkReadOnly.
		EMPTY = new TakeProfitPreferencesTO();
		EMPTY.setReadOnly();
	}

	public TakeProfitPreferencesTO() {
	}

	@Override
	protected Object cloneInternal() {
		// A fresh instance is filled through the copySelf chain, so the clone shares the parent's
		// rule objects.
		TakeProfitPreferencesTO copy = new TakeProfitPreferencesTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(TakeProfitPreferencesTO o) {
		super.copySelf(o);
	}

	@Override
	public DiffableObject getEmptyInstance() {
		// Every call returns the same frozen EMPTY object rather than a new instance.
		return EMPTY;
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// The version check runs before super.readSelf, although the parent repeats the same
		// check.
		if (version < 36) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// With no fields of its own, this class reads exactly the parent's layout.
		super.readSelf(in);
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("TakeProfitPreferencesTO").append('{');
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 36) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Writes exactly the parent's layout, matching readSelf.
		super.writeSelf(out);
	}
}
