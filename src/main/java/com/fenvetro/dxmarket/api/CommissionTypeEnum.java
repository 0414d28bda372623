/*
 * Defines four commission-type constants, each pairing a name with an ordinal, and keeps them in a
 * name map and an ordinal-indexed list filled by the static block. valueOf and dynValueOf turn an
 * ordinal back into the shared constant, and serialization goes through BaseEnum with a minimum
 * protocol version of 175.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class CommissionTypeEnum extends BaseEnum implements CustomSerializable {
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	/**
	 * Created in its initializer and registered first in the static block, so it sits at list
	 * index 0, matching its ordinal.
	 */
	public static final CommissionTypeEnum UNDEFINED = new CommissionTypeEnum("UNDEFINED", 0);
	public static final CommissionTypeEnum AMOUNT_PER_LOT;
	public static final CommissionTypeEnum PERCENT_OF_TRADE_VALUE;
	public static final CommissionTypeEnum AMOUNT_PER_1M;

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		// Each constant is added to the list right after creation so its index equals its ordinal;
		// registering a constant out of order would make valueOf return the wrong one.
		AMOUNT_PER_LOT = new CommissionTypeEnum("AMOUNT_PER_LOT", 1);
		MAP_BY_NAME.put("AMOUNT_PER_LOT", AMOUNT_PER_LOT);
		LIST_BY_ID.addElement(AMOUNT_PER_LOT);
		PERCENT_OF_TRADE_VALUE = new CommissionTypeEnum("PERCENT_OF_TRADE_VALUE", 2);
		MAP_BY_NAME.put("PERCENT_OF_TRADE_VALUE", PERCENT_OF_TRADE_VALUE);
		LIST_BY_ID.addElement(PERCENT_OF_TRADE_VALUE);
		AMOUNT_PER_1M = new CommissionTypeEnum("AMOUNT_PER_1M", 3);
		MAP_BY_NAME.put("AMOUNT_PER_1M", AMOUNT_PER_1M);
		LIST_BY_ID.addElement(AMOUNT_PER_1M);
	}

	private CommissionTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	/**
	 * Public no-arg constructor used by cloneInternal, which then fills the instance through
	 * copySelf.
	 */
	public CommissionTypeEnum() {
	}

	/**
	 * Looks up by list position, so valueOf(2) returns PERCENT_OF_TRADE_VALUE; an id outside 0 to
	 * 3 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static CommissionTypeEnum valueOf(int id) {
		CommissionTypeEnum t = (CommissionTypeEnum) LIST_BY_ID.elementAt(id);
		if (t == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		}
		return t;
	}

	protected Object cloneInternal() {
		CommissionTypeEnum ret = new CommissionTypeEnum();
		copySelf(ret);
		return ret;
	}

	protected void copySelf(CommissionTypeEnum ret) {
		super.copySelf(ret);
	}

	/**
	 * Instance counterpart of valueOf with the same lookup and the same exceptions, typed as
	 * BaseEnum.
	 */
	public BaseEnum dynValueOf(int id) {
		CommissionTypeEnum t = (CommissionTypeEnum) LIST_BY_ID.elementAt(id);
		if (t == null) {
			throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
		}
		return t;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 175) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CommissionTypeEnum");
		sb.append("{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 175) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}
}
