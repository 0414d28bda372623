/*
 * Holds seven fixed answers to the leverage max position question, UNKNOWN and six USD amounts, as
 * shared constants with ids 0 to 6. The closing static block registers each one in an id-indexed
 * Vector and a name-keyed Hashtable. valueOf and dynValueOf turn an id back into its constant. The
 * ids follow declaration order rather than amount, so USD_3K has id 4, after USD_500K at 3.
 * readSelf and writeSelf accept only protocol version 110 or higher before delegating to BaseEnum.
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

/** Describes responses to the leverage max position question. */
public class MarketsQuestionLeverageMaxPositionEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The index equals the id only because the constants are appended in id order; sorting them by
     * amount would change what each id returns.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionLeverageMaxPositionEnum UNKNOWN =
        new MarketsQuestionLeverageMaxPositionEnum("UNKNOWN", 0);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_5K =
        new MarketsQuestionLeverageMaxPositionEnum("USD_5K", 1);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_50K =
        new MarketsQuestionLeverageMaxPositionEnum("USD_50K", 2);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_500K =
        new MarketsQuestionLeverageMaxPositionEnum("USD_500K", 3);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_3K =
        new MarketsQuestionLeverageMaxPositionEnum("USD_3K", 4);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_30K =
        new MarketsQuestionLeverageMaxPositionEnum("USD_30K", 5);
    public static final MarketsQuestionLeverageMaxPositionEnum USD_300K =
        new MarketsQuestionLeverageMaxPositionEnum("USD_300K", 6);

    private MarketsQuestionLeverageMaxPositionEnum(String name, int id) {
        super(name, id);
    }

    /**
     * cloneInternal uses this constructor to get a blank instance, which copySelf then fills.
     */
    public MarketsQuestionLeverageMaxPositionEnum() {}

    public static MarketsQuestionLeverageMaxPositionEnum valueOf(int id) {
        // valueOf(4) returns USD_3K and valueOf(3) returns USD_500K, since lookup follows
        // insertion order, not amount; ids outside 0 to 6 make elementAt throw
        // ArrayIndexOutOfBoundsException.
        MarketsQuestionLeverageMaxPositionEnum value = (MarketsQuestionLeverageMaxPositionEnum) LIST_BY_ID.elementAt(id);
        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return value;
    }

    protected Object cloneInternal() {
        // The copy is a separate object, so code comparing with == against USD_50K or any other
        // constant does not recognize it.
        MarketsQuestionLeverageMaxPositionEnum clone = new MarketsQuestionLeverageMaxPositionEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsQuestionLeverageMaxPositionEnum target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int id) {
        // Same lookup as valueOf, called on an instance and returning BaseEnum so generic code can
        // resolve an id.
        MarketsQuestionLeverageMaxPositionEnum basicValue = (MarketsQuestionLeverageMaxPositionEnum) LIST_BY_ID.elementAt(id);
        if (basicValue == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        else
            return basicValue;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // At version 109 reading stops with InvalidObjectException; at 110 or above BaseEnum reads
        // the value.
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("MarketsQuestionLeverageMaxPositionEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        // Writing uses the same 110 threshold as readSelf.
        int version = out.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
    }

    static {
        // Seven entries go in, in id order: UNKNOWN, USD_5K, USD_50K, USD_500K, USD_3K, USD_30K
        // and USD_300K at indexes 0 to 6.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("USD_5K", USD_5K);
        LIST_BY_ID.addElement(USD_5K);
        MAP_BY_NAME.put("USD_50K", USD_50K);
        LIST_BY_ID.addElement(USD_50K);
        MAP_BY_NAME.put("USD_500K", USD_500K);
        LIST_BY_ID.addElement(USD_500K);
        MAP_BY_NAME.put("USD_3K", USD_3K);
        LIST_BY_ID.addElement(USD_3K);
        MAP_BY_NAME.put("USD_30K", USD_30K);
        LIST_BY_ID.addElement(USD_30K);
        MAP_BY_NAME.put("USD_300K", USD_300K);
        LIST_BY_ID.addElement(USD_300K);
    }
}
