/*
 * A change request whose only field of its own is the dummy string, which is cloned, diffed,
 * patched, compared, hashed and streamed as a string alongside the superclass state. The
 * constructor gives dummy a non-null value, the setter rejects null, and the shared EMPTY instance
 * is frozen when the class loads. Streaming needs protocol version 30 or higher.
 */
package com.fenvetro.dxmarket.api.quote;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class QuotesCacheRequestTO extends ChangeRequest implements CustomSerializable {
    public static final QuotesCacheRequestTO EMPTY = new QuotesCacheRequestTO();

    static { EMPTY.setReadOnly(); }

    /**
     * Set non-null by the constructor and by setDummy; diffImpl, patchImpl and readSelf also
     * replace it.
     */
    private String dummy;

    public QuotesCacheRequestTO() {
        this.dummy = "";
    }

    public String getDummy() {
        return dummy;
    }

    /**
     * checkReadOnly runs before the null check, so a frozen instance rejects any argument.
     */
    public void setDummy(String dummy) {
        checkReadOnly();
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    @Override
    protected Object cloneInternal() {
        QuotesCacheRequestTO result = new QuotesCacheRequestTO();
        copySelf(result);
        return result;
    }

    /**
     * The string reference is copied as is.
     */
    protected void copySelf(QuotesCacheRequestTO result) {
        super.copySelf(result);

        result.dummy = dummy;
    }

    /**
     * After the superclass step, dummy is replaced by the Util.diff result against o's dummy; o
     * must be a QuotesCacheRequestTO or the cast throws.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);

        QuotesCacheRequestTO that = (QuotesCacheRequestTO)o;
        this.dummy = (String)Util.diff(this.dummy, that.dummy);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);

        QuotesCacheRequestTO that = (QuotesCacheRequestTO)o;
        this.dummy = (String)Util.patch(this.dummy, that.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        QuotesCacheRequestTO that = (QuotesCacheRequestTO)o;
        // The cast relies on super.equals having already accepted o.
        if (this.dummy != null ? !this.dummy.equals(that.dummy) : that.dummy != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "QuotesCacheRequestTO{" +
            "dummy=" + dummy + ", " +
            super.toString() +
            "}";
    }

    /**
     * A value comparison with the shared EMPTY through equals, not an identity check.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    // Special methods for use with CustomSerializable

    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 30 throw InvalidObjectException, so a version 29 stream fails here.
        if (in.getProtocolVersion() < 30)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // Read after the superclass state, matching the order writeSelf uses.
        this.dummy = in.readString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 30)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeString(this.dummy);
    }

}
