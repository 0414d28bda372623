/*
 * Defines four order-action constants on top of BaseEnum. Each constant is registered in a name
 * table and in an ordinal list as soon as it is built. Lookups by ordinal read that list. Custom
 * serialization hands off to BaseEnum after it rejects protocol versions below 114.
 */
package com.fenvetro.dxmarket.api.editor.calculations;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Object that discriminates actions we want to calculate
 */
public class OrderActionEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Name-to-constant table, filled by each static block right after its constant is created.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Holds the constants in registration order, so a constant's index equals its serialOrder:
	 * UNDEFINED 0, NEW_POSITION 1, MODIFY_POSITION 2, MODIFY_ORDER 3.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static final OrderActionEnum UNDEFINED = new OrderActionEnum("UNDEFINED", 0);

	static {
		// Each static block must follow its own constant and keep this sequence; reordering them
		// would break the index-equals-ordinal rule that valueOf and dynValueOf depend on.
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
	}

	/**
	 * Action to place new position
	 */
	public static final OrderActionEnum NEW_POSITION = new OrderActionEnum("NEW_POSITION", 1);

	static {
		MAP_BY_NAME.put("NEW_POSITION", NEW_POSITION);
		LIST_BY_ID.addElement(NEW_POSITION);
	}

	/**
	 * Action to modify position
	 */
	public static final OrderActionEnum MODIFY_POSITION = new OrderActionEnum("MODIFY_POSITION", 2);

	static {
		MAP_BY_NAME.put("MODIFY_POSITION", MODIFY_POSITION);
		LIST_BY_ID.addElement(MODIFY_POSITION);
	}

	/**
	 * Action to modify order
	 */
	public static final OrderActionEnum MODIFY_ORDER = new OrderActionEnum("MODIFY_ORDER", 3);

	static {
		MAP_BY_NAME.put("MODIFY_ORDER", MODIFY_ORDER);
		LIST_BY_ID.addElement(MODIFY_ORDER);
	}

	private OrderActionEnum(String name, int serialOrder) {
		super(name, serialOrder);
	}

	/**
	 * Leaves the BaseEnum state unset; cloneInternal uses this constructor and then fills the
	 * state through copySelf.
	 */
	public OrderActionEnum() {
	}

	/**
	 * Indexes the list directly, so valueOf(3) returns MODIFY_ORDER; elementAt throws
	 * ArrayIndexOutOfBoundsException for any ordinal outside 0 to 3.
	 */
	public static OrderActionEnum valueOf(int ordinal) {
		OrderActionEnum element = (OrderActionEnum)LIST_BY_ID.elementAt(ordinal);
		if(element == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return element;
	}

	/**
	 * Returns a copy of this <code>OrderActionEnum</code> object.
	 *
	 * @return a clone of this <code>OrderActionEnum</code> instance.
	 */
	protected Object cloneInternal() {
		OrderActionEnum rv = new OrderActionEnum();
		copySelf(rv);
		return rv;
	}

	protected void copySelf(OrderActionEnum rv) {
		super.copySelf(rv);
	}

	/**
	 * Same list lookup as valueOf, but as an instance method returning the BaseEnum type.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		OrderActionEnum element = (OrderActionEnum)LIST_BY_ID.elementAt(ordinal);
		if(element == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return element;
	}

	public void readSelf(CustomInputStream inputStream) throws IOException {
		// Versions below 114 are refused with InvalidObjectException before anything is read;
		// writeSelf applies the same cutoff.
		if(inputStream.getProtocolVersion() < 114)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
											 inputStream.getProtocolVersion());

		super.readSelf(inputStream);
	}

	public String toString() {
		return "OrderActionEnum{" + super.toString() + "}"; // NOI18N
	}

	public void writeSelf(CustomOutputStream outputStream) throws IOException {
		if(outputStream.getProtocolVersion() < 114)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
											 outputStream.getProtocolVersion());

		super.writeSelf(outputStream);
	}
}
