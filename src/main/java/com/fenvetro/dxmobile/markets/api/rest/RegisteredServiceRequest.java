/*
 * Asks for the status of services named in a list. Its single list field defaults to ListTO.EMPTY
 * and is folded into copying, diffing, patching, equality, hashing, freezing and streaming after
 * the superclass handles its own part. Streaming is refused for protocol versions below 140.
 */
package com.fenvetro.dxmobile.markets.api.rest;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegisteredServiceRequest extends ChangeRequest implements CustomSerializable {
    /**
     * Frozen shared instance used by getEmptyInstance and isEmpty, and as the default request held
     * by RegisteredServiceResponse.
     */
    public static final RegisteredServiceRequest EMPTY = new RegisteredServiceRequest();
    static { EMPTY.setReadOnly(); }

    private ListTO serviceNames = ListTO.EMPTY;

    protected Object cloneInternal() {
        RegisteredServiceRequest o = new RegisteredServiceRequest();
        copySelf(o);
        return o;
    }

    /**
     * The copy receives the same list object rather than a duplicate of it.
     */
    protected void copySelf(RegisteredServiceRequest o) {
        super.copySelf(o);
        o.serviceNames = serviceNames;
    }

    /**
     * Replaces the list with Util.diff of this list and the other request's list, after the
     * superclass has diffed its part.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        RegisteredServiceRequest that = (RegisteredServiceRequest) o;
        serviceNames = (ListTO) Util.diff(serviceNames, that.serviceNames);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RegisteredServiceRequest that = (RegisteredServiceRequest) o;
        if (serviceNames != null ? !serviceNames.equals(that.serviceNames) : that.serviceNames != null) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getServiceNames() {
        return serviceNames;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (serviceNames != null ? serviceNames.hashCode() : 0);
        return result;
    }

    /**
     * True when this request equals the frozen EMPTY instance; for example, a new request whose
     * names were never set compares equal to it.
     */
    public boolean isEmpty() {
        return EMPTY.equals(this);
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        RegisteredServiceRequest that = (RegisteredServiceRequest) o;
        serviceNames = (ListTO) Util.patch(serviceNames, that.serviceNames);
    }

    /**
     * Reads the list straight after the superclass data, matching writeSelf. A stream at version
     * 139 or lower throws before anything is read.
     */
    public void readSelf(CustomInputStream i) throws IOException {
        int protoVer = i.getProtocolVersion();
        if (protoVer < 140) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + protoVer);
        super.readSelf(i);
        serviceNames = (ListTO) i.readCustomSerializable();
    }

    /**
     * Freezes the list only when the superclass call returns true.
     */
    public boolean setReadOnly() {
        boolean result = super.setReadOnly();
        if (!result) return result;
        serviceNames.setReadOnly();
        return result;
    }

    /**
     * Null becomes ListTO.EMPTY, so setReadOnly can call the list without a null check.
     */
    public void setServiceNames(ListTO serviceNames) {
        checkReadOnly();
        this.serviceNames = (serviceNames == null) ? ListTO.EMPTY : serviceNames;
    }

    public String toString() {
        return "RegisteredServiceRequest{" +
            "serviceNames=" + serviceNames + ", " +
            super.toString() +
        "}";
    }

    public void writeSelf(CustomOutputStream o) throws IOException {
        int protoVer = o.getProtocolVersion();
        if (protoVer < 140) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + protoVer);
        super.writeSelf(o);
        o.writeCustomSerializable(serviceNames);
    }
}
