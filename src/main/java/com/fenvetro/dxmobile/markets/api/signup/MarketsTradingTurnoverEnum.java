/*
 * Defines a closed set of turnover bands as singleton instances of a BaseEnum subclass. Each
 * constant is built with a name and an integer id and is registered as the class loads, in a
 * name-keyed Hashtable and an id-ordered Vector. The static blocks run in source order, so each
 * constant's Vector index equals its id, from 0 for UNKNOWN to 33 for AT_250. valueOf turns an id
 * back into the shared constant by plain index lookup. readSelf and writeSelf refuse protocol
 * versions below 74 before handing off to BaseEnum.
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

public class MarketsTradingTurnoverEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Only the constant declarations below call this, so each name and id pair exists once, as a
	 * registered singleton.
	 */
	private MarketsTradingTurnoverEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Builds an instance that is not put in MAP_BY_NAME or LIST_BY_ID; cloneInternal uses it and
	 * then fills it through copySelf.
	 */
	public MarketsTradingTurnoverEnum() {
	}

	/**
	 * Both tables are declared above the first constant because static initializers run in textual
	 * order and every static block below writes into them.
	 */
	private final static Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Holds the constants in insertion order. valueOf relies on position equalling id, so each
	 * constant must be added once, in ascending id order, with no gaps.
	 */
	private final static Vector LIST_BY_ID = new Vector();

	/**
	 * As the first element added, UNKNOWN is what valueOf(0) returns.
	 */
	public final static MarketsTradingTurnoverEnum UNKNOWN = new MarketsTradingTurnoverEnum("UNKNOWN", 0);
	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}
	public final static MarketsTradingTurnoverEnum BELOW_100000 = new MarketsTradingTurnoverEnum("BELOW_100000", 1);
	static {
		MAP_BY_NAME.put("BELOW_100000", BELOW_100000);
		LIST_BY_ID.addElement(BELOW_100000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_100001_TO_250000 = new MarketsTradingTurnoverEnum("BETWEEN_100001_TO_250000", 2);
	static {
		MAP_BY_NAME.put("BETWEEN_100001_TO_250000", BETWEEN_100001_TO_250000);
		LIST_BY_ID.addElement(BETWEEN_100001_TO_250000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_250001_TO_1000000 = new MarketsTradingTurnoverEnum("BETWEEN_250001_TO_1000000", 3);
	static {
		MAP_BY_NAME.put("BETWEEN_250001_TO_1000000", BETWEEN_250001_TO_1000000);
		LIST_BY_ID.addElement(BETWEEN_250001_TO_1000000);
	}
	public final static MarketsTradingTurnoverEnum OVER_1000000 = new MarketsTradingTurnoverEnum("OVER_1000000", 4);
	static {
		MAP_BY_NAME.put("OVER_1000000", OVER_1000000);
		LIST_BY_ID.addElement(OVER_1000000);
	}
	/**
	 * These bands overlap in meaning with earlier ones, for example BELOW_100000 at id 1 and
	 * LESS_THAN_25000 here at id 5. They are separate constants told apart only by id, and the
	 * ids, not the amounts in the names, are what valueOf resolves.
	 */
	public final static MarketsTradingTurnoverEnum LESS_THAN_25000 = new MarketsTradingTurnoverEnum("LESS_THAN_25000", 5);
	static {
		MAP_BY_NAME.put("LESS_THAN_25000", LESS_THAN_25000);
		LIST_BY_ID.addElement(LESS_THAN_25000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_25001_TO_100000 = new MarketsTradingTurnoverEnum("BETWEEN_25001_TO_100000", 6);
	static {
		MAP_BY_NAME.put("BETWEEN_25001_TO_100000", BETWEEN_25001_TO_100000);
		LIST_BY_ID.addElement(BETWEEN_25001_TO_100000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_100001_TO_1000000 = new MarketsTradingTurnoverEnum("BETWEEN_100001_TO_1000000", 7);
	static {
		MAP_BY_NAME.put("BETWEEN_100001_TO_1000000", BETWEEN_100001_TO_1000000);
		LIST_BY_ID.addElement(BETWEEN_100001_TO_1000000);
	}
	public final static MarketsTradingTurnoverEnum OVER_1000001 = new MarketsTradingTurnoverEnum("OVER_1000001", 8);
	static {
		MAP_BY_NAME.put("OVER_1000001", OVER_1000001);
		LIST_BY_ID.addElement(OVER_1000001);
	}
	public final static MarketsTradingTurnoverEnum LESS_THAN_1000 = new MarketsTradingTurnoverEnum("LESS_THAN_1000", 9);
	static {
		MAP_BY_NAME.put("LESS_THAN_1000", LESS_THAN_1000);
		LIST_BY_ID.addElement(LESS_THAN_1000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_1001_TO_5000 = new MarketsTradingTurnoverEnum("BETWEEN_1001_TO_5000", 10);
	static {
		MAP_BY_NAME.put("BETWEEN_1001_TO_5000", BETWEEN_1001_TO_5000);
		LIST_BY_ID.addElement(BETWEEN_1001_TO_5000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_5001_TO_10000 = new MarketsTradingTurnoverEnum("BETWEEN_5001_TO_10000", 11);
	static {
		MAP_BY_NAME.put("BETWEEN_5001_TO_10000", BETWEEN_5001_TO_10000);
		LIST_BY_ID.addElement(BETWEEN_5001_TO_10000);
	}
	public final static MarketsTradingTurnoverEnum OVER_10000 = new MarketsTradingTurnoverEnum("OVER_10000", 12);
	static {
		MAP_BY_NAME.put("OVER_10000", OVER_10000);
		LIST_BY_ID.addElement(OVER_10000);
	}
	public final static MarketsTradingTurnoverEnum LESS_THAN_5000 = new MarketsTradingTurnoverEnum("LESS_THAN_5000", 13);
	static {
		MAP_BY_NAME.put("LESS_THAN_5000", LESS_THAN_5000);
		LIST_BY_ID.addElement(LESS_THAN_5000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_5001_TO_25000 = new MarketsTradingTurnoverEnum("BETWEEN_5001_TO_25000", 14);
	static {
		MAP_BY_NAME.put("BETWEEN_5001_TO_25000", BETWEEN_5001_TO_25000);
		LIST_BY_ID.addElement(BETWEEN_5001_TO_25000);
	}
	public final static MarketsTradingTurnoverEnum BETWEEN_250001_TO_500000 = new MarketsTradingTurnoverEnum("BETWEEN_250001_TO_500000", 15);
	static {
		MAP_BY_NAME.put("BETWEEN_250001_TO_500000", BETWEEN_250001_TO_500000);
		LIST_BY_ID.addElement(BETWEEN_250001_TO_500000);
	}
	public final static MarketsTradingTurnoverEnum OVER_500001 = new MarketsTradingTurnoverEnum("OVER_500001", 16);
	static {
		MAP_BY_NAME.put("OVER_500001", OVER_500001);
		LIST_BY_ID.addElement(OVER_500001);
	}
	/**
	 * In the AT_ series the amounts in the names descend while the ids ascend, from AT_1000000 at
	 * 17 to AT_250 at 33.
	 */
	public final static MarketsTradingTurnoverEnum AT_1000000 = new MarketsTradingTurnoverEnum("AT_1000000", 17);
	static {
		MAP_BY_NAME.put("AT_1000000", AT_1000000);
		LIST_BY_ID.addElement(AT_1000000);
	}
	public final static MarketsTradingTurnoverEnum AT_750000 = new MarketsTradingTurnoverEnum("AT_750000", 18);
	static {
		MAP_BY_NAME.put("AT_750000", AT_750000);
		LIST_BY_ID.addElement(AT_750000);
	}
	public final static MarketsTradingTurnoverEnum AT_500000 = new MarketsTradingTurnoverEnum("AT_500000", 19);
	static {
		MAP_BY_NAME.put("AT_500000", AT_500000);
		LIST_BY_ID.addElement(AT_500000);
	}
	public final static MarketsTradingTurnoverEnum AT_300000 = new MarketsTradingTurnoverEnum("AT_300000", 20);
	static {
		MAP_BY_NAME.put("AT_300000", AT_300000);
		LIST_BY_ID.addElement(AT_300000);
	}
	public final static MarketsTradingTurnoverEnum AT_150000 = new MarketsTradingTurnoverEnum("AT_150000", 21);
	static {
		MAP_BY_NAME.put("AT_150000", AT_150000);
		LIST_BY_ID.addElement(AT_150000);
	}
	public final static MarketsTradingTurnoverEnum AT_100000 = new MarketsTradingTurnoverEnum("AT_100000", 22);
	static {
		MAP_BY_NAME.put("AT_100000", AT_100000);
		LIST_BY_ID.addElement(AT_100000);
	}
	public final static MarketsTradingTurnoverEnum AT_75000 = new MarketsTradingTurnoverEnum("AT_75000", 23);
	static {
		MAP_BY_NAME.put("AT_75000", AT_75000);
		LIST_BY_ID.addElement(AT_75000);
	}
	public final static MarketsTradingTurnoverEnum AT_50000 = new MarketsTradingTurnoverEnum("AT_50000", 24);
	static {
		MAP_BY_NAME.put("AT_50000", AT_50000);
		LIST_BY_ID.addElement(AT_50000);
	}
	public final static MarketsTradingTurnoverEnum AT_30000 = new MarketsTradingTurnoverEnum("AT_30000", 25);
	static {
		MAP_BY_NAME.put("AT_30000", AT_30000);
		LIST_BY_ID.addElement(AT_30000);
	}
	public final static MarketsTradingTurnoverEnum AT_20000 = new MarketsTradingTurnoverEnum("AT_20000", 26);
	static {
		MAP_BY_NAME.put("AT_20000", AT_20000);
		LIST_BY_ID.addElement(AT_20000);
	}
	public final static MarketsTradingTurnoverEnum AT_15000 = new MarketsTradingTurnoverEnum("AT_15000", 27);
	static {
		MAP_BY_NAME.put("AT_15000", AT_15000);
		LIST_BY_ID.addElement(AT_15000);
	}
	public final static MarketsTradingTurnoverEnum AT_10000 = new MarketsTradingTurnoverEnum("AT_10000", 28);
	static {
		MAP_BY_NAME.put("AT_10000", AT_10000);
		LIST_BY_ID.addElement(AT_10000);
	}
	public final static MarketsTradingTurnoverEnum AT_5000 = new MarketsTradingTurnoverEnum("AT_5000", 29);
	static {
		MAP_BY_NAME.put("AT_5000", AT_5000);
		LIST_BY_ID.addElement(AT_5000);
	}
	public final static MarketsTradingTurnoverEnum AT_3000 = new MarketsTradingTurnoverEnum("AT_3000", 30);
	static {
		MAP_BY_NAME.put("AT_3000", AT_3000);
		LIST_BY_ID.addElement(AT_3000);
	}
	public final static MarketsTradingTurnoverEnum AT_1000 = new MarketsTradingTurnoverEnum("AT_1000", 31);
	static {
		MAP_BY_NAME.put("AT_1000", AT_1000);
		LIST_BY_ID.addElement(AT_1000);
	}
	public final static MarketsTradingTurnoverEnum AT_500 = new MarketsTradingTurnoverEnum("AT_500", 32);
	static {
		MAP_BY_NAME.put("AT_500", AT_500);
		LIST_BY_ID.addElement(AT_500);
	}
	/**
	 * As the last constant, AT_250 sits at Vector index 33. A new constant would need id 34 and a
	 * block after this one to keep index and id aligned.
	 */
	public final static MarketsTradingTurnoverEnum AT_250 = new MarketsTradingTurnoverEnum("AT_250", 33);
	static {
		MAP_BY_NAME.put("AT_250", AT_250);
		LIST_BY_ID.addElement(AT_250);
	}

	/**
	 * Resolves an id by position, so valueOf(5) returns the sixth element added, LESS_THAN_25000.
	 * An id below 0 or above 33 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before
	 * the null test is reached.
	 */
	public static MarketsTradingTurnoverEnum valueOf(final int id) {
		MarketsTradingTurnoverEnum instance = (MarketsTradingTurnoverEnum)LIST_BY_ID.elementAt(id);
		if (instance == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return instance;
	}

	/**
	 * Returns a new object carrying this one's base state. It is a distinct instance from the
	 * registered constant, so a reference comparison against the constants does not match it.
	 */
	protected Object cloneInternal() {
		MarketsTradingTurnoverEnum clonedObject = new MarketsTradingTurnoverEnum();
		copySelf(clonedObject);
		return clonedObject;
	}

	/**
	 * Adds no fields of its own, so all copying is done by BaseEnum's copySelf.
	 */
	protected void copySelf(MarketsTradingTurnoverEnum createdObject) {
		super.copySelf(createdObject);
	}

	/**
	 * Lets code that holds only a BaseEnum instance resolve an ordinal to this class's constants,
	 * with the same range and exceptions as valueOf.
	 */
	public BaseEnum dynValueOf(final int ordinal) {
		MarketsTradingTurnoverEnum instance = valueOf(ordinal);
		return instance;
	}

	public String toString() {
		return "MarketsTradingTurnoverEnum{" + super.toString() + "}";
	}

	/**
	 * The version check runs before super.readSelf is called. A stream at protocol 73 fails with
	 * InvalidObjectException, while 74 and above are read through BaseEnum.
	 */
	public void readSelf(final CustomInputStream msg) throws IOException {
		final int protocolVersion = msg.getProtocolVersion();
		if( protocolVersion < 74 )
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(msg);
	}

	/**
	 * Uses the same threshold as readSelf, so a protocol version refused on read is also refused
	 * on write.
	 */
	public void writeSelf(final CustomOutputStream msg) throws IOException {
		final int protocolVersion = msg.getProtocolVersion();
		if( protocolVersion < 74 )
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(msg);
	}
}
