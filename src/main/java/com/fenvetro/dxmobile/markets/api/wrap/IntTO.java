/*
 * Wraps one int so it can travel as a DiffableObject, with copying, diffing, patching, equality
 * and compact stream serialization. The of factories set the value and then seal the instance with
 * setReadOnly, and a null Integer maps to the shared EMPTY instance. Emptiness is judged by
 * equality with EMPTY, whose value is 0.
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
 * Wrapper class around int.
 */
public class IntTO extends DiffableObject implements CustomSerializable {
    // Empty immutable singleton instance
    public static final IntTO EMPTY = new IntTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * No flag separates an unset value from 0, so an IntTO holding 0 is empty whenever
     * super.equals also matches EMPTY.
     */
    private int value;

    public IntTO() {
        super();
        value = 0;
    }

    public static IntTO of(int value) {
        IntTO result = new IntTO();
        // setValue runs before setReadOnly because it calls checkReadOnly first.
        result.setValue(value);
        result.setReadOnly();
        return result;
    }

    public static IntTO of(Integer value) {
        if (value == null) {
            return EMPTY;
        }
        return of(value.intValue());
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
        // Protocol versions below 96 are rejected in both directions before any bytes are read or
        // written.
        if (protocolVersion < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.readSelf(in);
        // The single compact int follows whatever super.readSelf consumed, matching the order in
        // writeSelf.
        value = in.readCompactInt();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 96) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactInt(value);
    }

    // -------------------------- Getters/setter/fields --------------------------

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        checkReadOnly();
        this.value = value;
    }

    // -------------------------- clone/diff/patch/equals/hashCode/toString --------------------------

    protected Object cloneInternal() {
        IntTO result = new IntTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(IntTO dest) {
        super.copySelf(dest);
        dest.value = value;
    }

    protected void diffImpl(DiffableObject eventObj) {
        super.diffImpl(eventObj);
        IntTO that = (IntTO) eventObj;
        // The field is replaced by Util.diff of the two values; patchImpl does the same with
        // Util.patch.
        value = Util.diff(this.value, that.value);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        IntTO that = (IntTO) o;

        return this.value == that.value;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // int arithmetic wraps on overflow; with a super hash of 0 and value 7, the result is 7.
        result = 31 * result + value;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IntTO").append("{");
        sb.append("value").append('=').append(value).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    protected void patchImpl(DiffableObject event) {
        super.patchImpl(event);
        IntTO that = (IntTO) event;
        value = Util.patch(value, that.value);
    }
}
