/*
 * Describes one weighted entry of a basket: a display name, a symbol and a long weight. Like the
 * other diffable objects, it can be cloned, diffed against a base and patched from one. It is
 * compared and hashed over all three fields plus superclass state. It is streamed through the
 * custom protocol, which it refuses below version 123. The read-only EMPTY instance is the
 * baseline returned by getEmptyInstance.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BasketInfoItemTO extends DiffableObject implements CustomSerializable {
    public static final BasketInfoItemTO EMPTY = new BasketInfoItemTO();
    static {
        EMPTY.setReadOnly();
    }

    private String displayName = "";
    private String symbol = "";
    /**
     * Defaults to 0 while both strings default to "", and EMPTY keeps exactly these values.
     */
    private long weight;

    @Override
    protected Object cloneInternal() {
        BasketInfoItemTO r = new BasketInfoItemTO();
        copySelf(r);
        return r;
    }

    protected void copySelf(BasketInfoItemTO r) {
        super.copySelf(r);
        r.symbol = symbol;
        r.displayName = displayName;
        r.weight = weight;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        BasketInfoItemTO o = (BasketInfoItemTO) base;
        displayName = (String)Util.diff(displayName, o.displayName);
        symbol = (String)Util.diff(symbol, o.symbol);
        // The primitive weight goes through the long form of Util.diff, so no cast is needed as it
        // is for the strings.
        weight = Util.diff(weight, o.weight);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // The cast is reached only after super.equals has accepted obj.
        BasketInfoItemTO other = (BasketInfoItemTO) obj;
        if (displayName != null ? !displayName.equals(other.displayName) : other.displayName != null)
            return false;
        if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null)
            return false;
        if (weight != other.weight)
            return false;
        return true;
    }

    public String getDisplayName() { return displayName; }

    public DiffableObject getEmptyInstance() { return EMPTY; }

    public String getSymbol() { return symbol; }

    public long getWeight() { return weight; }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (displayName != null ? displayName.hashCode() : 0);
        hash = hash * 31 + (symbol != null ? symbol.hashCode() : 0);
        // Casting to int keeps only the low 32 bits: a weight of 4294967297 (2^32 + 1) adds 1, the
        // same as a weight of 1. Equal objects still hash equally, because equal weights give
        // equal parts.
        hash = hash * 31 + (int) weight;
        return hash;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        BasketInfoItemTO o = (BasketInfoItemTO) base;
        displayName = (String)Util.patch(displayName, o.displayName);
        symbol = (String)Util.patch(symbol, o.symbol);
        weight = Util.patch(weight, o.weight);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        // Versions below 123 are rejected on both read and write. The field order superclass,
        // displayName, symbol, weight must match writeSelf, because reordering would misalign
        // every value after it.
        if (ver < 123) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readSelf(in);
        displayName = in.readString();
        symbol = in.readString();
        // Read in the compact long form that writeSelf produces with writeCompactLong.
        weight = in.readCompactLong();
    }

    public void setDisplayName(String displayName) {
        checkReadOnly();
        // Null becomes "", keeping the field non-null when it is set here; setSymbol does the
        // same, while setWeight takes any long.
        this.displayName = displayName != null ? displayName : "";
    }

    public void setSymbol(String symbol) {
        checkReadOnly();
        this.symbol = symbol != null ? symbol : "";
    }

    public void setWeight(long weight) {
        checkReadOnly();
        this.weight = weight;
    }

    public String toString() {
        // Unlike the notification classes, this has no special text for EMPTY and appends
        // super.toString() inside the braces.
        return "BasketInfoItemTO{" +
            "displayName=" + displayName + ", " +
            "symbol=" + symbol + ", " +
            "weight=" + weight + ", " +
            super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 123) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeSelf(out);
        out.writeString(displayName);
        out.writeString(symbol);
        out.writeCompactLong(weight);
    }
}
