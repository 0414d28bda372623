/*
 * Answers a MultiQuoteDetailsRequestTO with a list of quote details and keeps the request it
 * answers, exposing that request through the ChangeRequest accessors of UpdateResponse. Both
 * fields default to the shared EMPTY instances of their types, and the setters reject null.
 * Cloning, diffing, patching, equality, hashing and streaming each handle quoteDetails before
 * request, after the superclass state. Streaming requires protocol version 29 or higher for both
 * reading and writing.
 */
package com.fenvetro.dxmarket.api.quote;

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

public class MultiQuoteDetailsResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Shared sentinel returned by getEmptyInstance and frozen by the static block.
     */
    public static final MultiQuoteDetailsResponseTO EMPTY = new MultiQuoteDetailsResponseTO();

    static {EMPTY.setReadOnly();}

    private ListTO quoteDetails = ListTO.EMPTY;
    /**
     * Starts as MultiQuoteDetailsRequestTO.EMPTY, which that class makes read-only in its static
     * block, so it cannot be edited in place.
     */
    private MultiQuoteDetailsRequestTO request = MultiQuoteDetailsRequestTO.EMPTY;

    public ListTO getQuoteDetails() {
        return quoteDetails;
    }

    public MultiQuoteDetailsRequestTO getRequest() {
        return request;
    }

    public void setQuoteDetails(ListTO quoteDetails) {
        checkReadOnly();
        checkIfNull(quoteDetails);
        this.quoteDetails = quoteDetails;
    }

    /**
     * checkReadOnly runs before the null check, so a frozen response rejects any argument.
     */
    public void setRequest(MultiQuoteDetailsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        MultiQuoteDetailsResponseTO result = new MultiQuoteDetailsResponseTO();
        copySelf(result);
        return result;
    }

    /**
     * References are copied, so the clone shares the same details list and request object as this
     * instance.
     */
    protected void copySelf(MultiQuoteDetailsResponseTO result) {
        super.copySelf(result);
        result.quoteDetails = quoteDetails;
        result.request = request;
    }

    /**
     * After the superclass step, quoteDetails and then request are each replaced by the Util.diff
     * result against the matching field of o.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);

        MultiQuoteDetailsResponseTO that = (MultiQuoteDetailsResponseTO)o;
        this.quoteDetails = (ListTO)Util.diff(this.quoteDetails, that.quoteDetails);
        this.request = (MultiQuoteDetailsRequestTO)Util.diff(this.request, that.request);
    }

    /**
     * Same order as diffImpl, using Util.patch on each field.
     */
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);

        MultiQuoteDetailsResponseTO that = (MultiQuoteDetailsResponseTO)o;
        this.quoteDetails = (ListTO)Util.patch(this.quoteDetails, that.quoteDetails);
        this.request = (MultiQuoteDetailsRequestTO)Util.patch(this.request, that.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        // The cast relies on super.equals having already accepted o.
        MultiQuoteDetailsResponseTO that = (MultiQuoteDetailsResponseTO)o;
        if (this.quoteDetails != null ? !this.quoteDetails.equals(that.quoteDetails) : that.quoteDetails != null)
            return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Combines quoteDetails and then request into the superclass hash with multiplier 31,
        // covering the same fields that equals compares.
        result = 31 * result + (quoteDetails != null ? quoteDetails.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public String toString() {
        return new StringBuffer().append("MultiQuoteDetailsResponseTO{")
            .append("quoteDetails=").append(quoteDetails).append(", ")
            .append("request=").append(request).append(", ")
            .append(super.toString())
            .append("}").toString();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    /**
     * Returns the held request object itself, typed as ChangeRequest.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    /**
     * Rejects a frozen response, then stores whatever request.change() returns in place of the old
     * request and returns that same object, so later reads through getRequest see it.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (MultiQuoteDetailsRequestTO)request.change();
        return request;
    }

    // Special methods for use with CustomSerializable

    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 29 throw InvalidObjectException before anything is read for this object.
        if (in.getProtocolVersion() < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // The details list is read before the request to match the order in writeSelf.
        this.quoteDetails = (ListTO)in.readCustomSerializable();
        this.request = (MultiQuoteDetailsRequestTO)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 29)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCustomSerializable(this.quoteDetails);
        out.writeCustomSerializable(this.request);
    }

    @Override
    public boolean setReadOnly() {
        // The details list and the request are frozen only when the superclass call returns true;
        // otherwise false is passed back unchanged.
        if (super.setReadOnly()) {
            this.quoteDetails.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }

}
