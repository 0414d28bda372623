/*
 * Defines a four-value enumeration on BaseEnum (UNDEFINED 0, PROTECT 1, ATTACH 2, STANDALONE 3)
 * with lookup by ordinal and serialization through BaseEnum. Unlike the other enums here, its
 * readSelf and writeSelf refuse any stream whose protocol version is below 37 and throw
 * InvalidObjectException before anything is read or written.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderTargetEnum extends BaseEnum implements CustomSerializable {

	public static final OrderTargetEnum UNDEFINED;
	public static final OrderTargetEnum PROTECT;
	public static final OrderTargetEnum ATTACH;
	public static final OrderTargetEnum STANDALONE;

	/**
	 * These are built before the static block fills them; each list index equals the constant's
	 * ordinal because constants are appended in ordinal order.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	static {
		UNDEFINED = new OrderTargetEnum("UNDEFINED", 0);
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		PROTECT = new OrderTargetEnum("PROTECT", 1);
		MAP_BY_NAME.put("PROTECT", PROTECT);
		LIST_BY_ID.addElement(PROTECT);
		ATTACH = new OrderTargetEnum("ATTACH", 2);
		MAP_BY_NAME.put("ATTACH", ATTACH);
		LIST_BY_ID.addElement(ATTACH);
		STANDALONE = new OrderTargetEnum("STANDALONE", 3);
		MAP_BY_NAME.put("STANDALONE", STANDALONE);
		LIST_BY_ID.addElement(STANDALONE);
	}

	public OrderTargetEnum() {
	}

	private OrderTargetEnum(String newName, int newOrdinal) {
		super(newName, newOrdinal);
	}

	protected Object cloneInternal() {
		OrderTargetEnum result = new OrderTargetEnum();
		copySelf(result);
		return result;
	}

	protected void copySelf(OrderTargetEnum result) {
		super.copySelf(result);
	}

	/**
	 * Ids 0 to 3 resolve to the constants, and any other id makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException. Example: dynValueOf(2) returns ATTACH.
	 */
	public BaseEnum dynValueOf(int id) {
		OrderTargetEnum value = (OrderTargetEnum) LIST_BY_ID.elementAt(id);
		if (value == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		} else {
			return value;
		}
	}

	public static OrderTargetEnum valueOf(int id) {
		OrderTargetEnum value = (OrderTargetEnum) LIST_BY_ID.elementAt(id);
		if (value == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		} else {
			return value;
		}
	}

	/**
	 * The version check comes before super.readSelf, so at version 36 or lower no bytes are
	 * consumed and the caller gets InvalidObjectException, which is a subclass of IOException.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 37) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer().append("OrderTargetEnum{")
			.append(super.toString()).append('}')
			.toString();
	}

	/**
	 * Same gate as readSelf: below version 37, nothing is written to the stream.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 37) {
			throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		}
		super.writeSelf(out);
	}

}
