/*
 * Defines a fixed set of five order group kinds (UNKNOWN, SINGLE, IF_THEN, OCO, IF_THEN_OCO) as
 * singletons with ordinals 0 to 4, each registered by name in a hash table and by ordinal in a
 * vector as it is created. Lookup by ordinal reads the vector position, so registration order must
 * match ordinal order. Cloning goes through the public no-argument constructor and the superclass
 * copy. Reading and writing delegate to the superclass once the stream's protocol version is at
 * least 64.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Types of order groups.
 */
public class OrderGroupTypeEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Both registries must be declared above the constants, because static initializers run in
	 * source order; registering a constant before these tables are built would hit a null field.
	 */
	private static final Hashtable<String, OrderGroupTypeEnum> MAP_BY_NAME = new Hashtable<>();
	private static final Vector<OrderGroupTypeEnum> LIST_BY_ID = new Vector<>();

	/** Unknown type. */
	public static final OrderGroupTypeEnum UNKNOWN = new OrderGroupTypeEnum("UNKNOWN", 0);
	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		// Appending right after each constant keeps the vector index equal to the ordinal: UNKNOWN
		// lands at 0, SINGLE at 1, and so on up to IF_THEN_OCO at 4.
		LIST_BY_ID.addElement(UNKNOWN);
	}
	/** Individual order (order group of one order). */
	public static final OrderGroupTypeEnum SINGLE = new OrderGroupTypeEnum("SINGLE", 1);
	static {
		MAP_BY_NAME.put("SINGLE", SINGLE);
		LIST_BY_ID.addElement(SINGLE);
	}
	/** If-then order. */
	public static final OrderGroupTypeEnum IF_THEN = new OrderGroupTypeEnum("IF_THEN", 2);
	static {
		MAP_BY_NAME.put("IF_THEN", IF_THEN);
		LIST_BY_ID.addElement(IF_THEN);
	}
	/** One-cancels-other order. */
	public static final OrderGroupTypeEnum OCO = new OrderGroupTypeEnum("OCO", 3);
	static {
		MAP_BY_NAME.put("OCO", OCO);
		LIST_BY_ID.addElement(OCO);
	}
	/** If-then-oco order. */
	public static final OrderGroupTypeEnum IF_THEN_OCO = new OrderGroupTypeEnum("IF_THEN_OCO", 4);
	static {
		MAP_BY_NAME.put("IF_THEN_OCO", IF_THEN_OCO);
		LIST_BY_ID.addElement(IF_THEN_OCO);
	}

	public static OrderGroupTypeEnum valueOf(int i) {
		// Resolves an ordinal by its position in the vector, so valueOf(3) returns OCO.
		OrderGroupTypeEnum object = LIST_BY_ID.elementAt(i);
		if (object == null)
			throw new IllegalArgumentException("No element with ordinal: " + i);
		return object;
	}

	protected Object cloneInternal() {
		OrderGroupTypeEnum result = new OrderGroupTypeEnum();
		copySelf(result);
		return result;
	}

	protected void copySelf(OrderGroupTypeEnum result) {
		super.copySelf(result);
	}

	/**
	 * Constructor.
	 * @param name type name.
	 * @param ordinal type ordinal.
	 */
	private OrderGroupTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public OrderGroupTypeEnum() {
	}

	/**
	 * Instance form of valueOf, which lets code holding any BaseEnum resolve an ordinal through
	 * the same vector.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		OrderGroupTypeEnum object = LIST_BY_ID.elementAt(ordinal);
		if (object == null)
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return object;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 64 are refused outright rather than read in an older layout.
		if (version < 64)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
	}

	public String toString() {
		return "OrderGroupTypeEnum{" +
				super.toString() +
				'}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 64)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}
}
