/*
 * Holds two int fields, from and to, and two long fields, buy and sell, as a value object that
 * supports copying, equality, hashing, diff/patch and stream serialization. Every setter calls
 * checkReadOnly before it writes, and a shared EMPTY instance is frozen once at class load.
 * readSelf and writeSelf first handle the superclass data, then the four fields in one fixed
 * order, and refuse protocol versions below 258. diffImpl and patchImpl call Util.diff and
 * Util.patch on each field after the superclass step.
 */
package com.fenvetro.dxmarket.api.swap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OvernightRateTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared instance returned by getEmptyInstance. The static block freezes it right after
     * creation, so any setter call on it goes through checkReadOnly.
     */
    public static final OvernightRateTO EMPTY = new OvernightRateTO();
    
    static {
        EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        // The new instance is filled by copySelf, so the clone carries the superclass state plus
        // all four fields.
        OvernightRateTO result = new OvernightRateTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(OvernightRateTO dest) {
        super.copySelf(dest);
        dest.from = from;
        dest.to = to;
        dest.buy = buy;
        dest.sell = sell;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast is reached only after super.equals has accepted o, and it assumes o is an
        // OvernightRateTO.
        OvernightRateTO that = (OvernightRateTO) o;
        return buy == that.buy &&
            from == that.from &&
            sell == that.sell &&
            to == that.to;
    }

    public long getBuy() {
        return buy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getFrom() {
        return from;
    }

    public long getSell() {
        return sell;
    }

    public int getTo() {
        return to;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each long is narrowed to its low 32 bits, so buy = 4294967301 (2^32 + 5) adds the same
        // as buy = 5. Equal objects still get equal hashes.
        result = result * 31 + (int) buy;
        result = result * 31 + from;
        result = result * 31 + (int) sell;
        result = result * 31 + to;
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // The check runs before anything is consumed from the stream. writeSelf uses the same
        // threshold, so a version rejected on one side is rejected on the other.
        if (protocolVersion < 258)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // The fields come after the superclass data in the order buy, from, sell, to, read as
        // compact long, int, long, int. writeSelf emits the same sequence, and changing one side
        // without the other misreads the stream.
        buy = in.readCompactLong();
        from = in.readCompactInt();
        sell = in.readCompactLong();
        to = in.readCompactInt();
    }

    public void setBuy(long buy) {
        checkReadOnly();
        this.buy = buy;
    }

    public void setFrom(int from) {
        checkReadOnly();
        this.from = from;
    }

    public void setSell(long sell) {
        checkReadOnly();
        this.sell = sell;
    }

    public void setTo(int to) {
        checkReadOnly();
        this.to = to;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("OvernightRateTO{");
        sb.append("buy=").append(buy);
        sb.append(", ");
        sb.append("from=").append(from);
        sb.append(", ");
        sb.append("sell=").append(sell);
        sb.append(", ");
        sb.append("to=").append(to);
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 258)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCompactLong(buy);
        out.writeCompactInt(from);
        out.writeCompactLong(sell);
        out.writeCompactInt(to);
    }

    private long buy;
    private int from;
    private long sell;
    private int to;

// ================================= All fields in a class ================================= //

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        OvernightRateTO o = (OvernightRateTO) base;
        // Each field becomes its Util.diff against the matching field of base. patchImpl applies
        // Util.patch to the same four fields in the same order.
        buy = Util.diff(buy, o.buy);
        from = Util.diff(from, o.from);
        sell = Util.diff(sell, o.sell);
        to = Util.diff(to, o.to);
    }

    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        OvernightRateTO o = (OvernightRateTO) diff;
        buy = Util.patch(buy, o.buy);
        from = Util.patch(from, o.from);
        sell = Util.patch(sell, o.sell);
        to = Util.patch(to, o.to);
    }

}
