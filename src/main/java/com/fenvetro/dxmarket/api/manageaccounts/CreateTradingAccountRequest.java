/*
 * Wraps one CreateTradingAccountRequestTO payload as a ChangeRequest, with a shared read-only
 * EMPTY default. The setter replaces null with the payload's EMPTY instance. Copy, diff, patch,
 * equality and hashing handle the superclass state first and then the single payload field.
 * Serialization is refused below protocol version 150; from that version on, the payload is
 * written after the superclass data.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CreateTradingAccountRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen by the static block; getEmptyInstance returns it and isEmpty compares against it.
     */
    public static final CreateTradingAccountRequest EMPTY = new CreateTradingAccountRequest();

    private CreateTradingAccountRequestTO createTradingAccountRequest;

    static {
        EMPTY.setReadOnly();
    }

    public CreateTradingAccountRequest() {
        this.createTradingAccountRequest = CreateTradingAccountRequestTO.EMPTY;
    }

    protected Object cloneInternal() {
        CreateTradingAccountRequest copy = new CreateTradingAccountRequest();
        copySelf(copy);
        return copy;
    }

    /**
     * The clone shares the payload reference with this instance; nothing is deep-copied.
     */
    protected void copySelf(CreateTradingAccountRequest out) {
        super.copySelf(out);
        out.createTradingAccountRequest = createTradingAccountRequest;
    }

    /**
     * Replaces the payload with Util's diff against the origin's payload; the origin must be a
     * CreateTradingAccountRequest for the cast to succeed.
     */
    protected void diffImpl(DiffableObject origin) {
        super.diffImpl(origin);
        CreateTradingAccountRequest o = (CreateTradingAccountRequest)origin;
        createTradingAccountRequest = (CreateTradingAccountRequestTO)Util.diff(createTradingAccountRequest, o.createTradingAccountRequest);
    }

    public boolean equals(Object o) {
        if(!super.equals(o)) return false;
        CreateTradingAccountRequest that = (CreateTradingAccountRequest)o;
        if(createTradingAccountRequest != null ? !createTradingAccountRequest.equals(that.createTradingAccountRequest) : that.createTradingAccountRequest != null) return false;
        return true;
    }

    public CreateTradingAccountRequestTO getCreateTradingAccountRequest() {
        return createTradingAccountRequest;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31*result + (createTradingAccountRequest != null ? createTradingAccountRequest.hashCode() : 0);
        return result;
    }

    /**
     * True only when equals(EMPTY) holds, so the superclass state compared by super.equals must
     * match the empty instance as well, not just the payload.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject origin) {
        super.patchImpl(origin);
        CreateTradingAccountRequest o = (CreateTradingAccountRequest)origin;
        createTradingAccountRequest = (CreateTradingAccountRequestTO)Util.patch(createTradingAccountRequest, o.createTradingAccountRequest);
    }

    /**
     * Reads the superclass state and then the payload, the same order writeSelf uses; a mismatch
     * would misalign every later read.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if(protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + String.valueOf(protocolVersion));
        }
        super.readSelf(in);
        createTradingAccountRequest = (CreateTradingAccountRequestTO)in.readCustomSerializable();
    }

    public void setCreateTradingAccountRequest(CreateTradingAccountRequestTO createTradingAccountRequest) {
        checkReadOnly();
        // Null becomes the EMPTY payload, so setReadOnly can always call into the field.
        this.createTradingAccountRequest = createTradingAccountRequest == null ? CreateTradingAccountRequestTO.EMPTY : createTradingAccountRequest;
    }

    /**
     * Propagates read-only to the payload only when the superclass call returns true.
     */
    public boolean setReadOnly() {
        if(super.setReadOnly()) {
            createTradingAccountRequest.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Produces text such as "CreateTradingAccountRequest{createTradingAccountRequest=<payload>,
     * <superclass text>}".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CreateTradingAccountRequest").append("{");
        sb.append("createTradingAccountRequest=").append(String.valueOf(createTradingAccountRequest)).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Mirrors readSelf: the version check comes first, then the superclass data, then the payload.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if(protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + String.valueOf(protocolVersion));
        }
        super.writeSelf(out);
        out.writeCustomSerializable(createTradingAccountRequest);
    }
}
