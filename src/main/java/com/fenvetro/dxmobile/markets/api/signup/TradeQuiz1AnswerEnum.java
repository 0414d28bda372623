/*
 * Defines four named values, UNKNOWN at ordinal 0 and three answers at ordinals 1 to 3, which
 * callers resolve by ordinal and move through the custom streams. The static block appends each
 * constant in ordinal order, so LIST_BY_ID index and ordinal match for valueOf and dynValueOf.
 * readSelf and writeSelf both throw InvalidObjectException for protocol versions below 110, and
 * otherwise defer to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradeQuiz1AnswerEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Declared ahead of the static block, so both collections are ready before any constant is
	 * stored.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Looks the constant up by index, so valueOf(1) returns Q1_ANSWER1. An ordinal of 4 or more,
	 * or a negative one, makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static TradeQuiz1AnswerEnum valueOf(int ordinal) {
		TradeQuiz1AnswerEnum result = (TradeQuiz1AnswerEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * The copy comes from the public no-argument constructor. copySelf adds nothing beyond the
	 * BaseEnum copy, since this class has no instance fields.
	 */
	protected Object cloneInternal() {
		TradeQuiz1AnswerEnum dest = new TradeQuiz1AnswerEnum();
		copySelf(dest);
		return dest;
	}

	protected void copySelf(TradeQuiz1AnswerEnum dest) {
		super.copySelf(dest);
	}

	public BaseEnum dynValueOf(int ordinal) {
		TradeQuiz1AnswerEnum result = (TradeQuiz1AnswerEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Version 109 is rejected and version 110 proceeds. writeSelf mirrors this check.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 110) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}

	public String toString() {
		return "TradeQuiz1AnswerEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 110) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}

	private TradeQuiz1AnswerEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public TradeQuiz1AnswerEnum() {
	}

	public static final TradeQuiz1AnswerEnum UNKNOWN;

	public static final TradeQuiz1AnswerEnum Q1_ANSWER1;

	public static final TradeQuiz1AnswerEnum Q1_ANSWER2;

	public static final TradeQuiz1AnswerEnum Q1_ANSWER3;

	static {
		// The constants are appended in ordinal order, which valueOf depends on.
		UNKNOWN = new TradeQuiz1AnswerEnum("UNKNOWN", 0);
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);

		Q1_ANSWER1 = new TradeQuiz1AnswerEnum("Q1_ANSWER1", 1);
		MAP_BY_NAME.put("Q1_ANSWER1", Q1_ANSWER1);
		LIST_BY_ID.addElement(Q1_ANSWER1);

		Q1_ANSWER2 = new TradeQuiz1AnswerEnum("Q1_ANSWER2", 2);
		MAP_BY_NAME.put("Q1_ANSWER2", Q1_ANSWER2);
		LIST_BY_ID.addElement(Q1_ANSWER2);

		Q1_ANSWER3 = new TradeQuiz1AnswerEnum("Q1_ANSWER3", 3);
		MAP_BY_NAME.put("Q1_ANSWER3", Q1_ANSWER3);
		LIST_BY_ID.addElement(Q1_ANSWER3);

	}

}
