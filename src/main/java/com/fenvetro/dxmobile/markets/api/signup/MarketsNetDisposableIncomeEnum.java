/*
 * Defines a closed set of income-band constants, each a BaseEnum carrying a name and an ordinal
 * from 0 to 14. Static initialization registers every constant by name in MAP_BY_NAME and by
 * position in LIST_BY_ID. valueOf and dynValueOf turn an ordinal back into its constant through
 * that list. Reading and writing go through BaseEnum only when the stream's protocol version is at
 * least 137.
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

public class MarketsNetDisposableIncomeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Maps each constant's exact name string to the constant and is filled in the static block
     * below.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index equals ordinal only because the static block appends the constants in ordinal order 0
     * through 14 with no gaps.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Ordinals do not follow the size of the band: BELOW_5000 is 5 while BELOW_10000 is 1, so an
     * ordinal identifies a band but cannot rank bands. A new constant needs the next unused
     * ordinal, 15, and a matching entry at the end of the static block.
     */
    public static final MarketsNetDisposableIncomeEnum UNKNOWN = new MarketsNetDisposableIncomeEnum("UNKNOWN", 0);
    public static final MarketsNetDisposableIncomeEnum BELOW_10000 = new MarketsNetDisposableIncomeEnum("BELOW_10000", 1);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_10000_TO_20000 = new MarketsNetDisposableIncomeEnum("BETWEEN_10000_TO_20000", 2);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_20000_TO_50000 = new MarketsNetDisposableIncomeEnum("BETWEEN_20000_TO_50000", 3);
    public static final MarketsNetDisposableIncomeEnum OVER_50000 = new MarketsNetDisposableIncomeEnum("OVER_50000", 4);
    public static final MarketsNetDisposableIncomeEnum BELOW_5000 = new MarketsNetDisposableIncomeEnum("BELOW_5000", 5);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_5000_TO_10000 = new MarketsNetDisposableIncomeEnum("BETWEEN_5000_TO_10000", 6);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_10001_TO_25000 = new MarketsNetDisposableIncomeEnum("BETWEEN_10001_TO_25000", 7);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_25001_TO_50000 = new MarketsNetDisposableIncomeEnum("BETWEEN_25001_TO_50000", 8);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_50001_TO_100000 = new MarketsNetDisposableIncomeEnum("BETWEEN_50001_TO_100000", 9);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_100001_TO_250000 = new MarketsNetDisposableIncomeEnum("BETWEEN_100001_TO_250000", 10);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_250001_TO_500000 = new MarketsNetDisposableIncomeEnum("BETWEEN_250001_TO_500000", 11);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_500001_TO_750000 = new MarketsNetDisposableIncomeEnum("BETWEEN_500001_TO_750000", 12);
    public static final MarketsNetDisposableIncomeEnum BETWEEN_750001_TO_1000000 = new MarketsNetDisposableIncomeEnum("BETWEEN_750001_TO_1000000", 13);
    public static final MarketsNetDisposableIncomeEnum OVER_1000000 = new MarketsNetDisposableIncomeEnum("OVER_1000000", 14);

    static {
        // Static initializers run in textual order, so this block sees every constant above
        // already built. Swapping the first two appends would make valueOf(0) return BELOW_10000.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        MAP_BY_NAME.put("BELOW_10000", BELOW_10000);
        LIST_BY_ID.addElement(BELOW_10000);

        MAP_BY_NAME.put("BETWEEN_10000_TO_20000", BETWEEN_10000_TO_20000);
        LIST_BY_ID.addElement(BETWEEN_10000_TO_20000);

        MAP_BY_NAME.put("BETWEEN_20000_TO_50000", BETWEEN_20000_TO_50000);
        LIST_BY_ID.addElement(BETWEEN_20000_TO_50000);

        MAP_BY_NAME.put("OVER_50000", OVER_50000);
        LIST_BY_ID.addElement(OVER_50000);

        MAP_BY_NAME.put("BELOW_5000", BELOW_5000);
        LIST_BY_ID.addElement(BELOW_5000);

        MAP_BY_NAME.put("BETWEEN_5000_TO_10000", BETWEEN_5000_TO_10000);
        LIST_BY_ID.addElement(BETWEEN_5000_TO_10000);

        MAP_BY_NAME.put("BETWEEN_10001_TO_25000", BETWEEN_10001_TO_25000);
        LIST_BY_ID.addElement(BETWEEN_10001_TO_25000);

        MAP_BY_NAME.put("BETWEEN_25001_TO_50000", BETWEEN_25001_TO_50000);
        LIST_BY_ID.addElement(BETWEEN_25001_TO_50000);

        MAP_BY_NAME.put("BETWEEN_50001_TO_100000", BETWEEN_50001_TO_100000);
        LIST_BY_ID.addElement(BETWEEN_50001_TO_100000);

        MAP_BY_NAME.put("BETWEEN_100001_TO_250000", BETWEEN_100001_TO_250000);
        LIST_BY_ID.addElement(BETWEEN_100001_TO_250000);

        MAP_BY_NAME.put("BETWEEN_250001_TO_500000", BETWEEN_250001_TO_500000);
        LIST_BY_ID.addElement(BETWEEN_250001_TO_500000);

        MAP_BY_NAME.put("BETWEEN_500001_TO_750000", BETWEEN_500001_TO_750000);
        LIST_BY_ID.addElement(BETWEEN_500001_TO_750000);

        MAP_BY_NAME.put("BETWEEN_750001_TO_1000000", BETWEEN_750001_TO_1000000);
        LIST_BY_ID.addElement(BETWEEN_750001_TO_1000000);

        MAP_BY_NAME.put("OVER_1000000", OVER_1000000);
        LIST_BY_ID.addElement(OVER_1000000);
    }

    /**
     * Looks the ordinal up by position in LIST_BY_ID, so valueOf(3) returns
     * BETWEEN_20000_TO_50000. An ordinal below 0 or above 14 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the check below is reached.
     */
    public static MarketsNetDisposableIncomeEnum valueOf(int ordinal) {
        MarketsNetDisposableIncomeEnum result = (MarketsNetDisposableIncomeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Private, so only this class can create a named constant with a chosen ordinal.
     */
    private MarketsNetDisposableIncomeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Receives no name or ordinal; cloneInternal uses it as the blank target that copySelf then
     * fills.
     */
    public MarketsNetDisposableIncomeEnum() {
        super();
    }

    /**
     * Returns a new object carrying this one's BaseEnum state, so the copy is never the same
     * reference as the constant held in LIST_BY_ID.
     */
    protected Object cloneInternal() {
        MarketsNetDisposableIncomeEnum serializable = new MarketsNetDisposableIncomeEnum();
        copySelf(serializable);
        return serializable;
    }

    /**
     * Adds no state of its own, so the copy holds whatever BaseEnum.copySelf transfers.
     */
    protected void copySelf(MarketsNetDisposableIncomeEnum serializable) {
        super.copySelf(serializable);
    }

    /**
     * Performs the same lookup as valueOf and fails the same way, but as an instance method typed
     * BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsNetDisposableIncomeEnum result = (MarketsNetDisposableIncomeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * The version is checked before anything is read. At version 136 this throws
     * InvalidObjectException without calling BaseEnum; at 137 or above BaseEnum reads the value.
     */
    public void readSelf(CustomInputStream cis) throws IOException {
        int version = cis.getProtocolVersion();
        if (version < 137)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(cis);
    }

    public String toString() {
        return "MarketsNetDisposableIncomeEnum{" + super.toString() + "}";
    }

    /**
     * Mirrors readSelf: below 137 nothing is written, so both ends of a stream must use version
     * 137 or later to carry this type.
     */
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        if (version < 137)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(cos);
    }

}
