/*
 * Pairs a push application id with a device id as a DiffableObject for cloning, diffing, patching,
 * freezing and streaming. Both fields start empty, and the setters turn null into an empty string.
 * Unlike the other types in this package, it needs protocol version 117 or newer on both read and
 * write. After superclass state the fields are streamed as deviceId then pushAppId, and readSelf
 * must match writeSelf in that order.
 */
package com.fenvetro.dxmarket.api.authentication;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PushAppTO extends DiffableObject implements CustomSerializable {
	public static final PushAppTO EMPTY;
	private String pushAppId;
	/**
	 * Defaults to "", and the setters keep it non-null.
	 */
	private String deviceId;

	static {
		EMPTY = new PushAppTO();
		EMPTY.setReadOnly();
	}

	public PushAppTO() {
		pushAppId = "";
		deviceId = "";
	}

	protected Object cloneInternal() {
		PushAppTO clone = new PushAppTO();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(PushAppTO target) {
		super.copySelf(target);
		target.pushAppId = pushAppId;
		target.deviceId = deviceId;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		PushAppTO diffObject = (PushAppTO) base;
		deviceId = (String) Util.diff(deviceId, diffObject.deviceId);
		// The two fields are diffed independently, so the order of these calls has no effect on
		// the result.
		pushAppId = (String) Util.diff(pushAppId, diffObject.pushAppId);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		PushAppTO other = (PushAppTO) obj;
		if ((deviceId != null) ? (!deviceId.equals(other.deviceId))
				: (other.deviceId != null))
			return false;
		return ((pushAppId != null) ? pushAppId.equals(other.pushAppId)
				: (other.pushAppId == null));
	}

	public String getDeviceId() {
		return deviceId;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getPushAppId() {
		return pushAppId;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash *= 31;
		hash += ((deviceId != null) ? deviceId.hashCode() : 0);
		hash *= 31;
		hash += ((pushAppId != null) ? pushAppId.hashCode() : 0);
		// Example: a superclass hash of 0 with both ids "" (each hashing to 0) gives 0.
		return hash;
	}

	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		PushAppTO diffObject = (PushAppTO) diff;
		deviceId = (String) Util.patch(deviceId, diffObject.deviceId);
		pushAppId = (String) Util.patch(pushAppId, diffObject.pushAppId);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocol = in.getProtocolVersion();
		// Protocol 116 is refused with InvalidObjectException, while 117 proceeds.
		if (protocol < 117)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocol);
		super.readSelf(in);
		deviceId = in.readString();
		pushAppId = in.readString();
	}

	public void setDeviceId(String deviceId) {
		checkReadOnly();
		// Null becomes "", so getDeviceId never returns null after this setter.
		this.deviceId = (deviceId == null) ? "" : deviceId;
	}

	public void setPushAppId(String pushAppId) {
		checkReadOnly();
		this.pushAppId = (pushAppId == null) ? "" : pushAppId;
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("PushAppTO").append("{");
		result.append("deviceId").append("=").append(deviceId).append(", ");
		result.append("pushAppId").append("=").append(pushAppId).append(", ");
		result.append(super.toString());
		result.append("}");
		return result.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocol = out.getProtocolVersion();
		if (protocol < 117)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocol);
		super.writeSelf(out);
		// deviceId goes first; readSelf relies on the same order.
		out.writeString(deviceId);
		out.writeString(pushAppId);
	}
}
