/*
 * Defines a closed set of three candle price kinds, ASK, BID and MARK, as singleton instances with
 * ordinals 0 to 2. A static block registers each constant under its name and at its position in
 * LIST_BY_ID, so valueOf and dynValueOf turn an ordinal back into the shared constant. Stream
 * reads and writes are refused below protocol version 193.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Enumeration of candle price values.
 */
public class CandlePriceEnum extends BaseEnum implements CustomSerializable {


	/**
	 * Name-to-constant and ordinal-to-constant tables. Each constant's ordinal must equal its
	 * position in LIST_BY_ID, so a new entry is appended with the next ordinal.
	 */
	private static final Hashtable MAP_BY_NAME;
	private static final Vector LIST_BY_ID;
	public static final CandlePriceEnum ASK;
	public static final CandlePriceEnum BID;
	public static final CandlePriceEnum MARK;


	static {
		MAP_BY_NAME = new Hashtable();
		LIST_BY_ID = new Vector();

		ASK = new CandlePriceEnum("ASK", 0);
		MAP_BY_NAME.put("ASK", ASK);
		LIST_BY_ID.addElement(ASK);

		BID = new CandlePriceEnum("BID", 1);
		MAP_BY_NAME.put("BID", BID);
		LIST_BY_ID.addElement(BID);

		MARK = new CandlePriceEnum("MARK", 2);
		MAP_BY_NAME.put("MARK", MARK);
		LIST_BY_ID.addElement(MARK);
	}


	private CandlePriceEnum(String name, int ordinal) {
		super(name, ordinal);
	}


	/**
	 * Public no-argument constructor that cloneInternal uses to build the instance copySelf then
	 * fills.
	 */
	public CandlePriceEnum() {
	}


	public static CandlePriceEnum valueOf(int ordinal) {
		// For example, valueOf(1) returns BID; an ordinal outside 0..2 makes Vector.elementAt
		// throw ArrayIndexOutOfBoundsException.
		CandlePriceEnum result = (CandlePriceEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}


	protected Object cloneInternal() {
		CandlePriceEnum clone = new CandlePriceEnum();
		copySelf(clone);
		return clone;
	}


	protected void copySelf(CandlePriceEnum clone) {
		super.copySelf(clone);
	}


	public BaseEnum dynValueOf(int ordinal) {
		// Instance-side form of valueOf, reading the same table.
		CandlePriceEnum result = (CandlePriceEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}


	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Both directions reject protocol versions below 193; all state is read and written by
		// BaseEnum.
		if (protocolVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.readSelf(in);
	}


	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CandlePriceEnum").append("{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}


	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 193) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
				+ protocolVersion);
		}
		super.writeSelf(out);
	}

}
