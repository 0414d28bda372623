/*
 * Holds the response to a favorites change: the FavoriteInstrumentsRequestTO it answers and a
 * ListTO named symbols, in addition to the UpdateResponse state. Both fields default to the EMPTY
 * instances of their types, and the setters map null back to those defaults. changeRequest
 * replaces the stored request with the result of request.change() and returns it, while
 * getChangeRequest and getRequest return the stored request without changing it. Serialization
 * needs protocol version 116 or later and writes the superclass fields, then the request, then
 * symbols.
 */
package com.fenvetro.dxmarket.api.favorites;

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

public class FavoriteInstrumentsResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Read-only default returned by getEmptyInstance and compared against in isEmpty.
     */
    public static final FavoriteInstrumentsResponseTO EMPTY = new FavoriteInstrumentsResponseTO();
    static {
        EMPTY.setReadOnly();
    }

    private FavoriteInstrumentsRequestTO request;
    private ListTO symbols;

    public FavoriteInstrumentsResponseTO() {
        request = FavoriteInstrumentsRequestTO.EMPTY;
        symbols = ListTO.EMPTY;
    }

    @Override
    public ChangeRequest changeRequest() {
        checkReadOnly();
        // checkReadOnly runs before the field is reassigned; the object returned by change() is
        // stored back, so the caller and later getRequest or getChangeRequest calls refer to that
        // same instance.
        return request = (FavoriteInstrumentsRequestTO) request.change();
    }

    @Override
    protected Object cloneInternal() {
        FavoriteInstrumentsResponseTO copy = new FavoriteInstrumentsResponseTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Shallow copy: the request and the symbols list are shared by reference with the copy.
     */
    protected void copySelf(FavoriteInstrumentsResponseTO copy) {
        super.copySelf(copy);
        copy.request = request;
        copy.symbols = symbols;
    }

    @Override
    protected void diffImpl(DiffableObject src) {
        super.diffImpl(src);
        FavoriteInstrumentsResponseTO that = (FavoriteInstrumentsResponseTO) src;
        // The request and symbols are diffed in the same order in which patchImpl later patches
        // them.
        request = (FavoriteInstrumentsRequestTO) Util.diff(this.request, that.request);
        symbols = (ListTO) Util.diff(this.symbols, that.symbols);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals has accepted o; any other type would throw
        // ClassCastException here.
        FavoriteInstrumentsResponseTO that = (FavoriteInstrumentsResponseTO) o;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null)
            return false;
        if (this.symbols != null ? !this.symbols.equals(that.symbols) : that.symbols != null)
            return false;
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

    public FavoriteInstrumentsRequestTO getRequest() {
        return request;
    }

    public ListTO getSymbols() {
        return symbols;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        result = 31 * result + (this.symbols != null ? this.symbols.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        // A response whose request and symbols are still the EMPTY defaults counts as empty when
        // its superclass state matches EMPTY too; setting any non-empty symbols list makes this
        // return false.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject src) {
        super.patchImpl(src);
        FavoriteInstrumentsResponseTO that = (FavoriteInstrumentsResponseTO) src;
        request = (FavoriteInstrumentsRequestTO) Util.patch(this.request, that.request);
        symbols = (ListTO) Util.patch(this.symbols, that.symbols);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 116 are rejected before anything is read; writeSelf checks the same
        // threshold.
        int version = in.getProtocolVersion();
        if (version < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.readSelf(in);
        // The request is read before symbols, matching the order in writeSelf.
        this.request = (FavoriteInstrumentsRequestTO) in.readCustomSerializable();
        this.symbols = (ListTO) in.readCustomSerializable();
    }

    @Override
    public boolean setReadOnly() {
        // The nested request and the symbols list are made read-only only when the superclass call
        // returns true.
        if (!super.setReadOnly())
            return false;
        request.setReadOnly();
        symbols.setReadOnly();
        return true;
    }

    public void setRequest(FavoriteInstrumentsRequestTO request) {
        checkReadOnly();
        this.request = (request == null) ? FavoriteInstrumentsRequestTO.EMPTY : request;
    }

    public void setSymbols(ListTO symbols) {
        checkReadOnly();
        this.symbols = (symbols == null) ? ListTO.EMPTY : symbols;
    }

    @Override
    public String toString() {
        return "FavoriteInstrumentsResponseTO{" +
            "request=" + request +
            ", " + "symbols=" + symbols +
            ", " + super.toString() +
            "}";
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 116)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(this.request);
        out.writeCustomSerializable(this.symbols);
    }
}
