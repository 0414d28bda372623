/*
 * Defines eight order-type constants, each built with a name and an ordinal from 0 to 7, and keeps
 * them in two static registries: a Hashtable keyed by name and a Vector indexed by ordinal. The
 * static block at the end fills both registries once every constant exists. valueOf and dynValueOf
 * can then index straight into the Vector by ordinal. Cloning, copying and stream reading and
 * writing all defer to BaseEnum and add no fields of their own.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderTypeEnum extends BaseEnum implements CustomSerializable {
	
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	public static final OrderTypeEnum UNDEFINED = new OrderTypeEnum("UNDEFINED", 0);
	public static final OrderTypeEnum CANCEL = new OrderTypeEnum("CANCEL", 1);
	public static final OrderTypeEnum MARKET = new OrderTypeEnum("MARKET", 2);
	public static final OrderTypeEnum LIMIT = new OrderTypeEnum("LIMIT", 3);
	public static final OrderTypeEnum STOP = new OrderTypeEnum("STOP", 4);
	public static final OrderTypeEnum STOP_LIMIT = new OrderTypeEnum("STOP_LIMIT", 5);
	public static final OrderTypeEnum TRAIL_STOP = new OrderTypeEnum("TRAIL_STOP", 6);
	public static final OrderTypeEnum TRAIL_STOP_LIMIT = new OrderTypeEnum("TRAIL_STOP_LIMIT", 7);

	private OrderTypeEnum(String s, int i) {
		super(s, i);
	}

	/**
	 * Gives cloneInternal a blank instance, which copySelf then fills from the source.
	 */
	public OrderTypeEnum() {
	}

	/**
	 * Returns the Vector element at position ord. Constants are added in ordinal order, so the
	 * position equals the ordinal: valueOf(3) returns LIMIT.
	 */
	public static OrderTypeEnum valueOf(int ord) {
		OrderTypeEnum obj = (OrderTypeEnum)LIST_BY_ID.elementAt(ord);

		if (obj == null) {
			throw new IllegalArgumentException("No element with ordinal: " +
																				 ord);
		}

		return obj;
	}

	protected Object cloneInternal() {
		OrderTypeEnum obj = new OrderTypeEnum();
		copySelf(obj);

		return obj;
	}

	protected void copySelf(OrderTypeEnum obj) {
		super.copySelf(obj);
	}

	/**
	 * Instance form of valueOf, with the same Vector lookup, returned as BaseEnum.
	 */
	public BaseEnum dynValueOf(int ord) {
		OrderTypeEnum val = (OrderTypeEnum)LIST_BY_ID.elementAt(ord);

		if (val == null) {
			throw new IllegalArgumentException("No element with ordinal: " +
																				 ord);
		}

		return val;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("OrderTypeEnum");
		sb.append('{');
		sb.append(super.toString());
		sb.append('}');

		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
	}

	static {
			// Runs after all eight constants are assigned, because it appears later in the class.
			// A new constant needs a matching put and addElement here, placed in ordinal order, so
			// that each Vector index keeps matching its ordinal.
			MAP_BY_NAME.put("UNDEFINED",UNDEFINED);
			LIST_BY_ID.addElement(UNDEFINED);
			MAP_BY_NAME.put("CANCEL",CANCEL);
			LIST_BY_ID.addElement(CANCEL);
			MAP_BY_NAME.put("MARKET",MARKET);
			LIST_BY_ID.addElement(MARKET);
			MAP_BY_NAME.put("LIMIT",LIMIT);
			LIST_BY_ID.addElement(LIMIT);
			MAP_BY_NAME.put("STOP",STOP);
			LIST_BY_ID.addElement(STOP);
			MAP_BY_NAME.put("STOP_LIMIT",STOP_LIMIT);
			LIST_BY_ID.addElement(STOP_LIMIT);
			MAP_BY_NAME.put("TRAIL_STOP",TRAIL_STOP);
			LIST_BY_ID.addElement(TRAIL_STOP);
			MAP_BY_NAME.put("TRAIL_STOP_LIMIT",TRAIL_STOP_LIMIT);
			LIST_BY_ID.addElement(TRAIL_STOP_LIMIT);

	}

	}
