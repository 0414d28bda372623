/*
 * Carries the result of one questionnaire exchange: the current page, a map of answers, a
 * questionnaire holder, an error and the request that produced it. Setters replace null with each
 * type's EMPTY object, so the getters return shared empty objects instead of null. diffImpl and
 * patchImpl run every field through Util.diff or Util.patch against a counterpart. readSelf and
 * writeSelf stream the fields in one fixed order that both sides must keep. setReadOnly freezes
 * the nested objects along with this one, and each mutator calls checkReadOnly first.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuestionnaireResponse extends UpdateResponse implements CustomSerializable {
	/**
	 * Shared empty instance returned by getEmptyInstance. The static block freezes it as soon as
	 * it is built.
	 */
	private static final QuestionnaireResponse EMPTY = new QuestionnaireResponse();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Fields start at their type's EMPTY object rather than null. questionnaireHolder keeps this
	 * default after readSelf when the protocol version is below 141.
	 */
	private PageTO page = PageTO.EMPTY;
	private MapTO answers = MapTO.EMPTY;
	private QuestionnaireHolderTO questionnaireHolder = QuestionnaireHolderTO.EMPTY;
	private QuestionnaireRequest request = QuestionnaireRequest.EMPTY;
	private ErrorTO errorTO = ErrorTO.EMPTY;

	@Override
	public ChangeRequest changeRequest() {
		checkReadOnly();
		// Replaces the held request with the object returned by its change() and returns that same
		// object, so later getChangeRequest calls see it.
		return request = (QuestionnaireRequest) request.change();
	}

	protected Object cloneInternal() {
		QuestionnaireResponse questionnaireResponse = new QuestionnaireResponse();
		copySelf(questionnaireResponse);
		return questionnaireResponse;
	}

	/**
	 * Copies references only, so the clone shares the page, answers map, holder, request and error
	 * objects with this instance.
	 */
	protected void copySelf(QuestionnaireResponse questionnaireResponse) {
		super.copySelf(questionnaireResponse);
		questionnaireResponse.page = page;
		questionnaireResponse.answers = answers;
		questionnaireResponse.questionnaireHolder = questionnaireHolder;
		questionnaireResponse.request = request;
		questionnaireResponse.errorTO = errorTO;
	}

	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) o;
		// Each field is replaced by Util.diff of itself against the other response's field.
		// equals, hashCode and patchImpl use the same field order.
		answers = (MapTO) Util.diff(answers, questionnaireResponse.answers);
		errorTO = (ErrorTO) Util.diff(errorTO, questionnaireResponse.errorTO);
		page = (PageTO) Util.diff(page, questionnaireResponse.page);
		questionnaireHolder = (QuestionnaireHolderTO) Util.diff(questionnaireHolder, questionnaireResponse.questionnaireHolder);
		request = (QuestionnaireRequest) Util.diff(request, questionnaireResponse.request);
	}

	public boolean equals(Object o) {
		// Base fields are compared by super.equals first. Only when that passes are the five
		// fields compared, and two nulls count as equal.
		if (!super.equals(o)) return false;
		QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) o;
		if (answers != null ? !answers.equals(questionnaireResponse.answers) : questionnaireResponse.answers != null)
			return false;
		if (errorTO != null ? !errorTO.equals(questionnaireResponse.errorTO) : questionnaireResponse.errorTO != null)
			return false;
		if (page != null ? !page.equals(questionnaireResponse.page) : questionnaireResponse.page != null)
			return false;
		if (questionnaireHolder != null ? !questionnaireHolder.equals(questionnaireResponse.questionnaireHolder) : questionnaireResponse.questionnaireHolder != null)
			return false;
		if (request != null ? !request.equals(questionnaireResponse.request) : questionnaireResponse.request != null)
			return false;
		return true;
	}

	/**
	 * Returns map of the user's answers.
	 */
	public MapTO getAnswers() {
		return answers;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return errorTO;
	}

	/**
	 * Returns the current page of the questionnaire.
	 */
	public PageTO getPage() {
		return page;
	}

	public QuestionnaireHolderTO getQuestionnaireHolder() {
		return questionnaireHolder;
	}

	public int hashCode() {
		int result = super.hashCode();
		// Combines the same five fields as equals using the multiply-by-31 scheme, with null
		// counting as 0, so equal responses hash equally.
		result = 31 * result + (answers != null ? answers.hashCode() : 0);
		result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
		result = 31 * result + (page != null ? page.hashCode() : 0);
		result = 31 * result + (questionnaireHolder != null ? questionnaireHolder.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) o;
		// Mirrors diffImpl: each field becomes Util.patch of itself with the other response's
		// field.
		answers = (MapTO) Util.patch(answers, questionnaireResponse.answers);
		errorTO = (ErrorTO) Util.patch(errorTO, questionnaireResponse.errorTO);
		page = (PageTO) Util.patch(page, questionnaireResponse.page);
		questionnaireHolder = (QuestionnaireHolderTO) Util.patch(questionnaireHolder, questionnaireResponse.questionnaireHolder);
		request = (QuestionnaireRequest) Util.patch(request, questionnaireResponse.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 131 are refused outright. For example, version 130 throws
		// InvalidObjectException before anything is read.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
		answers = (MapTO) in.readCustomSerializable();
		errorTO = (ErrorTO) in.readCustomSerializable();
		page = (PageTO) in.readCustomSerializable();
		// questionnaireHolder is on the stream only from version 141. At versions 131 through 140
		// it is not read and the field keeps its value. The read order must match writeSelf
		// exactly.
		if (version >= 141) questionnaireHolder = (QuestionnaireHolderTO) in.readCustomSerializable();
		request = (QuestionnaireRequest) in.readCustomSerializable();
	}

	public void setAnswers(MapTO answers) {
		checkReadOnly();
		// Null becomes MapTO.EMPTY, so getAnswers does not return null after this setter runs.
		this.answers = answers != null ? answers : MapTO.EMPTY;
	}

	public void setError(ErrorTO errorTO) {
		checkReadOnly();
		this.errorTO = errorTO != null ? errorTO : ErrorTO.EMPTY;
	}

	public void setPage(PageTO page) {
		checkReadOnly();
		this.page = page != null ? page : PageTO.EMPTY;
	}

	public void setQuestionnaireHolder(QuestionnaireHolderTO questionnaireHolder) {
		checkReadOnly();
		this.questionnaireHolder = questionnaireHolder != null ? questionnaireHolder : QuestionnaireHolderTO.EMPTY;
	}

	public boolean setReadOnly() {
		// Nested objects are frozen only when the superclass call returns true. That same result
		// is returned to the caller.
		if (super.setReadOnly()) {
			answers.setReadOnly();
			errorTO.setReadOnly();
			page.setReadOnly();
			questionnaireHolder.setReadOnly();
			request.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	public void setRequest(QuestionnaireRequest request) {
		checkReadOnly();
		// Unlike the other setters, this one does not swap a null request for an EMPTY value; it
		// passes it to checkIfNull instead.
		checkIfNull(request);
		this.request = request;
	}

	public String toString() {
		return "QuestionnaireResponse{" +
		"answers=" + String.valueOf(answers) +
		", " + "errorTO=" + String.valueOf(errorTO) +
		", " + "page=" + String.valueOf(page) +
		", " + "questionnaireHolder=" + String.valueOf(questionnaireHolder) +
		", " + "request=" + String.valueOf(request) +
		", " + super.toString() +
		"}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(answers);
		out.writeCustomSerializable(errorTO);
		out.writeCustomSerializable(page);
		// Written only for version 141 or later, matching readSelf. Without the check, every later
		// field would be shifted for a reader at an older version.
		if (version >= 141) out.writeCustomSerializable(questionnaireHolder);
		out.writeCustomSerializable(request);
	}
}
