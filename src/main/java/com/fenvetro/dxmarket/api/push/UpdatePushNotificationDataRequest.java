/*
 * Carries a PushAppTO as a change request that can be cloned, compared, diffed against an earlier
 * copy, patched, and written to or read from the custom stream format. The constructor and
 * setPushData put PushAppTO.EMPTY in place of null, so equals, hashCode and setReadOnly can use
 * the field directly. Each override calls its superclass first, so inherited state is handled
 * before this field.
 */
package com.fenvetro.dxmarket.api.push;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdatePushNotificationDataRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Shared instance that getEmptyInstance returns and isEmpty compares against; it holds
	 * PushAppTO.EMPTY and the superclass defaults.
	 */
	public static final UpdatePushNotificationDataRequest EMPTY = new UpdatePushNotificationDataRequest();

	private PushAppTO pushData;


	public UpdatePushNotificationDataRequest() {
		pushData = PushAppTO.EMPTY;
	}


	protected Object cloneInternal() {
		UpdatePushNotificationDataRequest clone = new UpdatePushNotificationDataRequest();
		copySelf(clone);
		return clone;
	}


	protected void copySelf(UpdatePushNotificationDataRequest clone) {
		super.copySelf(clone);
		// Copies the reference, so the clone and the original share one PushAppTO object.
		clone.pushData = this.pushData;
	}


	protected void diffImpl(DiffableObject original) {
		super.diffImpl(original);
		UpdatePushNotificationDataRequest source = (UpdatePushNotificationDataRequest) original;
		// Replaces pushData with Util.diff of the current and original values; patchImpl applies
		// such a result through Util.patch.
		this.pushData = (PushAppTO) Util.diff(this.pushData, source.pushData);
	}


	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		UpdatePushNotificationDataRequest that = (UpdatePushNotificationDataRequest) o;
		// Null-safe comparison; the cast above is reached only after super.equals returned true.
		if (pushData != null ? !pushData.equals(that.pushData) : that.pushData != null) {
			return false;
		}
		return true;
	}


	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}


	public PushAppTO getPushData() {
		return pushData;
	}


	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (pushData != null ? pushData.hashCode() : 0);
		return hash;
	}


	public boolean isEmpty() {
		return equals(EMPTY);
	}


	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		UpdatePushNotificationDataRequest source = (UpdatePushNotificationDataRequest) diff;
		this.pushData = (PushAppTO) Util.patch(this.pushData, source.pushData);
	}


	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Protocol versions below 132 are rejected before anything is read, and writeSelf uses the
		// same bound, so both directions fail for older peers.
		if (protocolVersion < 132) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.readSelf(in);
		// Must mirror writeSelf: superclass state first, then the PushAppTO.
		pushData = (PushAppTO) in.readCustomSerializable();
	}


	public void setPushData(PushAppTO pushData) {
		this.pushData = ((pushData == null) ? PushAppTO.EMPTY : pushData);
	}


	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// Freezes the nested PushAppTO only when the superclass call returns true, and returns
			// that same outcome.
			pushData.setReadOnly();
			return true;
		}
		return false;
	}


	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("UpdatePushNotificationDataRequest").append("{");
		sb.append("pushData=").append(pushData).append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}


	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 132) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.writeSelf(out);
		out.writeCustomSerializable(pushData);
	}

}
