/*
 * Defines the company-mismatch states as four singleton constants on BaseEnum, with codes 0 to 3,
 * registered by name and in a code-ordered list as they are created. Codes are turned back into
 * constants by indexing that list. Streaming starts at protocol 147, the same floor
 * CompanyChangeTO uses when it writes this value.
 */
package com.fenvetro.dxmobile.markets.api.compliance.companychange;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class CompanyMismatchStatusEnum extends BaseEnum implements CustomSerializable {

    /*
     * Static fields
     */

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The constants are appended in code order, so index n holds the constant with code n.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The collections above must be declared before this line, because static blocks run in
     * textual order and the first one already uses them.
     */
    public static final CompanyMismatchStatusEnum UNDEFINED = new CompanyMismatchStatusEnum("UNDEFINED", 0);
    static { // "static constructor"
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final CompanyMismatchStatusEnum PENDING = new CompanyMismatchStatusEnum("PENDING", 1);
    static { // "static constructor"
        MAP_BY_NAME.put("PENDING", PENDING);
        LIST_BY_ID.addElement(PENDING);
    }

    public static final CompanyMismatchStatusEnum CONFIRMED = new CompanyMismatchStatusEnum("CONFIRMED", 2);
    static { // "static constructor"
        MAP_BY_NAME.put("CONFIRMED", CONFIRMED);
        LIST_BY_ID.addElement(CONFIRMED);
    }

    public static final CompanyMismatchStatusEnum REJECTED = new CompanyMismatchStatusEnum("REJECTED", 3);
    static { // "static constructor"
        MAP_BY_NAME.put("REJECTED", REJECTED);
        LIST_BY_ID.addElement(REJECTED);
    }

    /*
     * Private constructors
     */

    private CompanyMismatchStatusEnum(String name, int cde) {
        // Only the constants here call this, so no outside code can create new coded states.
        super(name, cde);
    }

    /*
     * Public constructors
     */

    public CompanyMismatchStatusEnum() {
        // Yields an instance without its own name or code, which cloneInternal fills through
        // copySelf.
        super();
    }

    /*
     * Static methods
     */

    public static CompanyMismatchStatusEnum valueOf(int ordinal) {
        // valueOf(3) returns REJECTED. valueOf(4) or a negative code makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        CompanyMismatchStatusEnum res = (CompanyMismatchStatusEnum)(CompanyMismatchStatusEnum.LIST_BY_ID.elementAt(ordinal));
        if (res == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }

    /*
     * Instance methods
     */

    protected Object cloneInternal() {
        CompanyMismatchStatusEnum newImpl = new CompanyMismatchStatusEnum();
        copySelf(newImpl);
        return newImpl;
    }

    protected void copySelf(final CompanyMismatchStatusEnum newImpl) {
        super.copySelf(newImpl);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Gives the same lookup as valueOf, typed to BaseEnum for callers that hold only a
        // BaseEnum.
        CompanyMismatchStatusEnum res = (CompanyMismatchStatusEnum)(CompanyMismatchStatusEnum.LIST_BY_ID.elementAt(ordinal));
        if (res == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }

    public void readSelf(final CustomInputStream custominputstream) throws IOException {
        int version = custominputstream.getProtocolVersion();
        // CompanyChangeTO streams this value only at 147 or newer, so this check passes on that
        // path and rejects older protocols anywhere else.
        if (version < 147) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(custominputstream);
    }

    public String toString() {
        return "CompanyMismatchStatusEnum{" + super.toString() + "}";
    }

    public void writeSelf(final CustomOutputStream customoutputstream) throws IOException {
        int version = customoutputstream.getProtocolVersion();
        // Uses the same floor as readSelf, so both directions accept the same protocol range.
        if (version < 147) throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(customoutputstream);
    }

}
