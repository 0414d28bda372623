/*
 * Bundles the quotes that answer a request with that request and an error object, as a diffable
 * update response. changeRequest swaps in a changeable form of the stored request and returns it.
 * Diffing and patching go through the request's own diff and patch methods, and through Util for
 * the list and the error. Both readSelf and writeSelf stream the three objects in the order error,
 * quotes, request.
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

public class QuotesResponseTO extends UpdateResponse implements CustomSerializable {

	public static final QuotesResponseTO EMPTY= new QuotesResponseTO();
	/**
	 * All three fields start at shared EMPTY instances, not null, because equals and hashCode call
	 * methods on each of them, and setReadOnly on quotes and request, without null checks.
	 */
	private QuotesRequestTO request = QuotesRequestTO.EMPTY;
	private ListTO quotes = ListTO.EMPTY;
	private ErrorTO error = ErrorTO.EMPTY;
	
	static {
		EMPTY.setReadOnly();
	}
	
	/**
	 * Calls checkReadOnly first, then stores the object returned by request.change() and returns
	 * that same object, so edits to the result act on the stored request.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		request = (QuotesRequestTO)request.change();
		return request;
	}
	
	protected Object cloneInternal() {
		QuotesResponseTO resp = new QuotesResponseTO();
		copySelf(resp);
		return resp;
	}

	protected void copySelf(QuotesResponseTO resp) {
		super.copySelf(resp);
		resp.request = request;
		resp.quotes = quotes;
		resp.error = error;
	}
	
	protected void diffImpl(DiffableObject obj) {
		QuotesResponseTO other = (QuotesResponseTO)obj;
		// The request is diffed through its own diff method, while quotes and error go through
		// Util.diff.
		request = (QuotesRequestTO)request.diff(other.request);
		quotes  = (ListTO)Util.diff(quotes, other.quotes);
		error = (ErrorTO)Util.diff(error, other.error);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final QuotesResponseTO other = (QuotesResponseTO)obj;
		if (!quotes.equals(other.quotes))
			return false;
		if (!error.equals(other.error))
			return false;
		if (!request.equals(other.request))
			return false;
		return true;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}
	
	public ListTO getQuotes() {
		return quotes;
	}
	
	public QuotesRequestTO getRequest() {
		return request;
	}

	public int hashCode() {
		int result;
		result  = request.hashCode();
		result  = 31 * result + quotes.hashCode();
		result  = 31 * result + error.hashCode();
		return result;
	}
	
	protected void patchImpl(DiffableObject obj) {
		QuotesResponseTO other = (QuotesResponseTO)obj;
		// request.patch is called for its effect on the existing request object; its return value
		// is not used, so the field keeps the same reference.
		request.patch(other.request);
		quotes = (ListTO)Util.patch(quotes, other.quotes);
		error = (ErrorTO)Util.patch(error, other.error);
	}

	/**
	 * Reads error, quotes and request in the order writeSelf writes them; changing the order on
	 * one side only misaligns every object that follows.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		error = (ErrorTO)in.readCustomSerializable();
		quotes = (ListTO)in.readCustomSerializable();
		request = (QuotesRequestTO)in.readCustomSerializable();
	}
	
	public void setError(ErrorTO error) {
		checkReadOnly();
		checkIfNull(error);
		this.error = error;
	}
	
	public void setQuotes(ListTO quotes) {
		checkReadOnly();
		checkIfNull(quotes);
		this.quotes = quotes;
	}
	
	public boolean setReadOnly() {
		// Returns false at once when the superclass does; otherwise freezes quotes and request as
		// well.
		if (!super.setReadOnly()) { return false; }
		quotes.setReadOnly();
		request.setReadOnly();
		return true;
	}

	public void setRequest(QuotesRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QuotesResponse{").append("request=").append(request)
			.append(", quotes=").append(quotes)
			.append(", error=").append(error)
			.append("}");
		return sb.toString();
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(quotes);
		out.writeCustomSerializable(request);
	}
	
}
