/*
 * Holds one named study input: a name, a localized name, an integer type code from the constants
 * below, and a value kept as text. It also moves that input across the custom stream protocol.
 * Setters check the read-only state first and reject null strings, and the type may be set only
 * while it is still UNDEFINED. writeSelf and readSelf must handle the fields in the same order,
 * after the superclass's fields, and both reject protocol versions below 33.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.NamedItem;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyParameterTO extends TransferObject implements NamedItem, CustomSerializable {
	private static final long serialVersionUID = 5430720218386856205L;

	public static final int UNDEFINED = 0;
	public static final int INTEGER = 1;
	public static final int DOUBLE = 2;
	public static final int PRICE_FIELD = 3;
	public static final int STRING = 4;

	/**
	 * Shared instance frozen by the static block right after creation, so its fields stay at the
	 * defaults declared below.
	 */
	public static final StudyParameterTO EMPTY = new StudyParameterTO();
	static {
		EMPTY.setReadOnly();
	}

	private String name = "";
	private String localizedName = "";
	private int type = UNDEFINED;
	private String value = "";

	protected Object cloneInternal() {
		StudyParameterTO to = new StudyParameterTO();
		copySelf(to);
		return to;
	}

	/**
	 * Copies the superclass state and then all four fields; cloneInternal runs it on a freshly
	 * built instance. Strings are immutable, so sharing them between the original and the copy
	 * needs no deeper copy.
	 */
	protected void copySelf(StudyParameterTO to) {
		super.copySelf(to);
		to.name = name;
		to.localizedName = localizedName;
		to.type = type;
		to.value = value;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof StudyParameterTO))
			return false;

		StudyParameterTO o = (StudyParameterTO) obj;

		return name.equals(o.name) &&
		localizedName.equals(o.localizedName) &&
		type == o.type &&
		value.equals(o.value);
	}

	public String getLocalizedName() {
		return localizedName;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Folds value, type, localizedName and name with multiplier 29 from a zero seed, that is
	 * ((value*29 + type)*29 + localizedName)*29 + name, using each string's hashCode and wrapping
	 * on int overflow. It covers exactly the fields that equals compares.
	 */
	public int hashCode() {
		int result = 0;
		result = 29 * result + value.hashCode();
		result = 29 * result + type;
		result = 29 * result + localizedName.hashCode();
		result = 29 * result + name.hashCode();

		return result;
	}
	
	/**
	 * Must read in the order writeSelf writes: superclass state, localizedName, name, type as a
	 * compact int, then value. A version below 33 fails before anything is consumed from the
	 * stream.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 33) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
		super.readSelf(in);
		localizedName = in.readString();
		name = in.readString();
		type = in.readCompactInt();
		value = in.readString();
	}

	public void setLocalizedName(String localizedName) {
		checkReadOnly();
		checkIfNull(localizedName);

		this.localizedName = localizedName;
	}

	public void setName(String name) {
		checkReadOnly();
		checkIfNull(name);

		this.name = name;
	}

	public void setType(int type) {
		checkReadOnly();
		// Makes the type write-once. After setType(2), a later setType(1) throws. Because the
		// guard tests only for UNDEFINED, setType(0) leaves the type open to be set again.
		if (this.type != UNDEFINED) {
			throw new IllegalStateException("Type of this StudyParameterTO has already been set");
		}

		this.type = type;
	}

	public void setValue(String value) {
		checkReadOnly();
		checkIfNull(value);
		this.value = value;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(name);
		buf.append("{");

		buf.append("localizedName=");
		buf.append(localizedName);
		buf.append(", ");

		buf.append("type=");
		buf.append(type);
		buf.append(", ");

		buf.append("value=");
		buf.append(value);
		buf.append("}");

		return buf.toString();
	}
	

	public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 33) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
		super.writeSelf(out);
		out.writeString(localizedName);
		out.writeString(name);
		out.writeCompactInt(type);
		out.writeString(value);
	}

}
