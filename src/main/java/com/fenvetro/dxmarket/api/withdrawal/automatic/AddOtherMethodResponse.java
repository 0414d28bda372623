/*
 * Pairs a submitted AddOtherMethodRequest with an ErrorTO, on top of the state kept by
 * UpdateResponse. Each operation (copy, diff, patch, equals, hashCode, read, write) calls the
 * superclass first and then handles error and request, so base state always comes first. A shared
 * read-only EMPTY instance supplies the field defaults, and the setters turn null back into those
 * EMPTY values. Serialization refuses any protocol version below 0xC1.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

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

public class AddOtherMethodResponse extends UpdateResponse implements CustomSerializable {

    /**
     * Shared default instance: the static block makes it read-only, and getEmptyInstance hands it
     * out as the baseline for this type.
     */
    public static final AddOtherMethodResponse EMPTY = new AddOtherMethodResponse();

    /**
     * Starts at the request type's EMPTY instead of null, and setRequest keeps it that way by
     * mapping null back to EMPTY.
     */
    private AddOtherMethodRequest request = AddOtherMethodRequest.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    @Override
    public ChangeRequest changeRequest() {
        // Stores whatever request.change() returns in place of the old request and returns that
        // same object, so a later getChangeRequest sees the changed request.
        return request = (AddOtherMethodRequest) request.change();
    }

    @Override
    protected Object cloneInternal() {
        AddOtherMethodResponse copy = new AddOtherMethodResponse();
        copySelf(copy);
        return copy;
    }

    /**
     * Copies references only, so the copy shares the same error and request objects with this
     * instance.
     */
    protected void copySelf(AddOtherMethodResponse copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.error = error;
    }

    @Override
    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        // Throws ClassCastException if the base is any other DiffableObject type.
        AddOtherMethodResponse base = (AddOtherMethodResponse) _base;
        // Each field is replaced by the result of Util.diff against the matching field of the
        // base.
        error = (ErrorTO) Util.diff(error, base.error);
        request = (AddOtherMethodRequest) Util.diff(request, base.request);
    }

    @Override
    public boolean equals(Object _obj) {
        // The cast below throws ClassCastException for any object of another type that gets past
        // the superclass check.
        if (!super.equals(_obj)) {
            return false;
        }
        AddOtherMethodResponse obj = (AddOtherMethodResponse) _obj;
        if (error != null ? !error.equals(obj.error) : obj.error != null) {
            return false;
        }
        if (request != null ? !request.equals(obj.request) : obj.request != null) {
            return false;
        }
        return true;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public AddOtherMethodRequest getRequest() {
        return request;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals compares them: with super hash h, error hash
        // e and request hash r the result is 31*(31*h+e)+r in wrapping int arithmetic, and a null
        // field adds 0.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject _diff) {
        super.patchImpl(_diff);
        // Mirrors diffImpl field for field, feeding each current value and the diff's value to
        // Util.patch.
        AddOtherMethodResponse diff = (AddOtherMethodResponse) _diff;
        error = (ErrorTO) Util.patch(error, diff.error);
        request = (AddOtherMethodRequest) Util.patch(request, diff.request);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();
        // A stream at version 0xC0, for example, throws here before super.readSelf runs, so none
        // of this object's fields are changed.
        if (version < 0xC1)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(_in);
        // After the base state, error is read before request, the same order writeSelf writes
        // them.
        error = (ErrorTO) _in.readCustomSerializable();
        request = (AddOtherMethodRequest) _in.readCustomSerializable();
    }

    public void setError(ErrorTO error) {
        // checkReadOnly runs before the assignment, so on a read-only instance such as EMPTY the
        // check happens before any field changes.
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    @Override
    public boolean setReadOnly() {
        // Nested objects get setReadOnly only when the superclass call returns true, and that
        // result is passed back; on false, error and request are left as they are.
        if (super.setReadOnly()) {
            error.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(AddOtherMethodRequest request) {
        checkReadOnly();
        this.request = request == null ? AddOtherMethodRequest.EMPTY : request;
    }

    @Override
    public String toString() {
        return "AddOtherMethodResponse{" +
            "error=" + error +
            ", request=" + request +
            ", " + super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();
        if (version < 0xC1)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(_out);
        // Must stay in step with readSelf: swapping error and request on one side alone would read
        // each value into the wrong field.
        _out.writeCustomSerializable(error);
        _out.writeCustomSerializable(request);
    }
}
