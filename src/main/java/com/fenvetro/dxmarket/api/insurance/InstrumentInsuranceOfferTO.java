/*
 * Holds one insurance offer for an instrument as a serializable transfer object: a symbol, a cost
 * per share, an insurance time and an active flag. Each setter calls checkReadOnly before it
 * assigns, and the shared EMPTY instance is made read-only once, when the class loads.
 * cloneInternal, equals, hashCode and toString each extend the superclass version with these four
 * fields. readSelf and writeSelf must keep the same field order, and the active flag is on the
 * wire only from protocol version 112.
 */
package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentInsuranceOfferTO extends TransferObject implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance. It is marked read-only in the static block
     * below, so code that needs to set fields should use a new instance or a clone instead.
     */
    public static final InstrumentInsuranceOfferTO EMPTY = new InstrumentInsuranceOfferTO();
    static {
        InstrumentInsuranceOfferTO.EMPTY.setReadOnly();
    }
    private String symbol;
    private long insuranceCostPerShare;
    private long insuranceTime;
    private boolean isActive;
    public InstrumentInsuranceOfferTO() {
        super();
        // The symbol starts as the empty string rather than null, and setSymbol keeps it that way
        // by turning null into "".
        this.symbol = "";
    }
    protected Object cloneInternal() {
        InstrumentInsuranceOfferTO clone = new InstrumentInsuranceOfferTO();
        this.copySelf(clone);
        return clone;
    }
    protected void copySelf(final InstrumentInsuranceOfferTO target) {
        super.copySelf(target);
        target.symbol = this.symbol;
        target.insuranceCostPerShare = this.insuranceCostPerShare;
        target.insuranceTime = this.insuranceTime;
        target.isActive = this.isActive;
    }
    public boolean equals(final Object object) {
        if (!super.equals(object)) return false;
        // The cast runs only after super.equals has returned true.
        final InstrumentInsuranceOfferTO that = (InstrumentInsuranceOfferTO) object;
        if (this.insuranceCostPerShare != that.insuranceCostPerShare) return false;
        if (this.insuranceTime != that.insuranceTime) return false;
        if (this.isActive != that.isActive) return false;
        if ((this.symbol != null) ? (!this.symbol.equals(that.symbol)) : (that.symbol != null)) return false;
        return true;
    }
    public TransferObject getEmptyInstance() {
        return InstrumentInsuranceOfferTO.EMPTY;
    }
    public long getInsuranceCostPerShare() {
        return this.insuranceCostPerShare;
    }
    public long getInsuranceTime() {
        return this.insuranceTime;
    }
    public String getSymbol() {
        return this.symbol;
    }
    public int hashCode() {
        int result;
        result = super.hashCode();
        // The cast keeps only the low 32 bits of the long, so costs of 5 and 4294967301 add the
        // same term; equals still tells them apart.
        result = 31 * result + (int) this.insuranceCostPerShare;
        result = 31 * result + (int) this.insuranceTime;
        result = 31 * result + (this.isActive ? 1 : 0);
        result = 31 * result + ((this.symbol != null) ? this.symbol.hashCode() : 0);
        return result;
    }
    public boolean isActive() {
        return this.isActive;
    }
    public void readSelf(final CustomInputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        // Versions below 110 are rejected before super.readSelf runs, so no field is changed.
        if (version < 110) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.readSelf(stream);
        this.insuranceCostPerShare = stream.readCompactLong();
        this.insuranceTime = stream.readCompactLong();
        // Streams below 112 carry no active flag, so isActive keeps its current value, which is
        // false on a newly built offer.
        if (version >= 112) {
            this.isActive = stream.readBoolean();
        }
        this.symbol = stream.readString();
    }
    public void setActive(final boolean active) {
        this.checkReadOnly();
        this.isActive = active;
    }
    public void setInsuranceCostPerShare(final long insuranceCostPerShare) {
        this.checkReadOnly();
        this.insuranceCostPerShare = insuranceCostPerShare;
    }
    public void setInsuranceTime(final long insuranceTime) {
        this.checkReadOnly();
        this.insuranceTime = insuranceTime;
    }
    public void setSymbol(final String symbol) {
        this.checkReadOnly();
        this.symbol = ((symbol == null) ? "" : symbol);
    }
    public String toString() {
        return (((((((new StringBuffer("InstrumentInsuranceOfferTO{")).append("insuranceCostPerShare=").append(this.insuranceCostPerShare)).append(", ").append("insuranceTime=").append(this.insuranceTime)).append(", ").append("isActive=").append(this.isActive)).append(", ").append("symbol=").append(this.symbol)).append(", ").append(super.toString())).append("}")).toString();
    }
    public void writeSelf(final CustomOutputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < 110) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeSelf(stream);
        stream.writeCompactLong(this.insuranceCostPerShare);
        stream.writeCompactLong(this.insuranceTime);
        // This must match readSelf. For version 110 or 111 the flag is left out, so a reader on
        // the same version reads cost, then time, then symbol.
        if (version >= 112) {
            stream.writeBoolean(this.isActive);
        }
        stream.writeString(this.symbol);
    }
}
