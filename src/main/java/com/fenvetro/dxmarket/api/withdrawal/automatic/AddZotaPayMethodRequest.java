/*
 * Holds three text fields of a change request and gives them the same copy, diff, patch, equality
 * and stream handling as the six-field request class in this package. Fields start as empty
 * strings, and each setter calls checkReadOnly before replacing null with an empty string. The
 * stream methods require protocol version 196 or above and use one fixed field order. The
 * read-only EMPTY instance built in the static block is the baseline for getEmptyInstance and
 * isEmpty.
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

public class AddZotaPayMethodRequest extends ChangeRequest implements CustomSerializable {
	private String beneficiaryName;
	private String comment;
	private String phone;

	public static final AddZotaPayMethodRequest EMPTY;

	/**
	 * The assignment order here differs from the wire order, which does not matter because only
	 * readSelf and writeSelf need to agree with each other.
	 */
	public AddZotaPayMethodRequest() {
		phone = "";
		beneficiaryName = "";
		comment = "";
	}
	
	protected Object cloneInternal() {
		AddZotaPayMethodRequest zotapaymethodrequest = new AddZotaPayMethodRequest();
		copySelf(zotapaymethodrequest);
		return zotapaymethodrequest;
	}

	/**
	 * Copies the parent's state first, then the three string references; because strings are
	 * immutable, sharing them between the two objects is harmless.
	 */
	protected void copySelf(AddZotaPayMethodRequest zotapaymethodrequest) {
		super.copySelf(zotapaymethodrequest);
		zotapaymethodrequest.phone = phone;
		zotapaymethodrequest.beneficiaryName = beneficiaryName;
		zotapaymethodrequest.comment = comment;
	}
	
	/**
	 * After the parent's diff, each field becomes the result of Util.diff of itself and the
	 * argument's matching field; the argument must be an AddZotaPayMethodRequest, or the cast
	 * throws.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		AddZotaPayMethodRequest zotapaymethodrequest = (AddZotaPayMethodRequest) object;
		beneficiaryName = (String) Util.diff(beneficiaryName, zotapaymethodrequest.beneficiaryName);
		comment = (String) Util.diff(comment, zotapaymethodrequest.comment);
		phone = (String) Util.diff(phone, zotapaymethodrequest.phone);
	}

	/**
	 * Nulls on both sides count as equal, and the first field that differs ends the check with
	 * false.
	 */
	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		AddZotaPayMethodRequest zotapaymethodrequest = (AddZotaPayMethodRequest) obj;
		if (beneficiaryName != null ? !beneficiaryName.equals(zotapaymethodrequest.beneficiaryName) : zotapaymethodrequest.beneficiaryName != null)
			return false;
		if (comment != null ? !comment.equals(zotapaymethodrequest.comment) : zotapaymethodrequest.comment != null)
			return false;
		if (phone != null ? !phone.equals(zotapaymethodrequest.phone) : zotapaymethodrequest.phone != null)
			return false;
		return true;
	}
	
	public String getBeneficiaryName() {
		return beneficiaryName;
	}
	
	public String getComment() {
		return comment;
	}
	
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	
	public String getPhone() {
		return phone;
	}
	
	/**
	 * Uses the same 31-based folding as the other classes, in the order equals checks the fields,
	 * so equal objects get equal hashes.
	 */
	public int hashCode() {
		int i = super.hashCode();
		i = 31 * i + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
		i = 31 * i + (comment != null ? comment.hashCode() : 0);
		i = 31 * i + (phone != null ? phone.hashCode() : 0);
		return i;
	}
	
	/**
	 * Returns true only while the parent state and all three fields equal those of EMPTY, for
	 * example right after construction.
	 */
	public boolean isEmpty() {
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		AddZotaPayMethodRequest zotapaymethodrequest = (AddZotaPayMethodRequest) object;
		beneficiaryName = (String) Util.patch(beneficiaryName, zotapaymethodrequest.beneficiaryName);
		comment = (String) Util.patch(comment, zotapaymethodrequest.comment);
		phone = (String) Util.patch(phone, zotapaymethodrequest.phone);
	}
	
	/**
	 * A stream below version 196, say 195, throws InvalidObjectException before anything is read,
	 * so this type is refused on streams at versions 193 to 195 that the six-field classes accept.
	 * The fields follow the parent's data in alphabetical order, matching writeSelf.
	 */
	public void readSelf(CustomInputStream custominputstream) throws IOException {
		int i = custominputstream.getProtocolVersion();
		if (i < 196) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.readSelf(custominputstream);
		beneficiaryName = custominputstream.readString();
		comment = custominputstream.readString();
		phone = custominputstream.readString();
	}

	/**
	 * Calls checkReadOnly before assigning; null becomes an empty string, as in the other two
	 * setters.
	 */
	public void setBeneficiaryName(String s) {
		checkReadOnly();
		beneficiaryName = s != null ? s : "";
	}
	
	public void setComment(String s) {
		checkReadOnly();
		comment = s != null ? s : "";
	}

	public void setPhone(String s) {
		checkReadOnly();
		phone = s != null ? s : "";
	}
	
	public String toString() {
		return (new StringBuffer()).append("AddZotaPayMethodRequest{").append("beneficiaryName=").append(String.valueOf(beneficiaryName)).append(", ").append("comment=").append(String.valueOf(comment)).append(", ").append("phone=").append(String.valueOf(phone)).append(", ").append(super.toString()).append("}").toString();
	}
	
	/**
	 * The order written here, beneficiaryName, then comment, then phone, is what readSelf reads
	 * back.
	 */
	public void writeSelf(CustomOutputStream customoutputstream) throws IOException {
		int i = customoutputstream.getProtocolVersion();
		if (i < 196) throw new InvalidObjectException((new StringBuffer()).append(
			"Unable to serialize/deserialize this class for protocol version ").append(i).toString());
		super.writeSelf(customoutputstream);
		customoutputstream.writeString(beneficiaryName);
		customoutputstream.writeString(comment);
		customoutputstream.writeString(phone);
	}
	
	static {
		// Marks the shared default read-only, so the checkReadOnly call in each setter applies to
		// it.
		EMPTY = new AddZotaPayMethodRequest();
		EMPTY.setReadOnly();
	}
}
