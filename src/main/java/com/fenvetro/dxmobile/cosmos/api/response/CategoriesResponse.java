/*
 * Response that carries the CategoriesRequest it answers, a CategoryTO tree and a String flag. It
 * starts with EMPTY sentinels and an empty flag, and setReadOnly freezes the request and the tree.
 * Clone, diff, patch, equality and hashing add these three fields to the UpdateResponse behaviour.
 * The stream format is versioned: the object needs protocol version 55 or higher, and the flag is
 * written and read only from version 253 on, before request and tree.
 */
package com.fenvetro.dxmobile.cosmos.api.response;

import com.fenvetro.dxmobile.cosmos.api.CategoryTO;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesRequest;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CategoriesResponse extends UpdateResponse implements
		CustomSerializable {
	/**
	 * Frozen shared default instance that getEmptyInstance returns.
	 */
	public static final CategoriesResponse EMPTY;
	private String flag;
	private CategoriesRequest request;
	private CategoryTO tree;
	static {
		EMPTY = new CategoriesResponse();
		EMPTY.setReadOnly();
	}

	/**
	 * The tree and request defaults are non-null because setReadOnly calls methods on them without
	 * checking for null.
	 */
	public CategoriesResponse() {
		request = CategoriesRequest.EMPTY;
		tree = CategoryTO.EMPTY;
		flag = "";
	}

	/**
	 * Replaces the request with the result of request.change() and returns that object.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (CategoriesRequest) request.change();
	}

	protected Object cloneInternal() {
		CategoriesResponse response = new CategoriesResponse();
		copySelf(response);
		return response;
	}

	/**
	 * Copies references, so the clone shares the tree and request objects with the original.
	 */
	protected void copySelf(CategoriesResponse response) {
		super.copySelf(response);
		response.request = request;
		response.tree = tree;
		response.flag = flag;
	}

	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		CategoriesResponse response = (CategoriesResponse) object;
		flag = (String) Util.diff(flag, response.flag);
		request = (CategoriesRequest) Util.diff(request,
				response.request);
		tree = (CategoryTO) Util.diff(tree, response.tree);
	}

	/**
	 * The cast depends on super.equals having accepted obj. flag is compared null-aware because
	 * setFlag can store null.
	 */
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		CategoriesResponse response = (CategoriesResponse) obj;
		if (flag != null ? !flag.equals(response.flag)
				: response.flag != null)
			return false;
		if (request != null ? !request.equals(response.request)
				: response.request != null)
			return false;
		return tree != null ? tree.equals(response.tree)
				: response.tree == null;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getFlag() {
		return flag;
	}

	public CategoryTO getTree() {
		return tree;
	}

	/**
	 * Combines flag, request and tree in the order equals checks them, counting a null field as 0.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (flag == null ? 0 : flag.hashCode());
		result = result * 31 + (request == null ? 0 : request.hashCode());
		result = result * 31 + (tree == null ? 0 : tree.hashCode());
		return result;
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		CategoriesResponse response = (CategoriesResponse) object;
		flag = (String) Util.patch(flag, response.flag);
		request = (CategoriesRequest) Util.patch(request,
				response.request);
		tree = (CategoryTO) Util.patch(tree, response.tree);
	}

	/**
	 * Below version 55 the object cannot be read at all. From 55 to 252 no flag is on the stream,
	 * so flag keeps its current value, which is "" on a fresh instance. For example, version 100
	 * reads only request and tree, while version 253 reads the flag first.
	 */
	public void readSelf(CustomInputStream stream) throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 55)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.readSelf(stream);
		if (protocolVersion >= 253)
			flag = stream.readString();
		request = (CategoriesRequest) stream
				.readCustomSerializable();
		tree = (CategoryTO) stream.readCustomSerializable();
	}

	/**
	 * checkIfNull is applied here instead of substituting EMPTY, unlike the setters of the sibling
	 * responses.
	 */
	public void setCategoriesRequest(CategoriesRequest categoriesRequest) {
		checkReadOnly();
		checkIfNull(categoriesRequest);
		request = categoriesRequest;
	}

	/**
	 * Unlike the other setters, this one has no read-only check and no null handling, so flag can
	 * end up null.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Only the request and the tree are frozen; the flag is an immutable String and needs no
	 * freezing.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			request.setReadOnly();
			tree.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void setTree(CategoryTO category) {
		checkReadOnly();
		checkIfNull(category);
		tree = category;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CategoriesResponse").append('{');
		sb.append("flag").append('=').append(flag).append(',').append(' ');
		sb.append("request").append('=').append(request).append(',').append(' ');
		sb.append("tree").append('=').append(tree).append(',').append(' ');
		sb.append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Must stay symmetric with readSelf: the same version 55 floor, the flag only at version 253
	 * or higher, and then request and tree.
	 */
	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 55)
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		super.writeSelf(stream);
		if (protocolVersion >= 253)
			stream.writeString(flag);
		stream.writeCustomSerializable(request);
		stream.writeCustomSerializable(tree);
	}

}
