/*
 * Records an answer as a list of selected answer keys plus a free-text other string. Each of copy,
 * diff, patch, equality, hashing and stream I/O handles these two fields after the DiffableObject
 * superclass. Null inputs to the setters become ListTO.EMPTY or an empty string. The frozen EMPTY
 * instance is what getEmptyInstance returns.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AnswerTO extends DiffableObject implements CustomSerializable {

	public static final AnswerTO EMPTY;
	static {
		EMPTY = new AnswerTO();
		EMPTY.setReadOnly();
	}

	private ListTO answerKeys = ListTO.EMPTY;

	private String other = "";

	@Override
	protected Object cloneInternal() {
		final AnswerTO ret = new AnswerTO();
		copySelf(ret);
		return ret;
	}

	protected void copySelf(AnswerTO to) {
		super.copySelf(to);
		// The list reference is shared with the clone rather than copied, so both objects hold the
		// same ListTO.
		to.answerKeys = answerKeys;
		to.other = other;
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		AnswerTO that = (AnswerTO) base;
		// Both fields go through Util.diff against the base object. patchImpl applies Util.patch
		// to the same two fields.
		this.answerKeys = (ListTO)Util.diff(this.answerKeys, that.answerKeys);
		this.other = (String)Util.diff(this.other, that.other);
	}

	@Override
	public boolean equals(Object _that) {
		if (!super.equals(_that))
			return false;
		AnswerTO that = (AnswerTO) _that;
		if (answerKeys != null ? !answerKeys.equals(that.answerKeys) : that.answerKeys != null)
			return false;
		if (other != null ? !other.equals(that.other) : that.other != null)
			return false;
		return true;
	}

	public ListTO getAnswerKeys() {
		return answerKeys;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getOther() {
		return other;
	}

	@Override
	public int hashCode() {
		// With base hash h, key-list hash k and text hash o, the result is (h*31 + k)*31 + o; a
		// null field contributes 0.
		int hash = super.hashCode();
		hash *= 31;
		hash += answerKeys != null ? answerKeys.hashCode() : 0;
		hash *= 31;
		hash += other != null ? other.hashCode() : 0;
		return hash;
	}

	@Override
	protected void patchImpl(DiffableObject _that) {
		super.patchImpl(_that);
		AnswerTO that = (AnswerTO) _that;
		this.answerKeys = (ListTO)Util.patch(this.answerKeys, that.answerKeys);
		this.other = (String)Util.patch(this.other, that.other);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 131 throw InvalidObjectException. Otherwise the list is read before the
		// text, the same order in which writeSelf writes them.
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		this.answerKeys = (ListTO)in.readCustomSerializable();
		this.other = in.readString();
	}

	public void setAnswerKeys(ListTO value) {
		checkReadOnly();
		this.answerKeys = (value != null) ? value : ListTO.EMPTY;
	}

	public void setOther(String value) {
		checkReadOnly();
		this.other = value != null ? value : "";
	}

	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The key list is frozen only when the base call returns true.
			answerKeys.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		return "AnswerTO{" +
				"answerKeys=" + answerKeys +
				", " + "other=" + other +
				", " + super.toString() +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(this.answerKeys);
		out.writeString(this.other);
	}
}
