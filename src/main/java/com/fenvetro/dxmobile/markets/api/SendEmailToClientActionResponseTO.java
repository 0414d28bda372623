/*
 * Update response for a SendEmailToClientActionRequestTO that reports an error both as a plain
 * string and as an ErrorTO; setError keeps the two in step by copying the ErrorTO's message into
 * the string. After the superclass, diff, patch, equality, hashing and both stream methods handle
 * the string, then the ErrorTO, then the request. Streams below protocol version 52 are refused.
 * The ErrorTO is written and read only from version 70 on, so peers between 52 and 69 exchange
 * just the string. A shared read-only EMPTY instance serves as the default.
 */
package com.fenvetro.dxmobile.markets.api;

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

public class SendEmailToClientActionResponseTO extends UpdateResponse
    implements CustomSerializable
{
    public static final SendEmailToClientActionResponseTO EMPTY = new SendEmailToClientActionResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared read-only SendEmailToClientActionRequestTO.EMPTY until setRequest,
     * changeRequest, readSelf or patchImpl replaces it.
     */
    private SendEmailToClientActionRequestTO request = SendEmailToClientActionRequestTO.EMPTY;

    /**
     * Starts as ErrorTO.EMPTY and keeps its current value when readSelf reads a stream below
     * version 70.
     */
    private ErrorTO errorTO = ErrorTO.EMPTY;

    /**
     * Plain-text form of the error, set from errorTO.getMessage() by setError and sent at every
     * supported version.
     */
    private String error = "";

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Calls change() on the current request, casts the result back, stores it in the field and
        // returns it; checkReadOnly runs first.
        return request = (SendEmailToClientActionRequestTO)request.change();
    }

    protected Object cloneInternal() {
        SendEmailToClientActionResponseTO clone = new SendEmailToClientActionResponseTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(SendEmailToClientActionResponseTO clone) {
        super.copySelf(clone);
        // Reference copy: the clone shares the ErrorTO and request objects with this instance.
        clone.request = this.request;
        clone.errorTO = this.errorTO;
        clone.error = this.error;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        SendEmailToClientActionResponseTO base = (SendEmailToClientActionResponseTO)_base;
        // Order is string, ErrorTO, request, the same as in patchImpl.
        this.error = (String)Util.diff(this.error, base.error);
        this.errorTO = (ErrorTO)Util.diff(this.errorTO, base.errorTO);
        this.request = (SendEmailToClientActionRequestTO)Util.diff(this.request, base.request);
    }

    /**
     * Returns <code>true</code> if this object is field-by-field equal to specified <code>obj</code>.
     */

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        SendEmailToClientActionResponseTO o = (SendEmailToClientActionResponseTO)obj;
        if (error != null ? !error.equals(o.error) : o.error != null) return false;
        if (errorTO != null ? !errorTO.equals(o.errorTO) : o.errorTO != null) return false;
        if (request != null ? !request.equals(o.request) : o.request != null) return false;
        return true;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns the ErrorTO; the string field has no getter in this class.
     */
    public ErrorTO getError() {
        return errorTO;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        SendEmailToClientActionResponseTO base = (SendEmailToClientActionResponseTO)_base;
        this.error = (String)Util.patch(this.error, base.error);
        this.errorTO = (ErrorTO)Util.patch(this.errorTO, base.errorTO);
        this.request = (SendEmailToClientActionRequestTO)Util.patch(this.request, base.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protcolVersion = in.getProtocolVersion();
        // Versions below 52 throw InvalidObjectException before anything is read.
        if(protcolVersion < 52) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.readSelf(in);
        this.error = in.readString();
        // Trace for version 60: the string is read, the ErrorTO read is skipped and the request
        // follows; at 70 or above the ErrorTO sits between them. This test must match the one in
        // writeSelf.
        if (protcolVersion >= 70)
            this.errorTO = (ErrorTO)in.readCustomSerializable();
        this.request = (SendEmailToClientActionRequestTO)in.readCustomSerializable();
    }

    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        // checkIfNull runs before getMessage is called on the argument.
        checkIfNull(errorTO);
        this.errorTO = errorTO;
        // Keeps the string equal to the ErrorTO's message, so peers below version 70, which
        // receive only the string, still get the text.
        error = errorTO.getMessage();
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Both children become read-only only when the superclass call returns true.
            errorTO.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(SendEmailToClientActionRequestTO request) {
        // Stores the reference as given, and getChangeRequest and changeRequest use it from then
        // on.
        this.request = request;
    }

    /**
     * Returns a string representation of this object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SendEmailToClientActionResponseTO").append('{');
        sb.append("error=").append(error);
        sb.append(", ");
        sb.append("errorTO=").append(errorTO);
        sb.append(", ");
        sb.append("request=").append(request);
        sb.append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protcolVersion = out.getProtocolVersion();
        if(protcolVersion < 52) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.writeSelf(out);
        out.writeString(error);
        // Must mirror readSelf: a version 69 stream carries the string then the request, and a
        // version 70 stream carries the string, the ErrorTO and then the request.
        if (protcolVersion >= 70)
            out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(request);
    }
}
