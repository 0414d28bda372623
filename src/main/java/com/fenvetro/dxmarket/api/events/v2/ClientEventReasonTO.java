/*
 * Holds a reason attached to a client event: a code, a description, a show-details flag and a
 * parameter list, kept as a diffable transfer object. Setters turn null into an empty value after
 * calling checkReadOnly. setReadOnly also freezes the parameter list, so a frozen instance such as
 * EMPTY carries no unfrozen list. readSelf and writeSelf carry the fields in one fixed order,
 * gated by the stream's protocol version. diffImpl and patchImpl fold fields through Util.diff and
 * Util.patch after the superclass has handled its own.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ClientEventReasonTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared blank instance returned by getEmptyInstance; the static block at the end makes it
	 * read-only.
	 */
	public static final ClientEventReasonTO EMPTY = new ClientEventReasonTO();

	private String code = "";

	private String description = "";

	/**
	 * Defaults to true, which is also the value a fresh instance keeps when it reads a stream
	 * older than protocol 202.
	 */
	private boolean needShowDetails = true;

	private ListTO parameters = ListTO.EMPTY;

	/**
	 * The parameter list is copied by reference, so the clone and this object share one ListTO.
	 */
	protected void copySelf(ClientEventReasonTO to) {
		super.copySelf(to);
		to.code = code;
		to.description = description;
		to.needShowDetails = needShowDetails;
		to.parameters = parameters;
	}

	protected Object cloneInternal() {
		ClientEventReasonTO to = new ClientEventReasonTO();
		copySelf(to);
		return to;
	}

	protected void diffImpl(final DiffableObject object) {
		super.diffImpl(object);
		final ClientEventReasonTO to = (ClientEventReasonTO) object;
		code = (String) Util.diff(code, to.code);
		description = (String) Util.diff(description, to.description);
		parameters = (ListTO) Util.diff(parameters, to.parameters);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		// If super.equals ever accepts an object of another type, this cast throws
		// ClassCastException.
		ClientEventReasonTO to = (ClientEventReasonTO) o;
		if (code != null ? !code.equals(to.code) : to.code != null) {
			return false;
		}
		if (description != null ? !description.equals(to.description) : to.description != null) {
			return false;
		}
		if (needShowDetails != to.needShowDetails) {
			return false;
		}
		if (parameters != null ? !parameters.equals(to.parameters) : to.parameters != null) {
			return false;
		}

		return true;
	}

	/**
	 * Reason code.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Human-readable description or message.
	 */
	public String getDescription() {
		return description;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getParameters() {
		return parameters;
	}

	public int hashCode() {
		int hash = super.hashCode();
		hash = hash * 31 + (code != null ? code.hashCode() : 0);
		hash = hash * 31 + (description != null ? description.hashCode() : 0);
		hash = hash * 31 + (needShowDetails ? 1 : 0);
		hash = hash * 31 + (parameters != null ? parameters.hashCode() : 0);
		return hash;
	}

	public boolean isNeedShowDetails() {
		return needShowDetails;
	}

	protected void patchImpl(final DiffableObject object) {
		super.patchImpl(object);
		final ClientEventReasonTO to = (ClientEventReasonTO) object;
		code = (String) Util.patch(code, to.code);
		description = (String) Util.patch(description, to.description);
		parameters = (ListTO) Util.patch(parameters, to.parameters);
	}

	// serialization support

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 191 are rejected outright; versions 191 through 201 carry only code and
		// description.
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.readSelf(in);
		code = in.readString();
		description = in.readString();
		// For example, at version 200 both checks fail, so needShowDetails and parameters keep
		// what they held before, true and ListTO.EMPTY on a fresh instance.
		if (protocolVersion >= 202) {
			needShowDetails = in.readBoolean();
		}
		if (protocolVersion >= 202) {
			parameters = (ListTO) in.readCustomSerializable();
		}
	}

	public void setCode(String code) {
		checkReadOnly();
		// Null becomes the empty string, so a value set here never makes getCode return null.
		this.code = code == null ? "" : code;
	}

	public void setDescription(String description) {
		checkReadOnly();
		this.description = description == null ? "" : description;
	}

	public void setNeedShowDetails(boolean needShowDetails) {
		checkReadOnly();
		this.needShowDetails = needShowDetails;
	}

	public void setParameters(ListTO parameters) {
		checkReadOnly();
		this.parameters = parameters == null ? ListTO.EMPTY : parameters;
	}

	public boolean setReadOnly() {
		// The list is frozen only when super.setReadOnly returns true, so a repeated call leaves
		// it alone.
		if (super.setReadOnly()) {
			parameters.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		if (this == EMPTY) {
			return "ClientEventReasonTO#EMPTY";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("ClientEventReasonTO").append('{');
		sb.append("code='").append(code).append('\'');
		sb.append(", description='").append(description).append('\'');
		sb.append(", needShowDetails='").append(needShowDetails).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		// Must mirror readSelf, with the same version gates and the same field order, or the
		// reading side decodes the wrong fields.
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 191) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.writeSelf(out);
		out.writeString(code);
		out.writeString(description);
		if (protocolVersion >= 202) {
			out.writeBoolean(needShowDetails);
		}
		if (protocolVersion >= 202) {
			out.writeCustomSerializable(parameters);
		}
	}

	static {
		// Runs after EMPTY is constructed, freezing it and its parameter list so the setters'
		// checkReadOnly guard applies to it.
		EMPTY.setReadOnly();
	}

}
