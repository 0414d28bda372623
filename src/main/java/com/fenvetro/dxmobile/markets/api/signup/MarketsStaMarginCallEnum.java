/*
 * Defines six named constants with ordinals 0 to 5 on top of BaseEnum and moves them through the
 * custom serialization streams. The static initializer registers each constant in a name table and
 * in a list whose index is its ordinal, so valueOf and dynValueOf can map an ordinal back to the
 * shared constant. readSelf and writeSelf reject streams whose protocol version is below 138 and
 * otherwise leave the work to BaseEnum.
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

public class MarketsStaMarginCallEnum extends BaseEnum implements CustomSerializable {
    /**
     * Keyed by the same string passed as each constant's name, and filled only in the static
     * initializer.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Position equals ordinal only because constants are appended in ordinal order from 0, so a
     * constant added out of sequence would make ordinal lookups return the wrong element.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Built in its field initializer after both tables exist, then added first in the static block
     * so it sits at index 0.
     */
    public static final MarketsStaMarginCallEnum UNKNOWN = new MarketsStaMarginCallEnum("UNKNOWN", 0);
    public static final MarketsStaMarginCallEnum DEMAND_ADDITIONAL_FUNDS;
    public static final MarketsStaMarginCallEnum TYPE_OF_OTC;
    public static final MarketsStaMarginCallEnum PHONE_CALLS;
    public static final MarketsStaMarginCallEnum DEMAND_ADDITIONAL_MONEY;
    public static final MarketsStaMarginCallEnum TYPE_INSTRUMENT;

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        DEMAND_ADDITIONAL_FUNDS = new MarketsStaMarginCallEnum("DEMAND_ADDITIONAL_FUNDS", 1);
        MAP_BY_NAME.put("DEMAND_ADDITIONAL_FUNDS", DEMAND_ADDITIONAL_FUNDS);
        LIST_BY_ID.addElement(DEMAND_ADDITIONAL_FUNDS);

        TYPE_OF_OTC = new MarketsStaMarginCallEnum("TYPE_OF_OTC", 2);
        MAP_BY_NAME.put("TYPE_OF_OTC", TYPE_OF_OTC);
        LIST_BY_ID.addElement(TYPE_OF_OTC);

        PHONE_CALLS = new MarketsStaMarginCallEnum("PHONE_CALLS", 3);
        MAP_BY_NAME.put("PHONE_CALLS", PHONE_CALLS);
        LIST_BY_ID.addElement(PHONE_CALLS);

        DEMAND_ADDITIONAL_MONEY = new MarketsStaMarginCallEnum("DEMAND_ADDITIONAL_MONEY", 4);
        MAP_BY_NAME.put("DEMAND_ADDITIONAL_MONEY", DEMAND_ADDITIONAL_MONEY);
        LIST_BY_ID.addElement(DEMAND_ADDITIONAL_MONEY);

        TYPE_INSTRUMENT = new MarketsStaMarginCallEnum("TYPE_INSTRUMENT", 5);
        MAP_BY_NAME.put("TYPE_INSTRUMENT", TYPE_INSTRUMENT);
        LIST_BY_ID.addElement(TYPE_INSTRUMENT);
    }

    /**
     * Private, and it does not register the instance, which is why the static block adds every
     * constant to both tables itself.
     */
    private MarketsStaMarginCallEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Reads LIST_BY_ID by position, so valueOf(3) returns PHONE_CALLS; an ordinal outside 0 to 5
     * makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static MarketsStaMarginCallEnum valueOf(int ordinal) {
        MarketsStaMarginCallEnum result = (MarketsStaMarginCallEnum) MarketsStaMarginCallEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * The result is a new object made by the no-arg constructor and filled by BaseEnum's copy
     * step, so comparing it with == to a registered constant gives false.
     */
    protected Object cloneInternal() {
        MarketsStaMarginCallEnum inst = new MarketsStaMarginCallEnum();
        copySelf(inst);
        return inst;
    }

    protected void copySelf(MarketsStaMarginCallEnum inst) {
        super.copySelf(inst);
    }

    public MarketsStaMarginCallEnum() {
    }

    /**
     * Does the same lookup as valueOf but as an instance method returning BaseEnum, so it can be
     * reached through a BaseEnum reference.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaMarginCallEnum result = (MarketsStaMarginCallEnum) MarketsStaMarginCallEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * The version check runs before anything is read: 137 throws InvalidObjectException and 138
     * passes on to BaseEnum.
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
        return "MarketsStaMarginCallEnum{" + super.toString() + "}";
    }

    /**
     * Uses the same gate as readSelf, so nothing is written for a stream below version 138.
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
