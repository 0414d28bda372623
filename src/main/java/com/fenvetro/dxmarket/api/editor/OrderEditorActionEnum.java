/*
 * Defines a fixed set of four editor actions as registered constants on top of BaseEnum rather
 * than as a Java enum. Each private constructor call stores the constant in a name table and
 * appends it to a list. List position therefore equals ordinal only while the constants are
 * declared in ordinal order starting at 0. valueOf and dynValueOf both look an ordinal up in that
 * list. The public no-argument constructor creates an unregistered instance, which cloneInternal
 * uses before copying state into it.
 */
package com.fenvetro.dxmarket.api.editor;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Validate, Issue or Out
 */
public class OrderEditorActionEnum extends BaseEnum implements CustomSerializable {

	/**
	 * Both tables must be declared above the constants, because static initializers run in text
	 * order and the constructors would otherwise find them null.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();

	public static final OrderEditorActionEnum UNDEFINED = new OrderEditorActionEnum("UNDEFINED", 0);
	public static final OrderEditorActionEnum VALIDATE = new OrderEditorActionEnum("VALIDATE", 1);
	public static final OrderEditorActionEnum ISSUE = new OrderEditorActionEnum("ISSUE", 2);
	public static final OrderEditorActionEnum OUT = new OrderEditorActionEnum("OUT", 3);

	public static OrderEditorActionEnum valueOf(int ordinal) {
		// The ordinal is used directly as a list index; for example, 2 yields ISSUE because ISSUE
		// was the third constant appended.
		OrderEditorActionEnum editorActionEnum = (OrderEditorActionEnum) LIST_BY_ID.elementAt(ordinal);
		if (editorActionEnum == null)
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return editorActionEnum;
	}

	private OrderEditorActionEnum(String name, int ordinal) {
		super(name, ordinal);
		MAP_BY_NAME.put(name, this);
		LIST_BY_ID.addElement(this);
	}

	/**
	 * Instances made here are added to neither table.
	 */
	public OrderEditorActionEnum() {}

	protected Object cloneInternal() {
		OrderEditorActionEnum to = new OrderEditorActionEnum();
		copySelf(to);
		return to;
	}

	protected void copySelf(OrderEditorActionEnum to) {
		super.copySelf(to);
	}

	public BaseEnum dynValueOf(int ordinal) {
		OrderEditorActionEnum editorActionEnum = (OrderEditorActionEnum) LIST_BY_ID.elementAt(ordinal);
		if (editorActionEnum == null)
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
		return editorActionEnum;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 39 are refused before the base class reads anything.
		if( version < 39 )
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		super.readSelf(in);
	}

	public String toString() {
		return new StringBuffer()
			.append("OrderEditorActionEnum{")
			.append(super.toString())
			.append('}')
			.toString()
		;
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if( version < 39 )
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		super.writeSelf(out);
	}

}
