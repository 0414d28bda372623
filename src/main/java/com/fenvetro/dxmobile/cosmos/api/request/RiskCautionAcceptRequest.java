/*
 * Carries one string, dummy, on top of the ChangeRequest base state. The base copy, diff, patch,
 * equality, hashing and stream hooks each handle the base first and then this field. The frozen
 * EMPTY instance is the prototype for getEmptyInstance and the reference for isEmpty. Both stream
 * directions reject protocol versions below 157, and the string follows the base state in the
 * stream.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RiskCautionAcceptRequest extends ChangeRequest implements CustomSerializable {
    public static final RiskCautionAcceptRequest EMPTY = new RiskCautionAcceptRequest();
    /**
     * Starts as the empty string, and setDummy maps null to it, so an instance changed only
     * through the setter never holds null.
     */
    private String dummy = "";

    static {
        EMPTY.setReadOnly();
    }

    public RiskCautionAcceptRequest() {
    }

    protected java.lang.Object cloneInternal() {
        RiskCautionAcceptRequest request = new RiskCautionAcceptRequest();
        copySelf(request);
        return request;
    }

    protected void copySelf(RiskCautionAcceptRequest request) {
        super.copySelf(request);
        request.dummy = dummy;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject object) {
        super.diffImpl(object);
        RiskCautionAcceptRequest request = (RiskCautionAcceptRequest) object;
        // The base diffs its state first, then this field takes the value Util.diff derives from
        // the pair.
        dummy = (java.lang.String) Util.diff(dummy, request.dummy);
    }

    public boolean equals(java.lang.Object o) {
        if (!super.equals(o)) {
            return false;
        }
        RiskCautionAcceptRequest request = (RiskCautionAcceptRequest) o;
        java.lang.String dummy = this.dummy;
        java.lang.String dummy1 = request.dummy;
        // Compared null-safely, because readSelf stores the result of readString directly and
        // skips the null mapping that setDummy applies.
        if (dummy != null ? !dummy.equals(dummy1) : dummy1 != null) {
            return false;
        }
        return true;
    }

    public java.lang.String getDummy() {
        return dummy;
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int i = super.hashCode() * 31;
        java.lang.String dummy = this.dummy;
        // Uses the same 31-multiplier step as the base, with 0 for a null dummy so the hash agrees
        // with the null handling in equals.
        return i + (dummy != null ? dummy.hashCode() : 0);
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject object) {
        super.patchImpl(object);
        RiskCautionAcceptRequest request = (RiskCautionAcceptRequest) object;
        dummy = (java.lang.String) Util.patch(dummy, request.dummy);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // A stream at version 156 or below throws InvalidObjectException before any base field is
        // read.
        if (protocolVersion < 157) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.readSelf(stream);
        dummy = stream.readString();
    }

    public void setDummy(java.lang.String s) {
        checkReadOnly();
        // A null argument becomes "", so after this call equals and hashCode never meet a null
        // here.
        dummy = s == null ? "" : s;
    }

    public java.lang.String toString() {
        return new StringBuffer().append("RiskCautionAcceptRequest{").append("dummy=").append(java.lang.String.valueOf(dummy)).append(", ").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 157) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        }
        super.writeSelf(stream);
        // Written after the base state, in the same order readSelf reads it.
        stream.writeString(dummy);
    }
}
