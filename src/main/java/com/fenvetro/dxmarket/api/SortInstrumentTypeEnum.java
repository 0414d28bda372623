/*
 * Enum-style class of four sort modes with ordinals 0 to 3, built on BaseEnum rather than a Java
 * enum so it can go through the custom stream protocol. A static block registers each constant by
 * name and, in ordinal order, in a vector, so ordinal lookups are list indexing. Both valueOf and
 * dynValueOf read that vector. Reading and writing delegate to BaseEnum but refuse protocol
 * versions below 174.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Defines value for sorting instruments.
 */
public class SortInstrumentTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Defines no sorting.
     */
    public static final SortInstrumentTypeEnum DEFAULT = new SortInstrumentTypeEnum("DEFAULT", 0);
    /**
     * Defines sorting instruments based on percent price change.
     */
    public static final SortInstrumentTypeEnum PERCENT_PRICE_CHANGE = new SortInstrumentTypeEnum("PERCENT_PRICE_CHANGE", 1);
    /**
     * Defines sorting instruments based on absolute price change.
     */
    public static final SortInstrumentTypeEnum PRICE_CHANGE = new SortInstrumentTypeEnum("PRICE_CHANGE", 2);
    /**
     * Defines sorting instruments based on trading activity.
     */
    public static final SortInstrumentTypeEnum TRADING_ACTIVITY = new SortInstrumentTypeEnum("TRADING_ACTIVITY", 3);

    /**
     * Holds each constant under its name string; the static block below fills it.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * A constant's index in this vector equals its ordinal only because constants are appended in
     * ordinal order. A new constant must be appended at its ordinal position, or lookups return
     * the wrong value.
     */
    private static final Vector LIST_BY_ID = new Vector();

    static {
        MAP_BY_NAME.put("DEFAULT", DEFAULT);
        LIST_BY_ID.addElement(DEFAULT);
        MAP_BY_NAME.put("PERCENT_PRICE_CHANGE", PERCENT_PRICE_CHANGE);
        LIST_BY_ID.addElement(PERCENT_PRICE_CHANGE);
        MAP_BY_NAME.put("PRICE_CHANGE", PRICE_CHANGE);
        LIST_BY_ID.addElement(PRICE_CHANGE);
        MAP_BY_NAME.put("TRADING_ACTIVITY", TRADING_ACTIVITY);
        LIST_BY_ID.addElement(TRADING_ACTIVITY);
    }

    private SortInstrumentTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public SortInstrumentTypeEnum() {
    }


    /**
     * An out-of-range ordinal such as 4 or -1 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the null check is reached.
     */
    public static SortInstrumentTypeEnum valueOf(int ordinal) {
        SortInstrumentTypeEnum val = (SortInstrumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (val == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return val;
    }

    /**
     * Builds a blank instance with the public constructor and lets copySelf fill in the BaseEnum
     * state.
     */
    protected Object cloneInternal() {
        SortInstrumentTypeEnum c = new SortInstrumentTypeEnum();
        copySelf(c);
        return c;
    }

    protected void copySelf(SortInstrumentTypeEnum that) {
        super.copySelf(that);

    }

    public BaseEnum dynValueOf(int ordinal) {
        SortInstrumentTypeEnum val = (SortInstrumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (val == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return val;
    }
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects old peers before any bytes are consumed: version 173 throws
        // InvalidObjectException, while 174 reads normally.
        if (version < 174)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);

    }
    public String toString() {
        return "SortInstrumentTypeEnum{" + super.toString() + "}";
    }
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 174)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);

    }
}
