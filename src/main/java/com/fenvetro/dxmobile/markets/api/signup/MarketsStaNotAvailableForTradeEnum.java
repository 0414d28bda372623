/*
 * Declares four constants with ordinals 0 to 3 as BaseEnum subclasses that can be sent over the
 * custom streams. At class load, the static block records each constant by name and appends it to
 * a list whose index is its ordinal, and the ordinal lookups depend on that list. Serialization in
 * either direction is allowed only at protocol version 138 or above, and BaseEnum does the actual
 * reading and writing.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class MarketsStaNotAvailableForTradeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Index matches ordinal, so MUTUAL_FUNDS sits at 3; inserting a constant anywhere but at the
     * end, with the next ordinal, would shift every later lookup.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Assigned in its declaration, which comes after the two tables, so the static block can
     * register it straight away at index 0.
     */
    public static final MarketsStaNotAvailableForTradeEnum UNKNOWN = new MarketsStaNotAvailableForTradeEnum("UNKNOWN",
            0);
    public static final MarketsStaNotAvailableForTradeEnum MARGIN_FX;
    public static final MarketsStaNotAvailableForTradeEnum SHARES_CFD;
    public static final MarketsStaNotAvailableForTradeEnum MUTUAL_FUNDS;

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        MARGIN_FX = new MarketsStaNotAvailableForTradeEnum("MARGIN_FX", 1);
        MAP_BY_NAME.put("MARGIN_FX", MARGIN_FX);
        LIST_BY_ID.addElement(MARGIN_FX);

        SHARES_CFD = new MarketsStaNotAvailableForTradeEnum("SHARES_CFD", 2);
        MAP_BY_NAME.put("SHARES_CFD", SHARES_CFD);
        LIST_BY_ID.addElement(SHARES_CFD);

        MUTUAL_FUNDS = new MarketsStaNotAvailableForTradeEnum("MUTUAL_FUNDS", 3);
        MAP_BY_NAME.put("MUTUAL_FUNDS", MUTUAL_FUNDS);
        LIST_BY_ID.addElement(MUTUAL_FUNDS);
    }

    /**
     * Private, so no other class can add values, and it leaves registration in both tables to the
     * static block.
     */
    private MarketsStaNotAvailableForTradeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Example: valueOf(2) returns SHARES_CFD. For ordinals outside 0 to 3, Vector.elementAt throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MarketsStaNotAvailableForTradeEnum valueOf(int ordinal) {
        MarketsStaNotAvailableForTradeEnum result = (MarketsStaNotAvailableForTradeEnum) MarketsStaNotAvailableForTradeEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Produces an unregistered copy through the no-arg constructor plus BaseEnum's copy step,
     * which is distinct by == from the constant it came from.
     */
    protected Object cloneInternal() {
        MarketsStaNotAvailableForTradeEnum inst = new MarketsStaNotAvailableForTradeEnum();
        copySelf(inst);
        return inst;
    }

    protected void copySelf(MarketsStaNotAvailableForTradeEnum inst) {
        super.copySelf(inst);
    }

    public MarketsStaNotAvailableForTradeEnum() {
    }

    /**
     * Instance form of valueOf returning BaseEnum, using the same list and the same exceptions.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaNotAvailableForTradeEnum result = (MarketsStaNotAvailableForTradeEnum) MarketsStaNotAvailableForTradeEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Protocol 137 or lower throws InvalidObjectException before any read, while 138 or higher
     * reads through BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protVer = in.getProtocolVersion();
        if (protVer < 138) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.readSelf(in);
    }

    public String toString() {
        return "MarketsStaNotAvailableForTradeEnum{" + super.toString() + "}";
    }

    /**
     * Applies the same 138 minimum as readSelf before writing.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protVer = out.getProtocolVersion();
        if (protVer < 138) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.writeSelf(out);
    }
}
