/*
 * Holds a boolean plus an inited flag that tells an unset value apart from an explicit false. The
 * class plugs into the DiffableObject framework for copying, equality and stream serialization.
 * The of factories fill the fields and then seal the instance with setReadOnly, and a null Boolean
 * maps to the shared EMPTY instance. readSelf and writeSelf must stay mirror images: both gate on
 * the same protocol versions and move the fields in the same order.
 */
package com.fenvetro.dxmobile.markets.api.wrap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Wrapper class around boolean.
 */
public class BooleanTO extends DiffableObject implements CustomSerializable {
    // Empty immutable singleton instance
    public static final BooleanTO EMPTY = new BooleanTO();

    static {
        // Sealed in the static block, so every caller sharing EMPTY sees the same inited=false,
        // value=false state.
        EMPTY.setReadOnly();
    }

    /**
     * inited stays false until a value is assigned, so of(false) has inited true and never equals
     * EMPTY, while a fresh new BooleanTO() matches EMPTY's fields.
     */
    private boolean inited, value;

    public BooleanTO() {
        super();
        inited = false;
        value = false;
    }

    /**
     * Both setters run before setReadOnly because each calls checkReadOnly first, and sealing
     * earlier would put that guard in their way.
     */
    public static BooleanTO of(boolean value) {
        BooleanTO to = new BooleanTO();
        to.setValue(value);
        to.setInited(true);
        to.setReadOnly();
        return to;
    }

    public static BooleanTO of(Boolean value) {
        if (value == null) {
            return EMPTY;
        }
        return of(value.booleanValue());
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
        if (protocolVersion < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.readSelf(in);
        // Only version 130 and up carry inited on the wire; at version 129 the field keeps its
        // current value, which is false on a freshly built instance.
        if (protocolVersion >= 130) {
            inited = in.readBoolean();
        }
        value = in.readBoolean();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 129) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
                protocolVersion);
        }
        super.writeSelf(out);
        if (protocolVersion >= 130) {
            out.writeBoolean(inited);
        }
        out.writeBoolean(value);
    }

    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        checkReadOnly();
        this.inited = inited;
    }

    // -------------------------- Getters/setter/fields --------------------------

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        checkReadOnly();
        // Any assignment marks the wrapper inited, even assigning false.
        this.inited = true;
        this.value = value;
    }

    // -------------------------- clone/equals/hashCode/toString --------------------------

    protected Object cloneInternal() {
        BooleanTO result = new BooleanTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(BooleanTO dest) {
        super.copySelf(dest);
        dest.inited = inited;
        dest.value = value;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast relies on super.equals having returned false for anything that is not a
        // BooleanTO.
        BooleanTO that = (BooleanTO) o;

        if (this.inited != that.inited) {
            return false;
        }

        return this.value == that.value;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        // With a super hash of 0, inited true and value false give 31 * (31 * 0 + 1) + 0 = 31.
        result = 31 * result + (inited ? 1 : 0);
        result = 31 * result + (value ? 1 : 0);
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BooleanTO").append("{");
        sb.append("inited").append('=').append(inited).append(", ");
        sb.append("value").append('=').append(value).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
