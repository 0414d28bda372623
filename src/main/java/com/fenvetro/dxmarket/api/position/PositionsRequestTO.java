/*
 * Models a positions request as a change request with a single string field, dummy, which defaults
 * to "". It is copied, diffed, patched, compared and hashed on top of the ChangeRequest state, and
 * is written to and read from a stream right after the base-class fields with no version checks.
 * isEmpty reports whether the request equals the shared read-only EMPTY instance.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class PositionsRequestTO extends ChangeRequest implements CustomSerializable {

    public static final PositionsRequestTO EMPTY = new PositionsRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Creates a new request and copies the base-class state and dummy into it through copySelf.
     */
    protected Object cloneInternal() {
        PositionsRequestTO result = new PositionsRequestTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(PositionsRequestTO object) {
        super.copySelf(object);
        object.dummy = dummy;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        PositionsRequestTO req = (PositionsRequestTO) object;
        dummy = (String) Util.diff(dummy, req.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        PositionsRequestTO that = (PositionsRequestTO) o;
        return !(dummy != null ?
            !dummy.equals(that.dummy) :
            that.dummy != null);
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    /**
     * True when the request equals EMPTY, which is both the base-class state of a new request and
     * dummy equal to "".
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        PositionsRequestTO req = (PositionsRequestTO) object;
        dummy = (String) Util.patch(dummy, req.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Read right after the base-class fields, with no version check, in the same order as
        // writeSelf.
        dummy = in.readString();
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    /**
     * The output stays the same whatever dummy holds, because no field is printed.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PositionsRequest{");
        buffer.append('}');
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(dummy);
    }

    private String dummy;
    {
        dummy = "";
    }
}
