/*
 * Defines a closed set of seven values with ordinals 0 to 6, each a BaseEnum created once during
 * class initialization. Each constant is recorded in a name table and appended to an ordinal list
 * as soon as it exists. valueOf and dynValueOf read the list by index, so declaration order and
 * ordinals must stay aligned. Serialization goes to BaseEnum only when the protocol version is 51
 * or higher.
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

/**
 * Markets Trading Frequency Enum.
 */
public class MarketsTradingFrequencyEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Name-keyed table of the constants. Its declaration has to precede the constants, or the
	 * static blocks would run against a null field.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Each constant's index here equals its ordinal because the static blocks add them in order 0,
	 * 1, 2 and onward.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	private MarketsTradingFrequencyEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Returns the element of the enumeration corresponding to the specified ordinal.
	 * @throws IllegalArgumentException if the specified elements doesn't exists
	 */
	public static MarketsTradingFrequencyEnum valueOf(int value) {
		// For example, valueOf(4) returns TWENTY_ONE_TO_FIFTY; an ordinal outside 0 to 6 makes
		// elementAt throw ArrayIndexOutOfBoundsException.
		MarketsTradingFrequencyEnum val = (MarketsTradingFrequencyEnum)LIST_BY_ID.elementAt(value);
		if (val == null)
			throw new IllegalArgumentException("No element with ordinal: " + value);
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Object cloneInternal() {
		// The clone starts from the public no-argument constructor and receives this instance's
		// state through copySelf.
		MarketsTradingFrequencyEnum cloneObj = new MarketsTradingFrequencyEnum();
		copySelf(cloneObj);
		return cloneObj;

	}

	/**
	 * {@inheritDoc}
	 */
	protected void copySelf(MarketsTradingFrequencyEnum destination) {
		// Adds no fields of its own and only hands the destination to BaseEnum's copy.
		super.copySelf(destination);
	}

	public MarketsTradingFrequencyEnum() {
	}

	/**
	 * Returns the element of the enumeration corresponding to the specified ordinal.
	 * @throws IllegalArgumentException if the specified elements doesn't exists
	 */
	public BaseEnum dynValueOf(int value) {
		// Lets code holding only a BaseEnum resolve an ordinal; it uses the same list as valueOf.
		MarketsTradingFrequencyEnum val = (MarketsTradingFrequencyEnum)LIST_BY_ID.elementAt(value);
		if (val == null)
			throw new IllegalArgumentException("No element with ordinal: " + value);
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	public void readSelf(CustomInputStream customInputStream) throws IOException{
		int protocolVersion = customInputStream.getProtocolVersion();
		// A stream below version 51 is rejected with InvalidObjectException; version 51 reads
		// normally.
		if (protocolVersion < 51)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(customInputStream);
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "MarketsTradingFrequencyEnum{"+super.toString()+"}";
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeSelf(CustomOutputStream customOutputStream) throws IOException{
		int protocolVersion = customOutputStream.getProtocolVersion();
		// Same threshold as readSelf, keeping both directions in step.
		if (protocolVersion < 51)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(customOutputStream);
	}

	/**
	 * Unknown value
	 */
	public static final MarketsTradingFrequencyEnum UNKNOWN = new MarketsTradingFrequencyEnum("UNKNOWN", 0);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}

	public static final MarketsTradingFrequencyEnum NONE = new MarketsTradingFrequencyEnum("NONE", 1);

	static {
		MAP_BY_NAME.put("NONE", NONE);
		LIST_BY_ID.addElement(NONE);
	}

	public static final MarketsTradingFrequencyEnum ZERO_TO_FIVE = new MarketsTradingFrequencyEnum("ZERO_TO_FIVE", 2);

	static {
		MAP_BY_NAME.put("ZERO_TO_FIVE", ZERO_TO_FIVE);
		LIST_BY_ID.addElement(ZERO_TO_FIVE);
	}

	public static final MarketsTradingFrequencyEnum SIX_TO_TWENTY = new MarketsTradingFrequencyEnum("SIX_TO_TWENTY", 3);

	static {
		MAP_BY_NAME.put("SIX_TO_TWENTY", SIX_TO_TWENTY);
		LIST_BY_ID.addElement(SIX_TO_TWENTY);
	}

	public static final MarketsTradingFrequencyEnum TWENTY_ONE_TO_FIFTY = new MarketsTradingFrequencyEnum("TWENTY_ONE_TO_FIFTY", 4);

	static {
		MAP_BY_NAME.put("TWENTY_ONE_TO_FIFTY", TWENTY_ONE_TO_FIFTY);
		LIST_BY_ID.addElement(TWENTY_ONE_TO_FIFTY);
	}

	public static final MarketsTradingFrequencyEnum OVER_FIFTY = new MarketsTradingFrequencyEnum("OVER_FIFTY", 5);

	static {
		MAP_BY_NAME.put("OVER_FIFTY", OVER_FIFTY);
		LIST_BY_ID.addElement(OVER_FIFTY);
	}

	/**
	 * Added last at index 6 even though its range overlaps ZERO_TO_FIVE; lookups use only
	 * position, not the numbers in the name.
	 */
	public static final MarketsTradingFrequencyEnum ONE_TO_FIVE = new MarketsTradingFrequencyEnum("ONE_TO_FIVE", 6);

	static {
		MAP_BY_NAME.put("ONE_TO_FIVE", ONE_TO_FIVE);
		LIST_BY_ID.addElement(ONE_TO_FIVE);
	}

}
