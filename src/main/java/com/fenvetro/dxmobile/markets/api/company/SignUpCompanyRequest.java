/*
 * Represents a company sign-up request whose only own field is a timestamp on top of
 * ChangeRequest's state. A frozen EMPTY instance is the default and the reference for diffs and
 * for isEmpty. Copying, diffing, patching, equality and streaming each delegate to the base class
 * first and then handle the timestamp. Streaming works only at protocol version 151 or later.
 */
package com.fenvetro.dxmobile.markets.api.company;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transport object for company sign up request.
 * 
 * Features:
 * <ul>
 * <li>Copyable</li>
 * <li>Streamable (Serializable)</li>
 * <li>Differentiable (Patchable)</li>
 * </ul>
 * 
 * @see ChangeRequest
 */
public class SignUpCompanyRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen in the static block right after construction; SignUpCompanyResponse uses it as its
     * default request.
     */
    public static final SignUpCompanyRequest EMPTY = new SignUpCompanyRequest();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Zero unless set through setTimestamp, readSelf or patchImpl.
     */
    private long timestamp = 0L;

    protected Object cloneInternal() {
        SignUpCompanyRequest result = new SignUpCompanyRequest();
        copySelf(result);
        return result;
    }

    protected void copySelf(SignUpCompanyRequest copy) {
        super.copySelf(copy);
        // The timestamp is the only own field, so the copy gets it after the base state.
        copy.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject prevObject) {
        super.diffImpl(prevObject);
        SignUpCompanyRequest prev = (SignUpCompanyRequest) prevObject;
        this.timestamp = Util.diff(this.timestamp, prev.timestamp);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        SignUpCompanyRequest that = (SignUpCompanyRequest) o;
        // Base equality first, then the timestamp; the cast is reached only once super.equals has
        // returned true.
        return this.timestamp == that.timestamp;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int hashCode() {
        int result;
        result = super.hashCode();
        // The int cast keeps the low 32 bits, so timestamps 1 and 4294967297 hash alike.
        result = 31 * result + (int) timestamp;
        return result;
    }

    public boolean isEmpty() {
        // Compares against EMPTY in both base state and timestamp; since EMPTY's timestamp is 0,
        // any nonzero timestamp makes the request non-empty.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject diffObject) {
        super.patchImpl(diffObject);
        SignUpCompanyRequest diff = (SignUpCompanyRequest) diffObject;
        this.timestamp = Util.patch(this.timestamp, diff.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Checked before super.readSelf, so nothing is read for this object on an old protocol.
        if (in.getProtocolVersion() < 151)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        timestamp = in.readCompactLong();
    }

    public void setTimestamp(long timestamp) {
        checkReadOnly();
        this.timestamp = timestamp;
    }

    public String toString() {
        return "SignUpCompanyRequest{" + "timestamp=" + timestamp + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 151)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCompactLong(timestamp);
    }
}
