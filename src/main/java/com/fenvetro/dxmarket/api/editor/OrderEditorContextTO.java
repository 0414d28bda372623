/*
 * Describes how a new order relates to existing trading objects: it may replace an earlier order,
 * attach to a trigger order, or protect a position. Each relation is given by an id that stays
 * empty when unused. One of the four make methods completes a writable instance and then freezes
 * it; makeNewOrderRequest freezes it with all ids left empty. isReplace, isAttach and isProtection
 * each test for a non-null, non-empty id, so the empty default means "not set". All three ids take
 * part in equality, hashing, diff and patch, and the stream format, always in the order
 * protectPositionId, refOrderId, triggerOrderId.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Gives a context for order entry process.
 *
 *  refOrderId        - the order that is replaced by this request
 *  protectPositionId - the position that is protected by this order
 *  triggerOrderId    - the order this order is attached to
 */
public class OrderEditorContextTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared frozen template with all three ids empty; getEmptyInstance returns it.
	 */
	public static final OrderEditorContextTO EMPTY = new OrderEditorContextTO();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Defaults are empty strings, not null, so toString, hashCode and writeString have values
	 * before any make call.
	 */
	protected String protectPositionId = "";
	protected String refOrderId = "";
	protected String triggerOrderId = "";

	/**
	 * @return id of order to replace if this request wants to replace it
	 */
	public String getRefOrderId() {
		return refOrderId;
	}

	/**
	 * @return id of triggerOrder if this order wants to attach to it
	 */
	public String getTriggerOrderId() {
		return triggerOrderId;
	}

	/**
	 * @return id of position that is protected by this order
	 */
	public String getProtectPositionId() {
		return protectPositionId;
	}

	/**
	 * @return true if this order is attached to a trigger order
	 */
	public boolean isAttach() {
		// For example, an id of "" or null yields false, and any id of one or more characters
		// yields true; the other two tests work the same way.
		return triggerOrderId != null && triggerOrderId.length() > 0;
	}

	/**
	 * @return true if this order is a protection of some position
	 */
	public boolean isProtection() {
		return protectPositionId != null && protectPositionId.length() > 0;
	}

	/**
	 * @return true if this order replaces previous order
	 */
	public boolean isReplace() {
		return refOrderId != null && refOrderId.length() > 0;
	}

	/**
	 * Because each id-setting make method ends with setReadOnly, one instance carries at most one
	 * of the three relations; a second such call meets the checkReadOnly guard.
	 */
	public void makeAttachRequest(String triggerOrderId) {
		checkReadOnly();
		checkIfNull(triggerOrderId);
		this.triggerOrderId = triggerOrderId;
		setReadOnly();
	}

	/**
	 * Sets no id, so isAttach, isProtection and isReplace all return false afterwards; unlike the
	 * other make methods, there is no checkReadOnly call first.
	 */
	public void makeNewOrderRequest() {
		setReadOnly();
	}

	public void makeProtectRequest(String protectPositionId) {
		checkReadOnly();
		checkIfNull(protectPositionId);
		this.protectPositionId = protectPositionId;
		setReadOnly();
	}

	public void makeReplaceRequest(String refOrderId) {
		checkReadOnly();
		checkIfNull(refOrderId);
		this.refOrderId = refOrderId;
		setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	protected Object cloneInternal() {
		OrderEditorContextTO to = new OrderEditorContextTO();
		copySelf(to);
		return to;
	}

	/**
	 * The base class copies its state first; the three assignments that follow are independent, so
	 * their order does not matter here.
	 */
	protected void copySelf(OrderEditorContextTO to) {
		super.copySelf(to);
		to.refOrderId = refOrderId;
		to.triggerOrderId = triggerOrderId;
		to.protectPositionId = protectPositionId;
	}

	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		OrderEditorContextTO that = (OrderEditorContextTO) diff;
		// Each id is diffed separately through Util.diff, and patchImpl applies them back one by
		// one in the same order.
		this.protectPositionId = (String) Util.diff(this.protectPositionId, that.protectPositionId);
		this.refOrderId = (String) Util.diff(this.refOrderId, that.refOrderId);
		this.triggerOrderId = (String) Util.diff(this.triggerOrderId, that.triggerOrderId);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		OrderEditorContextTO that = (OrderEditorContextTO) obj;
		// Each id comparison is null-safe, and all three must match for equality.
		return (this.protectPositionId != null ? this.protectPositionId.equals(that.protectPositionId) : that.protectPositionId == null)
			&& (this.refOrderId != null ? this.refOrderId.equals(that.refOrderId) : that.refOrderId == null)
			&& (this.triggerOrderId != null ? this.triggerOrderId.equals(that.triggerOrderId) : that.triggerOrderId == null)
		;
	}

	public int hashCode() {
		int hash = super.hashCode();
		// Fields fold in a fixed order: with base hash h, the result is ((h*31+p)*31+r)*31+t,
		// where p, r and t are the ids' hashes, or 0 for a null id.
		hash = hash * 31 + (protectPositionId != null ? protectPositionId.hashCode() : 0);
		hash = hash * 31 + (refOrderId != null ? refOrderId.hashCode() : 0);
		hash = hash * 31 + (triggerOrderId != null ? triggerOrderId.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(DiffableObject patch) {
		super.patchImpl(patch);
		OrderEditorContextTO that = (OrderEditorContextTO) patch;
		this.protectPositionId = (String) Util.patch(this.protectPositionId, that.protectPositionId);
		this.refOrderId = (String) Util.patch(this.refOrderId, that.refOrderId);
		this.triggerOrderId = (String) Util.patch(this.triggerOrderId, that.triggerOrderId);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if( version < 39 )
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// The read order must match writeSelf exactly, since all three are plain strings and a
		// swap would go unnoticed.
		protectPositionId = in.readString();
		refOrderId = in.readString();
		triggerOrderId = in.readString();
	}

	public String toString() {
		return new StringBuffer()
			.append("OrderEditorContextTO{")
			.append("protectPositionId=").append(String.valueOf(protectPositionId)).append(", ")
			.append("refOrderId=").append(String.valueOf(refOrderId)).append(", ")
			.append("triggerOrderId=").append(String.valueOf(triggerOrderId)).append(", ")
			.append(super.toString())
			.append('}')
			.toString()
		;
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Protocol versions below 39 are refused, the same as in readSelf.
		if( version < 39 )
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeString(protectPositionId);
		out.writeString(refOrderId);
		out.writeString(triggerOrderId);
	}

}
