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
 *         <p/>
 *         This is a public class: TradeQuiz4AnswerEnum
 */
public class TradeQuiz4AnswerEnum extends BaseEnum implements CustomSerializable {
    /**
     * map by names: String -> TradeQuiz4AnswerEnum
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * list by ord: Integer -> TradeQuiz4AnswerEnum
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Temp state value if real one is unknown
     */
    public static final TradeQuiz4AnswerEnum UNKNOWN = new TradeQuiz4AnswerEnum("UNKNOWN", 0);

    /**
     * Constants
     */
    public static final TradeQuiz4AnswerEnum Q4_ANSWER1 = new TradeQuiz4AnswerEnum("Q4_ANSWER1", 1);
    public static final TradeQuiz4AnswerEnum Q4_ANSWER2 = new TradeQuiz4AnswerEnum("Q4_ANSWER2", 2);
    public static final TradeQuiz4AnswerEnum Q4_ANSWER3 = new TradeQuiz4AnswerEnum("Q4_ANSWER3", 3);

    /**
     * Inits all elements
     */
    static {
        // Each element goes at the index equal to its ordinal, UNKNOWN first at 0, since lookups
        // by code read LIST_BY_ID by position. The block comes after the constants, so none is
        // still null when added.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("Q4_ANSWER1", Q4_ANSWER1);
        LIST_BY_ID.addElement(Q4_ANSWER1);
        MAP_BY_NAME.put("Q4_ANSWER2", Q4_ANSWER2);
        LIST_BY_ID.addElement(Q4_ANSWER2);
        MAP_BY_NAME.put("Q4_ANSWER3", Q4_ANSWER3);
        LIST_BY_ID.addElement(Q4_ANSWER3);
    }

    /**
     * Creates an instance
     */
    private TradeQuiz4AnswerEnum(String name, int ord) {
        super(name, ord);
    }

    /**
     * Creates an empty instance
     */
    public TradeQuiz4AnswerEnum() {
        super();
    }

    /**
     * Valueof method: from numeric code
     *
     * @exception java.lang.ArrayIndexOutOfBoundsException if no element with such code exists
     */
    public static TradeQuiz4AnswerEnum valueOf(int ord) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative ord or one past
        // the end. Valid codes here are 0 to 3, so valueOf(4) throws.
        TradeQuiz4AnswerEnum retval = (TradeQuiz4AnswerEnum) LIST_BY_ID.elementAt(ord);
        if (retval == null)
            throw new IllegalArgumentException("No element with ordinal: " + ord);

        return retval;
    }

    /**
     * Clone this object
     */
    protected Object cloneInternal() {
        // Starts from the empty instance, then copySelf fills in the base state.
        TradeQuiz4AnswerEnum clone = new TradeQuiz4AnswerEnum();
        copySelf(clone);
        return clone;
    }

    /**
     * Copy this object into the clone
     */
    protected void copySelf(TradeQuiz4AnswerEnum clone) {
        super.copySelf(clone);
    }

    /**
     * @exception java.lang.ArrayIndexOutOfBoundsException if no element with such code exists
     */
    public BaseEnum dynValueOf(int ord) {
        // Same positional lookup as valueOf, callable through a BaseEnum reference.
        TradeQuiz4AnswerEnum retval = (TradeQuiz4AnswerEnum) LIST_BY_ID.elementAt(ord);
        if (retval == null)
            throw new IllegalArgumentException("No element with ordinal: " + ord);

        return retval;
    }

    /**
     * De-serialize this object
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        // Protocol versions below 110 are refused before any data is read.
        int version = stream.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(stream);
    }

    /**
     * Serialize this object
     */
    public void writeSelf(CustomOutputStream stream) throws IOException {
        // Uses the same 110 threshold as readSelf, so both directions accept the same versions.
        int version = stream.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(stream);
    }

    /**
     * toString()
     */
    public String toString() {
        return "TradeQuiz4AnswerEnum{" + super.toString() + "}";
    }
}
