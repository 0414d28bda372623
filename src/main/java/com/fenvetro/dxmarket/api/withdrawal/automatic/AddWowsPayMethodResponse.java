/*
 * Pairs a request from this package with an error value as an update response, giving the pair the
 * same clone, diff, patch, equality and stream handling as the request class. Both fields start as
 * the shared EMPTY instances of their types, and the setters substitute those instances for null.
 * The stream methods accept protocol version 193 and above and always carry error before request.
 * setReadOnly passes the read-only mark on to both nested objects.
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

public class AddWowsPayMethodResponse extends UpdateResponse implements CustomSerializable {
	private AddWowsPayMethodRequest request;
	private ErrorTO error;
	public static final AddWowsPayMethodResponse EMPTY;

	public AddWowsPayMethodResponse() {
		request = AddWowsPayMethodRequest.EMPTY;
		error = ErrorTO.EMPTY;
	}

	/**
	 * Replaces the held request with whatever request.change() returns, so getRequest and
	 * getChangeRequest afterwards return that new object and not the old one.
	 */
	public ChangeRequest changeRequest() {
		return request = (AddWowsPayMethodRequest) request.change();
	}

	protected Object cloneInternal() {
		AddWowsPayMethodResponse wowspaymethodresponse = new AddWowsPayMethodResponse();
		copySelf(wowspaymethodresponse);
		return wowspaymethodresponse;
	}

	/**
	 * Copies references only, so the clone and the original share the same request and error
	 * objects.
	 */
	protected void copySelf(AddWowsPayMethodResponse wowspaymethodresponse) {
		super.copySelf(wowspaymethodresponse);
		wowspaymethodresponse.request = request;
		wowspaymethodresponse.error = error;
	}

	/**
	 * Diffs error before request; patchImpl, equals, hashCode and the stream methods use the same
	 * order.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		AddWowsPayMethodResponse wowspaymethodresponse = (AddWowsPayMethodResponse) object;
		error = (ErrorTO) Util.diff(error, wowspaymethodresponse.error);
		request = (AddWowsPayMethodRequest) Util.diff(request, wowspaymethodresponse.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		AddWowsPayMethodResponse wowspaymethodresponse = (AddWowsPayMethodResponse) obj;
		if (error != null ? !error.equals(wowspaymethodresponse.error) : wowspaymethodresponse.error != null)
			return false;
		if (request != null ? !request.equals(wowspaymethodresponse.request) : wowspaymethodresponse.request != null)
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

	public AddWowsPayMethodRequest getRequest() {
		return request;
	}

	public int hashCode() {
		int i = super.hashCode();
		i = 31 * i + (error != null ? error.hashCode() : 0);
		i = 31 * i + (request != null ? request.hashCode() : 0);
		return i;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		AddWowsPayMethodResponse wowspaymethodresponse = (AddWowsPayMethodResponse) object;
		error = (ErrorTO) Util.patch(error, wowspaymethodresponse.error);
		request = (AddWowsPayMethodRequest) Util.patch(request, wowspaymethodresponse.request);
	}

	/**
	 * The casts tie the stream to this layout: if the next object is not an ErrorTO followed by an
	 * AddWowsPayMethodRequest, a ClassCastException results. The order must match writeSelf.
	 */
	public void readSelf(CustomInputStream custominputstream) throws IOException {
		int i = custominputstream.getProtocolVersion();
		if (i < 193) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.readSelf(custominputstream);
		error = (ErrorTO) custominputstream.readCustomSerializable();
		request = (AddWowsPayMethodRequest) custominputstream.readCustomSerializable();
	}

	public void setError(ErrorTO errorto) {
		checkReadOnly();
		error = errorto != null ? errorto : ErrorTO.EMPTY;
	}

	/**
	 * The nested objects are marked only when the parent call returns true; a false result leaves
	 * them untouched and is returned as is. Fields still holding their defaults point to the
	 * shared EMPTY instances, so those receive the call too.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		} else
			return false;
	}

	/**
	 * Null falls back to the shared EMPTY request, because setReadOnly calls request.setReadOnly
	 * without a null check.
	 */
	public void setRequest(AddWowsPayMethodRequest wowspaymethodrequest) {
		checkReadOnly();
		request = wowspaymethodrequest != null ? wowspaymethodrequest : AddWowsPayMethodRequest.EMPTY;
	}

	public String toString() {
		return (new StringBuffer()).append("AddWowsPayMethodResponse{").append("error=").append(
			String.valueOf(error)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append(super.toString()).append(
			"}").toString();
	}

	/**
	 * Accepts version 193 or above only; a lower version throws before the parent writes anything.
	 */
	public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
		int i = customoutputstream.getProtocolVersion();
		if (i < 193) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.writeSelf(customoutputstream);
		customoutputstream.writeCustomSerializable(error);
		customoutputstream.writeCustomSerializable(request);
	}

	static {
		EMPTY = new AddWowsPayMethodResponse();
		EMPTY.setReadOnly();
	}
}
