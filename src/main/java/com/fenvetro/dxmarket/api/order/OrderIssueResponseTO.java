/*
 * Holds an order id and the OrderIssueRequestTO it answers, on top of the state kept by
 * AbstractOrderEditorResponseTO. Each copy, diff, patch, equality and serialization override
 * handles superclass state first and then these two fields. The held request starts as the shared
 * read-only OrderIssueRequestTO.EMPTY and is replaced through changeRequest or
 * setOrderIssueRequest. setReadOnly passes on to the nested request, so marking a response
 * read-only also marks the request it holds.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OrderIssueResponseTO extends AbstractOrderEditorResponseTO implements CustomSerializable {

	public static final OrderIssueResponseTO EMPTY = new OrderIssueResponseTO();
	static {
		EMPTY.setReadOnly();
	}

	private String orderId;
	private OrderIssueRequestTO request;

	public OrderIssueResponseTO() {
		// The default is the shared read-only request baseline rather than a new object;
		// changeRequest and setOrderIssueRequest replace this reference.
		request = OrderIssueRequestTO.EMPTY;
		orderId = "";
	}

	/**
	 * Runs checkReadOnly on this response, then replaces the held request with whatever
	 * request.change() returns, cast to OrderIssueRequestTO, and hands that same object back as
	 * the ChangeRequest.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		request = (OrderIssueRequestTO) request.change();
		return request;
	}

	protected Object cloneInternal() {
		OrderIssueResponseTO result = new OrderIssueResponseTO();
		copySelf(result);
		return result;
	}

	protected void copySelf(OrderIssueResponseTO result) {
		super.copySelf(result);
		// The clone shares the same request object as the original, not a copy of it.
		result.request = this.request;
		result.orderId = this.orderId;
	}

	/**
	 * o must be an OrderIssueResponseTO or the cast throws ClassCastException; the nested request
	 * goes through Util.diff like a plain value.
	 */
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		OrderIssueResponseTO base = (OrderIssueResponseTO) o;
		this.orderId = (String) Util.diff(this.orderId, base.orderId);
		this.request = (OrderIssueRequestTO) Util.diff(this.request, base.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		OrderIssueResponseTO anObject = (OrderIssueResponseTO) o;
		if ((orderId != null) ? !orderId.equals(anObject.orderId) : anObject.orderId != null) {
			return false;
		}
		if ((request != null) ? !request.equals(anObject.request) : anObject.request != null) {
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

	public String getOrderId() {
		return orderId;
	}

	/**
	 * Returns the shared QuoteTO.EMPTY whatever state this response holds.
	 */
	public QuoteTO getQuote() {
		return QuoteTO.EMPTY;
	}

	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode *= 0x1f;
		hashCode += (orderId != null) ? orderId.hashCode() : 0;
		hashCode *= 0x1f;
		hashCode += (request != null) ? request.hashCode() : 0;
		return hashCode;
	}

	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		OrderIssueResponseTO base = (OrderIssueResponseTO) o;
		this.orderId = (String) Util.patch(this.orderId, base.orderId);
		this.request = (OrderIssueRequestTO) Util.patch(this.request, base.request);
	}

	/**
	 * orderId is on the stream only from protocol version 20, while the request is read at every
	 * version; below 20 the orderId keeps its current value, which is "" on a new instance. The
	 * order must match writeSelf: superclass state, then orderId, then request.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		if (protocolVersion >= 20) {
			this.orderId = in.readString();
		}
		this.request = (OrderIssueRequestTO) in.readCustomSerializable();
	}

	public void setOrderId(String newValue) {
		checkReadOnly();
		checkIfNull(newValue);
		this.orderId = newValue;
	}

	public void setOrderIssueRequest(OrderIssueRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	/**
	 * The nested request is marked read-only only when the superclass call returns true.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		return new StringBuffer().append("OrderIssueResponseTO{")
			.append("orderId").append('=').append(String.valueOf(orderId)).append(", ")
			.append("request").append('=').append(String.valueOf(request)).append(", ")
			.append(super.toString()).append('}')
			.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		if (protocolVersion >= 20) {
			out.writeString(this.orderId);
		}
		out.writeCustomSerializable(this.request);
	}

}
