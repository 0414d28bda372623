/*
 * Holds the outcome of a cancel request: the request it answers and an error object, both
 * defaulting to shared EMPTY instances rather than null. setRequest rejects null through
 * checkIfNull and setError turns null into ErrorTO.EMPTY, so neither setter leaves a field null.
 * Freezing the response with setReadOnly also freezes the held error and request. Serialization
 * writes inherited state, then error, then request, and readSelf reads them back in the same
 * order. Versions below 123 are refused in both directions.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CancelWithdrawalResponse extends UpdateResponse implements CustomSerializable {

	public static final CancelWithdrawalResponse EMPTY = new CancelWithdrawalResponse();
	static { EMPTY.setReadOnly(); }

	/**
	 * Starts as the shared read-only empty request and is replaced either by setRequest or by
	 * changeRequest.
	 */
	private CancelWithdrawalRequest request = CancelWithdrawalRequest.EMPTY;
	private ErrorTO error = ErrorTO.EMPTY;

	public ChangeRequest changeRequest() {
		// Replaces the held request with whatever its change() returns and returns that object, so
		// a later getChangeRequest call yields the same object.
		return request = (CancelWithdrawalRequest)request.change();
	}

	@Override protected Object cloneInternal() {
		CancelWithdrawalResponse mt = new CancelWithdrawalResponse();
		copySelf(mt);
		return mt;
	}

	protected void copySelf(CancelWithdrawalResponse mt) {
		super.copySelf(mt);
		// The clone shares the request and error objects with this instance instead of copying
		// them, so a change made through one shared reference shows in both.
		mt.request = request;		
		mt.error = error;		
	}

	@Override protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		CancelWithdrawalResponse mto = (CancelWithdrawalResponse)o;	
		// Error is handled before request, the same order used by equals, hashCode, patchImpl and
		// the stream format.
		error = (ErrorTO)Util.diff(error, mto.error);		
		request = (CancelWithdrawalRequest)Util.diff(request, mto.request);		
	}
	
	@Override public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		CancelWithdrawalResponse another = (CancelWithdrawalResponse)o;
		if (error != null ? !error.equals(another.error) : another.error != null) return false;
		if (request != null ? !request.equals(another.request) : another.request != null) return false;
		return true;
	}

	/**
	 * Creates empty instance
	 */
	public CancelWithdrawalResponse() {}
	
	public ChangeRequest getChangeRequest() {
		return request;
	}

	@Override public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	public ErrorTO getError() {
		return error;
	}

	@Override public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		CancelWithdrawalResponse mto = (CancelWithdrawalResponse)o;	
		// Each field is replaced by the result of Util.patch on its current value and the
		// counterpart's value, after the inherited state.
		error = (ErrorTO)Util.patch(error, mto.error);		
		request = (CancelWithdrawalRequest)Util.patch(request, mto.request);		
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		// Must follow writeSelf's order of error then request; if the stream holds another type at
		// either position, the cast throws ClassCastException.
		error = (ErrorTO)in.readCustomSerializable();
		request = (CancelWithdrawalRequest)in.readCustomSerializable();
	}
 
	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = error != null ? error : ErrorTO.EMPTY;
	}

	public boolean setReadOnly() {
		// If the superclass reports false, the method returns false and leaves the nested objects
		// as they are; otherwise it freezes the nested error and request too.
		if (!super.setReadOnly()) return false;
		error.setReadOnly();
		request.setReadOnly();
		return true;
	}

	public void setRequest(CancelWithdrawalRequest request) {
		checkReadOnly();
		// A null request is handed to checkIfNull instead of being stored, unlike setError, which
		// falls back to an empty value.
		checkIfNull(request);
		this.request = request;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CancelWithdrawalResponse{");
		sb.append("error=").append(error);
		sb.append(", ");
		sb.append("request=").append(request);
		sb.append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
		
}
