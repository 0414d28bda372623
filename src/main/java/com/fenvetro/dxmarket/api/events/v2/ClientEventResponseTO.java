/*
 * Answers a client event request: holds a list of messages and the ClientEventRequestTO it
 * responds to, as an UpdateResponse. changeRequest swaps in a changeable copy of the request
 * obtained from request.change(). setReadOnly freezes both the messages and the request along with
 * the object itself. Serialization writes messages and then the request, both as nested
 * custom-serializable objects, for protocol 191 and later, and readSelf reads them back in the
 * same order.
 */
package com.fenvetro.dxmarket.api.events.v2;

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

public class ClientEventResponseTO extends UpdateResponse implements CustomSerializable {

	public static final ClientEventResponseTO EMPTY = new ClientEventResponseTO();

	/**
	 * List of messages.
	 */
	private ListTO messages = ListTO.EMPTY;

	/**
	 * Starts as the shared ClientEventRequestTO.EMPTY, so a caller that wants to edit the request
	 * goes through changeRequest.
	 */
	private ClientEventRequestTO request = ClientEventRequestTO.EMPTY;

	/**
	 * Guards with checkReadOnly, replaces the stored request with whatever request.change()
	 * returns, and hands that same object back; the cast requires change() to yield a
	 * ClientEventRequestTO.
	 */
	public ChangeRequest changeRequest() {
		checkReadOnly();
		request = (ClientEventRequestTO) request.change();
		return request;
	}

	protected void copySelf(ClientEventResponseTO to) {
		super.copySelf(to);
		// Both fields are copied by reference, so the clone shares the same list and request
		// objects.
		to.request = request;
		to.messages = messages;
	}

	protected Object cloneInternal() {
		ClientEventResponseTO to = new ClientEventResponseTO();
		copySelf(to);
		return to;
	}

	protected void diffImpl(final DiffableObject object) {
		super.diffImpl(object);
		final ClientEventResponseTO to = (ClientEventResponseTO) object;
		messages = (ListTO) Util.diff(messages, to.messages);
		request = (ClientEventRequestTO) Util.diff(request, to.request);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		ClientEventResponseTO to = (ClientEventResponseTO) o;
		if (messages != null ? !messages.equals(to.messages) : to.messages != null) {
			return false;
		}
		if (request != null ? !request.equals(to.request) : to.request != null) {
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

	public ListTO getMessages() {
		return messages;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = hash * 31 + (messages != null ? messages.hashCode() : 0);
		hash = hash * 31 + (request != null ? request.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(final DiffableObject object) {
		super.patchImpl(object);
		final ClientEventResponseTO to = (ClientEventResponseTO) object;
		messages = (ListTO) Util.patch(messages, to.messages);
		request = (ClientEventRequestTO) Util.patch(request, to.request);
	}

	// serialization support

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.readSelf(in);
		// Order must match writeSelf: messages first, then the request.
		messages = (ListTO) in.readCustomSerializable();
		// The cast throws ClassCastException if the stream holds a different type at this
		// position.
		request = (ClientEventRequestTO) in.readCustomSerializable();
	}

	public void setMessages(ListTO messages) {
		checkReadOnly();
		this.messages = messages == null ? ListTO.EMPTY : messages;
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			messages.setReadOnly();
			// The nested request is frozen too, so getChangeRequest on a frozen response returns a
			// frozen request.
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequest(ClientEventRequestTO request) {
		this.request = request;
	}

	public String toString() {
		if (this == EMPTY) {
			return "ClientEventResponseTO#EMPTY";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("ClientEventResponseTO").append('{');
		// Shows only the id of the request, not its other fields.
		sb.append("requestId=").append(request.getId());
		sb.append(", messages=").append(messages);
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.writeSelf(out);
		out.writeCustomSerializable(messages);
		out.writeCustomSerializable(request);
	}

	static {
		// Freezes EMPTY, and through setReadOnly also its messages and request.
		EMPTY.setReadOnly();
	}

}
