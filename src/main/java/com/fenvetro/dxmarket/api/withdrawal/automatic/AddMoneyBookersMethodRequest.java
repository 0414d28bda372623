/*
 * Describes a payment method to add as five strings, each starting as "" and set to "" when its
 * setter receives null, so setters never store null. Instances can be cloned, compared, hashed,
 * diffed and patched against an older instance, and frozen read-only; isEmpty tests equality with
 * the frozen EMPTY instance. Streaming needs protocol version 123 or higher, and the fields are
 * written and read in alphabetical order by name, not in declaration order, so readSelf and
 * writeSelf must change together.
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

public class AddMoneyBookersMethodRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen shared prototype; both isEmpty and getEmptyInstance rely on it.
     */
    public static final AddMoneyBookersMethodRequest EMPTY = new AddMoneyBookersMethodRequest();

    static {
        EMPTY.setReadOnly();
    }

    private String accountId = "";

	private String moneyBookersEmail = "";

	private String beneficiaryName = "";

	private String comment = "";

	private String documentId = "";

	protected Object cloneInternal() {
		AddMoneyBookersMethodRequest cloned = new AddMoneyBookersMethodRequest();
		copySelf(cloned);
		return cloned;
	}

	protected void copySelf(AddMoneyBookersMethodRequest cloned) {
		// Super state is copied first, then each string reference; strings are immutable, so
		// sharing them does not tie the clone to this object.
		super.copySelf(cloned);
		cloned.accountId = accountId;
		cloned.moneyBookersEmail = moneyBookersEmail;
		cloned.beneficiaryName = beneficiaryName;
		cloned.comment = comment;
		cloned.documentId = documentId;
	}

	protected void diffImpl(DiffableObject oldObject) {
		super.diffImpl(oldObject);
		AddMoneyBookersMethodRequest old = (AddMoneyBookersMethodRequest) oldObject;
		// Each field becomes the result of Util.diff against the old instance's field, in
		// alphabetical order of names.
		accountId = (String) Util.diff(accountId, old.accountId);
		beneficiaryName = (String) Util.diff(beneficiaryName, old.beneficiaryName);
		comment = (String) Util.diff(comment, old.comment);
		documentId = (String) Util.diff(documentId, old.documentId);
		moneyBookersEmail = (String) Util.diff(moneyBookersEmail, old.moneyBookersEmail);
	}

	public boolean equals(Object other) {
		if (!super.equals(other))
			return false;
		AddMoneyBookersMethodRequest that = (AddMoneyBookersMethodRequest)other;
		// Each field is compared with a null-safe check, and the same five fields feed hashCode.
		if (!(accountId != null ? accountId.equals(that.accountId) : that.accountId == null)) {
			return false;
		}
		if (!(beneficiaryName != null ? beneficiaryName.equals(that.beneficiaryName) : that.beneficiaryName == null)) {
			return false;
		}
		if (!(comment != null ? comment.equals(that.comment) : that.comment == null)) {
			return false;
		}
		if (!(documentId != null ? documentId.equals(that.documentId) : that.documentId == null)) {
			return false;
		}
		if (!(moneyBookersEmail != null ? moneyBookersEmail.equals(that.moneyBookersEmail) : that.moneyBookersEmail == null)) {
			return false;
		}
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

	public String getMoneyBookersEmail() {
		return moneyBookersEmail;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Same 31-multiplier fold as the response classes, covering exactly the fields equals
		// compares.
		result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
		result = 31 * result + (beneficiaryName != null ? beneficiaryName.hashCode() : 0);
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		result = 31 * result + (moneyBookersEmail != null ? moneyBookersEmail.hashCode() : 0);
		return result;
	}

	public boolean isEmpty() {
		// Example: a fresh instance after setComment(null) still holds "" everywhere, so it equals
		// EMPTY and isEmpty returns true, provided the inherited state matches as well.
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject oldObject) {
		super.patchImpl(oldObject);
		AddMoneyBookersMethodRequest old = (AddMoneyBookersMethodRequest) oldObject;
		// Patches in the same field order diffImpl uses, each field taking the result of
		// Util.patch.
		accountId = (String) Util.patch(accountId, old.accountId);
		beneficiaryName = (String) Util.patch(beneficiaryName, old.beneficiaryName);
		comment = (String) Util.patch(comment, old.comment);
		documentId = (String) Util.patch(documentId, old.documentId);
		moneyBookersEmail = (String) Util.patch(moneyBookersEmail, old.moneyBookersEmail);
	}

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 123 fail with InvalidObjectException before any super state is read.
        if (protocolVersion < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
		// Read order accountId, beneficiaryName, comment, documentId, moneyBookersEmail must match
		// writeSelf exactly, or values land in the wrong fields.
		accountId = in.readString();
		beneficiaryName = in.readString();
		comment = in.readString();
		documentId = in.readString();
		moneyBookersEmail = in.readString();
	}

	public void setAccountId(String accountId) {
		checkReadOnly();
		// checkReadOnly runs first, so on a frozen instance the field is never touched.
		this.accountId = accountId != null ? accountId : "";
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

	public void setMoneyBookersEmail(String moneyBookersEmail) {
		checkReadOnly();
		this.moneyBookersEmail = moneyBookersEmail != null ? moneyBookersEmail : "";
	}

	public String toString() {
		return "AddMoneyBookersMethodRequest{" +
			"accountId=" + accountId + ", " +
			"beneficiaryName=" + beneficiaryName + ", " +
			"comment=" + comment + ", " +
			"documentId=" + documentId + ", " +
			"moneyBookersEmail=" + moneyBookersEmail + ", " +
			super.toString() +
		"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		// Same version gate as readSelf, so a write below 123 fails before anything is written.
		if (protocolVersion < 123) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeSelf(out);
		// Mirror of readSelf's order; reordering here without the same change there breaks round
		// trips.
		out.writeString(accountId);
		out.writeString(beneficiaryName);
		out.writeString(comment);
		out.writeString(documentId);
		out.writeString(moneyBookersEmail);
	}
}
