/*
 * Answers a QuotesCacheRequestTO with a list of quotes and keeps the request it answers, exposing
 * it through the ChangeRequest accessors of UpdateResponse. The constructor sets both fields to
 * the shared EMPTY instances of their types, and the setters reject null. Cloning, diffing,
 * patching, equality, hashing and streaming each handle quotesList before request, after the
 * superclass state. Streaming needs protocol version 30 or higher.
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

public class QuotesCacheResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Shared sentinel returned by getEmptyInstance; the static block freezes it.
     */
    public static final QuotesCacheResponseTO EMPTY = new QuotesCacheResponseTO();

    static { EMPTY.setReadOnly(); }

    private ListTO quotesList;
    private QuotesCacheRequestTO request;

    /**
     * EMPTY is built through this constructor, and its setReadOnly calls reach both fields, so
     * they must be non-null before the static block runs.
     */
    public QuotesCacheResponseTO() {
        this.quotesList = ListTO.EMPTY;
        this.request = QuotesCacheRequestTO.EMPTY;
    }

    public ListTO getQuotesList() {
        return quotesList;
    }

    public QuotesCacheRequestTO getRequest() {
        return request;
    }

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        request = (QuotesCacheRequestTO)request.change();
        return request;
    }

    public void setQuotesList(ListTO quotesList) {
        checkReadOnly();
        checkIfNull(quotesList);
        this.quotesList = quotesList;
    }

    /**
     * checkReadOnly runs before the null check, so a frozen response rejects any argument.
     */
    public void setRequest(QuotesCacheRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        this.request = request;
    }

    @Override
    protected Object cloneInternal() {
        QuotesCacheResponseTO result = new QuotesCacheResponseTO();
        copySelf(result);
        return result;
    }

    /**
     * References are copied, so the clone shares the same list and request objects as this
     * instance.
     */
    protected void copySelf(QuotesCacheResponseTO result) {
        super.copySelf(result);

        result.quotesList = quotesList;
        result.request = request;
    }

    /**
     * After the superclass step, quotesList and then request are each replaced by the Util.diff
     * result against the matching field of o.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);

        QuotesCacheResponseTO that = (QuotesCacheResponseTO)o;
        this.quotesList = (ListTO)Util.diff(this.quotesList, that.quotesList);
        this.request = (QuotesCacheRequestTO)Util.diff(this.request, that.request);
    }

    /**
     * Same order as diffImpl, using Util.patch on each field.
     */
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);

        QuotesCacheResponseTO that = (QuotesCacheResponseTO)o;
        this.quotesList = (ListTO)Util.patch(this.quotesList, that.quotesList);
        this.request = (QuotesCacheRequestTO)Util.patch(this.request, that.request);
    }

    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        // The cast relies on super.equals having already accepted o.
        QuotesCacheResponseTO that = (QuotesCacheResponseTO)o;
        if (this.quotesList != null ? !this.quotesList.equals(that.quotesList) : that.quotesList != null)
            return false;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Combines quotesList and then request with multiplier 31; for example, a super hash of 1,
        // list hash of 4 and request hash of 5 give (31*1+4)*31+5 = 1090.
        result = 31 * result + (quotesList != null ? quotesList.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "QuotesCacheResponseTO{" +
            "quotesList=" + quotesList + ", " +
            "request=" + request + ", " +
            super.toString() +
            "}";
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    // Special methods for use with CustomSerializable

    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 30 throw InvalidObjectException; a version 29 stream, one below the
        // threshold, fails here.
        if (in.getProtocolVersion() < 30)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + in.getProtocolVersion());
        super.readSelf(in);
        // The list is read before the request to match writeSelf; a mismatch would break the
        // casts.
        this.quotesList = (ListTO)in.readCustomSerializable();
        this.request = (QuotesCacheRequestTO)in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 30)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
        out.writeCustomSerializable(this.quotesList);
        out.writeCustomSerializable(this.request);
    }

    public boolean setReadOnly() {
        // The list and the request are frozen only when the superclass call returns true;
        // otherwise false is returned and they stay unchanged.
        if (super.setReadOnly()) {
            this.quotesList.setReadOnly();
            this.request.setReadOnly();
            return true;
        }
        return false;
    }
}
