/*
 * Holds the pending-compliance grounds as five singleton constants on BaseEnum, with codes 0 to 4.
 * Each constant goes into a name table and a code-ordered list as it is created. Lookups by code
 * index that list, and custom streaming is allowed from protocol version 130 on, with BaseEnum
 * doing the actual reading and writing.
 */
package com.fenvetro.dxmobile.markets.api.compliance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Hashtable;
import java.util.Vector;

public class PendingComplianceGroundEnum extends BaseEnum implements CustomSerializable {

    /*
     * Static fields
     */

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The position of each element equals its code, because each constant is appended immediately
     * after it is built.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Both collections are declared above this line, as static initializers run top to bottom and
     * the blocks below need them to exist already.
     */
    public static final PendingComplianceGroundEnum UNDEFINED = new PendingComplianceGroundEnum("UNDEFINED", 0);
    static { // "static constructor"
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }
    public static final PendingComplianceGroundEnum PENDING_ECDD = new PendingComplianceGroundEnum("PENDING_ECDD", 1);
    static { // "static constructor"
        MAP_BY_NAME.put("PENDING_ECDD", PENDING_ECDD);
        LIST_BY_ID.addElement(PENDING_ECDD);
    }
    public static final PendingComplianceGroundEnum PHONE_VERIFICATION = new PendingComplianceGroundEnum("PHONE_VERIFICATION", 2);
    static { // "static constructor"
        MAP_BY_NAME.put("PHONE_VERIFICATION", PHONE_VERIFICATION);
        LIST_BY_ID.addElement(PHONE_VERIFICATION);
    }
    public static final PendingComplianceGroundEnum PENDING_NCI = new PendingComplianceGroundEnum("PENDING_NCI", 3);
    static { // "static constructor"
        MAP_BY_NAME.put("PENDING_NCI", PENDING_NCI);
        LIST_BY_ID.addElement(PENDING_NCI);
    }
    public static final PendingComplianceGroundEnum FOURTEEN_DAYS = new PendingComplianceGroundEnum("FOURTEEN_DAYS", 4);
    static { // "static constructor"
        MAP_BY_NAME.put("FOURTEEN_DAYS", FOURTEEN_DAYS);
        LIST_BY_ID.addElement(FOURTEEN_DAYS);
    }

    /*
     * Private constructors
     */

    private PendingComplianceGroundEnum(String name, int cde) {
        // Private, so no code outside this class can add a ground with a new code.
        super(name, cde);
    }

    /*
     * Public constructors
     */

    public PendingComplianceGroundEnum() {
        // Gives an instance with no name or code of its own, which cloneInternal then fills from
        // the original.
        super();
    }

    /*
     * Static methods
     */

    public static PendingComplianceGroundEnum valueOf(int ordinal) {
        // valueOf(4) returns FOURTEEN_DAYS, the fifth element. valueOf(5) or a negative code
        // throws ArrayIndexOutOfBoundsException from Vector, not the IllegalArgumentException
        // below.
        PendingComplianceGroundEnum res = (PendingComplianceGroundEnum)(PendingComplianceGroundEnum.LIST_BY_ID.elementAt(ordinal));
        if (res == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }

    /*
     * Instance methods
     */

    protected java.lang.Object cloneInternal() {
        PendingComplianceGroundEnum newImpl = new PendingComplianceGroundEnum();
        copySelf(newImpl);
        return newImpl;
    }

    protected void copySelf(final com.fenvetro.dxmobile.markets.api.compliance.PendingComplianceGroundEnum newImpl) {
        super.copySelf(newImpl);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Mirrors valueOf as an instance method typed to BaseEnum, so callers holding only a
        // BaseEnum can resolve codes for this type.
        PendingComplianceGroundEnum res = (PendingComplianceGroundEnum)(PendingComplianceGroundEnum.LIST_BY_ID.elementAt(ordinal));
        if (res == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }

    public void readSelf(final CustomInputStream custominputstream) throws java.io.IOException {
        int version = custominputstream.getProtocolVersion();
        // Versions up to 129 are refused with InvalidObjectException before BaseEnum reads
        // anything.
        if (version < 130) {
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(custominputstream);
    }

    public java.lang.String toString() {
        return "PendingComplianceGroundEnum{" + super.toString() + "}";
    }

    public void writeSelf(final CustomOutputStream customoutputstream) throws java.io.IOException {
        int version = customoutputstream.getProtocolVersion();
        // The write side keeps the same 130 floor, so nothing is written to a stream that readSelf
        // would reject.
        if (version < 130) {
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(customoutputstream);
    }
}
