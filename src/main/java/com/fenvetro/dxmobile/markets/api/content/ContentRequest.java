/*
 * Holds the ifModifiedSince timestamp that content requests carry on top of the ChangeRequest
 * state. Copying, diffing, patching, equality, hashing, text and the wire format each call the
 * superclass first and then handle this one field. readSelf and writeSelf refuse protocol versions
 * below 95 before touching the stream. Both move the field as a compact long after the superclass
 * data, so the two methods must keep the same order.
 */
package com.fenvetro.dxmobile.markets.api.content;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Base for content requests.
 */
public abstract class ContentRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Zero is the default when no time has been set; the setter stores any value as given.
     */
    private long ifModifiedSince = 0L;

    protected Object cloneInternal() {
        return null;
    }

    protected void copySelf(ContentRequest dest) {
        super.copySelf(dest);
        dest.ifModifiedSince = ifModifiedSince;
    }

    protected void diffImpl(DiffableObject desiredState) {
        super.diffImpl(desiredState);
        final ContentRequest d = (ContentRequest) desiredState;
        // The field is replaced with the Util.diff result of its current value and the desired
        // state's value; patchImpl applies Util.patch in the same way.
        ifModifiedSince = Util.diff(ifModifiedSince, d.ifModifiedSince);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        final ContentRequest x = (ContentRequest) o;
        return ifModifiedSince == x.ifModifiedSince;
    }

    public long getIfModifiedSince() {
        return ifModifiedSince;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so 4294967297 and 1 add the same term; equal values
        // still give equal hashes.
        result = 31 * result + (int) ifModifiedSince;
        return result;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        final ContentRequest d = (ContentRequest) x;
        ifModifiedSince = Util.patch(ifModifiedSince, d.ifModifiedSince);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Checked before super.readSelf, so an unsupported stream is rejected with nothing
        // consumed.
        if (protocolVersion < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.readSelf(in);
        ifModifiedSince = in.readCompactLong();
    }

    public void setIfModifiedSince(long ifModifiedSince) {
        // The read-only check comes before the assignment, as in every setter in these classes.
        checkReadOnly();
        this.ifModifiedSince = ifModifiedSince;
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("ContentRequest").append("{");
        buffer.append("ifModifiedSince").append("=").append(ifModifiedSince).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCompactLong(ifModifiedSince);
    }
}
