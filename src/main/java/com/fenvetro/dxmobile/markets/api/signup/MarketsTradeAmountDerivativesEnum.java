/*
 * Defines a closed set of five values, each a BaseEnum holding a name and an ordinal from 0 to 4,
 * built once during class initialization. Each constant is registered in a name table and an
 * ordinal list right after it is created. valueOf and dynValueOf read that list by index, so a
 * constant's ordinal must equal its list position. Serialization passes through to BaseEnum but is
 * refused below protocol version 148.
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
 * Markets Trade Amount Derivatives Enum.
 */
public class MarketsTradeAmountDerivativesEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Maps each constant's name to the constant. It is declared before the constants because
	 * static initializers run in textual order, and the registration blocks would otherwise find
	 * it still null.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Holds the constants in ordinal order, so index equals ordinal; the static blocks append in
	 * ordinal sequence starting from 0.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	private MarketsTradeAmountDerivativesEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Returns the element of the enumeration corresponding to the specified ordinal.
	 * @throws IllegalArgumentException if the specified elements doesn't exists
	 */
	public static MarketsTradeAmountDerivativesEnum valueOf(int value) {
		// Direct index lookup, so valueOf(3) returns AMOUNT_25_100; for values outside 0 to 4,
		// Vector.elementAt throws ArrayIndexOutOfBoundsException.
		MarketsTradeAmountDerivativesEnum val = (MarketsTradeAmountDerivativesEnum)LIST_BY_ID.elementAt(value);
		if (val == null)
			throw new IllegalArgumentException("No element with ordinal: " + value);
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Object cloneInternal() {
		// The copy is built through the public no-argument constructor, then filled from this
		// instance by copySelf.
		MarketsTradeAmountDerivativesEnum cloneObj = new MarketsTradeAmountDerivativesEnum();
		copySelf(cloneObj);
		return cloneObj;

	}

	/**
	 * {@inheritDoc}
	 */
	protected void copySelf(MarketsTradeAmountDerivativesEnum destination) {
		super.copySelf(destination);
	}

	public MarketsTradeAmountDerivativesEnum() {
	}

	/**
	 * Returns the element of the enumeration corresponding to the specified ordinal.
	 * @throws IllegalArgumentException if the specified elements doesn't exists
	 */
	public BaseEnum dynValueOf(int value) {
		// Same list lookup as valueOf, exposed as an instance method returning BaseEnum so it
		// works through a BaseEnum reference.
		MarketsTradeAmountDerivativesEnum val = (MarketsTradeAmountDerivativesEnum)LIST_BY_ID.elementAt(value);
		if (val == null)
			throw new IllegalArgumentException("No element with ordinal: " + value);
		return val;
	}

	/**
	 * {@inheritDoc}
	 */
	public void readSelf(CustomInputStream customInputStream) throws IOException{
		int protocolVersion = customInputStream.getProtocolVersion();
		// The version is checked before anything is read: 147 throws, 148 proceeds to BaseEnum.
		if (protocolVersion < 148)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(customInputStream);
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "MarketsTradeAmountDerivativesEnum{"+super.toString()+"}";
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeSelf(CustomOutputStream customOutputStream) throws IOException{
		int protocolVersion = customOutputStream.getProtocolVersion();
		// Uses the same threshold as readSelf, so writing and reading accept the same protocol
		// versions.
		if (protocolVersion < 148)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(customOutputStream);
	}

	/**
	 * Unknown value
	 */
	public static final MarketsTradeAmountDerivativesEnum UNKNOWN = new MarketsTradeAmountDerivativesEnum("UNKNOWN", 0);

	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}

	public static final MarketsTradeAmountDerivativesEnum NONE = new MarketsTradeAmountDerivativesEnum("NONE", 1);

	static {
		MAP_BY_NAME.put("NONE", NONE);
		LIST_BY_ID.addElement(NONE);
	}

	/**
	 * Appended third, so it sits at index 2, matching its ordinal; a new constant needs ordinal 5
	 * and a block placed after the last one.
	 */
	public static final MarketsTradeAmountDerivativesEnum AMOUNT_1_25 = new MarketsTradeAmountDerivativesEnum("AMOUNT_1_25", 2);

	static {
		MAP_BY_NAME.put("AMOUNT_1_25", AMOUNT_1_25);
		LIST_BY_ID.addElement(AMOUNT_1_25);
	}

	public static final MarketsTradeAmountDerivativesEnum AMOUNT_25_100 = new MarketsTradeAmountDerivativesEnum("AMOUNT_25_100", 3);

	static {
		MAP_BY_NAME.put("AMOUNT_25_100", AMOUNT_25_100);
		LIST_BY_ID.addElement(AMOUNT_25_100);
	}

	public static final MarketsTradeAmountDerivativesEnum AMOUNT_MORE_THAN_100 = new MarketsTradeAmountDerivativesEnum("AMOUNT_MORE_THAN_100", 4);

	static {
		MAP_BY_NAME.put("AMOUNT_MORE_THAN_100", AMOUNT_MORE_THAN_100);
		LIST_BY_ID.addElement(AMOUNT_MORE_THAN_100);
	}

}
