/*
 * Wraps the outcome of an insurance request: an error, a list of offers and the request it
 * answers, on top of UpdateResponse state. The constructor fills all three fields with the shared
 * EMPTY instances of their types, and the error and list setters turn null back into those
 * defaults. equals, hashCode, diffImpl, patchImpl, readSelf and writeSelf all run after the
 * superclass and take the fields in the order error, offer list, request. setReadOnly passes
 * read-only on to the nested objects, and changeRequest replaces the request with the one returned
 * by its change method.
 */
package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.dxmarket.api.ErrorTO;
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

public class InstrumentInsuranceResponseTO extends UpdateResponse implements CustomSerializable {
    public static final InstrumentInsuranceResponseTO EMPTY = new InstrumentInsuranceResponseTO();
    static {
        InstrumentInsuranceResponseTO.EMPTY.setReadOnly();
    }
    private ErrorTO error;
    private ListTO insuranceOfferList;
    private InstrumentInsuranceRequestTO request;
    public InstrumentInsuranceResponseTO() {
        super();
        this.request = InstrumentInsuranceRequestTO.EMPTY;
        this.error = ErrorTO.EMPTY;
        this.insuranceOfferList = ListTO.EMPTY;
    }
    public ChangeRequest changeRequest() {
        // Stores the result of request.change() in the field before returning it, so later
        // getChangeRequest calls return the same object the caller got.
        return this.request = ((InstrumentInsuranceRequestTO) this.request.change());
    }
    protected Object cloneInternal() {
        InstrumentInsuranceResponseTO clone = new InstrumentInsuranceResponseTO();
        this.copySelf(clone);
        return clone;
    }
    protected void copySelf(final InstrumentInsuranceResponseTO target) {
        super.copySelf(target);
        // Only references are copied, so the clone and this response share the same error, list
        // and request objects.
        target.request = this.request;
        target.error = this.error;
        target.insuranceOfferList = this.insuranceOfferList;
    }
    protected void diffImpl(final DiffableObject object) {
        super.diffImpl(object);
        final InstrumentInsuranceResponseTO that = (InstrumentInsuranceResponseTO) object;
        // Each nested field is replaced by Util.diff of the current and the other value; patchImpl
        // must visit the same fields with Util.patch.
        this.error = ((ErrorTO) Util.diff(this.error, that.error));
        this.insuranceOfferList = ((ListTO) Util.diff(this.insuranceOfferList, that.insuranceOfferList));
        this.request = ((InstrumentInsuranceRequestTO) Util.diff(this.request, that.request));
    }
    public boolean equals(final Object object) {
        if (!super.equals(object)) return false;
        final InstrumentInsuranceResponseTO that = (InstrumentInsuranceResponseTO) object;
        if ((this.error != null) ? (!this.error.equals(that.error)) : (that.error != null)) return false;
        if ((this.insuranceOfferList != null) ? (!this.insuranceOfferList.equals(that.insuranceOfferList)) : (that.insuranceOfferList != null)) return false;
        if ((this.request != null) ? (!this.request.equals(that.request)) : (that.request != null)) return false;
        return true;
    }
    /**
     * Returns the field as it is, without calling change the way changeRequest does.
     */
    public ChangeRequest getChangeRequest() {
        return this.request;
    }
    public DiffableObject getEmptyInstance() {
        return InstrumentInsuranceResponseTO.EMPTY;
    }
    public ErrorTO getError() {
        return this.error;
    }
    public ListTO getInsuranceOfferList() {
        return this.insuranceOfferList;
    }
    public int hashCode() {
        int result;
        result = super.hashCode();
        result = 31 * result + ((this.error != null) ? this.error.hashCode() : 0);
        result = 31 * result + ((this.insuranceOfferList != null) ? this.insuranceOfferList.hashCode() : 0);
        result = 31 * result + ((this.request != null) ? this.request.hashCode() : 0);
        return result;
    }
    protected void patchImpl(final DiffableObject object) {
        super.patchImpl(object);
        final InstrumentInsuranceResponseTO diff = (InstrumentInsuranceResponseTO) object;
        this.error = ((ErrorTO) Util.patch(this.error, diff.error));
        this.insuranceOfferList = ((ListTO) Util.patch(this.insuranceOfferList, diff.insuranceOfferList));
        this.request = ((InstrumentInsuranceRequestTO) Util.patch(this.request, diff.request));
    }
    public void readSelf(final CustomInputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < 110) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.readSelf(stream);
        // The casts expect an ErrorTO, a ListTO and an InstrumentInsuranceRequestTO in exactly the
        // order writeSelf wrote them; any other type at a position fails its cast.
        this.error = ((ErrorTO) stream.readCustomSerializable());
        this.insuranceOfferList = ((ListTO) stream.readCustomSerializable());
        this.request = ((InstrumentInsuranceRequestTO) stream.readCustomSerializable());
    }
    public void setError(final ErrorTO error) {
        this.checkReadOnly();
        this.error = ((error == null) ? ErrorTO.EMPTY : error);
    }
    public void setInsuranceOfferList(final ListTO insuranceOfferList) {
        this.checkReadOnly();
        this.insuranceOfferList = ((insuranceOfferList == null) ? ListTO.EMPTY : insuranceOfferList);
    }
    public boolean setReadOnly() {
        // The nested objects are marked read-only only when super.setReadOnly returns true.
        // Otherwise they are left as they are and false is returned.
        if (super.setReadOnly()) {
            this.error.setReadOnly();
            this.insuranceOfferList.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }
    public void setRequest(final InstrumentInsuranceRequestTO request) {
        this.checkReadOnly();
        // Unlike setError and setInsuranceOfferList, a null request is not replaced by EMPTY;
        // checkIfNull is called on it instead.
        this.checkIfNull(request);
        this.request = request;
    }
    public String toString() {
        return ((((((new StringBuffer("InstrumentInsuranceResponseTO{")).append("error=").append(this.error)).append(", ").append("insuranceOfferList=").append(this.insuranceOfferList)).append(", ").append("request=").append(this.request)).append(", ").append(super.toString())).append("}")).toString();
    }
    public void writeSelf(final CustomOutputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < 110) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeSelf(stream);
        // The writes come after the version check and the superclass fields. Any change to this
        // order needs the same change in readSelf.
        stream.writeCustomSerializable(this.error);
        stream.writeCustomSerializable(this.insuranceOfferList);
        stream.writeCustomSerializable(this.request);
    }
}
