/*
 * Carries the server's answer to a handshake: a session id, an error, the auth state, optional
 * key-value data, the echoed request and the mandatory-update fields. Copy, diff, patch, equality
 * and versioned binary serialization all run over these same fields. readSelf and writeSelf walk
 * the fields in one fixed order and skip the same ones by protocol version, so the two must always
 * change together. A shared read-only EMPTY instance is the baseline for isEmpty and
 * getEmptyInstance. Every setter calls checkReadOnly before changing a field, and setReadOnly
 * passes the read-only mark down to the nested objects.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmarket.api.authentication.state.AuthStateTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Server's response on handshake request
 */
public class HandshakeResponseTO extends UpdateResponse implements CustomSerializable {
	/**
	 * EMPTY is created first and then marked read-only in the static block below, so one shared,
	 * frozen object backs isEmpty and getEmptyInstance.
	 */
	public static final HandshakeResponseTO EMPTY = new HandshakeResponseTO();
	static {
		EMPTY.setReadOnly();
	}
	/**
	 * Data read by server
	 */
	private TransferObject data = ListTO.EMPTY;
	/**
	 * Error occurred during request processing
	 */
	private ErrorTO error = ErrorTO.EMPTY;
	/**
	 * Mandatory update link
	 */
	private String mandatoryUpdateLink = "";
	/**
	 * Request as mark of read data
	 */
	private HandshakeRequestTO request = HandshakeRequestTO.EMPTY;
	/**
	 * Session identifier
	 */
	private int sessionId;
	/**
	 * Mandatory update flag
	 */
	private boolean shouldBeMandatoryUpdated;
	/**
	 * Authentication state; it starts as AuthStateTO.EMPTY and goes on the wire only from protocol
	 * version 31.
	 */
	private AuthStateTO state = AuthStateTO.EMPTY;

	/**
	 * Replaces the held request with the result of request.change() and returns that same object,
	 * so getRequest and getChangeRequest see it afterwards; the read-only check runs before the
	 * field is reassigned.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (HandshakeRequestTO) request.change();
	}

	protected Object cloneInternal() {
		HandshakeResponseTO obj = new HandshakeResponseTO();
		copySelf(obj);
		return obj;
	}

	/**
	 * Copies references, not nested copies: dest shares the same data, error, request and state
	 * objects as this instance.
	 */
	protected void copySelf(HandshakeResponseTO dest) {
		super.copySelf(dest);
		dest.request = this.request;
		dest.sessionId = this.sessionId;
		dest.error = this.error;
		dest.state = this.state;
		dest.data = this.data;
		dest.shouldBeMandatoryUpdated = this.shouldBeMandatoryUpdated;
		dest.mandatoryUpdateLink = this.mandatoryUpdateLink;
	}

	/**
	 * After the superclass step, each field is replaced by Util.diff of its current value against
	 * prev's; prev must be a HandshakeResponseTO or the cast throws ClassCastException.
	 */
	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		HandshakeResponseTO prevObject = (HandshakeResponseTO) prev;
		this.data = (TransferObject) Util.diff(data, prevObject.data);
		this.error = (ErrorTO) Util.diff(error, prevObject.error);
		this.mandatoryUpdateLink = (String) Util.diff(mandatoryUpdateLink, prevObject.mandatoryUpdateLink);
		this.request = (HandshakeRequestTO) Util.diff(request, prevObject.request);
		this.sessionId = Util.diff(sessionId, prevObject.sessionId);
		this.state = (AuthStateTO) Util.diff(state, prevObject.state);
	}

	public boolean equals(Object other) {
		if (!super.equals(other)) {
			return false;
		}
		// The cast succeeds only for a HandshakeResponseTO; the null-safe checks that follow cover
		// the same fields hashCode mixes, so equal objects hash alike.
		HandshakeResponseTO another = (HandshakeResponseTO) other;
		if (data != null ? !data.equals(another.data) : another.data != null) {
			return false;
		}
		if (error != null ? !error.equals(another.error) : another.error != null) {
			return false;
		}
		if (mandatoryUpdateLink != null ? !mandatoryUpdateLink.equals(another.mandatoryUpdateLink) : another.mandatoryUpdateLink != null) {
			return false;
		}
		if (request != null ? !request.equals(another.request) : another.request != null) {
			return false;
		}
		if (sessionId != another.sessionId) {
			return false;
		}
		if (shouldBeMandatoryUpdated != another.shouldBeMandatoryUpdated) {
			return false;
		}
		if (state != null ? !state.equals(another.state) : another.state != null) {
			return false;
		}
		return true;
	}

	public AuthStateTO getAuthState() {
		return state;
	}

	/**
	 * Returns the same object as getRequest, typed as ChangeRequest.
	 */
	public ChangeRequest getChangeRequest() {
		return request;
	}

	/**
	 * Exposes data only as a KeyValuesTO; with the default ListTO.EMPTY or any other type it
	 * returns KeyValuesTO.EMPTY instead.
	 */
	public KeyValuesTO getData() {
		return data instanceof KeyValuesTO ? (KeyValuesTO) data : KeyValuesTO.EMPTY;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	public String getMandatoryUpdateLink() {
		return mandatoryUpdateLink;
	}

	public HandshakeRequestTO getRequest() {
		return request;
	}

	public int getSessionId() {
		return sessionId;
	}

	/**
	 * Seeds with the superclass hash and mixes each field with multiplier 31; null references add
	 * 0 and the boolean adds 1 or 0.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (mandatoryUpdateLink != null ? mandatoryUpdateLink.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + sessionId;
		result = 31 * result + (shouldBeMandatoryUpdated ? 1 : 0);
		result = 31 * result + (state != null ? state.hashCode() : 0);
		return result;
	}

	/**
	 * True when the superclass part and every field compared in equals match the shared EMPTY
	 * instance.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	public boolean isShouldBeMandatoryUpdated() {
		return shouldBeMandatoryUpdated;
	}

	/**
	 * Mirror of diffImpl: each field becomes Util.patch of its current value and prev's, in the
	 * same field order.
	 */
	protected void patchImpl(DiffableObject prev) {
		super.patchImpl(prev);
		HandshakeResponseTO prevObject = (HandshakeResponseTO) prev;
		this.data = (TransferObject) Util.patch(data, prevObject.data);
		this.error = (ErrorTO) Util.patch(error, prevObject.error);
		this.mandatoryUpdateLink = (String) Util.patch(mandatoryUpdateLink, prevObject.mandatoryUpdateLink);
		this.request = (HandshakeRequestTO) Util.patch(request, prevObject.request);
		this.sessionId = Util.patch(sessionId, prevObject.sessionId);
		this.state = (AuthStateTO) Util.patch(state, prevObject.state);
	}

	/**
	 * Reads in exactly the order writeSelf writes; fields absent at the stream's version keep
	 * their current values. At version 50, for example, it reads data, error, request, sessionId
	 * and state, but not mandatoryUpdateLink or shouldBeMandatoryUpdated.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		// data and state exist on the wire only from version 31.
		if (protocolVersion >= 31) {
			this.data = (TransferObject) in.readCustomSerializable();
		}
		this.error = (ErrorTO) in.readCustomSerializable();
		// The update link and its flag are present only from version 69.
		if (protocolVersion >= 69) {
			this.mandatoryUpdateLink = in.readString();
		}
		this.request = (HandshakeRequestTO) in.readCustomSerializable();
		// Compact int encoding, matching writeCompactInt in writeSelf.
		this.sessionId = in.readCompactInt();
		if (protocolVersion >= 69) {
			this.shouldBeMandatoryUpdated = in.readBoolean();
		}
		if (protocolVersion >= 31) {
			this.state = (AuthStateTO) in.readCustomSerializable();
		}
	}

	public void setAuthState(AuthStateTO state) {
		checkReadOnly();
		checkIfNull(state);
		this.state = state;
	}

	/**
	 * After the read-only and null checks, only a KeyValuesTO is stored; any other type leaves
	 * data unchanged, which keeps the type test in getData consistent with what was set.
	 */
	public void setData(TransferObject data) {
		checkReadOnly();
		checkIfNull(data);
		if (data instanceof KeyValuesTO) {
			this.data = data;
		}
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		checkIfNull(error);
		this.error = error;
	}

	public void setMandatoryUpdateLink(String mandatoryUpdateLink) {
		checkReadOnly();
		checkIfNull(mandatoryUpdateLink);
		this.mandatoryUpdateLink = mandatoryUpdateLink;
	}

	/**
	 * Freezes the nested data, error, request and state only when super.setReadOnly returns true;
	 * otherwise nothing below is touched and false is returned. The link is a String and needs no
	 * freezing.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			this.data.setReadOnly();
			this.error.setReadOnly();
			this.request.setReadOnly();
			this.state.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void setRequest(HandshakeRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public void setSessionId(int sessionId) {
		checkReadOnly();
		this.sessionId = sessionId;
	}

	public void setShouldBeMandatoryUpdated(boolean shouldBeMandatoryUpdated) {
		checkReadOnly();
		this.shouldBeMandatoryUpdated = shouldBeMandatoryUpdated;
	}

	/**
	 * Lists every field, including shouldBeMandatoryUpdated, followed by the superclass text.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("HandshakeResponseTO").append("{");
		result.append("data=").append(String.valueOf(data));
		result.append(", ").append("error=").append(String.valueOf(error));
		result.append(", ").append("mandatoryUpdateLink=").append(String.valueOf(mandatoryUpdateLink));
		result.append(", ").append("request=").append(String.valueOf(request));
		result.append(", ").append("sessionId=").append(String.valueOf(sessionId));
		result.append(", ").append("shouldBeMandatoryUpdated=").append(String.valueOf(shouldBeMandatoryUpdated));
		result.append(", ").append("state=").append(String.valueOf(state));
		result.append(", ").append(super.toString());
		result.append("}");
		return result.toString();
	}

	/**
	 * Version gates and order must stay identical to readSelf, since the reader consumes values by
	 * position in this same sequence.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		if (protocolVersion >= 31) {
			out.writeCustomSerializable(this.data);
		}
		out.writeCustomSerializable(this.error);
		if (protocolVersion >= 69) {
			out.writeString(this.mandatoryUpdateLink);
		}
		out.writeCustomSerializable(this.request);
		out.writeCompactInt(this.sessionId);
		if (protocolVersion >= 69) {
			out.writeBoolean(this.shouldBeMandatoryUpdated);
		}
		if (protocolVersion >= 31) {
			out.writeCustomSerializable(this.state);
		}
	}

}
