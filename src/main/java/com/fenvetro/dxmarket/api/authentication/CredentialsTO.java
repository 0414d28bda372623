/*
 * Holds a login and password pair as a DiffableObject that can be cloned, diffed, patched, frozen
 * and streamed. Both fields start as empty strings. The setters check the read-only state and null
 * before assigning, so EMPTY stays frozen with blank values. isEmpty compares against that EMPTY
 * instance, and toString masks the password. readSelf and writeSelf handle superclass state first
 * and then login before password, so both sides of the stream must use that order.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CredentialsTO extends DiffableObject implements CustomSerializable {
	/**
	 * Frozen blank instance used by getEmptyInstance and isEmpty.
	 */
	public static final CredentialsTO EMPTY;
	private String login;
	private String password;

	static {
		EMPTY = new CredentialsTO();
		EMPTY.setReadOnly();
	}

	public CredentialsTO() {
		login = "";
		password = "";
	}

	protected Object cloneInternal() {
		CredentialsTO clone = new CredentialsTO();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(CredentialsTO target) {
		super.copySelf(target);
		target.login = login;
		// Both strings are shared by reference, which works because String is immutable.
		target.password = password;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		CredentialsTO diffObject = (CredentialsTO) base;
		login = (String) Util.diff(login, diffObject.login);
		password = (String) Util.diff(password, diffObject.password);
	}

	public boolean equals(Object basePattern) {
		if (!super.equals(basePattern))
			return false;
		CredentialsTO other = (CredentialsTO) basePattern;
		if ((login != null) ? (!login.equals(other.login))
				: (other.login != null))
			return false;
		// The comparison is null-aware: two null passwords count as equal.
		return ((password != null) ? password.equals(other.password)
				: (other.password == null));
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash *= 31;
		hash += ((login != null) ? login.hashCode() : 0);
		hash *= 31;
		hash += ((password != null) ? password.hashCode() : 0);
		return hash;
	}

	public boolean isEmpty() {
		// True only when both fields match EMPTY's blank values and the superclass equality also
		// holds against EMPTY.
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		CredentialsTO diffObject = (CredentialsTO) diff;
		login = (String) Util.patch(login, diffObject.login);
		password = (String) Util.patch(password, diffObject.password);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocol = in.getProtocolVersion();
		// Version 31 is the lowest accepted; anything older fails before any field is read.
		if (protocol < 31)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocol);
		super.readSelf(in);
		login = in.readString();
		password = in.readString();
	}

	public void setLogin(String login) {
		checkReadOnly();
		// The read-only check comes first, so a frozen object is rejected before the argument is
		// looked at.
		checkIfNull(login);
		this.login = login;
	}

	public void setPassword(String password) {
		checkReadOnly();
		checkIfNull(password);
		this.password = password;
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("CredentialsTO").append("{");
		result.append("login").append("=").append(login).append(", ");
		// Only a fixed mask is printed, so logging this object never shows the password.
		result.append("password").append("=").append("***").append(", ");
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
		out.writeString(login);
		out.writeString(password);
	}
}
