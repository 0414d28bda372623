/*
 * Defines a fixed set of questionnaire types with ordinals from 0 for UNKNOWN to 4 for
 * MULTIPLE_QUIZZES. The static block at the end of the class adds every constant to LIST_BY_ID in
 * ordinal order, so each list index matches the ordinal, and valueOf and dynValueOf rely on that.
 * readSelf and writeSelf leave the work to BaseEnum but first refuse protocol versions below 131.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class QuestionnaireTypeEnum extends BaseEnum implements CustomSerializable {
	/**
	 * These collections come before the constants, so they are already built when the static block
	 * adds to them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	public static final QuestionnaireTypeEnum UNKNOWN = new QuestionnaireTypeEnum("UNKNOWN", 0);
	public static final QuestionnaireTypeEnum FULL_REGISTRATION = new QuestionnaireTypeEnum("FULL_REGISTRATION", 1);
	public static final QuestionnaireTypeEnum ASIC_QUIZ = new QuestionnaireTypeEnum("ASIC_QUIZ", 2);
	public static final QuestionnaireTypeEnum ELECTIVE_PROFESSIONAL = new QuestionnaireTypeEnum("ELECTIVE_PROFESSIONAL", 3);
	public static final QuestionnaireTypeEnum MULTIPLE_QUIZZES = new QuestionnaireTypeEnum("MULTIPLE_QUIZZES", 4);

	/**
	 * Private, so the five constants are the only named types. cloneInternal builds its copy
	 * through the public no-argument constructor.
	 */
	private QuestionnaireTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public QuestionnaireTypeEnum() {
	}

	protected Object cloneInternal() {
		QuestionnaireTypeEnum questionnaireTypeEnum = new QuestionnaireTypeEnum();
		copySelf(questionnaireTypeEnum);
		return questionnaireTypeEnum;
	}

	protected void copySelf(QuestionnaireTypeEnum questionnaireTypeEnum) {
		super.copySelf(questionnaireTypeEnum);
	}

	public BaseEnum dynValueOf(int ordinal) {
		// Finds the value by its index in LIST_BY_ID, so ordinal 2 gives ASIC_QUIZ. An ordinal of
		// 5 or more, or below 0, makes Vector.elementAt throw ArrayIndexOutOfBoundsException
		// before the null test runs.
		QuestionnaireTypeEnum questionnaireTypeEnum = (QuestionnaireTypeEnum) LIST_BY_ID.elementAt(ordinal);
		if (questionnaireTypeEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		} else {
			return questionnaireTypeEnum;
		}
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Streams from protocol versions below 131 are rejected with InvalidObjectException.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
	}

	public String toString() {
		return "QuestionnaireTypeEnum{" + super.toString() +
		"}";
	}

	public static QuestionnaireTypeEnum valueOf(int ordinal) {
		// Static version of dynValueOf with the same lookup and exceptions. Ordinal 3 returns
		// ELECTIVE_PROFESSIONAL.
		QuestionnaireTypeEnum questionnaireTypeEnum = (QuestionnaireTypeEnum) LIST_BY_ID.elementAt(ordinal);
		if (questionnaireTypeEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		} else {
			return questionnaireTypeEnum;
		}
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}

	static {
		// The insertion order must match the ordinals, since lookups read LIST_BY_ID by index.
		// Adding a constant out of order would map ordinals to the wrong types.
		MAP_BY_NAME.put("UNKNOWN", QuestionnaireTypeEnum.UNKNOWN);
		LIST_BY_ID.addElement(QuestionnaireTypeEnum.UNKNOWN);
		MAP_BY_NAME.put("FULL_REGISTRATION", QuestionnaireTypeEnum.FULL_REGISTRATION);
		LIST_BY_ID.addElement(QuestionnaireTypeEnum.FULL_REGISTRATION);
		MAP_BY_NAME.put("ASIC_QUIZ", QuestionnaireTypeEnum.ASIC_QUIZ);
		LIST_BY_ID.addElement(QuestionnaireTypeEnum.ASIC_QUIZ);
		MAP_BY_NAME.put("ELECTIVE_PROFESSIONAL", QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL);
		LIST_BY_ID.addElement(QuestionnaireTypeEnum.ELECTIVE_PROFESSIONAL);
		MAP_BY_NAME.put("MULTIPLE_QUIZZES", QuestionnaireTypeEnum.MULTIPLE_QUIZZES);
		LIST_BY_ID.addElement(QuestionnaireTypeEnum.MULTIPLE_QUIZZES);
	}
}
