/*
 * Defines a closed set of net-worth-band constants, each a BaseEnum carrying a name and an ordinal
 * from 0 to 20. Static initialization registers every constant by name in MAP_BY_NAME and by
 * position in LIST_BY_ID. valueOf and dynValueOf turn an ordinal back into its constant through
 * that list. Reading and writing go through BaseEnum only when the stream's protocol version is at
 * least 51, a lower threshold than the 137 required by MarketsNetDisposableIncomeEnum.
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

public class MarketsNetWorthEnum extends BaseEnum implements CustomSerializable {
    /**
     * Maps each constant's exact name string to the constant and is filled in the static block
     * below. Every name is distinct, so no Hashtable.put call replaces an earlier entry.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index equals ordinal only because the static block appends all 21 constants in ordinal order
     * 0 through 20 with no gaps.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals do not follow amount: BELOW_100000 is 1 while BELOW_10000 is 5 and BELOW_25000 is
     * 8, so ordinals identify a band but cannot be compared to rank net worth.
     */
    public static final MarketsNetWorthEnum UNKNOWN = new MarketsNetWorthEnum("UNKNOWN", 0);
    public static final MarketsNetWorthEnum BELOW_100000 = new MarketsNetWorthEnum("BELOW_100000", 1);
    public static final MarketsNetWorthEnum BETWEEN_100001_TO_250000 = new MarketsNetWorthEnum("BETWEEN_100001_TO_250000", 2);
    public static final MarketsNetWorthEnum BETWEEN_250001_TO_1000000 = new MarketsNetWorthEnum("BETWEEN_250001_TO_1000000", 3);
    public static final MarketsNetWorthEnum OVER_1000000 = new MarketsNetWorthEnum("OVER_1000000", 4);
    public static final MarketsNetWorthEnum BELOW_10000 = new MarketsNetWorthEnum("BELOW_10000", 5);
    public static final MarketsNetWorthEnum BETWEEN_10001_TO_50000 = new MarketsNetWorthEnum("BETWEEN_10001_TO_50000", 6);
    public static final MarketsNetWorthEnum BETWEEN_50001_TO_100000 = new MarketsNetWorthEnum("BETWEEN_50001_TO_100000", 7);
    public static final MarketsNetWorthEnum BELOW_25000 = new MarketsNetWorthEnum("BELOW_25000", 8);
    public static final MarketsNetWorthEnum BETWEEN_25000_TO_50000 = new MarketsNetWorthEnum("BETWEEN_25000_TO_50000", 9);
    public static final MarketsNetWorthEnum BETWEEN_50000_TO_75000 = new MarketsNetWorthEnum("BETWEEN_50000_TO_75000", 10);
    public static final MarketsNetWorthEnum BETWEEN_75000_TO_100000 = new MarketsNetWorthEnum("BETWEEN_75000_TO_100000", 11);
    public static final MarketsNetWorthEnum BETWEEN_100000_TO_150000 = new MarketsNetWorthEnum("BETWEEN_100000_TO_150000", 12);
    public static final MarketsNetWorthEnum BETWEEN_150000_TO_250000 = new MarketsNetWorthEnum("BETWEEN_150000_TO_250000", 13);
    public static final MarketsNetWorthEnum OVER_250000 = new MarketsNetWorthEnum("OVER_250000", 14);
    /**
     * From here the ordinals run downward in amount: OVER_3000000 is 15 while
     * BETWEEN_1000000_TO_1500000 is 19.
     */
    public static final MarketsNetWorthEnum OVER_3000000 = new MarketsNetWorthEnum("OVER_3000000", 15);
    public static final MarketsNetWorthEnum BETWEEN_2500000_TO_3000000 = new MarketsNetWorthEnum("BETWEEN_2500000_TO_3000000", 16);
    public static final MarketsNetWorthEnum BETWEEN_2000000_TO_2500000 = new MarketsNetWorthEnum("BETWEEN_2000000_TO_2500000", 17);
    public static final MarketsNetWorthEnum BETWEEN_1500000_TO_2000000 = new MarketsNetWorthEnum("BETWEEN_1500000_TO_2000000", 18);
    public static final MarketsNetWorthEnum BETWEEN_1000000_TO_1500000 = new MarketsNetWorthEnum("BETWEEN_1000000_TO_1500000", 19);
    /**
     * Differs from BETWEEN_250001_TO_1000000 (ordinal 3) by one character in the name. The two are
     * separate constants with different ordinals, and each name or ordinal lookup yields only its
     * own constant.
     */
    public static final MarketsNetWorthEnum BETWEEN_250000_TO_1000000 = new MarketsNetWorthEnum("BETWEEN_250000_TO_1000000", 20);

    static {
        // Static initializers run in textual order, so this block sees every constant above
        // already built. Each constant must be appended at the index equal to its ordinal.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        MAP_BY_NAME.put("BELOW_100000", BELOW_100000);
        LIST_BY_ID.addElement(BELOW_100000);

        MAP_BY_NAME.put("BETWEEN_100001_TO_250000", BETWEEN_100001_TO_250000);
        LIST_BY_ID.addElement(BETWEEN_100001_TO_250000);

        MAP_BY_NAME.put("BETWEEN_250001_TO_1000000", BETWEEN_250001_TO_1000000);
        LIST_BY_ID.addElement(BETWEEN_250001_TO_1000000);

        MAP_BY_NAME.put("OVER_1000000", OVER_1000000);
        LIST_BY_ID.addElement(OVER_1000000);

        MAP_BY_NAME.put("BELOW_10000", BELOW_10000);
        LIST_BY_ID.addElement(BELOW_10000);

        MAP_BY_NAME.put("BETWEEN_10001_TO_50000", BETWEEN_10001_TO_50000);
        LIST_BY_ID.addElement(BETWEEN_10001_TO_50000);

        MAP_BY_NAME.put("BETWEEN_50001_TO_100000", BETWEEN_50001_TO_100000);
        LIST_BY_ID.addElement(BETWEEN_50001_TO_100000);

        MAP_BY_NAME.put("BELOW_25000", BELOW_25000);
        LIST_BY_ID.addElement(BELOW_25000);

        MAP_BY_NAME.put("BETWEEN_25000_TO_50000", BETWEEN_25000_TO_50000);
        LIST_BY_ID.addElement(BETWEEN_25000_TO_50000);

        MAP_BY_NAME.put("BETWEEN_50000_TO_75000", BETWEEN_50000_TO_75000);
        LIST_BY_ID.addElement(BETWEEN_50000_TO_75000);

        MAP_BY_NAME.put("BETWEEN_75000_TO_100000", BETWEEN_75000_TO_100000);
        LIST_BY_ID.addElement(BETWEEN_75000_TO_100000);

        MAP_BY_NAME.put("BETWEEN_100000_TO_150000", BETWEEN_100000_TO_150000);
        LIST_BY_ID.addElement(BETWEEN_100000_TO_150000);

        MAP_BY_NAME.put("BETWEEN_150000_TO_250000", BETWEEN_150000_TO_250000);
        LIST_BY_ID.addElement(BETWEEN_150000_TO_250000);

        MAP_BY_NAME.put("OVER_250000", OVER_250000);
        LIST_BY_ID.addElement(OVER_250000);

        MAP_BY_NAME.put("OVER_3000000", OVER_3000000);
        LIST_BY_ID.addElement(OVER_3000000);

        MAP_BY_NAME.put("BETWEEN_2500000_TO_3000000", BETWEEN_2500000_TO_3000000);
        LIST_BY_ID.addElement(BETWEEN_2500000_TO_3000000);

        MAP_BY_NAME.put("BETWEEN_2000000_TO_2500000", BETWEEN_2000000_TO_2500000);
        LIST_BY_ID.addElement(BETWEEN_2000000_TO_2500000);

        MAP_BY_NAME.put("BETWEEN_1500000_TO_2000000", BETWEEN_1500000_TO_2000000);
        LIST_BY_ID.addElement(BETWEEN_1500000_TO_2000000);

        MAP_BY_NAME.put("BETWEEN_1000000_TO_1500000", BETWEEN_1000000_TO_1500000);
        LIST_BY_ID.addElement(BETWEEN_1000000_TO_1500000);

        // This is the final append, at index 20. A constant added later must take ordinal 21 and
        // be appended after this line, or valueOf would return a different constant for that
        // ordinal.
        MAP_BY_NAME.put("BETWEEN_250000_TO_1000000", BETWEEN_250000_TO_1000000);
        LIST_BY_ID.addElement(BETWEEN_250000_TO_1000000);
    }

    /**
     * Looks the ordinal up by position in LIST_BY_ID, so valueOf(20) returns
     * BETWEEN_250000_TO_1000000. An ordinal of -1 or 21 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the check below is reached.
     */
    public static MarketsNetWorthEnum valueOf(int ordinal) {
        MarketsNetWorthEnum result = (MarketsNetWorthEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Private, so only this class can create a named constant with a chosen ordinal.
     */
    private MarketsNetWorthEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Receives no name or ordinal; cloneInternal uses it as the blank target that copySelf then
     * fills.
     */
    public MarketsNetWorthEnum() {
        super();
    }

    /**
     * Returns a new object carrying this one's BaseEnum state, so the copy is never the same
     * reference as the constant held in LIST_BY_ID.
     */
    protected Object cloneInternal() {
        MarketsNetWorthEnum serializable = new MarketsNetWorthEnum();
        copySelf(serializable);
        return serializable;
    }

    /**
     * Adds no state of its own, so the copy holds whatever BaseEnum.copySelf transfers.
     */
    protected void copySelf(MarketsNetWorthEnum serializable) {
        super.copySelf(serializable);
    }

    /**
     * Performs the same lookup as valueOf and fails the same way, but as an instance method typed
     * BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsNetWorthEnum result = (MarketsNetWorthEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * The version is checked before anything is read. At version 50 this throws
     * InvalidObjectException without calling BaseEnum; at 51 or above BaseEnum reads the value.
     */
    public void readSelf(CustomInputStream cis) throws IOException {
        int version = cis.getProtocolVersion();
        if (version < 51)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(cis);
    }

    /**
     * Wraps BaseEnum's text in the class name and braces.
     */
    public String toString() {
        return "MarketsNetWorthEnum{" + super.toString() + "}";
    }

    /**
     * Mirrors readSelf: below 51 nothing is written, so both ends of a stream must use version 51
     * or later to carry this type.
     */
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        if (version < 51)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(cos);
    }

}
