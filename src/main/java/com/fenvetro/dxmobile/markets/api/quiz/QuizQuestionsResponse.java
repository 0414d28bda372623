/*
 * Holds the answer to a quiz questions request: a map of quizzes plus the request it answers, on
 * top of ContentResponse fields. The request doubles as the change request returned by
 * getChangeRequest, and changeRequest replaces it with the result of its change() call. Both
 * fields default to shared read-only EMPTY objects, setters turn null back into those defaults,
 * and setReadOnly passes the read-only state down to both. Serialization writes parent fields,
 * then quizzes, then the request, and reading follows the same order.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.dxmobile.markets.api.content.ContentResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizQuestionsResponse extends ContentResponse implements CustomSerializable {

	public static final QuizQuestionsResponse EMPTY = new QuizQuestionsResponse();
	static {
		EMPTY.setReadOnly();
	}

	private MapTO quizzes = MapTO.EMPTY;
	/**
	 * Starts as the shared read-only QuizQuestionsRequest.EMPTY, so a different request should be
	 * assigned through setQuizQuestionsRequest or changeRequest rather than by editing this
	 * instance.
	 */
	private QuizQuestionsRequest request = QuizQuestionsRequest.EMPTY;

	public ChangeRequest changeRequest() {
		// checkReadOnly runs before the field is replaced.
		checkReadOnly();
		// Reads the current request through getChangeRequest, calls change() on it and stores the
		// result cast back to QuizQuestionsRequest, so the returned object becomes this response's
		// request.
		request = (QuizQuestionsRequest)getChangeRequest().change();
		return request;
	}

	protected Object cloneInternal() {
		QuizQuestionsResponse __tmp_obj = new QuizQuestionsResponse();
		copySelf(__tmp_obj);
		return __tmp_obj;
	}

	protected void copySelf(QuizQuestionsResponse __tmp_data) {
		super.copySelf(__tmp_data);
		// References are copied, not the objects, so a clone shares its quiz map and request with
		// the original.
		__tmp_data.quizzes = quizzes;
		__tmp_data.request = request;
	}

	protected void diffImpl(DiffableObject __tmp_obj) {
		super.diffImpl(__tmp_obj);
		QuizQuestionsResponse __tmp_data = (QuizQuestionsResponse) __tmp_obj;
		quizzes = (MapTO)Util.diff(quizzes, __tmp_data.quizzes);
		request = (QuizQuestionsRequest)Util.diff(request, __tmp_data.request);
	}

	public boolean equals(Object __tmp_data) {
		if(!super.equals(__tmp_data)) return false;
		QuizQuestionsResponse other = (QuizQuestionsResponse) __tmp_data;
		if( quizzes != null ? !quizzes.equals(other.quizzes) : other.quizzes != null ) return false;
		if( request != null ? !request.equals(other.request) : other.request != null ) return false;
		return true;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public MapTO getQuizzes() {
		return quizzes;
	}

	public int hashCode() {
		int hash = super.hashCode();
		// Each field is folded in with the 31 multiplier in the same order equals checks them; a
		// null field contributes 0.
		hash = hash*31 + (quizzes != null ? quizzes.hashCode() : 0);
		hash = hash*31 + (request != null ? request.hashCode() : 0);
		return hash;
	}

	protected void patchImpl(DiffableObject __tmp_obj) {
		super.patchImpl(__tmp_obj);
		QuizQuestionsResponse __tmp_data = (QuizQuestionsResponse) __tmp_obj;
		quizzes = (MapTO)Util.patch(quizzes, __tmp_data.quizzes);
		request = (QuizQuestionsRequest)Util.patch(request, __tmp_data.request);
	}

	public void readSelf(CustomInputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		if(95 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.readSelf(__dx_stream);
		// The casts assume the stream yields a MapTO and then a QuizQuestionsRequest, matching the
		// write order in writeSelf.
		quizzes = (MapTO)__dx_stream.readCustomSerializable();
		request = (QuizQuestionsRequest)__dx_stream.readCustomSerializable();
	}

	public void setQuizQuestionsRequest(QuizQuestionsRequest value) {
		checkReadOnly();
		request = value != null ? value : QuizQuestionsRequest.EMPTY;
	}

	public void setQuizzes(MapTO value) {
		checkReadOnly();
		quizzes = value != null ? value : MapTO.EMPTY;
	}

	public boolean setReadOnly() {
		// Children are locked only when the superclass call returns true; otherwise this returns
		// false and leaves quizzes and request as they are.
		if(super.setReadOnly()) {
			quizzes.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
        return new StringBuffer()
        .append("QuizQuestionsResponse").append("{")
        .append("quizzes=").append(quizzes)
        .append(", ").append("request=").append(request)
        .append(", ").append(super.toString())
        .append("}").toString();
	}

	public void writeSelf(CustomOutputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		if(95 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.writeSelf(__dx_stream);
		__dx_stream.writeCustomSerializable(quizzes);
		__dx_stream.writeCustomSerializable(request);
	}

}
