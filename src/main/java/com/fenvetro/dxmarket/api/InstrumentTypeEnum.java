/*
 * Defines twelve fixed instrument types on top of BaseEnum, from UNDEFINED at ordinal 0 to SB at
 * ordinal 11. Each static block registers its constant in a name table and appends it to a vector,
 * so a constant's position in the vector equals its ordinal. valueOf and dynValueOf rely on that
 * by looking constants up by position. Reading and writing are handed to BaseEnum and need
 * protocol version 120 or higher.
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

public class InstrumentTypeEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Both tables are declared before the constants so that they already exist when the static
	 * blocks run; moving them below the constants would cause a NullPointerException during class
	 * initialization.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Index equals ordinal only because the static blocks append in declaration order; a new
	 * constant must use the next ordinal and come after the existing blocks.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static InstrumentTypeEnum valueOf(int oridnal) {
		// With an ordinal outside 0 to 11, Vector.elementAt throws ArrayIndexOutOfBoundsException;
		// for example, valueOf(2) returns STOCK.
		InstrumentTypeEnum res = (InstrumentTypeEnum) LIST_BY_ID.elementAt(oridnal);
		if (res == null)
			throw new IllegalArgumentException("No element with ordinal: " + oridnal);
		return res;
	}

	public static final InstrumentTypeEnum UNDEFINED = new InstrumentTypeEnum("UNDEFINED", 0);

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
	}

	public static final InstrumentTypeEnum CURRENCY = new InstrumentTypeEnum("CURRENCY", 1);

	static {
		MAP_BY_NAME.put("CURRENCY", CURRENCY);
		LIST_BY_ID.addElement(CURRENCY);
	}

	public static final InstrumentTypeEnum STOCK = new InstrumentTypeEnum("STOCK", 2);

	static {
		MAP_BY_NAME.put("STOCK", STOCK);
		LIST_BY_ID.addElement(STOCK);
	}

	public static final InstrumentTypeEnum FOREX = new InstrumentTypeEnum("FOREX", 3);

	static {
		MAP_BY_NAME.put("FOREX", FOREX);
		LIST_BY_ID.addElement(FOREX);
	}

	public static final InstrumentTypeEnum FUTURES = new InstrumentTypeEnum("FUTURES", 4);

	static {
		MAP_BY_NAME.put("FUTURES", FUTURES);
		LIST_BY_ID.addElement(FUTURES);
	}

	public static final InstrumentTypeEnum PRODUCT = new InstrumentTypeEnum("PRODUCT", 5);

	static {
		MAP_BY_NAME.put("PRODUCT", PRODUCT);
		LIST_BY_ID.addElement(PRODUCT);
	}

	public static final InstrumentTypeEnum INDEX = new InstrumentTypeEnum("INDEX", 6);

	static {
		MAP_BY_NAME.put("INDEX", INDEX);
		LIST_BY_ID.addElement(INDEX);
	}

	public static final InstrumentTypeEnum CFD = new InstrumentTypeEnum("CFD", 7);

	static {
		MAP_BY_NAME.put("CFD", CFD);
		LIST_BY_ID.addElement(CFD);
	}

	public static final InstrumentTypeEnum OPTION = new InstrumentTypeEnum("OPTION", 8);

	static {
		MAP_BY_NAME.put("OPTION", OPTION);
		LIST_BY_ID.addElement(OPTION);
	}

	public static final InstrumentTypeEnum SPREAD = new InstrumentTypeEnum("SPREAD", 9);

	static {
		MAP_BY_NAME.put("SPREAD", SPREAD);
		LIST_BY_ID.addElement(SPREAD);
	}

	public static final InstrumentTypeEnum OPTION_CFD = new InstrumentTypeEnum("OPTION_CFD", 10);

	static {
		MAP_BY_NAME.put("OPTION_CFD", OPTION_CFD);
		LIST_BY_ID.addElement(OPTION_CFD);
	}

	public static final InstrumentTypeEnum SB = new InstrumentTypeEnum("SB", 11);

	static {
		MAP_BY_NAME.put("SB", SB);
		LIST_BY_ID.addElement(SB);
	}

	/**
	 * Only the constants above are built with this constructor; the public no-argument one below
	 * is used by cloneInternal.
	 */
	private InstrumentTypeEnum(String name, int ordinal) {
		super(name, ordinal);
	}

	public InstrumentTypeEnum() {
		super();
	}

	protected Object cloneInternal() {
		InstrumentTypeEnum copy = new InstrumentTypeEnum();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(InstrumentTypeEnum copy) {
		super.copySelf(copy);
	}

	/**
	 * Does the same vector lookup as the static valueOf, but can be called through a BaseEnum
	 * reference.
	 */
	public BaseEnum dynValueOf(int oridnal) {
		InstrumentTypeEnum res = (InstrumentTypeEnum) LIST_BY_ID.elementAt(oridnal);
		if (res == null)
			throw new IllegalArgumentException("No element with ordinal: " + oridnal);
		return res;
	}

	public void readSelf(CustomInputStream input) throws IOException {
		// Streams below protocol 120 throw before any of the superclass fields are read.
		if (input.getProtocolVersion() < 120)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + input.getProtocolVersion()
			);
		super.readSelf(input);
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("InstrumentTypeEnum");
		sb.append("{").append(super.toString());
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream output) throws IOException {
		if (output.getProtocolVersion() < 120)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + output.getProtocolVersion()
			);
		super.writeSelf(output);
	}
}
