/*
 * Pairs an ErrorTO with the AddNetellerMethodRequest it answers, extending UpdateResponse. Both
 * fields start at their EMPTY instances. setError maps null to ErrorTO.EMPTY, while setRequest
 * passes its argument through checkIfNull instead of substituting a default. Equality, hashing,
 * diff, patch and serialization process superclass state first, then error, then request, and the
 * stream order in readSelf and writeSelf must stay identical.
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

public class AddNetellerMethodResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Read-only shared default. Making it read-only also calls setReadOnly on ErrorTO.EMPTY and
	 * AddNetellerMethodRequest.EMPTY.
	 */
	public static final AddNetellerMethodResponse EMPTY;

	static {
		EMPTY = new AddNetellerMethodResponse();
		EMPTY.setReadOnly();
	}
	private ErrorTO error;
	private AddNetellerMethodRequest request;

	public AddNetellerMethodResponse() {
		super();
		this.request = AddNetellerMethodRequest.EMPTY;
		this.error = ErrorTO.EMPTY;
	}

	public ChangeRequest changeRequest() {
		// The field is swapped for the object change() returns, and getChangeRequest returns that
		// same object afterwards.
		request = (AddNetellerMethodRequest)request.change();
		return request;
	}

	protected Object cloneInternal() {
		AddNetellerMethodResponse instance = new AddNetellerMethodResponse();
		copySelf(instance);
		return instance;
	}

	protected void copySelf( AddNetellerMethodResponse copy ) {
		super.copySelf(copy);
		// Only references are copied; the clone shares its request and error objects with this
		// instance.
		copy.request = this.request;
		copy.error = this.error;
	}

	protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject old) {
		super.diffImpl(old);
		AddNetellerMethodResponse o = (AddNetellerMethodResponse)old;
		// Both fields are replaced by Util.diff results against the old response's fields; old
		// must be an AddNetellerMethodResponse.
		this.error = (ErrorTO)com.fenvetro.mobtr.api.Util.diff(this.error, o.error);
		this.request = (AddNetellerMethodRequest)com.fenvetro.mobtr.api.Util.diff(this.request, o.request);
	}

	public boolean equals( Object object ) {
		if (!super.equals(object))
			return false;
		AddNetellerMethodResponse rhs = (AddNetellerMethodResponse)object;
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

	public AddNetellerMethodRequest getRequest() {
		return request;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Error is folded in before request with multiplier 31 and null as 0, so swapping the two
		// objects between fields generally changes the hash.
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject diff) {
		super.patchImpl(diff);
		AddNetellerMethodResponse o = (AddNetellerMethodResponse)diff;
		// Patch mirrors diffImpl: each field becomes Util.patch of its value and the diff's value,
		// in the same error-then-request order.
		this.error = (ErrorTO)com.fenvetro.mobtr.api.Util.patch(this.error, o.error);
		this.request = (AddNetellerMethodRequest)com.fenvetro.mobtr.api.Util.patch(this.request, o.request);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 123 are refused for both reading and writing with
		// InvalidObjectException; version 123 and above proceed.
		if (version < 123)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.readSelf(in);
		this.error = (ErrorTO)in.readCustomSerializable();
		this.request = (AddNetellerMethodRequest)in.readCustomSerializable();
	}

	public void setError( ErrorTO error ) {
		checkReadOnly();
		this.error = error == null ? ErrorTO.EMPTY : error;
	}

	public boolean setReadOnly() {
		// The nested error and request become read-only only if super.setReadOnly returns true; a
		// false result leaves them untouched and is passed back.
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void setRequest( AddNetellerMethodRequest request ) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public String toString() {
		return (new StringBuilder()).append("AddNetellerMethodResponse{").append("error=").append(String.valueOf(error)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 123)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
}
