/*
 * Describes an instrument search as a ChangeRequest: the text to match, the search type, a
 * category and a dummy string. Fields start as empty strings and NAME_DESCRIPTION, and setters
 * reject null. The wire format depends on the protocol version: category from 252, dummy from 5
 * and searchType from 4, always followed by substring, in the same order for reading and writing.
 * Only substring takes part in diff and patch.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class InstrumentsRequestTO extends ChangeRequest implements CustomSerializable {
	public static final InstrumentsRequestTO EMPTY = new InstrumentsRequestTO();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Available since protocol version 5. Dummy field
	 */
	private String dummy;

	/**
	 * Available since protocol version 4.
	 */
	private InstrumentsSearchTypeEnum searchType; // CustomSerializable
	/**
	 * The text the search matches; it is serialized at every protocol version.
	 */
	private String substring;
	/**
	 * Available since protocol version 252.
	 */
	private String category;

	public InstrumentsRequestTO() {
		super();
		// These non-null defaults are what isEmpty compares against through EMPTY.
		substring = "";
		searchType = InstrumentsSearchTypeEnum.NAME_DESCRIPTION;
		dummy = "";
		category = "";
	}

	@Override
	protected Object cloneInternal() {
		InstrumentsRequestTO copy = new InstrumentsRequestTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(InstrumentsRequestTO copy) {
		super.copySelf(copy);
		copy.substring = substring;
		copy.searchType = searchType;
		copy.dummy = dummy;
		copy.category = category;
	}

	@Override
	protected void diffImpl(DiffableObject oldObject) {
		InstrumentsRequestTO old = (InstrumentsRequestTO) oldObject;
		// Only substring goes through Util.diff; category, dummy and searchType keep their values.
		substring = (String) Util.diff(substring, old.substring);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The exact class comparison means an instance of a subclass is never equal to an instance
		// of this class.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;
		InstrumentsRequestTO that = (InstrumentsRequestTO) o;
		if (category != null ? !category.equals(that.category) : that.category != null)
			return false;
		if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null)
			return false;
		if (searchType != null ? !searchType.equals(that.searchType) : that.searchType != null)
			return false;
		if (substring != null ? !substring.equals(that.substring) : that.substring != null)
			return false;
		return true;
	}

	/**
	 * Method is available since protocol version {@code 252}.
	 */
	public String getCategory() {
		return category;
	}

	public String getDummy() {
		return dummy;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public InstrumentsSearchTypeEnum getSearchType() {
		return searchType;
	}

	public String getSubstring() {
		return substring;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		hash = 31 * hash + (substring != null ? substring.hashCode() : 0);
		hash = 31 * hash + (searchType != null ? searchType.hashCode() : 0);
		hash = 31 * hash + (dummy != null ? dummy.hashCode() : 0);
		hash = 31 * hash + (category != null ? category.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean isEmpty() {
		// Compares every field, including the superclass fields, with EMPTY, so a request that has
		// only default values counts as empty.
		return this.equals(EMPTY);
	}

	@Override
	protected void patchImpl(DiffableObject p) {
		InstrumentsRequestTO patch = (InstrumentsRequestTO) p;
		substring = (String) Util.patch(substring, patch.substring);
	}

	@Override
	public void readSelf(CustomInputStream input) throws IOException {
		int protocolVersion = input.getProtocolVersion();
		super.readSelf(input);
		// At protocol 5, for example, the stream gives dummy, searchType and substring; category
		// is not read and keeps its current value, which is "" for a new object.
		if (protocolVersion >= 252)
			category = input.readString();
		if (protocolVersion >= 5) {
			dummy = input.readString();
		}
		if (protocolVersion >= 4) {
			// The cast assumes the stream holds an InstrumentsSearchTypeEnum at this position, as
			// writeSelf puts it there.
			searchType = (InstrumentsSearchTypeEnum) input.readCustomSerializable();
		}
		substring = input.readString();
	}

	/**
	 * Method is available since protocol version {@code 252}.
	 */
	public void setCategory(String category) {
		checkReadOnly();
		checkIfNull(category);
		this.category = category;
	}

	public void setDummy(String dummy) {
		checkReadOnly();
		checkIfNull(dummy);
		this.dummy = dummy;
	}

	@Override
	public boolean setReadOnly() {
		boolean ok = super.setReadOnly();
		if (ok) {
			// Only searchType is frozen here, since the other fields are immutable Strings.
			searchType.setReadOnly();
		}
		return ok;
	}

	public void setSearchType(InstrumentsSearchTypeEnum searchType) {
		checkReadOnly();
		checkIfNull(searchType);
		this.searchType = searchType;
	}

	public void setSubstring(String substring) {
		checkReadOnly();
		checkIfNull(substring);
		this.substring = substring;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("InstrumentsRequestTO");
		// Shows only substring; the other fields are left out of the text.
		sb.append("{").append(substring);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeSelf(CustomOutputStream output) throws IOException {
		int protocolVersion = output.getProtocolVersion();
		super.writeSelf(output);
		// The version checks and their order must mirror readSelf, or a reader at the same version
		// would read fields in the wrong order.
		if (protocolVersion >= 252)
			output.writeString(category);
		if (protocolVersion >= 5) {
			output.writeString(dummy);
		}
		if (protocolVersion >= 4) {
			output.writeCustomSerializable(searchType);
		}
		output.writeString(substring);
	}
}
