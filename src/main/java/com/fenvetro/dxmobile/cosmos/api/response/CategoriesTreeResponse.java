/*
 * Response that pairs the CategoriesTreeRequest it answers with a ListTO of tree paths. It starts
 * with EMPTY sentinels, and setReadOnly freezes both fields; the shared EMPTY instance is frozen
 * that way. Clone, diff, patch, equality and hashing extend the UpdateResponse versions with
 * request and then treePathList. The stream methods use that same order and reject protocol
 * versions below 163.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeRequest;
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

public class CategoriesTreeResponse extends UpdateResponse implements
		CustomSerializable {
	/**
	 * Frozen shared default instance that getEmptyInstance returns.
	 */
	public static final CategoriesTreeResponse EMPTY;
	private CategoriesTreeRequest request;
	private ListTO treePathList;
	static {
		EMPTY = new CategoriesTreeResponse();
		EMPTY.setReadOnly();
	}

	/**
	 * Defaults are sentinels, not null, so setReadOnly can freeze both fields directly.
	 */
	public CategoriesTreeResponse() {
		request = CategoriesTreeRequest.EMPTY;
		treePathList = ListTO.EMPTY;
	}

	/**
	 * The request is swapped for the object returned by request.change(), which is also the return
	 * value.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (CategoriesTreeRequest) request.change();
	}

	protected Object cloneInternal() {
		CategoriesTreeResponse response = new CategoriesTreeResponse();
		copySelf(response);
		return response;
	}

	/**
	 * Shallow copy: the request and the path list are shared with the new instance.
	 */
	protected void copySelf(CategoriesTreeResponse response) {
		super.copySelf(response);
		response.request = request;
		response.treePathList = treePathList;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		CategoriesTreeResponse response = (CategoriesTreeResponse) object;
		request = (CategoriesTreeRequest) Util.diff(request,
				response.request);
		treePathList = (ListTO) Util.diff(treePathList,
				response.treePathList);
	}

	/**
	 * The cast assumes super.equals only succeeds for a matching object; both fields are compared
	 * null-aware.
	 */
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		CategoriesTreeResponse response = (CategoriesTreeResponse) obj;
		if (request != null ? !request.equals(response.request)
				: response.request != null)
			return false;
		return treePathList != null ? treePathList
				.equals(response.treePathList)
				: response.treePathList == null;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getTreePathList() {
		return treePathList;
	}

	/**
	 * Hashes the same two fields as equals, in the same order, with null treated as 0.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (request == null ? 0 : request.hashCode());
		result = result * 31 + (treePathList == null ? 0 : treePathList.hashCode());
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		CategoriesTreeResponse response = (CategoriesTreeResponse) object;
		request = (CategoriesTreeRequest) Util.patch(request,
				response.request);
		treePathList = (ListTO) Util.patch(treePathList,
				response.treePathList);
	}

	/**
	 * For example, version 162 throws InvalidObjectException and version 163 proceeds. After the
	 * superclass state, request is read and then treePathList, matching writeSelf.
	 */
	public void readSelf(CustomInputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 163)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.readSelf(stream);
		request = (CategoriesTreeRequest) stream
				.readCustomSerializable();
		treePathList = (ListTO) stream.readCustomSerializable();
	}

	/**
	 * Takes a CategoriesTreeRequest and applies checkIfNull rather than falling back to EMPTY.
	 */
	public void setCategoriesRequest(CategoriesTreeRequest treeRequest) {
		checkReadOnly();
		checkIfNull(treeRequest);
		request = treeRequest;
	}

	/**
	 * Both fields are frozen only if the superclass reports true, and that result is returned.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			request.setReadOnly();
			treePathList.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null becomes ListTO.EMPTY, so getTreePathList stays non-null.
	 */
	public void setTreePathList(ListTO treePathList) {
		checkReadOnly();
		this.treePathList = treePathList != null ? treePathList : ListTO.EMPTY;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CategoriesTreeResponse").append('{');
		sb.append("request").append('=').append(request).append(',').append(' ');
		sb.append("treePathList").append('=').append(treePathList).append(',').append(
				' ');
		sb.append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	/**
	 * The same version floor of 163 and the same field order as readSelf keep the two directions
	 * compatible.
	 */
	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 163)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.writeSelf(stream);
		stream.writeCustomSerializable(request);
		stream.writeCustomSerializable(treePathList);
	}
}
