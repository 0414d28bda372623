/*
 * Carries the reply to a subscription change: the request it answers and a list of subscriptions,
 * layered on the UpdateResponse base state. The request field starts as the request class's EMPTY
 * instance and its setter passes the value through checkIfNull, while a null list is replaced with
 * ListTO.EMPTY. changeRequest replaces the held request with the result of its change() call.
 * Copying, diffing, patching, equality, hashing and stream I/O each delegate to the superclass and
 * then process the request and the list, in that order.
 */
package com.fenvetro.dxmarket.api.account.settings;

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

public class SubscriptionServiceResponseTO extends UpdateResponse implements CustomSerializable {

	/**
	 * Frozen by the static block below, which runs after this field is assigned.
	 */
	public static final SubscriptionServiceResponseTO EMPTY = new SubscriptionServiceResponseTO();

	private SubscriptionServiceRequestTO request;
	private com.fenvetro.mobtr.api.ListTO subscribtionsList;

	static {
		EMPTY.setReadOnly();
	}

	public SubscriptionServiceResponseTO() {
		request = SubscriptionServiceRequestTO.EMPTY;
		subscribtionsList = ListTO.EMPTY;
	}

	/**
	 * Reassigns the field before returning, so later getChangeRequest calls return this changed
	 * request; the cast requires change() to return this request type.
	 */
	public ChangeRequest changeRequest() {
		return this.request = (SubscriptionServiceRequestTO)this.request.change();
	}

	protected Object cloneInternal() {
		SubscriptionServiceResponseTO res = new SubscriptionServiceResponseTO();
		copySelf(res);
		return res;
	}

	/**
	 * Shares the request and list references with the destination rather than copying them.
	 */
	protected void copySelf(SubscriptionServiceResponseTO dest) {
		super.copySelf(dest);
		dest.request = request;
		dest.subscribtionsList = subscribtionsList;
	}

	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		SubscriptionServiceResponseTO diff2 = (SubscriptionServiceResponseTO)diff;
		request = (SubscriptionServiceRequestTO) Util.diff(request, diff2.request);
		subscribtionsList = (ListTO) Util.diff(subscribtionsList, diff2.subscribtionsList);
	}

	public boolean equals(Object o) {
		if(!super.equals(o)) {
			return false;
		} else {
			SubscriptionServiceResponseTO that = (SubscriptionServiceResponseTO)o;
			// Comparison tolerates null fields on either side.
			return (request != null ? request.equals(that.request) : that.request == null) && (subscribtionsList != null ? subscribtionsList.equals(that.subscribtionsList) : that.subscribtionsList == null);
		}
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getSubscribtionsList() {
		return subscribtionsList;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + (subscribtionsList != null ? subscribtionsList.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		SubscriptionServiceResponseTO diff2 = (SubscriptionServiceResponseTO)diff;
		request = (SubscriptionServiceRequestTO) Util.patch(request, diff2.request);
		subscribtionsList = (ListTO) Util.patch(subscribtionsList, diff2.subscribtionsList);
	}

	/**
	 * Protocol 109 or newer is required; the request is read before the list, mirroring writeSelf.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if(version < 109) {
			throw new InvalidObjectException(new StringBuffer(128)
				.append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		} else {
			super.readSelf(in);
			request = (SubscriptionServiceRequestTO)in.readCustomSerializable();
			subscribtionsList = (ListTO)in.readCustomSerializable();
		}
	}

	/**
	 * Marking this response read-only also calls setReadOnly on the nested request and list, but
	 * only when the superclass reports the switch.
	 */
	public boolean setReadOnly() {
		if(super.setReadOnly()) {
			request.setReadOnly();
			subscribtionsList.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike the list setter, a null request is not replaced with a default; checkIfNull is called
	 * on it.
	 */
	public void setRequest(SubscriptionServiceRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public void setSubscribtionsList(ListTO subscribtionsList) {
		checkReadOnly();
		this.subscribtionsList = subscribtionsList == null ? ListTO.EMPTY : subscribtionsList;
	}

	public String toString() {
		StringBuffer builder = new StringBuffer("{");
		builder.append("request=").append(request).append(", ");
		builder.append("subscribtionsList=").append(subscribtionsList).append(", ");
		builder.append(super.toString());
		builder.append("}");
		return "SubscriptionServiceResponseTO" + builder;
	}

	/**
	 * Writing stops with InvalidObjectException for versions below 109 before any field is
	 * written.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if(version < 109) {
			throw new InvalidObjectException(new StringBuffer(128)
				.append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		} else {
			super.writeSelf(out);
			out.writeCustomSerializable(request);
			out.writeCustomSerializable(subscribtionsList);
		}
	}
}
