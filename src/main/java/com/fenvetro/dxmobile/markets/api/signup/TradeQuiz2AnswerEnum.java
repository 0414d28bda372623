/*
 * Defines four named values, UNKNOWN at ordinal 0 and three answers at ordinals 1 to 3, which
 * callers look up by ordinal and serialize through the custom stream interfaces. LIST_BY_ID is
 * filled in ordinal order by the static block, so ordinal and index agree in valueOf and
 * dynValueOf. Reading and writing both require a stream protocol version of at least 110, and fail
 * with InvalidObjectException below that.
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

public class TradeQuiz2AnswerEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Initialized before the static block because these declarations come first in the source.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Looks the constant up by index, so valueOf(3) returns Q2_ANSWER3. Out-of-range ordinals
	 * throw ArrayIndexOutOfBoundsException from Vector.elementAt.
	 */
	public static TradeQuiz2AnswerEnum valueOf(int ordinal) {
		TradeQuiz2AnswerEnum result = (TradeQuiz2AnswerEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Makes a fresh instance and relies on copySelf, and through it BaseEnum, to copy the state.
	 */
	protected Object cloneInternal() {
		TradeQuiz2AnswerEnum dest = new TradeQuiz2AnswerEnum();
		copySelf(dest);
		return dest;
	}

	protected void copySelf(TradeQuiz2AnswerEnum dest) {
		super.copySelf(dest);
	}

	public BaseEnum dynValueOf(int ordinal) {
		TradeQuiz2AnswerEnum result = (TradeQuiz2AnswerEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Version 109 throws and version 110 reads through BaseEnum. writeSelf checks the same value.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 110) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}

	public String toString() {
		return "TradeQuiz2AnswerEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 110) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}

	private TradeQuiz2AnswerEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public TradeQuiz2AnswerEnum() {
	}

	public static final TradeQuiz2AnswerEnum UNKNOWN;

	public static final TradeQuiz2AnswerEnum Q2_ANSWER1;

	public static final TradeQuiz2AnswerEnum Q2_ANSWER2;

	public static final TradeQuiz2AnswerEnum Q2_ANSWER3;

	static {
		// Adding the constants in rising ordinal order keeps each Vector index equal to its
		// ordinal.
		UNKNOWN = new TradeQuiz2AnswerEnum("UNKNOWN", 0);
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);

		Q2_ANSWER1 = new TradeQuiz2AnswerEnum("Q2_ANSWER1", 1);
		MAP_BY_NAME.put("Q2_ANSWER1", Q2_ANSWER1);
		LIST_BY_ID.addElement(Q2_ANSWER1);

		Q2_ANSWER2 = new TradeQuiz2AnswerEnum("Q2_ANSWER2", 2);
		MAP_BY_NAME.put("Q2_ANSWER2", Q2_ANSWER2);
		LIST_BY_ID.addElement(Q2_ANSWER2);

		Q2_ANSWER3 = new TradeQuiz2AnswerEnum("Q2_ANSWER3", 3);
		MAP_BY_NAME.put("Q2_ANSWER3", Q2_ANSWER3);
		LIST_BY_ID.addElement(Q2_ANSWER3);

	}

}
