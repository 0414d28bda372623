/*
 * Holds an order-editor action (ISSUE by default), an expiration, an order id and a position id on
 * top of the state kept by AbstractOrderEditorRequestTO, with support for copying, diffing,
 * patching, equality and versioned binary serialization. Each override calls the superclass first
 * and then handles its own four fields, so superclass state comes first in copies, comparisons and
 * streams. A shared read-only EMPTY instance with default values is what getEmptyInstance returns
 * and what isEmpty compares against. writeSelf and readSelf must visit the fields in the same
 * order with the same protocol-version gates, or the stream falls out of step.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderIssueRequestTO extends AbstractOrderEditorRequestTO implements CustomSerializable {

	/**
	 * Built from the constructor defaults; the static block right below marks it read-only as soon
	 * as the class loads.
	 */
	public static final OrderIssueRequestTO EMPTY = new OrderIssueRequestTO();
	static {
		EMPTY.setReadOnly();
	}

	private OrderEditorAction action;
	private OrderExpirationEnum expiration;
	private String orderId;
	private String positionId;

	/**
	 * Every default is non-null: action ISSUE, empty ids, expiration UNDEFINED; EMPTY is built
	 * from exactly these values, so a fresh instance whose superclass state also matches EMPTY
	 * reports isEmpty as true.
	 */
	public OrderIssueRequestTO() {
		action = OrderEditorAction.ISSUE;
		orderId = "";
		positionId = "";
		expiration = OrderExpirationEnum.UNDEFINED;
	}

	/**
	 * Builds a fresh default instance and then overwrites its state through copySelf, so the clone
	 * gets the superclass fields and the four local fields.
	 */
	protected Object cloneInternal() {
		OrderIssueRequestTO result = new OrderIssueRequestTO();
		copySelf(result);
		return result;
	}

	/**
	 * Copies references, not contents: the clone shares the same enum and String objects as the
	 * source.
	 */
	protected void copySelf(OrderIssueRequestTO result) {
		super.copySelf(result);
		result.action = this.action;
		result.orderId = this.orderId;
		result.positionId = this.positionId;
		result.expiration = this.expiration;
	}

	/**
	 * The cast needs o to be an OrderIssueRequestTO; any other DiffableObject throws
	 * ClassCastException. Each field is replaced by what Util.diff returns for the pair of this
	 * value and the base value.
	 */
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		OrderIssueRequestTO base = (OrderIssueRequestTO) o;
		this.action = (OrderEditorAction) Util.diff(this.action, base.action);
		this.expiration = (OrderExpirationEnum) Util.diff(this.expiration, base.expiration);
		this.orderId = (String) Util.diff(this.orderId, base.orderId);
		this.positionId = (String) Util.diff(this.positionId, base.positionId);
	}

	/**
	 * Relies on super.equals to reject other objects before the cast, then compares the four
	 * fields null-safely, so two null values count as equal.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		OrderIssueRequestTO anObject = (OrderIssueRequestTO) o;
		if ((action != null) ? !action.equals(anObject.action) : anObject.action != null) {
			return false;
		}
		if ((expiration != null) ? !expiration.equals(anObject.expiration) : anObject.expiration != null) {
			return false;
		}
		if ((orderId != null) ? !orderId.equals(anObject.orderId) : anObject.orderId != null) {
			return false;
		}
		if ((positionId != null) ? !positionId.equals(anObject.positionId) : anObject.positionId != null) {
			return false;
		}
		return true;
	}

	public OrderEditorAction getAction() {
		return action;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public OrderExpirationEnum getExpiration() {
		return expiration;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPositionId() {
		return positionId;
	}

	/**
	 * A 31-based polynomial over the superclass hash and the four fields, in the same order equals
	 * compares them; a null field adds 0 and int overflow simply wraps. Example: with a super hash
	 * of 1 and all fields null, the result is 1*31^4 = 923521.
	 */
	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode *= 0x1f;
		hashCode += (action != null) ? action.hashCode() : 0;
		hashCode *= 0x1f;
		hashCode += (expiration != null) ? expiration.hashCode() : 0;
		hashCode *= 0x1f;
		hashCode += (orderId != null) ? orderId.hashCode() : 0;
		hashCode *= 0x1f;
		hashCode += (positionId != null) ? positionId.hashCode() : 0;
		return hashCode;
	}

	/**
	 * Constant true for every instance of this class.
	 */
	public boolean isActionRequest() {
		return true;
	}

	/**
	 * True when this object equals the EMPTY baseline, meaning all four fields hold their defaults
	 * and super.equals accepts it.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	/**
	 * Mirror of diffImpl, with the same cast requirement and field order; each field is set to
	 * Util.patch of this value and the base value.
	 */
	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		OrderIssueRequestTO base = (OrderIssueRequestTO) o;
		this.action = (OrderEditorAction) Util.patch(this.action, base.action);
		this.expiration = (OrderExpirationEnum) Util.patch(this.expiration, base.expiration);
		this.orderId = (String) Util.patch(this.orderId, base.orderId);
		this.positionId = (String) Util.patch(this.positionId, base.positionId);
	}

	/**
	 * Reads superclass state first, then each field gated by the stream's protocol version, in the
	 * same order writeSelf writes them. A field whose gate is not met keeps its current value,
	 * which on a new instance is the constructor default. Example: at version 10, action and
	 * orderId are read, while expiration stays UNDEFINED and positionId stays "".
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		if (protocolVersion >= 6) {
			this.action = (OrderEditorAction) in.readCustomSerializable();
		}
		if (protocolVersion >= 11) {
			this.expiration = (OrderExpirationEnum) in.readCustomSerializable();
		}
		if (protocolVersion >= 6) {
			this.orderId = in.readString();
		}
		if (protocolVersion >= 18) {
			this.positionId = in.readString();
		}
	}

	public void setAction(OrderEditorAction newValue) {
		checkReadOnly();
		this.action = newValue;
	}

	/**
	 * Unlike setAction and setOrderId, this setter and setPositionId also pass the new value
	 * through checkIfNull.
	 */
	public void setExpiration(OrderExpirationEnum newValue) {
		checkReadOnly();
		checkIfNull(newValue);
		this.expiration = newValue;
	}

	public void setOrderId(String newValue) {
		checkReadOnly();
		this.orderId = newValue;
	}

	public void setPositionId(String newValue) {
		checkReadOnly();
		checkIfNull(newValue);
		this.positionId = newValue;
	}

	/**
	 * Only when the superclass call returns true does it also mark the nested action and
	 * expiration enums read-only; on false they are left as they are and false is returned.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			action.setReadOnly();
			expiration.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		return new StringBuffer().append("OrderIssueRequestTO{")
			.append("action").append('=').append(String.valueOf(action)).append(", ")
			.append("expiration").append('=').append(String.valueOf(expiration)).append(", ")
			.append("orderId").append('=').append(String.valueOf(orderId)).append(", ")
			.append("positionId").append('=').append(String.valueOf(positionId)).append(", ")
			.append(super.toString()).append('}')
			.toString();
	}

	/**
	 * Mirror of readSelf, so any new field needs the same version gate and position in both
	 * methods. Example: at version 18 or later all four fields are written, while at version 5
	 * only superclass state is.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		if (protocolVersion >= 6) {
			out.writeCustomSerializable(this.action);
		}
		if (protocolVersion >= 11) {
			out.writeCustomSerializable(this.expiration);
		}
		if (protocolVersion >= 6) {
			out.writeString(this.orderId);
		}
		if (protocolVersion >= 18) {
			out.writeString(this.positionId);
		}
	}

}
