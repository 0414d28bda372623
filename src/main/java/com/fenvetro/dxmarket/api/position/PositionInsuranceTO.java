/*
 * Holds insurance figures for a position as three longs: an expiry date-time, an insurance price
 * and a time to expiration, all 0 by default. It follows the DiffableObject pattern used across
 * this package: a read-only EMPTY instance, setters guarded by checkReadOnly, and copy, diff,
 * patch, equals and hashCode over all three fields. The type goes on the wire only from protocol
 * version 110. Both readSelf and writeSelf refuse earlier versions and otherwise move the three
 * fields as compact longs in one fixed order.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionInsuranceTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance, frozen at class load by the static block below.
     */
    public static final PositionInsuranceTO EMPTY = new PositionInsuranceTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * These fields have no initializers, so all three start at 0, which matches EMPTY.
     */
    private long expiredDateTime;
    private long insurancePrice;
    private long timeToExpiration;

    //CustomSerializable logic


    protected Object cloneInternal() {
        PositionInsuranceTO to = new PositionInsuranceTO();
        copySelf(to);
        return to;
    }

    /**
     * The order of assignments here does not matter, unlike the order in readSelf and writeSelf.
     */
    protected void copySelf(PositionInsuranceTO to) {
        super.copySelf(to);
        to.insurancePrice = insurancePrice;
        to.expiredDateTime = expiredDateTime;
        to.timeToExpiration = timeToExpiration;
    }

    /**
     * Each field becomes Util.diff of its own value and the value in other; patchImpl applies
     * Util.patch to the same three fields.
     */
    protected void diffImpl(DiffableObject otherObject) {
        super.diffImpl(otherObject);
        PositionInsuranceTO other = (PositionInsuranceTO) otherObject;
        expiredDateTime = Util.diff(expiredDateTime, other.expiredDateTime);
        insurancePrice = Util.diff(insurancePrice, other.insurancePrice);
        timeToExpiration = Util.diff(timeToExpiration, other.timeToExpiration);
    }


    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        PositionInsuranceTO other = (PositionInsuranceTO) obj;
        if (expiredDateTime != other.expiredDateTime) return false;
        if (insurancePrice != other.insurancePrice) return false;
        if (timeToExpiration != other.timeToExpiration) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getExpiredDateTime() {
        return expiredDateTime;
    }

    public long getInsurancePrice() {
        return insurancePrice;
    }

    public long getTimeToExpiration() {
        return timeToExpiration;
    }

    /**
     * Each long is cut to its low 32 bits, so 4294967296 (2^32) contributes 0, the same as a zero
     * field. equals still tells the two apart.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) expiredDateTime;
        result = 31 * result + (int) insurancePrice;
        result = 31 * result + (int) timeToExpiration;
        return result;
    }

    protected void patchImpl(DiffableObject otherObject) {
        super.patchImpl(otherObject);
        PositionInsuranceTO other = (PositionInsuranceTO) otherObject;
        expiredDateTime = Util.patch(expiredDateTime, other.expiredDateTime);
        insurancePrice = Util.patch(insurancePrice, other.insurancePrice);
        timeToExpiration = Util.patch(timeToExpiration, other.timeToExpiration);
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 110) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Reads fields in the order writeSelf wrote them: expiry, price, time to expiration.
        // Swapping any two would put values into the wrong fields.
        expiredDateTime = in.readCompactLong();
        insurancePrice = in.readCompactLong();
        timeToExpiration = in.readCompactLong();
    }

    public void setExpiredDateTime(long expiredDateTime) {
        checkReadOnly();
        this.expiredDateTime = expiredDateTime;
    }

    public void setInsurancePrice(long insurancePrice) {
        checkReadOnly();
        this.insurancePrice = insurancePrice;
    }

    public void setTimeToExpiration(long timeToExpiration) {
        checkReadOnly();
        this.timeToExpiration = timeToExpiration;
    }

    public String toString() {
        return "PositionInsuranceTO{" +
                "expiredDateTime=" + expiredDateTime + ", " +
                "insurancePrice=" + insurancePrice + ", " +
                "timeToExpiration=" + timeToExpiration + ", " +
                super.toString() + "}";
    }

    /**
     * Apart from the 110 minimum, no field here depends on the protocol version, unlike in the
     * request and response types.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 110) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactLong(expiredDateTime);
        out.writeCompactLong(insurancePrice);
        out.writeCompactLong(timeToExpiration);
    }
}
