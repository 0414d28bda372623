/*
 * Defines a fixed set of suspension grounds as singleton constants built on BaseEnum, each with a
 * name and an integer code from 0 to 5. Static initialization registers each constant in a
 * name-keyed table and in a list ordered by code, and valueOf and dynValueOf look codes up in that
 * list. readSelf and writeSelf refuse protocol versions below 130 and otherwise hand the work to
 * BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.compliance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Hashtable;
import java.util.Vector;

public class ComplianceSuspendedGroundEnum extends BaseEnum implements CustomSerializable {
    
    /*
     * Static fields
     */
    
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Each static block appends its constant right after creating it, so the element at index n is
     * the constant with code n.
     */
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Both collections must stay declared above the constants: Java runs static initializers in
     * textual order, so moving them lower would leave them null when the first static block runs.
     */
    public static final ComplianceSuspendedGroundEnum UNDEFINED = new ComplianceSuspendedGroundEnum("UNDEFINED", 0);
    static { // "static constructor"
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }
    public static final ComplianceSuspendedGroundEnum INACTIVITY = new ComplianceSuspendedGroundEnum("INACTIVITY", 1);
    static { // "static constructor"
        MAP_BY_NAME.put("INACTIVITY", INACTIVITY);
        LIST_BY_ID.addElement(INACTIVITY);
    }
    public static final ComplianceSuspendedGroundEnum INCOMPLETE_ECONOMIC_PROFILE = new ComplianceSuspendedGroundEnum("INCOMPLETE_ECONOMIC_PROFILE", 2);
    static { // "static constructor"
        MAP_BY_NAME.put("INCOMPLETE_ECONOMIC_PROFILE", INCOMPLETE_ECONOMIC_PROFILE);
        LIST_BY_ID.addElement(INCOMPLETE_ECONOMIC_PROFILE);
    }
    public static final ComplianceSuspendedGroundEnum EXPIRED_DOCUMENTATION = new ComplianceSuspendedGroundEnum("EXPIRED_DOCUMENTATION", 3);
    static { // "static constructor"
        MAP_BY_NAME.put("EXPIRED_DOCUMENTATION", EXPIRED_DOCUMENTATION);
        LIST_BY_ID.addElement(EXPIRED_DOCUMENTATION);
    }
    public static final ComplianceSuspendedGroundEnum INSUFFICIENT_FUNDS_SOURCE_INFORMATION = new ComplianceSuspendedGroundEnum("INSUFFICIENT_FUNDS_SOURCE_INFORMATION", 4);
    static { // "static constructor"
        MAP_BY_NAME.put("INSUFFICIENT_FUNDS_SOURCE_INFORMATION", INSUFFICIENT_FUNDS_SOURCE_INFORMATION);
        LIST_BY_ID.addElement(INSUFFICIENT_FUNDS_SOURCE_INFORMATION);
    }
    public static final ComplianceSuspendedGroundEnum INCOMPLETE_ECDD = new ComplianceSuspendedGroundEnum("INCOMPLETE_ECDD", 5);
    static { // "static constructor"
        MAP_BY_NAME.put("INCOMPLETE_ECDD", INCOMPLETE_ECDD);
        LIST_BY_ID.addElement(INCOMPLETE_ECDD);
    }
    
    /*
     * Private constructors
     */
    
    private ComplianceSuspendedGroundEnum(String name, int cde) {
        // Only the constants below call this, so the named values and their codes are fixed inside
        // this class.
        super(name, cde);
    }
    
    /*
     * Public constructors
     */
    
    public ComplianceSuspendedGroundEnum() {
        // Yields an instance with no name or code of its own, which cloneInternal then fills
        // through copySelf.
        super();
    }
    
    /*
     * Static methods
     */
    
    public static ComplianceSuspendedGroundEnum valueOf(int ordinal) {
        // The code is used directly as a list index: valueOf(2) returns
        // INCOMPLETE_ECONOMIC_PROFILE, the third constant appended. A code below 0 or above 5
        // makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        ComplianceSuspendedGroundEnum res = (ComplianceSuspendedGroundEnum)(ComplianceSuspendedGroundEnum.LIST_BY_ID.elementAt(ordinal));
        if (res == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }
    
    /*
     * Instance methods
     */
    
    protected java.lang.Object cloneInternal() {
        ComplianceSuspendedGroundEnum newImpl = new ComplianceSuspendedGroundEnum();
        copySelf(newImpl);
        return newImpl;
    }
    
    protected void copySelf(final com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum newImpl) {
        // Adds no fields of its own, so all copied state belongs to BaseEnum.
        super.copySelf(newImpl);
    }
    
    public BaseEnum dynValueOf(int ordinal) {
        // Does the same lookup as the static valueOf, but as an instance method returning
        // BaseEnum, so code holding only a BaseEnum can turn a code into a constant of this type.
        ComplianceSuspendedGroundEnum res = (ComplianceSuspendedGroundEnum)(ComplianceSuspendedGroundEnum.LIST_BY_ID.elementAt(ordinal));
        if (res == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return res;
    }
    
    public void readSelf(final CustomInputStream custominputstream) throws java.io.IOException {
        int version = custominputstream.getProtocolVersion();
        // A stream at protocol 129 fails here with InvalidObjectException before anything is read;
        // 130 and above proceed.
        if (version < 130) {
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(custominputstream);
    }
    
    public java.lang.String toString() {
        return "ComplianceSuspendedGroundEnum{" + super.toString() + "}";
    }
    
    public void writeSelf(final CustomOutputStream customoutputstream) throws java.io.IOException {
        int version = customoutputstream.getProtocolVersion();
        // Uses the same floor as readSelf, checked before writing so an older stream gets no bytes
        // for this value.
        if (version < 130) {
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(customoutputstream);
    }
}
