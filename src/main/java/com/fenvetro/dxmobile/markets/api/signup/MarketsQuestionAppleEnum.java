/*
 * Defines four fixed singleton values with ordinals 0 to 3 on BaseEnum: UNKNOWN and three
 * direction answers. The static block after each constant records it in MAP_BY_NAME under its name
 * and appends it to LIST_BY_ID. That append order lets valueOf treat list index as ordinal.
 * readSelf and writeSelf refuse protocol versions below 110.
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

public class MarketsQuestionAppleEnum extends BaseEnum implements CustomSerializable  {
    /**
     * These fields sit above every static block because class initialization follows source order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private MarketsQuestionAppleEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * valueOf(1) returns OPPOSITE_DIRECTION. Ordinals outside 0 to 3 make elementAt throw
     * ArrayIndexOutOfBoundsException before the null check.
     */
    public static MarketsQuestionAppleEnum valueOf(int ordinal) {
        MarketsQuestionAppleEnum result = (MarketsQuestionAppleEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    public MarketsQuestionAppleEnum() {
    }

    /**
     * Cloning builds a blank instance and lets copySelf pass it to BaseEnum to copy this
     * instance's state.
     */
    protected Object cloneInternal() {
        MarketsQuestionAppleEnum result = new MarketsQuestionAppleEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(MarketsQuestionAppleEnum copy) {
        super.copySelf(copy);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 109 throws InvalidObjectException here without reading, while 110 and above
        // defer to BaseEnum.
        if (version < 110) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsQuestionAppleEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 110) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }

    public static final MarketsQuestionAppleEnum UNKNOWN = new MarketsQuestionAppleEnum("UNKNOWN", 0);

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final MarketsQuestionAppleEnum OPPOSITE_DIRECTION = new MarketsQuestionAppleEnum("OPPOSITE_DIRECTION", 1);

    static {
        MAP_BY_NAME.put("OPPOSITE_DIRECTION", OPPOSITE_DIRECTION);
        LIST_BY_ID.addElement(OPPOSITE_DIRECTION);
    }

    public static final MarketsQuestionAppleEnum NOT_AFFECTED = new MarketsQuestionAppleEnum("NOT_AFFECTED", 2);

    static {
        MAP_BY_NAME.put("NOT_AFFECTED", NOT_AFFECTED);
        LIST_BY_ID.addElement(NOT_AFFECTED);
    }

    public static final MarketsQuestionAppleEnum SAME_DIRECTION = new MarketsQuestionAppleEnum("SAME_DIRECTION", 3);

    static {
        // SAME_DIRECTION is appended last, at index 3. Any added constant must use ordinal 4 and
        // follow it.
        MAP_BY_NAME.put("SAME_DIRECTION", SAME_DIRECTION);
        LIST_BY_ID.addElement(SAME_DIRECTION);
    }
}
