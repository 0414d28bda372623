/*
 * Wraps one FullRegistrationDataTO in a ChangeRequest so a full set of registration answers can be
 * sent over the custom binary protocol from version 129 on. The field starts as
 * FullRegistrationDataTO.EMPTY and falls back to it on null. The read-only EMPTY request is both
 * the result of getEmptyInstance and the reference for isEmpty. Cloning, diffing, patching,
 * equality, hashing and serialization each handle the superclass state first and then the single
 * wrapped object. setReadOnly passes freezing on to that object.
 */
package com.fenvetro.dxmobile.markets.api.signup.v2;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Save full registration request carrying full registration data answers.
 *
 * @see com.fenvetro.dxmobile.markets.api.signup.v2.RegistrationQuestionTO
 */
public class SaveFullRegistrationRequest extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen at class initialisation; isEmpty compares every request against it, so its state is
     * the definition of an empty request.
     */
    public static final SaveFullRegistrationRequest EMPTY = new SaveFullRegistrationRequest();

    static {
        EMPTY.setReadOnly();
    }

    private FullRegistrationDataTO fullRegistrationDataTO = FullRegistrationDataTO.EMPTY;

    public SaveFullRegistrationRequest() {
    }

    protected Object cloneInternal() {
        SaveFullRegistrationRequest clone = new SaveFullRegistrationRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SaveFullRegistrationRequest clone) {
        super.copySelf(clone);
        // The wrapped data is shared by reference with the clone, not copied.
        clone.fullRegistrationDataTO = this.fullRegistrationDataTO;
    }

    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        // The cast requires o to be a SaveFullRegistrationRequest; the wrapped data is then
        // replaced by the Util.diff result for it and the matching field of o.
        SaveFullRegistrationRequest state = (SaveFullRegistrationRequest)o;
        // objects
        this.fullRegistrationDataTO = (FullRegistrationDataTO)Util.diff(this.fullRegistrationDataTO, state.fullRegistrationDataTO);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        SaveFullRegistrationRequest tmp = (SaveFullRegistrationRequest)o;
        // objects
        if (this.fullRegistrationDataTO != null ? !this.fullRegistrationDataTO.equals(tmp.fullRegistrationDataTO) : tmp.fullRegistrationDataTO != null)
            return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public FullRegistrationDataTO getFullRegistrationDataTO() {
        return this.fullRegistrationDataTO;
    }

    public int hashCode() {
        int hash = super.hashCode();
        // objects
        hash = 31 * hash + (this.fullRegistrationDataTO != null ? this.fullRegistrationDataTO.hashCode() : 0);

        return hash;
    }

    public boolean isEmpty() {
        // A request counts as empty when the frozen default equals it, so its superclass state and
        // wrapped data must both match EMPTY. Setting the data to null restores
        // FullRegistrationDataTO.EMPTY and keeps that match.
        return EMPTY.equals(this);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        SaveFullRegistrationRequest state = (SaveFullRegistrationRequest)o;
        // objects
        this.fullRegistrationDataTO = (FullRegistrationDataTO)Util.patch(this.fullRegistrationDataTO, state.fullRegistrationDataTO);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersionNumber = in.getProtocolVersion();
        // this class is only supported since protocol version 129
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.readSelf(in);
        // The stream must hold a FullRegistrationDataTO here, written by writeSelf after the
        // superclass fields; another type throws ClassCastException.
        this.fullRegistrationDataTO = (FullRegistrationDataTO)in.readCustomSerializable();
    }

    public void setFullRegistrationDataTO(FullRegistrationDataTO fullRegistrationDataTO) {
        checkReadOnly();
        // Null resets to the shared FullRegistrationDataTO.EMPTY, so the field is never left null
        // by this setter.
        this.fullRegistrationDataTO = fullRegistrationDataTO != null ? fullRegistrationDataTO : FullRegistrationDataTO.EMPTY;
    }

    public boolean setReadOnly() {
        // Freezing is passed to the wrapped data only when the superclass call returns true;
        // otherwise false is returned and nothing else changes.
        if (super.setReadOnly()) {
            fullRegistrationDataTO.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SaveFullRegistrationRequest").append("{");
        buf.append("fullRegistrationDataTO=").append(String.valueOf(this.fullRegistrationDataTO)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersionNumber = out.getProtocolVersion();
        // Same version gate as readSelf, raised before any field is written.
        if (protocolVersionNumber < 129)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersionNumber);
        super.writeSelf(out);
        out.writeCustomSerializable(this.fullRegistrationDataTO);
    }
}
