/*
 * Carries one MarketsSignUpTO as a change request on top of ChangeRequest; copy, diff, patch,
 * equality, hashing and stream I/O each run the superclass step first and then handle that field.
 * EMPTY is a shared read-only instance that getEmptyInstance returns and that isEmpty compares
 * against. setReadOnly passes the flag on to the nested object, and the setter runs checkReadOnly
 * and checkIfNull before assigning. Stream I/O requires protocol version 51 or later and handles
 * superclass state before the nested object, so reading and writing must keep that order.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * <strong>INTERNAL CLASS MANAGED BY SERIALIZATION ENGINE</strong>.
 */
public class MarketsOldSignUpActionRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * The field default is the shared MarketsSignUpTO.EMPTY, so making this instance read-only
     * through setReadOnly also calls setReadOnly on that shared object.
     */
    public static final MarketsOldSignUpActionRequestTO EMPTY = new MarketsOldSignUpActionRequestTO();
    static { EMPTY.setReadOnly(); }


    /**
     * Starts as MarketsSignUpTO.EMPTY rather than null, so equals, hashCode and toString work on a
     * new instance.
     */
    private MarketsSignUpTO signUpTO = MarketsSignUpTO.EMPTY;

    /**
     * <strong>INTERNAL API MANAGED BY SERIALIZATION ENGINE</strong>.
     */
    public MarketsOldSignUpActionRequestTO() {
    }

    protected Object cloneInternal() {
        MarketsOldSignUpActionRequestTO copy = new MarketsOldSignUpActionRequestTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(MarketsOldSignUpActionRequestTO to) {
        super.copySelf(to);
        // Assigns the reference, so the clone and the original share one MarketsSignUpTO object.
        to.signUpTO = this.signUpTO;
    }

    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        MarketsOldSignUpActionRequestTO to = (MarketsOldSignUpActionRequestTO) diff;
        // The cast assumes diff has this class; an argument of another class throws
        // ClassCastException.
        this.signUpTO = (MarketsSignUpTO) Util.diff(this.signUpTO, to.signUpTO);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MarketsOldSignUpActionRequestTO to = (MarketsOldSignUpActionRequestTO) o;
        // Null-safe comparison: two null fields count as equal.
        if (signUpTO != null ? !signUpTO.equals(to.signUpTO) : to.signUpTO != null) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MarketsSignUpTO getSignUpTO() {
        return signUpTO;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (signUpTO != null ? signUpTO.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        // Uses equals rather than identity, so any instance whose state matches EMPTY counts as
        // empty.
        return this.equals(EMPTY);
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        MarketsOldSignUpActionRequestTO to = (MarketsOldSignUpActionRequestTO) diff;
        // Mirrors diffImpl: the superclass patches its state first, then Util.patch combines the
        // field.
        this.signUpTO = (MarketsSignUpTO) Util.patch(this.signUpTO, to.signUpTO);
    }

    /**
     * <strong>INTERNAL API MANAGED BY SERIALIZATION ENGINE</strong>.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Version 50 throws InvalidObjectException. Version 51 or later reads the superclass state
        // and then the nested object, the same order writeSelf uses.
        if (protocolVersion >= 51) {
            super.readSelf(in);
            signUpTO = (MarketsSignUpTO) in.readCustomSerializable();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

    public boolean setReadOnly() {
        // Only when super.setReadOnly returns true is the nested object marked; otherwise this
        // returns false and leaves it alone.
        if (super.setReadOnly()) {
            signUpTO.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Set signUp changeRequest object.
     */
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        // If either check throws, the assignment is skipped and the field keeps its value.
        checkReadOnly();
        checkIfNull(signUpTO);
        this.signUpTO = signUpTO;
    }

    public String toString() {
        return "MarketsOldSignUpActionRequestTO{" +
                "signUpTO=" + signUpTO +
                ", " + super.toString() +
                "}";
    }

    /**
     * <strong>INTERNAL API MANAGED BY SERIALIZATION ENGINE</strong>.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Must stay in the same order as readSelf, or a reader would take the nested object's data
        // as superclass data.
        if (protocolVersion >= 51) {
            super.writeSelf(out);
            out.writeCustomSerializable(signUpTO);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

}
