/*
 * Holds the five fixed quiz answers, UNKNOWN and ANSWER1 to ANSWER4, as shared constants with ids
 * 0 to 4. A static block fills a Vector indexed by id and a Hashtable keyed by name. valueOf and
 * dynValueOf map an id to its constant through that Vector. Unlike the question enums beside it,
 * readSelf and writeSelf need protocol version 137 or higher before BaseEnum handles the data.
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

/** Describes quiz answers. */
public class MarketsQuizAnswerEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The id of each answer is its index here, so ANSWER1 must stay the second element added and
     * so on.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuizAnswerEnum UNKNOWN =
        new MarketsQuizAnswerEnum("UNKNOWN", 0);
    public static final MarketsQuizAnswerEnum ANSWER1 =
        new MarketsQuizAnswerEnum("ANSWER1", 1);
    public static final MarketsQuizAnswerEnum ANSWER2 =
        new MarketsQuizAnswerEnum("ANSWER2", 2);
    public static final MarketsQuizAnswerEnum ANSWER3 =
        new MarketsQuizAnswerEnum("ANSWER3", 3);
    public static final MarketsQuizAnswerEnum ANSWER4 =
        new MarketsQuizAnswerEnum("ANSWER4", 4);

    private MarketsQuizAnswerEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Used by cloneInternal to make an empty instance that copySelf fills.
     */
    public MarketsQuizAnswerEnum() {}

    public static MarketsQuizAnswerEnum valueOf(int id) {
        // valueOf(4) returns ANSWER4; an id of 5 or below 0 makes elementAt throw
        // ArrayIndexOutOfBoundsException, not the IllegalArgumentException below.
        MarketsQuizAnswerEnum value = (MarketsQuizAnswerEnum) LIST_BY_ID.elementAt(id);
        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return value;
    }

    protected Object cloneInternal() {
        // Creates a new object, so a clone never equals a constant by identity even when its id
        // matches.
        MarketsQuizAnswerEnum clone = new MarketsQuizAnswerEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsQuizAnswerEnum target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int id) {
        // Shares the lookup rules of valueOf but is called on an instance and returns BaseEnum.
        MarketsQuizAnswerEnum basicValue = (MarketsQuizAnswerEnum) LIST_BY_ID.elementAt(id);
        if (basicValue == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        else
            return basicValue;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The bound here is 137: a stream at version 136 fails with InvalidObjectException before
        // any data is read.
        if (version < 137)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("MarketsQuizAnswerEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Writing checks the same 137 threshold, so versions from 110 to 136, which the question
        // enums accept, are refused for this class.
        if (version < 137)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
    }

    static {
        // Java runs this after the constants are constructed; entries go in as UNKNOWN and then
        // ANSWER1 to ANSWER4, at indexes 0 to 4.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("ANSWER1", ANSWER1);
        LIST_BY_ID.addElement(ANSWER1);
        MAP_BY_NAME.put("ANSWER2", ANSWER2);
        LIST_BY_ID.addElement(ANSWER2);
        MAP_BY_NAME.put("ANSWER3", ANSWER3);
        LIST_BY_ID.addElement(ANSWER3);
        MAP_BY_NAME.put("ANSWER4", ANSWER4);
        LIST_BY_ID.addElement(ANSWER4);
    }
}
