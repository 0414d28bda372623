/*
 * Defines the fixed set of yearly-invested-amount brackets as shared instances. Each is built with
 * a name and an ordinal in the static block and registered in a name table and an ordinal-indexed
 * list. valueOf and dynValueOf turn an ordinal back into its instance by indexing that list.
 * cloneInternal returns a separate copy filled by BaseEnum. Reading and writing are refused below
 * protocol version 166 and otherwise passed to BaseEnum.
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

public class YearlyInvestedAmountsEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Indexed by ordinal, with valid ordinals running 0 to 5. Position follows the ordinal given
     * in the static block, not the bracket amounts.
     */
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Created before the static block runs; the block then registers it at index 0.
     */
    public static final YearlyInvestedAmountsEnum UNKNOWN = new YearlyInvestedAmountsEnum("UNKNOWN", 0); // Unknown value
    public static final YearlyInvestedAmountsEnum NONE; // 0
    public static final YearlyInvestedAmountsEnum LESS_THAN_1000; // Less than $1,000
    public static final YearlyInvestedAmountsEnum BETWEEN_1000_TO_5000; // $1,000 to $5,000
    public static final YearlyInvestedAmountsEnum BETWEEN_5000_TO_25000; // $5,000 to $25,000
    public static final YearlyInvestedAmountsEnum OVER_25000; // Over $25,000

    static {
        // Add all pre-defined elements
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        // Add all pre-defined elements
        NONE = new YearlyInvestedAmountsEnum("NONE", 1);
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);

        // Add all pre-defined elements
        LESS_THAN_1000 = new YearlyInvestedAmountsEnum("LESS_THAN_1000", 2);
        MAP_BY_NAME.put("LESS_THAN_1000", LESS_THAN_1000);
        LIST_BY_ID.addElement(LESS_THAN_1000);

        // Add all pre-defined elements
        BETWEEN_1000_TO_5000 = new YearlyInvestedAmountsEnum("BETWEEN_1000_TO_5000", 3);
        MAP_BY_NAME.put("BETWEEN_1000_TO_5000", BETWEEN_1000_TO_5000);
        LIST_BY_ID.addElement(BETWEEN_1000_TO_5000);

        // Add all pre-defined elements
        BETWEEN_5000_TO_25000 = new YearlyInvestedAmountsEnum("BETWEEN_5000_TO_25000", 4);
        MAP_BY_NAME.put("BETWEEN_5000_TO_25000", BETWEEN_5000_TO_25000);
        LIST_BY_ID.addElement(BETWEEN_5000_TO_25000);

        // Add all pre-defined elements
        OVER_25000 = new YearlyInvestedAmountsEnum("OVER_25000", 5);
        MAP_BY_NAME.put("OVER_25000", OVER_25000);
        LIST_BY_ID.addElement(OVER_25000);
    }

    private YearlyInvestedAmountsEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public static YearlyInvestedAmountsEnum valueOf(int ordinal) {
        // valueOf(5) returns OVER_25000. An ordinal of 6, or any negative ordinal, makes elementAt
        // throw ArrayIndexOutOfBoundsException instead of reaching the null check.
        YearlyInvestedAmountsEnum yiae = (YearlyInvestedAmountsEnum) LIST_BY_ID.elementAt(ordinal);
        if (yiae == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return yiae;
    }

    // Constructors declaration
    public YearlyInvestedAmountsEnum() {
    }

    // Methods declaration
    protected Object cloneInternal() {
        // A blank instance from the public constructor, which copySelf fills so the clone is
        // distinct from the shared constant.
        YearlyInvestedAmountsEnum yiae = new YearlyInvestedAmountsEnum();
        copySelf(yiae);
        return yiae;
    }

    protected void copySelf(YearlyInvestedAmountsEnum yiae) {
        super.copySelf(yiae);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, reached through an instance and typed as BaseEnum.
        YearlyInvestedAmountsEnum yiae = (YearlyInvestedAmountsEnum) LIST_BY_ID.elementAt(ordinal);
        if (yiae == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return yiae;
    }

    public void readSelf(CustomInputStream cis) throws IOException {
        int protocolVersion = cis.getProtocolVersion();
        // A version of 165 or lower throws InvalidObjectException before BaseEnum reads any field.
        if (protocolVersion < 166)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(cis);
    }

    public void writeSelf(CustomOutputStream cos) throws IOException {
        int protocolVersion = cos.getProtocolVersion();
        // Same 166 floor on the write side, checked before BaseEnum writes anything.
        if (protocolVersion < 166)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(cos);
    }

    public String toString() {
        // Prefixes BaseEnum's text with the class name in braces, giving
        // YearlyInvestedAmountsEnum{...}.
        StringBuffer buffer = new StringBuffer();
        buffer.append("YearlyInvestedAmountsEnum{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }
}
