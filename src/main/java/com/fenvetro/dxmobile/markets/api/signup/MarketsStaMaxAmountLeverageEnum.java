/*
 * Holds four constants with ordinals 0 to 3 on a BaseEnum base for the custom serialization
 * streams. A static block puts each constant into a name table and into a list indexed by ordinal,
 * and valueOf and dynValueOf read that list to turn a received ordinal back into the shared
 * instance. Reading or writing needs protocol version 139 or higher; lower versions fail before
 * BaseEnum touches the stream.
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

public class MarketsStaMaxAmountLeverageEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Each constant is appended in ordinal order, so index 2 holds LEVERAGE_50_000; keep that
     * order when adding entries.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Initialized before the static block runs, and registered there first so it takes index 0.
     */
    public static final MarketsStaMaxAmountLeverageEnum UNKNOWN = new MarketsStaMaxAmountLeverageEnum("UNKNOWN", 0);
    public static final MarketsStaMaxAmountLeverageEnum LEVERAGE_10_000;
    public static final MarketsStaMaxAmountLeverageEnum LEVERAGE_50_000;
    public static final MarketsStaMaxAmountLeverageEnum LEVERAGE_100_000;

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        LEVERAGE_10_000 = new MarketsStaMaxAmountLeverageEnum("LEVERAGE_10_000", 1);
        MAP_BY_NAME.put("LEVERAGE_10_000", LEVERAGE_10_000);
        LIST_BY_ID.addElement(LEVERAGE_10_000);

        LEVERAGE_50_000 = new MarketsStaMaxAmountLeverageEnum("LEVERAGE_50_000", 2);
        MAP_BY_NAME.put("LEVERAGE_50_000", LEVERAGE_50_000);
        LIST_BY_ID.addElement(LEVERAGE_50_000);

        LEVERAGE_100_000 = new MarketsStaMaxAmountLeverageEnum("LEVERAGE_100_000", 3);
        MAP_BY_NAME.put("LEVERAGE_100_000", LEVERAGE_100_000);
        LIST_BY_ID.addElement(LEVERAGE_100_000);
    }

    /**
     * Only the constants below call this, and none are registered here, so each one is added to
     * both tables in the static block.
     */
    private MarketsStaMaxAmountLeverageEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * valueOf(1) returns LEVERAGE_10_000; any ordinal below 0 or above 3 makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException.
     */
    public static MarketsStaMaxAmountLeverageEnum valueOf(int ordinal) {
        MarketsStaMaxAmountLeverageEnum result = (MarketsStaMaxAmountLeverageEnum) MarketsStaMaxAmountLeverageEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Copies through the no-arg constructor and BaseEnum's copy step, so the clone is a separate
     * object from the registered constant.
     */
    protected Object cloneInternal() {
        MarketsStaMaxAmountLeverageEnum inst = new MarketsStaMaxAmountLeverageEnum();
        copySelf(inst);
        return inst;
    }

    protected void copySelf(MarketsStaMaxAmountLeverageEnum inst) {
        super.copySelf(inst);
    }

    public MarketsStaMaxAmountLeverageEnum() {
    }

    /**
     * Same list lookup as valueOf, available from an instance and typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaMaxAmountLeverageEnum result = (MarketsStaMaxAmountLeverageEnum) MarketsStaMaxAmountLeverageEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Version 138 throws InvalidObjectException here and 139 continues to BaseEnum, which is a
     * higher minimum than the version-138 classes in this package.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protVer = in.getProtocolVersion();
        if (protVer < 139) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.readSelf(in);
    }

    public String toString() {
        return "MarketsStaMaxAmountLeverageEnum{" + super.toString() + "}";
    }

    /**
     * Same minimum of 139 as readSelf, checked before any byte is written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protVer = out.getProtocolVersion();
        if (protVer < 139) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.writeSelf(out);
    }
}
