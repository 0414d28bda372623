/*
 * Change request whose only own field is a timestamp, defaulting to 0. Cloning, diffing, patching,
 * equality and hashing all delegate to the superclass and then handle the timestamp. It is sent as
 * a compact long, and only for protocol version 150 or later.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ManageAccountsRequest extends ChangeRequest implements CustomSerializable {

	public static final ManageAccountsRequest EMPTY = new ManageAccountsRequest();

	static {
		EMPTY.setReadOnly();
	}

	public ManageAccountsRequest() {
		timestamp = 0L;
	}

	private long timestamp;

	protected Object cloneInternal() {
		ManageAccountsRequest obj = new ManageAccountsRequest();
		copySelf(obj);
		return obj;
	}

	protected void copySelf(ManageAccountsRequest that) {
		super.copySelf(that);
		that.timestamp = this.timestamp;
	}

	protected void diffImpl(DiffableObject obj) {
		super.diffImpl(obj);
		ManageAccountsRequest that = (ManageAccountsRequest)obj;
		// Util.diff is applied to the primitive long and the result is stored back in the
		// timestamp. patchImpl applies Util.patch the same way.
		this.timestamp = Util.diff(this.timestamp, that.timestamp);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		ManageAccountsRequest that = (ManageAccountsRequest)obj;
		if (this.timestamp != that.timestamp) {
			return false;
		}
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int hashCode() {
		int result = super.hashCode();
		// The cast keeps only the low 32 bits of the timestamp. For example, timestamps 5 and
		// 4294967301 (2^32 + 5) add the same amount, yet equal objects still hash alike.
		result = 31 * result + (int)timestamp;
		return result;
	}

	/**
	 * True when equals holds against EMPTY: a zero timestamp plus whatever superclass state equals
	 * compares.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject obj) {
		super.patchImpl(obj);
		ManageAccountsRequest that = (ManageAccountsRequest)obj;
		this.timestamp = Util.patch(this.timestamp, that.timestamp);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 150) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		// The compact long encoding here must match writeCompactLong in writeSelf, or the stream
		// is misread.
		this.timestamp = in.readCompactLong();
	}

	/**
	 * Any long, including negatives, is stored as given once checkReadOnly allows the change.
	 */
	public void setTimestamp(long timestamp) {
		checkReadOnly();
		this.timestamp = timestamp;
	}

	public String toString() {
		return "ManageAccountsRequest{timestamp=" + timestamp +
			", " + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 150) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		out.writeCompactLong(this.timestamp);
	}
}
