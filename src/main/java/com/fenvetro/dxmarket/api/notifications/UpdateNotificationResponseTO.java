/*
 * Wraps one UpdateNotificationRequestTO inside an UpdateResponse, so the request travels nested in
 * the response. Diff, patch, equality and hashing combine the superclass result with the nested
 * request. Serialization writes the request as a nested custom object after the superclass data,
 * and only for protocol version 195 and up. changeRequest swaps the held request for the object
 * its change call returns, and setReadOnly carries read-only mode down to the nested request.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateNotificationResponseTO extends UpdateResponse implements CustomSerializable {
    public static final UpdateNotificationResponseTO EMPTY = new UpdateNotificationResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to the request class's read-only EMPTY, so a new response already holds a non-null
     * request.
     */
    private UpdateNotificationRequestTO request = UpdateNotificationRequestTO.EMPTY;

    /**
     * Calls checkReadOnly first, then stores the result of request.change() in the field before
     * returning it, so getChangeRequest later returns the same object the caller edits.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        return (request = (UpdateNotificationRequestTO)request.change());
    }

    @Override
    protected Object cloneInternal() {
        UpdateNotificationResponseTO r = new UpdateNotificationResponseTO();
        copySelf(r);
        return r;
    }

    protected void copySelf(UpdateNotificationResponseTO r) {
        super.copySelf(r);
        // Copies the reference only, so the clone and this instance share one request object.
        r.request = request;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        UpdateNotificationResponseTO o = (UpdateNotificationResponseTO)base;
        // The nested request is diffed as a whole object through Util.diff and cast back to the
        // request type.
        request = (UpdateNotificationRequestTO)Util.diff(request, o.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        UpdateNotificationResponseTO other = (UpdateNotificationResponseTO)obj;
        if (request != null ? !request.equals(other.request) : other.request != null)
            return false;
        return true;
    }

    public ChangeRequest getChangeRequest() { return request; }

    public DiffableObject getEmptyInstance() { return EMPTY; }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (request != null ? request.hashCode() : 0);
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        UpdateNotificationResponseTO o = (UpdateNotificationResponseTO)base;
        request = (UpdateNotificationRequestTO)Util.patch(request, o.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        if (ver < 195) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readSelf(in);
        // Read at the same position where writeSelf writes it, after the superclass data; the cast
        // expects the stream to hold an UpdateNotificationRequestTO there.
        request = (UpdateNotificationRequestTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The nested request is made read-only only when super.setReadOnly returns true; on false
        // it is left alone and false is returned.
        if (super.setReadOnly()) {
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(UpdateNotificationRequestTO request) {
        this.request = request;
    }

    public String toString() {
        if (this == EMPTY)
            return "UpdateNotificationResponseTO#EMPTY";
        return "UpdateNotificationResponseTO{" +
            "requestId=" + request.getId() +
            '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 195) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeSelf(out);
        out.writeCustomSerializable(request);
    }
}
