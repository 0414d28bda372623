/*
 * Defines three fixed language constants whose ids double as positions in a lookup vector. Field
 * initializers build the constants first. The trailing static block then registers each one by
 * name and appends it to LIST_BY_ID, so a constant's vector index equals its id.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class LanguageEnum extends BaseEnum implements CustomSerializable {
	private final static Hashtable MAP_BY_NAME = new Hashtable();
	private final static Vector LIST_BY_ID = new Vector();
	public static final LanguageEnum UNDEFINED = new LanguageEnum("UNDEFINED", 0);
	public static final LanguageEnum EN = new LanguageEnum("EN", 1);
	public static final LanguageEnum RU = new LanguageEnum("RU", 2);

	private LanguageEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * Public no-argument constructor that cloneInternal uses to build an instance before copySelf
	 * fills it.
	 */
	public LanguageEnum() {
	}

	/**
	 * Resolves an id by vector position, e.g. valueOf(2) reads element 2 and returns RU.
	 */
	public static LanguageEnum valueOf(int id) {
		LanguageEnum result = (LanguageEnum)LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	protected Object cloneInternal() {
		LanguageEnum clone = new LanguageEnum();
		copySelf(clone);
		return clone;
	}

	protected void copySelf(LanguageEnum languageEnum) {
		super.copySelf(languageEnum);
	}

	/**
	 * Same lookup as valueOf, but called on an instance and typed as BaseEnum.
	 */
	public BaseEnum dynValueOf(int id) {
		LanguageEnum result = (LanguageEnum)LIST_BY_ID.elementAt(id);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return result;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
	}

	public String toString() {
		return "LanguageEnum{" + super.toString() + '}';
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
	}

	static {
		// Entries must be appended in id order 0, 1, 2, because LIST_BY_ID is read by position
		// rather than by stored id.
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("EN", EN);
		LIST_BY_ID.addElement(EN);
		MAP_BY_NAME.put("RU", RU);
		LIST_BY_ID.addElement(RU);
	}
}
