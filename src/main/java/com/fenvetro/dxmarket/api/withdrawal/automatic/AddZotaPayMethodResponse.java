/*
 * Wraps the three-field request together with an error value as an update response, mirroring the
 * six-field response class but requiring protocol version 196 or above. The constructor and the
 * setters keep both fields pointing at real objects, using the shared EMPTY instances when there
 * is no value. Every member that handles both fields takes error first and request second: diff,
 * patch, equality, hashing and the stream methods. Making the response read-only also marks both
 * nested objects.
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

public class AddZotaPayMethodResponse extends UpdateResponse implements CustomSerializable {
	private AddZotaPayMethodRequest request;
	private ErrorTO error;
	public static final AddZotaPayMethodResponse EMPTY;
	
	public AddZotaPayMethodResponse() {
		request = AddZotaPayMethodRequest.EMPTY;
		error = ErrorTO.EMPTY;
	}

	/**
	 * Stores the object returned by request.change() back into the field, so later getters return
	 * it instead of the previous request.
	 */
	public ChangeRequest changeRequest() {
		return request = (AddZotaPayMethodRequest) request.change();
	}
	
	protected Object cloneInternal() {
		AddZotaPayMethodResponse zotapaymethodresponse = new AddZotaPayMethodResponse();
		copySelf(zotapaymethodresponse);
		return zotapaymethodresponse;
	}

	/**
	 * Only references are copied, so the original and the clone point to the same nested request
	 * and error.
	 */
	protected void copySelf(AddZotaPayMethodResponse zotapaymethodresponse) {
		super.copySelf(zotapaymethodresponse);
		zotapaymethodresponse.request = request;
		zotapaymethodresponse.error = error;
	}

	/**
	 * Error is diffed before request, the order shared by patchImpl, equals, hashCode and the
	 * stream methods.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		AddZotaPayMethodResponse zotapaymethodresponse = (AddZotaPayMethodResponse) object;
		error = (ErrorTO) Util.diff(error, zotapaymethodresponse.error);
		request = (AddZotaPayMethodRequest) Util.diff(request, zotapaymethodresponse.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		AddZotaPayMethodResponse zotapaymethodresponse = (AddZotaPayMethodResponse) obj;
		if (error != null ? !error.equals(zotapaymethodresponse.error) : zotapaymethodresponse.error != null)
			return false;
		if (request != null ? !request.equals(zotapaymethodresponse.request) : zotapaymethodresponse.request != null)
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

	public AddZotaPayMethodRequest getRequest() {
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
		AddZotaPayMethodResponse zotapaymethodresponse = (AddZotaPayMethodResponse) object;
		error = (ErrorTO) Util.patch(error, zotapaymethodresponse.error);
		request = (AddZotaPayMethodRequest) Util.patch(request, zotapaymethodresponse.request);
	}

	/**
	 * Fails for versions below 196; otherwise the parent's data is read, then an ErrorTO and an
	 * AddZotaPayMethodRequest, in the order writeSelf produced them. A different object type at
	 * either position throws ClassCastException.
	 */
	public void readSelf(CustomInputStream custominputstream) throws IOException {
		int i = custominputstream.getProtocolVersion();
		if (i < 196) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.readSelf(custominputstream);
		error = (ErrorTO) custominputstream.readCustomSerializable();
		request = (AddZotaPayMethodRequest) custominputstream.readCustomSerializable();
	}

	public void setError(ErrorTO errorto) {
		checkReadOnly();
		error = errorto != null ? errorto : ErrorTO.EMPTY;
	}

	/**
	 * Propagates the read-only mark to error and request only when the parent reports true;
	 * otherwise it returns false without touching them.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			error.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null is replaced by the shared EMPTY request so that setReadOnly can call
	 * request.setReadOnly without a null check.
	 */
	public void setRequest(AddZotaPayMethodRequest zotapaymethodrequest) {
		checkReadOnly();
		request = zotapaymethodrequest != null ? zotapaymethodrequest : AddZotaPayMethodRequest.EMPTY;
	}

	public String toString() {
		return (new StringBuffer()).append("AddZotaPayMethodResponse{").append("error=").append(
			String.valueOf(error)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append(super.toString()).append(
			"}").toString();
	}

	/**
	 * Writes nothing at all for versions below 196; otherwise the parent's data comes first, then
	 * error, then request.
	 */
	public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
		int i = customoutputstream.getProtocolVersion();
		if (i < 196) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.writeSelf(customoutputstream);
		customoutputstream.writeCustomSerializable(error);
		customoutputstream.writeCustomSerializable(request);
	}

	static {
		EMPTY = new AddZotaPayMethodResponse();
		EMPTY.setReadOnly();
	}
}
