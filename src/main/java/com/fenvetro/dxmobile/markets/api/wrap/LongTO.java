/*
 * Wraps one long as a DiffableObject with copying, diffing, patching, equality and compact stream
 * serialization, and needs protocol version 106 or higher on the wire. The of factories fill the
 * value before sealing the instance with setReadOnly, and a null Long maps to the shared EMPTY
 * instance, whose value is 0. isEmpty compares against EMPTY, so a stored 0 reads as empty when
 * super.equals also matches.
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
 * Wrapper class around long.
 */
public class LongTO extends DiffableObject implements CustomSerializable {
    // Empty immutable singleton instance
    public static final LongTO EMPTY = new LongTO();

    static {
        EMPTY.setReadOnly();
    }

    private long value;

    public LongTO() {
        super();
        value = 0;
    }

    public static LongTO of(long value) {
        LongTO result = new LongTO();
        // Order matters here: setValue calls checkReadOnly, so it must run before setReadOnly
        // seals the object.
        result.setValue(value);
        result.setReadOnly();
        return result;
    }

    public static LongTO of(Long value) {
        if (value == null) {
            return EMPTY;
        }
        return of(value.longValue());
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
        // Versions below 106 are rejected before any parent data is touched.
        if (protocolVersion < 106) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.readSelf(in);
        // Read as a compact long right after the parent fields, mirroring writeSelf.
        value = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 106) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.writeSelf(out);
        out.writeCompactLong(value);
    }

    // -------------------------- Getters/setter/fields --------------------------

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        checkReadOnly();
        this.value = value;
    }

    // -------------------------- clone/diff/patch/equals/hashCode/toString --------------------------

    protected Object cloneInternal() {
        LongTO result = new LongTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(LongTO dest) {
        super.copySelf(dest);
        dest.value = value;
    }

    protected void diffImpl(DiffableObject eventObj) {
        super.diffImpl(eventObj);
        LongTO that = (LongTO) eventObj;
        // value becomes Util.diff of this value and the other value; patchImpl combines the fields
        // through Util.patch.
        value = Util.diff(this.value, that.value);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        LongTO that = (LongTO) o;

        // Compares the full 64-bit values once super.equals has accepted the object.
        return this.value == that.value;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits, so 1 and 4294967297 (2^32 + 1) add the same 1
        // to the hash, though equals still tells them apart.
        result = 31 * result + (int) value;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("LongTO").append("{");
        sb.append("value").append('=').append(value).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    protected void patchImpl(DiffableObject event) {
        super.patchImpl(event);
        LongTO that = (LongTO) event;
        value = Util.patch(value, that.value);
    }
}
