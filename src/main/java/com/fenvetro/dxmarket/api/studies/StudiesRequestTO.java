/*
 * A request object with one string field, dummy, built on the change-request framework. It can be
 * frozen, compared, cloned, diffed against a base and patched, and written to or read from the
 * custom stream. EMPTY is a shared read-only instance that getEmptyInstance returns as the empty
 * prototype, and isEmpty holds while dummy has length zero.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StudiesRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Starts as an empty string, so a freshly built instance reports isEmpty as true.
     */
    private String dummy = "";

    public static final StudiesRequestTO EMPTY = new StudiesRequestTO();

    public StudiesRequestTO() {
    }

    static {
        // Static initializers run in textual order, so EMPTY already exists here. Freezing it
        // keeps the shared prototype from being altered through setDummy, which calls
        // checkReadOnly.
        EMPTY.setReadOnly();
    }

    public boolean equals(Object o) {
        checkIncomplete();
        if (this == o) return true;
        if (!(o instanceof StudiesRequestTO)) return false;

        final StudiesRequestTO studiesRequestTO = (StudiesRequestTO) o;

        if (!dummy.equals(studiesRequestTO.dummy)) return false;

        return true;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        checkIncomplete();
        return dummy.hashCode();
    }

    public boolean isEmpty() {
        return dummy.length() == 0;
    }

    public void readSelf(final CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 34 are rejected before super.readSelf, so nothing is consumed
        // from an old stream. For example, version 33 throws InvalidObjectException at once.
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // After the superclass part, the read order must match writeSelf, which writes this same
        // single string.
        dummy = in.readString();
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        this.dummy = dummy;
    }

    public String toString() {
        return "StudiesRequestTO{" +
                dummy +
                '}';
    }

    public void writeSelf(final CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 34)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(dummy);
    }

    protected void copySelf(StudiesRequestTO prototype) {
        super.copySelf(prototype);
        prototype.dummy = dummy;
    }

    protected void diffImpl(DiffableObject base) {
        StudiesRequestTO baseRequestTO = (StudiesRequestTO) base;

        // Replaces dummy with whatever Util.diff returns for the current and base values.
        // patchImpl goes the other way through Util.patch.
        dummy = (String) Util.diff(dummy, baseRequestTO.dummy);
    }

    protected void patchImpl(DiffableObject patch) {
        StudiesRequestTO patchRequestTO = (StudiesRequestTO) patch;

        dummy = (String) Util.patch(dummy, patchRequestTO.dummy);
    }

    protected Object cloneInternal() {
        StudiesRequestTO cloned = new StudiesRequestTO();
        copySelf(cloned);
        return cloned;
    }
}
