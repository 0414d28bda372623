/*
 * A fixed set of four editor actions built on BaseEnum, with ordinals 0 to 3. Each constant's
 * static block registers it by name in MAP_BY_NAME and appends it to LIST_BY_ID. valueOf and
 * dynValueOf turn an ordinal back into the shared constant by indexing that list. Reading or
 * writing this type is refused for any protocol version below 6.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderEditorAction extends BaseEnum
	implements CustomSerializable
{

	/**
	 * Both lookup tables are declared before the constants, because static initializers run in
	 * text order and each constant's block puts into them.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();

	/**
	 * A constant's index in this list equals its ordinal only while the constants are declared and
	 * appended in ordinal order, starting at 0.
	 */
	private static final Vector LIST_BY_ID = new Vector();

	/**
	 * Order will be issued on the server
	 */
	public static final OrderEditorAction ISSUE = new OrderEditorAction("ISSUE", 0);
	static {
		MAP_BY_NAME.put("ISSUE", ISSUE);
		LIST_BY_ID.addElement(ISSUE);
	}

	/**
	 * Order will be cancelled on the server
	 */
	public static final OrderEditorAction CANCEL = new OrderEditorAction("CANCEL", 1);
	static {
		MAP_BY_NAME.put("CANCEL", CANCEL);
		LIST_BY_ID.addElement(CANCEL);
	}

	/**
	 * Order will be modifed on the server
	 */
	public static final OrderEditorAction MODIFY = new OrderEditorAction("MODIFY", 2);
	static {
		MAP_BY_NAME.put("MODIFY", MODIFY);
		LIST_BY_ID.addElement(MODIFY);
	}

	/**
	 * Position will be protected on the server
	 */
	public static final OrderEditorAction PROTECT = new OrderEditorAction("PROTECT", 3);
	static {
		MAP_BY_NAME.put("PROTECT", PROTECT);
		LIST_BY_ID.addElement(PROTECT);
	}

	private OrderEditorAction( String name, int ordinal ) {
		super(name, ordinal);
	}

	/**
	 * cloneInternal uses this public no-argument constructor to make an empty instance before
	 * copySelf fills it.
	 */
	public OrderEditorAction() {
	}

	public static OrderEditorAction valueOf( int id ) {
		// For example, valueOf(2) returns MODIFY; an id outside 0 to 3 makes elementAt throw
		// ArrayIndexOutOfBoundsException.
		OrderEditorAction result = (OrderEditorAction) LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	protected Object cloneInternal() {
		OrderEditorAction result = new OrderEditorAction();
		copySelf(result);
		return result;
	}

	protected void copySelf( OrderEditorAction copy ) {
		super.copySelf(copy);
	}

	public BaseEnum dynValueOf( int id ) {
		// Same list lookup as valueOf, but reachable on any instance through the BaseEnum type.
		OrderEditorAction result = (OrderEditorAction) LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	public void readSelf( CustomInputStream in ) throws IOException {
		 int protocolVersion = in.getProtocolVersion();
		 // The check runs before super.readSelf, so versions 0 to 5 throw without reading
		 // anything, and version 6 and later read normally.
		 if (protocolVersion < 6)
			 throw new InvalidObjectException(
				 "Unable to serialize/deserialize this class for protocol version " + protocolVersion); 
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer()
			.append("OrderEditorAction{")
			.append(super.toString()).append("}")
			.toString();
	}

	public void writeSelf( CustomOutputStream out ) throws IOException {
		 int protocolVersion = out.getProtocolVersion();
 		 // Writing uses the same version limit as reading, so both sides accept the same
 		 // protocols.
 		 if (protocolVersion < 6)
			 throw new InvalidObjectException(
				 "Unable to serialize/deserialize this class for protocol version " + protocolVersion); 
		super.writeSelf(out);
	}

}
