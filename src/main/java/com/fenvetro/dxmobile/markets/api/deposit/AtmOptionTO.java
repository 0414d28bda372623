/*
 * Carries one ATM quotation option, made of an amount, a position and an emphasized text, as a
 * diffable, serializable value. Copying, diffing, patching, equality, hashing and serialization
 * each extend the DiffableObject behaviour with these three fields. On the wire the order is
 * amount, emphasized, position, which differs from the declaration order. readSelf and writeSelf
 * both refuse protocol versions below 143.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * ATM quotation option.
 */
public class AtmOptionTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared instance returned by getEmptyInstance; its fields hold the defaults declared below.
     */
    public static final AtmOptionTO EMPTY = new AtmOptionTO();

    private int amount = 0;

    private int position = 0;

    /**
     * Starts as the empty string, and setEmphasized turns null into it as well.
     */
    private String emphasized = "";

    protected Object cloneInternal() {
        // The clone is built by the no-argument constructor and then filled by copySelf, which
        // copies the superclass state first.
        AtmOptionTO cln = new AtmOptionTO();
        copySelf(cln);
        return cln;
    }

    protected void copySelf(AtmOptionTO dest) {
        super.copySelf(dest);
        dest.amount = amount;
        dest.position = position;
        dest.emphasized = emphasized;
    }

    protected void diffImpl(DiffableObject desiredState) {
        super.diffImpl(desiredState);
        AtmOptionTO d = (AtmOptionTO) desiredState;
        amount = Util.diff(amount, d.amount);
        // Util.diff gives back an Object for the string case, hence the cast back to String.
        emphasized = (String) Util.diff(emphasized, d.emphasized);
        position = Util.diff(position, d.position);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AtmOptionTO x = (AtmOptionTO) o;
        if (amount != x.amount) return false;
        // The comparison is null-safe because readSelf, diffImpl and patchImpl assign emphasized
        // without the setter's null substitution.
        if (emphasized != null ? !emphasized.equals(x.emphasized) : x.emphasized != null) return false;
        if (position != x.position) return false;
        return true;
    }

    public int getAmount() {
        return amount;
    }

    public java.lang.String getEmphasized() {
        return emphasized;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getPosition() {
        return position;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Fields are combined with the multiplier 31 in the same order as equals. For example,
        // with a superclass hash of 0, amount 5, emphasized "" and position 2, the result is
        // (31*5+0)*31+2 = 4807.
        result = 31 * result + amount;
        result = 31 * result + (emphasized != null ? emphasized.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }

    protected void patchImpl(DiffableObject x) {
        super.patchImpl(x);
        AtmOptionTO d = (AtmOptionTO) x;
        amount = Util.patch(amount, d.amount);
        emphasized = (String) Util.patch(emphasized, d.emphasized);
        position = Util.patch(position, d.position);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        // Rejected before the superclass read, so an unsupported stream is left unread.
        if (protocolVersion < 143)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.readSelf(in);
        // The order amount, emphasized, position must stay identical to writeSelf.
        amount = in.readCompactInt();
        emphasized = in.readString();
        position = in.readCompactInt();
    }

    public void setAmount(int amount) {
        checkReadOnly();
        this.amount = amount;
    }

    public void setEmphasized(String emphasized) {
        checkReadOnly();
        this.emphasized = emphasized == null ? "" : emphasized;
    }

    public void setPosition(int position) {
        checkReadOnly();
        this.position = position;
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("AtmOptionTO").append("{");
        buffer.append("amount").append("=").append(amount).append(", ");
        buffer.append("emphasized").append("=").append(String.valueOf(emphasized)).append(", ");
        buffer.append("position").append("=").append(position).append(", ");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 143)
            throw new InvalidObjectException("Unable to serialize/deserialize this class " +
                    "for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCompactInt(amount);
        out.writeString(emphasized);
        out.writeCompactInt(position);
    }
}
