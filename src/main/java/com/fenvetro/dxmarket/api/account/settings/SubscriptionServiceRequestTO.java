/*
 * Carries a subscription change request: two lists, of services to subscribe and to unsubscribe,
 * plus a string field named dummy, layered on the ChangeRequest base state. The constructor and
 * setters replace null with ListTO.EMPTY or "", so these three fields start non-null. Clone, diff,
 * patch, equality, hashing and stream I/O each delegate to the superclass first and then handle
 * the same three fields. The shared EMPTY instance is frozen at class load and serves as the
 * reference for isEmpty.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SubscriptionServiceRequestTO extends ChangeRequest implements CustomSerializable {

	/**
	 * EMPTY is built before the static block below runs, because static initializers execute in
	 * textual order, so setReadOnly there always sees a constructed object.
	 */
	public static final SubscriptionServiceRequestTO EMPTY = new SubscriptionServiceRequestTO();
	private ListTO subscribeList;
	private ListTO unSubscribeList;

	static {
		EMPTY.setReadOnly();
	}

	private String dummy;

	public SubscriptionServiceRequestTO() {
		subscribeList = ListTO.EMPTY;
		unSubscribeList = ListTO.EMPTY;
		dummy = "";
	}

	/**
	 * The clone gets the same ListTO references, not copies, so the source and the clone share
	 * their list objects.
	 */
	protected Object cloneInternal() {
		SubscriptionServiceRequestTO res = new SubscriptionServiceRequestTO();
		copySelf(res);
		return res;
	}

	protected void copySelf(SubscriptionServiceRequestTO dest) {
		super.copySelf(dest);
		dest.subscribeList = subscribeList;
		dest.unSubscribeList = unSubscribeList;
		dest.dummy = dummy;
	}

	/**
	 * The cast requires the argument to be of this class; each field becomes whatever Util.diff
	 * returns for the current and other values.
	 */
	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		SubscriptionServiceRequestTO diff2 = (SubscriptionServiceRequestTO)diff;
		dummy = (String) Util.diff(dummy, diff2.dummy);
		subscribeList = (ListTO) Util.diff(subscribeList, diff2.subscribeList);
		unSubscribeList = (ListTO) Util.diff(unSubscribeList, diff2.unSubscribeList);
	}

	/**
	 * The cast is reached only when super.equals returned true, so it relies on the base check
	 * having rejected objects of other types.
	 */
	public boolean equals(Object o) {
		if(!super.equals(o)) {
			return false;
		} else {
			SubscriptionServiceRequestTO that = (SubscriptionServiceRequestTO)o;
			return (dummy != null ? dummy.equals(that.dummy) : that.dummy == null) && (subscribeList != null ? subscribeList.equals(that.subscribeList) : that.subscribeList == null) && (unSubscribeList != null ? unSubscribeList.equals(that.unSubscribeList) : that.unSubscribeList == null);
		}
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getSubscribeList() {
		return subscribeList;
	}

	public ListTO getUnSubscribeList() {
		return unSubscribeList;
	}

	/**
	 * Folds the same three fields that equals compares, each weighted by 31, so equal objects get
	 * equal hashes.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		result = 31 * result + (subscribeList != null ? subscribeList.hashCode() : 0);
		result = 31 * result + (unSubscribeList != null ? unSubscribeList.hashCode() : 0);
		return result;
	}

	/**
	 * A freshly constructed instance matches EMPTY only if its base state also equals that of
	 * EMPTY.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		SubscriptionServiceRequestTO diff2 = (SubscriptionServiceRequestTO)diff;
		dummy = (String) Util.patch(dummy, diff2.dummy);
		subscribeList = (ListTO) Util.patch(subscribeList, diff2.subscribeList);
		unSubscribeList = (ListTO) Util.patch(unSubscribeList, diff2.unSubscribeList);
	}

	/**
	 * Versions below 109 are refused, for example 108 throws InvalidObjectException, while 109
	 * reads dummy, subscribeList and unSubscribeList in the same order writeSelf writes them.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if(version < 109) {
			throw new InvalidObjectException(new StringBuffer(128)
				.append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		} else {
			super.readSelf(in);
			dummy = in.readString();
			subscribeList = (ListTO)in.readCustomSerializable();
			unSubscribeList = (ListTO)in.readCustomSerializable();
		}
	}

	public void setDummy(String dummy) {
		checkReadOnly();
		this.dummy = dummy == null ? "" : dummy;
	}

	/**
	 * The lists are frozen only when the superclass reports that this call switched the object to
	 * read-only; otherwise nothing further happens and false is returned.
	 */
	public boolean setReadOnly() {
		if(super.setReadOnly()) {
			//noinspection ConstantConditions
			subscribeList.setReadOnly();
			//noinspection ConstantConditions
			unSubscribeList.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Mapping null to ListTO.EMPTY keeps setReadOnly from calling a method on a null list.
	 */
	public void setSubscribeList(ListTO subscribeList) {
		checkReadOnly();
		this.subscribeList = subscribeList == null ? ListTO.EMPTY : subscribeList;
	}

	public void setUnSubscribeList(ListTO unSubscribeList) {
		checkReadOnly();
		this.unSubscribeList = unSubscribeList == null ? ListTO.EMPTY : unSubscribeList;
	}

	/**
	 * Produces text such as SubscriptionServiceRequestTO{dummy=, subscribeList=...,
	 * unSubscribeList=..., followed by the superclass text and a closing brace}.
	 */
	public String toString() {
		StringBuffer builder = new StringBuffer("{");
		builder.append("dummy=").append(dummy).append(", ");
		builder.append("subscribeList=").append(subscribeList).append(", ");
		builder.append("unSubscribeList=").append(unSubscribeList).append(", ");
		builder.append(super.toString());
		builder.append("}");
		return "SubscriptionServiceRequestTO" + builder;
	}

	/**
	 * The field order written here must stay identical to readSelf, or every later field on the
	 * stream is read into the wrong slot.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if(version < 109) {
			throw new InvalidObjectException(new StringBuffer(128)
				.append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		} else {
			super.writeSelf(out);
			out.writeString(dummy);
			out.writeCustomSerializable(subscribeList);
			out.writeCustomSerializable(unSubscribeList);
		}
	}
}
