/*
 * Extends a client event entity with a template-driven message: a business event type, a template
 * key and a map of template parameters. Copy, diff, patch, equals and hashCode each run the
 * superclass step first, then these three fields. Serialization needs protocol 247 or later and
 * writes businessType only from 248, followed by templateKey and templateParams; readSelf mirrors
 * the same gates and order. Setters replace null with an empty string or MapTO.EMPTY after
 * checkReadOnly, and setReadOnly freezes the parameter map.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommonEventEntityTO extends ClientEventEntityTO implements CustomSerializable {

	public static final CommonEventEntityTO EMPTY = new CommonEventEntityTO();

	/**
	 * Type of a business event.
	 */
	private String businessType = "";

	/**
	 * Key of the message template.
	 */
	private String templateKey = "";

	/**
	 * Parameters of the message template.
	 */
	private MapTO templateParams = MapTO.EMPTY;

	protected void copySelf(CommonEventEntityTO to) {
		super.copySelf(to);
		to.templateKey = templateKey;
		// The map is copied by reference, so the clone shares it.
		to.templateParams = templateParams;
		to.businessType = businessType;
	}

	protected Object cloneInternal() {
		CommonEventEntityTO to = new CommonEventEntityTO();
		copySelf(to);
		return to;
	}

	protected void diffImpl(final DiffableObject object) {
		super.diffImpl(object);
		final CommonEventEntityTO to = (CommonEventEntityTO) object;
		businessType = (String) Util.diff(businessType, to.businessType);
		templateKey = (String) Util.diff(templateKey, to.templateKey);
		templateParams = (MapTO) Util.diff(templateParams, to.templateParams);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		CommonEventEntityTO to = (CommonEventEntityTO) o;
		if (businessType != null ? !businessType.equals(to.businessType) : to.businessType != null) {
			return false;
		}
		if (templateKey != null ? !templateKey.equals(to.templateKey) : to.templateKey != null) {
			return false;
		}
		// equals checks the superclass fields first, then the three fields here, in the same order
		// that hashCode mixes them.
		if (templateParams != null ? !templateParams.equals(to.templateParams) : to.templateParams != null) {
			return false;
		}

		return true;
	}

	public String getBusinessType() {
		return businessType;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getTemplateKey() {
		return templateKey;
	}

	public MapTO getTemplateParams() {
		return templateParams;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = hash * 31 + (businessType != null ? businessType.hashCode() : 0);
		hash = hash * 31 + (templateKey != null ? templateKey.hashCode() : 0);
		hash = hash * 31 + (templateParams != null ? templateParams.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(final DiffableObject object) {
		super.patchImpl(object);
		final CommonEventEntityTO to = (CommonEventEntityTO) object;
		businessType = (String) Util.patch(businessType, to.businessType);
		templateKey = (String) Util.patch(templateKey, to.templateKey);
		templateParams = (MapTO) Util.patch(templateParams, to.templateParams);
	}

	// serialization support

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Rejects anything below 247 with InvalidObjectException, a higher floor than the 191 used
		// by the other event classes.
		if (protocolVersion < 247) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.readSelf(in);
		// At version 247 the stream has no businessType, so it keeps its previous value, "" on a
		// fresh instance, and the next string read is templateKey.
		if (protocolVersion >= 248) {
			businessType = in.readString();
		}
		templateKey = in.readString();
		// Read last, matching writeSelf; the cast throws ClassCastException if another type
		// arrives here.
		templateParams = (MapTO) in.readCustomSerializable();
	}

	public void setBusinessType(String businessType) {
		checkReadOnly();
		this.businessType = businessType == null ? "" : businessType;
	}

	public boolean setReadOnly() {
		// The map is frozen only when super.setReadOnly returns true.
		if (super.setReadOnly()) {
			templateParams.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTemplateKey(String templateKey) {
		checkReadOnly();
		this.templateKey = templateKey == null ? "" : templateKey;
	}

	public void setTemplateParams(MapTO templateParams) {
		checkReadOnly();
		this.templateParams = templateParams == null ? MapTO.EMPTY : templateParams;
	}

	/**
	 * Does not special-case EMPTY, and places the superclass toString inside the braces after the
	 * three fields.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CommonEventEntityTO").append('{');
		sb.append("businessType=").append(businessType).append(", ");
		sb.append("templateKey=").append(templateKey).append(", ");
		sb.append("templateParams=").append(templateParams).append(", ");
		sb.append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 247) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.writeSelf(out);
		// Must stay in step with the gate in readSelf; writing businessType at 247 would make the
		// reader take it as templateKey.
		if (protocolVersion >= 248) {
			out.writeString(businessType);
		}
		out.writeString(templateKey);
		out.writeCustomSerializable(templateParams);
	}

	static {
		// Freezes EMPTY and its template parameter map.
		EMPTY.setReadOnly();
	}

}
