/*
 * Defines three sort directions, UNDEFINED, ASCENDING and DESCENDING, as a streamable BaseEnum
 * whose constants are registered by name and by ordinal when the class loads. valueOf and
 * dynValueOf look constants up by ordinal in that registry, and streaming in either direction is
 * refused for protocol versions below 174.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class SortInstrumentDirectionEnum extends BaseEnum implements CustomSerializable {

	private static final Hashtable MAP_BY_NAME = new Hashtable();

	/**
	 * The index in this vector must equal each constant's ordinal, so the static block adds the
	 * constants in ordinal order 0, 1, 2.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static final SortInstrumentDirectionEnum UNDEFINED = new SortInstrumentDirectionEnum("UNDEFINED", 0);

	public static final SortInstrumentDirectionEnum ASCENDING = new SortInstrumentDirectionEnum("ASCENDING", 1);
	public static final SortInstrumentDirectionEnum DESCENDING = new SortInstrumentDirectionEnum("DESCENDING", 2);

	/**
	 * An ordinal outside 0..2 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before
	 * the null test runs; the null test only covers a slot that holds null.
	 */
	public static SortInstrumentDirectionEnum valueOf(int ordinal) {
		SortInstrumentDirectionEnum res = (SortInstrumentDirectionEnum)LIST_BY_ID.elementAt(ordinal);
		if (res == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return res;
	}

	private SortInstrumentDirectionEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * No-argument constructor that cloneInternal uses to create a blank instance for copySelf to
	 * fill.
	 */
	public SortInstrumentDirectionEnum() {
	}

	protected Object cloneInternal() {
		SortInstrumentDirectionEnum res = new SortInstrumentDirectionEnum();
		copySelf(res);
		return res;
	}

	protected void copySelf(SortInstrumentDirectionEnum res) {
		super.copySelf(res);
	}

	/**
	 * Performs the same lookup as valueOf, but is reached through an instance and returns the
	 * BaseEnum type.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		SortInstrumentDirectionEnum res = (SortInstrumentDirectionEnum)LIST_BY_ID.elementAt(ordinal);
		if (res == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return res;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Checks the version before reading anything, so a stream older than 174 fails with
		// InvalidObjectException before super.readSelf runs.
		if (protocolVersion < 174)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer().append("SortInstrumentDirectionEnum{").append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		// Applies the same version floor as readSelf, so nothing is written for streams older than
		// 174.
		if (protocolVersion < 174)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
	}

	static {
		// Runs after the constants above are built, because static initialisers execute in textual
		// order; this block must stay below them or it would register nulls.
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);

		MAP_BY_NAME.put("ASCENDING", ASCENDING);
		LIST_BY_ID.addElement(ASCENDING);
		MAP_BY_NAME.put("DESCENDING", DESCENDING);
		LIST_BY_ID.addElement(DESCENDING);
	}

}
