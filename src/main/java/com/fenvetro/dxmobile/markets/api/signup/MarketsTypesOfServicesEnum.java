/*
 * Defines nine named values, each with a name and an ordinal, that callers look up by ordinal and
 * pass through the project's custom input and output streams. The static block creates every
 * constant in ascending ordinal order and appends it to LIST_BY_ID, so each ordinal is also that
 * constant's index, and valueOf and dynValueOf rely on this. readSelf and writeSelf reject any
 * stream whose protocol version is below 80 before handing off to BaseEnum. cloneInternal builds a
 * blank instance with the public constructor and fills it through copySelf.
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

public class MarketsTypesOfServicesEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Maps each constant's name to its instance and is filled in the static block. It is declared
	 * above that block, so Java initializes it first; otherwise the puts would run against a null
	 * field.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Holds the constants in ordinal order, so index i holds the constant built with ordinal i.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Returns the shared constant stored at index ordinal, so valueOf(4) gives
	 * PORTFOLIO_MANAGEMENT. An ordinal outside 0 to 8 makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException before the null check is reached.
	 */
	public static MarketsTypesOfServicesEnum valueOf(int ordinal) {
		MarketsTypesOfServicesEnum result = (MarketsTypesOfServicesEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Creates the copy with the public no-argument constructor and lets copySelf fill it, so the
	 * clone has this class's runtime type.
	 */
	protected Object cloneInternal() {
		MarketsTypesOfServicesEnum dest = new MarketsTypesOfServicesEnum();
		copySelf(dest);
		return dest;
	}

	/**
	 * Delegates to BaseEnum, because this class declares no instance fields of its own to copy.
	 */
	protected void copySelf(MarketsTypesOfServicesEnum dest) {
		super.copySelf(dest);
	}

	/**
	 * Does the same index lookup as valueOf, but through an instance typed as BaseEnum, so code
	 * holding any instance can resolve an ordinal without naming this class.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		MarketsTypesOfServicesEnum result = (MarketsTypesOfServicesEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Throws InvalidObjectException below protocol version 80, so version 79 fails and version 80
	 * reads normally. writeSelf uses the same bound, so both directions agree.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 80) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}

	public String toString() {
		return "MarketsTypesOfServicesEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 80) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}

	/**
	 * The constructor is private, so the named constants with their ordinals can only be created
	 * inside this class.
	 */
	private MarketsTypesOfServicesEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public MarketsTypesOfServicesEnum() {
	}

	public static final MarketsTypesOfServicesEnum UNKNOWN;

	public static final MarketsTypesOfServicesEnum RECEPTION_AND_TRANSMISSION_OF_ORDERS;

	public static final MarketsTypesOfServicesEnum EXECUTION_OF_ORDERS;

	public static final MarketsTypesOfServicesEnum PROPRIETARY_TRADING;

	public static final MarketsTypesOfServicesEnum PORTFOLIO_MANAGEMENT;

	public static final MarketsTypesOfServicesEnum INVESTMENT_ADVICE;

	public static final MarketsTypesOfServicesEnum UNDERWRITING;

	public static final MarketsTypesOfServicesEnum PLACEMENT_OF_FINANCIAL_INSTRUMENTS;

	public static final MarketsTypesOfServicesEnum NONE_OF_THE_ABOVE;

	static {
		// Each constant is appended right after it is created, with ordinals rising from 0.
		// Inserting a new one mid-list or out of order would make valueOf return the wrong
		// constant.
		UNKNOWN = new MarketsTypesOfServicesEnum("UNKNOWN", 0);
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);

		RECEPTION_AND_TRANSMISSION_OF_ORDERS = new MarketsTypesOfServicesEnum("RECEPTION_AND_TRANSMISSION_OF_ORDERS", 1);
		MAP_BY_NAME.put("RECEPTION_AND_TRANSMISSION_OF_ORDERS", RECEPTION_AND_TRANSMISSION_OF_ORDERS);
		LIST_BY_ID.addElement(RECEPTION_AND_TRANSMISSION_OF_ORDERS);

		EXECUTION_OF_ORDERS = new MarketsTypesOfServicesEnum("EXECUTION_OF_ORDERS", 2);
		MAP_BY_NAME.put("EXECUTION_OF_ORDERS", EXECUTION_OF_ORDERS);
		LIST_BY_ID.addElement(EXECUTION_OF_ORDERS);

		PROPRIETARY_TRADING = new MarketsTypesOfServicesEnum("PROPRIETARY_TRADING", 3);
		MAP_BY_NAME.put("PROPRIETARY_TRADING", PROPRIETARY_TRADING);
		LIST_BY_ID.addElement(PROPRIETARY_TRADING);

		PORTFOLIO_MANAGEMENT = new MarketsTypesOfServicesEnum("PORTFOLIO_MANAGEMENT", 4);
		MAP_BY_NAME.put("PORTFOLIO_MANAGEMENT", PORTFOLIO_MANAGEMENT);
		LIST_BY_ID.addElement(PORTFOLIO_MANAGEMENT);

		INVESTMENT_ADVICE = new MarketsTypesOfServicesEnum("INVESTMENT_ADVICE", 5);
		MAP_BY_NAME.put("INVESTMENT_ADVICE", INVESTMENT_ADVICE);
		LIST_BY_ID.addElement(INVESTMENT_ADVICE);

		UNDERWRITING = new MarketsTypesOfServicesEnum("UNDERWRITING", 6);
		MAP_BY_NAME.put("UNDERWRITING", UNDERWRITING);
		LIST_BY_ID.addElement(UNDERWRITING);

		PLACEMENT_OF_FINANCIAL_INSTRUMENTS = new MarketsTypesOfServicesEnum("PLACEMENT_OF_FINANCIAL_INSTRUMENTS", 7);
		MAP_BY_NAME.put("PLACEMENT_OF_FINANCIAL_INSTRUMENTS", PLACEMENT_OF_FINANCIAL_INSTRUMENTS);
		LIST_BY_ID.addElement(PLACEMENT_OF_FINANCIAL_INSTRUMENTS);

		// NONE_OF_THE_ABOVE comes last at ordinal 8, so valid ordinals run from 0 through 8.
		NONE_OF_THE_ABOVE = new MarketsTypesOfServicesEnum("NONE_OF_THE_ABOVE", 8);
		MAP_BY_NAME.put("NONE_OF_THE_ABOVE", NONE_OF_THE_ABOVE);
		LIST_BY_ID.addElement(NONE_OF_THE_ABOVE);

	}

}
