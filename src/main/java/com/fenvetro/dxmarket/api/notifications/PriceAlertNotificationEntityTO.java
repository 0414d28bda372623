/*
 * Carries a price-alert notification: the AlertTO it refers to, an int status and a symbol, on top
 * of the NotificationEntityTO state. Clone, diff, patch, equality, hashing and versioned stream
 * reading and writing each go to the superclass first and then handle these three fields in a
 * fixed order. An instance initializer and the setters keep alert and symbol non-null, and
 * setReadOnly also freezes the referenced AlertTO. The frozen EMPTY instance is the one
 * getEmptyInstance returns.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PriceAlertNotificationEntityTO extends NotificationEntityTO implements CustomSerializable {
    /**
     * The instance initializer gives this an empty symbol and AlertTO.EMPTY, and the static block
     * then freezes it.
     */
    public static final PriceAlertNotificationEntityTO EMPTY = new PriceAlertNotificationEntityTO();
    private AlertTO alert;
    private int status;
    private String symbol;

    static {
        // Freezing EMPTY also calls setReadOnly on AlertTO.EMPTY, the alert it holds.
        EMPTY.setReadOnly();
    }

    {
        // Runs on every construction, so each new instance starts with a non-null symbol and
        // alert, while status stays 0.
        this.symbol = "";
        this.alert = AlertTO.EMPTY;
    }

    protected Object cloneInternal() {
        PriceAlertNotificationEntityTO clone = new PriceAlertNotificationEntityTO();
        this.copySelf(clone);
        return clone;
    }

    protected void copySelf(PriceAlertNotificationEntityTO that) {
        super.copySelf(that);
        that.symbol = this.symbol;
        that.status = this.status;
        // The AlertTO reference is shared, not copied, so the clone and the original point at the
        // same alert, and a setReadOnly cascade from either one reaches it.
        that.alert = this.alert;
    }

    protected void diffImpl(DiffableObject diff) {
        super.diffImpl(diff);
        // Any other DiffableObject type makes this cast throw ClassCastException.
        PriceAlertNotificationEntityTO that = (PriceAlertNotificationEntityTO)diff;
        this.alert = (AlertTO)Util.diff(this.alert, that.alert);
        this.status = Util.diff(this.status, that.status);
        this.symbol = (String)Util.diff(this.symbol, that.symbol);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            PriceAlertNotificationEntityTO other = (PriceAlertNotificationEntityTO)obj;
            // Null-aware comparison for alert and symbol, while the primitive status uses !=;
            // these three fields are also the ones hashCode mixes.
            if (this.alert != null) {
                if (!this.alert.equals(other.alert)) {
                    return false;
                }
            } else if (other.alert != null) {
                return false;
            }

            if (this.status != other.status) {
                return false;
            } else {
                if (this.symbol != null) {
                    if (!this.symbol.equals(other.symbol)) {
                        return false;
                    }
                } else if (other.symbol != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public AlertTO getAlert() {
        return this.alert;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.alert != null ? this.alert.hashCode() : 0);
        result = 31 * result + this.status;
        result = 31 * result + (this.symbol != null ? this.symbol.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        // Applies a diff over the same three fields as diffImpl; a new field must appear in both,
        // and in readSelf and writeSelf in matching order.
        PriceAlertNotificationEntityTO that = (PriceAlertNotificationEntityTO)diff;
        this.alert = (AlertTO)Util.patch(this.alert, that.alert);
        this.status = Util.patch(this.status, that.status);
        this.symbol = (String)Util.patch(this.symbol, that.symbol);
    }

    /**
     * The field order alert, status, symbol must match writeSelf exactly, after the superclass
     * part.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 195) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
            // A stream holding an object other than an AlertTO here fails with ClassCastException.
            this.alert = (AlertTO)in.readCustomSerializable();
            this.status = in.readCompactInt();
            this.symbol = in.readString();
        }
    }

    public void setAlert(AlertTO alert) {
        this.checkReadOnly();
        // null becomes AlertTO.EMPTY, keeping alert non-null as the initializer left it;
        // setReadOnly calls a method on this field.
        this.alert = alert == null ? AlertTO.EMPTY : alert;
    }

    /**
     * Freezes the alert only when the superclass call returns true; because the alert may be the
     * shared AlertTO.EMPTY or shared with a clone, every holder of it sees that freeze.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            this.alert.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    public void setStatus(int status) {
        this.checkReadOnly();
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.checkReadOnly();
        this.symbol = symbol == null ? "" : symbol;
    }

    public String toString() {
        return this == EMPTY ? "PriceAlertNotificationEntityTO#EMPTY" : "PriceAlertNotificationEntityTO{, alert=" + this.alert + ", symbol='" + this.symbol + '\'' + ", status=" + this.status + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 195) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
            out.writeCustomSerializable(this.alert);
            // status is written in compact int encoding and read back with readCompactInt.
            out.writeCompactInt(this.status);
            out.writeString(this.symbol);
        }
    }
}
