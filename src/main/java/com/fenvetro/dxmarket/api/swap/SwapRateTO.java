/*
 * Carries the same four fields, int from and to and long buy and sell, as a transfer object that
 * supports copying, equality, hashing and stream serialization. Setters check read-only state
 * before writing, and a shared EMPTY instance is frozen in the static block. Serialization writes
 * the superclass data and then buy, from, sell and to, and is refused for protocol versions below
 * 259.
 */
package com.fenvetro.dxmarket.api.swap;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class SwapRateTO extends TransferObject implements CustomSerializable {
    /**
     * Shared instance that is made read-only at class load. Setters on it go through
     * checkReadOnly.
     */
    public static final SwapRateTO EMPTY = new SwapRateTO();
    
    static {
        EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        // Built through copySelf, so the clone holds the superclass state plus all four fields.
        SwapRateTO result = new SwapRateTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(SwapRateTO dest) {
        super.copySelf(dest);
        dest.from = from;
        dest.to = to;
        dest.buy = buy;
        dest.sell = sell;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // This cast runs only once super.equals has returned true for o.
        SwapRateTO that = (SwapRateTO) o;
        return buy == that.buy &&
            from == that.from &&
            sell == that.sell &&
            to == that.to;
    }

    public long getBuy() {
        return buy;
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
        // The (int) cast keeps only the low 32 bits of each long. Two values that differ only in
        // their high bits therefore hash alike, which is still consistent with equals.
        result = result * 31 + (int) buy;
        result = result * 31 + from;
        result = result * 31 + (int) sell;
        result = result * 31 + to;
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 259 get an InvalidObjectException before any field is read, and writeSelf
        // applies the same limit.
        if (protocolVersion < 259)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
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
        StringBuffer sb = new StringBuffer("SwapRateTO{");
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
        if (protocolVersion < 259)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        // This must mirror readSelf: compact long, compact int, compact long, compact int, in
        // exactly this order after the superclass data.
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

}
