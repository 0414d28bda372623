/*
 * Carries the result of a document upload action: the UploadDocumentActionRequestTO it answers, a
 * structured ErrorTO alongside a plain error message, and a document id. setError keeps the two
 * error forms in step by copying the ErrorTO's message into the string. On the wire the message
 * string is written at every accepted version (52 and up), the ErrorTO only from 70, and the
 * document id only from 123. Older peers therefore still receive the error text.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UploadDocumentActionResponseTO extends UpdateResponse implements CustomSerializable {
		
	public static final UploadDocumentActionResponseTO EMPTY = new UploadDocumentActionResponseTO();
	
	private UploadDocumentActionRequestTO request = UploadDocumentActionRequestTO.EMPTY;
	private ErrorTO errorTO = ErrorTO.EMPTY;
	private String error = "";
	/**
	 * Defaults to the empty string; setDocumentId also turns null into "".
	 */
	private String documentId = "";

	static {
		EMPTY.setReadOnly();
	}
	
	public ChangeRequest changeRequest() {
		checkReadOnly();
		// Checks read-only state, then swaps in the request's change() result and returns it, so
		// callers edit the request this response now holds.
		request = (UploadDocumentActionRequestTO) request.change();
		return request;
	}
	
	protected Object cloneInternal() {
		UploadDocumentActionResponseTO ev = new UploadDocumentActionResponseTO();
		copySelf(ev);
		return ev;
	}

	protected void copySelf(UploadDocumentActionResponseTO ev) {
		super.copySelf(ev);
		ev.request = request;
		ev.errorTO = errorTO;
		ev.error = error;
		ev.documentId = documentId;
	}
	
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		UploadDocumentActionResponseTO v = (UploadDocumentActionResponseTO) o;
		documentId = (String) Util.diff(documentId, v.documentId);
		error = (String) Util.diff(error, v.error);
		errorTO = (ErrorTO) Util.diff(errorTO, v.errorTO);
		request = (UploadDocumentActionRequestTO) Util.diff(request, v.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		UploadDocumentActionResponseTO t = (UploadDocumentActionResponseTO) o;
		return 	(documentId != null ? documentId.equals(t.documentId) : t.documentId == null) && 
					(error != null ? error.equals(t.error) : t.error == null) && 
					(errorTO != null ? errorTO.equals(t.errorTO) : t.errorTO == null) && 
					(request != null ? request.equals(t.request) : t.request == null);
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public String getDocumentId() {
		return documentId;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns the structured ErrorTO, not the message string held in error.
	 */
	public ErrorTO getError() {
		return errorTO;
	}

	public int hashCode() {
		return (((((super.hashCode()*31 + (documentId != null ? documentId.hashCode() : 0))*31 + (error != null ? error.hashCode() : 0))*31 + (errorTO != null ? errorTO.hashCode() : 0))*31 + (request != null ? request.hashCode() : 0)));
	}

	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		UploadDocumentActionResponseTO v = (UploadDocumentActionResponseTO) o;
		documentId = (String) Util.patch(documentId, v.documentId);
		error = (String) Util.patch(error, v.error);
		errorTO = (ErrorTO) Util.patch(errorTO, v.errorTO);
		request = (UploadDocumentActionRequestTO) Util.patch(request, v.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int pVer = in.getProtocolVersion();
		if (pVer < 52) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pVer);
		}
		super.readSelf(in);
		// At version 100, for instance, documentId is skipped and stays "", while error, errorTO
		// and request are read in that order, matching writeSelf.
		if (pVer >= 123) {
			documentId = in.readString();
		}
		error = in.readString();
		if (pVer >= 70) {
			errorTO = (ErrorTO) in.readCustomSerializable();
		}
		request = (UploadDocumentActionRequestTO) in.readCustomSerializable();
	}

	public void setDocumentId(String documentId) {
		checkReadOnly();
		// Null is mapped to "", so this setter never stores null in documentId.
		this.documentId = documentId == null ? "" : documentId;
	}

	public void setError(ErrorTO errorTO) {
		checkReadOnly();
		checkIfNull(errorTO);
		this.errorTO = errorTO;
		// The message is copied so that peers below protocol 70, which receive only the string,
		// still see the error text.
		this.error = errorTO.getMessage();
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The nested errorTO and request are frozen only when the superclass call returns
			// true.
			errorTO.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequest(UploadDocumentActionRequestTO request) {
		this.request = request;
	}

	public String toString() {
		return "UploadDocumentActionResponseTO" + "{" +
			"documentId=" + documentId + ", " + 
			"error=" + error + ", " + 
			"errorTO=" + errorTO + ", " + 
			"request=" + request + ", " + 
			super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int pVer = out.getProtocolVersion();
		if (pVer < 52) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + pVer);
		}
		super.writeSelf(out);
		if (pVer >= 123) {
			out.writeString(documentId);
		}
		out.writeString(error);
		// The ErrorTO is written only from version 70, while the plain message above goes out at
		// every accepted version.
		if (pVer >= 70) {
			out.writeCustomSerializable(errorTO);
		}
		out.writeCustomSerializable(request);
	}
}
