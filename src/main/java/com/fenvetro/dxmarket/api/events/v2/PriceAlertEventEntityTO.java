/*
 * Holds a client event entity that carries an AlertTO, an integer status and a symbol string, in
 * addition to the ClientEventEntityTO state. Each override calls the superclass first and then
 * handles alert, status and symbol, so copying, diffing, patching, equality, hashing and the
 * stream format all cover the same fields. A shared read-only EMPTY instance serves as the empty
 * value. Setters call checkReadOnly before they change anything. Reading from and writing to a
 * stream both require protocol version 191 or later.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PriceAlertEventEntityTO extends ClientEventEntityTO implements CustomSerializable {
    /**
     * Shared empty instance returned by getEmptyInstance; the static block makes it read-only
     * right after construction, so callers cannot alter the value that every other instance hands
     * out as its empty form.
     */
    public static final PriceAlertEventEntityTO EMPTY = new PriceAlertEventEntityTO();
    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as AlertTO.EMPTY, and setAlert maps null back to it; equals and hashCode still guard
     * against null because readSelf assigns whatever the stream returns.
     */
    private AlertTO alert = AlertTO.EMPTY;
    private int status;
    private String symbol = "";

    public PriceAlertEventEntityTO() { }

    @Override
    protected Object cloneInternal() {
        PriceAlertEventEntityTO copy = new PriceAlertEventEntityTO();
        copySelf(copy);
        return copy;
    }

    /**
     * Shallow copy: the copy refers to the same alert object as this one, not to a clone of it.
     */
    protected void copySelf(PriceAlertEventEntityTO copy) {
        super.copySelf(copy);
        copy.symbol = symbol;
        copy.status = status;
        copy.alert = alert;
    }

    @Override
    protected void diffImpl(DiffableObject src) {
        super.diffImpl(src);
        // The cast throws ClassCastException if src is not a PriceAlertEventEntityTO.
        PriceAlertEventEntityTO that = (PriceAlertEventEntityTO) src;
        // Each field is diffed against the matching field of src, and patchImpl applies Util.patch
        // to the same three fields, so a new field must be added to both methods.
        alert = (AlertTO) Util.diff(this.alert, that.alert);
        status = Util.diff(this.status, that.status);
        symbol = (String) Util.diff(this.symbol, that.symbol);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // This cast is reached only after super.equals has accepted o; any other type would throw
        // ClassCastException here.
        PriceAlertEventEntityTO that = (PriceAlertEventEntityTO) o;
        if (this.alert != null ? !this.alert.equals(that.alert) : that.alert != null)
            return false;
        if (this.status != that.status)
            return false;
        if (this.symbol != null ? !this.symbol.equals(that.symbol) : that.symbol != null)
            return false;
        return true;
    }

    public AlertTO getAlert() {
        return alert;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.alert != null ? this.alert.hashCode() : 0);
        result = 31 * result + this.status;
        result = 31 * result + (this.symbol != null ? this.symbol.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject src) {
        super.patchImpl(src);
        PriceAlertEventEntityTO that = (PriceAlertEventEntityTO) src;
        alert = (AlertTO) Util.patch(this.alert, that.alert);
        status = Util.patch(this.status, that.status);
        symbol = (String) Util.patch(this.symbol, that.symbol);
    }


    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // Versions below 191 are rejected with InvalidObjectException before anything is read, and
        // writeSelf applies the same check.
        int version = in.getProtocolVersion();
        if (version < 191)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        // The superclass fields come first, then alert, status and symbol; writeSelf must emit
        // them in exactly this order, or every later field is read from the wrong position.
        super.readSelf(in);
        this.alert = (AlertTO) in.readCustomSerializable();
        this.status = in.readCompactInt();
        this.symbol = in.readString();
    }

    public void setAlert(AlertTO priceAlert) {
        checkReadOnly();
        // Null becomes AlertTO.EMPTY, so getAlert does not return null after this setter runs.
        this.alert = (priceAlert == null) ? AlertTO.EMPTY : priceAlert;
    }

    @Override
    public boolean setReadOnly() {
        // If the superclass call returns false, the alert is left untouched; otherwise the nested
        // alert is made read-only as well.
        if (!super.setReadOnly())
            return false;
        alert.setReadOnly();
        return true;
    }

    public void setStatus(int status) {
        checkReadOnly();
        this.status = status;
    }

    public void setSymbol(String symbol) {
        checkReadOnly();
        // Null is stored as the empty string, which keeps the symbol comparable and printable
        // without null checks.
        this.symbol = (symbol == null) ? "" : symbol;
    }

    @Override
    public String toString() {
        if (this == EMPTY)
            return "PriceAlertEventEntityTO#EMPTY";

        return "PriceAlertEventEntityTO{" +
            ", alert=" + alert +
            ", symbol='" + symbol + '\'' +
            ", status=" + status +
            '}';
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 191)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                " for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(this.alert);
        out.writeCompactInt(this.status);
        out.writeString(this.symbol);
    }
}
