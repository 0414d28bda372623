/*
 * Defines trading-volume bands as registered singletons of a BaseEnum subclass, built the same way
 * as the turnover bands. As the class loads, each constant is added in id order to an id-indexed
 * Vector and a name-keyed Hashtable. Ids run from 0 for UNKNOWN to 9 for OVER_150000, and valueOf
 * maps an id back to its constant by position. readSelf and writeSelf accept only protocol version
 * 74 or later.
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

public class MarketsTradingVolumeEnum extends BaseEnum implements CustomSerializable {
	private MarketsTradingVolumeEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Creates an unregistered instance, which cloneInternal then fills through copySelf.
	 */
	public MarketsTradingVolumeEnum() {
	}

	/**
	 * Declared before the constants because the static blocks below fill these tables in textual
	 * order.
	 */
	private final static Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Index equals id only while constants are appended in ascending id order with no gaps.
	 */
	private final static Vector LIST_BY_ID = new Vector();

	public final static MarketsTradingVolumeEnum UNKNOWN = new MarketsTradingVolumeEnum("UNKNOWN", 0);
	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);
	}
	public final static MarketsTradingVolumeEnum NONE = new MarketsTradingVolumeEnum("NONE", 1);
	static {
		MAP_BY_NAME.put("NONE", NONE);
		LIST_BY_ID.addElement(NONE);
	}
	/**
	 * Shares its name with a turnover band but has id 2 here against 5 there. Ids from one class
	 * therefore must not be resolved with the other class's valueOf.
	 */
	public final static MarketsTradingVolumeEnum LESS_THAN_25000 = new MarketsTradingVolumeEnum("LESS_THAN_25000", 2);
	static {
		MAP_BY_NAME.put("LESS_THAN_25000", LESS_THAN_25000);
		LIST_BY_ID.addElement(LESS_THAN_25000);
	}
	public final static MarketsTradingVolumeEnum BETWEEN_25001_TO_100000 = new MarketsTradingVolumeEnum("BETWEEN_25001_TO_100000", 3);
	static {
		MAP_BY_NAME.put("BETWEEN_25001_TO_100000", BETWEEN_25001_TO_100000);
		LIST_BY_ID.addElement(BETWEEN_25001_TO_100000);
	}
	public final static MarketsTradingVolumeEnum BETWEEN_100001_TO_250000 = new MarketsTradingVolumeEnum("BETWEEN_100001_TO_250000", 4);
	static {
		MAP_BY_NAME.put("BETWEEN_100001_TO_250000", BETWEEN_100001_TO_250000);
		LIST_BY_ID.addElement(BETWEEN_100001_TO_250000);
	}
	public final static MarketsTradingVolumeEnum OVER_250000 = new MarketsTradingVolumeEnum("OVER_250000", 5);
	static {
		MAP_BY_NAME.put("OVER_250000", OVER_250000);
		LIST_BY_ID.addElement(OVER_250000);
	}
	public final static MarketsTradingVolumeEnum LESS_THAN_5000 = new MarketsTradingVolumeEnum("LESS_THAN_5000", 6);
	static {
		MAP_BY_NAME.put("LESS_THAN_5000", LESS_THAN_5000);
		LIST_BY_ID.addElement(LESS_THAN_5000);
	}
	public final static MarketsTradingVolumeEnum BETWEEN_5001_TO_50000 = new MarketsTradingVolumeEnum("BETWEEN_5001_TO_50000", 7);
	static {
		MAP_BY_NAME.put("BETWEEN_5001_TO_50000", BETWEEN_5001_TO_50000);
		LIST_BY_ID.addElement(BETWEEN_5001_TO_50000);
	}
	public final static MarketsTradingVolumeEnum BETWEEN_50001_TO_150000 = new MarketsTradingVolumeEnum("BETWEEN_50001_TO_150000", 8);
	static {
		MAP_BY_NAME.put("BETWEEN_50001_TO_150000", BETWEEN_50001_TO_150000);
		LIST_BY_ID.addElement(BETWEEN_50001_TO_150000);
	}
	public final static MarketsTradingVolumeEnum OVER_150000 = new MarketsTradingVolumeEnum("OVER_150000", 9);
	static {
		MAP_BY_NAME.put("OVER_150000", OVER_150000);
		LIST_BY_ID.addElement(OVER_150000);
	}

	/**
	 * valueOf(3) returns BETWEEN_25001_TO_100000, the fourth element added. Ids outside 0 to 9
	 * make elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static MarketsTradingVolumeEnum valueOf(final int id) {
		MarketsTradingVolumeEnum instance = (MarketsTradingVolumeEnum)LIST_BY_ID.elementAt(id);
		if (instance == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return instance;
	}

	/**
	 * Produces a new, unregistered object with the base state copied, distinct from the constant
	 * it was cloned from.
	 */
	protected Object cloneInternal() {
		MarketsTradingVolumeEnum clonedObject = new MarketsTradingVolumeEnum();
		copySelf(clonedObject);
		return clonedObject;
	}

	protected void copySelf(MarketsTradingVolumeEnum createdObject) {
		super.copySelf(createdObject);
	}

	/**
	 * Gives callers that hold only a BaseEnum an instance-level route to valueOf, with the same 0
	 * to 9 range.
	 */
	public BaseEnum dynValueOf(final int ordinal) {
		MarketsTradingVolumeEnum instance = valueOf(ordinal);
		return instance;
	}

	public String toString() {
		return "MarketsTradingVolumeEnum{" + super.toString() + "}";
	}

	/**
	 * Protocol versions below 74 fail with InvalidObjectException before BaseEnum reads anything.
	 */
	public void readSelf(final CustomInputStream msg) throws IOException {
		final int protocolVersion = msg.getProtocolVersion();
		if( protocolVersion < 74 )
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(msg);
	}

	/**
	 * Applies the same version-74 threshold as readSelf, so a version refused on read is refused
	 * on write too.
	 */
	public void writeSelf(final CustomOutputStream msg) throws IOException {
		final int protocolVersion = msg.getProtocolVersion();
		if( protocolVersion < 74 )
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(msg);
	}
}
