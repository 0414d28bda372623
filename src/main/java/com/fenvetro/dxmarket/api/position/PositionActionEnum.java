/*
 * Defines two action constants, UNDEFINED and POSITION_CLOSE, as singletons of a BaseEnum subtype
 * with ordinals 0 and 1. The static block records each constant in a name table and in an
 * ordinal-indexed list. valueOf and dynValueOf read that list to turn an ordinal back into the
 * shared constant. Serialization goes through the base class and is refused below protocol version
 * 7.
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

public class PositionActionEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The index of each constant in this list must equal its ordinal, or the lookups return the
     * wrong constant.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final PositionActionEnum UNDEFINED = new PositionActionEnum("UNDEFINED", 0);
    public static final PositionActionEnum POSITION_CLOSE = new PositionActionEnum("POSITION_CLOSE", 1);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("POSITION_CLOSE", POSITION_CLOSE);
        LIST_BY_ID.addElement(POSITION_CLOSE);
    }

    //Constructors

    private PositionActionEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Blank instance for cloneInternal; copySelf then copies the base state into it.
     */
    public PositionActionEnum() {
    }

    //Static logic

    public static PositionActionEnum valueOf(int ordinal) {
        // valueOf(1) returns POSITION_CLOSE; any ordinal other than 0 or 1 makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        PositionActionEnum result = (PositionActionEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    //Instance logic as CustomSerializable

    protected Object cloneInternal() {
        PositionActionEnum to = new PositionActionEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(PositionActionEnum to) {
        super.copySelf(to);
    }


    public BaseEnum dynValueOf(int ordinal) {
        PositionActionEnum result = (PositionActionEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }


    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Same threshold as writeSelf and as the request and response types that carry this enum.
        if (version < 7) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public String toString() {
        return "PositionActionEnum{" +
                super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 7) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }
}
