/*
 * Defines three named constants, TRADES, ORDERS and ALERTS, each registered at class load both by
 * name in MAP_BY_NAME and by position in LIST_BY_ID. valueOf and dynValueOf resolve an ordinal by
 * indexing LIST_BY_ID, so each constant's ordinal must equal the order in which the static block
 * adds it. Streaming is delegated to the BaseEnum superclass and refused for protocol versions
 * below 177.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PortfolioCounterNameEnum extends BaseEnum implements CustomSerializable {
	/**
	 * Static fields initialize in textual order, so both collections exist before the static block
	 * at the end fills them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	public static final PortfolioCounterNameEnum TRADES;
	public static final PortfolioCounterNameEnum ORDERS;
	public static final PortfolioCounterNameEnum ALERTS;
	/**
	 * Private, so only the static block can create registered constants; the public no-argument
	 * constructor below gives the blank instance that cloneInternal fills.
	 */
	private PortfolioCounterNameEnum(String name, int ordinal) {
		super(name, ordinal);
	}
	public PortfolioCounterNameEnum() {
	}
	public static PortfolioCounterNameEnum valueOf(int ordinal) {
		// For example, valueOf(1) returns ORDERS; an ordinal outside 0 to 2 makes Vector.elementAt
		// throw ArrayIndexOutOfBoundsException.
		PortfolioCounterNameEnum result = (PortfolioCounterNameEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}
	protected Object cloneInternal() {
		PortfolioCounterNameEnum obj = new PortfolioCounterNameEnum();
		copySelf(obj);
		return obj;
	}
	protected void copySelf(PortfolioCounterNameEnum obj) {
		super.copySelf(obj);
	}
	/**
	 * Same lookup as valueOf, but as an instance method with a BaseEnum return type, so code that
	 * holds any instance can resolve an ordinal through it.
	 */
	public BaseEnum dynValueOf(int ordinal) {
		PortfolioCounterNameEnum result = (PortfolioCounterNameEnum) LIST_BY_ID.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		}
		return result;
	}
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 177) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
	}
	public String toString() {
		return new StringBuffer().append("PortfolioCounterNameEnum{").append(super.toString()).append("}").toString();
	}
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 177) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
	}
	static {
		// Each constant is put in the name map and appended to the list in ordinal order;
		// appending out of order would break the list-index-equals-ordinal rule that valueOf
		// relies on.
		MAP_BY_NAME.put("TRADES", TRADES = new PortfolioCounterNameEnum("TRADES", 0));
		LIST_BY_ID.addElement(TRADES);
		MAP_BY_NAME.put("ORDERS", ORDERS = new PortfolioCounterNameEnum("ORDERS", 1));
		LIST_BY_ID.addElement(ORDERS);
		MAP_BY_NAME.put("ALERTS", ALERTS = new PortfolioCounterNameEnum("ALERTS", 2));
		LIST_BY_ID.addElement(ALERTS);
	}
}
