/*
 * Defines how often leveraged products are traded as singleton BaseEnum constants with ordinals 0
 * to 5. A static block registers them by name and in ordinal order, and valueOf and dynValueOf use
 * that order to map an ordinal back to a constant. Cloning copies into a fresh unregistered
 * instance through copySelf. Stream reads and writes are refused for protocol versions below 149.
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

/**
 * The element type:  enum 
 *  
 */
public class MarketsFrequencyTradingLeveragedProductsEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * The index of each element equals its ordinal, because the static block appends UNKNOWN
     * through NEVER in ascending ordinal order.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Unknown
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum UNKNOWN = new MarketsFrequencyTradingLeveragedProductsEnum("UNKNOWN", 0);

    /**
     * Daily
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum DAILY = new MarketsFrequencyTradingLeveragedProductsEnum("DAILY", 1);

    /**
     * Weekly
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum WEEKLY = new MarketsFrequencyTradingLeveragedProductsEnum("WEEKLY", 2);

    /**
     * Monthly
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum MONTHLY = new MarketsFrequencyTradingLeveragedProductsEnum("MONTHLY", 3);

    /**
     * Several times a year
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum SEVERAL_TIMES_A_YEAR = new MarketsFrequencyTradingLeveragedProductsEnum("SEVERAL_TIMES_A_YEAR", 4);

    /**
     * Never
     */
    public static final MarketsFrequencyTradingLeveragedProductsEnum NEVER = new MarketsFrequencyTradingLeveragedProductsEnum("NEVER", 5);

    /**
     * Retrieves item by identifier
     */
    public static MarketsFrequencyTradingLeveragedProductsEnum valueOf(int id) {
        // An id below 0 or above 5 makes elementAt throw ArrayIndexOutOfBoundsException instead of
        // the IllegalArgumentException below; valueOf(3) returns MONTHLY.
        MarketsFrequencyTradingLeveragedProductsEnum value = (MarketsFrequencyTradingLeveragedProductsEnum)LIST_BY_ID.elementAt(id);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return value;
    }

    /**
     * Private constructor
     */
    private MarketsFrequencyTradingLeveragedProductsEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Default constructor
     */
    public MarketsFrequencyTradingLeveragedProductsEnum() {
    }

    protected Object cloneInternal() {
        // Produces a distinct object that is not in either table, filled only through
        // BaseEnum.copySelf because this class has no fields of its own.
        MarketsFrequencyTradingLeveragedProductsEnum clone = new MarketsFrequencyTradingLeveragedProductsEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsFrequencyTradingLeveragedProductsEnum obj) {
        super.copySelf(obj);
    }

    public BaseEnum dynValueOf(int id) {
        // Same ordinal lookup as valueOf, returned as BaseEnum so it can be called through any
        // instance.
        MarketsFrequencyTradingLeveragedProductsEnum value = (MarketsFrequencyTradingLeveragedProductsEnum)LIST_BY_ID.elementAt(id);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return value;
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        // This type needs protocol version 149 or higher: 148 throws before super.readSelf, and
        // writeSelf applies the same floor.
        if (protocolVersion < 149) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " + "protocol version " + protocolVersion);
        }
        super.readSelf(input);
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 149) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " + "protocol version " + protocolVersion);
        }
        super.writeSelf(output);
    }

    public String toString() {
        return "MarketsFrequencyTradingLeveragedProductsEnum{" + super.toString() + "}";
    }

    static {
        // Placed after all constant declarations so no null is stored; a new constant needs a put
        // and an addElement appended here in ordinal order.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("DAILY", DAILY);
        LIST_BY_ID.addElement(DAILY);
        MAP_BY_NAME.put("WEEKLY", WEEKLY);
        LIST_BY_ID.addElement(WEEKLY);
        MAP_BY_NAME.put("MONTHLY", MONTHLY);
        LIST_BY_ID.addElement(MONTHLY);
        MAP_BY_NAME.put("SEVERAL_TIMES_A_YEAR", SEVERAL_TIMES_A_YEAR);
        LIST_BY_ID.addElement(SEVERAL_TIMES_A_YEAR);
        MAP_BY_NAME.put("NEVER", NEVER);
        LIST_BY_ID.addElement(NEVER);
    }
}
