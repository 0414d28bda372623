/*
 * Holds a client signature string and a dummy string in a change request that can be cloned,
 * diffed, patched, compared, hashed and written to or read from a custom stream at protocol
 * version 116 or above. Both setters map null to "", and the wire order is superclass state, then
 * clientSignature, then dummy. EMPTY is locked in the static block and serves as the default
 * returned by getEmptyInstance and the reference for isEmpty.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ClientSignatureRequest extends ChangeRequest implements CustomSerializable {
    public static final ClientSignatureRequest EMPTY = new ClientSignatureRequest();

    private String dummy = "";
    /**
     * Starts as "", and setClientSignature turns null into "", so an instance built only through
     * setters never holds null here; readSelf assigns whatever readString returns.
     */
    private String clientSignature = "";

    public ClientSignatureRequest() {
    }

    protected void copySelf(ClientSignatureRequest target) {
        super.copySelf(target);
        target.dummy = dummy;
        // Strings are immutable, so the shared references cannot be changed through either copy;
        // only the fields themselves can be reassigned.
        target.clientSignature = clientSignature;
    }

    protected Object cloneInternal() {
        ClientSignatureRequest result = new ClientSignatureRequest();
        copySelf(result);
        return result;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        ClientSignatureRequest base = (ClientSignatureRequest) _base;
        // Fields are handled in the order clientSignature then dummy, the same order used by
        // patchImpl, equals, hashCode and the stream methods.
        this.clientSignature = (String) Util.diff(this.clientSignature, base.clientSignature);
        this.dummy = (String) Util.diff(this.dummy, base.dummy);
    }

    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        ClientSignatureRequest diff = (ClientSignatureRequest) _diff;
        this.clientSignature = (String) Util.patch(this.clientSignature, diff.clientSignature);
        this.dummy = (String) Util.patch(this.dummy, diff.dummy);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        ClientSignatureRequest t = (ClientSignatureRequest) obj;
        // A request equals EMPTY, and so isEmpty is true, only when both strings are "" and the
        // superclass part matches EMPTY.
        if (this.clientSignature != null ? !this.clientSignature.equals(t.clientSignature) : t.clientSignature != null) {
            return false;
        }
        if (this.dummy != null ? !this.dummy.equals(t.dummy) : t.dummy != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        h = h * 31 + (this.clientSignature != null ? this.clientSignature.hashCode() : 0);
        // Each field folds in with factor 31; with both strings "" they add 0, and the hash
        // becomes super.hashCode() * 961.
        h = h * 31 + (this.dummy != null ? this.dummy.hashCode() : 0);
        return h;
    }

    public String getClientSignature() {
        return clientSignature;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public void setClientSignature(String clientSignature) {
        checkReadOnly();
        this.clientSignature = clientSignature == null ? "" : clientSignature;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        this.dummy = dummy == null ? "" : dummy;
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        // Versions below 116 throw before any field is written, and readSelf applies the same
        // bound.
        if (protocolVersion < 116) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(this.clientSignature);
        out.writeString(this.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 116) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // The signature is read before dummy to match the write order; swapping either side would
        // put each value in the other field.
        this.clientSignature = in.readString();
        this.dummy = in.readString();
    }

    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("ClientSignatureRequest{");
        // print self fields
        buf.append("clientSignature=").append(String.valueOf(this.clientSignature)).append(", ");
        buf.append("dummy=").append(String.valueOf(this.dummy)).append(", ");
        // print super fields
        buf.append(super.toString());
        buf.append('}');
        return buf.toString();
    }

    static {
        // make EMPTY object read-only
        EMPTY.setReadOnly();
    }
}
