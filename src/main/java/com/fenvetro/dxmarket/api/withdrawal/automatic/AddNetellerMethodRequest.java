/*
 * Carries the data for adding a Neteller withdrawal method: account id, Neteller id, beneficiary
 * name, comment and document id, all as strings on top of ChangeRequest state. Every field starts
 * as an empty string, and each setter calls checkReadOnly before storing and turns null into "".
 * Cloning, diffing, patching, equality and hashing treat the five fields alike. readSelf and
 * writeSelf use a fixed alphabetical order that must match on both sides of the stream.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddNetellerMethodRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Read-only default instance. isEmpty compares against it, and AddNetellerMethodResponse uses
	 * it as its initial request.
	 */
	public static final AddNetellerMethodRequest EMPTY;

	static {
		EMPTY = new AddNetellerMethodRequest();
		EMPTY.setReadOnly();
	}
	private String accountId;
	private String beneficiaryName;
	private String comment;
	private String documentId;
	private String netellerId;

	/**
	 * Empty strings rather than null give a fresh instance the same field values as EMPTY and keep
	 * the getters from returning null before any setter runs.
	 */
	public AddNetellerMethodRequest() {
		super();
		this.accountId = "";
		this.netellerId = "";
		this.beneficiaryName = "";
		this.comment = "";
		this.documentId = "";
	}

	protected Object cloneInternal() {
		AddNetellerMethodRequest instance = new AddNetellerMethodRequest();
		copySelf(instance);
		return instance;
	}

	/**
	 * Strings are immutable, so sharing the references is enough to give the copy the same field
	 * values.
	 */
	protected void copySelf( AddNetellerMethodRequest copy ) {
		super.copySelf(copy);
		copy.accountId = this.accountId;
		copy.netellerId = this.netellerId;
		copy.beneficiaryName = this.beneficiaryName;
		copy.comment = this.comment;
		copy.documentId = this.documentId;
	}

	protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject old) {
		super.diffImpl(old);
		AddNetellerMethodRequest o = (AddNetellerMethodRequest)old;
		// Each field becomes Util.diff of its own value and the old instance's value; old must be
		// an AddNetellerMethodRequest or the cast throws ClassCastException.
		this.accountId = (String)com.fenvetro.mobtr.api.Util.diff(this.accountId, o.accountId);
		this.beneficiaryName = (String)com.fenvetro.mobtr.api.Util.diff(this.beneficiaryName, o.beneficiaryName);
		this.comment = (String)com.fenvetro.mobtr.api.Util.diff(this.comment, o.comment);
		this.documentId = (String)com.fenvetro.mobtr.api.Util.diff(this.documentId, o.documentId);
		this.netellerId = (String)com.fenvetro.mobtr.api.Util.diff(this.netellerId, o.netellerId);
	}

	public boolean equals( Object object ) {
		if (!super.equals(object))
			return false;
		AddNetellerMethodRequest rhs = (AddNetellerMethodRequest)object;
		if (accountId != null ? !accountId.equals(rhs.accountId) : rhs.accountId != null)
			return false;
		if (beneficiaryName != null ? !beneficiaryName.equals(rhs.beneficiaryName) : rhs.beneficiaryName != null)
			return false;
		if (comment != null ? !comment.equals(rhs.comment) : rhs.comment != null)
			return false;
		if (documentId != null ? !documentId.equals(rhs.documentId) : rhs.documentId != null)
			return false;
		if (netellerId != null ? !netellerId.equals(rhs.netellerId) : rhs.netellerId != null)
			return false;
		return true;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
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

	public String getNetellerId() {
		return netellerId;
	}

	/**
	 * Fields are folded in alphabetical order with multiplier 31, and null counts as 0. For
	 * example, a superclass hash of 1 and accountId "a" (hash 97) give 31*1+97 = 128 before
	 * beneficiaryName is added; the arithmetic wraps on int overflow.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
		result = 31 * result + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		result = 31 * result + (netellerId != null ? netellerId.hashCode() : 0);
		return result;
	}

	/**
	 * True only when super.equals and all five string comparisons match EMPTY, so any non-empty
	 * field makes it false.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject diff) {
		super.patchImpl(diff);
		AddNetellerMethodRequest o = (AddNetellerMethodRequest)diff;
		this.accountId = (String)com.fenvetro.mobtr.api.Util.patch(this.accountId, o.accountId);
		this.beneficiaryName = (String)com.fenvetro.mobtr.api.Util.patch(this.beneficiaryName, o.beneficiaryName);
		this.comment = (String)com.fenvetro.mobtr.api.Util.patch(this.comment, o.comment);
		this.documentId = (String)com.fenvetro.mobtr.api.Util.patch(this.documentId, o.documentId);
		this.netellerId = (String)com.fenvetro.mobtr.api.Util.patch(this.netellerId, o.netellerId);
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		int version = in.getProtocolVersion();
		// Version 123 is the lowest protocol version accepted for reading or writing. Version 122,
		// for instance, throws InvalidObjectException before the superclass fields are read.
		if (version < 123)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.readSelf(in);
		// Fields are read in the same order writeSelf writes them; changing either order alone
		// would assign each string to the wrong field.
		this.accountId = in.readString();
		this.beneficiaryName = in.readString();
		this.comment = in.readString();
		this.documentId = in.readString();
		this.netellerId = in.readString();
	}

	public void setAccountId( String accountId ) {
		checkReadOnly();
		// Null is stored as an empty string, so setting this field through the setter never makes
		// it null.
		this.accountId = accountId == null ? "" : accountId;
	}

	public void setBeneficiaryName( String beneficiaryName ) {
		checkReadOnly();
		this.beneficiaryName = beneficiaryName == null ? "" : beneficiaryName;
	}

	public void setComment( String comment ) {
		checkReadOnly();
		this.comment = comment == null ? "" : comment;
	}

	public void setDocumentId( String documentId ) {
		checkReadOnly();
		this.documentId = documentId == null ? "" : documentId;
	}

	public void setNetellerId( String netellerId ) {
		checkReadOnly();
		this.netellerId = netellerId == null ? "" : netellerId;
	}

	public String toString() {
		// String.valueOf prints a null field as "null" instead of throwing; the superclass text is
		// appended last.
		return (new StringBuilder()).append("AddNetellerMethodRequest{").append("accountId=").append(String.valueOf(accountId)).append(", ").append("beneficiaryName=").append(String.valueOf(beneficiaryName)).append(", ").append("comment=").append(String.valueOf(comment)).append(", ").append("documentId=").append(String.valueOf(documentId)).append(", ").append("netellerId=").append(String.valueOf(netellerId)).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 123)
			throw new InvalidObjectException((new StringBuilder()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
		super.writeSelf(out);
		out.writeString(accountId);
		out.writeString(beneficiaryName);
		out.writeString(comment);
		out.writeString(documentId);
		out.writeString(netellerId);
	}
}
