/*
 * Identifies a payment method to revoke by account id, document id and a numeric payment method
 * id, as a change request that can be cloned, diffed, patched, compared and streamed. The
 * read-only EMPTY instance is the reference for isEmpty, so an instance is empty only when every
 * field and the inherited state match it. Streaming writes inherited state, then account id,
 * document id and the compact method id. readSelf must read them in exactly that order, and
 * protocol versions below 123 are refused in both directions.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RevokePaymentMethodRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Frozen in the static block right after creation; it serves both as getEmptyInstance's result
	 * and as the reference for isEmpty.
	 */
	public static final RevokePaymentMethodRequest EMPTY = new RevokePaymentMethodRequest();
	static { EMPTY.setReadOnly(); }

	/**
	 * Both string ids start empty, and their setters turn null into empty, so the setters never
	 * store null.
	 */
	private String accountId = "";
	private String documentId = "";
	/**
	 * Defaults to zero; the setter accepts any int, including negatives.
	 */
	private int paymentMethodId;

	@Override protected Object cloneInternal() {
		RevokePaymentMethodRequest mt = new RevokePaymentMethodRequest();
		copySelf(mt);
		return mt;
	}

	protected void copySelf(RevokePaymentMethodRequest mt) {
		super.copySelf(mt);
		mt.accountId = accountId;		
		mt.documentId = documentId;		
		// Strings are shared by reference and the int is copied by value, after the superclass
		// copies its own state.
		mt.paymentMethodId = paymentMethodId;		
	}

	@Override protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		RevokePaymentMethodRequest mto = (RevokePaymentMethodRequest)o;	
		accountId = (String)Util.diff(accountId, mto.accountId);		
		documentId = (String)Util.diff(documentId, mto.documentId);		
		// Each field, the int included, is replaced by the result of Util.diff against the
		// counterpart, after the inherited state.
		paymentMethodId = Util.diff(paymentMethodId, mto.paymentMethodId);		
	}
	
	@Override public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		RevokePaymentMethodRequest another = (RevokePaymentMethodRequest)o;
		if (accountId != null ? !accountId.equals(another.accountId) : another.accountId != null) return false;
		if (documentId != null ? !documentId.equals(another.documentId) : another.documentId != null) return false;
		// All three fields must match; the strings are compared null-safely.
		if (paymentMethodId != another.paymentMethodId) return false;
		return true;
	}

	/**
	 * @return account id, empty if not set
	 */
	public String getAccountId() {
		return accountId;
	}

	/**
	 * Returns document id
	 * @return document id
	 */
	public String getDocumentId() {
		return documentId;
	}

	@Override public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	/**
	 * Returns identifier of payment method
	 */
	public int getPaymentMethodId() {
		return paymentMethodId;
	}

	@Override public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		// The id is added last without scaling, so ids 5 and 6 give hashes that differ by exactly
		// 1 when everything else is equal.
		result = 31 * result + paymentMethodId;
		return result;
	}

	/**
	 * @return true for empty instance
	 */
	@Override
	public boolean isEmpty() {
		// A new instance is empty because "", "" and 0 match EMPTY, as long as the inherited state
		// also matches.
		return this.equals(EMPTY);
	}

	@Override protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		RevokePaymentMethodRequest mto = (RevokePaymentMethodRequest)o;	
		accountId = (String)Util.patch(accountId, mto.accountId);		
		documentId = (String)Util.patch(documentId, mto.documentId);		
		// Each field is replaced by the result of Util.patch against the counterpart, in the same
		// order as diffImpl.
		paymentMethodId = Util.patch(paymentMethodId, mto.paymentMethodId);		
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		accountId = in.readString();
		documentId = in.readString();
		// Read last and in compact form, mirroring writeSelf; reading the fields in another order
		// would put each value in the wrong field.
		paymentMethodId = in.readCompactInt();
	}

	/**
	 * Sets account id, null is stored as empty
	 * @param accountId account id, can be null
	 */
	public void setAccountId(String accountId) {
		checkReadOnly();
		this.accountId = accountId != null ? accountId : "";
	}

	/**
	 * Sets document id
	 * @param documentId document id
	 */
	public void setDocumentId(String documentId) {
		checkReadOnly();
		this.documentId = documentId != null ? documentId : "";
	}

	/**
	 * Sets identifier of payment method
	 * @param paymentMethodId identifier of payment method
	 */
	public void setPaymentMethodId(int paymentMethodId) {
		checkReadOnly();
		this.paymentMethodId = paymentMethodId;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("RevokePaymentMethodRequest{");
		sb.append("accountId=").append(accountId);
		sb.append(", ");
		sb.append("documentId=").append(documentId);
		sb.append(", ");
		sb.append("paymentMethodId=").append(paymentMethodId);
		sb.append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();		
		if (protocolVersion < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		out.writeString(accountId);
		out.writeString(documentId);
		// Written last, so readSelf must read it after both strings.
		out.writeCompactInt(paymentMethodId);
	}
		
}
