/*
 * Defines four named values with ordinals 0 to 3, which callers resolve by ordinal and read or
 * write through the custom streams. Constants are appended to LIST_BY_ID in ordinal order, so the
 * index lookups in valueOf and dynValueOf match. Serialization in both directions is refused with
 * InvalidObjectException for protocol versions below 166.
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

public class OrderTypesEnum extends BaseEnum implements CustomSerializable {

	/**
	 * These collections are initialized before the static block runs, because they appear above it
	 * in the source.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Looks the constant up by index, so valueOf(2) returns TAKE_PROFIT. Ordinals outside 0 to 3
	 * make Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static OrderTypesEnum valueOf(int ordinal) {
		OrderTypesEnum result = (OrderTypesEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Builds a blank instance, then copySelf hands the copying to BaseEnum.
	 */
	protected Object cloneInternal() {
		OrderTypesEnum dest = new OrderTypesEnum();
		copySelf(dest);
		return dest;
	}

	protected void copySelf(OrderTypesEnum dest) {
		super.copySelf(dest);
	}

	public BaseEnum dynValueOf(int ordinal) {
		OrderTypesEnum result = (OrderTypesEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Version 165 throws and version 166 reads through BaseEnum. writeSelf applies the same limit.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 166) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}

	public String toString() {
		return "OrderTypesEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 166) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}

	private OrderTypesEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public OrderTypesEnum() {
	}

	public static final OrderTypesEnum UNKNOWN;

	public static final OrderTypesEnum HOLD_POSITION;

	public static final OrderTypesEnum TAKE_PROFIT;

	public static final OrderTypesEnum STOP_LOSS;

	static {
		// Ordinals must match the order of addition, because valueOf treats the ordinal as a
		// Vector index.
		UNKNOWN = new OrderTypesEnum("UNKNOWN", 0);
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);

		HOLD_POSITION = new OrderTypesEnum("HOLD_POSITION", 1);
		MAP_BY_NAME.put("HOLD_POSITION", HOLD_POSITION);
		LIST_BY_ID.addElement(HOLD_POSITION);

		TAKE_PROFIT = new OrderTypesEnum("TAKE_PROFIT", 2);
		MAP_BY_NAME.put("TAKE_PROFIT", TAKE_PROFIT);
		LIST_BY_ID.addElement(TAKE_PROFIT);

		STOP_LOSS = new OrderTypesEnum("STOP_LOSS", 3);
		MAP_BY_NAME.put("STOP_LOSS", STOP_LOSS);
		LIST_BY_ID.addElement(STOP_LOSS);

	}

}
