/*
 * Defines a closed set of three client classifications, UNKNOWN, RETAIL and ELECTIVE_PROFESSIONAL,
 * with ordinals 0 to 2, on top of BaseEnum. The static block registers each constant by name and
 * appends it to a list in ordinal order, so each constant's list index equals its ordinal; valueOf
 * and dynValueOf look constants up by that index. Serialization adds only a protocol version check
 * to the base class step.
 */
package com.fenvetro.dxmobile.markets.api.trading.professional;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ClientClassificationEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Both tables are declared above the constants so they already exist when the static block
	 * below fills them.
	 */
	private final static Hashtable MAP_BY_NAME = new Hashtable();
	private final static Vector LIST_BY_ID = new Vector();

	//=======================================
	//=== Constructors ======================
	//=======================================
	public final static ClientClassificationEnum UNKNOWN = new ClientClassificationEnum("UNKNOWN", 0);
	public final static ClientClassificationEnum RETAIL = new ClientClassificationEnum("RETAIL", 1);
	public final static ClientClassificationEnum ELECTIVE_PROFESSIONAL = new ClientClassificationEnum("ELECTIVE_PROFESSIONAL", 2);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("RETAIL", RETAIL);
		LIST_BY_ID.addElement(RETAIL);
		MAP_BY_NAME.put("ELECTIVE_PROFESSIONAL", ELECTIVE_PROFESSIONAL);
		LIST_BY_ID.addElement(ELECTIVE_PROFESSIONAL);
	}

	/**
	 * Private, so the constants above are the only instances built with a name and an ordinal.
	 */
	private ClientClassificationEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Used by cloneInternal; instances made this way are never added to the lookup tables.
	 */
	public ClientClassificationEnum() {
	}

	//=======================================
	//=== Main class structure ==============
	//=======================================

	public static ClientClassificationEnum valueOf(int ordinal) {
		// Looks up by list index: valueOf(2) returns ELECTIVE_PROFESSIONAL because it was the
		// third element added, at index 2.
		ClientClassificationEnum e = (ClientClassificationEnum) LIST_BY_ID.elementAt(ordinal);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return e;
	}

	protected Object cloneInternal() {
		ClientClassificationEnum c = new ClientClassificationEnum();
		copySelf(c);
		return c;
	}

	protected void copySelf(ClientClassificationEnum c) {
		super.copySelf(c);
	}

	public BaseEnum dynValueOf(int ordinal) {
		// Same index lookup as valueOf, but callable on an instance through the BaseEnum type.
		ClientClassificationEnum e = (ClientClassificationEnum) LIST_BY_ID.elementAt(ordinal);
		if (e == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return e;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		// Nothing beyond the inherited state is read; the version check is this class's only
		// addition, and writeSelf mirrors it.
		super.readSelf(in);
	}

	
	public String toString() {
		return "ClientClassificationEnum{"
				+ super.toString()
				+ "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 131) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}
}
