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
 *         This is a public class: TradeQuiz5AnswerEnum
 */
public class TradeQuiz5AnswerEnum extends BaseEnum implements CustomSerializable {

    /**
     * map by names: String -> TradeQuiz5AnswerEnum
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * list by ord: Integer -> TradeQuiz5AnswerEnum
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Temp state value if real one is unknown
     */
    public static final TradeQuiz5AnswerEnum UNKNOWN = new TradeQuiz5AnswerEnum("UNKNOWN", 0);

    /**
     * Constants
     */
    public static final TradeQuiz5AnswerEnum Q5_ANSWER1 = new TradeQuiz5AnswerEnum("Q5_ANSWER1", 1);
    public static final TradeQuiz5AnswerEnum Q5_ANSWER2 = new TradeQuiz5AnswerEnum("Q5_ANSWER2", 2);
    public static final TradeQuiz5AnswerEnum Q5_ANSWER3 = new TradeQuiz5AnswerEnum("Q5_ANSWER3", 3);

    /**
     * Inits all elements
     */
    static {
        // Elements must be appended in ordinal order, UNKNOWN first at index 0, because valueOf
        // and dynValueOf index LIST_BY_ID directly. This block follows the constants, so none is
        // still null when added.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("Q5_ANSWER1", Q5_ANSWER1);
        LIST_BY_ID.addElement(Q5_ANSWER1);
        MAP_BY_NAME.put("Q5_ANSWER2", Q5_ANSWER2);
        LIST_BY_ID.addElement(Q5_ANSWER2);
        MAP_BY_NAME.put("Q5_ANSWER3", Q5_ANSWER3);
        LIST_BY_ID.addElement(Q5_ANSWER3);
    }

    /**
     * Creates an instance
     */
    private TradeQuiz5AnswerEnum(String name, int ord) {
        super(name, ord);
    }

    /**
     * Creates an empty instance
     */
    public TradeQuiz5AnswerEnum() {
        super();
    }

    /**
     * Valueof method: from numeric code
     *
     * @exception java.lang.ArrayIndexOutOfBoundsException if no element with such code exists
     */
    public static TradeQuiz5AnswerEnum valueOf(int ord) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative ord or one past
        // the last index. Valid codes here are 0 to 3, so valueOf(4) throws.
        TradeQuiz5AnswerEnum retval = (TradeQuiz5AnswerEnum) LIST_BY_ID.elementAt(ord);
        if (retval == null)
            throw new IllegalArgumentException("No element with ordinal: " + ord);

        return retval;
    }

    /**
     * Clone this object
     */
    protected Object cloneInternal() {
        // Starts from the empty instance; copySelf then copies the base state into it.
        TradeQuiz5AnswerEnum clone = new TradeQuiz5AnswerEnum();
        copySelf(clone);
        return clone;
    }

    /**
     * Copy this object into the clone
     */
    protected void copySelf(TradeQuiz5AnswerEnum clone) {
        super.copySelf(clone);
    }

    /**
     * @exception java.lang.ArrayIndexOutOfBoundsException if no element with such code exists
     */
    public BaseEnum dynValueOf(int ord) {
        // Same positional lookup as valueOf, reachable through a BaseEnum reference.
        TradeQuiz5AnswerEnum retval = (TradeQuiz5AnswerEnum) LIST_BY_ID.elementAt(ord);
        if (retval == null)
            throw new IllegalArgumentException("No element with ordinal: " + ord);

        return retval;
    }

    /**
     * De-serialize this object
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        // Protocol versions below 110 are rejected before anything is read from the stream.
        int version = stream.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(stream);
    }

    /**
     * Serialize this object
     */
    public void writeSelf(CustomOutputStream stream) throws IOException {
        // Same 110 threshold as readSelf, so reading and writing accept the same versions.
        int version = stream.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(stream);
    }

    /**
     * toString()
     */
    public String toString() {
        return "TradeQuiz5AnswerEnum{" + super.toString() + "}";
    }
}
