/*
 * Enumerates the alert kinds an AlertTO can have as eleven singleton instances of a custom enum
 * base class: UNDEFINED, price thresholds, change, sentiment, price-reach and reminder kinds. Each
 * constant is registered by name in a hashtable and by position in a vector. Ordinal lookups read
 * that vector, so each constant's position must equal its ordinal. Cloning and stream reading and
 * writing delegate to the base class, and protocol versions below 131 are refused.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AlertTypeEnum extends BaseEnum implements CustomSerializable {
	private static final Hashtable MAP_BY_NAME = new Hashtable(); // Map<String, AlertTypeEnum>
	/**
	 * Position N holds the constant built with ordinal N; ordinals run 0 to 10 with no gaps, which
	 * lets lookups index directly.
	 */
	private static final Vector LIST_BY_ID = new Vector(); // List<AlertTypeEnum>

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum UNDEFINED = new AlertTypeEnum("UNDEFINED", 0);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum ABOVE_PRICE = new AlertTypeEnum("ABOVE_PRICE", 1);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum BELOW_PRICE = new AlertTypeEnum("BELOW_PRICE", 2);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum DAILY_CHANGE = new AlertTypeEnum("DAILY_CHANGE", 3);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum RAISE_CHANGE = new AlertTypeEnum("RAISE_CHANGE", 4);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum FALL_CHANGE = new AlertTypeEnum("FALL_CHANGE", 5);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum HIGH_SENTIMENT_ANY = new AlertTypeEnum("HIGH_SENTIMENT_ANY", 6);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum HIGH_SENTIMENT_LONG = new AlertTypeEnum("HIGH_SENTIMENT_LONG", 7);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum HIGH_SENTIMENT_SHORT = new AlertTypeEnum("HIGH_SENTIMENT_SHORT", 8);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum PRICE_REACH = new AlertTypeEnum("PRICE_REACH", 9);

	/**
	 * See {@link AlertTO#type}.
	 */
	public static final AlertTypeEnum REMINDER = new AlertTypeEnum("REMINDER", 10);

	static {
		// Static initializers run in text order, so both collections exist and all constants are
		// built before this block. Adding a new constant means creating it with the next ordinal
		// and appending it here in the same order.
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("ABOVE_PRICE", ABOVE_PRICE);
		LIST_BY_ID.addElement(ABOVE_PRICE);
		MAP_BY_NAME.put("BELOW_PRICE", BELOW_PRICE);
		LIST_BY_ID.addElement(BELOW_PRICE);
		MAP_BY_NAME.put("DAILY_CHANGE", DAILY_CHANGE);
		LIST_BY_ID.addElement(DAILY_CHANGE);
		MAP_BY_NAME.put("RAISE_CHANGE", RAISE_CHANGE);
		LIST_BY_ID.addElement(RAISE_CHANGE);
		MAP_BY_NAME.put("FALL_CHANGE", FALL_CHANGE);
		LIST_BY_ID.addElement(FALL_CHANGE);
		MAP_BY_NAME.put("HIGH_SENTIMENT_ANY", HIGH_SENTIMENT_ANY);
		LIST_BY_ID.addElement(HIGH_SENTIMENT_ANY);
		MAP_BY_NAME.put("HIGH_SENTIMENT_LONG", HIGH_SENTIMENT_LONG);
		LIST_BY_ID.addElement(HIGH_SENTIMENT_LONG);
		MAP_BY_NAME.put("HIGH_SENTIMENT_SHORT", HIGH_SENTIMENT_SHORT);
		LIST_BY_ID.addElement(HIGH_SENTIMENT_SHORT);
		MAP_BY_NAME.put("PRICE_REACH", PRICE_REACH);
		LIST_BY_ID.addElement(PRICE_REACH);
		MAP_BY_NAME.put("REMINDER", REMINDER);
		LIST_BY_ID.addElement(REMINDER);
	}

	private AlertTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public AlertTypeEnum() {
	}

	protected Object cloneInternal() {
		AlertTypeEnum clone = new AlertTypeEnum();
		copySelf(clone);
		return clone;
	}

	/**
	 * Only the base-class state is copied, as this class declares no instance fields.
	 */
	protected void copySelf(AlertTypeEnum ancestor) {
		super.copySelf(ancestor);
	}

	/**
	 * Instance form of valueOf, so code holding any AlertTypeEnum can resolve an ordinal without
	 * naming the class statically.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		AlertTypeEnum baseEnum = (AlertTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if (baseEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return baseEnum;
	}

	/**
	 * For example, valueOf(9) returns PRICE_REACH and valueOf(0) returns UNDEFINED; an ordinal
	 * below 0 or above 10 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static AlertTypeEnum valueOf(int ordinal) {
		AlertTypeEnum baseEnum = (AlertTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if (baseEnum == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return baseEnum;
	}

	public void readSelf(CustomInputStream cis) throws IOException {
		int protocolVersion = cis.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.readSelf(cis);
	}

	public String toString() {
		return "AlertTypeEnum{" + super.toString() + '}';
	}

	/**
	 * The version check runs first, so on a stream below 131 nothing of this constant is written
	 * and InvalidObjectException is thrown.
	 */
	public void writeSelf(CustomOutputStream cos) throws IOException {
		int protocolVersion = cos.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		}
		super.writeSelf(cos);
	}
}
