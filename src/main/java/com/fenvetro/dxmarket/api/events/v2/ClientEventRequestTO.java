/*
 * Carries a client event request whose own payload is a last-received timestamp plus a dummy
 * string, on top of the ChangeRequest fields. Copy, diff, patch, equality and hashing each handle
 * the superclass first and then these two fields. readSelf and writeSelf move the dummy string and
 * then the timestamp as a compact long, for protocol 191 and later. isEmpty compares by value
 * against the frozen EMPTY instance.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ClientEventRequestTO extends ChangeRequest implements CustomSerializable {

	public static final ClientEventRequestTO EMPTY = new ClientEventRequestTO();

	/**
	 * Dummy string, never null.
	 */
	private String dummy = "";

	/**
	 * Last received timestamp.
	 */
	private long lastTimeStamp;

	protected void copySelf(ClientEventRequestTO to) {
		super.copySelf(to);
		to.lastTimeStamp = lastTimeStamp;
		to.dummy = dummy;
	}

	protected Object cloneInternal() {
		ClientEventRequestTO to = new ClientEventRequestTO();
		copySelf(to);
		return to;
	}

	protected void diffImpl(final DiffableObject object) {
		super.diffImpl(object);
		final ClientEventRequestTO to = (ClientEventRequestTO) object;
		dummy = (String) Util.diff(dummy, to.dummy);
		lastTimeStamp = Util.diff(lastTimeStamp, to.lastTimeStamp);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		ClientEventRequestTO to = (ClientEventRequestTO) o;

		if (dummy != null ? !dummy.equals(to.dummy) : to.dummy != null) {
			return false;
		}
		if (lastTimeStamp != to.lastTimeStamp) {
			return false;
		}

		return true;
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getLastTimeStamp() {
		return lastTimeStamp;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = hash * 31 + (dummy != null ? dummy.hashCode() : 0);
		// The (int) cast keeps only the low 32 bits of the timestamp, so stamps that differ only
		// in the high bits add the same amount here.
		hash = hash * 31 + (int) (lastTimeStamp);
		return hash;
	}

	/**
	 * Compares by value with equals, not identity, so an unmodified new instance counts as empty
	 * when its superclass fields also match those of EMPTY.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(final DiffableObject object) {
		super.patchImpl(object);
		final ClientEventRequestTO to = (ClientEventRequestTO) object;
		dummy = (String) Util.patch(dummy, to.dummy);
		lastTimeStamp = Util.patch(lastTimeStamp, to.lastTimeStamp);
	}

	// serialization support

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 191 throw InvalidObjectException before anything is read from the stream.
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.readSelf(in);
		dummy = in.readString();
		// Read after the dummy string, matching the order writeSelf uses.
		lastTimeStamp = in.readCompactLong();
	}

	public void setDummy(String dummy) {
		checkReadOnly();
		// Null is stored as the empty string, keeping the never-null rule stated on the field.
		this.dummy = dummy == null ? "" : dummy;
	}

	public void setLastTimeStamp(long lastTimeStamp) {
		checkReadOnly();
		this.lastTimeStamp = lastTimeStamp;
	}

	public String toString() {
		if (this == EMPTY) {
			return "ClientEventRequestTO#EMPTY";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("ClientEventRequestTO").append('{');
		sb.append("lastTimeStamp=").append(lastTimeStamp);
		sb.append(", dummy='").append(dummy).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.writeSelf(out);
		out.writeString(dummy);
		out.writeCompactLong(lastTimeStamp);
	}

	static {
		// Freezes the shared blank instance once, right after it is built.
		EMPTY.setReadOnly();
	}

}
