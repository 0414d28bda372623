/*
 * Holds four fixed answer constants (UNKNOWN, SELL_VIA_MARKETS, SELL_VIA_LONDON and CAN_NOT_SELL)
 * with ids 0 to 3. They are registered in an id-indexed Vector and a name-keyed Hashtable by the
 * static block at the end. valueOf and dynValueOf map an id back to its shared constant.
 * cloneInternal builds a separate copy, and the stream methods refuse any protocol version below
 * 110 before delegating to BaseEnum.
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

/** Describes responses to the Facebook question. */
public class MarketsQuestionFacebookEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Lookups treat the index as the id, so entries must be added in the same order as the ids
     * passed to the constructor.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionFacebookEnum UNKNOWN =
        new MarketsQuestionFacebookEnum("UNKNOWN", 0);
    public static final MarketsQuestionFacebookEnum SELL_VIA_MARKETS =
        new MarketsQuestionFacebookEnum("SELL_VIA_MARKETS", 1);
    public static final MarketsQuestionFacebookEnum SELL_VIA_LONDON =
        new MarketsQuestionFacebookEnum("SELL_VIA_LONDON", 2);
    public static final MarketsQuestionFacebookEnum CAN_NOT_SELL =
        new MarketsQuestionFacebookEnum("CAN_NOT_SELL", 3);

    private MarketsQuestionFacebookEnum(String name, int id) {
        super(name, id);
    }

    public MarketsQuestionFacebookEnum() {}

    public static MarketsQuestionFacebookEnum valueOf(int id) {
        // valueOf(3) returns CAN_NOT_SELL; an id of 4 or a negative id makes Vector.elementAt
        // throw ArrayIndexOutOfBoundsException, not the IllegalArgumentException below.
        MarketsQuestionFacebookEnum value = (MarketsQuestionFacebookEnum) LIST_BY_ID.elementAt(id);
        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return value;
    }

    protected Object cloneInternal() {
        // Built through the public no-argument constructor and filled by copySelf, so the result
        // is a distinct object from the constant it copies.
        MarketsQuestionFacebookEnum clone = new MarketsQuestionFacebookEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsQuestionFacebookEnum target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int id) {
        // Same lookup as valueOf, reached through an instance and typed as BaseEnum for callers
        // that only know the base type.
        MarketsQuestionFacebookEnum basicValue = (MarketsQuestionFacebookEnum) LIST_BY_ID.elementAt(id);
        if (basicValue == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        else
            return basicValue;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The version check runs before any data is read, so a stream at version 109 fails with
        // InvalidObjectException and leaves the stream untouched.
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("MarketsQuestionFacebookEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // The writing side uses the same 110 threshold, so a stream at a version that cannot read
        // this class cannot write it either.
        int version = out.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
    }

    static {
        // Insertion order fixes the index: UNKNOWN at 0, SELL_VIA_MARKETS at 1, SELL_VIA_LONDON at
        // 2 and CAN_NOT_SELL at 3, matching the constructor ids.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("SELL_VIA_MARKETS", SELL_VIA_MARKETS);
        LIST_BY_ID.addElement(SELL_VIA_MARKETS);
        MAP_BY_NAME.put("SELL_VIA_LONDON", SELL_VIA_LONDON);
        LIST_BY_ID.addElement(SELL_VIA_LONDON);
        MAP_BY_NAME.put("CAN_NOT_SELL", CAN_NOT_SELL);
        LIST_BY_ID.addElement(CAN_NOT_SELL);
    }
}
