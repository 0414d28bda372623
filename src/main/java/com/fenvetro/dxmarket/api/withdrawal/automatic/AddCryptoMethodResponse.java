/*
 * Wraps the reply to a crypto withdrawal method request: an ErrorTO for any failure and the
 * AddCryptoMethodRequest being answered, layered on UpdateResponse. Both start as their types'
 * EMPTY instances, and the setters replace null with those. Clone, diff, patch, equality, hashing
 * and the wire format each run the superclass part first and then error and request. The type
 * travels only over protocol 193 or later, the same floor as the request it carries.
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

/** Crypto automatic withdrawal method request response. */
public class AddCryptoMethodResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Shared read-only instance; freezing it at class load also freezes the EMPTY error and
	 * request it points to.
	 */
	public static final AddCryptoMethodResponse EMPTY = new AddCryptoMethodResponse();
	static {
		EMPTY.setReadOnly();
	}

	private ErrorTO error = ErrorTO.EMPTY;
	private AddCryptoMethodRequest request = AddCryptoMethodRequest.EMPTY;

	@Override
	public ChangeRequest changeRequest() {
		// The field is reassigned to whatever request.change() returns, so the request this
		// response holds and the one getChangeRequest reports stay the same object.
		return request = (AddCryptoMethodRequest) request.change();
	}

	@Override
	protected Object cloneInternal() {
		AddCryptoMethodResponse copy = new AddCryptoMethodResponse();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(AddCryptoMethodResponse copy) {
		super.copySelf(copy);
		// Shallow copy: the clone and the original point to the same error and request instances.
		copy.request = this.request;
		copy.error = this.error;
	}

	@Override
	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		AddCryptoMethodResponse pp = (AddCryptoMethodResponse) prev;
		// Error and request are diffed one by one against prev; patchImpl applies them back in
		// matching order.
		this.error = (ErrorTO) Util.diff(this.error, pp.error);
		this.request = (AddCryptoMethodRequest) Util.diff(this.request, pp.request);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		AddCryptoMethodResponse that = (AddCryptoMethodResponse) o;
		if (error != null ? !error.equals(that.error) : that.error != null) {
			return false;
		}
		if (request != null ? !request.equals(that.request) : that.request != null) {
			return false;
		}
		return true;
	}

	@Override
	public ChangeRequest getChangeRequest() {
		return request;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	public AddCryptoMethodRequest getRequest() {
		return request;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Combines the same two fields equals checks, so responses that are equal produce equal
		// hashes.
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		AddCryptoMethodResponse bb = (AddCryptoMethodResponse) base;
		this.error = (ErrorTO) Util.patch(this.error, bb.error);
		this.request = (AddCryptoMethodRequest) Util.patch(this.request, bb.request);
	}

	public void readSelf(CustomInputStream container) throws IOException {
		int remoteVersion = container.getProtocolVersion();
		// At version 192 or lower the type is rejected before super.readSelf runs.
		if (remoteVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remoteVersion);
		}
		super.readSelf(container);
		// Reads must follow writeSelf's order of superclass state, error, request; swapping the
		// two would hand an ErrorTO to the request cast.
		this.error = (ErrorTO) container.readCustomSerializable();
		this.request = (AddCryptoMethodRequest) container.readCustomSerializable();
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = error == null ? ErrorTO.EMPTY : error;
	}

	public boolean setReadOnly() {
		// Nested objects are frozen only if the superclass call returns true, and that result is
		// passed back to the caller.
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequest(AddCryptoMethodRequest request) {
		checkReadOnly();
		// Null stands for the EMPTY request, so a cleared response still holds a request object.
		this.request = request == null ? AddCryptoMethodRequest.EMPTY : request;
	}

	public String toString() {
		return new StringBuffer()
				.append("AddCryptoMethodResponse{")
				.append("error=").append(error)
				.append(", request=").append(request)
				.append(", ").append(super.toString())
				.append('}')
				.toString();
	}

	public void writeSelf(CustomOutputStream container) throws IOException {
		int remoteVersion = container.getProtocolVersion();
		if (remoteVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remoteVersion);
		}
		super.writeSelf(container);
		container.writeCustomSerializable(error);
		container.writeCustomSerializable(request);
	}

}
