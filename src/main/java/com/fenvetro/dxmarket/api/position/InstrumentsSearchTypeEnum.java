/*
 * Defines three fixed search modes as singleton constants of a BaseEnum subtype, each with a name
 * and an ordinal. The static block registers every constant in a name table and in a list indexed
 * by ordinal. Both valueOf and dynValueOf resolve an ordinal through that list. Reading and
 * writing go through the base class once protocol versions below 4 have been refused.
 */
package com.fenvetro.dxmarket.api.position;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class InstrumentsSearchTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Maps each constant's name string to the constant; filled only by the static block below.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Holds each constant at the index equal to its ordinal, so constants must be added in ordinal
     * order.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final InstrumentsSearchTypeEnum NAME = new InstrumentsSearchTypeEnum("NAME", 0);
    public static final InstrumentsSearchTypeEnum DESCRIPTION = new InstrumentsSearchTypeEnum("DESCRIPTION", 1);
    public static final InstrumentsSearchTypeEnum NAME_DESCRIPTION = new InstrumentsSearchTypeEnum("NAME_DESCRIPTION", 2);

    static {
        MAP_BY_NAME.put("NAME", NAME);
        LIST_BY_ID.addElement(NAME);
        MAP_BY_NAME.put("DESCRIPTION", DESCRIPTION);
        LIST_BY_ID.addElement(DESCRIPTION);
        MAP_BY_NAME.put("NAME_DESCRIPTION", NAME_DESCRIPTION);
        LIST_BY_ID.addElement(NAME_DESCRIPTION);
    }

    //Constructors

    private InstrumentsSearchTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Used by cloneInternal to get a blank instance that copySelf then fills from the base state.
     */
    public InstrumentsSearchTypeEnum() {
    }

    //Static logic

    public static InstrumentsSearchTypeEnum valueOf(int ordinal) {
        // For example, ordinal 2 yields NAME_DESCRIPTION; an ordinal outside 0 to 2 makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException.
        InstrumentsSearchTypeEnum result = (InstrumentsSearchTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    //Instance logic as CustomSerializable

    protected Object cloneInternal() {
        InstrumentsSearchTypeEnum to = new InstrumentsSearchTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(InstrumentsSearchTypeEnum to) {
        super.copySelf(to);
    }


    /**
     * Instance form of valueOf for callers holding only a BaseEnum; it reads the same
     * ordinal-indexed list.
     */
    public BaseEnum dynValueOf(int ordinal) {
        InstrumentsSearchTypeEnum result = (InstrumentsSearchTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // writeSelf uses the same threshold, so a protocol version is rejected the same way in
        // both directions.
        if (version < 4) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public String toString() {
        return "InstrumentsSearchTypeEnum{" +
                super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 4) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }
}
