/*
 * Carries the outcome of a user-settings update: the UpdateUserSettingsRequest it answers and an
 * ErrorTO, on top of the state held by UpdateResponse. Both fields start as their types' EMPTY
 * instances. Each override (copy, diff, patch, equality, hashing, read-only and serialization)
 * first delegates to the superclass and then handles these two fields. Serialization writes error
 * before request, reading must follow the same order, and both directions refuse protocol versions
 * below 69.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class UpdateUserSettingsResponse extends UpdateResponse implements CustomSerializable {
		
	/**
	 * Shared template returned by getEmptyInstance; it is frozen with setReadOnly in the static
	 * block below.
	 */
	public static final UpdateUserSettingsResponse EMPTY = new UpdateUserSettingsResponse();
	
	private UpdateUserSettingsRequest request = UpdateUserSettingsRequest.EMPTY;
	private ErrorTO error = ErrorTO.EMPTY;
	
	static {
		EMPTY.setReadOnly();
	}
	
	public ChangeRequest changeRequest() {
		// Replaces the held request with the result of its change() and returns that object, so
		// later edits go to the request this response now points to.
		request = (UpdateUserSettingsRequest) request.change();
		return request;
	}
	
	protected Object cloneInternal() {
		UpdateUserSettingsResponse ev = new UpdateUserSettingsResponse();
		copySelf(ev);
		return ev;
	}

	protected void copySelf(UpdateUserSettingsResponse ev) {
		super.copySelf(ev);
		// Only references are copied, so the clone shares the same request and error instances as
		// this object.
		ev.request = request;
		ev.error = error;
	}
	
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		UpdateUserSettingsResponse v = (UpdateUserSettingsResponse) o;
		error = (ErrorTO) Util.diff(error, v.error);
		request = (UpdateUserSettingsRequest) Util.diff(request, v.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		UpdateUserSettingsResponse t = (UpdateUserSettingsResponse) o;
		return 	(error != null ? error.equals(t.error) : t.error == null) && 
					(request != null ? request.equals(t.request) : t.request == null);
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

	public UpdateUserSettingsRequest getRequest() {
		return request;
	}

	public int hashCode() {
		return ((super.hashCode()*31 + (error != null ? error.hashCode() : 0))*31 + (request != null ? request.hashCode() : 0));
	}

	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		UpdateUserSettingsResponse v = (UpdateUserSettingsResponse) o;
		error = (ErrorTO) Util.patch(error, v.error);
		request = (UpdateUserSettingsRequest) Util.patch(request, v.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int pVer = in.getProtocolVersion();
		// A stream at protocol version 68, for example, fails here before anything is read;
		// writeSelf applies the same limit, so the two stay symmetric.
		if (pVer < 69) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pVer);
		}
		super.readSelf(in);
		error = (ErrorTO) in.readCustomSerializable();
		request = (UpdateUserSettingsRequest) in.readCustomSerializable();
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		checkIfNull(error);
		this.error = error;
	}

	public boolean setReadOnly() {
		// The nested error and request are made read-only only when the superclass call returns
		// true; on false they are left as they are.
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequest(UpdateUserSettingsRequest request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public String toString() {
		return "UpdateUserSettingsResponse" + "{" +
			"error=" + error + ", " + 
			"request=" + request + ", " + 
			super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int pVer = out.getProtocolVersion();
		if (pVer < 69) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pVer);
		}
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
}
