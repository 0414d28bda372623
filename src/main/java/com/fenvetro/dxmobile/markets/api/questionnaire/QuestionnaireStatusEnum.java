/*
 * Defines a fixed set of questionnaire statuses. The private constructor gives each one a name and
 * an ordinal, from 0 for UNKNOWN to 5 for APPROVED. The static block at the end of the class runs
 * after the constants are created. It adds them to LIST_BY_ID in ordinal order, so each list index
 * equals the ordinal, and valueOf and dynValueOf depend on that. Streaming is left to BaseEnum,
 * except that protocol versions below 131 are refused.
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

public class QuestionnaireStatusEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Declared before the constants, so both collections already exist when the static block fills
	 * them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	public static final QuestionnaireStatusEnum UNKNOWN = new QuestionnaireStatusEnum("UNKNOWN", 0);
	public static final QuestionnaireStatusEnum NOT_STARTED = new QuestionnaireStatusEnum("NOT_STARTED", 1);
	public static final QuestionnaireStatusEnum IN_PROGRESS = new QuestionnaireStatusEnum("IN_PROGRESS", 2);
	public static final QuestionnaireStatusEnum IN_REVIEW = new QuestionnaireStatusEnum("IN_REVIEW", 3);
	public static final QuestionnaireStatusEnum REJECTED = new QuestionnaireStatusEnum("REJECTED", 4);
	public static final QuestionnaireStatusEnum APPROVED = new QuestionnaireStatusEnum("APPROVED", 5);

	/**
	 * Private, so the six constants stay the only named statuses. The public no-argument
	 * constructor below is what cloneInternal uses.
	 */
	private QuestionnaireStatusEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public QuestionnaireStatusEnum() {
	}

	protected Object cloneInternal() {
		QuestionnaireStatusEnum questionnaireStatusEnum = new QuestionnaireStatusEnum();
		copySelf(questionnaireStatusEnum);
		return questionnaireStatusEnum;
	}

	protected void copySelf(QuestionnaireStatusEnum questionnaireStatusEnum) {
		super.copySelf(questionnaireStatusEnum);
	}

	public BaseEnum dynValueOf(int ordinal) {
		// Looks the value up by list position, so ordinal 3 gives IN_REVIEW. An ordinal outside 0
		// to 5 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check
		// is reached.
		QuestionnaireStatusEnum questionnaireStatusEnum = (QuestionnaireStatusEnum) LIST_BY_ID.elementAt(ordinal);
		if (questionnaireStatusEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		} else {
			return questionnaireStatusEnum;
		}
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Rejects protocol versions below 131 before the base class reads anything.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
	}

	public String toString() {
		return "QuestionnaireStatusEnum{" + super.toString() +
		"}";
	}

	public static QuestionnaireStatusEnum valueOf(int ordinal) {
		// Static form of dynValueOf, with the same lookup and failure behaviour. Ordinal 4 returns
		// REJECTED.
		QuestionnaireStatusEnum questionnaireStatusEnum = (QuestionnaireStatusEnum) LIST_BY_ID.elementAt(ordinal);
		if (questionnaireStatusEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		} else {
			return questionnaireStatusEnum;
		}
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Applies the same version limit as readSelf, so writes and reads accept the same protocol
		// versions.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}

	static {
		// Elements must be added in ordinal order, because lookups index LIST_BY_ID directly. A
		// new constant added out of order would make valueOf return the wrong status.
		MAP_BY_NAME.put("UNKNOWN", QuestionnaireStatusEnum.UNKNOWN);
		LIST_BY_ID.addElement(QuestionnaireStatusEnum.UNKNOWN);
		MAP_BY_NAME.put("NOT_STARTED", QuestionnaireStatusEnum.NOT_STARTED);
		LIST_BY_ID.addElement(QuestionnaireStatusEnum.NOT_STARTED);
		MAP_BY_NAME.put("IN_PROGRESS", QuestionnaireStatusEnum.IN_PROGRESS);
		LIST_BY_ID.addElement(QuestionnaireStatusEnum.IN_PROGRESS);
		MAP_BY_NAME.put("IN_REVIEW", QuestionnaireStatusEnum.IN_REVIEW);
		LIST_BY_ID.addElement(QuestionnaireStatusEnum.IN_REVIEW);
		MAP_BY_NAME.put("REJECTED", QuestionnaireStatusEnum.REJECTED);
		LIST_BY_ID.addElement(QuestionnaireStatusEnum.REJECTED);
		MAP_BY_NAME.put("APPROVED", QuestionnaireStatusEnum.APPROVED);
		LIST_BY_ID.addElement(QuestionnaireStatusEnum.APPROVED);
	}
}
