/*
 * Extends a client event entity with two time values for a margin call, graceTime and startTime,
 * both plain longs. Copy, diff, patch, equality and hashing handle the superclass fields first and
 * then these two. Serialization needs protocol 191 or later and writes graceTime and then
 * startTime as compact longs after the superclass data; readSelf reads them back in that order.
 * Setters guard with checkReadOnly, and EMPTY is frozen once in the static block.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarginCallEventEntityTO extends ClientEventEntityTO implements CustomSerializable {

	public static final MarginCallEventEntityTO EMPTY = new MarginCallEventEntityTO();

	private long graceTime;

	private long startTime;

	/**
	 * Both fields are primitives, so this step shares nothing between the copy and this object.
	 */
	protected void copySelf(MarginCallEventEntityTO to) {
		super.copySelf(to);
		to.graceTime = graceTime;
		to.startTime = startTime;
	}

	protected Object cloneInternal() {
		MarginCallEventEntityTO to = new MarginCallEventEntityTO();
		copySelf(to);
		return to;
	}

	protected void diffImpl(final DiffableObject object) {
		super.diffImpl(object);
		final MarginCallEventEntityTO to = (MarginCallEventEntityTO) object;
		graceTime = Util.diff(graceTime, to.graceTime);
		startTime = Util.diff(startTime, to.startTime);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		MarginCallEventEntityTO to = (MarginCallEventEntityTO) o;
		if (graceTime != to.graceTime) {
			return false;
		}
		if (startTime != to.startTime) {
			return false;
		}

		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getGraceTime() {
		return graceTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public int hashCode() {
		int hash = super.hashCode();
		// The (int) casts keep only the low 32 bits of each long; for example 4294967297
		// contributes 1, the same as 1 does.
		hash = hash * 31 + (int) (graceTime);
		hash = hash * 31 + (int) (startTime);
		return hash;
	}

	protected void patchImpl(final DiffableObject object) {
		super.patchImpl(object);
		final MarginCallEventEntityTO to = (MarginCallEventEntityTO) object;
		graceTime = Util.patch(graceTime, to.graceTime);
		startTime = Util.patch(startTime, to.startTime);
	}

	// serialization support

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.readSelf(in);
		// Read in the same order writeSelf writes them: graceTime first, then startTime.
		graceTime = in.readCompactLong();
		startTime = in.readCompactLong();
	}

	public void setGraceTime(long graceTime) {
		checkReadOnly();
		this.graceTime = graceTime;
	}

	public void setStartTime(long startTime) {
		checkReadOnly();
		this.startTime = startTime;
	}

	public String toString() {
		// EMPTY prints a fixed tag instead of its field values.
		if (this == EMPTY) {
			return "MarginCallEventEntityTO#EMPTY";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("MarginCallEventEntityTO").append('{');
		sb.append("graceTime=").append(graceTime);
		sb.append(", startTime=").append(startTime);
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.writeSelf(out);
		out.writeCompactLong(graceTime);
		out.writeCompactLong(startTime);
	}

	static {
		// Runs after EMPTY is built, so the instance getEmptyInstance returns is frozen once the
		// class is initialized.
		EMPTY.setReadOnly();
	}

}
