/*
 * Carries two strings, comment and documentId, as a ChangeRequest. Both start empty, and the
 * setters call checkReadOnly and store "" for null, so a fresh instance holds the same field
 * values as EMPTY. Copy, diff, patch, equality and hashing go through the superclass first, then
 * comment before documentId, the same order used on the stream.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddOtherMethodRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Read-only default that isEmpty compares against and getEmptyInstance returns.
	 */
	public static final AddOtherMethodRequest EMPTY;

	static {
		EMPTY = new AddOtherMethodRequest();
		EMPTY.setReadOnly();
	}
	private String comment;
	private String documentId;

	public AddOtherMethodRequest() {
		super();
		this.comment = "";
		this.documentId = "";
	}

	protected Object cloneInternal() {
		AddOtherMethodRequest instance = new AddOtherMethodRequest();
		copySelf(instance);
		return instance;
	}

	/**
	 * Sharing string references is enough because strings are immutable.
	 */
	protected void copySelf( AddOtherMethodRequest copy ) {
		super.copySelf(copy);
		copy.comment = this.comment;
		copy.documentId = this.documentId;
	}

	protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject old) {
		super.diffImpl(old);
		AddOtherMethodRequest o = (AddOtherMethodRequest)old;
		// Fields are replaced by Util.diff of their values against the old instance's; old must be
		// an AddOtherMethodRequest for the cast.
		this.comment = (String)com.fenvetro.mobtr.api.Util.diff(this.comment, o.comment);
		this.documentId = (String)com.fenvetro.mobtr.api.Util.diff(this.documentId, o.documentId);
	}

	public boolean equals( Object object ) {
		if (!super.equals(object))
			return false;
		AddOtherMethodRequest rhs = (AddOtherMethodRequest)object;
		if (comment != null ? !comment.equals(rhs.comment) : rhs.comment != null)
			return false;
		if (documentId != null ? !documentId.equals(rhs.documentId) : rhs.documentId != null)
			return false;
		return true;
	}

	public String getComment() {
		return comment;
	}

	public String getDocumentId() {
		return documentId;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int hashCode() {
		// Example: a superclass hash of 1 with comment "a" (97) and documentId "b" (98) gives
		// 31*1+97 = 128, then 31*128+98 = 4066.
		int result = super.hashCode();
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		return result;
	}

	public boolean isEmpty() {
		// True only when super.equals holds and both strings equal EMPTY's, so a single non-empty
		// comment makes it false.
		return equals(EMPTY);
	}

	protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject diff) {
		super.patchImpl(diff);
		AddOtherMethodRequest o = (AddOtherMethodRequest)diff;
		this.comment = (String)com.fenvetro.mobtr.api.Util.patch(this.comment, o.comment);
		this.documentId = (String)com.fenvetro.mobtr.api.Util.patch(this.documentId, o.documentId);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		int version = in.getProtocolVersion();
		// This class needs protocol version 193 or higher, above the 123 that the Neteller request
		// accepts. Version 150, for example, throws InvalidObjectException here.
		if (version < 193)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.readSelf(in);
		// Read order must match writeSelf: comment first, then documentId.
		this.comment = in.readString();
		this.documentId = in.readString();
	}

	public void setComment( String comment ) {
		checkReadOnly();
		this.comment = comment == null ? "" : comment;
	}

	public void setDocumentId( String documentId ) {
		checkReadOnly();
		this.documentId = documentId == null ? "" : documentId;
	}

	public String toString() {
		return (new StringBuilder()).append("AddOtherMethodRequest{").append("comment=").append(String.valueOf(comment)).append(", ").append("documentId=").append(String.valueOf(documentId)).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 193)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.writeSelf(out);
		out.writeString(comment);
		out.writeString(documentId);
	}
}
