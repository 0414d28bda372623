/*
 * Defines a closed set of eight values with ordinals 0 to 7, each a BaseEnum created during class
 * initialization. Every constant is put into a name table and appended to an ordinal list
 * immediately after construction. Both ordinal lookups index that list directly, which relies on
 * list position matching ordinal. Reading and writing are delegated to BaseEnum once the stream's
 * protocol version is at least 51. Copies are made by the no-argument constructor and copySelf.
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
 * Markets Trading Experience Enum.
 */
public class MarketsTradingExperienceEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Name-to-constant table. It must stay above the constant declarations so it exists before the
	 * first static block calls put.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Position in this Vector is the lookup key, so constants must be appended in exactly
	 * ascending ordinal order.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	private MarketsTradingExperienceEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Returns the element of the enumeration corresponding to the specified ordinal.
	 * @throws IllegalArgumentException if the specified elements doesn't exists
	 */
	public static MarketsTradingExperienceEnum valueOf(int value) {
		// valueOf(2) returns ONE_TO_THREE. Any value below 0 or above 7 makes elementAt throw
		// ArrayIndexOutOfBoundsException.
		MarketsTradingExperienceEnum val = (MarketsTradingExperienceEnum)LIST_BY_ID.elementAt(value);
		if (val == null)
			throw new IllegalArgumentException("No element with ordinal: " + value);
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Object cloneInternal() {
		// The no-argument constructor gives an empty instance; copySelf then carries this
		// instance's BaseEnum state into it.
		MarketsTradingExperienceEnum cloneObj = new MarketsTradingExperienceEnum();
		copySelf(cloneObj);
		return cloneObj;

	}

	/**
	 * {@inheritDoc}
	 */
	protected void copySelf(MarketsTradingExperienceEnum destination) {
		super.copySelf(destination);
	}

	/**
	 * Public so cloneInternal can build instances without a name or ordinal; the private
	 * constructor supplies them for the constants.
	 */
	public MarketsTradingExperienceEnum() {
	}

	/**
	 * Returns the element of the enumeration corresponding to the specified ordinal.
	 * @throws IllegalArgumentException if the specified elements doesn't exists
	 */
	public BaseEnum dynValueOf(int value) {
		// Instance form of valueOf for callers holding only a BaseEnum; the list and the range
		// behave the same way.
		MarketsTradingExperienceEnum val = (MarketsTradingExperienceEnum)LIST_BY_ID.elementAt(value);
		if (val == null)
			throw new IllegalArgumentException("No element with ordinal: " + value);
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	public void readSelf(CustomInputStream customInputStream) throws IOException{
		int protocolVersion = customInputStream.getProtocolVersion();
		// Streams older than version 51 fail with InvalidObjectException before the stream is
		// touched; 51 and later go to BaseEnum.
		if (protocolVersion < 51)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(customInputStream);
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "MarketsTradingExperienceEnum{"+super.toString()+"}";
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeSelf(CustomOutputStream customOutputStream) throws IOException{
		int protocolVersion = customOutputStream.getProtocolVersion();
		// Mirrors the readSelf check, so a version that can be written can also be read.
		if (protocolVersion < 51)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(customOutputStream);
	}

	/**
	 * Unknown value
	 */
	public static final MarketsTradingExperienceEnum UNKNOWN = new MarketsTradingExperienceEnum("UNKNOWN", 0);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}

	public static final MarketsTradingExperienceEnum NONE = new MarketsTradingExperienceEnum("NONE", 1);

	static {
		MAP_BY_NAME.put("NONE", NONE);
		LIST_BY_ID.addElement(NONE);
	}

	public static final MarketsTradingExperienceEnum ONE_TO_THREE = new MarketsTradingExperienceEnum("ONE_TO_THREE", 2);

	static {
		MAP_BY_NAME.put("ONE_TO_THREE", ONE_TO_THREE);
		LIST_BY_ID.addElement(ONE_TO_THREE);
	}

	public static final MarketsTradingExperienceEnum FOUR_TO_SEVEN = new MarketsTradingExperienceEnum("FOUR_TO_SEVEN", 3);

	static {
		MAP_BY_NAME.put("FOUR_TO_SEVEN", FOUR_TO_SEVEN);
		LIST_BY_ID.addElement(FOUR_TO_SEVEN);
	}

	public static final MarketsTradingExperienceEnum OVER_EIGHT = new MarketsTradingExperienceEnum("OVER_EIGHT", 4);

	static {
		MAP_BY_NAME.put("OVER_EIGHT", OVER_EIGHT);
		LIST_BY_ID.addElement(OVER_EIGHT);
	}

	/**
	 * List order follows ordinal, not range: ONE_TO_SIX comes after OVER_EIGHT because it is the
	 * sixth append and has ordinal 5.
	 */
	public static final MarketsTradingExperienceEnum ONE_TO_SIX = new MarketsTradingExperienceEnum("ONE_TO_SIX", 5);

	static {
		MAP_BY_NAME.put("ONE_TO_SIX", ONE_TO_SIX);
		LIST_BY_ID.addElement(ONE_TO_SIX);
	}

	public static final MarketsTradingExperienceEnum SIX_TO_TWELVE = new MarketsTradingExperienceEnum("SIX_TO_TWELVE", 6);

	static {
		MAP_BY_NAME.put("SIX_TO_TWELVE", SIX_TO_TWELVE);
		LIST_BY_ID.addElement(SIX_TO_TWELVE);
	}

	public static final MarketsTradingExperienceEnum OVER_TWELVE = new MarketsTradingExperienceEnum("OVER_TWELVE", 7);

	static {
		MAP_BY_NAME.put("OVER_TWELVE", OVER_TWELVE);
		LIST_BY_ID.addElement(OVER_TWELVE);
	}

}
