/*
 * Defines four fixed constants for a likely-cause-of-volatility answer, each a BaseEnum with a
 * name and an ordinal from 0 to 3. The static block creates them once and keeps them in a name
 * table and a position list. valueOf and dynValueOf use the list to map an ordinal back to the
 * single shared instance. Serialization is allowed only for protocol version 138 or higher.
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

public class MarketsStaEventsLikelyCauseVolatilityEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Name-to-constant table, filled alongside LIST_BY_ID in the static block, e.g. "RATE_CHANGE"
	 * to RATE_CHANGE.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	public static final MarketsStaEventsLikelyCauseVolatilityEnum UNKNOWN;
	public static final MarketsStaEventsLikelyCauseVolatilityEnum RATE_CHANGE;
	public static final MarketsStaEventsLikelyCauseVolatilityEnum NON_FARM_PAYROLL;
	public static final MarketsStaEventsLikelyCauseVolatilityEnum BOTH_OF_ABOVE;
	
	/**
	 * Leaves name and ordinal to BaseEnum's no-arg constructor; cloneInternal fills the new
	 * instance afterwards through copySelf.
	 */
	public MarketsStaEventsLikelyCauseVolatilityEnum() {
	}
	
	private MarketsStaEventsLikelyCauseVolatilityEnum(String str, int i) {
		super(str, i);
	}
	
	public static MarketsStaEventsLikelyCauseVolatilityEnum valueOf(int id) {
		MarketsStaEventsLikelyCauseVolatilityEnum e = (MarketsStaEventsLikelyCauseVolatilityEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	/**
	 * Returns a separate object carrying the same BaseEnum state, so comparing the copy with ==
	 * against any constant is false.
	 */
	protected Object cloneInternal() {
		MarketsStaEventsLikelyCauseVolatilityEnum obj = new MarketsStaEventsLikelyCauseVolatilityEnum();
		copySelf(obj);
		return obj;
	}
	
	protected void copySelf(MarketsStaEventsLikelyCauseVolatilityEnum dst) {
		super.copySelf(dst);
	}
	
	/**
	 * Instance form of valueOf, returning BaseEnum so a caller holding an instance can resolve an
	 * ordinal of this type, e.g. dynValueOf(3) gives BOTH_OF_ABOVE.
	 */
	public BaseEnum dynValueOf(int id) {
		MarketsStaEventsLikelyCauseVolatilityEnum e = (MarketsStaEventsLikelyCauseVolatilityEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.readSelf(in);
	}
	
	public String toString() {
		return "MarketsStaEventsLikelyCauseVolatilityEnum" + "{" + super.toString() + "}";
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.writeSelf(out);
	}
	
	static {
		// Insertion order must match the ordinals passed to the constructor, because valueOf
		// treats the LIST_BY_ID index as the ordinal.
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN = new MarketsStaEventsLikelyCauseVolatilityEnum("UNKNOWN", 0));
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("RATE_CHANGE", RATE_CHANGE = new MarketsStaEventsLikelyCauseVolatilityEnum("RATE_CHANGE", 1));
		LIST_BY_ID.addElement(RATE_CHANGE);
		MAP_BY_NAME.put("NON_FARM_PAYROLL", NON_FARM_PAYROLL = new MarketsStaEventsLikelyCauseVolatilityEnum("NON_FARM_PAYROLL", 2));
		LIST_BY_ID.addElement(NON_FARM_PAYROLL);
		MAP_BY_NAME.put("BOTH_OF_ABOVE", BOTH_OF_ABOVE = new MarketsStaEventsLikelyCauseVolatilityEnum("BOTH_OF_ABOVE", 3));
		LIST_BY_ID.addElement(BOTH_OF_ABOVE);
	}
}
