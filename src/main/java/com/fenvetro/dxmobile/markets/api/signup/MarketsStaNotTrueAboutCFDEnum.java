/*
 * Provides four BaseEnum constants, UNKNOWN plus three others, with ordinals 0 to 3, readable and
 * writable through the custom streams. During class loading the static block files each constant
 * under its name and appends it to a list whose index is the ordinal, which is what valueOf and
 * dynValueOf index into. Both stream methods throw InvalidObjectException below protocol version
 * 138 and otherwise defer to BaseEnum.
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

public class MarketsStaNotTrueAboutCFDEnum extends BaseEnum implements CustomSerializable {
    /**
     * Name-to-constant table, populated only by the static block with the exact strings given to
     * the constructor.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Ordinal-ordered list: CONTROLLED_BY_FINANCIAL_REG is at 1 because it is appended second,
     * right after UNKNOWN.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Its field initializer runs before the static block, which then places it at index 0.
     */
    public static final MarketsStaNotTrueAboutCFDEnum UNKNOWN = new MarketsStaNotTrueAboutCFDEnum("UNKNOWN", 0);
    public static final MarketsStaNotTrueAboutCFDEnum CONTROLLED_BY_FINANCIAL_REG;
    public static final MarketsStaNotTrueAboutCFDEnum DERIVED_FROM_UNDERLYING_REF;
    public static final MarketsStaNotTrueAboutCFDEnum NOT_BUYING_OR_SELLING;

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        CONTROLLED_BY_FINANCIAL_REG = new MarketsStaNotTrueAboutCFDEnum("CONTROLLED_BY_FINANCIAL_REG", 1);
        MAP_BY_NAME.put("CONTROLLED_BY_FINANCIAL_REG", CONTROLLED_BY_FINANCIAL_REG);
        LIST_BY_ID.addElement(CONTROLLED_BY_FINANCIAL_REG);

        DERIVED_FROM_UNDERLYING_REF = new MarketsStaNotTrueAboutCFDEnum("DERIVED_FROM_UNDERLYING_REF", 2);
        MAP_BY_NAME.put("DERIVED_FROM_UNDERLYING_REF", DERIVED_FROM_UNDERLYING_REF);
        LIST_BY_ID.addElement(DERIVED_FROM_UNDERLYING_REF);

        NOT_BUYING_OR_SELLING = new MarketsStaNotTrueAboutCFDEnum("NOT_BUYING_OR_SELLING", 3);
        MAP_BY_NAME.put("NOT_BUYING_OR_SELLING", NOT_BUYING_OR_SELLING);
        LIST_BY_ID.addElement(NOT_BUYING_OR_SELLING);
    }

    /**
     * Callers outside this class cannot create constants, and instances built here are not
     * registered in either table.
     */
    private MarketsStaNotTrueAboutCFDEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * valueOf(3) gives NOT_BUYING_OR_SELLING; ordinal 4 or a negative value makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException.
     */
    public static MarketsStaNotTrueAboutCFDEnum valueOf(int ordinal) {
        MarketsStaNotTrueAboutCFDEnum result = (MarketsStaNotTrueAboutCFDEnum) MarketsStaNotTrueAboutCFDEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Copies via the public no-arg constructor and BaseEnum's copy step, so the clone is equal in
     * state but is not the registered constant object.
     */
    protected Object cloneInternal() {
        MarketsStaNotTrueAboutCFDEnum inst = new MarketsStaNotTrueAboutCFDEnum();
        copySelf(inst);
        return inst;
    }

    protected void copySelf(MarketsStaNotTrueAboutCFDEnum inst) {
        super.copySelf(inst);
    }

    public MarketsStaNotTrueAboutCFDEnum() {
    }

    /**
     * Same position lookup as valueOf, exposed on instances with a BaseEnum return type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaNotTrueAboutCFDEnum result = (MarketsStaNotTrueAboutCFDEnum) MarketsStaNotTrueAboutCFDEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Nothing is consumed from the stream when the version is 137 or lower, because the exception
     * comes first; 138 and up read through BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protVer = in.getProtocolVersion();
        if (protVer < 138) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.readSelf(in);
    }

    public String toString() {
        return "MarketsStaNotTrueAboutCFDEnum{" + super.toString() + "}";
    }

    /**
     * Matches readSelf's minimum of 138, so both directions accept the same protocol versions.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protVer = out.getProtocolVersion();
        if (protVer < 138) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.writeSelf(out);
    }
}
