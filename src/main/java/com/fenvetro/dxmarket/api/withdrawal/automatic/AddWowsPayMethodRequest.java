/*
 * Holds six text fields of a change request and carries them through cloning, diffing, patching,
 * equality and a custom binary stream format. Every field starts as an empty string, and each
 * setter calls checkReadOnly before storing its value, with null turned into an empty string.
 * readSelf and writeSelf use one fixed field order and both refuse protocol versions below 193, so
 * the two must be changed together. A shared read-only EMPTY instance is the baseline that
 * getEmptyInstance returns and that isEmpty compares against.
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

public class AddWowsPayMethodRequest extends ChangeRequest implements CustomSerializable {
	private String bankName;
	private String cardName;
	private String cardNumber;
	private String remark;
	private String comment;
	private String documentId;
	/**
	 * Assigned in the static block at the end of the class and marked read-only there, so every
	 * caller of getEmptyInstance gets this one shared object.
	 */
	public static final AddWowsPayMethodRequest EMPTY;
    
	/**
	 * Because every field starts as an empty string, a fresh instance equals EMPTY, so isEmpty
	 * stays true until a setter stores a non-empty value.
	 */
	public AddWowsPayMethodRequest() {
		bankName = "";
		cardName = "";
		cardNumber = "";
		remark = "";
		comment = "";
		documentId = "";
	}

	/**
	 * Builds a fresh instance with default fields and lets copySelf overwrite them, so the clone
	 * ends up with the parent's state and all six strings of this object.
	 */
	protected Object cloneInternal() {
		AddWowsPayMethodRequest wowspaymethodrequest = new AddWowsPayMethodRequest();
		copySelf(wowspaymethodrequest);
		return wowspaymethodrequest;
	}

	/**
	 * The parent's state is copied first, then the six references; String is immutable, so neither
	 * object can alter the other's text through them.
	 */
	protected void copySelf(AddWowsPayMethodRequest wowspaymethodrequest) {
		super.copySelf(wowspaymethodrequest);
		wowspaymethodrequest.bankName = bankName;
		wowspaymethodrequest.cardName = cardName;
		wowspaymethodrequest.cardNumber = cardNumber;
		wowspaymethodrequest.remark = remark;
		wowspaymethodrequest.comment = comment;
		wowspaymethodrequest.documentId = documentId;
	}

	/**
	 * Runs the parent's diff first, then stores the result of Util.diff for each field paired with
	 * the argument's matching field. The cast requires the argument to be an
	 * AddWowsPayMethodRequest; any other type throws ClassCastException.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		AddWowsPayMethodRequest wowspaymethodrequest = (AddWowsPayMethodRequest) object;
		bankName = (String) Util.diff(bankName, wowspaymethodrequest.bankName);
		cardName = (String) Util.diff(cardName, wowspaymethodrequest.cardName);
		cardNumber = (String) Util.diff(cardNumber, wowspaymethodrequest.cardNumber);
		comment = (String) Util.diff(comment, wowspaymethodrequest.comment);
		documentId = (String) Util.diff(documentId, wowspaymethodrequest.documentId);
		remark = (String) Util.diff(remark, wowspaymethodrequest.remark);
	}

	/**
	 * The parent's comparison runs first and the method stops at the first field that differs; two
	 * nulls count as equal, so the check also works for fields that were never normalized to empty
	 * strings.
	 */
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		AddWowsPayMethodRequest wowspaymethodrequest = (AddWowsPayMethodRequest) obj;
		if (bankName != null ? !bankName.equals(wowspaymethodrequest.bankName) : wowspaymethodrequest.bankName != null)
			return false;
		if (cardName != null ? !cardName.equals(wowspaymethodrequest.cardName) : wowspaymethodrequest.cardName != null)
			return false;
		if (cardNumber != null ? !cardNumber.equals(wowspaymethodrequest.cardNumber) : wowspaymethodrequest.cardNumber != null)
			return false;
		if (comment != null ? !comment.equals(wowspaymethodrequest.comment) : wowspaymethodrequest.comment != null)
			return false;
		if (documentId != null ? !documentId.equals(wowspaymethodrequest.documentId) : wowspaymethodrequest.documentId != null)
			return false;
		if (remark != null ? !remark.equals(wowspaymethodrequest.remark) : wowspaymethodrequest.remark != null)
			return false;
		return true;
	}

	public String getBankName() {
		return bankName;
	}
	
	public String getCardName() {
		return cardName;
	}
	
	public String getCardNumber() {
		return cardNumber;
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

	public String getRemark() {
		return remark;
	}

	/**
	 * Starts from the parent's hash and folds in the fields in the same order equals checks them,
	 * multiplying by 31 each step; a null field adds 0, so any two objects that equals accepts get
	 * the same hash.
	 */
	public int hashCode() {
		int i = super.hashCode();
		i = 31 * i + (bankName != null ? bankName.hashCode() : 0);
		i = 31 * i + (cardName != null ? cardName.hashCode() : 0);
		i = 31 * i + (cardNumber != null ? cardNumber.hashCode() : 0);
		i = 31 * i + (comment != null ? comment.hashCode() : 0);
		i = 31 * i + (documentId != null ? documentId.hashCode() : 0);
		i = 31 * i + (remark != null ? remark.hashCode() : 0);
		return i;
	}
	
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	/**
	 * Mirrors diffImpl: after the parent's patch, each field is replaced by Util.patch of its
	 * current value and the argument's matching field, in the same field order.
	 */
	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		AddWowsPayMethodRequest wowspaymethodrequest = (AddWowsPayMethodRequest) object;
		bankName = (String) Util.patch(bankName, wowspaymethodrequest.bankName);
		cardName = (String) Util.patch(cardName, wowspaymethodrequest.cardName);
		cardNumber = (String) Util.patch(cardNumber, wowspaymethodrequest.cardNumber);
		comment = (String) Util.patch(comment, wowspaymethodrequest.comment);
		documentId = (String) Util.patch(documentId, wowspaymethodrequest.documentId);
		remark = (String) Util.patch(remark, wowspaymethodrequest.remark);
	}

	/**
	 * Any protocol version under 193 is rejected before anything is read; for example, version 192
	 * throws InvalidObjectException. The parent's data comes first, then the six strings in
	 * alphabetical name order. This order must match writeSelf exactly, or every field after the
	 * first mismatch is read into the wrong place.
	 */
	public void readSelf(CustomInputStream custominputstream) throws IOException {
		int i = custominputstream.getProtocolVersion();
		if (i < 193) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.readSelf(custominputstream);
		bankName = custominputstream.readString();
		cardName = custominputstream.readString();
		cardNumber = custominputstream.readString();
		comment = custominputstream.readString();
		documentId = custominputstream.readString();
		remark = custominputstream.readString();
	}

	/**
	 * Like the other setters, this one calls checkReadOnly before assigning and stores an empty
	 * string in place of null, which keeps the field in the form the constructor gives it.
	 */
	public void setBankName(String s) {
		checkReadOnly();
		bankName = s != null ? s : "";
	}

	public void setCardName(String s) {
		checkReadOnly();
		cardName = s != null ? s : "";
	}
	
	public void setCardNumber(String s) {
		checkReadOnly();
		cardNumber = s != null ? s : "";
	}
	
	public void setComment(String s) {
		checkReadOnly();
		comment = s != null ? s : "";
	}
	
	public void setDocumentId(String s) {
		checkReadOnly();
		documentId = s != null ? s : "";
	}

	public void setRemark(String s) {
		checkReadOnly();
		remark = s != null ? s : "";
	}

	/**
	 * Lists the fields in wire order, then appends the parent's text; String.valueOf prints a null
	 * field as the word null instead of throwing.
	 */
	public String toString() {
		return (new StringBuffer()).append("AddWowsPayMethodRequest{").append("bankName=").append(String.valueOf(bankName)).append(", ").append("cardName=").append(String.valueOf(cardName)).append(", ").append("cardNumber=").append(String.valueOf(cardNumber)).append(", ").append("comment=").append(String.valueOf(comment)).append(", ").append("documentId=").append(String.valueOf(documentId)).append(", ").append("remark=").append(String.valueOf(remark)).append(", ").append(super.toString()).append("}").toString();
	}

	/**
	 * Uses the same version gate as readSelf, so a stream below 193 fails before the parent writes
	 * anything; the field order here defines what readSelf must consume.
	 */
	public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
		int i = customoutputstream.getProtocolVersion();
		if (i < 193) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.writeSelf(customoutputstream);
		customoutputstream.writeString(bankName);
		customoutputstream.writeString(cardName);
		customoutputstream.writeString(cardNumber);
		customoutputstream.writeString(comment);
		customoutputstream.writeString(documentId);
		customoutputstream.writeString(remark);
	}

	static {
		// setReadOnly marks the shared instance, so the checkReadOnly call at the start of every
		// setter applies to it.
		EMPTY = new AddWowsPayMethodRequest();
		EMPTY.setReadOnly();
	}
}
