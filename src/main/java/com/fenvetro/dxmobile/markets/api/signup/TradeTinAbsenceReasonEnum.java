/*
 * Defines a fixed set of named values, each with a name and an ordinal, that extend BaseEnum and
 * travel through the custom stream protocol. The static block registers each constant in a name
 * table and in an ordinal-indexed list, so a constant's list position equals its ordinal. valueOf
 * and dynValueOf look constants up by that position. Reading and writing refuse protocol versions
 * below 130 and otherwise hand off to BaseEnum.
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

/**
 * <p/>
 * This is a public class: TradeTinAbsenceReasonEnum
 */
public class TradeTinAbsenceReasonEnum extends BaseEnum implements CustomSerializable {
    /**
     * map by names: String -> TradeTinAbsenceReasonEnum
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * list by ord: Integer -> TradeTinAbsenceReasonEnum
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Temp state value if real one is unknown
     */
    public static final TradeTinAbsenceReasonEnum UNKNOWN = new TradeTinAbsenceReasonEnum("UNKNOWN", 0);

    /**
     * Constants
     */
    public static final TradeTinAbsenceReasonEnum OTHER = new TradeTinAbsenceReasonEnum("OTHER", 1);
    public static final TradeTinAbsenceReasonEnum NOT_TAXABLE_PERSON = new TradeTinAbsenceReasonEnum("NOT_TAXABLE_PERSON", 2);
    public static final TradeTinAbsenceReasonEnum NOT_REQUIRED = new TradeTinAbsenceReasonEnum("NOT_REQUIRED", 3);
    public static final TradeTinAbsenceReasonEnum UNABLE_TO_OBTAIN = new TradeTinAbsenceReasonEnum("UNABLE_TO_OBTAIN", 4);
    public static final TradeTinAbsenceReasonEnum DOES_NOT_ISSUE = new TradeTinAbsenceReasonEnum("DOES_NOT_ISSUE", 5);
    public static final TradeTinAbsenceReasonEnum NOT_RELEVANT = new TradeTinAbsenceReasonEnum("NOT_RELEVANT", 6);

    /**
     * Inits all elements
     */
    static {
        // Order matters here: each addElement appends at the next index, so constants must be
        // added in ordinal order 0 to 6 for LIST_BY_ID.elementAt(ord) to return the constant whose
        // ordinal is ord. A new constant must be appended with the next ordinal.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
        MAP_BY_NAME.put("NOT_TAXABLE_PERSON", NOT_TAXABLE_PERSON);
        LIST_BY_ID.addElement(NOT_TAXABLE_PERSON);
        MAP_BY_NAME.put("NOT_REQUIRED", NOT_REQUIRED);
        LIST_BY_ID.addElement(NOT_REQUIRED);
        MAP_BY_NAME.put("UNABLE_TO_OBTAIN", UNABLE_TO_OBTAIN);
        LIST_BY_ID.addElement(UNABLE_TO_OBTAIN);
        MAP_BY_NAME.put("DOES_NOT_ISSUE", DOES_NOT_ISSUE);
        LIST_BY_ID.addElement(DOES_NOT_ISSUE);
        MAP_BY_NAME.put("NOT_RELEVANT", NOT_RELEVANT);
        LIST_BY_ID.addElement(NOT_RELEVANT);
    }

    /**
     * Creates an instance
     */
    private TradeTinAbsenceReasonEnum(String name, int ord) {
        // Named constants are built only through this private constructor, so the seven static
        // fields are the only named values; BaseEnum keeps the name and ordinal.
        super(name, ord);
    }

    /**
     * Creates an empty instance
     */
    public TradeTinAbsenceReasonEnum() {
        // Sets no name or ordinal here; cloneInternal uses it and then fills it through copySelf.
        super();
    }

    /**
     * Valueof method: from numeric code
     *
     * @exception java.lang.ArrayIndexOutOfBoundsException if no element with such code exists
     */
    public static TradeTinAbsenceReasonEnum valueOf(int ord) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal below 0 or above
        // 6; for example, ord 4 returns UNABLE_TO_OBTAIN.
        TradeTinAbsenceReasonEnum retval = (TradeTinAbsenceReasonEnum) LIST_BY_ID.elementAt(ord);
        if (retval == null)
            throw new IllegalArgumentException("No element with ordinal: " + ord);

        return retval;
    }

    /**
     * Clone this object
     */
    protected Object cloneInternal() {
        TradeTinAbsenceReasonEnum clone = new TradeTinAbsenceReasonEnum();
        // The clone is a new object, not one of the static constants, so it gets its state from
        // BaseEnum.copySelf.
        copySelf(clone);
        return clone;
    }

    /**
     * Copy this object into the clone
     */
    protected void copySelf(TradeTinAbsenceReasonEnum clone) {
        super.copySelf(clone);
    }

    /**
     * @exception java.lang.ArrayIndexOutOfBoundsException if no element with such code exists
     */
    public BaseEnum dynValueOf(int ord) {
        // Same lookup as valueOf, but as an instance method returning BaseEnum, so code holding
        // only a BaseEnum can resolve an ordinal in this type.
        TradeTinAbsenceReasonEnum retval = (TradeTinAbsenceReasonEnum) LIST_BY_ID.elementAt(ord);
        if (retval == null)
            throw new IllegalArgumentException("No element with ordinal: " + ord);

        return retval;
    }

    /**
     * De-serialize this object
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        int version = stream.getProtocolVersion();
        // 130 is the lowest protocol version this type accepts; for example, a stream at version
        // 120 throws InvalidObjectException before BaseEnum reads anything.
        if (version < 130)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(stream);
    }

    /**
     * Serialize this object
     */
    public void writeSelf(CustomOutputStream stream) throws IOException {
        int version = stream.getProtocolVersion();
        // The same threshold guards writing, so nothing is written to a stream below version 130.
        if (version < 130)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(stream);
    }

    /**
     * toString()
     */
    public String toString() {
        // Wraps the BaseEnum text in this class's name.
        return "TradeTinAbsenceReasonEnum{" + super.toString() + "}";
    }
}
