/*
 * Defines a fixed enumeration of 21 order status values on BaseEnum, numbered 0 to 20, with lookup
 * by ordinal and serialization handed to BaseEnum without any protocol-version check. The static
 * block builds each constant and registers it in a name table and an ordinal-indexed list, and
 * valueOf and dynValueOf resolve a number through that list. An ordinal outside 0 to 20 fails with
 * an exception rather than returning a default.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderStatusEnum extends BaseEnum implements CustomSerializable {

	/**
	 * UNDEFINED holds ordinal 0, the first entry in the ordinal list.
	 */
	public static final OrderStatusEnum UNDEFINED;
	public static final OrderStatusEnum NEW;
	public static final OrderStatusEnum ACCEPTED;
	public static final OrderStatusEnum WAITING_TRIGGER;
	public static final OrderStatusEnum WAITING_LIMIT;
	public static final OrderStatusEnum WAITING_STOP;
	public static final OrderStatusEnum WAITING_HANDLER;
	public static final OrderStatusEnum CANCELED;
	public static final OrderStatusEnum WORKING;
	public static final OrderStatusEnum COMPLETED;
	public static final OrderStatusEnum REPLACED;
	public static final OrderStatusEnum EXPIRED;
	public static final OrderStatusEnum REJECTED;
	/**
	 * The NSFX_ group takes ordinals 13 to 20, after REJECTED at 12.
	 */
	public static final OrderStatusEnum NSFX_SENDING;
	public static final OrderStatusEnum NSFX_PENDING;
	public static final OrderStatusEnum NSFX_WORKING;
	public static final OrderStatusEnum NSFX_CANCELING;
	public static final OrderStatusEnum NSFX_CANCELED;
	public static final OrderStatusEnum NSFX_FILLED;
	public static final OrderStatusEnum NSFX_REJECTED;
	public static final OrderStatusEnum NSFX_EXPIRED;

	/**
	 * These are initialized before the static block, which comes later in the source, so both
	 * tables exist when the block fills them; MAP_BY_NAME maps each constant's name to the
	 * constant.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	static {
		// Each constant is created with the next ordinal and appended at once, so its index in
		// LIST_BY_ID equals its ordinal. Inserting a constant in the middle would shift the index
		// of every later constant and change what valueOf returns for those numbers.
		UNDEFINED = new OrderStatusEnum("UNDEFINED", 0);
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		NEW = new OrderStatusEnum("NEW", 1);
		MAP_BY_NAME.put("NEW", NEW);
		LIST_BY_ID.addElement(NEW);
		ACCEPTED = new OrderStatusEnum("ACCEPTED", 2);
		MAP_BY_NAME.put("ACCEPTED", ACCEPTED);
		LIST_BY_ID.addElement(ACCEPTED);
		WAITING_TRIGGER = new OrderStatusEnum("WAITING_TRIGGER", 3);
		MAP_BY_NAME.put("WAITING_TRIGGER", WAITING_TRIGGER);
		LIST_BY_ID.addElement(WAITING_TRIGGER);
		WAITING_LIMIT = new OrderStatusEnum("WAITING_LIMIT", 4);
		MAP_BY_NAME.put("WAITING_LIMIT", WAITING_LIMIT);
		LIST_BY_ID.addElement(WAITING_LIMIT);
		WAITING_STOP = new OrderStatusEnum("WAITING_STOP", 5);
		MAP_BY_NAME.put("WAITING_STOP", WAITING_STOP);
		LIST_BY_ID.addElement(WAITING_STOP);
		WAITING_HANDLER = new OrderStatusEnum("WAITING_HANDLER", 6);
		MAP_BY_NAME.put("WAITING_HANDLER", WAITING_HANDLER);
		LIST_BY_ID.addElement(WAITING_HANDLER);
		CANCELED = new OrderStatusEnum("CANCELED", 7);
		MAP_BY_NAME.put("CANCELED", CANCELED);
		LIST_BY_ID.addElement(CANCELED);
		WORKING = new OrderStatusEnum("WORKING", 8);
		MAP_BY_NAME.put("WORKING", WORKING);
		LIST_BY_ID.addElement(WORKING);
		COMPLETED = new OrderStatusEnum("COMPLETED", 9);
		MAP_BY_NAME.put("COMPLETED", COMPLETED);
		LIST_BY_ID.addElement(COMPLETED);
		REPLACED = new OrderStatusEnum("REPLACED", 10);
		MAP_BY_NAME.put("REPLACED", REPLACED);
		LIST_BY_ID.addElement(REPLACED);
		EXPIRED = new OrderStatusEnum("EXPIRED", 11);
		MAP_BY_NAME.put("EXPIRED", EXPIRED);
		LIST_BY_ID.addElement(EXPIRED);
		REJECTED = new OrderStatusEnum("REJECTED", 12);
		MAP_BY_NAME.put("REJECTED", REJECTED);
		LIST_BY_ID.addElement(REJECTED);
		NSFX_SENDING = new OrderStatusEnum("NSFX_SENDING", 13);
		MAP_BY_NAME.put("NSFX_SENDING", NSFX_SENDING);
		LIST_BY_ID.addElement(NSFX_SENDING);
		NSFX_PENDING = new OrderStatusEnum("NSFX_PENDING", 14);
		MAP_BY_NAME.put("NSFX_PENDING", NSFX_PENDING);
		LIST_BY_ID.addElement(NSFX_PENDING);
		NSFX_WORKING = new OrderStatusEnum("NSFX_WORKING", 15);
		MAP_BY_NAME.put("NSFX_WORKING", NSFX_WORKING);
		LIST_BY_ID.addElement(NSFX_WORKING);
		NSFX_CANCELING = new OrderStatusEnum("NSFX_CANCELING", 16);
		MAP_BY_NAME.put("NSFX_CANCELING", NSFX_CANCELING);
		LIST_BY_ID.addElement(NSFX_CANCELING);
		NSFX_CANCELED = new OrderStatusEnum("NSFX_CANCELED", 17);
		MAP_BY_NAME.put("NSFX_CANCELED", NSFX_CANCELED);
		LIST_BY_ID.addElement(NSFX_CANCELED);
		NSFX_FILLED = new OrderStatusEnum("NSFX_FILLED", 18);
		MAP_BY_NAME.put("NSFX_FILLED", NSFX_FILLED);
		LIST_BY_ID.addElement(NSFX_FILLED);
		NSFX_REJECTED = new OrderStatusEnum("NSFX_REJECTED", 19);
		MAP_BY_NAME.put("NSFX_REJECTED", NSFX_REJECTED);
		LIST_BY_ID.addElement(NSFX_REJECTED);
		NSFX_EXPIRED = new OrderStatusEnum("NSFX_EXPIRED", 20);
		MAP_BY_NAME.put("NSFX_EXPIRED", NSFX_EXPIRED);
		// After this line LIST_BY_ID holds 21 elements, at indices 0 to 20.
		LIST_BY_ID.addElement(NSFX_EXPIRED);
	}

	/**
	 * This public no-arg constructor is used by cloneInternal before copySelf copies the BaseEnum
	 * state into the new object.
	 */
	public OrderStatusEnum() {
	}

	private OrderStatusEnum(String newName, int newOrdinal) {
		super(newName, newOrdinal);
	}

	protected Object cloneInternal() {
		OrderStatusEnum result = new OrderStatusEnum();
		copySelf(result);
		return result;
	}

	protected void copySelf(OrderStatusEnum result) {
		super.copySelf(result);
	}

	/**
	 * Instance form of valueOf that returns the same shared constant. Example: dynValueOf(9)
	 * returns COMPLETED, while an id below 0 or above 20 makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public BaseEnum dynValueOf(int id) {
		OrderStatusEnum value = (OrderStatusEnum) LIST_BY_ID.elementAt(id);
		if (value == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		} else {
			return value;
		}
	}

	/**
	 * Static lookup by ordinal: valueOf(12) returns REJECTED, and valueOf(21) throws
	 * ArrayIndexOutOfBoundsException from Vector.elementAt.
	 */
	public static OrderStatusEnum valueOf(int id) {
		OrderStatusEnum value = (OrderStatusEnum) LIST_BY_ID.elementAt(id);
		if (value == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		} else {
			return value;
		}
	}

	/**
	 * Unlike OrderTargetEnum, this reads at any protocol version; all the work is done by
	 * BaseEnum.readSelf.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer().append("OrderStatusEnum{")
			.append(super.toString()).append('}')
			.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
	}

}
