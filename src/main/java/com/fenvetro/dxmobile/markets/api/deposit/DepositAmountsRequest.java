/*
 * Requests deposit amounts and carries only one string field beyond the ChangeRequest state. EMPTY
 * is marked read-only at class load and returned by getEmptyInstance. isEmpty compares against
 * EMPTY by value, so any request whose fields all equal the defaults counts as empty.
 * Serialization writes the string after the superclass data and requires protocol version 122 or
 * higher for both read and write.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for deposit amounts.
 */
public class DepositAmountsRequest extends ChangeRequest implements CustomSerializable {
    public static final DepositAmountsRequest EMPTY = new DepositAmountsRequest();

    static {
        // Marked read-only in the class initializer, right after the shared instance is created.
        EMPTY.setReadOnly();
    }

    private String dummy = ""; // placeholder so the request carries some data

    protected Object cloneInternal() {
        DepositAmountsRequest cln = new DepositAmountsRequest();
        copySelf(cln);
        return cln;
    }

    protected void copySelf(DepositAmountsRequest dest) {
        super.copySelf(dest);
        dest.dummy = dummy;
    }

    protected void diffImpl(DiffableObject desiredState) {
        super.diffImpl(desiredState);
        DepositAmountsRequest d = (DepositAmountsRequest) desiredState;
        dummy = (String) Util.diff(dummy, d.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        DepositAmountsRequest x = (DepositAmountsRequest) o;
        if (dummy != null ? !dummy.equals(x.dummy) : x.dummy != null) return false;
        return true;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        // This uses equals rather than identity, so a new instance with default values is also
        // empty, while a non-empty dummy makes it false.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        DepositAmountsRequest d = (DepositAmountsRequest) x;
        dummy = (String) Util.patch(dummy, d.dummy);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // The gate comes before super.readSelf, so nothing is consumed from an unsupported stream.
        if (protocolVersion < 122)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.readSelf(in);
        dummy = in.readString();
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Null becomes "", the same default EMPTY holds, so passing null keeps the field matching
        // EMPTY.
        this.dummy = dummy == null ? "" : dummy;
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("DepositAmountsRequest").append("{");
        buffer.append("dummy").append("=").append(String.valueOf(dummy)).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 122)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.writeSelf(out);
        // Must mirror readSelf, which reads the string right after the superclass data.
        out.writeString(dummy);
    }
}
