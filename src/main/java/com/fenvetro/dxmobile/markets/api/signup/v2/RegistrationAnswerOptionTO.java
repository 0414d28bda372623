/*
 * Defines a transfer object for one answer option: a key and a name, a second key and name with
 * the "other" prefix, and the flag haveOtherField. Setters call checkReadOnly and store null
 * strings as empty strings, so a fresh object, and any field set through a setter, is non-null.
 * Equals, hashCode, toString and the stream methods cover all five fields, while diffImpl and
 * patchImpl pass the four strings through Util. getEmptyInstance returns the shared read-only
 * EMPTY instance.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegistrationAnswerOptionTO extends DiffableObject implements CustomSerializable {

	/**
	 * Frozen once when the class loads; getEmptyInstance hands out this one shared object.
	 */
	public static final RegistrationAnswerOptionTO EMPTY = new RegistrationAnswerOptionTO();

    static {
        EMPTY.setReadOnly();
    }

	// fields
	
	private boolean haveOtherField = false;

	private String key = "";

	private String name = "";

	private String otherKey = "";

	private String otherName = "";

	// constructor
	
	public RegistrationAnswerOptionTO() {
		
	}

	// implementation
	
    protected Object cloneInternal() {
    	RegistrationAnswerOptionTO clone = new RegistrationAnswerOptionTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(RegistrationAnswerOptionTO clone) {
        super.copySelf(clone);
        // A shallow copy of the fields; strings are immutable, so the clone's values cannot change
        // through this object.
        clone.haveOtherField = haveOtherField;
		clone.key = key;
		clone.name = name;
		clone.otherKey = otherKey;
		clone.otherName = otherName;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        RegistrationAnswerOptionTO oo = (RegistrationAnswerOptionTO) obj;
		// Each string is replaced by Util.diff of this value and the other option's value, after
		// the superclass diff.
		key = (String) Util.diff(key, oo.key);
		name = (String) Util.diff(name, oo.name);
		otherKey = (String) Util.diff(otherKey, oo.otherKey);
		otherName = (String) Util.diff(otherName, oo.otherName);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RegistrationAnswerOptionTO oo = (RegistrationAnswerOptionTO) o;
        // Fields are compared in the same order that hashCode mixes them, and the null-safe checks
        // treat two null strings as equal.
        if (haveOtherField != oo.haveOtherField) return false;
		if (key != null ? !key.equals(oo.key) : oo.key != null) return false;
		if (name != null ? !name.equals(oo.name) : oo.name != null) return false;
		if (otherKey != null ? !otherKey.equals(oo.otherKey) : oo.otherKey != null) return false;
		if (otherName != null ? !otherName.equals(oo.otherName) : oo.otherName != null) return false;
        return true;
    }

	public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getOtherKey() {
		return otherKey;
	}

	public String getOtherName() {
		return otherName;
	}

	public int hashCode() {
        int result = super.hashCode();
        // The flag adds 1 or 0 at this step. For an intermediate result r, true gives 31*r+1 and
        // false gives 31*r, so two options that differ only in haveOtherField hash differently.
        result = 31 * result + (haveOtherField ? 1 : 0);
		result = 31 * result + (key != null ? key.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (otherKey != null ? otherKey.hashCode() : 0);
		result = 31 * result + (otherName != null ? otherName.hashCode() : 0);
        return result;
    }

	public boolean isHaveOtherField() {
		return haveOtherField;
	}

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        RegistrationAnswerOptionTO oo = (RegistrationAnswerOptionTO) obj;
		key = (String) Util.patch(key, oo.key);
		name = (String) Util.patch(name, oo.name);
		otherKey = (String) Util.patch(otherKey, oo.otherKey);
		otherName = (String) Util.patch(otherName, oo.otherName);
    }

    public void readSelf(CustomInputStream in) throws IOException {

        int version = in.getProtocolVersion();
        // Versions below 129 throw before any field is read.
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.readSelf(in);

        // The read order must mirror writeSelf: flag, key, name, otherKey, otherName.
        haveOtherField = in.readBoolean();
		key = in.readString();
		name = in.readString();
		otherKey = in.readString();
		otherName = in.readString();
    }

	public void setHaveOtherField(boolean haveOtherField) {
		checkReadOnly();
		this.haveOtherField = haveOtherField;
	}

	public void setKey(String key) {
		checkReadOnly();
		// Null becomes an empty string; the same rule applies to name, otherKey and otherName.
		this.key = key == null ? "" : key;
	}

	public void setName(String name) {
		checkReadOnly();
		this.name = name == null ? "" : name;
	}

	public void setOtherKey(String otherKey) {
		checkReadOnly();
		this.otherKey = otherKey == null ? "" : otherKey;
	}

	public void setOtherName(String otherName) {
		checkReadOnly();
		this.otherName = otherName == null ? "" : otherName;
	}

	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RegistrationAnswerOptionTO{");
        sb.append("haveOtherField=").append(haveOtherField);
		sb.append(", key=").append(key);
		sb.append(", name=").append(name);
		sb.append(", otherKey=").append(otherKey);
		sb.append(", otherName=").append(otherName);
        sb.append(", ").append(super.toString());
        sb.append("}");
    	return sb.toString();
	}

    public void writeSelf(CustomOutputStream out) throws IOException {

        int version = out.getProtocolVersion();
        if (version < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }

        super.writeSelf(out);

        // Written after the superclass state, in the order that readSelf reads it back.
        out.writeBoolean(haveOtherField);
		out.writeString(key);
		out.writeString(name);
		out.writeString(otherKey);
		out.writeString(otherName);
    }
}
