/*
 * Defines a fixed set of income-band constants with ids 0 to 14 as a class-based enumeration on
 * BaseEnum. Each constant is built in a field initializer and then registered by the static block
 * that follows it, so its position in the list equals its id. valueOf and dynValueOf map an id
 * back to the shared constant through that list. readSelf and writeSelf refuse protocol versions
 * below 51 before delegating to BaseEnum.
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

public class MarketsGrossIncomeEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Both registries are declared above the first constant because static initializers run in
	 * textual order; if they were declared later, they would still be null when the first static
	 * block calls put.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * The list index is the lookup key for valueOf, and it equals each constructor id only because
	 * constants are appended in ascending id order from 0.
	 */
	private static final Vector LIST_BY_ID = new Vector();
	public static final MarketsGrossIncomeEnum UNKNOWN = new MarketsGrossIncomeEnum(
			"UNKNOWN", 0);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}

	/**
	 * A new constant needs its field and its own static block after the last one, with the next
	 * id, 15; placed anywhere else, the list index and the id would drift apart.
	 */
	public static final MarketsGrossIncomeEnum LESS_THAN_25000 = new MarketsGrossIncomeEnum(
			"LESS_THAN_25000", 1);

	static {
		MAP_BY_NAME.put("LESS_THAN_25000", LESS_THAN_25000);
		LIST_BY_ID.addElement(LESS_THAN_25000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_25001_TO_50000 = new MarketsGrossIncomeEnum(
			"BETWEEN_25001_TO_50000", 2);

	static {
		MAP_BY_NAME.put("BETWEEN_25001_TO_50000", BETWEEN_25001_TO_50000);
		LIST_BY_ID.addElement(BETWEEN_25001_TO_50000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_25001_TO_100000 = new MarketsGrossIncomeEnum(
			"BETWEEN_25001_TO_100000", 3);

	static {
		MAP_BY_NAME.put("BETWEEN_25001_TO_100000", BETWEEN_25001_TO_100000);
		LIST_BY_ID.addElement(BETWEEN_25001_TO_100000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_50001_TO_100000 = new MarketsGrossIncomeEnum(
			"BETWEEN_50001_TO_100000", 4);

	static {
		MAP_BY_NAME.put("BETWEEN_50001_TO_100000", BETWEEN_50001_TO_100000);
		LIST_BY_ID.addElement(BETWEEN_50001_TO_100000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_100001_TO_250000 = new MarketsGrossIncomeEnum(
			"BETWEEN_100001_TO_250000", 5);

	static {
		MAP_BY_NAME.put("BETWEEN_100001_TO_250000", BETWEEN_100001_TO_250000);
		LIST_BY_ID.addElement(BETWEEN_100001_TO_250000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_250001_TO_500000 = new MarketsGrossIncomeEnum(
			"BETWEEN_250001_TO_500000", 6);

	static {
		MAP_BY_NAME.put("BETWEEN_250001_TO_500000", BETWEEN_250001_TO_500000);
		LIST_BY_ID.addElement(BETWEEN_250001_TO_500000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_500001_TO_750000 = new MarketsGrossIncomeEnum(
			"BETWEEN_500001_TO_750000", 7);

	static {
		MAP_BY_NAME.put("BETWEEN_500001_TO_750000", BETWEEN_500001_TO_750000);
		LIST_BY_ID.addElement(BETWEEN_500001_TO_750000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_750001_TO_1000000 = new MarketsGrossIncomeEnum(
			"BETWEEN_750001_TO_1000000", 8);

	static {
		MAP_BY_NAME.put("BETWEEN_750001_TO_1000000", BETWEEN_750001_TO_1000000);
		LIST_BY_ID.addElement(BETWEEN_750001_TO_1000000);
	}

	public static final MarketsGrossIncomeEnum OVER_1000000 = new MarketsGrossIncomeEnum(
			"OVER_1000000", 9);

	static {
		MAP_BY_NAME.put("OVER_1000000", OVER_1000000);
		LIST_BY_ID.addElement(OVER_1000000);
	}

	public static final MarketsGrossIncomeEnum OVER_250000 = new MarketsGrossIncomeEnum(
			"OVER_250000", 10);

	static {
		MAP_BY_NAME.put("OVER_250000", OVER_250000);
		LIST_BY_ID.addElement(OVER_250000);
	}

	public static final MarketsGrossIncomeEnum LESS_THAN_10000 = new MarketsGrossIncomeEnum(
			"LESS_THAN_10000", 11);

	static {
		MAP_BY_NAME.put("LESS_THAN_10000", LESS_THAN_10000);
		LIST_BY_ID.addElement(LESS_THAN_10000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_10001_TO_20000 = new MarketsGrossIncomeEnum(
			"BETWEEN_10001_TO_20000", 12);

	static {
		MAP_BY_NAME.put("BETWEEN_10001_TO_20000", BETWEEN_10001_TO_20000);
		LIST_BY_ID.addElement(BETWEEN_10001_TO_20000);
	}

	public static final MarketsGrossIncomeEnum BETWEEN_20001_TO_50000 = new MarketsGrossIncomeEnum(
			"BETWEEN_20001_TO_50000", 13);

	static {
		MAP_BY_NAME.put("BETWEEN_20001_TO_50000", BETWEEN_20001_TO_50000);
		LIST_BY_ID.addElement(BETWEEN_20001_TO_50000);
	}

	public static final MarketsGrossIncomeEnum OVER_50001 = new MarketsGrossIncomeEnum(
			"OVER_50001", 14);

	static {
		MAP_BY_NAME.put("OVER_50001", OVER_50001);
		LIST_BY_ID.addElement(OVER_50001);
	}

	private MarketsGrossIncomeEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Builds an instance that is registered in neither table; cloneInternal uses it and then fills
	 * its state through copySelf.
	 */
	public MarketsGrossIncomeEnum() {
	}

	/**
	 * valueOf(3) returns BETWEEN_25001_TO_100000, while an ordinal below 0 or above 14 makes
	 * Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is reached.
	 */
	public static MarketsGrossIncomeEnum valueOf(int ordinal) {
		MarketsGrossIncomeEnum e = (MarketsGrossIncomeEnum) LIST_BY_ID
				.elementAt(ordinal);
		if (e == null)
			throw new IllegalArgumentException(
					"No element with ordinal: " + ordinal);
		return e;
	}

	protected Object cloneInternal() {
		MarketsGrossIncomeEnum obj = new MarketsGrossIncomeEnum();
		copySelf(obj);
		return obj;
	}

	protected void copySelf(MarketsGrossIncomeEnum obj) {
		super.copySelf(obj);
	}

	/**
	 * Has the same lookup and range behaviour as valueOf, but it is called on an instance and
	 * returns BaseEnum, so it works through a BaseEnum reference.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		MarketsGrossIncomeEnum e = (MarketsGrossIncomeEnum) LIST_BY_ID
				.elementAt(ordinal);
		if (e == null)
			throw new IllegalArgumentException(
					"No element with ordinal: " + ordinal);
		return e;
	}

	/**
	 * The check runs before BaseEnum.readSelf, so protocol version 50 fails with
	 * InvalidObjectException while 51 and above are read normally.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 51) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocolVersion);
		}
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer("MarketsGrossIncomeEnum{").append(
        	super.toString()
        ).append('}').toString();
	}
	/**
	 * Shares the threshold of 51 with readSelf, so every version this class writes it can also
	 * read.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 51) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocolVersion);
		}
		super.writeSelf(out);
	}
}
