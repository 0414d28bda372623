/*
 * Defines five instrument-list kinds, each a singleton built once in the static block with a fixed
 * ordinal. valueOf and dynValueOf turn an ordinal back into that shared instance by indexing
 * LIST_BY_ID. readSelf and writeSelf hand off to BaseEnum only when the stream's protocol version
 * is at least 55. cloneInternal makes a blank instance through the public constructor and fills it
 * with copySelf.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradingInstrumentsTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Holds the constants in ordinal order, so position n is the constant with ordinal n; the
     * static block keeps this true by appending in ascending order.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final TradingInstrumentsTypeEnum POPULAR;
    public static final TradingInstrumentsTypeEnum FAVORITES;
    public static final TradingInstrumentsTypeEnum ORDERED_FAVORITES;
    public static final TradingInstrumentsTypeEnum CATEGORY;
    public static final TradingInstrumentsTypeEnum CUSTOM;

    private TradingInstrumentsTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Used by cloneInternal, which fills the new instance through copySelf instead of passing a
     * name and ordinal.
     */
    public TradingInstrumentsTypeEnum() {
    }

    public static TradingInstrumentsTypeEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 4,
        // for example -1 or 5, so such calls never reach the null check.
        TradingInstrumentsTypeEnum value = (TradingInstrumentsTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    protected Object cloneInternal() {
        TradingInstrumentsTypeEnum copy = new TradingInstrumentsTypeEnum();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(TradingInstrumentsTypeEnum target) {
        super.copySelf(target);
    }

    /**
     * Instance form of valueOf that returns the base type, so code holding only some BaseEnum can
     * resolve an ordinal of this class.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradingInstrumentsTypeEnum value = (TradingInstrumentsTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Version 54 throws InvalidObjectException before anything is read; version 55 and above
        // read through BaseEnum.
        if (protocolVersion < 55) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(stream);
        }
    }

    public String toString() {
        return (new StringBuffer()).append("TradingInstrumentsTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Same floor as readSelf, so reading and writing fail together on an older stream.
        if (protocolVersion < 55) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
        }
    }

    static {
        // Each constant is appended right after it is created, with an ordinal equal to the
        // current Vector size, so a new constant must take ordinal 5 and be added last.
        TradingInstrumentsTypeEnum value = new TradingInstrumentsTypeEnum("POPULAR", 0);
        POPULAR = value;
        MAP_BY_NAME.put("POPULAR", value);
        LIST_BY_ID.addElement(POPULAR);
        value = new TradingInstrumentsTypeEnum("FAVORITES", 1);
        FAVORITES = value;
        MAP_BY_NAME.put("FAVORITES", value);
        LIST_BY_ID.addElement(FAVORITES);
        value = new TradingInstrumentsTypeEnum("ORDERED_FAVORITES", 2);
        ORDERED_FAVORITES = value;
        MAP_BY_NAME.put("ORDERED_FAVORITES", value);
        LIST_BY_ID.addElement(ORDERED_FAVORITES);
        value = new TradingInstrumentsTypeEnum("CATEGORY", 3);
        CATEGORY = value;
        MAP_BY_NAME.put("CATEGORY", value);
        LIST_BY_ID.addElement(CATEGORY);
        value = new TradingInstrumentsTypeEnum("CUSTOM", 4);
        CUSTOM = value;
        MAP_BY_NAME.put("CUSTOM", value);
        LIST_BY_ID.addElement(CUSTOM);
    }
}
