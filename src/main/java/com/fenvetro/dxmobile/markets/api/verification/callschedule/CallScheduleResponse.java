/*
 * Carries the result of a call schedule update: an ErrorTO that is filled when processing fails,
 * and the CallScheduleRequest it answers, both defaulting to their EMPTY instances. The request
 * also serves as the UpdateResponse change request, so changeRequest swaps the stored request for
 * what change() returns on it. Copy, diff, patch, equality, hashing and stream I/O call the
 * superclass first, then handle errorTO and then request. Stream I/O requires protocol version 134
 * or later.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * <p> This class can be used to receive call schedule which is set for particular trader.</p>
 */
public class CallScheduleResponse extends UpdateResponse implements CustomSerializable {
    /**
     * An empty response
     */
    public static final CallScheduleResponse EMPTY = new CallScheduleResponse();

    static {
        EMPTY.setReadOnly();
    }

    private ErrorTO errorTO = ErrorTO.EMPTY;
    /**
     * Both defaults match the fields of EMPTY. setError maps null to ErrorTO.EMPTY, and setRequest
     * maps null to CallScheduleRequest.EMPTY.
     */
    private CallScheduleRequest request = CallScheduleRequest.EMPTY;

    
    protected Object cloneInternal() {
        CallScheduleResponse to = new CallScheduleResponse();
        copySelf(to);
        return to;
    }

    protected void copySelf(CallScheduleResponse to) {
        super.copySelf(to);
        to.errorTO = this.errorTO;
        // Both fields are shared by reference, so the clone holds the same ErrorTO and request
        // objects as this response.
        to.request = this.request;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CallScheduleResponse baseCallScheduleResponse = (CallScheduleResponse)base;
        this.errorTO = (ErrorTO)Util.diff(this.errorTO, baseCallScheduleResponse.errorTO);
        this.request = (CallScheduleRequest)Util.diff(this.request, baseCallScheduleResponse.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CallScheduleResponse other = (CallScheduleResponse)obj;
        // A reference check comes first, then a null-safe equals; the setters never store null
        // because they substitute the EMPTY instances.
        if (this.errorTO != other.errorTO) {
            if ((this.errorTO == null) || !this.errorTO.equals(other.errorTO))
                return false;
        }
        if (this.request != other.request) {
            if ((this.request == null) || !this.request.equals(other.request))
                return false;
        }
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * This field returned if failed to process request.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + (errorTO != null ? errorTO.hashCode() : 0);
        // Example: with super.hashCode() 0, errorTO hashing to 3 and request to 4, the result is
        // 31 * (31 * 0 + 3) + 4 = 97.
        hash = 31 * hash + (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        CallScheduleResponse baseCallScheduleResponse = (CallScheduleResponse)base;
        this.errorTO = (ErrorTO)Util.patch(this.errorTO, baseCallScheduleResponse.errorTO);
        this.request = (CallScheduleRequest)Util.patch(this.request, baseCallScheduleResponse.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        errorTO = (ErrorTO)in.readCustomSerializable();
        // Reads errorTO before request, the order writeSelf writes them; changing the order on
        // only one side breaks streams.
        request = (CallScheduleRequest)in.readCustomSerializable();
    }

    /**
     * This field returned if failed to process request.
     */
    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = (errorTO == null) ? ErrorTO.EMPTY : errorTO;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        errorTO.setReadOnly();
        // The nested request is marked read-only with the response, and
        // CallScheduleRequest.setReadOnly can in turn mark its daily schedule list.
        request.setReadOnly();
        return true;
    }

    public String toString() {
        return "CallScheduleResponse{" + "errorTO=" + errorTO + ", " + "request=" + request + ", " + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // The assignment keeps the stored request and the returned value the same object, so later
        // getChangeRequest calls see what change() produced; the cast expects change() to return a
        // CallScheduleRequest.
        return request = (CallScheduleRequest)getChangeRequest().change();
    }

    public ChangeRequest getChangeRequest() {
        // Returns the stored request itself, with no read-only check, unlike changeRequest.
        return request;
    }

    /**
     * Sets decoded request, pass EMPTY as argument to make empty request.
     */
    public void setRequest(CallScheduleRequest request) {
        // Like setError, this calls checkReadOnly and replaces null with EMPTY.
        checkReadOnly();
        this.request = (request == null) ? CallScheduleRequest.EMPTY : request;
    }
}
