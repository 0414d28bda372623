/*
 * Holds a document of type NATIONAL_COUNTRY_IDENTIFIER: an identifier string plus a citizenship
 * country, layered on DocumentTO. Each override calls its super method first and then handles the
 * two local fields, so copy, diff, patch, equality, hashing and stream I/O stay in step with the
 * base class. Setters replace null with MarketsCountryEnum.UNKNOWN or an empty string. A shared
 * read-only EMPTY instance is the baseline that getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.documents;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NCIDocumentTO extends DocumentTO implements CustomDocument, CustomSerializable {

	/**
	 * Built and frozen once, during class initialisation. Setters reach it only through
	 * checkReadOnly, which is what lets it be shared as the empty baseline.
	 */
	public static final NCIDocumentTO EMPTY;
	static {
		EMPTY = new NCIDocumentTO();
		EMPTY.setReadOnly();
	}

	private String nationalCountryIdentifier = "";

	private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

	@Override
	protected Object cloneInternal() {
		final NCIDocumentTO ret = new NCIDocumentTO();
		// The copy is shallow: copySelf assigns the same field references to the new object.
		copySelf(ret);
		return ret;
	}

	protected void copySelf(NCIDocumentTO to) {
		super.copySelf(to);
		to.nationalCountryIdentifier = nationalCountryIdentifier;
		to.citizenship = citizenship;
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		// Each field is run through Util.diff against the base value, and the result replaces this
		// object's value. patchImpl applies Util.patch to the same two fields in the same order.
		NCIDocumentTO that = (NCIDocumentTO) base;
		this.citizenship = (MarketsCountryEnum)Util.diff(this.citizenship, that.citizenship);
		this.nationalCountryIdentifier = (String)Util.diff(this.nationalCountryIdentifier, that.nationalCountryIdentifier);
	}

	@Override
	public boolean equals(Object _that) {
		if (!super.equals(_that))
			return false;
		// The cast relies on super.equals having already returned false for objects of another
		// type.
		NCIDocumentTO that = (NCIDocumentTO) _that;
		if (citizenship != null ? !citizenship.equals(that.citizenship) : that.citizenship != null)
			return false;
		if (nationalCountryIdentifier != null ? !nationalCountryIdentifier.equals(that.nationalCountryIdentifier) : that.nationalCountryIdentifier != null)
			return false;
		return true;
	}

	public MarketsCountryEnum getCitizenship() {
		return citizenship;
	}

	@Override
	public DocumentTypeEnum getDocumentType() {
		return DocumentTypeEnum.NATIONAL_COUNTRY_IDENTIFIER;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getNationalCountryIdentifier() {
		return nationalCountryIdentifier;
	}

	@Override
	public int hashCode() {
		// Combines the base hash with the two fields. With base hash h, citizenship hash c and
		// identifier hash n, the result is (h*31 + c)*31 + n, and a null field counts as 0.
		int hash = super.hashCode();
		hash *= 31;
		hash += citizenship != null ? citizenship.hashCode() : 0;
		hash *= 31;
		hash += nationalCountryIdentifier != null ? nationalCountryIdentifier.hashCode() : 0;
		return hash;
	}

	@Override
	protected void patchImpl(DiffableObject _that) {
		super.patchImpl(_that);
		NCIDocumentTO that = (NCIDocumentTO) _that;
		this.citizenship = (MarketsCountryEnum)Util.patch(this.citizenship, that.citizenship);
		this.nationalCountryIdentifier = (String)Util.patch(this.nationalCountryIdentifier, that.nationalCountryIdentifier);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 131 are rejected before anything is read. The base fields come
		// first, then citizenship and then the identifier, in exactly the order writeSelf emits
		// them.
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		this.citizenship = (MarketsCountryEnum)in.readCustomSerializable();
		this.nationalCountryIdentifier = in.readString();
	}

	public void setCitizenship(MarketsCountryEnum value) {
		checkReadOnly();
		this.citizenship = value != null ? value : MarketsCountryEnum.UNKNOWN;
	}

	public void setNationalCountryIdentifier(String value) {
		checkReadOnly();
		this.nationalCountryIdentifier = value != null ? value : "";
	}

	public boolean setReadOnly() {
		// The citizenship value is frozen only when the base call reports true, and that same
		// boolean is returned.
		if (super.setReadOnly()) {
			citizenship.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "NCIDocumentTO{" +
				"citizenship=" + citizenship +
				", " + "nationalCountryIdentifier=" + nationalCountryIdentifier +
				", " + super.toString() +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(this.citizenship);
		out.writeString(this.nationalCountryIdentifier);
	}
}
