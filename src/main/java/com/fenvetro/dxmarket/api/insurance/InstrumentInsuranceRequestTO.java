/*
 * A change request for insurance offers that adds one string field, dummy, to the state
 * ChangeRequest already holds. It has a read-only EMPTY, calls checkReadOnly in the setter, and
 * handles equals, hashCode, clone, diff, patch and serialization field by field after calling the
 * superclass first. diffImpl and patchImpl pass the field through Util.diff and Util.patch, as the
 * response type does for its nested request.
 */
package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentInsuranceRequestTO extends ChangeRequest implements CustomSerializable {
    public static final InstrumentInsuranceRequestTO EMPTY = new InstrumentInsuranceRequestTO();
    static {
        InstrumentInsuranceRequestTO.EMPTY.setReadOnly();
    }
    private String dummy;
    public InstrumentInsuranceRequestTO() {
        super();
        // dummy is never null here: the constructor starts it at "" and setDummy turns null into
        // "".
        this.dummy = "";
    }
    protected Object cloneInternal() {
        InstrumentInsuranceRequestTO clone = new InstrumentInsuranceRequestTO();
        this.copySelf(clone);
        return clone;
    }
    protected void copySelf(final InstrumentInsuranceRequestTO target) {
        super.copySelf(target);
        target.dummy = this.dummy;
    }
    protected void diffImpl(final DiffableObject object) {
        super.diffImpl(object);
        final InstrumentInsuranceRequestTO that = (InstrumentInsuranceRequestTO) object;
        // The receiver's own field is overwritten with the result of Util.diff against the other
        // object, so the receiver is changed and no new object is returned.
        this.dummy = ((String) Util.diff(this.dummy, that.dummy));
    }
    public boolean equals(final Object object) {
        if (!super.equals(object)) return false;
        final InstrumentInsuranceRequestTO that = (InstrumentInsuranceRequestTO) object;
        if ((this.dummy != null) ? (!this.dummy.equals(that.dummy)) : (that.dummy != null)) return false;
        return true;
    }
    public String getDummy() {
        return this.dummy;
    }
    public DiffableObject getEmptyInstance() {
        return InstrumentInsuranceRequestTO.EMPTY;
    }
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + ((this.dummy != null) ? this.dummy.hashCode() : 0);
        return result;
    }
    public boolean isEmpty() {
        // Compares the whole value with EMPTY, superclass state included. A request whose dummy is
        // "" and whose base fields match EMPTY's counts as empty.
        return this.equals(InstrumentInsuranceRequestTO.EMPTY);
    }
    protected void patchImpl(final DiffableObject object) {
        super.patchImpl(object);
        final InstrumentInsuranceRequestTO diff = (InstrumentInsuranceRequestTO) object;
        // Mirror of diffImpl: the field is replaced by Util.patch of the current value and the
        // diff's value.
        this.dummy = ((String) Util.patch(this.dummy, diff.dummy));
    }
    public void readSelf(final CustomInputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        // This class cannot be carried below protocol version 110, so readSelf and writeSelf both
        // throw InvalidObjectException there.
        if (version < 110) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.readSelf(stream);
        this.dummy = stream.readString();
    }
    public void setDummy(final String dummy) {
        this.checkReadOnly();
        this.dummy = ((dummy == null) ? "" : dummy);
    }
    public String toString() {
        return ((((new StringBuffer("InstrumentInsuranceRequestTO{")).append("dummy=").append(this.dummy)).append(", ").append(super.toString())).append("}")).toString();
    }
    public void writeSelf(final CustomOutputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < 110) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeSelf(stream);
        stream.writeString(this.dummy);
    }
}
