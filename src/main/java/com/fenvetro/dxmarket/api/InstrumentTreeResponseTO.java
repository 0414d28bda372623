/*
 * Carries one tree node, the list of its sub-nodes and the request that produced them, as an
 * UpdateResponse that can be cloned, diffed, patched, frozen and serialized. Each field starts as
 * a shared EMPTY instance, and each setter rejects null and refuses writes once the object is
 * read-only. diffImpl and patchImpl first run the superclass step, then pass each field through
 * Util. readSelf and writeSelf both handle superclass data, node, request and sub-nodes in that
 * order, and both refuse protocol versions below 8.
 */
package com.fenvetro.dxmarket.api;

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

public class InstrumentTreeResponseTO extends UpdateResponse implements CustomSerializable {
	/**
	 * Shared default instance, returned by getEmptyInstance and frozen by the static block below,
	 * so calling a setter on it fails in checkReadOnly.
	 */
	public static final InstrumentTreeResponseTO EMPTY = new InstrumentTreeResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	private InstrumentTreeRequestTO request;
	private InstrumentTreeNodeTO node;
	private ListTO subNodes;

	public InstrumentTreeResponseTO() {
		super();
		request = InstrumentTreeRequestTO.EMPTY;
		node = InstrumentTreeNodeTO.EMPTY;
		subNodes = ListTO.EMPTY;
	}

	@Override
	public ChangeRequest changeRequest() {
		checkReadOnly();
		// The object returned by change() is stored as this response's request and also returned
		// to the caller, which is why the read-only check has to come first.
		return request = (InstrumentTreeRequestTO) request.change();
	}

	@Override
	protected Object cloneInternal() {
		InstrumentTreeResponseTO copy = new InstrumentTreeResponseTO();
		copySelf(copy);
		return copy;
	}

	/**
	 * Copies references only, so the copy and the original share the same node, request and
	 * sub-node list objects.
	 */
	protected void copySelf(InstrumentTreeResponseTO copy) {
		super.copySelf(copy);
		copy.request = request;
		copy.node = node;
		copy.subNodes = subNodes;
	}

	@Override
	protected void diffImpl(DiffableObject oldObject) {
		super.diffImpl(oldObject);
		InstrumentTreeResponseTO old = (InstrumentTreeResponseTO) oldObject;
		node = (InstrumentTreeNodeTO) Util.diff(node, old.node);
		request = (InstrumentTreeRequestTO) Util.diff(request, old.request);
		subNodes = (ListTO) Util.diff(subNodes, old.subNodes);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		// This cast is reached only after super.equals has accepted o.
		InstrumentTreeResponseTO that = (InstrumentTreeResponseTO) o;
		if (node != null ? !node.equals(that.node) : that.node != null)
			return false;
		if (request != null ? !request.equals(that.request) : that.request != null)
			return false;
		if (subNodes != null ? !subNodes.equals(that.subNodes) : that.subNodes != null)
			return false;
		return true;
	}

	@Override
	public ChangeRequest getChangeRequest() {
		return request;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public InstrumentTreeNodeTO getNode() {
		return node;
	}

	public InstrumentTreeRequestTO getRequest() {
		return request;
	}

	public ListTO getSubNodes() {
		return subNodes;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// Folds the fields in the same order each time (node, request, subNodes), multiplying by
		// 31 at each step, so equal objects produce equal hashes.
		hash = 31 * hash + (node != null ? node.hashCode() : 0);
		hash = 31 * hash + (request != null ? request.hashCode() : 0);
		hash = 31 * hash + (subNodes != null ? subNodes.hashCode() : 0);
		return hash;
	}

	@Override
	protected void patchImpl(DiffableObject patch) {
		super.patchImpl(patch);
		InstrumentTreeResponseTO p = (InstrumentTreeResponseTO) patch;
		node = (InstrumentTreeNodeTO) Util.patch(node, p.node);
		request = (InstrumentTreeRequestTO) Util.patch(request, p.request);
		subNodes = (ListTO) Util.patch(subNodes, p.subNodes);
	}

	@Override
	public void readSelf(CustomInputStream input) throws IOException {
		// Fails before reading anything, so at protocol version 7 the stream is left untouched.
		if (input.getProtocolVersion() < 8)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + input.getProtocolVersion()
			);
		super.readSelf(input);
		// The read order must match writeSelf exactly; swapping two reads would cast the wrong
		// object and throw ClassCastException.
		node = (InstrumentTreeNodeTO) input.readCustomSerializable();
		request = (InstrumentTreeRequestTO) input.readCustomSerializable();
		subNodes = (ListTO) input.readCustomSerializable();
	}

	public void setNode(InstrumentTreeNodeTO node) {
		checkReadOnly();
		checkIfNull(node);
		this.node = node;
	}

	@Override
	public boolean setReadOnly() {
		boolean ok = super.setReadOnly();
		// Children are frozen only when the superclass call returns true; a false result leaves
		// node, request and subNodes as they were.
		if (ok) {
			node.setReadOnly();
			request.setReadOnly();
			subNodes.setReadOnly();
		}
		return ok;
	}

	public void setRequest(InstrumentTreeRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public void setSubNodes(ListTO subNodes) {
		checkReadOnly();
		checkIfNull(subNodes);
		this.subNodes = subNodes;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("InstrumentTreeResponseTO");
		sb.append("{node=").append(node);
		sb.append(", request=").append(request);
		sb.append(", subNodes=").append(subNodes);
		sb.append(", ").append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeSelf(CustomOutputStream output) throws IOException {
		if (output.getProtocolVersion() < 8)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + output.getProtocolVersion()
			);
		super.writeSelf(output);
		output.writeCustomSerializable(node);
		output.writeCustomSerializable(request);
		output.writeCustomSerializable(subNodes);
	}
}
