/*
 * Holds what is submitted to add an EeziePay withdrawal method (bank name, bank user name, comment
 * and document id) on top of ChangeRequest state. All four are strings that default to empty, and
 * setters map null to empty. Clone, diff, patch, equals and hashCode process the superclass first,
 * then the four fields. The type needs protocol 193 or later, and the two bank fields are
 * exchanged only from 195, written before comment and document id.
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

/** EeziePay withdrawal method request. */
public class AddEeziePayMethodRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Read-only shared instance used by getEmptyInstance and isEmpty.
	 */
	public static final AddEeziePayMethodRequest EMPTY = new AddEeziePayMethodRequest();
	static {
		EMPTY.setReadOnly();
	}

	private String comment = "";
	private String documentId = "";
	private String bankName = "";
	private String bankUserName = "";

	@Override
	protected Object cloneInternal() {
		AddEeziePayMethodRequest copy = new AddEeziePayMethodRequest();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(AddEeziePayMethodRequest copy) {
		super.copySelf(copy);
		// Plain reference copies; String values are immutable, so the clone shares nothing that
		// could change under it.
		copy.comment = this.comment;
		copy.documentId = this.documentId;
		copy.bankName = this.bankName;
		copy.bankUserName = this.bankUserName;
	}

	@Override
	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		AddEeziePayMethodRequest pp = (AddEeziePayMethodRequest) prev;
		// Fields are diffed one at a time against prev; since each line touches its own field, the
		// order does not affect the result.
		this.bankName = (String) Util.diff(this.bankName, pp.bankName);
		this.bankUserName = (String) Util.diff(this.bankUserName, pp.bankUserName);
		this.comment = (String) Util.diff(this.comment, pp.comment);
		this.documentId = (String) Util.diff(this.documentId, pp.documentId);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		AddEeziePayMethodRequest that = (AddEeziePayMethodRequest) o;
		// Null checks remain even though the setters never store null.
		if (bankName != null ? !bankName.equals(that.bankName) : that.bankName != null) {
			return false;
		}
		if (bankUserName != null ? !bankUserName.equals(that.bankUserName) : that.bankUserName != null) {
			return false;
		}
		if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
			return false;
		}
		if (documentId != null ? !documentId.equals(that.documentId) : that.documentId != null) {
			return false;
		}
		return true;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankUserName() {
		return bankUserName;
	}

	public String getComment() {
		return comment;
	}

	public String getDocumentId() {
		return documentId;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds in the same four fields equals compares, in the same order, so equal requests hash
		// alike.
		result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
		result = 31 * result + (bankUserName != null ? bankUserName.hashCode() : 0);
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		return result;
	}

	@Override
	public boolean isEmpty() {
		// Empty means equal to EMPTY in every respect, superclass state included; blank strings
		// alone are not enough.
		return equals(EMPTY);
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		AddEeziePayMethodRequest bb = (AddEeziePayMethodRequest) base;
		this.bankName = (String) Util.patch(this.bankName, bb.bankName);
		this.bankUserName = (String) Util.patch(this.bankUserName, bb.bankUserName);
		this.comment = (String) Util.patch(this.comment, bb.comment);
		this.documentId = (String) Util.patch(this.documentId, bb.documentId);
	}

	public void readSelf(CustomInputStream container) throws IOException {
		int remoteVersion = container.getProtocolVersion();
		// Peers below 193 cannot carry this type; the check precedes super.readSelf, so the stream
		// is untouched when it fails.
		if (remoteVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remoteVersion);
		}
		super.readSelf(container);
		// Bank name and bank user name are on the wire only from 195; at 194 both reads are
		// skipped, comment is the first string after the superclass data, and the bank fields keep
		// their current values.
		if (remoteVersion >= 195) {
			this.bankName = container.readString();
		}
		if (remoteVersion >= 195) {
			this.bankUserName = container.readString();
		}
		// Comment and document id are read at every supported version and must stay after the bank
		// fields to match writeSelf.
		this.comment = container.readString();
		this.documentId = container.readString();
	}

	public void setBankName(String bankName) {
		checkReadOnly();
		// Null is stored as the empty string, matching the non-null defaults EMPTY holds.
		this.bankName = bankName == null ? "" : bankName;
	}

	public void setBankUserName(String bankUserName) {
		checkReadOnly();
		this.bankUserName = bankUserName == null ? "" : bankUserName;
	}

	public void setComment(String comment) {
		checkReadOnly();
		this.comment = comment == null ? "" : comment;
	}

	public void setDocumentId(String documentId) {
		checkReadOnly();
		this.documentId = documentId == null ? "" : documentId;
	}

	public String toString() {
		return new StringBuffer()
				.append("AddEeziePayMethodRequest{")
				.append("bankName=").append(bankName)
				.append(", bankUserName=").append(bankUserName)
				.append(", comment=").append(comment)
				.append(", documentId=").append(documentId)
				.append(", ").append(super.toString())
				.append('}')
				.toString();
	}

	public void writeSelf(CustomOutputStream container) throws IOException {
		int remoteVersion = container.getProtocolVersion();
		if (remoteVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remoteVersion);
		}
		super.writeSelf(container);
		// Must stay in step with readSelf: at 193 or 194 both bank fields are left out, so the
		// peer reads comment first.
		if (remoteVersion >= 195) {
			container.writeString(this.bankName);
		}
		if (remoteVersion >= 195) {
			container.writeString(this.bankUserName);
		}
		container.writeString(this.comment);
		container.writeString(this.documentId);
	}

}
