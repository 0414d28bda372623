/*
 * Holds the outcome of an add-Mpesa-method update: an ErrorTO and the AddMpesaMethodRequest it
 * answers, on top of UpdateResponse state. Both fields start at their types' EMPTY instances, and
 * the setters substitute EMPTY for null, so neither field is null after construction or a setter
 * call. Copying, diffing, patching, equality, hashing and stream serialization each handle the
 * superclass first, then error before request. readSelf and writeSelf must keep that order to stay
 * compatible with each other.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddMpesaMethodResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Shared default instance, made read-only in the static block. Its setReadOnly also marks
	 * ErrorTO.EMPTY and AddMpesaMethodRequest.EMPTY read-only through the nested calls.
	 */
	public static final AddMpesaMethodResponse EMPTY;

	static {
		EMPTY = new AddMpesaMethodResponse();
		EMPTY.setReadOnly();
	}
	private ErrorTO error;
	private AddMpesaMethodRequest request;

	public AddMpesaMethodResponse() {
		super();
		this.request = AddMpesaMethodRequest.EMPTY;
		this.error = ErrorTO.EMPTY;
	}

	public ChangeRequest changeRequest() {
		// The field is replaced by whatever change() returns, so later getRequest and
		// getChangeRequest calls see that object, not the one held before.
		request = (AddMpesaMethodRequest)request.change();
		return request;
	}

	protected Object cloneInternal() {
		AddMpesaMethodResponse instance = new AddMpesaMethodResponse();
		copySelf(instance);
		return instance;
	}

	protected void copySelf( AddMpesaMethodResponse copy ) {
		super.copySelf(copy);
		// References are assigned, not cloned, so the copy and the original share the same request
		// and error objects.
		copy.request = this.request;
		copy.error = this.error;
	}

	protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject old) {
		super.diffImpl(old);
		AddMpesaMethodResponse o = (AddMpesaMethodResponse)old;
		// Each field is replaced by Util.diff of its current value against the old instance's
		// value; the cast requires old to be an AddMpesaMethodResponse.
		this.error = (ErrorTO)com.fenvetro.mobtr.api.Util.diff(this.error, o.error);
		this.request = (AddMpesaMethodRequest)com.fenvetro.mobtr.api.Util.diff(this.request, o.request);
	}

	public boolean equals( Object object ) {
		if (!super.equals(object))
			return false;
		AddMpesaMethodResponse rhs = (AddMpesaMethodResponse)object;
		if (error != null ? !error.equals(rhs.error) : rhs.error != null)
			return false;
		if (request != null ? !request.equals(rhs.request) : rhs.request != null)
			return false;
		return true;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	public AddMpesaMethodRequest getRequest() {
		return request;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject diff) {
		super.patchImpl(diff);
		AddMpesaMethodResponse o = (AddMpesaMethodResponse)diff;
		this.error = (ErrorTO)com.fenvetro.mobtr.api.Util.patch(this.error, o.error);
		this.request = (AddMpesaMethodRequest)com.fenvetro.mobtr.api.Util.patch(this.request, o.request);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		int version = in.getProtocolVersion();
		// Reads and writes both fail with InvalidObjectException below protocol version 193. For
		// example, version 192 is rejected before any superclass data is read.
		if (version < 193)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.readSelf(in);
		this.error = (ErrorTO)in.readCustomSerializable();
		this.request = (AddMpesaMethodRequest)in.readCustomSerializable();
	}

	public void setError( ErrorTO error ) {
		checkReadOnly();
		this.error = error == null ? ErrorTO.EMPTY : error;
	}

	public boolean setReadOnly() {
		// Nested objects are made read-only only when the superclass call reports success with
		// true; otherwise nothing changes and false is returned.
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void setRequest( AddMpesaMethodRequest request ) {
		checkReadOnly();
		this.request = request == null ? AddMpesaMethodRequest.EMPTY : request;
	}

	public String toString() {
		return (new StringBuilder()).append("AddMpesaMethodResponse{").append("error=").append(String.valueOf(error)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 193)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
}
