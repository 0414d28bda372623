/*
 * Defines a closed set of six trading states, UNDEFINED through BUY_ONLY. The static initializer
 * builds each one with ordinals 0 to 5 and registers it by name in a hash table and by position in
 * a vector. valueOf and dynValueOf both index that vector, so the insertion order must stay equal
 * to the ordinals. Serialization defers to BaseEnum but is refused for protocol versions below 50.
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

public class InstrumentTradingStatusEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Declared above the constants so that both collections already exist when the static block
	 * fills them, because Java initializes static fields and blocks in text order.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	/**
	 * UNDEFINED is built in its declaration while the others are assigned in the static block; it
	 * is registered first so it sits at vector index 0.
	 */
	public static final InstrumentTradingStatusEnum UNDEFINED = new InstrumentTradingStatusEnum("UNDEFINED", 0);
	public static final InstrumentTradingStatusEnum OPENED;
	public static final InstrumentTradingStatusEnum CLOSED;
	public static final InstrumentTradingStatusEnum CLOSE_ONLY;
	public static final InstrumentTradingStatusEnum SELL_ONLY;
	public static final InstrumentTradingStatusEnum BUY_ONLY;

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		OPENED = new InstrumentTradingStatusEnum("OPENED", 1);
		MAP_BY_NAME.put("OPENED", OPENED);
		LIST_BY_ID.addElement(OPENED);
		CLOSED = new InstrumentTradingStatusEnum("CLOSED", 2);
		MAP_BY_NAME.put("CLOSED", CLOSED);
		LIST_BY_ID.addElement(CLOSED);
		CLOSE_ONLY = new InstrumentTradingStatusEnum("CLOSE_ONLY", 3);
		MAP_BY_NAME.put("CLOSE_ONLY", CLOSE_ONLY);
		LIST_BY_ID.addElement(CLOSE_ONLY);
		SELL_ONLY = new InstrumentTradingStatusEnum("SELL_ONLY", 4);
		MAP_BY_NAME.put("SELL_ONLY", SELL_ONLY);
		LIST_BY_ID.addElement(SELL_ONLY);
		BUY_ONLY = new InstrumentTradingStatusEnum("BUY_ONLY", 5);
		MAP_BY_NAME.put("BUY_ONLY", BUY_ONLY);
		LIST_BY_ID.addElement(BUY_ONLY);
	}

	/**
	 * Private, so named states are built only in this class's static block.
	 */
	private InstrumentTradingStatusEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Public no-arg constructor that cloneInternal uses to create the copy target.
	 */
	public InstrumentTradingStatusEnum() {
	}

	/**
	 * Uses the ordinal as a vector index: valueOf(3) returns CLOSE_ONLY because it was the fourth
	 * element added.
	 */
	public static InstrumentTradingStatusEnum valueOf(int value) {
		InstrumentTradingStatusEnum result = (InstrumentTradingStatusEnum) LIST_BY_ID.elementAt(value);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + value);
		} else {
			return result;
		}
	}

	protected Object cloneInternal() {
		InstrumentTradingStatusEnum obj = new InstrumentTradingStatusEnum();
		copySelf(obj);
		return obj;
	}

	protected void copySelf(InstrumentTradingStatusEnum dest) {
		super.copySelf(dest);
	}

	/**
	 * Same lookup as valueOf against the shared vector, reachable through an instance and returned
	 * as BaseEnum.
	 */
	public BaseEnum dynValueOf(int value) {
		InstrumentTradingStatusEnum result = (InstrumentTradingStatusEnum) LIST_BY_ID.elementAt(value);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + value);
		} else {
			return result;
		}
	}

	/**
	 * Below version 50 it throws InvalidObjectException without reading anything; writeSelf uses
	 * the same threshold.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion >= 50) {
			super.readSelf(in);
		} else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("InstrumentTradingStatusEnum").append("{");
		result.append(super.toString());
		result.append("}");
		return result.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion >= 50) {
			super.writeSelf(out);
		} else {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
	}

}
