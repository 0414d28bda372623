/*
 * Carries three integer deposit amounts, a default, a maximum and a minimum, as a diffable
 * transfer object. Each setter calls checkReadOnly before assigning. Diff, patch, copy, equality,
 * hashing and streaming all handle the same three fields in the order default, max, min.
 * Serialization needs protocol version 152 or later.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class RoundedDepositAmountsTO extends DiffableObject implements CustomSerializable {

    /**
     * Returned by getEmptyInstance as the empty baseline, with all three amounts at 0.
     */
    public static final RoundedDepositAmountsTO EMPTY = new RoundedDepositAmountsTO();

    /**
     * The amounts are plain ints with no range checks; a minimum above the maximum is stored as
     * given.
     */
    private int defaultAmount = 0;
    private int maxAmount = 0;
    private int minAmount = 0;

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(int value) {
        checkReadOnly();
        defaultAmount = value;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int value) {
        checkReadOnly();
        maxAmount = value;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int value) {
        checkReadOnly();
        minAmount = value;
    }

    // ----------------------------------------------
    // ------------ low-level implementation --------
    // ----------------------------------------------

    public RoundedDepositAmountsTO() {
    }

    protected void copySelf(RoundedDepositAmountsTO t) {
        super.copySelf(t);

        t.defaultAmount = defaultAmount;
        t.maxAmount = maxAmount;
        t.minAmount = minAmount;
    }

    /**
     * Applies the int overload of Util.diff to each field and stores the result back; patchImpl
     * does the same with Util.patch on the same fields.
     */
    protected void diffImpl(DiffableObject nextObj) {
        super.diffImpl(nextObj);
        defaultAmount = Util.diff(defaultAmount, ((RoundedDepositAmountsTO) nextObj).defaultAmount);
        maxAmount = Util.diff(maxAmount, ((RoundedDepositAmountsTO) nextObj).maxAmount);
        minAmount = Util.diff(minAmount, ((RoundedDepositAmountsTO) nextObj).minAmount);

    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    protected void patchImpl(DiffableObject nextObj) {
        super.patchImpl(nextObj);
        defaultAmount = Util.patch(defaultAmount, ((RoundedDepositAmountsTO) nextObj).defaultAmount);
        maxAmount = Util.patch(maxAmount, ((RoundedDepositAmountsTO) nextObj).maxAmount);
        minAmount = Util.patch(minAmount, ((RoundedDepositAmountsTO) nextObj).minAmount);
    }

    /**
     * All three fields are ints, so the clone filled by copySelf shares no mutable state of this
     * class with the original.
     */
    protected Object cloneInternal() {
        RoundedDepositAmountsTO result = new RoundedDepositAmountsTO();
        copySelf(result);
        return result;
    }

    /**
     * Worked example with a super hash of 0 and amounts default 10, max 100, min 1: 0*31+10 = 10,
     * 10*31+100 = 410, 410*31+1 = 12711. Large values wrap around under int arithmetic.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + defaultAmount;
        result = 31 * result + maxAmount;
        result = 31 * result + minAmount;
        return result;
    }

    /**
     * The cast is reached only after super.equals returns true; the method then compares the same
     * three fields that hashCode mixes, so objects that are equal also hash alike.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        RoundedDepositAmountsTO that = (RoundedDepositAmountsTO) o;

        if (defaultAmount != that.defaultAmount) {
            return false;
        }
        if (maxAmount != that.maxAmount) {
            return false;
        }
        if (minAmount != that.minAmount) {
            return false;
        }

        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("RoundedDepositAmountsTO{");

        sb.append("defaultAmount=").append(defaultAmount).append(", ");
        sb.append("maxAmount=").append(maxAmount).append(", ");
        sb.append("minAmount=").append(minAmount).append(", ");

        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }


    /**
     * Versions below 152 fail with InvalidObjectException. After the superclass state, the three
     * amounts follow as compact ints in the order default, max, min, and readSelf must read them
     * back in that order.
     */
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 152) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }


        super.writeSelf(customOutputStream);

        customOutputStream.writeCompactInt(defaultAmount);
        customOutputStream.writeCompactInt(maxAmount);
        customOutputStream.writeCompactInt(minAmount);

    }

    /**
     * Reads mirror writeSelf field for field; because all three values share one encoding,
     * swapping two reads would exchange values without any error.
     */
    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion < 152) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }


        super.readSelf(customInputStream);

        defaultAmount = customInputStream.readCompactInt();
        maxAmount = customInputStream.readCompactInt();
        minAmount = customInputStream.readCompactInt();

    }
}
