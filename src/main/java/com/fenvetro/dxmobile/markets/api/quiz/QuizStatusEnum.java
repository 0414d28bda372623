/*
 * Defines four fixed quiz status constants, each built with a name and an ordinal and registered
 * in a name table and an ordinal-indexed list when the class loads. Lookups by ordinal read that
 * list, either through the static valueOf or the instance method dynValueOf. Serialization only
 * checks the protocol version and hands the rest to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.quiz;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class QuizStatusEnum extends BaseEnum implements CustomSerializable {

	private final static Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * The index in this list equals the constant's ordinal because the static block appends the
	 * constants in ordinal order 0 to 3; a new constant must be appended with the next ordinal to
	 * keep lookups correct.
	 */
	private final static Vector LIST_BY_ID = new Vector();
	public static final QuizStatusEnum UNKNOWN;
	public static final QuizStatusEnum INCOMPLETE;
	public static final QuizStatusEnum COMPLETE;
	public static final QuizStatusEnum FAILED;

	static {
		// Each constant is created, then put in the name table, then appended to the list, in that
		// order for every constant.
		UNKNOWN = new QuizStatusEnum("UNKNOWN",0);
		MAP_BY_NAME.put("UNKNOWN",UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
		INCOMPLETE = new QuizStatusEnum("INCOMPLETE",1);
		MAP_BY_NAME.put("INCOMPLETE",INCOMPLETE);
		LIST_BY_ID.addElement(INCOMPLETE);
		COMPLETE = new QuizStatusEnum("COMPLETE",2);
		MAP_BY_NAME.put("COMPLETE",COMPLETE);
		LIST_BY_ID.addElement(COMPLETE);
		FAILED = new QuizStatusEnum("FAILED",3);
		MAP_BY_NAME.put("FAILED",FAILED);
		LIST_BY_ID.addElement(FAILED);
	}

	private QuizStatusEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * The public no-argument constructor lets cloneInternal create an instance before copySelf
	 * fills in the BaseEnum state.
	 */
	public QuizStatusEnum() {
	}

	public BaseEnum dynValueOf(int ordinal) {
		// Example: ordinal 2 reads index 2 and returns COMPLETE.
		QuizStatusEnum result = (QuizStatusEnum)LIST_BY_ID.elementAt(ordinal);
		if(result == null)
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return result;
	}

	public static QuizStatusEnum valueOf(int id) {
		// Same lookup as dynValueOf, but reachable without an instance.
		QuizStatusEnum result = (QuizStatusEnum)LIST_BY_ID.elementAt(id);
		if(result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	protected Object cloneInternal() {
		QuizStatusEnum __tmp_obj = new QuizStatusEnum();
		copySelf(__tmp_obj);
		return __tmp_obj;
	}

	protected void copySelf(QuizStatusEnum __tmp_data) {
		super.copySelf(__tmp_data);
	}

	public void readSelf(CustomInputStream __dx_stream) throws IOException {
		// This version check mirrors the one in writeSelf; streams below 95 are rejected before
		// BaseEnum reads anything.
		int build = __dx_stream.getProtocolVersion();
		if(95 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.readSelf(__dx_stream);
	}

	public String toString() {
        return new StringBuffer()
        .append("QuizStatusEnum").append("{")
        .append(super.toString())
        .append("}").toString();
	}

	public void writeSelf(CustomOutputStream __dx_stream) throws IOException {
		int build = __dx_stream.getProtocolVersion();
		if(95 > build)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + build);
		super.writeSelf(__dx_stream);
	}

}
