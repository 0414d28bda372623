/*
 * Wraps one string field in a change request that is cloned through copySelf, diffed and patched
 * field by field, and serialized only when the stream's protocol version is 163 or above. The
 * static block locks EMPTY, which getEmptyInstance hands out and isEmpty compares against with
 * equals.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CategoriesTreeRequest extends ChangeRequest implements CustomSerializable {
    public static final CategoriesTreeRequest EMPTY = new CategoriesTreeRequest();

    /**
     * Initialized to "", yet setDummy passes null through, so the null checks in equals and
     * hashCode are reachable.
     */
    private String dummy = "";

    public CategoriesTreeRequest() {
    }

    protected void copySelf(CategoriesTreeRequest target) {
        super.copySelf(target);
        // cloneInternal calls this on a new instance, and superclass state is copied before this
        // field.
        target.dummy = dummy;
    }

    protected Object cloneInternal() {
        CategoriesTreeRequest result = new CategoriesTreeRequest();
        copySelf(result);
        return result;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        CategoriesTreeRequest base = (CategoriesTreeRequest) _base;
        // The superclass diff runs first; then this field is replaced with Util.diff's result
        // against the base value, cast back from Object.
        this.dummy = (String) Util.diff(this.dummy, base.dummy);
    }

    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        CategoriesTreeRequest diff = (CategoriesTreeRequest) _diff;
        this.dummy = (String) Util.patch(this.dummy, diff.dummy);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        CategoriesTreeRequest t = (CategoriesTreeRequest) obj;
        if (this.dummy != null ? !this.dummy.equals(t.dummy) : t.dummy != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = h * 31 + (this.dummy != null ? this.dummy.hashCode() : 0);
        return h;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void setDummy(String dummy) {
        // Writes on a locked instance, EMPTY included, go through checkReadOnly before the field
        // changes.
        checkReadOnly();
        this.dummy = dummy;
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Any version below 163 gets InvalidObjectException, both here and in readSelf, so both
        // sides reject the same versions.
        if (protocolVersion < 163) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(this.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 163) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // Fields are read in the order writeSelf wrote them, superclass state before the string.
        this.dummy = in.readString();
    }

    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("CategoriesTreeRequest{");
        // print self fields
        buf.append("dummy=").append(String.valueOf(this.dummy)).append(", ");
        // print super fields
        buf.append(super.toString());
        buf.append('}');
        return buf.toString();
    }

    static {
        // make EMPTY object read-only
        EMPTY.setReadOnly();
    }
}
