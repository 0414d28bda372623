/*
 * Defines three fixed position effects, each registered by name in a hash table and by id in a
 * vector whose index equals the id, so lookups by id are vector reads. Serialization is refused
 * below protocol version 129.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PositionEffectEnum extends BaseEnum implements CustomSerializable {
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	public static final PositionEffectEnum UNDEFINED = new PositionEffectEnum("UNDEFINED", 0);
	public static final PositionEffectEnum OPENING = new PositionEffectEnum("OPENING", 1);
	public static final PositionEffectEnum CLOSING = new PositionEffectEnum("CLOSING", 2);

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("OPENING", OPENING);
		LIST_BY_ID.addElement(OPENING);
		MAP_BY_NAME.put("CLOSING", CLOSING);
		LIST_BY_ID.addElement(CLOSING);
	}

	private PositionEffectEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Public no-argument constructor used by cloneInternal; the copy receives its state through
	 * copySelf.
	 */
	public PositionEffectEnum() {}

	public static PositionEffectEnum valueOf(int id) {
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for an id outside 0 to 2, so
		// valueOf(3) fails there rather than with the IllegalArgumentException below.
		PositionEffectEnum result = (PositionEffectEnum) LIST_BY_ID.elementAt(id);

		if (result != null)
			return result;
		else
			throw new IllegalArgumentException("No element with ordinal: " + id);
	}

	protected Object cloneInternal() {
		PositionEffectEnum clone = new PositionEffectEnum();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(PositionEffectEnum ofe) {
		super.copySelf(ofe);
	}

	public BaseEnum dynValueOf(int id) {
		PositionEffectEnum result = (PositionEffectEnum) LIST_BY_ID.elementAt(id);

		if (result != null)
			return result;
		else
			throw new IllegalArgumentException("No element with ordinal: " + id);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		// Versions below 129 are refused before super.readSelf reads anything; writeSelf applies
		// the same gate.
		int ver = in.getProtocolVersion();
		if (ver < 129)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.readSelf(in);
	}

	public String toString() {
		return "PositionEffectEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int ver = out.getProtocolVersion();
		if (ver < 129)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
		super.writeSelf(out);
	}
}
