/*
 * Defines a fixed set of thirteen leverage-level constants on BaseEnum, each pairing a name with
 * an integer id from 0 to 12. Class initialization creates the constants first, then the static
 * block registers each one in a name table and an id-ordered list. valueOf and dynValueOf resolve
 * an id by its position in that list, so list position and id must stay equal. Stream reads and
 * writes reach BaseEnum only after a protocol version check.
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

public class MarketsLeverageAverageLevelEnum extends BaseEnum implements CustomSerializable {

    /**
     * Keyed by the same name string passed to the constructor; it is declared before the
     * constants, so it already exists when the static block fills it.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Lookup by ordinal uses list position, so element n must be the constant with id n.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsLeverageAverageLevelEnum UNKNOWN = new MarketsLeverageAverageLevelEnum("UNKNOWN", 0);
    public static final MarketsLeverageAverageLevelEnum UP_TO_10 = new MarketsLeverageAverageLevelEnum("UP_TO_10", 1);
    public static final MarketsLeverageAverageLevelEnum BETWEEN_10_TO_25 = new MarketsLeverageAverageLevelEnum("BETWEEN_10_TO_25", 2);
    public static final MarketsLeverageAverageLevelEnum BETWEEN_25_TO_50 = new MarketsLeverageAverageLevelEnum("BETWEEN_25_TO_50", 3);
    public static final MarketsLeverageAverageLevelEnum BETWEEN_50_TO_100 = new MarketsLeverageAverageLevelEnum("BETWEEN_50_TO_100", 4);
    public static final MarketsLeverageAverageLevelEnum MORE_THAN_100 = new MarketsLeverageAverageLevelEnum("MORE_THAN_100", 5);
    public static final MarketsLeverageAverageLevelEnum NONE = new MarketsLeverageAverageLevelEnum("NONE", 6);
    public static final MarketsLeverageAverageLevelEnum LOWER_THAN_50 = new MarketsLeverageAverageLevelEnum("LOWER_THAN_50", 7);
    public static final MarketsLeverageAverageLevelEnum BETWEEN_50_TO_200 = new MarketsLeverageAverageLevelEnum("BETWEEN_50_TO_200", 8);
    public static final MarketsLeverageAverageLevelEnum L_1_TO_300 = new MarketsLeverageAverageLevelEnum("L_1_TO_300", 9);
    public static final MarketsLeverageAverageLevelEnum L_1_TO_200 = new MarketsLeverageAverageLevelEnum("L_1_TO_200", 10);
    public static final MarketsLeverageAverageLevelEnum L_1_TO_100 = new MarketsLeverageAverageLevelEnum("L_1_TO_100", 11);
    public static final MarketsLeverageAverageLevelEnum L_1_TO_50 = new MarketsLeverageAverageLevelEnum("L_1_TO_50", 12);

    static {
        // Each constant is appended in id order with no gaps; a new constant needs the next id and
        // must be appended last, or later ordinals would resolve to the wrong constant.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("UP_TO_10", UP_TO_10);
        LIST_BY_ID.addElement(UP_TO_10);
        MAP_BY_NAME.put("BETWEEN_10_TO_25", BETWEEN_10_TO_25);
        LIST_BY_ID.addElement(BETWEEN_10_TO_25);
        MAP_BY_NAME.put("BETWEEN_25_TO_50", BETWEEN_25_TO_50);
        LIST_BY_ID.addElement(BETWEEN_25_TO_50);
        MAP_BY_NAME.put("BETWEEN_50_TO_100", BETWEEN_50_TO_100);
        LIST_BY_ID.addElement(BETWEEN_50_TO_100);
        MAP_BY_NAME.put("MORE_THAN_100", MORE_THAN_100);
        LIST_BY_ID.addElement(MORE_THAN_100);
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);
        MAP_BY_NAME.put("LOWER_THAN_50", LOWER_THAN_50);
        LIST_BY_ID.addElement(LOWER_THAN_50);
        MAP_BY_NAME.put("BETWEEN_50_TO_200", BETWEEN_50_TO_200);
        LIST_BY_ID.addElement(BETWEEN_50_TO_200);
        MAP_BY_NAME.put("L_1_TO_300", L_1_TO_300);
        LIST_BY_ID.addElement(L_1_TO_300);
        MAP_BY_NAME.put("L_1_TO_200", L_1_TO_200);
        LIST_BY_ID.addElement(L_1_TO_200);
        MAP_BY_NAME.put("L_1_TO_100", L_1_TO_100);
        LIST_BY_ID.addElement(L_1_TO_100);
        MAP_BY_NAME.put("L_1_TO_50", L_1_TO_50);
        LIST_BY_ID.addElement(L_1_TO_50);
    }

    /**
     * Called only by the constant declarations above, so these thirteen are the only named
     * instances.
     */
    private MarketsLeverageAverageLevelEnum(String name, int id) {
        super(name, id);
    }

    public MarketsLeverageAverageLevelEnum() {
    }

    /**
     * Makes a blank instance and lets copySelf move BaseEnum's state onto it, so the clone is a
     * separate object rather than one of the shared constants.
     */
    protected Object cloneInternal() {
        MarketsLeverageAverageLevelEnum clone = new MarketsLeverageAverageLevelEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsLeverageAverageLevelEnum me) {
        super.copySelf(me);
    }

    /**
     * Example: valueOf(4) returns BETWEEN_50_TO_100, while valueOf(13) or a negative ordinal
     * throws ArrayIndexOutOfBoundsException from elementAt before the null check is reached.
     */
    public static MarketsLeverageAverageLevelEnum valueOf(int ordinal) {
        MarketsLeverageAverageLevelEnum instance = (MarketsLeverageAverageLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (instance == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return instance;
    }

    /**
     * Same lookup as valueOf, but called on an instance and typed as BaseEnum, so code that holds
     * only a BaseEnum can resolve an ordinal of this type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsLeverageAverageLevelEnum instance = (MarketsLeverageAverageLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (instance == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return instance;
    }

    /**
     * Version 136 or lower throws InvalidObjectException before anything is read from the stream;
     * 137 and above pass to BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 137)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsLeverageAverageLevelEnum{" + super.toString() + "}";
    }

    /**
     * Uses the same threshold as readSelf, so both directions fail for the same versions and
     * nothing is written for a rejected version.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 137)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
