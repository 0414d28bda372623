/*
 * Describes an M-Pesa method to add as four strings, phone, beneficiaryName, comment and
 * documentId, each starting as "" and set to "" when its setter gets null. Instances can be
 * cloned, compared, hashed, diffed, patched and frozen like the other requests, and isEmpty
 * compares against the frozen EMPTY instance. Streaming needs protocol version 193 or higher;
 * fields travel in alphabetical order, so phone goes last although it is declared first.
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

public class AddMpesaMethodRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen shared prototype used by isEmpty and getEmptyInstance.
     */
    public static final AddMpesaMethodRequest EMPTY = new AddMpesaMethodRequest();

    static {
        EMPTY.setReadOnly();
    }

    private String phone = "";

	private String beneficiaryName = "";

	private String comment = "";

	private String documentId = "";

	protected Object cloneInternal() {
		AddMpesaMethodRequest cloned = new AddMpesaMethodRequest();
		copySelf(cloned);
		return cloned;
	}

	protected void copySelf(AddMpesaMethodRequest cloned) {
		// Super state is copied first, then each immutable string reference.
		super.copySelf(cloned);
		cloned.phone = phone;
		cloned.beneficiaryName = beneficiaryName;
		cloned.comment = comment;
		cloned.documentId = documentId;
	}

	protected void diffImpl(DiffableObject oldObject) {
		super.diffImpl(oldObject);
		AddMpesaMethodRequest old = (AddMpesaMethodRequest) oldObject;
		// Each field takes Util.diff's result against the old field, phone last in alphabetical
		// order.
		beneficiaryName = (String) Util.diff(beneficiaryName, old.beneficiaryName);
		comment = (String) Util.diff(comment, old.comment);
		documentId = (String) Util.diff(documentId, old.documentId);
		phone = (String) Util.diff(phone, old.phone);
	}

	public boolean equals(Object other) {
		if (!super.equals(other))
			return false;
		AddMpesaMethodRequest that = (AddMpesaMethodRequest)other;
		// Null-safe comparisons over all four strings; hashCode folds the same fields.
		if (!(beneficiaryName != null ? beneficiaryName.equals(that.beneficiaryName) : that.beneficiaryName == null)) {
			return false;
		}
		if (!(comment != null ? comment.equals(that.comment) : that.comment == null)) {
			return false;
		}
		if (!(documentId != null ? documentId.equals(that.documentId) : that.documentId == null)) {
			return false;
		}
		if (!(phone != null ? phone.equals(that.phone) : that.phone == null)) {
			return false;
		}
		return true;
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

	public String getPhone() {
		return phone;
	}

	public int hashCode() {
		// Each field is folded in with the factor 31 in the same order equals compares them.
		int result = super.hashCode();
		result = 31 * result + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		result = 31 * result + (phone != null ? phone.hashCode() : 0);
		return result;
	}

	public boolean isEmpty() {
		// Example: after setPhone(null) on a fresh instance every field is still "", so isEmpty
		// returns true provided inherited state also matches EMPTY.
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject oldObject) {
		super.patchImpl(oldObject);
		AddMpesaMethodRequest old = (AddMpesaMethodRequest) oldObject;
		// Patches in the same order diffImpl uses.
		beneficiaryName = (String) Util.patch(beneficiaryName, old.beneficiaryName);
		comment = (String) Util.patch(comment, old.comment);
		documentId = (String) Util.patch(documentId, old.documentId);
		phone = (String) Util.patch(phone, old.phone);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 193 fail with InvalidObjectException before any super state is read.
		if (protocolVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readSelf(in);
		// Order beneficiaryName, comment, documentId, phone must stay identical to writeSelf.
		beneficiaryName = in.readString();
		comment = in.readString();
		documentId = in.readString();
		phone = in.readString();
	}

	public void setBeneficiaryName(String beneficiaryName) {
		checkReadOnly();
		this.beneficiaryName = beneficiaryName != null ? beneficiaryName : "";
	}

	public void setComment(String comment) {
		checkReadOnly();
		this.comment = comment != null ? comment : "";
	}

	public void setDocumentId(String documentId) {
		checkReadOnly();
		this.documentId = documentId != null ? documentId : "";
	}

	public void setPhone(String phone) {
		checkReadOnly();
		// Null becomes "" only after checkReadOnly passes.
		this.phone = phone != null ? phone : "";
	}

	public String toString() {
		return "AddMpesaMethodRequest{" +
			"beneficiaryName=" + beneficiaryName + ", " +
			"comment=" + comment + ", " +
			"documentId=" + documentId + ", " +
			"phone=" + phone + ", " +
			super.toString() +
		"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		// Same version gate as readSelf, so a write below 193 fails before anything is written.
		if (protocolVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeSelf(out);
		// Mirrors readSelf's order; a change here needs the same change there.
		out.writeString(beneficiaryName);
		out.writeString(comment);
		out.writeString(documentId);
		out.writeString(phone);
	}
}
