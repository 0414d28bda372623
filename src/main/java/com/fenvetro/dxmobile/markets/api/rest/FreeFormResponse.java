/*
 * Carries the result of a free-form REST data request: the request it answers, a status code that
 * defaults to 200, a redirect URL, a body and an error object. Setters replace null with empty
 * defaults and check read-only state first, and setReadOnly also freezes the nested error and
 * request. Copying, diffing, patching, equality and hashing all cover the same five fields after
 * the superclass has handled its own. readSelf and writeSelf stream those fields in one fixed
 * order, and only for protocol version 132 or later.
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

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Here we wrap response for rest data request.
 */
public class FreeFormResponse extends UpdateResponse implements CustomSerializable {
    /**
     * Default for responseCode, so a new or empty response reports this code until setResponseCode
     * changes it.
     */
    public static final int HTTP_STATUS_OK = 200;

    /**
     * Shared empty instance returned by getEmptyInstance; the static block right after freezes it,
     * so setter calls on it meet checkReadOnly.
     */
    public static final FreeFormResponse EMPTY = new FreeFormResponse();
    static { EMPTY.setReadOnly(); }

    private FreeFormRequest request = FreeFormRequest.EMPTY;

    private int responseCode = HTTP_STATUS_OK;

    private String redirectUrl = "";

    private String body = "";

    private ErrorTO errorTO = ErrorTO.EMPTY;

    /**
     * Replaces the stored request with the object returned by change() on the current one and
     * returns that object. The cast requires change() to yield a FreeFormRequest, and the
     * read-only check runs before the field is touched.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (FreeFormRequest) getChangeRequest().change();
        return request;
    }

    protected Object cloneInternal() {
        FreeFormResponse o = new FreeFormResponse();
        copySelf(o);
        return o;
    }

    /**
     * Assigns references rather than duplicating objects, so a clone shares its request and error
     * object with this response.
     */
    protected void copySelf(FreeFormResponse o) {
        super.copySelf(o);
        o.request = request;
        o.responseCode = responseCode;
        o.redirectUrl = redirectUrl;
        o.body = body;
        o.errorTO = errorTO;
    }

    /**
     * Each field is replaced by Util.diff of its own value and the other response's value;
     * responseCode goes through the int form and needs no cast.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        FreeFormResponse that = (FreeFormResponse) o;
        body = (String) Util.diff(body, that.body);
        errorTO = (ErrorTO) Util.diff(errorTO, that.errorTO);
        redirectUrl = (String) Util.diff(redirectUrl, that.redirectUrl);
        request = (FreeFormRequest) Util.diff(request, that.request);
        responseCode = Util.diff(responseCode, that.responseCode);
    }

    /**
     * The cast runs only after super.equals returns true; each object field is compared with null
     * allowed on either side.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        FreeFormResponse that = (FreeFormResponse) o;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (errorTO != null ? !errorTO.equals(that.errorTO) : that.errorTO != null) return false;
        if (redirectUrl != null ? !redirectUrl.equals(that.redirectUrl) : that.redirectUrl != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;
        if (responseCode != that.responseCode) return false;
        return true;
    }

    public String getBody() {
        return body;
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

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public FreeFormRequest getRequest() {
        return request;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Mixes the same five fields that equals compares, so equal responses hash alike; responseCode
     * enters last and unmultiplied, so a code of 200 adds 200 to the running total.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (redirectUrl != null ? redirectUrl.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + responseCode;
        return result;
    }

    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        FreeFormResponse that = (FreeFormResponse) o;
        body = (String) Util.patch(body, that.body);
        errorTO = (ErrorTO) Util.patch(errorTO, that.errorTO);
        redirectUrl = (String) Util.patch(redirectUrl, that.redirectUrl);
        request = (FreeFormRequest) Util.patch(request, that.request);
        responseCode = Util.patch(responseCode, that.responseCode);
    }

    /**
     * Reads the fields in exactly the order writeSelf writes them: body, error, redirect URL,
     * request, then code. Changing that order on one side only would misread the stream, and a
     * stream at version 131 or lower fails before anything is read.
     */
    public void readSelf(CustomInputStream i) throws IOException {
        int protoVer = i.getProtocolVersion();
        if (protoVer < 132) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + protoVer);
        super.readSelf(i);
        body = i.readString();
        errorTO = (ErrorTO) i.readCustomSerializable();
        redirectUrl = i.readString();
        request = (FreeFormRequest) i.readCustomSerializable();
        responseCode = i.readCompactInt();
    }

    public void setBody(String body) {
        checkReadOnly();
        this.body = (body == null) ? "" : body;
    }

    public void setErrorTO(ErrorTO errorTO) {
        checkReadOnly();
        this.errorTO = (errorTO == null) ? ErrorTO.EMPTY : errorTO;
    }

    /**
     * If the superclass call returns false, the nested error and request are left as they are;
     * otherwise both are frozen too.
     */
    public boolean setReadOnly() {
        boolean result = super.setReadOnly();
        if (!result) return result;
        errorTO.setReadOnly();
        request.setReadOnly();
        return result;
    }

    public void setRedirectUrl(String redirectUrl) {
        checkReadOnly();
        this.redirectUrl = (redirectUrl == null) ? "" : redirectUrl;
    }

    /**
     * Null becomes FreeFormRequest.EMPTY, so later calls such as setReadOnly never see a null
     * request from this setter.
     */
    public void setRequest(FreeFormRequest request) {
        checkReadOnly();
        this.request = (request == null) ? FreeFormRequest.EMPTY : request;
    }

    public void setResponseCode(int responseCode) {
        checkReadOnly();
        this.responseCode = responseCode;
    }

    public String toString() {
        return "FreeFormResponse{" +
            "body=" + body + ", " +
            "errorTO=" + errorTO + ", " +
            "redirectUrl=" + redirectUrl + ", " +
            "request=" + request + ", " +
            "responseCode=" + responseCode + ", " +
            super.toString() +
        "}";
    }

    /**
     * Refuses versions below 132 and writes the compact int code last, mirroring readSelf.
     */
    public void writeSelf(CustomOutputStream o) throws IOException {
        int protoVer = o.getProtocolVersion();
        if (protoVer < 132) throw new InvalidObjectException(
            "Unable to serialize/deserialize this class for protocol version " + protoVer);
        super.writeSelf(o);
        o.writeString(body);
        o.writeCustomSerializable(errorTO);
        o.writeString(redirectUrl);
        o.writeCustomSerializable(request);
        o.writeCompactInt(responseCode);
    }
}
