/*
 * Defines four fixed delivery-period constants on BaseEnum, each with a name and an ordinal from 0
 * to 3. The static block builds each one once and indexes it by name and by position. valueOf and
 * dynValueOf turn an ordinal back into the shared instance. readSelf and writeSelf refuse protocol
 * versions below 138 before handing off to BaseEnum.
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

public class MarketsStaDeliveryPeriodEnum extends BaseEnum implements CustomSerializable {

	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Index equals ordinal, so both lookups depend on addElement being called in ordinal order.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static final MarketsStaDeliveryPeriodEnum UNKNOWN;
	public static final MarketsStaDeliveryPeriodEnum T_2;
	public static final MarketsStaDeliveryPeriodEnum WEEK;
	public static final MarketsStaDeliveryPeriodEnum NOT_ENTITLE_ASSET;
	
	public MarketsStaDeliveryPeriodEnum() {
	}
	
	private MarketsStaDeliveryPeriodEnum(String str, int i) {
		super(str, i);
	}
	
	/**
	 * Maps an ordinal to its constant, e.g. valueOf(2) returns WEEK; an id outside 0..3 makes
	 * elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static MarketsStaDeliveryPeriodEnum valueOf(int id) {
		MarketsStaDeliveryPeriodEnum e = (MarketsStaDeliveryPeriodEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	protected Object cloneInternal() {
		MarketsStaDeliveryPeriodEnum obj = new MarketsStaDeliveryPeriodEnum();
		copySelf(obj);
		return obj;
	}
	
	protected void copySelf(MarketsStaDeliveryPeriodEnum dst) {
		super.copySelf(dst);
	}
	
	public BaseEnum dynValueOf(int id) {
		MarketsStaDeliveryPeriodEnum e = (MarketsStaDeliveryPeriodEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Checked before super.readSelf, so version 137 fails at once while 138 and above go on to
		// BaseEnum.
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.readSelf(in);
	}
	
	public String toString() {
		return "MarketsStaDeliveryPeriodEnum" + "{" + super.toString() + "}";
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.writeSelf(out);
	}
	
	static {
		// Runs after MAP_BY_NAME and LIST_BY_ID are created, since static initializers run in
		// textual order; each constant is built with its ordinal and appended at that same index.
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN = new MarketsStaDeliveryPeriodEnum("UNKNOWN", 0));
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("T_2", T_2 = new MarketsStaDeliveryPeriodEnum("T_2", 1));
		LIST_BY_ID.addElement(T_2);
		MAP_BY_NAME.put("WEEK", WEEK = new MarketsStaDeliveryPeriodEnum("WEEK", 2));
		LIST_BY_ID.addElement(WEEK);
		MAP_BY_NAME.put("NOT_ENTITLE_ASSET", NOT_ENTITLE_ASSET = new MarketsStaDeliveryPeriodEnum("NOT_ENTITLE_ASSET", 3));
		LIST_BY_ID.addElement(NOT_ENTITLE_ASSET);
	}
}
