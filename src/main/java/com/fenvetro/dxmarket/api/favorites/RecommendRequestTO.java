/*
 * Carries a change request whose only own field is a long timestamp, in addition to the
 * ChangeRequest state. Copying, diffing, patching, equals and hashCode follow the same pattern
 * over that one field. A read-only EMPTY instance is returned by getEmptyInstance and used by
 * isEmpty. Serialization is refused below protocol version 230; otherwise it writes the superclass
 * fields followed by the timestamp as a compact long.
 */
package com.fenvetro.dxmarket.api.favorites;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RecommendRequestTO extends ChangeRequest implements CustomSerializable{
    public static final RecommendRequestTO EMPTY = new RecommendRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    private long timestamp;

    public RecommendRequestTO() {}

    @Override
    protected Object cloneInternal() {
        RecommendRequestTO copy = new RecommendRequestTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(RecommendRequestTO copy) {
        super.copySelf(copy);
        copy.timestamp = timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject src) {
        super.diffImpl(src);
        RecommendRequestTO that = (RecommendRequestTO) src;
        // diffImpl and patchImpl both cover only the timestamp, after the superclass fields.
        timestamp = Util.diff(this.timestamp, that.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals has accepted o; any other type would throw
        // ClassCastException here.
        RecommendRequestTO that = (RecommendRequestTO) o;
        if (this.timestamp != that.timestamp)
            return false;
        return true;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits: timestamps 0x100000005L and 5 both add 5, although
        // equals still tells them apart.
        result = 31 * result + (int) this.timestamp;
        return result;
    }

    @Override
    public boolean isEmpty() {
        // Example: a new instance with timestamp 0 and default superclass state equals EMPTY and
        // is empty; after setTimestamp(5) it is not.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject src) {
        super.patchImpl(src);
        RecommendRequestTO that = (RecommendRequestTO) src;
        timestamp = Util.patch(this.timestamp, that.timestamp);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 230 are rejected with InvalidObjectException before reading; writeSelf
        // checks the same threshold.
        if (version < 230)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.readSelf(in);
        this.timestamp = in.readCompactLong();
    }

    public void setTimestamp(long timestamp) {
        // checkReadOnly is called before the assignment, so the read-only EMPTY instance is
        // guarded against this setter.
        checkReadOnly();
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "RecommendRequestTO{" +
            "timestamp=" + timestamp +
            ", " + super.toString() +
            "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 230)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactLong(this.timestamp);
    }
}
