/*
 * Defines the fixed set of withdrawal-method kinds as type-safe constants built on BaseEnum, each
 * with a name and a numeric id, and serializes them through the custom stream protocol. Two static
 * registries are filled as each constant is created: a Hashtable keyed by name and a Vector
 * ordered by id. A constant's id must equal its position in the Vector so that valueOf and
 * dynValueOf can find it by index. Serialization refuses protocol versions below 70.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class WithdrawalMethodEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Both registries must be declared above the constants because static initializers run in
	 * textual order; if a constant's static block ran before these were created, it would hit a
	 * null reference.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Each constant is followed by a static block that registers it. The id passed here must equal
	 * the number of constants already in LIST_BY_ID: CRYPTO is the eleventh element appended, so
	 * it needs id 10.
	 */
	public static final WithdrawalMethodEnum UNDEFINED = new WithdrawalMethodEnum("UNDEFINED", 0);

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
	}

	public static final WithdrawalMethodEnum WIRE_TRANSFER = new WithdrawalMethodEnum("WIRE_TRANSFER", 1);

	static {
		MAP_BY_NAME.put("WIRE_TRANSFER", WIRE_TRANSFER);
		LIST_BY_ID.addElement(WIRE_TRANSFER);
	}

	public static final WithdrawalMethodEnum CREDIT_CARD = new WithdrawalMethodEnum("CREDIT_CARD", 2);

	static {
		MAP_BY_NAME.put("CREDIT_CARD", CREDIT_CARD);
		LIST_BY_ID.addElement(CREDIT_CARD);
	}

	public static final WithdrawalMethodEnum MONEY_BOOKERS = new WithdrawalMethodEnum("MONEY_BOOKERS", 3);

	static {
		MAP_BY_NAME.put("MONEY_BOOKERS", MONEY_BOOKERS);
		LIST_BY_ID.addElement(MONEY_BOOKERS);
	}

	public static final WithdrawalMethodEnum NETELLER = new WithdrawalMethodEnum("NETELLER", 4);

	static {
		MAP_BY_NAME.put("NETELLER", NETELLER);
		LIST_BY_ID.addElement(NETELLER);
	}

	public static final WithdrawalMethodEnum WEB_MONEY = new WithdrawalMethodEnum("WEB_MONEY", 5);

	static {
		MAP_BY_NAME.put("WEB_MONEY", WEB_MONEY);
		LIST_BY_ID.addElement(WEB_MONEY);
	}

	public static final WithdrawalMethodEnum UNION_PAY = new WithdrawalMethodEnum("UNION_PAY", 6);

	static {
		MAP_BY_NAME.put("UNION_PAY", UNION_PAY);
		LIST_BY_ID.addElement(UNION_PAY);
	}

	public static final WithdrawalMethodEnum PAY_PAL = new WithdrawalMethodEnum("PAY_PAL", 7);

	static {
		MAP_BY_NAME.put("PAY_PAL", PAY_PAL);
		LIST_BY_ID.addElement(PAY_PAL);
	}

	public static final WithdrawalMethodEnum GLOBEPAY = new WithdrawalMethodEnum("GLOBEPAY", 8);

	static {
		MAP_BY_NAME.put("GLOBEPAY", GLOBEPAY);
		LIST_BY_ID.addElement(GLOBEPAY);
	}

	public static final WithdrawalMethodEnum SEA_SOLUTION = new WithdrawalMethodEnum("SEA_SOLUTION", 9);

	static {
		MAP_BY_NAME.put("SEA_SOLUTION", SEA_SOLUTION);
		LIST_BY_ID.addElement(SEA_SOLUTION);
	}

	public static final WithdrawalMethodEnum CRYPTO = new WithdrawalMethodEnum("CRYPTO", 10);

	static {
		MAP_BY_NAME.put("CRYPTO", CRYPTO);
		LIST_BY_ID.addElement(CRYPTO);
	}

	public static final WithdrawalMethodEnum UPI = new WithdrawalMethodEnum("UPI", 11);

	static {
		MAP_BY_NAME.put("UPI", UPI);
		LIST_BY_ID.addElement(UPI);
	}

	public static final WithdrawalMethodEnum MPESA = new WithdrawalMethodEnum("MPESA", 12);

	static {
		MAP_BY_NAME.put("MPESA", MPESA);
		LIST_BY_ID.addElement(MPESA);
	}

	public static final WithdrawalMethodEnum HELP_2_PAY = new WithdrawalMethodEnum("HELP_2_PAY", 13);

	static {
		MAP_BY_NAME.put("HELP_2_PAY", HELP_2_PAY);
		LIST_BY_ID.addElement(HELP_2_PAY);
	}

	public static final WithdrawalMethodEnum WOWS_PAY = new WithdrawalMethodEnum("WOWS_PAY", 14);

	static {
		MAP_BY_NAME.put("WOWS_PAY", WOWS_PAY);
		LIST_BY_ID.addElement(WOWS_PAY);
	}

	public static final WithdrawalMethodEnum EEZIE_PAY = new WithdrawalMethodEnum("EEZIE_PAY", 15);

	static {
		MAP_BY_NAME.put("EEZIE_PAY", EEZIE_PAY);
		LIST_BY_ID.addElement(EEZIE_PAY);
	}

	public static final WithdrawalMethodEnum OTHER = new WithdrawalMethodEnum("OTHER", 16);

	static {
		MAP_BY_NAME.put("OTHER", OTHER);
		LIST_BY_ID.addElement(OTHER);
	}

	public static final WithdrawalMethodEnum ASTRO_PAY = new WithdrawalMethodEnum("ASTRO_PAY", 17);

	static {
		MAP_BY_NAME.put("ASTRO_PAY", ASTRO_PAY);
		LIST_BY_ID.addElement(ASTRO_PAY);
	}

	public static final WithdrawalMethodEnum ZOTA_PAY = new WithdrawalMethodEnum("ZOTA_PAY", 18);

	static {
		MAP_BY_NAME.put("ZOTA_PAY", ZOTA_PAY);
		LIST_BY_ID.addElement(ZOTA_PAY);
	}

	public static final WithdrawalMethodEnum PAYMENT_ASIA = new WithdrawalMethodEnum("PAYMENT_ASIA", 19);

	static {
		MAP_BY_NAME.put("PAYMENT_ASIA", PAYMENT_ASIA);
		LIST_BY_ID.addElement(PAYMENT_ASIA);
	}

	public static final WithdrawalMethodEnum BITOLO = new WithdrawalMethodEnum("BITOLO", 20);

	static {
		MAP_BY_NAME.put("BITOLO", BITOLO);
		LIST_BY_ID.addElement(BITOLO);
	}

	public static final WithdrawalMethodEnum HAPPY_PAY = new WithdrawalMethodEnum("HAPPY_PAY", 21);

	static {
		MAP_BY_NAME.put("HAPPY_PAY", HAPPY_PAY);
		LIST_BY_ID.addElement(HAPPY_PAY);
	}

	/**
	 * Private, so only this class can create the named constants; the public no-arg constructor
	 * below exists for deserialization.
	 */
	private WithdrawalMethodEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Constructs WithdrawalMethodEnum. For deserialization.
	 */
	public WithdrawalMethodEnum() {
	}

	/**
	 * Returns WithdrawalMethodEnum for specified field ordinal.
	 * @param id field ordinal.
	 * @return WithdrawalMethodEnum for specified field ordinal.
	 */
	public static WithdrawalMethodEnum valueOf(int id) {
		// Looks up by position, relying on ids matching insertion order. valueOf(10) returns
		// CRYPTO, while an id below 0 or above 21 makes Vector.elementAt throw
		// ArrayIndexOutOfBoundsException rather than the IllegalArgumentException below.
		WithdrawalMethodEnum e = (WithdrawalMethodEnum)LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}

	protected Object cloneInternal() {
		// The clone is a fresh object with the base state copied in, so comparing it with ==
		// against a constant such as CRYPTO gives false.
		WithdrawalMethodEnum clone = new WithdrawalMethodEnum();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(WithdrawalMethodEnum clone) {
		super.copySelf(clone);
	}

	/**
	 * Instance-level counterpart of valueOf, with the same index lookup and the same out-of-range
	 * behaviour, returned as the BaseEnum supertype.
	 */
	public BaseEnum dynValueOf(int id) {
		WithdrawalMethodEnum e = (WithdrawalMethodEnum)LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Versions below 70 fail before any field is read. Version 70 and above delegate entirely
		// to BaseEnum.
		if (protocolVersion < 70)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
	}

	public String toString() {
		return "WithdrawalMethodEnum{" + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		// Uses the same version-70 floor as readSelf so both directions stay symmetric; this class
		// adds no fields beyond what BaseEnum writes.
		if (protocolVersion < 70)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
	}
}
