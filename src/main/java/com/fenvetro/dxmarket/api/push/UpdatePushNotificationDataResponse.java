/*
 * Holds the server's answer to an UpdatePushNotificationDataRequest: the request it refers to, an
 * ErrorTO and a long timestamp. Like the request type, it supports cloning, equality, diff and
 * patch against an earlier copy, and versioned stream serialization, with each override delegating
 * to the superclass first. The setters for error, request and timestamp call checkReadOnly before
 * mutating, and setReadOnly freezes the nested error and request together with the response.
 */
package com.fenvetro.dxmarket.api.push;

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

public class UpdatePushNotificationDataResponse extends UpdateResponse implements CustomSerializable {

	public static final UpdatePushNotificationDataResponse EMPTY = new UpdatePushNotificationDataResponse();

	private ErrorTO error;
	private UpdatePushNotificationDataRequest request;
	private long timestamp;


	public UpdatePushNotificationDataResponse() {
		// Each new response gets its own fresh request rather than the shared EMPTY request, and
		// error starts as ErrorTO.EMPTY; timestamp stays 0.
		request = new UpdatePushNotificationDataRequest();
		error = ErrorTO.EMPTY;
	}


	public ChangeRequest changeRequest() {
		// Swaps in whatever request.change() returns and hands that same object back, so
		// getChangeRequest returns it afterwards as well.
		request = (UpdatePushNotificationDataRequest) request.change();
		return request;
	}


	protected Object cloneInternal() {
		UpdatePushNotificationDataResponse clone = new UpdatePushNotificationDataResponse();
		copySelf(clone);
		return clone;
	}


	protected void copySelf(UpdatePushNotificationDataResponse clone) {
		super.copySelf(clone);
		// Reference copies: the clone shares the request and error objects with this response.
		clone.request = this.request;
		clone.error = this.error;
		clone.timestamp = this.timestamp;
	}


	protected void diffImpl(DiffableObject original) {
		super.diffImpl(original);
		UpdatePushNotificationDataResponse source = (UpdatePushNotificationDataResponse) original;
		this.error = (ErrorTO) Util.diff(this.error, source.error);
		this.request = (UpdatePushNotificationDataRequest) Util.diff(this.request, source.request);
		// The timestamp is a primitive, so it goes through the long overload of Util.diff and
		// needs no cast, unlike error and request.
		this.timestamp = Util.diff(this.timestamp, source.timestamp);
	}


	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		UpdatePushNotificationDataResponse that = (UpdatePushNotificationDataResponse) o;
		if (error != null ? !error.equals(that.error) : that.error != null) {
			return false;
		}
		if (request != null ? !request.equals(that.request) : that.request != null) {
			return false;
		}
		if (timestamp != that.timestamp) {
			return false;
		}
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


	public long getTimestamp() {
		return timestamp;
	}


	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (error != null ? error.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		// The cast keeps only the low 32 bits of timestamp; for example, 4294967297L (2^32 + 1)
		// contributes 1.
		hash = 31 * hash + (int) timestamp;
		return hash;
	}


	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		UpdatePushNotificationDataResponse source = (UpdatePushNotificationDataResponse) diff;
		this.error = (ErrorTO) Util.patch(this.error, source.error);
		this.request = (UpdatePushNotificationDataRequest) Util.patch(this.request, source.request);
		this.timestamp = Util.patch(this.timestamp, source.timestamp);
	}


	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Protocol versions below 132 fail in both readSelf and writeSelf.
		if (protocolVersion < 132) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.readSelf(in);
		// The read order of error, request and timestamp must match the write order in writeSelf.
		error = (ErrorTO) in.readCustomSerializable();
		request = (UpdatePushNotificationDataRequest) in.readCustomSerializable();
		timestamp = in.readCompactLong();
	}


	public void setError(ErrorTO error) {
		checkReadOnly();
		// A null error is stored as ErrorTO.EMPTY, while setRequest passes its argument through
		// checkIfNull instead.
		this.error = ((error == null) ? ErrorTO.EMPTY : error);
	}


	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The nested objects are frozen only when super.setReadOnly returns true.
			error.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}


	public void setRequest(UpdatePushNotificationDataRequest request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}


	public void setTimestamp(long timestamp) {
		checkReadOnly();
		this.timestamp = timestamp;
	}


	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("UpdatePushNotificationDataResponse").append("{");
		sb.append("error=").append(error).append(", ");
		sb.append("request=").append(request).append(", ");
		sb.append("timestamp=").append(timestamp).append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}


	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 132) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
		// Written in compact form and read back by readCompactLong.
		out.writeCompactLong(timestamp);
	}

}
