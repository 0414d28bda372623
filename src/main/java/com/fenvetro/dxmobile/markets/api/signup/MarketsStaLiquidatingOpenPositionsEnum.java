/*
 * Defines four fixed constants for a liquidating-open-positions answer, UNKNOWN, CLOSE_POS,
 * LODGE_COMPLAINT and AVOID_MARGIN_CALLS, with ordinals 0 to 3. They are single shared instances
 * created in the static block and kept by name and by position. valueOf and dynValueOf map an
 * ordinal to its instance. readSelf and writeSelf delegate to BaseEnum only at protocol version
 * 138 or higher.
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

public class MarketsStaLiquidatingOpenPositionsEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Keyed by each constant's name string and filled only in the static block.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	public static final MarketsStaLiquidatingOpenPositionsEnum UNKNOWN;
	public static final MarketsStaLiquidatingOpenPositionsEnum CLOSE_POS;
	public static final MarketsStaLiquidatingOpenPositionsEnum LODGE_COMPLAINT;
	public static final MarketsStaLiquidatingOpenPositionsEnum AVOID_MARGIN_CALLS;
	
	public MarketsStaLiquidatingOpenPositionsEnum() {
	}
	
	private MarketsStaLiquidatingOpenPositionsEnum(String str, int i) {
		super(str, i);
	}
	
	/**
	 * Looks the ordinal up by list position, e.g. valueOf(3) gives AVOID_MARGIN_CALLS; the result
	 * is the shared instance, so == comparisons with the constants hold.
	 */
	public static MarketsStaLiquidatingOpenPositionsEnum valueOf(int id) {
		MarketsStaLiquidatingOpenPositionsEnum e = (MarketsStaLiquidatingOpenPositionsEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	/**
	 * Builds an empty instance with the no-arg constructor, then copies BaseEnum state into it;
	 * the copy is a new object, not one of the four constants.
	 */
	protected Object cloneInternal() {
		MarketsStaLiquidatingOpenPositionsEnum obj = new MarketsStaLiquidatingOpenPositionsEnum();
		copySelf(obj);
		return obj;
	}
	
	protected void copySelf(MarketsStaLiquidatingOpenPositionsEnum dst) {
		super.copySelf(dst);
	}
	
	public BaseEnum dynValueOf(int id) {
		MarketsStaLiquidatingOpenPositionsEnum e = (MarketsStaLiquidatingOpenPositionsEnum) LIST_BY_ID.elementAt(id);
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
		return "MarketsStaLiquidatingOpenPositionsEnum" + "{" + super.toString() + "}";
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Version 138 or higher passes; anything lower throws InvalidObjectException before
		// super.writeSelf runs.
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.writeSelf(out);
	}
	
	static {
		// Each put is paired with an addElement so the name table and the list stay in step; a new
		// constant must be appended with the next ordinal, 4.
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN = new MarketsStaLiquidatingOpenPositionsEnum("UNKNOWN", 0));
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("CLOSE_POS", CLOSE_POS = new MarketsStaLiquidatingOpenPositionsEnum("CLOSE_POS", 1));
		LIST_BY_ID.addElement(CLOSE_POS);
		MAP_BY_NAME.put("LODGE_COMPLAINT", LODGE_COMPLAINT = new MarketsStaLiquidatingOpenPositionsEnum("LODGE_COMPLAINT", 2));
		LIST_BY_ID.addElement(LODGE_COMPLAINT);
		MAP_BY_NAME.put("AVOID_MARGIN_CALLS", AVOID_MARGIN_CALLS = new MarketsStaLiquidatingOpenPositionsEnum("AVOID_MARGIN_CALLS", 3));
		LIST_BY_ID.addElement(AVOID_MARGIN_CALLS);
	}
}
