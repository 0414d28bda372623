/*
 * Defines three fixed leverage-risk constants, UNKNOWN, LEVERAGE_TRUE and LEVERAGE_FALSE, with
 * ordinals 0 to 2. The static block creates each one once, records it by name and appends it to a
 * list whose index equals its ordinal. valueOf and dynValueOf use that list to resolve ordinals.
 * Both serialization methods require protocol version 139 or higher.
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

public class MarketsStaLeverageRisksEnum extends BaseEnum implements CustomSerializable {

	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	public static final MarketsStaLeverageRisksEnum UNKNOWN;
	public static final MarketsStaLeverageRisksEnum LEVERAGE_TRUE;
	public static final MarketsStaLeverageRisksEnum LEVERAGE_FALSE;
	
	public MarketsStaLeverageRisksEnum() {
	}
	
	/**
	 * Private, so the only instances created here with a name and ordinal are the three built in
	 * the static block; clones come through the public no-arg constructor instead.
	 */
	private MarketsStaLeverageRisksEnum(String str, int i) {
		super(str, i);
	}
	
	/**
	 * valueOf(2) returns LEVERAGE_FALSE; ids outside 0..2 make elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static MarketsStaLeverageRisksEnum valueOf(int id) {
		MarketsStaLeverageRisksEnum e = (MarketsStaLeverageRisksEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	protected Object cloneInternal() {
		MarketsStaLeverageRisksEnum obj = new MarketsStaLeverageRisksEnum();
		copySelf(obj);
		return obj;
	}
	
	protected void copySelf(MarketsStaLeverageRisksEnum dst) {
		super.copySelf(dst);
	}
	
	public BaseEnum dynValueOf(int id) {
		MarketsStaLeverageRisksEnum e = (MarketsStaLeverageRisksEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol 138 is rejected here along with anything lower; only 139 and up reach
		// BaseEnum.readSelf.
		if (version < 139)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.readSelf(in);
	}
	
	public String toString() {
		return "MarketsStaLeverageRisksEnum" + "{" + super.toString() + "}";
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Uses the same 139 threshold as readSelf, so a stream at version 138 can neither write
		// nor read this type.
		if (version < 139)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.writeSelf(out);
	}
	
	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN = new MarketsStaLeverageRisksEnum("UNKNOWN", 0));
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("LEVERAGE_TRUE", LEVERAGE_TRUE = new MarketsStaLeverageRisksEnum("LEVERAGE_TRUE", 1));
		LIST_BY_ID.addElement(LEVERAGE_TRUE);
		MAP_BY_NAME.put("LEVERAGE_FALSE", LEVERAGE_FALSE = new MarketsStaLeverageRisksEnum("LEVERAGE_FALSE", 2));
		LIST_BY_ID.addElement(LEVERAGE_FALSE);
	}
}
