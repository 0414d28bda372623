/*
 * Carries the answer to a commission request as an UpdateResponse that can be copied, diffed,
 * patched, compared and serialized. The answer is a ListTO of commissions plus the
 * CommissionsRequestTO it answers. Both fields default to the EMPTY instances of their types, and
 * the setters turn null into those same instances. getChangeRequest and changeRequest expose the
 * embedded request as this response's change request. setReadOnly cascades into both fields, and
 * EMPTY is frozen that way at class load.
 */
package com.fenvetro.dxmarket.api.commission;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommissionsResponseTO extends UpdateResponse implements CustomSerializable {

    /*EMPTY CONSTANT*/
    public final static CommissionsResponseTO EMPTY = new CommissionsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /*OBJECT OVERRIDE METHODS*/
    protected Object cloneInternal() {
        final CommissionsResponseTO that = new CommissionsResponseTO();
        copySelf(that);
        return that;
    }

    protected void copySelf(final CommissionsResponseTO that) {
        super.copySelf(that);
        // Reference copy, so the clone shares the same ListTO and CommissionsRequestTO objects as
        // this one, including any read-only state set on them.
        that.commissions = this.commissions;
        that.request = this.request;
    }

    protected void diffImpl(final DiffableObject obj) {
        super.diffImpl(obj);
        final CommissionsResponseTO that = (CommissionsResponseTO) obj;
        // Fields go through Util.diff in the same order that patchImpl uses with Util.patch, and
        // each result is cast back to the field's type.
        this.commissions = (ListTO)Util.diff(this.commissions, that.commissions);
        this.request = (CommissionsRequestTO)Util.diff(this.request, that.request);
    }

    protected void patchImpl(final DiffableObject obj) {
        super.patchImpl(obj);
        final CommissionsResponseTO that = (CommissionsResponseTO) obj;
        this.commissions = (ListTO)Util.patch(this.commissions, that.commissions);
        this.request = (CommissionsRequestTO)Util.patch(this.request, that.request);
    }

    public boolean equals(final Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final CommissionsResponseTO that = (CommissionsResponseTO) obj;
        boolean result = true;
        // Null-aware comparison of both fields, reached only after super.equals has accepted obj.
        result = (result && ((this.commissions == null) ? (that.commissions == null) : this.commissions.equals(that.commissions)));
        result = (result && ((this.request == null) ? (that.request == null) : this.request.equals(that.request)));
        return result;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((commissions != null) ? commissions.hashCode() : 0);
        result = 31 * result + ((request != null) ? request.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CommissionsResponseTO");
        buffer.append('{');
        buffer.append("commissions=").append(commissions).append(", ");
        buffer.append("request=").append(request).append(", ");
        buffer.append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    /*GETTERS*/
    public ListTO getCommissions() {
        return commissions;
    }

    public CommissionsRequestTO getRequest() {
        return request;
    }

    /*SETTERS*/
    public void setCommissions(final ListTO newValue) {
        checkReadOnly();
        commissions = (newValue == null) ? ListTO.EMPTY : newValue;
    }

    public void setRequest(final CommissionsRequestTO newValue) {
        checkReadOnly();
        // A null request is replaced by the frozen CommissionsRequestTO.EMPTY, so getRequest and
        // getChangeRequest return a non-null value after this setter.
        request = (newValue == null) ? CommissionsRequestTO.EMPTY : newValue;
    }

    /*FIELDS*/
    private ListTO commissions = ListTO.EMPTY;
    private CommissionsRequestTO request = CommissionsRequestTO.EMPTY;

    /*INTERFACE METHODS*/
    public DiffableObject getEmptyInstance() {
        return CommissionsResponseTO.EMPTY;
    }

    /*ChangeRequest override methods */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Replaces the stored request with whatever request.change() returns and hands that same
        // object back, so later getRequest and getChangeRequest calls see it; checkReadOnly runs
        // first because the field is reassigned.
        request = (CommissionsRequestTO) request.change();
        return request;
    }

    /*CustomSerializable implementation */
    private static final int BASE_VERSION = 175;

    public void readSelf(final CustomInputStream dis) throws IOException {
        int version = dis.getProtocolVersion();
        if (version < BASE_VERSION) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(dis);
        // Reads commissions and then request, the order writeSelf writes them after the superclass
        // data; both arrive through readCustomSerializable and are cast to their field types.
        commissions = (com.fenvetro.mobtr.api.ListTO) dis.readCustomSerializable();
        request = (com.fenvetro.dxmarket.api.commission.CommissionsRequestTO) dis.readCustomSerializable();
    }

    public void writeSelf(final CustomOutputStream dos) throws IOException {
        int version = dos.getProtocolVersion();
        if (version < BASE_VERSION) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(dos);
        dos.writeCustomSerializable(commissions);
        dos.writeCustomSerializable(request);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Once the superclass accepts the switch, both nested objects are frozen as well; with
            // the default request this is CommissionsRequestTO.EMPTY, which its own static block
            // already froze.
            commissions.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }
}
