/*
 * Holds the four fixed answers to the CFD trading question as shared constants, each built from a
 * name and an integer id. A static Vector indexed by id and a Hashtable keyed by name are filled
 * in the closing static block. valueOf and dynValueOf turn an id back into its constant by
 * indexing the Vector. readSelf and writeSelf reject streams below protocol version 110 before
 * passing the work to BaseEnum.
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

/** Describes responses to the CFD trading question. */
public class MarketsQuestionCFDTradingEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Each constant's index here must equal its id, because lookups index the Vector directly; a
     * new constant must be appended in id order.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsQuestionCFDTradingEnum UNKNOWN =
        new MarketsQuestionCFDTradingEnum("UNKNOWN", 0);
    public static final MarketsQuestionCFDTradingEnum NO_OWNERSHIP =
        new MarketsQuestionCFDTradingEnum("NO_OWNERSHIP", 1);
    public static final MarketsQuestionCFDTradingEnum COMPLEX_FINANCIAL_PRODUCTS =
        new MarketsQuestionCFDTradingEnum("COMPLEX_FINANCIAL_PRODUCTS", 2);
    public static final MarketsQuestionCFDTradingEnum ALL =
        new MarketsQuestionCFDTradingEnum("ALL", 3);

    private MarketsQuestionCFDTradingEnum(String name, int id) {
        super(name, id);
    }

    /**
     * cloneInternal creates an empty instance through this constructor and then fills it with
     * copySelf.
     */
    public MarketsQuestionCFDTradingEnum() {}

    public static MarketsQuestionCFDTradingEnum valueOf(int id) {
        // An id outside 0 to 3 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before
        // the null check runs; valueOf(2) returns COMPLEX_FINANCIAL_PRODUCTS, the third element
        // added.
        MarketsQuestionCFDTradingEnum value = (MarketsQuestionCFDTradingEnum) LIST_BY_ID.elementAt(id);
        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        return value;
    }

    protected Object cloneInternal() {
        // The clone is a new object, so comparing it with == against a constant gives false even
        // when the ids match.
        MarketsQuestionCFDTradingEnum clone = new MarketsQuestionCFDTradingEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsQuestionCFDTradingEnum target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int id) {
        // Reads the same Vector as valueOf but is an instance method returning BaseEnum, so a
        // caller can resolve an id through any instance without naming this class.
        MarketsQuestionCFDTradingEnum basicValue = (MarketsQuestionCFDTradingEnum) LIST_BY_ID.elementAt(id);
        if (basicValue == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(id).toString());
        else
            return basicValue;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // At version 109 this throws InvalidObjectException and nothing is read; at 110 or above,
        // reading continues in BaseEnum.
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer().append("MarketsQuestionCFDTradingEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 110)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeSelf(out);
    }

    static {
        // Java runs this block after the constant fields above, so every stored entry is already
        // built; UNKNOWN lands at index 0 and ALL at index 3.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("NO_OWNERSHIP", NO_OWNERSHIP);
        LIST_BY_ID.addElement(NO_OWNERSHIP);
        MAP_BY_NAME.put("COMPLEX_FINANCIAL_PRODUCTS", COMPLEX_FINANCIAL_PRODUCTS);
        LIST_BY_ID.addElement(COMPLEX_FINANCIAL_PRODUCTS);
        MAP_BY_NAME.put("ALL", ALL);
        LIST_BY_ID.addElement(ALL);
    }
}
