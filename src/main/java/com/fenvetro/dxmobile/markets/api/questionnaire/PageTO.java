/*
 * Models one questionnaire page: a title InfoItemTO, a ListTO of questions and a flag marking the
 * final page. Each override handles DiffableObject state first and then the local fields. Setters
 * map null to InfoItemTO.EMPTY or ListTO.EMPTY, so setReadOnly can cascade into both nested
 * objects without null checks. Copies share the nested title and list references.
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

public class PageTO extends DiffableObject implements CustomSerializable {

	public static final PageTO EMPTY;
	static {
		EMPTY = new PageTO();
		EMPTY.setReadOnly();
	}

	private InfoItemTO titleInfo = InfoItemTO.EMPTY;

	private ListTO questions = ListTO.EMPTY;

	private boolean finalPage = false;

	@Override
	protected Object cloneInternal() {
		final PageTO ret = new PageTO();
		copySelf(ret);
		return ret;
	}

	protected void copySelf(PageTO to) {
		super.copySelf(to);
		to.titleInfo = titleInfo;
		to.questions = questions;
		to.finalPage = finalPage;
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		PageTO that = (PageTO) base;
		// questions and titleInfo pass through Util.diff against the base, while finalPage keeps
		// this object's own value. patchImpl treats the same two fields the same way.
		this.questions = (ListTO)Util.diff(this.questions, that.questions);
		this.titleInfo = (InfoItemTO)Util.diff(this.titleInfo, that.titleInfo);
	}

	@Override
	public boolean equals(Object _that) {
		if (!super.equals(_that))
			return false;
		PageTO that = (PageTO) _that;
		if (finalPage != that.finalPage)
			return false;
		if (questions != null ? !questions.equals(that.questions) : that.questions != null)
			return false;
		if (titleInfo != null ? !titleInfo.equals(that.titleInfo) : that.titleInfo != null)
			return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getQuestions() {
		return questions;
	}

	public InfoItemTO getTitleInfo() {
		return titleInfo;
	}

	@Override
	public int hashCode() {
		// Folds base hash h, flag bit f (1 or 0), list hash q and title hash t as ((h*31 + f)*31 +
		// q)*31 + t. For h=0, f=1, q=0 and t=0 this gives 961.
		int hash = super.hashCode();
		hash *= 31;
		hash += finalPage ? 1 : 0;
		hash *= 31;
		hash += questions != null ? questions.hashCode() : 0;
		hash *= 31;
		hash += titleInfo != null ? titleInfo.hashCode() : 0;
		return hash;
	}

	public boolean isFinalPage() {
		return finalPage;
	}

	@Override
	protected void patchImpl(DiffableObject _that) {
		super.patchImpl(_that);
		PageTO that = (PageTO) _that;
		this.questions = (ListTO)Util.patch(this.questions, that.questions);
		this.titleInfo = (InfoItemTO)Util.patch(this.titleInfo, that.titleInfo);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Below protocol 131 nothing is read. Otherwise the flag, the list and the title follow
		// the base fields, in the same order writeSelf writes them.
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		this.finalPage = in.readBoolean();
		this.questions = (ListTO)in.readCustomSerializable();
		this.titleInfo = (InfoItemTO)in.readCustomSerializable();
	}

	public void setFinalPage(boolean value) {
		checkReadOnly();
		this.finalPage = value;
	}

	public void setQuestions(ListTO value) {
		checkReadOnly();
		this.questions = (value != null) ? value : ListTO.EMPTY;
	}

	public boolean setReadOnly() {
		// Both nested objects are frozen only when the base call returns true, and that result is
		// passed back.
		if (super.setReadOnly()) {
			questions.setReadOnly();
			titleInfo.setReadOnly();
			return true;
		}
		return false;
	}

	public void setTitleInfo(InfoItemTO value) {
		checkReadOnly();
		// Null becomes the shared InfoItemTO.EMPTY, which is already read-only.
		this.titleInfo = (value != null) ? value : InfoItemTO.EMPTY;
	}

	public String toString() {
		return "PageTO{" +
				"finalPage=" + finalPage +
				", " + "questions=" + questions +
				", " + "titleInfo=" + titleInfo +
				", " + super.toString() +
				"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeBoolean(this.finalPage);
		out.writeCustomSerializable(this.questions);
		out.writeCustomSerializable(this.titleInfo);
	}
}
