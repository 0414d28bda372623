/*
 * Describes a one-shot request to cancel either a single order, by its id, or all orders, and
 * carries that request through cloning, diff and patch, and stream serialization. A new instance
 * is writable, with an empty id and the cancel-all flag off. Each make method first passes the
 * checkReadOnly guard, fills its field, then calls setReadOnly, so a later make call on the same
 * instance meets that guard. visitWith tests the flag first, so a request with the flag set
 * dispatches as cancel-all whatever id it holds.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order cancel request.
 * This object is used to send request to cancel a single order
 * or all orders.
 *
 * This object becomes read-only once it is completed by one of
 * the make... methods.
 */
public class OrderCancelRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Shared frozen template with an empty id and the flag off; getEmptyInstance returns it, and
	 * isEmpty compares against it, so an unfilled request counts as empty.
	 */
	public static final OrderCancelRequest EMPTY = new OrderCancelRequest();
	static {
		EMPTY.setReadOnly();
	}

	// Id of order to cancel
	private String cancelOrderId = "";

	// cancel all flag
	private boolean cancelAll;

	public void makeAllOrdersCancelRequest() {
		checkReadOnly();
		cancelAll = true;
		setReadOnly();
	}

	public void makeSingleOrderCancelRequest(String cancelOrderId) {
		checkReadOnly();
		checkIfNull(cancelOrderId);
		this.cancelOrderId = cancelOrderId;
		setReadOnly();
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	protected Object cloneInternal() {
		OrderCancelRequest to = new OrderCancelRequest();
		copySelf(to);
		return to;
	}

	/**
	 * The base class copies its own state first, then the two fields are assigned; cloneInternal
	 * builds a fresh instance and fills it through here.
	 */
	protected void copySelf(OrderCancelRequest to) {
		super.copySelf(to);
		to.cancelOrderId = cancelOrderId;
		to.cancelAll = cancelAll;
	}

	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		OrderCancelRequest that = (OrderCancelRequest) diff;
		this.cancelOrderId = (String) Util.diff(this.cancelOrderId, that.cancelOrderId);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		OrderCancelRequest that = (OrderCancelRequest) obj;
		// The id comparison is null-safe on both sides, and the flag must match as well.
		return this.cancelAll == that.cancelAll
			&& (this.cancelOrderId != null ? this.cancelOrderId.equals(that.cancelOrderId) : that.cancelOrderId == null)
		;
	}

	public int hashCode() {
		int hash = super.hashCode();
		// Standard 31-multiplier fold: with base hash h, cancelAll true and a null id, the result
		// is (h*31+1)*31.
		hash = hash * 31 + (cancelAll ? 1 : 0);
		hash = hash * 31 + (cancelOrderId != null ? cancelOrderId.hashCode() : 0);
		return hash;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject patch) {
		super.patchImpl(patch);
		OrderCancelRequest that = (OrderCancelRequest) patch;
		this.cancelOrderId = (String) Util.patch(this.cancelOrderId, that.cancelOrderId);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 39 are refused for both reading and writing, so both ends of a
		// stream must be at 39 or above.
		if( version < 39 )
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// Field order here, flag then id, must match writeSelf exactly or the stream is misread.
		cancelAll = in.readBoolean();
		cancelOrderId = in.readString();
	}

	public String toString() {
		return new StringBuffer()
			.append("OrderCancelRequest{")
			.append("cancelAll=").append(cancelAll).append(", ")
			.append("cancelOrderId=").append(String.valueOf(cancelOrderId)).append(", ")
			.append(super.toString())
			.append('}')
			.toString()
		;
	}

	public void visitWith(OrderCancelRequestVisitor visitor) {
		// The flag takes precedence: when it is set, the id is not passed to the visitor.
		if (cancelAll)
			visitor.cancelAllOrdersRequested();
		else
			visitor.cancelOrderRequested(cancelOrderId);
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if( version < 39 )
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeBoolean(cancelAll);
		out.writeString(cancelOrderId);
	}

}
