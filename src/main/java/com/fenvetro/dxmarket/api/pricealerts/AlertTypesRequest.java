/*
 * Models a change request asking for the available alert types, adding a single timestamp to the
 * base ChangeRequest state. It supplies the clone, diff, patch, equality and hashing hooks for
 * that field. On the custom stream it writes the timestamp after the base-class state and refuses
 * protocol versions below 131.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Contains a request of all possible alert types.
 */
public class AlertTypesRequest extends ChangeRequest implements CustomSerializable {
	/**
	 * Default instance returned by getEmptyInstance and used as the reference value in isEmpty.
	 */
	public static final AlertTypesRequest EMPTY = new AlertTypesRequest();

	private long timestamp;

	protected Object cloneInternal() {
		AlertTypesRequest clone = new AlertTypesRequest();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(AlertTypesRequest ancestor) {
		super.copySelf(ancestor);
		ancestor.timestamp = timestamp;
	}

	protected void diffImpl(DiffableObject _target) {
		super.diffImpl(_target);
		AlertTypesRequest target = (AlertTypesRequest)_target;
		this.timestamp = Util.diff(this.timestamp, target.timestamp);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		} else {
			AlertTypesRequest other = (AlertTypesRequest)obj;
			return timestamp == other.timestamp;
		}
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Only the low 32 bits of the timestamp are mixed in, so timestamps differing by a
		// multiple of 2^32 hash alike; equals still tells them apart.
		result = result * 31 + (int)timestamp;
		return result;
	}

	/**
	 * True when this request equals EMPTY. A new request whose timestamp is still 0 and whose base
	 * state is unchanged counts as empty, and any nonzero timestamp makes it non-empty.
	 */
	public boolean isEmpty() {
		return this.equals(EMPTY);
	}

	protected void patchImpl(DiffableObject _target) {
		super.patchImpl(_target);
		AlertTypesRequest target = (AlertTypesRequest)_target;
		this.timestamp = Util.patch(this.timestamp, target.timestamp);
	}

	public void readSelf(CustomInputStream cis) throws IOException {
		int protocolVersion = cis.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		} else {
			super.readSelf(cis);
			// Read after the base state, mirroring writeSelf; changing the order on one side only
			// misreads the timestamp.
			timestamp = cis.readCompactLong();
		}
	}

	public void setTimestamp(long timestamp) {
		checkReadOnly();
		this.timestamp = timestamp;
	}

	public String toString() {
		return "AlertTypesRequest{" +
			   "timestamp=" + timestamp +
			   ", " + super.toString() +
			   '}';
	}

	public void writeSelf(CustomOutputStream cos) throws IOException {
		int protocolVersion = cos.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		} else {
			super.writeSelf(cos);
			cos.writeCompactLong(timestamp);
		}
	}
}
