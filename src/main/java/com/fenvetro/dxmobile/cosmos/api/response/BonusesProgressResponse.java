/*
 * Response that holds the BonusesProgressRequest it answers, together with a ListTO of bonuses.
 * Instances start with EMPTY sentinels, are filled through setters, and can be frozen with
 * setReadOnly, which also freezes both fields. Cloning, diffing, patching, equality and hashing
 * extend the UpdateResponse versions with these two fields. The stream methods write and read
 * bonuses before request and reject protocol versions below 81.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusesProgressResponse extends UpdateResponse implements
		CustomSerializable {
	/**
	 * Frozen shared default instance that getEmptyInstance returns.
	 */
	public static final BonusesProgressResponse EMPTY;
	private ListTO bonuses;
	private BonusesProgressRequest request;
	static {
		EMPTY = new BonusesProgressResponse();
		EMPTY.setReadOnly();
	}

	/**
	 * Starting from sentinels rather than null lets setReadOnly call setReadOnly on each field
	 * without null checks.
	 */
	public BonusesProgressResponse() {
		request = BonusesProgressRequest.EMPTY;
		bonuses = ListTO.EMPTY;
	}

	/**
	 * Stores the object returned by request.change() back into the field and returns it, so this
	 * response keeps pointing at the changed request.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (BonusesProgressRequest) request.change();
	}

	protected Object cloneInternal() {
		BonusesProgressResponse response = new BonusesProgressResponse();
		copySelf(response);
		return response;
	}

	/**
	 * Shallow copy: the new response shares the ListTO and request objects with this one.
	 */
	protected void copySelf(BonusesProgressResponse response) {
		super.copySelf(response);
		response.request = request;
		response.bonuses = bonuses;
	}

	/**
	 * Calls the superclass first, then runs Util.diff on bonuses and then on request, against the
	 * same fields of the other response.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		BonusesProgressResponse response = (BonusesProgressResponse) object;
		bonuses = (ListTO) Util.diff(bonuses, response.bonuses);
		request = (BonusesProgressRequest) Util.diff(request,
				response.request);
	}

	/**
	 * The cast assumes super.equals accepted obj; a null field equals only a null field on the
	 * other side.
	 */
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		BonusesProgressResponse response = (BonusesProgressResponse) obj;
		if (bonuses != null ? !bonuses.equals(response.bonuses)
				: response.bonuses != null)
			return false;
		return request != null ? request
				.equals(response.request)
				: response.request == null;
	}

	public ListTO getBonuses() {
		return bonuses;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Uses the same fields as equals; for example, with both fields null the result is
	 * super.hashCode() * 961.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (bonuses == null ? 0 : bonuses.hashCode());
		result = result * 31 + (request == null ? 0 : request.hashCode());
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		BonusesProgressResponse response = (BonusesProgressResponse) object;
		bonuses = (ListTO) Util.patch(bonuses, response.bonuses);
		request = (BonusesProgressRequest) Util.patch(request,
				response.request);
	}

	/**
	 * Versions below 81 throw InvalidObjectException before the superclass reads anything; for
	 * example, version 80 fails and version 81 proceeds. The field order, bonuses then request,
	 * must match writeSelf.
	 */
	public void readSelf(CustomInputStream stream) throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 81)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.readSelf(stream);
		bonuses = (ListTO) stream.readCustomSerializable();
		request = (BonusesProgressRequest) stream
				.readCustomSerializable();
	}

	/**
	 * Null is mapped to ListTO.EMPTY, so getBonuses never returns null after this call.
	 */
	public void setBonuses(ListTO list) {
		checkReadOnly();
		bonuses = list != null ? list : ListTO.EMPTY;
	}

	/**
	 * A null argument falls back to BonusesProgressRequest.EMPTY, keeping the non-null invariant.
	 */
	public void setBonusesProgressRequest(
			BonusesProgressRequest progressRequest) {
		checkReadOnly();
		request = progressRequest != null ? progressRequest
				: BonusesProgressRequest.EMPTY;
	}

	/**
	 * The fields are frozen only when the superclass reports that this call changed the state, and
	 * the boolean is returned unchanged.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			bonuses.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("BonusesProgressResponse").append('{');
		sb.append("bonuses").append('=').append(bonuses).append(',').append(' ');
		sb.append("request").append('=').append(request).append(',').append(' ');
		sb.append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Mirrors readSelf: the same threshold of 81 and the same field order.
	 */
	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 81)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.writeSelf(stream);
		stream.writeCustomSerializable(bonuses);
		stream.writeCustomSerializable(request);
	}
}
