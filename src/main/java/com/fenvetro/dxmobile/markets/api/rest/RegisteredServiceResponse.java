/*
 * Returns the outcome of a registered-service request: the request it answers, an error object and
 * a map of service statuses. Setters replace null with the matching EMPTY value after checking
 * read-only state, and setReadOnly freezes all three nested objects. Cloning, diffing, patching,
 * equality and hashing cover these fields after the superclass has handled its own. Streaming
 * writes and reads error, request and map in that order, and only at protocol version 140 or
 * higher, the same floor its request uses.
 */
package com.fenvetro.dxmobile.markets.api.rest;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RegisteredServiceResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Shared frozen instance returned by getEmptyInstance; setters on it meet checkReadOnly.
     */
    public static final RegisteredServiceResponse EMPTY = new RegisteredServiceResponse();
    static { EMPTY.setReadOnly(); }

    private RegisteredServiceRequest request = RegisteredServiceRequest.EMPTY;

    private ErrorTO errorTO = ErrorTO.EMPTY;

    private MapTO serviceStatuses = MapTO.EMPTY;

    /**
     * Swaps the stored request for the result of change() on the current one and returns it; the
     * cast requires change() to produce a RegisteredServiceRequest.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (RegisteredServiceRequest) getChangeRequest().change();
        return request;
    }

    protected Object cloneInternal() {
        RegisteredServiceResponse o = new RegisteredServiceResponse();
        copySelf(o);
        return o;
    }

    /**
     * Copies references, so the clone shares its request, error object and status map with this
     * response.
     */
    protected void copySelf(RegisteredServiceResponse o) {
        super.copySelf(o);
        o.request = request;
        o.errorTO = errorTO;
        o.serviceStatuses = serviceStatuses;
    }

    /**
     * Each field is replaced by Util.diff of its own value and the other response's value; the
     * order here does not follow the stream order.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        RegisteredServiceResponse that = (RegisteredServiceResponse) o;
        errorTO = (ErrorTO) Util.diff(errorTO, that.errorTO);
        request = (RegisteredServiceRequest) Util.diff(request, that.request);
        serviceStatuses = (MapTO) Util.diff(serviceStatuses, that.serviceStatuses);
    }

    /**
     * The cast runs only after super.equals returns true; the three fields are compared with null
     * allowed on either side.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        RegisteredServiceResponse that = (RegisteredServiceResponse) o;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (serviceStatuses != null ? !serviceStatuses.equals(that.serviceStatuses) : that.serviceStatuses != null) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getErrorTO() {
        return errorTO;
    }

    public RegisteredServiceRequest getRequest() {
        return request;
    }

    public MapTO getServiceStatuses() {
        return serviceStatuses;
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal responses
     * give equal hashes.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (serviceStatuses != null ? serviceStatuses.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        RegisteredServiceResponse that = (RegisteredServiceResponse) o;
        errorTO = (ErrorTO) Util.patch(errorTO, that.errorTO);
        request = (RegisteredServiceRequest) Util.patch(request, that.request);
        serviceStatuses = (MapTO) Util.patch(serviceStatuses, that.serviceStatuses);
    }

    /**
     * Reads error, request, then map, the order writeSelf uses; a version of 139 or lower throws
     * before reading.
     */
    public void readSelf(CustomInputStream i) throws IOException {
        int protoVer = i.getProtocolVersion();
        if (protoVer < 140) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + protoVer);
        super.readSelf(i);
        errorTO = (ErrorTO) i.readCustomSerializable();
        request = (RegisteredServiceRequest) i.readCustomSerializable();
        serviceStatuses = (MapTO) i.readCustomSerializable();
    }

    public void setErrorTO(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = (errorTO == null) ? ErrorTO.EMPTY : errorTO;
    }

    /**
     * Freezes the error, request and map only when the superclass call returns true.
     */
    public boolean setReadOnly() {
        boolean result = super.setReadOnly();
        if (!result) return result;
        errorTO.setReadOnly();
        request.setReadOnly();
        serviceStatuses.setReadOnly();
        return result;
    }

    public void setRequest(RegisteredServiceRequest request) {
        checkReadOnly();
        this.request = (request == null) ? RegisteredServiceRequest.EMPTY : request;
    }

    /**
     * Null becomes MapTO.EMPTY, so setReadOnly never meets a null map from this setter.
     */
    public void setServiceStatuses(MapTO serviceStatuses) {
        checkReadOnly();
        this.serviceStatuses = (serviceStatuses == null) ? MapTO.EMPTY : serviceStatuses;
    }

    public String toString() {
        return "RegisteredServiceResponse{" +
            "errorTO=" + errorTO + ", " +
            "request=" + request + ", " +
            "serviceStatuses=" + serviceStatuses + ", " +
            super.toString() +
        "}";
    }

    /**
     * Writes the three nested objects after the superclass data; readSelf must read them back in
     * this same order.
     */
    public void writeSelf(CustomOutputStream o) throws IOException {
        int protoVer = o.getProtocolVersion();
        if (protoVer < 140) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + protoVer);
        super.writeSelf(o);
        o.writeCustomSerializable(errorTO);
        o.writeCustomSerializable(request);
        o.writeCustomSerializable(serviceStatuses);
    }
}
