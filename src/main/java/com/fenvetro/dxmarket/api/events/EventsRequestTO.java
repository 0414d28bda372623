/*
 * A change request carrying a text field and a last timestamp, with copy, diff, patch, equality
 * and versioned binary serialization built on the ChangeRequest base. Each field-wise method
 * (copySelf, diffImpl, patchImpl, equals, hashCode, readSelf, writeSelf) handles both fields after
 * its superclass call, so a new field has to be added to all of them. A shared read-only EMPTY
 * instance serves as the empty value, and isEmpty compares against it.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EventsRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Shared default value, made read-only in the static block so that any setter called on it
     * fails checkReadOnly.
     */
    public static final EventsRequestTO EMPTY = new EventsRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the empty string, and setDummy passes every new value through checkIfNull before
     * storing it.
     */
    private String dummy = "";
    private long lastTimeStamp;

    //variables end

    protected Object cloneInternal() {
        EventsRequestTO result = new EventsRequestTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(EventsRequestTO copy) {
        super.copySelf(copy);
        copy.lastTimeStamp = lastTimeStamp;
        copy.dummy = dummy;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        EventsRequestTO another = (EventsRequestTO) obj;
        this.dummy = (java.lang.String) Util.diff(this.dummy, another.dummy);
        // Each field is diffed on its own against the other instance's field; patchImpl must cover
        // the same fields in the same way.
        this.lastTimeStamp = Util.diff(this.lastTimeStamp, another.lastTimeStamp);
    }

    public boolean equals(Object another) {
        if (!super.equals(another)) return false;
        EventsRequestTO anotherImpl = ((EventsRequestTO) another);
        if (this.dummy != null ? !this.dummy.equals(anotherImpl.dummy) : anotherImpl.dummy != null)
            return false;
        if (this.lastTimeStamp != anotherImpl.lastTimeStamp) return false;
        return true;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.dummy != null ? this.dummy.hashCode() : 0);
        // The cast keeps only the low 32 bits of the timestamp, yet equal timestamps still give
        // equal hashes, which is all equals needs.
        result = 31 * result + (int) this.lastTimeStamp;
        return result;
    }

    public boolean isEmpty() {
        // True only when every field, including inherited state, equals that of EMPTY.
        return this.equals(EMPTY);
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        EventsRequestTO another = (EventsRequestTO) obj;
        this.dummy = (java.lang.String) Util.patch(this.dummy, another.dummy);
        this.lastTimeStamp = Util.patch(this.lastTimeStamp, another.lastTimeStamp);
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        // Versions below 26 are rejected before anything is read, so nothing is taken from the
        // stream.
        if (protocol < 26)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.readSelf(in);
        // The text field is on the wire only from version 92; for versions 26 to 91 it keeps its
        // initializer value. This check must stay in step with writeSelf.
        if (protocol >= 92) {
            dummy = in.readString();
        }
        // Example: at version 50 the stream holds the superclass state followed only by this
        // compact long.
        lastTimeStamp = in.readCompactLong();
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        checkReadOnly();
        this.lastTimeStamp = lastTimeStamp;
    }

    public String toString() {
        return new StringBuffer().append("EventsRequestTO").append("{")
                .append("dummy=").append(this.dummy)
                .append(", ").append("lastTimeStamp=").append(this.lastTimeStamp)
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        if (protocol < 26)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.writeSelf(out);
        // The order here mirrors readSelf exactly: from version 92 the string comes before the
        // timestamp, and reordering either side would make the other misread the stream.
        if (protocol >= 92) {
            out.writeString(dummy);
        }
        out.writeCompactLong(lastTimeStamp);
    }
}
