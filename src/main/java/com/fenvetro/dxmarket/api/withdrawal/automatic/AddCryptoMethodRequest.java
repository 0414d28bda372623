/*
 * Holds the four text fields sent to add a crypto withdrawal method (currency name, wallet id,
 * document id and a free comment) on top of ChangeRequest state. Every field starts as an empty
 * string and setters map null to an empty string, so EMPTY is a request with all four blank.
 * Clone, diff, patch, equals and hashCode all cover the four fields after delegating to the
 * superclass. On the wire the type needs protocol 193 or later, and the comment is only exchanged
 * from 195, ahead of the other three strings.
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

/** Crypto automatic withdrawal method request. */
public class AddCryptoMethodRequest extends ChangeRequest implements CustomSerializable {

	/**
	 * Frozen at class load; serves both as getEmptyInstance and as the yardstick for isEmpty.
	 */
	public static final AddCryptoMethodRequest EMPTY = new AddCryptoMethodRequest();
	static {
		EMPTY.setReadOnly();
	}

	private String cryptoCurrencyName = "";
	private String cryptoWalletId = "";
	private String documentId = "";
	private String comment = "";

	@Override
	protected Object cloneInternal() {
		AddCryptoMethodRequest copy = new AddCryptoMethodRequest();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(AddCryptoMethodRequest copy) {
		super.copySelf(copy);
		// Strings are immutable, so copying references gives the clone field values nothing can
		// alter through the original.
		copy.cryptoCurrencyName = this.cryptoCurrencyName;
		copy.cryptoWalletId = this.cryptoWalletId;
		copy.documentId = this.documentId;
		copy.comment = this.comment;
	}

	@Override
	protected void diffImpl(DiffableObject prev) {
		super.diffImpl(prev);
		AddCryptoMethodRequest pp = (AddCryptoMethodRequest) prev;
		// Each field is diffed independently against prev; every line touches only its own field,
		// so the order here does not change the result.
		this.comment = (String) Util.diff(this.comment, pp.comment);
		this.cryptoCurrencyName = (String) Util.diff(this.cryptoCurrencyName, pp.cryptoCurrencyName);
		this.cryptoWalletId = (String) Util.diff(this.cryptoWalletId, pp.cryptoWalletId);
		this.documentId = (String) Util.diff(this.documentId, pp.documentId);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		AddCryptoMethodRequest that = (AddCryptoMethodRequest) o;
		// Fields are compared with null tolerance even though the setters never store null.
		if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
			return false;
		}
		if (cryptoCurrencyName != null ? !cryptoCurrencyName.equals(that.cryptoCurrencyName) : that.cryptoCurrencyName != null) {
			return false;
		}
		if (cryptoWalletId != null ? !cryptoWalletId.equals(that.cryptoWalletId) : that.cryptoWalletId != null) {
			return false;
		}
		if (documentId != null ? !documentId.equals(that.documentId) : that.documentId != null) {
			return false;
		}
		return true;
	}

	public String getComment() {
		return comment;
	}

	public String getCryptoCurrencyName() {
		return cryptoCurrencyName;
	}

	public String getCryptoWalletId() {
		return cryptoWalletId;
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
		// Folds in comment, currency name, wallet id and document id in the same order equals
		// tests them, keeping hashCode consistent with equals.
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (cryptoCurrencyName != null ? cryptoCurrencyName.hashCode() : 0);
		result = 31 * result + (cryptoWalletId != null ? cryptoWalletId.hashCode() : 0);
		result = 31 * result + (documentId != null ? documentId.hashCode() : 0);
		return result;
	}

	@Override
	public boolean isEmpty() {
		// Counts as empty only when the whole object, superclass state included, equals the frozen
		// EMPTY; blank strings with different superclass state are not empty.
		return equals(EMPTY);
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		AddCryptoMethodRequest bb = (AddCryptoMethodRequest) base;
		this.comment = (String) Util.patch(this.comment, bb.comment);
		this.cryptoCurrencyName = (String) Util.patch(this.cryptoCurrencyName, bb.cryptoCurrencyName);
		this.cryptoWalletId = (String) Util.patch(this.cryptoWalletId, bb.cryptoWalletId);
		this.documentId = (String) Util.patch(this.documentId, bb.documentId);
	}

	public void readSelf(CustomInputStream container) throws IOException {
		int remoteVersion = container.getProtocolVersion();
		// Versions below 193 cannot carry this type; the check runs before super.readSelf, so
		// nothing is consumed from the stream first.
		if (remoteVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remoteVersion);
		}
		super.readSelf(container);
		// The comment is on the wire only from version 195; at 193 or 194 it is skipped and the
		// field keeps whatever it held, the empty string on a fresh instance.
		if (remoteVersion >= 195) {
			this.comment = container.readString();
		}
		// These three strings come in a fixed order that writeSelf must mirror exactly, or each
		// field would receive its neighbour's value.
		this.cryptoCurrencyName = container.readString();
		this.cryptoWalletId = container.readString();
		this.documentId = container.readString();
	}

	public void setComment(String comment) {
		checkReadOnly();
		// Null becomes the empty string, keeping the field in the same non-null form as the
		// defaults.
		this.comment = comment == null ? "" : comment;
	}

	public void setCryptoCurrencyName(String cryptoCurrencyName) {
		checkReadOnly();
		this.cryptoCurrencyName = cryptoCurrencyName == null ? "" : cryptoCurrencyName;
	}

	public void setCryptoWalletId(String cryptoWalletId) {
		checkReadOnly();
		this.cryptoWalletId = cryptoWalletId == null ? "" : cryptoWalletId;
	}

	public void setDocumentId(String documentId) {
		checkReadOnly();
		this.documentId = documentId == null ? "" : documentId;
	}

	public String toString() {
		return new StringBuffer()
				.append("AddCryptoMethodRequest{")
				.append("comment=").append(comment)
				.append(", cryptoCurrencyName=").append(cryptoCurrencyName)
				.append(", cryptoWalletId=").append(cryptoWalletId)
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
		// Mirrors readSelf: at versions 193 and 194 the comment is dropped and the peer never
		// receives it.
		if (remoteVersion >= 195) {
			container.writeString(this.comment);
		}
		container.writeString(this.cryptoCurrencyName);
		container.writeString(this.cryptoWalletId);
		container.writeString(this.documentId);
	}

}
