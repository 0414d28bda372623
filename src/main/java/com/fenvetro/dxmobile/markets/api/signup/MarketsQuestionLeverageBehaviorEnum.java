/*
 * Holds the answers to the leverage behavior question as four shared constants with ids 0 to 3.
 * They are kept in a Vector whose index is the id and in a Hashtable keyed by the constant name.
 * Both tables are filled by the static block, which Java runs after the constant fields. An id
 * becomes a constant again through valueOf or dynValueOf. Serialization through readSelf and
 * writeSelf needs protocol version 110 or higher, after which BaseEnum does the actual reading and
 * writing.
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

/** Describes responses to the leverage behavior question. */
public class MarketsQuestionLeverageBehaviorEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The id-to-constant lookup is a plain elementAt on this Vector, so the order of addElement
     * calls must match the constructor ids.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionLeverageBehaviorEnum UNKNOWN =
        new MarketsQuestionLeverageBehaviorEnum("UNKNOWN", 0);
    public static final MarketsQuestionLeverageBehaviorEnum LEVERAGE_RISK_FREE =
        new MarketsQuestionLeverageBehaviorEnum("LEVERAGE_RISK_FREE", 1);
    public static final MarketsQuestionLeverageBehaviorEnum LEVERAGE_INCREASE_OR_LOSSES =
        new MarketsQuestionLeverageBehaviorEnum("LEVERAGE_INCREASE_OR_LOSSES", 2);
    public static final MarketsQuestionLeverageBehaviorEnum NONE =
        new MarketsQuestionLeverageBehaviorEnum("NONE", 3);

    private MarketsQuestionLeverageBehaviorEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Gives cloneInternal an empty instance to copy into; the constants themselves use the private
     * two-argument constructor.
     */
    public MarketsQuestionLeverageBehaviorEnum() {}

    public static MarketsQuestionLeverageBehaviorEnum valueOf(int id) {
        // valueOf(1) returns LEVERAGE_RISK_FREE; any id from 4 upward makes elementAt throw
        // ArrayIndexOutOfBoundsException first.
        MarketsQuestionLeverageBehaviorEnum value = (MarketsQuestionLeverageBehaviorEnum) LIST_BY_ID.elementAt(id);
        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return value;
    }

    protected Object cloneInternal() {
        // Each call yields a new object, so identity checks against NONE or the other constants do
        // not match a clone.
        MarketsQuestionLeverageBehaviorEnum clone = new MarketsQuestionLeverageBehaviorEnum();
        copySelf(clone);
        return clone;
    }

    /**
     * Takes this class as its parameter and only forwards to BaseEnum, which performs the actual
     * copy.
     */
    protected void copySelf(MarketsQuestionLeverageBehaviorEnum target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int id) {
        MarketsQuestionLeverageBehaviorEnum basicValue = (MarketsQuestionLeverageBehaviorEnum) LIST_BY_ID.elementAt(id);
        if (basicValue == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        else
            return basicValue;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // With version 109 this throws InvalidObjectException before reading; with 110 or above,
        // BaseEnum reads the value.
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("MarketsQuestionLeverageBehaviorEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Writing applies the same lower bound as reading, so both directions accept exactly the
        // same versions.
        int version = out.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
    }

    static {
        // Entries go in as UNKNOWN, LEVERAGE_RISK_FREE, LEVERAGE_INCREASE_OR_LOSSES and NONE,
        // giving indexes 0 to 3 that equal their ids.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("LEVERAGE_RISK_FREE", LEVERAGE_RISK_FREE);
        LIST_BY_ID.addElement(LEVERAGE_RISK_FREE);
        MAP_BY_NAME.put("LEVERAGE_INCREASE_OR_LOSSES", LEVERAGE_INCREASE_OR_LOSSES);
        LIST_BY_ID.addElement(LEVERAGE_INCREASE_OR_LOSSES);
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);
    }
}
