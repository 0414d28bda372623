/*
 * Carries one timestamp as a change request, with clone, diff, patch, equality, freezing and
 * stream support. isEmpty compares against the frozen EMPTY instance, whose timestamp is 0, so a
 * request counts as empty only when its timestamp is 0 and its superclass state equals EMPTY's.
 * Stream reads and writes need protocol version 123 or above, and write superclass state before
 * the compact-encoded timestamp.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BasketInstrumentsRequestTO extends ChangeRequest implements CustomSerializable {
    private long timestamp;
    /**
     * Shared default used by getEmptyInstance and isEmpty, and as the null replacement in the
     * response's request setter.
     */
    public static final BasketInstrumentsRequestTO EMPTY = new BasketInstrumentsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        BasketInstrumentsRequestTO to = new BasketInstrumentsRequestTO();
        this.copySelf(to);
        return to;
    }

    protected void copySelf(BasketInstrumentsRequestTO to) {
        super.copySelf(to);
        // Only the timestamp is added to what the superclass copySelf already copied.
        to.timestamp = this.timestamp;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        BasketInstrumentsRequestTO to = (BasketInstrumentsRequestTO)object;
        // The timestamp goes through the primitive long overload of Util.diff, so no cast is
        // needed.
        this.timestamp = Util.diff(this.timestamp, to.timestamp);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            BasketInstrumentsRequestTO to = (BasketInstrumentsRequestTO)object;
            // Reached only after the superclass equality check has passed.
            return this.timestamp == to.timestamp;
        }
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Only the low 32 bits of the timestamp reach the hash, so timestamps that differ by a
        // multiple of 4294967296 collide.
        result = 31 * result + (int)this.timestamp;
        return result;
    }

    public boolean isEmpty() {
        // Full equality with EMPTY, including superclass state, not just a zero timestamp.
        return this.equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        BasketInstrumentsRequestTO to = (BasketInstrumentsRequestTO)object;
        this.timestamp = Util.patch(this.timestamp, to.timestamp);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 123 is the lowest protocol this class accepts on both read and write.
        if (version < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // Must stay after super.readSelf to match the order used in writeSelf.
            this.timestamp = in.readCompactLong();
        }
    }

    public void setTimestamp(long timestamp) {
        this.checkReadOnly();
        // checkReadOnly runs before the assignment, so a frozen request keeps its old value.
        this.timestamp = timestamp;
    }

    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append("BasketInstrumentsRequestTO").append('{');
        b.append("timestamp=").append(this.timestamp).append(", ");
        b.append(super.toString());
        b.append('}');
        return b.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 123) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCompactLong(this.timestamp);
        }
    }
}
