/*
 * Defines seventeen fixed KYC state constants on top of BaseEnum, each pairing a name with an
 * integer id from 0 to 16. The class initializer first builds every constant, then registers each
 * one in a name-keyed Hashtable and an id-ordered Vector, so id lookups through valueOf or
 * dynValueOf are plain Vector indexing. Cloning goes through the public no-arg constructor and
 * copySelf. Custom serialization is delegated to BaseEnum but refused for protocol versions below
 * 212.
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

public class StateMachineKycActionEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Keyed by each constant's name(); a second constant with the same name would overwrite the
	 * earlier entry.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * A constant's position in this Vector equals its id only because constants are declared and
	 * registered in ascending id order with no gaps, and valueOf and dynValueOf rely on that.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static final StateMachineKycActionEnum UNDEFINED                 = new StateMachineKycActionEnum("UNDEFINED", 0);
	public static final StateMachineKycActionEnum NO_POI_OR_POR             = new StateMachineKycActionEnum("NO_POI_OR_POR", 1);
	public static final StateMachineKycActionEnum POI_PENDING_NO_POR        = new StateMachineKycActionEnum("POI_PENDING_NO_POR", 2);
	public static final StateMachineKycActionEnum POI_APPROVED_NO_POR       = new StateMachineKycActionEnum("POI_APPROVED_NO_POR", 3);
	public static final StateMachineKycActionEnum POI_APPROVED_POR_PENDING  = new StateMachineKycActionEnum("POI_APPROVED_POR_PENDING", 4);
	public static final StateMachineKycActionEnum POI_REJECTED_NO_POR       = new StateMachineKycActionEnum("POI_REJECTED_NO_POR", 5);
	public static final StateMachineKycActionEnum POI_REJECTED_POR_PENDING  = new StateMachineKycActionEnum("POI_REJECTED_POR_PENDING", 6);
	public static final StateMachineKycActionEnum POI_REJECTED_POR_APPROVED = new StateMachineKycActionEnum("POI_REJECTED_POR_APPROVED", 7);
	public static final StateMachineKycActionEnum POR_PENDING_NO_POI        = new StateMachineKycActionEnum("POR_PENDING_NO_POI", 8);
	public static final StateMachineKycActionEnum POR_APPROVED_NO_POI       = new StateMachineKycActionEnum("POR_APPROVED_NO_POI", 9);
	public static final StateMachineKycActionEnum POR_APPROVED_POI_PENDING  = new StateMachineKycActionEnum("POR_APPROVED_POI_PENDING", 10);
	public static final StateMachineKycActionEnum POR_REJECTED_NO_POI       = new StateMachineKycActionEnum("POR_REJECTED_NO_POI", 11);
	public static final StateMachineKycActionEnum POR_REJECTED_POI_PENDING  = new StateMachineKycActionEnum("POR_REJECTED_POI_PENDING", 12);
	public static final StateMachineKycActionEnum POR_REJECTED_POI_APPROVED = new StateMachineKycActionEnum("POR_REJECTED_POI_APPROVED", 13);
	public static final StateMachineKycActionEnum POI_AND_POR_PENDING       = new StateMachineKycActionEnum("POI_AND_POR_PENDING", 14);
	public static final StateMachineKycActionEnum POI_POR_APPROVED          = new StateMachineKycActionEnum("POI_POR_APPROVED", 15);
	public static final StateMachineKycActionEnum POI_AND_POR_REJECTED      = new StateMachineKycActionEnum("POI_AND_POR_REJECTED", 16);

	static {
		// This block must stay after the constant declarations, because static initializers run in
		// textual order and an earlier block would register nulls. A new constant needs the next
		// free id and a register call appended here, or ids and Vector positions drift apart.
		register(UNDEFINED);
		register(NO_POI_OR_POR);
		register(POI_PENDING_NO_POR);
		register(POI_APPROVED_NO_POR);
		register(POI_APPROVED_POR_PENDING);
		register(POI_REJECTED_NO_POR);
		register(POI_REJECTED_POR_PENDING);
		register(POI_REJECTED_POR_APPROVED);
		register(POR_PENDING_NO_POI);
		register(POR_APPROVED_NO_POI);
		register(POR_APPROVED_POI_PENDING);
		register(POR_REJECTED_NO_POI);
		register(POR_REJECTED_POI_PENDING);
		register(POR_REJECTED_POI_APPROVED);
		register(POI_AND_POR_PENDING);
		register(POI_POR_APPROVED);
		register(POI_AND_POR_REJECTED);
	}

	// Indexes the constant by name and by ordinal; constants are registered in ordinal order.
	private static void register(StateMachineKycActionEnum value) {
		MAP_BY_NAME.put(value.name(), value);
		LIST_BY_ID.addElement(value);
	}

	private StateMachineKycActionEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Builds an instance whose name and id are not set by this class; cloneInternal uses it as the
	 * blank target that copySelf fills.
	 */
	public StateMachineKycActionEnum() {}

	/**
	 * Resolves an id by direct Vector index, so valueOf(4) returns POI_APPROVED_POR_PENDING. For
	 * an id outside 0..16, Vector.elementAt throws ArrayIndexOutOfBoundsException, not the
	 * IllegalArgumentException below.
	 */
	public static StateMachineKycActionEnum valueOf(int id) {
		StateMachineKycActionEnum result = (StateMachineKycActionEnum) LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	protected Object cloneInternal() {
		StateMachineKycActionEnum result = new StateMachineKycActionEnum();
		copySelf(result);
		return result;
	}

	protected void copySelf(StateMachineKycActionEnum result) {
		super.copySelf(result);
	}

	/**
	 * Performs the same lookup as valueOf but as an instance method returning BaseEnum, so code
	 * holding any BaseEnum can resolve ids of that instance's enum type.
	 */
	public BaseEnum dynValueOf(int id) {
		StateMachineKycActionEnum result = (StateMachineKycActionEnum) LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 212 are rejected before super.readSelf is called, so nothing is read for
		// this object.
		if (version < 212)
			throw new InvalidObjectException("Unable to serialize/deserialize this class "
				+ "for protocol version " + version);
		super.readSelf(in);
	}

	public String toString() {
		return "StateMachineKycActionEnum{" + super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Mirrors the readSelf check, so reading and writing refuse the same protocol versions.
		if (version < 212)
			throw new InvalidObjectException("Unable to serialize/deserialize this class "
				+ "for protocol version " + version);
		super.writeSelf(out);
	}
}
