/*
 * Carries the outcome of an authentication attempt as a success flag plus an AuthDataTO payload.
 * It has no setters, so results are built through the getFail and getSuccess factories. It plugs
 * into the DiffableObject framework by overriding the copy, diff, patch, equality and read-only
 * hooks, and each hook first delegates to the superclass and then handles its own fields. readSelf
 * and writeSelf must stay in step: both check the protocol version, then handle superclass state,
 * then data, then the flag.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AuthResultTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared frozen instance returned by getEmptyInstance; it is unsuccessful and holds
	 * AuthDataTO.EMPTY.
	 */
	public static final AuthResultTO EMPTY;
	private boolean successful;
	private AuthDataTO data;

	static {
		EMPTY = new AuthResultTO();
		EMPTY.setReadOnly();
	}

	public AuthResultTO() {
		// Starts data at AuthDataTO.EMPTY rather than null, so a fresh result already has a
		// payload.
		data = AuthDataTO.EMPTY;
	}

	public static AuthResultTO getFail(AuthDataTO tokenTO) {
		// successful keeps its default of false, so a failed result differs from a new instance
		// only in its data.
		AuthResultTO result = new AuthResultTO();
		result.data = tokenTO;
		return result;
	}

	public static AuthResultTO getSuccess(AuthDataTO tokenTO) {
		AuthResultTO result = new AuthResultTO();
		result.successful = true;
		result.data = tokenTO;
		return result;
	}

	protected Object cloneInternal() {
		AuthResultTO clone = new AuthResultTO();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(AuthResultTO target) {
		super.copySelf(target);
		target.successful = successful;
		// The clone shares the same AuthDataTO reference; the payload itself is not copied.
		target.data = data;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		AuthResultTO diffObject = (AuthResultTO) base;
		// Only data goes through Util.diff; the boolean is left as it is here and in patchImpl.
		data = (AuthDataTO) Util.diff(data, diffObject.data);
	}

	public boolean equals(Object basePattern) {
		if (!super.equals(basePattern))
			return false;
		AuthResultTO other = (AuthResultTO) basePattern;
		if ((data != null) ? (!data.equals(other.data))
				: (other.data != null))
			return false;
		return (successful == other.successful);
	}

	public AuthDataTO getData() {
		return data;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash *= 31;
		hash += ((data != null) ? data.hashCode() : 0);
		hash *= 31;
		// Example: with a superclass hash of 0 and a data hash of 0, a successful result hashes to
		// 1 and a failed one to 0.
		hash += (successful ? 1 : 0);
		return hash;
	}

	public boolean isSuccessful() {
		return successful;
	}

	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		AuthResultTO diffObject = (AuthResultTO) diff;
		data = (AuthDataTO) Util.patch(data, diffObject.data);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocol = in.getProtocolVersion();
		// Protocol versions below 31 are refused, so version 30 raises InvalidObjectException
		// before anything is read.
		if (protocol < 31)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocol);
		super.readSelf(in);
		data = (AuthDataTO) in.readCustomSerializable();
		successful = in.readBoolean();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The payload is frozen only when the superclass reports that this call changed the
			// read-only state.
			data.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("AuthResultTO").append("{");
		result.append("data").append("=").append(data).append(", ");
		result.append("successful").append("=").append(successful).append(", ");
		result.append(super.toString());
		result.append("}");
		return result.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocol = out.getProtocolVersion();
		if (protocol < 31)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocol);
		super.writeSelf(out);
		out.writeCustomSerializable(data);
		out.writeBoolean(successful);
	}
}
