/*
 * Carries the reply to a logout as an UpdateResponse whose only own state is the LogoutRequestTO
 * it answers. Cloning, diffing, patching, equality, hashing and the custom wire format each run
 * the superclass step first and then handle that request field. setReadOnly freezes the request
 * along with the response.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;

public class LogoutResponseTO extends UpdateResponse
        implements com.fenvetro.mobtr.api.CustomSerializable {
    public static final LogoutResponseTO EMPTY = new LogoutResponseTO();
    /**
     * Starts as the shared read-only LogoutRequestTO.EMPTY; setRequest accepts null, which equals,
     * hashCode and toString tolerate.
     */
    private LogoutRequestTO request = LogoutRequestTO.EMPTY;

    static {
        // EMPTY is frozen once at class load so getEmptyInstance can hand the same instance to
        // every caller.
        EMPTY.setReadOnly();
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Replaces the held request with whatever change() returns and hands that same object
        // back, so later edits to it are seen by this response; the read-only check comes before
        // the field is reassigned.
        return (request = (LogoutRequestTO) request.change());
    }

    protected Object cloneInternal() {
        LogoutResponseTO clone = new LogoutResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(LogoutResponseTO clone) {
        super.copySelf(clone);
        // Copies the reference only, so the clone and this response share one request object.
        clone.request = request;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject prototype) {
        super.diffImpl(prototype);
        LogoutResponseTO prototype2 = (LogoutResponseTO) prototype;
        request = (LogoutRequestTO) com.fenvetro.mobtr.api.Util.diff(request, prototype2.request);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        LogoutResponseTO that = (LogoutResponseTO) obj;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public LogoutRequestTO getRequest() {
        return request;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject deltaObj) {
        super.patchImpl(deltaObj);
        LogoutResponseTO delta = (LogoutResponseTO) deltaObj;
        request = (LogoutRequestTO) com.fenvetro.mobtr.api.Util.patch(request, delta.request);
    }

    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Reads the request after the superclass fields, the same order writeSelf uses; changing
        // one side without the other misaligns the stream.
        request = (LogoutRequestTO) in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        // Reached only when super.setReadOnly returns true; a false result returns false without
        // touching the request.
        request.setReadOnly();
        return true;
    }

    public void setRequest(LogoutRequestTO request) {
        checkReadOnly();
        this.request = request;
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer("LogoutResponseTO{");
        sb.append("request=").append(String.valueOf(request));
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(request);
    }

}
