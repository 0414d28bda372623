/*
 * Wraps one request id as a change request that can be cloned, diffed, patched, compared and
 * streamed. A shared read-only EMPTY instance is the empty value, and isEmpty compares against it
 * through equals. Streaming writes the inherited state first and then the id, and readSelf reads
 * them back in that order. Both directions refuse protocol versions below 123.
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

public class CancelWithdrawalRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Frozen by setReadOnly in the static block right after construction, before any other code
	 * can reach it, and every setter calls checkReadOnly first.
	 */
	public static final CancelWithdrawalRequest EMPTY = new CancelWithdrawalRequest();
	static { EMPTY.setReadOnly(); }

	/**
	 * Starts as the empty string, and setRequestId turns null into the empty string, so the setter
	 * never stores null.
	 */
	private String requestId = "";

	@Override protected Object cloneInternal() {
		CancelWithdrawalRequest mt = new CancelWithdrawalRequest();
		copySelf(mt);
		return mt;
	}

	protected void copySelf(CancelWithdrawalRequest mt) {
		// The superclass copies its own state first; the id string is then shared by reference,
		// which is harmless because strings are immutable.
		super.copySelf(mt);
		mt.requestId = requestId;		
	}

	@Override protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		CancelWithdrawalRequest mto = (CancelWithdrawalRequest)o;	
		// After the inherited fields are handled, the id is replaced by the result of Util.diff on
		// the current value and the counterpart's value.
		requestId = (String)Util.diff(requestId, mto.requestId);		
	}
	
	@Override public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		CancelWithdrawalRequest another = (CancelWithdrawalRequest)o;
		// Null-safe comparison, so two null ids count as equal and a null id never equals a
		// non-null one.
		if (requestId != null ? !requestId.equals(another.requestId) : another.requestId != null) return false;
		return true;
	}

	/**
	 * Creates empty instance
	 */
	public CancelWithdrawalRequest() {}
	
	/**
	 * Returns id of the request to be cancelled.
	 * @return id of the request to be cancelled.
	 */
	public String getRequestId() {
		return requestId;
	}

	@Override public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	@Override public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
		return result;
	}

	/**
	 * @return true for empty instance
	 */
	@Override
	public boolean isEmpty() {
		// A fresh instance counts as empty because its id "" matches EMPTY, as long as the
		// inherited state matches as well.
		return this.equals(EMPTY);
	}

	@Override protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		CancelWithdrawalRequest mto = (CancelWithdrawalRequest)o;	
		requestId = (String)Util.patch(requestId, mto.requestId);		
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();		
		// The version is checked before anything is read, so a stream below 123 fails without
		// consuming bytes here.
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		requestId = in.readString();
	}

	/**
	 * Sets id of the request to be cancelled.
	 * @param requestId id of the request to be cancelled.
	 */
	public void setRequestId(String requestId) {
		checkReadOnly();
		this.requestId = requestId != null ? requestId : "";
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CancelWithdrawalRequest{");
		sb.append("requestId=").append(requestId);
		sb.append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		// The inherited state is written before the id, the same order readSelf expects.
		super.writeSelf(out);
		out.writeString(requestId);
	}
		
}
