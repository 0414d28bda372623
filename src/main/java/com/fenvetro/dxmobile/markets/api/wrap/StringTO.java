/*
 * Wraps a String as a DiffableObject with copying, diffing, patching, equality and stream
 * serialization. The value starts as an empty string, and the String constructor maps null to "".
 * The of factory returns the shared read-only EMPTY for null or "" and seals every other result
 * with setReadOnly. Because isEmpty compares with EMPTY, an instance holding "" counts as empty
 * when super.equals also matches.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Wrapper class around String.
 * Null String passed to the constructor is treated as an empty String.
 */
public class StringTO extends DiffableObject implements CustomSerializable {
    // Empty immutable singleton instance
    public static final StringTO EMPTY = new StringTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * The initializer gives the no-argument constructor and EMPTY an empty string rather than
     * null.
     */
    private String value = "";

    public StringTO(String value) {
        this.value = value == null ? "" : value;
    }

    public StringTO() {}

    public static StringTO of(String value) {
        if (value == null || value.isEmpty()) {
            return EMPTY;
        }
        StringTO result = new StringTO();
        // Assigns the field directly, skipping setValue and its checkIfNull call, before the
        // object is sealed.
        result.value = value;
        result.setReadOnly();
        return result;
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    // -------------------------- read/write --------------------------

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.readSelf(in);
        // Whatever readString returns is stored as is; equals, hashCode and toString all handle a
        // null value.
        value = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(value);
    }

    // -------------------------- Getters/setter/fields --------------------------

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        checkReadOnly();
        // checkReadOnly comes first, then checkIfNull inspects the argument before the field
        // changes.
        this.checkIfNull(value);
        this.value = value;
    }

    // -------------------------- clone/diff/patch/equals/hashCode/toString --------------------------

    protected Object cloneInternal() {
        StringTO result = new StringTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(StringTO dest) {
        super.copySelf(dest);
        dest.value = value;
    }

    protected void diffImpl(DiffableObject eventObj) {
        super.diffImpl(eventObj);
        StringTO that = (StringTO) eventObj;
        // The result of Util.diff is cast back to String; patchImpl does the same with Util.patch.
        value = (String) Util.diff(this.value, that.value);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        StringTO that = (StringTO) o;

        // This comparison handles null: two null values are equal, and a null value never equals a
        // non-null one.
        return this.value != null ? this.value.equals(that.value) : that.value == null;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StringTO").append("{");
        // String.valueOf prints a null value as the text null.
        sb.append("value").append('=').append(String.valueOf(value)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    protected void patchImpl(DiffableObject event) {
        super.patchImpl(event);
        StringTO that = (StringTO) event;
        value = (String) Util.patch(value, that.value);
    }
}
