/*
 * Describes one selectable answer as a title InfoItemTO plus a flag set through setOtherField.
 * Each override handles the DiffableObject superclass state first and then the local fields. A
 * read-only EMPTY instance and InfoItemTO.EMPTY stand in for absent values, so neither the
 * initializer nor the setter leaves titleInfo null.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AnswerOptionTO extends DiffableObject implements CustomSerializable {

	public static final AnswerOptionTO EMPTY;
	static {
		EMPTY = new AnswerOptionTO();
		EMPTY.setReadOnly();
	}

	private InfoItemTO titleInfo = InfoItemTO.EMPTY;

	private boolean otherField = false;

	@Override
	protected Object cloneInternal() {
		final AnswerOptionTO ret = new AnswerOptionTO();
		copySelf(ret);
		return ret;
	}

	protected void copySelf(AnswerOptionTO to) {
		super.copySelf(to);
		to.titleInfo = titleInfo;
		to.otherField = otherField;
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		// Only titleInfo is diffed against the base via Util.diff, and otherField keeps this
		// object's value. patchImpl follows the same rule.
		AnswerOptionTO that = (AnswerOptionTO) base;
		this.titleInfo = (InfoItemTO)Util.diff(this.titleInfo, that.titleInfo);
	}

	@Override
	public boolean equals(Object _that) {
		if (!super.equals(_that))
			return false;
		AnswerOptionTO that = (AnswerOptionTO) _that;
		if (otherField != that.otherField)
			return false;
		if (titleInfo != null ? !titleInfo.equals(that.titleInfo) : that.titleInfo != null)
			return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public InfoItemTO getTitleInfo() {
		return titleInfo;
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		hash *= 31;
		// A true flag adds 1 before the title hash is folded in. With base hash h and title hash
		// t, the result is (h*31 + 1)*31 + t, or (h*31)*31 + t when the flag is false.
		hash += otherField ? 1 : 0;
		hash *= 31;
		hash += titleInfo != null ? titleInfo.hashCode() : 0;
		return hash;
	}

	public boolean isOtherField() {
		return otherField;
	}

	@Override
	protected void patchImpl(DiffableObject _that) {
		super.patchImpl(_that);
		AnswerOptionTO that = (AnswerOptionTO) _that;
		this.titleInfo = (InfoItemTO)Util.patch(this.titleInfo, that.titleInfo);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		// The boolean is read before the title, matching writeSelf. Swapping the order on either
		// side would misalign the stream for every later field.
		this.otherField = in.readBoolean();
		this.titleInfo = (InfoItemTO)in.readCustomSerializable();
	}

	public void setOtherField(boolean value) {
		checkReadOnly();
		this.otherField = value;
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The title is frozen only when the base call returns true, and that result is passed
			// back to the caller.
			titleInfo.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTitleInfo(InfoItemTO value) {
		checkReadOnly();
		// Null falls back to the shared, already read-only InfoItemTO.EMPTY, so setReadOnly can
		// call titleInfo.setReadOnly without a null check.
		this.titleInfo = (value != null) ? value : InfoItemTO.EMPTY;
	}

	public String toString() {
		return "AnswerOptionTO{" +
				"otherField=" + otherField +
				", " + "titleInfo=" + titleInfo +
				", " + super.toString() +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeBoolean(this.otherField);
		out.writeCustomSerializable(this.titleInfo);
	}
}
