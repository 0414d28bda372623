/*
 * Response object pairing the BonusApprovalRequest that produced it with an ErrorTO result. It is
 * built empty, filled through setters, and can be frozen with setReadOnly; the shared EMPTY
 * instance is frozen that way. Clone, diff, patch, equality and hashing each cover both fields on
 * top of what UpdateResponse handles. readSelf and writeSelf move the same two fields in the same
 * order and refuse protocol versions below 82, so both sides of a stream must use matching code.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusApprovalResponse extends UpdateResponse implements
		CustomSerializable {
	/**
	 * Shared default instance, frozen in the static block; getEmptyInstance returns it.
	 */
	public static final BonusApprovalResponse EMPTY;
	private ErrorTO errorTO;
	private BonusApprovalRequest request;
	static {
		EMPTY = new BonusApprovalResponse();
		EMPTY.setReadOnly();
	}

	/**
	 * Both fields start as the EMPTY sentinels, so setReadOnly and the other methods never meet a
	 * null field on a fresh instance.
	 */
	public BonusApprovalResponse() {
		request = BonusApprovalRequest.EMPTY;
		errorTO = ErrorTO.EMPTY;
	}

	/**
	 * Replaces the stored request with the object returned by request.change() and returns that
	 * same object, so later reads of getChangeRequest see the replacement.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (BonusApprovalRequest) request.change();
	}

	protected Object cloneInternal() {
		BonusApprovalResponse response = new BonusApprovalResponse();
		copySelf(response);
		return response;
	}

	/**
	 * Copies references only: the clone and the original share the same request and ErrorTO
	 * objects.
	 */
	protected void copySelf(BonusApprovalResponse response) {
		super.copySelf(response);
		response.request = request;
		response.errorTO = errorTO;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		BonusApprovalResponse response = (BonusApprovalResponse) object;
		errorTO = (ErrorTO) Util.diff(errorTO, response.errorTO);
		request = (BonusApprovalRequest) Util.diff(request,
				response.request);
	}

	/**
	 * The cast relies on super.equals having returned true for obj; each field is then compared
	 * with null-aware logic.
	 */
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		BonusApprovalResponse response = (BonusApprovalResponse) obj;
		if (errorTO != null ? !errorTO.equals(response.errorTO)
				: response.errorTO != null)
			return false;
		return request != null ? request.equals(response.request)
				: response.request == null;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return errorTO;
	}

	/**
	 * Mixes in the same two fields that equals compares, each multiplied by 31, with a null field
	 * counting as 0, so equal objects hash the same.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (errorTO == null ? 0 : errorTO.hashCode());
		result = result * 31 + (request == null ? 0 : request.hashCode());
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		BonusApprovalResponse response = (BonusApprovalResponse) object;
		errorTO = (ErrorTO) Util.patch(errorTO, response.errorTO);
		request = (BonusApprovalRequest) Util.patch(request,
				response.request);
	}

	/**
	 * Versions below 82 are rejected before anything is read; for example, version 81 throws
	 * InvalidObjectException. After the superclass state, errorTO is read and then request, which
	 * is the order writeSelf uses.
	 */
	public void readSelf(CustomInputStream stream) throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 82)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.readSelf(stream);
		errorTO = (ErrorTO) stream.readCustomSerializable();
		request = (BonusApprovalRequest) stream
				.readCustomSerializable();
	}

	/**
	 * A null argument becomes BonusApprovalRequest.EMPTY, which keeps the field non-null for
	 * setReadOnly and changeRequest.
	 */
	public void setBonusApprovalRequest(BonusApprovalRequest approvalRequest) {
		checkReadOnly();
		request = approvalRequest != null ? approvalRequest
				: BonusApprovalRequest.EMPTY;
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		errorTO = error != null ? error : ErrorTO.EMPTY;
	}

	/**
	 * Freezes the two fields only when the superclass call reports true, and passes that result
	 * back to the caller.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			errorTO.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BonusApprovalResponse").append('{');
		sb.append("errorTO").append('=').append(errorTO).append(',').append(' ');
		sb.append("request").append('=').append(request).append(',').append(' ');
		sb.append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Applies the same version check as readSelf, and writes errorTO before request so that
	 * readSelf can consume the fields in the same order.
	 */
	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 82)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.writeSelf(stream);
		stream.writeCustomSerializable(errorTO);
		stream.writeCustomSerializable(request);
	}
}
