/*
 * Defines three fixed knowledge-of-markets constants, UNKNOWN, CAN_BE_PACTICED and
 * DO_NOT_NEED_KNOWLEDGE, with ordinals 0 to 2, built once in the static block. Ordinals are turned
 * back into the shared instances through LIST_BY_ID. Reading or writing is refused below protocol
 * version 138.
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

public class MarketsStaKnowledgeOfMarketsEnum extends BaseEnum implements CustomSerializable {

	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Index i holds the constant whose ordinal is i, so the list has three entries.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	public static final MarketsStaKnowledgeOfMarketsEnum UNKNOWN;
	public static final MarketsStaKnowledgeOfMarketsEnum CAN_BE_PACTICED;
	public static final MarketsStaKnowledgeOfMarketsEnum DO_NOT_NEED_KNOWLEDGE;
	
	public MarketsStaKnowledgeOfMarketsEnum() {
	}
	
	private MarketsStaKnowledgeOfMarketsEnum(String str, int i) {
		super(str, i);
	}
	
	/**
	 * Valid ids are 0, 1 and 2; valueOf(1) returns CAN_BE_PACTICED, and 3 or a negative id makes
	 * elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public static MarketsStaKnowledgeOfMarketsEnum valueOf(int id) {
		MarketsStaKnowledgeOfMarketsEnum e = (MarketsStaKnowledgeOfMarketsEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	protected Object cloneInternal() {
		MarketsStaKnowledgeOfMarketsEnum obj = new MarketsStaKnowledgeOfMarketsEnum();
		copySelf(obj);
		return obj;
	}
	
	/**
	 * Adds no fields of its own; all copied state comes from BaseEnum.copySelf.
	 */
	protected void copySelf(MarketsStaKnowledgeOfMarketsEnum dst) {
		super.copySelf(dst);
	}
	
	public BaseEnum dynValueOf(int id) {
		MarketsStaKnowledgeOfMarketsEnum e = (MarketsStaKnowledgeOfMarketsEnum) LIST_BY_ID.elementAt(id);
		if (e == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return e;
	}
	
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// The guard comes first, so an unsupported version throws InvalidObjectException before
		// super.readSelf reads anything.
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.readSelf(in);
	}
	
	/**
	 * Wraps BaseEnum's text in the class name, giving MarketsStaKnowledgeOfMarketsEnum{...} with
	 * super.toString() inside the braces.
	 */
	public String toString() {
		return "MarketsStaKnowledgeOfMarketsEnum" + "{" + super.toString() + "}";
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 138)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		
		super.writeSelf(out);
	}
	
	static {
		MAP_BY_NAME.put("UNKNOWN", UNKNOWN = new MarketsStaKnowledgeOfMarketsEnum("UNKNOWN", 0));
		LIST_BY_ID.addElement(UNKNOWN);
		MAP_BY_NAME.put("CAN_BE_PACTICED", CAN_BE_PACTICED = new MarketsStaKnowledgeOfMarketsEnum("CAN_BE_PACTICED", 1));
		LIST_BY_ID.addElement(CAN_BE_PACTICED);
		MAP_BY_NAME.put("DO_NOT_NEED_KNOWLEDGE", DO_NOT_NEED_KNOWLEDGE = new MarketsStaKnowledgeOfMarketsEnum("DO_NOT_NEED_KNOWLEDGE", 2));
		LIST_BY_ID.addElement(DO_NOT_NEED_KNOWLEDGE);
	}
}
