/*
 * Lists the ways a questionnaire element can be rendered, with ordinals from 0 for UNKNOWN to 8
 * for HORIZONTAL_RADIO. The static block comes last in the class, so it runs once all nine
 * constants exist. It appends them to LIST_BY_ID in ordinal order, which lets valueOf and
 * dynValueOf treat an ordinal as a list index. Serialization is handled by BaseEnum behind a check
 * that the protocol version is at least 131.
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

public class RenderStyleEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Both collections are declared above the constants, so they exist by the time the static
	 * block fills them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	public static final RenderStyleEnum UNKNOWN = new RenderStyleEnum("UNKNOWN", 0);
	public static final RenderStyleEnum LABEL = new RenderStyleEnum("LABEL", 1);
	public static final RenderStyleEnum EDIT_TEXT = new RenderStyleEnum("EDIT_TEXT", 2);
	public static final RenderStyleEnum EDIT_TEXT_AREA = new RenderStyleEnum("EDIT_TEXT_AREA", 3);
	public static final RenderStyleEnum LIST = new RenderStyleEnum("LIST", 4);
	public static final RenderStyleEnum CHECKBOX = new RenderStyleEnum("CHECKBOX", 5);
	public static final RenderStyleEnum MULTI_CHECKBOX = new RenderStyleEnum("MULTI_CHECKBOX", 6);
	public static final RenderStyleEnum RADIO = new RenderStyleEnum("RADIO", 7);
	public static final RenderStyleEnum HORIZONTAL_RADIO = new RenderStyleEnum("HORIZONTAL_RADIO", 8);

	/**
	 * Private, so only the nine constants carry a name and ordinal. The public no-argument
	 * constructor gives cloneInternal an instance to copy into.
	 */
	private RenderStyleEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public RenderStyleEnum() {
	}

	protected Object cloneInternal() {
		RenderStyleEnum renderStyleEnum = new RenderStyleEnum();
		copySelf(renderStyleEnum);
		return renderStyleEnum;
	}

	protected void copySelf(RenderStyleEnum renderStyleEnum) {
		super.copySelf(renderStyleEnum);
	}

	public BaseEnum dynValueOf(int ordinal) {
		// Uses the ordinal as an index into LIST_BY_ID, so ordinal 7 gives RADIO. An ordinal
		// outside 0 to 8, such as 9, makes Vector.elementAt throw ArrayIndexOutOfBoundsException
		// before the null check is reached.
		RenderStyleEnum renderStyleEnum = (RenderStyleEnum) LIST_BY_ID.elementAt(ordinal);
		if (renderStyleEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		} else {
			return renderStyleEnum;
		}
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Refuses protocol versions below 131 before the base class reads anything.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
	}

	public String toString() {
		return "RenderStyleEnum{" + super.toString() +
		"}";
	}

	public static RenderStyleEnum valueOf(int ordinal) {
		// Static equivalent of dynValueOf with the same lookup and failure behaviour. Ordinal 2
		// returns EDIT_TEXT.
		RenderStyleEnum renderStyleEnum = (RenderStyleEnum) LIST_BY_ID.elementAt(ordinal);
		if (renderStyleEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		} else {
			return renderStyleEnum;
		}
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Applies the same version limit as readSelf, so both directions accept the same range.
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}

	static {
		// Constants must be added in ordinal order, since each index must equal its ordinal. A
		// style inserted out of order would make valueOf return the wrong render style.
		MAP_BY_NAME.put("UNKNOWN", RenderStyleEnum.UNKNOWN);
		LIST_BY_ID.addElement(RenderStyleEnum.UNKNOWN);
		MAP_BY_NAME.put("LABEL", RenderStyleEnum.LABEL);
		LIST_BY_ID.addElement(RenderStyleEnum.LABEL);
		MAP_BY_NAME.put("EDIT_TEXT", RenderStyleEnum.EDIT_TEXT);
		LIST_BY_ID.addElement(RenderStyleEnum.EDIT_TEXT);
		MAP_BY_NAME.put("EDIT_TEXT_AREA", RenderStyleEnum.EDIT_TEXT_AREA);
		LIST_BY_ID.addElement(RenderStyleEnum.EDIT_TEXT_AREA);
		MAP_BY_NAME.put("LIST", RenderStyleEnum.LIST);
		LIST_BY_ID.addElement(RenderStyleEnum.LIST);
		MAP_BY_NAME.put("CHECKBOX", RenderStyleEnum.CHECKBOX);
		LIST_BY_ID.addElement(RenderStyleEnum.CHECKBOX);
		MAP_BY_NAME.put("MULTI_CHECKBOX", RenderStyleEnum.MULTI_CHECKBOX);
		LIST_BY_ID.addElement(RenderStyleEnum.MULTI_CHECKBOX);
		MAP_BY_NAME.put("RADIO", RenderStyleEnum.RADIO);
		LIST_BY_ID.addElement(RenderStyleEnum.RADIO);
		MAP_BY_NAME.put("HORIZONTAL_RADIO", RenderStyleEnum.HORIZONTAL_RADIO);
		LIST_BY_ID.addElement(RenderStyleEnum.HORIZONTAL_RADIO);
	}
}
