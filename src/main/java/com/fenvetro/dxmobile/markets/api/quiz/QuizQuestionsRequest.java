/*
 * Carries a content request narrowed to one quiz stage, adding a single int to what ContentRequest
 * already holds and serializing it after the parent fields. Clone, diff, patch, equality and
 * hashing each delegate to the superclass first and then handle quizStage. EMPTY is the read-only
 * default instance that isEmpty compares against.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.dxmobile.markets.api.content.ContentRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuizQuestionsRequest extends ContentRequest implements CustomSerializable {

	/**
	 * Sentinel default for quizStage; new instances, EMPTY included, start with this value.
	 */
	public static final int QUIZ_STAGE_ALL = -1;

	public static final QuizQuestionsRequest EMPTY = new QuizQuestionsRequest();
	static {
		// Runs once at class load, so the shared EMPTY instance is read-only before any code can
		// reach it; every setter begins with checkReadOnly.
		EMPTY.setReadOnly();
	}

	private int quizStage = QUIZ_STAGE_ALL;

	protected Object cloneInternal() {
		QuizQuestionsRequest __tmp_obj = new QuizQuestionsRequest();
		copySelf(__tmp_obj);
		return __tmp_obj;
	}

	protected void copySelf(QuizQuestionsRequest __tmp_data) {
		super.copySelf(__tmp_data);
		__tmp_data.quizStage = quizStage;
	}

	protected void diffImpl(DiffableObject __tmp_obj) {
		super.diffImpl(__tmp_obj);
		QuizQuestionsRequest __tmp_data = (QuizQuestionsRequest) __tmp_obj;
		quizStage = Util.diff(quizStage, __tmp_data.quizStage);
	}

	public boolean equals(Object __tmp_data) {
		if(!super.equals(__tmp_data)) return false;
		QuizQuestionsRequest other = (QuizQuestionsRequest) __tmp_data;
		return quizStage == other.quizStage;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int getQuizStage() {
		return quizStage;
	}

	public int hashCode() {
		// Example: with a superclass hash of 10 and the default stage -1, the result is 10*31 - 1
		// = 309.
		return super.hashCode()*31 + quizStage;
	}

	public boolean isEmpty() {
		// True only when every field, inherited ones included, matches EMPTY, so an instance with
		// stage -1 but other content fields set is not empty.
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject __tmp_obj) {
		super.patchImpl(__tmp_obj);
		QuizQuestionsRequest __tmp_data = (QuizQuestionsRequest) __tmp_obj;
		quizStage = Util.patch(quizStage, __tmp_data.quizStage);
	}

	public void readSelf(CustomInputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		// Streams below protocol version 95 cannot carry this class, so both reading and writing
		// refuse them before touching any data.
		if(95 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.readSelf(__dx_stream);
		// Must stay in the same position as writeCompactInt in writeSelf: parent fields first,
		// then the stage.
		quizStage = __dx_stream.readCompactInt();
	}

	public void setQuizStage(int value) {
		checkReadOnly();
		quizStage = value;
	}

	public String toString() {
        return new StringBuffer()
        .append("QuizQuestionsRequest").append("{")
        .append("quizStage=").append(quizStage)
        .append(", ").append(super.toString())
        .append("}").toString();
	}

	public void writeSelf(CustomOutputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		if(95 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.writeSelf(__dx_stream);
		__dx_stream.writeCompactInt(quizStage);
	}

}
