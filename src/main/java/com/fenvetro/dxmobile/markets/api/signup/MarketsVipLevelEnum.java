/*
 * Defines six named values with ordinals 0 to 5, which callers resolve by ordinal through
 * LIST_BY_ID and serialize through the custom stream interfaces. The static block creates them in
 * ordinal order, so each list index equals its constant's ordinal. readSelf and writeSelf stop
 * with InvalidObjectException when the stream's protocol version is below 51, and otherwise defer
 * to BaseEnum.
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

public class MarketsVipLevelEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Both collections are declared before the static block, so they already exist when it fills
	 * them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Looks the constant up by index, so valueOf(3) returns VIP. An ordinal of 6 or a negative one
	 * makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static MarketsVipLevelEnum valueOf(int ordinal) {
		MarketsVipLevelEnum result = (MarketsVipLevelEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Clones by way of the public no-argument constructor. copySelf then defers to BaseEnum, since
	 * this subclass has no fields of its own.
	 */
	protected Object cloneInternal() {
		MarketsVipLevelEnum dest = new MarketsVipLevelEnum();
		copySelf(dest);
		return dest;
	}

	protected void copySelf(MarketsVipLevelEnum dest) {
		super.copySelf(dest);
	}

	/**
	 * Gives the same result as valueOf, but through an instance typed as BaseEnum.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		MarketsVipLevelEnum result = (MarketsVipLevelEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}

	/**
	 * Version 50 fails and version 51 passes on to BaseEnum. writeSelf checks the same bound.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 51) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}

	public String toString() {
		return "MarketsVipLevelEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 51) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}

	private MarketsVipLevelEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public MarketsVipLevelEnum() {
	}

	public static final MarketsVipLevelEnum UNKNOWN;

	public static final MarketsVipLevelEnum MINI;

	public static final MarketsVipLevelEnum STANDARD;

	public static final MarketsVipLevelEnum VIP;

	public static final MarketsVipLevelEnum PLATINUM;

	public static final MarketsVipLevelEnum PRACTICE;

	static {
		// The order of these additions fixes the mapping from ordinal to index. PRACTICE, added
		// last, has ordinal 5.
		UNKNOWN = new MarketsVipLevelEnum("UNKNOWN", 0);
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
		LIST_BY_ID.addElement(UNKNOWN);

		MINI = new MarketsVipLevelEnum("MINI", 1);
		MAP_BY_NAME.put("MINI", MINI);
		LIST_BY_ID.addElement(MINI);

		STANDARD = new MarketsVipLevelEnum("STANDARD", 2);
		MAP_BY_NAME.put("STANDARD", STANDARD);
		LIST_BY_ID.addElement(STANDARD);

		VIP = new MarketsVipLevelEnum("VIP", 3);
		MAP_BY_NAME.put("VIP", VIP);
		LIST_BY_ID.addElement(VIP);

		PLATINUM = new MarketsVipLevelEnum("PLATINUM", 4);
		MAP_BY_NAME.put("PLATINUM", PLATINUM);
		LIST_BY_ID.addElement(PLATINUM);

		PRACTICE = new MarketsVipLevelEnum("PRACTICE", 5);
		MAP_BY_NAME.put("PRACTICE", PRACTICE);
		LIST_BY_ID.addElement(PRACTICE);

	}

}
