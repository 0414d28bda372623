/*
 * Carries one long timestamp as a change request that can be cloned, compared, diffed against or
 * patched from another instance, and written to or read from the custom stream. Every copy, diff,
 * patch, equality check and stream read or write hands off to the superclass first, then handles
 * the timestamp. The shared EMPTY instance is set read-only once at class load and serves as the
 * baseline for isEmpty and getEmptyInstance.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TradingAccountsRequest extends ChangeRequest implements CustomSerializable {

	public static final TradingAccountsRequest EMPTY = new TradingAccountsRequest();

	static {
		EMPTY.setReadOnly();
	}

	private long timestamp;

	public TradingAccountsRequest() {
	}

	@Override
	protected Object cloneInternal() {
		TradingAccountsRequest object = new TradingAccountsRequest();
		copySelf(object);
		return object;
	}

	protected void copySelf(TradingAccountsRequest object) {
		super.copySelf(object);
		object.timestamp = timestamp;
	}

	@Override
	protected void diffImpl(DiffableObject obj) {
		super.diffImpl(obj);
		TradingAccountsRequest diff = (TradingAccountsRequest) obj;
		timestamp = Util.diff(timestamp, diff.timestamp);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		TradingAccountsRequest that = (TradingAccountsRequest) o;
		if (timestamp != that.timestamp)
			return false;
		return true;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// The cast keeps only the low 32 bits, so timestamps 4294967301 and 5 add the same amount
		// to the hash.
		result = 31 * result + (int) timestamp;
		return result;
	}

	@Override
	public boolean isEmpty() {
		// An instance counts as empty when it equals EMPTY, for example a fresh one whose
		// timestamp is still 0 and whose inherited state matches EMPTY's.
		return equals(EMPTY);
	}

	@Override
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		TradingAccountsRequest vdiff = (TradingAccountsRequest) diff;
		timestamp = Util.patch(timestamp, vdiff.timestamp);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 123 are refused here as well as in writeSelf, so both ends must agree on
		// a version of at least 123.
		if (version < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this " +
					"class for protocol version " + version);
		super.readSelf(in);
		// Read after the inherited fields, matching the order writeSelf uses.
		timestamp = in.readCompactLong();
	}

	public void setTimestamp(long timestamp) {
		checkReadOnly();
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "TradingAccountsRequest{" +
				"timestamp=" + timestamp +
				", " + super.toString() +
				'}';
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this " +
					"class for protocol version " + version);
		super.writeSelf(out);
		out.writeCompactLong(timestamp);
	}
}
