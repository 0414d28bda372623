/*
 * Defines the fixed set of action kinds (UNDEFINED, CREATE, UPDATE, DELETE) as singleton instances
 * of a custom enum base class, each carrying a name and an ordinal. A static block registers every
 * constant by name and by position. The ordinal lookups read the positional list, so each
 * constant's list index must equal its ordinal. Serialization delegates to the base class but
 * refuses streams below protocol version 131.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ActionTypeEnum extends BaseEnum implements CustomSerializable {
	private static final Hashtable MAP_BY_NAME = new Hashtable(); // Map<String, ActionTypeEnum>
	/**
	 * Indexed by ordinal: position N holds the constant created with ordinal N, which is what
	 * valueOf and dynValueOf depend on.
	 */
	private static final Vector LIST_BY_ID = new Vector(); // List<ActionTypeEnum>

	public static final ActionTypeEnum UNDEFINED = new ActionTypeEnum("UNDEFINED", 0);

	public static final ActionTypeEnum CREATE = new ActionTypeEnum("CREATE", 1);

	public static final ActionTypeEnum UPDATE = new ActionTypeEnum("UPDATE", 2);

	public static final ActionTypeEnum DELETE = new ActionTypeEnum("DELETE", 3);

	static {
		// Runs after the constants above are built. Elements must be added in ordinal order, since
		// a constant inserted out of order would make valueOf return the wrong instance.
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("CREATE", CREATE);
		LIST_BY_ID.addElement(CREATE);
		MAP_BY_NAME.put("UPDATE", UPDATE);
		LIST_BY_ID.addElement(UPDATE);
		MAP_BY_NAME.put("DELETE", DELETE);
		LIST_BY_ID.addElement(DELETE);
	}

	private ActionTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public ActionTypeEnum() {
	}

	/**
	 * Builds a fresh instance through the public no-argument constructor and lets copySelf fill in
	 * the base-class state.
	 */
	protected Object cloneInternal() {
		ActionTypeEnum clone = new ActionTypeEnum();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(ActionTypeEnum ancestor) {
		super.copySelf(ancestor);
	}

	public BaseEnum dynValueOf(int ordinal) {
		ActionTypeEnum baseEnum = (ActionTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if (baseEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return baseEnum;
	}

	/**
	 * Accepts ordinals 0 to 3; for example valueOf(2) returns UPDATE, while a value outside that
	 * range makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static ActionTypeEnum valueOf(int ordinal) {
		ActionTypeEnum baseEnum = (ActionTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if (baseEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return baseEnum;
	}

	public void readSelf(CustomInputStream cis) throws IOException {
		int protocolVersion = cis.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readSelf(cis);
	}

	public String toString() {
		return "ActionTypeEnum{" + super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream cos) throws IOException {
		int protocolVersion = cos.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeSelf(cos);
	}
}
