/*
 * Five order expiration kinds built on BaseEnum, with ordinals 0 to 4 and UNDEFINED at 0. Each
 * constant is registered by name in MAP_BY_NAME and appended to LIST_BY_ID in its static block.
 * valueOf and dynValueOf map an ordinal back to the shared constant through that list. Unlike
 * OrderEditorAction, reading and writing have no protocol version check and go straight to
 * BaseEnum.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderExpirationEnum extends BaseEnum
	implements CustomSerializable
{

	/**
	 * These tables must be declared before the constants, because each constant's static block
	 * puts into them during class initialization.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();

	/**
	 * The list is indexed by ordinal, so new constants must be appended in ordinal order for
	 * lookups to hit the right element.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * UNDEFINED takes ordinal 0, so it is the element at index 0 in LIST_BY_ID.
	 */
	public static final OrderExpirationEnum UNDEFINED = new OrderExpirationEnum("UNDEFINED", 0);
	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
	}

	/**
	 * Valid during the trading day
	 */
	public static final OrderExpirationEnum DAY = new OrderExpirationEnum("DAY", 1);
	static {
		MAP_BY_NAME.put("DAY", DAY);
		LIST_BY_ID.addElement(DAY);
	}

	/**
	 * Good 'til canceled
	 */
	public static final OrderExpirationEnum GTC = new OrderExpirationEnum("GTC", 2);
	static {
		MAP_BY_NAME.put("GTC", GTC);
		LIST_BY_ID.addElement(GTC);
	}

	/**
	 * Immediate or cancel
	 */
	public static final OrderExpirationEnum IOC = new OrderExpirationEnum("IOC", 3);
	static {
		MAP_BY_NAME.put("IOC", IOC);
		LIST_BY_ID.addElement(IOC);
	}

	/**
	 * Good 'til date
	 */
	public static final OrderExpirationEnum GTD = new OrderExpirationEnum("GTD", 4);
	static {
		MAP_BY_NAME.put("GTD", GTD);
		LIST_BY_ID.addElement(GTD);
	}

	private OrderExpirationEnum( String name, int ordinal ) {
		super(name, ordinal);
	}

	public OrderExpirationEnum() {
	}

	public static OrderExpirationEnum valueOf( int id ) {
		// For example, valueOf(4) returns GTD; an id of 5 or a negative id makes elementAt throw
		// ArrayIndexOutOfBoundsException.
		OrderExpirationEnum result = (OrderExpirationEnum) LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	protected Object cloneInternal() {
		// The public no-argument constructor gives an empty instance for copySelf to fill.
		OrderExpirationEnum result = new OrderExpirationEnum();
		copySelf(result);
		return result;
	}

	protected void copySelf( OrderExpirationEnum copy ) {
		super.copySelf(copy);
	}

	public BaseEnum dynValueOf( int id ) {
		// Same lookup as valueOf, but callable on any instance through the BaseEnum type.
		OrderExpirationEnum result = (OrderExpirationEnum) LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		// No version gate here, so this type is read the same way under every protocol.
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer()
			.append("OrderExpirationEnum{")
			.append(super.toString()).append("}")
			.toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		super.writeSelf(out);
	}

}
