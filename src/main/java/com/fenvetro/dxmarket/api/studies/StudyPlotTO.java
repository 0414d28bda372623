/*
 * Describes one output line of a study: a name, a localized name, a drawing style code from the
 * constants below, a shift and a color. It carries that line over the custom stream protocol.
 * Setters check the read-only state first and reject null strings. Unlike the parameter type, the
 * style code may be changed any number of times. An object whose name is empty counts as empty.
 * writeSelf and readSelf must keep the same field order, and both refuse protocol versions below
 * 33.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudyPlotTO extends TransferObject implements CustomSerializable {
	public static final int UNDEFINED = 0;

	public static final int BASELINE = 1;
	public static final int LINE = 2;
	public static final int HYSTOGRAM = 3;
	public static final int POINTS = 4;

	/**
	 * Frozen shared instance that keeps the default empty name, so isEmpty() is true for it.
	 */
	public static final StudyPlotTO EMPTY = new StudyPlotTO();
	static {
		EMPTY.setReadOnly();
	}

	private String name = "";
	private String localizedName = ""; 
	private int type = UNDEFINED;
	/**
	 * Shift and color are plain ints with no range check; both start at 0.
	 */
	private int shift;
	private int color;

	protected Object cloneInternal() {
		StudyPlotTO to = new StudyPlotTO();
		copySelf(to);
		return to;
	}

	protected void copySelf(StudyPlotTO to) {
		super.copySelf(to);
		to.name = name;
		to.localizedName = localizedName;
		to.type = type;
		to.color = color;
		to.shift = shift;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof StudyPlotTO))
			return false;

		StudyPlotTO oParam = (StudyPlotTO) obj;
		return name.equals(oParam.name) &&
		localizedName.equals(oParam.localizedName) &&
		type == oParam.type &&
		color == oParam.color &&
		shift == oParam.shift;
	}

	public int getColor() {
		return color;
	}

	public String getLocalizedName() {
		return localizedName;
	}

	public String getName() {
		return name;
	}

	public int getShift() {
		return shift;
	}

	public int getType() {
		return type;
	}

	/**
	 * Combines shift, color, localizedName and name with multiplier 29 from zero. Type is left
	 * out. Equal objects still hash alike, because equals compares type as well, but plots that
	 * differ only in type share a hash.
	 */
	public int hashCode() {
		int result = 0;
		result = 29 * result + shift;
		result = 29 * result + color;
		result = 29 * result + localizedName.hashCode();
		result = 29 * result + name.hashCode();

		return result;
	}

	public boolean isEmpty() {
		return name.length() == 0;
	}

	/**
	 * The field order here is color, localizedName, name, shift, type, and it must match writeSelf
	 * exactly, or later fields would be decoded from the wrong bytes.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 33) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
		super.readSelf(in);
		color = in.readCompactInt();
		localizedName = in.readString();
		name = in.readString();
		shift = in.readCompactInt();
		type = in.readCompactInt();
	}

	public void setColor(int color) {
		checkReadOnly();
		this.color = color;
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

	public void setShift(int shift) {
		checkReadOnly();
		this.shift = shift;
	}

	/**
	 * There is no write-once guard here, so any int is accepted, including codes outside the
	 * constants.
	 */
	public void setType(int v) {
		checkReadOnly();
		this.type = v;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("StudyPlotTO{");

		buf.append("name=");
		buf.append(name);
		buf.append(", ");

		buf.append("localizedName=");
		buf.append(localizedName);
		buf.append(", ");

		buf.append("type=");
		buf.append(type);
		buf.append(", ");

		buf.append("shift=");
		buf.append(shift);
		buf.append(", ");

		buf.append("color=");
		buf.append(color);
		buf.append("}");

		return buf.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 33) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
		super.writeSelf(out);
		out.writeCompactInt(color);
		out.writeString(localizedName);
		out.writeString(name);
		out.writeCompactInt(shift);
		out.writeCompactInt(type);
	}
}
