/*
 * Holds the reply to an orders request: account and order lists, an error in both string and
 * structured form, the originating request and a submission code. Every field starts at a shared
 * empty value and the setters swap null for that value, so readers need no null checks. Instances
 * support cloning, field-wise diff and patch through Util, and a versioned binary form where
 * readSelf and writeSelf must keep the same field order and the same version gates. Freezing with
 * setReadOnly cascades to the nested objects.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public final class OrdersResponseTO extends UpdateResponse implements CustomSerializable {
	/**
	 * Shared sentinel returned by getEmptyInstance, frozen right after creation in the static
	 * block so the setters' checkReadOnly guard covers it.
	 */
	public static final OrdersResponseTO EMPTY = new OrdersResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	private ListTO accounts = ListTO.EMPTY;
	private String error = "";
	private ErrorTO errorTO = ErrorTO.EMPTY;
	private ListTO orders = ListTO.EMPTY;
	private OrdersRequestTO request = OrdersRequestTO.EMPTY;
	private String submissionCode = "";

	/**
	 * Replaces the held request with the object returned by request.change() and hands it back, so
	 * later getRequest and getChangeRequest calls see that same object; checkReadOnly runs first
	 * so a frozen response keeps its request.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		request = (OrdersRequestTO) request.change();
		return request;
	}

	protected Object cloneInternal() {
		OrdersResponseTO clone = new OrdersResponseTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Copies field references only, so the clone shares the nested lists, error and request
	 * objects with this instance.
	 */
	protected void copySelf(OrdersResponseTO orh) {
		super.copySelf(orh);
		orh.request = request;
		orh.accounts = accounts;
		orh.orders = orders;
		orh.error = error;
		orh.errorTO = errorTO;
		orh.submissionCode = submissionCode;
	}

	protected void diffImpl(DiffableObject changed) {
		super.diffImpl(changed);
		OrdersResponseTO c = (OrdersResponseTO) changed;
		accounts = (ListTO) Util.diff(accounts, c.accounts);
		error = (String) Util.diff(error, c.error);
		errorTO = (ErrorTO) Util.diff(errorTO, c.errorTO);
		orders = (ListTO) Util.diff(orders, c.orders);
		request = (OrdersRequestTO) Util.diff(request, c.request);
		submissionCode = (String) Util.diff(submissionCode, c.submissionCode);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;

		// Reached only after super.equals returned true; an argument of another class arriving
		// here would throw ClassCastException.
		OrdersResponseTO that = (OrdersResponseTO) o;

		if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
			return false;
		if (error != null ? !error.equals(that.error) : that.error != null)
			return false;
		if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null)
			return false;
		if (orders != null ? !orders.equals(that.orders) : that.orders != null)
			return false;
		if (request != null ? !request.equals(that.request) : that.request != null)
			return false;
		if (submissionCode != null ? !submissionCode.equals(that.submissionCode) : that.submissionCode != null)
			return false;

		return true;
	}

	public ListTO getAccounts() {
		return accounts;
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

	public ListTO getOrders() {
		return orders;
	}

	public OrdersRequestTO getRequest() {
		return request;
	}

	public String getSubmissionCode() {
		return submissionCode;
	}

	/**
	 * Folds the same six fields that equals compares, multiplying by 31 at each step, so equal
	 * responses hash equally.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (orders != null ? orders.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + (submissionCode != null ? submissionCode.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject changed) {
		super.patchImpl(changed);
		OrdersResponseTO c = (OrdersResponseTO) changed;
		accounts = (ListTO) Util.patch(accounts, c.accounts);
		error = (String) Util.patch(error, c.error);
		errorTO = (ErrorTO) Util.patch(errorTO, c.errorTO);
		orders = (ListTO) Util.patch(orders, c.orders);
		request = (OrdersRequestTO) Util.patch(request, c.request);
		submissionCode = (String) Util.patch(submissionCode, c.submissionCode);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		// Holds the protocol version despite its name. A stream at version 9 to 69 carries
		// accounts, error, orders, request and submissionCode but no errorTO, which keeps its
		// prior value (ErrorTO.EMPTY on a new instance); below 9 accounts is skipped the same way.
		int size = in.getProtocolVersion();
		super.readSelf(in);
		if (size >= 9)
			accounts = (ListTO) in.readCustomSerializable();
		error = in.readString();
		if (size >= 70)
			errorTO = (ErrorTO) in.readCustomSerializable();
		orders = (ListTO) in.readCustomSerializable();
		request = (OrdersRequestTO) in.readCustomSerializable();
		submissionCode = in.readString();
	}

	public void setAccounts(ListTO accounts) {
		checkReadOnly();

		this.accounts = accounts == null ? ListTO.EMPTY : accounts;
	}

	/**
	 * Stores the message text alongside the structured error, so a stream below version 70, which
	 * omits errorTO, still carries the message in the error string; null resets both to empty
	 * values.
	 */
	public void setError(ErrorTO errorTO) {
		checkReadOnly();

		this.error = errorTO == null ? "" : errorTO.getMessage();
		this.errorTO = errorTO == null ? ErrorTO.EMPTY : errorTO;
	}

	public void setOrders(ListTO orders) {
		checkReadOnly();

		this.orders = orders == null ? ListTO.EMPTY : orders;
	}

	/**
	 * Cascades the freeze to the nested objects only when super.setReadOnly() returns true, and
	 * passes that result on; the two String fields need no freezing.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			accounts.setReadOnly();
			errorTO.setReadOnly();
			orders.setReadOnly();
			request.setReadOnly();
			return true;
		}

		return false;
	}

	public void setRequest(OrdersRequestTO request) {
		checkReadOnly();

		this.request = request == null ? OrdersRequestTO.EMPTY : request;
	}

	public void setSubmissionCode(String submissionCode) {
		checkReadOnly();

		this.submissionCode = submissionCode == null ? "" : submissionCode;
	}

	public String toString() {
		return "OrdersResponseTO{" +
				"accounts=" + accounts +
				", " + "error=" + error +
				", " + "errorTO=" + errorTO +
				", " + "orders=" + orders +
				", " + "request=" + request +
				", " + "submissionCode=" + submissionCode +
				", " + super.toString() +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		// Version gates mirror readSelf: accounts is written only from version 9 and errorTO only
		// from 70, so both sides must agree on the version or the fields misalign.
		int size = out.getProtocolVersion();
		super.writeSelf(out);
		if (size >= 9)
			out.writeCustomSerializable(accounts);
		out.writeString(error);
		if (size >= 70)
			out.writeCustomSerializable(errorTO);
		out.writeCustomSerializable(orders);
		out.writeCustomSerializable(request);
		out.writeString(submissionCode);
	}
}
