/*
 * Defines a fixed two-value enumeration on BaseEnum, BUY with ordinal 0 and SELL with ordinal 1,
 * with lookup by ordinal and serialization handed to BaseEnum. The static block builds both
 * constants and registers each one in a name table and an ordinal-indexed list.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderOperationEnum extends BaseEnum implements CustomSerializable {

	public static final OrderOperationEnum BUY;
	public static final OrderOperationEnum SELL;

	/**
	 * These initializers come before the static block in the source, so Java runs them first and
	 * both tables exist when the block fills them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	static {
		BUY = new OrderOperationEnum("BUY", 0);
		MAP_BY_NAME.put("BUY", BUY);
		// The LIST_BY_ID index must equal the ordinal, because valueOf and dynValueOf call
		// elementAt(id); appending constants in ordinal order keeps this true.
		LIST_BY_ID.addElement(BUY);
		SELL = new OrderOperationEnum("SELL", 1);
		MAP_BY_NAME.put("SELL", SELL);
		LIST_BY_ID.addElement(SELL);
	}

	/**
	 * This public no-arg form is what cloneInternal uses before copySelf copies the BaseEnum
	 * state.
	 */
	public OrderOperationEnum() {
	}

	private OrderOperationEnum(String newName, int newOrdinal) {
		super(newName, newOrdinal);
	}

	protected Object cloneInternal() {
		OrderOperationEnum result = new OrderOperationEnum();
		copySelf(result);
		return result;
	}

	protected void copySelf(OrderOperationEnum result) {
		super.copySelf(result);
	}

	/**
	 * Valid ids are 0 and 1; for any other id, Vector.elementAt throws
	 * ArrayIndexOutOfBoundsException. Example: dynValueOf(1) returns SELL.
	 */
	public BaseEnum dynValueOf(int id) {
		OrderOperationEnum value = (OrderOperationEnum) LIST_BY_ID.elementAt(id);
		if (value == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		} else {
			return value;
		}
	}

	public static OrderOperationEnum valueOf(int id) {
		OrderOperationEnum value = (OrderOperationEnum) LIST_BY_ID.elementAt(id);
		if (value == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		} else {
			return value;
		}
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer().append("OrderOperationEnum{")
			.append(super.toString()).append('}')
			.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
	}

}
