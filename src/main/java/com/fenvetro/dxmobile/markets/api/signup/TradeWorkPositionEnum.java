/*
 * Defines a closed set of work-position values as shared instances of a BaseEnum subclass. Each
 * instance is built with a name and an ordinal in the static block, then registered in a name
 * table and in an ordinal-indexed list. valueOf and dynValueOf turn an ordinal back into its
 * shared instance by indexing that list. readSelf and writeSelf refuse any stream whose protocol
 * version is below 130 and otherwise hand the work to BaseEnum. cloneInternal makes a fresh
 * instance through the public no-argument constructor and has copySelf fill it.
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

public class TradeWorkPositionEnum extends BaseEnum implements CustomSerializable {
    /**
     * Keyed by each constant's name string and filled only in the static block. Both collections
     * must stay declared above the static block: static initializers run in textual order, and the
     * block's put and addElement calls would otherwise find null fields.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Each constant's index here equals its ordinal, and valueOf and dynValueOf depend on that. A
     * new constant must therefore be appended with the next ordinal (OTHER is 14, so the next is
     * 15) rather than inserted in the middle.
     */
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Created in its field initializer, so it exists before the static block runs. It is only
     * registered later, by the block, at index 0.
     */
    public static final TradeWorkPositionEnum UNKNOWN = new TradeWorkPositionEnum("UNKNOWN", 0); // Unknown value
    public static final TradeWorkPositionEnum ACADEMIC_OR_PROFESSOR; // Academic/Professor
    public static final TradeWorkPositionEnum ADMINISTRATOR_SECRETARY_RECEPTIONIST; // Administrator/Secretary/Receptionist
    public static final TradeWorkPositionEnum AUDITOR; // Auditor
    public static final TradeWorkPositionEnum ACCOUNTANT; // Accountant
    public static final TradeWorkPositionEnum CONSULTANT; // Consultant
    public static final TradeWorkPositionEnum LAWYER; // Lawyer
    public static final TradeWorkPositionEnum MANAGER; // Manager
    public static final TradeWorkPositionEnum DOCTOR; // Doctor
    public static final TradeWorkPositionEnum NURSE; // Nurse
    public static final TradeWorkPositionEnum SALES_OR_PROMOTIONS_OR_MARKETING; // Sales/Promotions/Marketing
    public static final TradeWorkPositionEnum SENIOR_EXECUTIVE_OR_PARTNER; // Senior Executive/Partner
    public static final TradeWorkPositionEnum TEACHER; // Teacher
    public static final TradeWorkPositionEnum NOT_WORKING; // Not working
    public static final TradeWorkPositionEnum OTHER; // Other

    static {
        // Add all pre-defined elements
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        // Add all pre-defined elements
        ACADEMIC_OR_PROFESSOR = new TradeWorkPositionEnum("ACADEMIC_OR_PROFESSOR", 1);
        MAP_BY_NAME.put("ACADEMIC_OR_PROFESSOR", ACADEMIC_OR_PROFESSOR);
        LIST_BY_ID.addElement(ACADEMIC_OR_PROFESSOR);

        // Add all pre-defined elements
        ADMINISTRATOR_SECRETARY_RECEPTIONIST = new TradeWorkPositionEnum("ADMINISTRATOR_SECRETARY_RECEPTIONIST", 2);
        MAP_BY_NAME.put("ADMINISTRATOR_SECRETARY_RECEPTIONIST", ADMINISTRATOR_SECRETARY_RECEPTIONIST);
        LIST_BY_ID.addElement(ADMINISTRATOR_SECRETARY_RECEPTIONIST);

        // Add all pre-defined elements
        AUDITOR = new TradeWorkPositionEnum("AUDITOR", 3);
        MAP_BY_NAME.put("AUDITOR", AUDITOR);
        LIST_BY_ID.addElement(AUDITOR);

        // Add all pre-defined elements
        ACCOUNTANT = new TradeWorkPositionEnum("ACCOUNTANT", 4);
        MAP_BY_NAME.put("ACCOUNTANT", ACCOUNTANT);
        LIST_BY_ID.addElement(ACCOUNTANT);

        // Add all pre-defined elements
        CONSULTANT = new TradeWorkPositionEnum("CONSULTANT", 5);
        MAP_BY_NAME.put("CONSULTANT", CONSULTANT);
        LIST_BY_ID.addElement(CONSULTANT);

        // Add all pre-defined elements
        LAWYER = new TradeWorkPositionEnum("LAWYER", 6);
        MAP_BY_NAME.put("LAWYER", LAWYER);
        LIST_BY_ID.addElement(LAWYER);

        // Add all pre-defined elements
        MANAGER = new TradeWorkPositionEnum("MANAGER", 7);
        MAP_BY_NAME.put("MANAGER", MANAGER);
        LIST_BY_ID.addElement(MANAGER);

        // Add all pre-defined elements
        DOCTOR = new TradeWorkPositionEnum("DOCTOR", 8);
        MAP_BY_NAME.put("DOCTOR", DOCTOR);
        LIST_BY_ID.addElement(DOCTOR);

        // Add all pre-defined elements
        NURSE = new TradeWorkPositionEnum("NURSE", 9);
        MAP_BY_NAME.put("NURSE", NURSE);
        LIST_BY_ID.addElement(NURSE);

        // Add all pre-defined elements
        SALES_OR_PROMOTIONS_OR_MARKETING = new TradeWorkPositionEnum("SALES_OR_PROMOTIONS_OR_MARKETING", 10);
        MAP_BY_NAME.put("SALES_OR_PROMOTIONS_OR_MARKETING", SALES_OR_PROMOTIONS_OR_MARKETING);
        LIST_BY_ID.addElement(SALES_OR_PROMOTIONS_OR_MARKETING);

        // Add all pre-defined elements
        SENIOR_EXECUTIVE_OR_PARTNER = new TradeWorkPositionEnum("SENIOR_EXECUTIVE_OR_PARTNER", 11);
        MAP_BY_NAME.put("SENIOR_EXECUTIVE_OR_PARTNER", SENIOR_EXECUTIVE_OR_PARTNER);
        LIST_BY_ID.addElement(SENIOR_EXECUTIVE_OR_PARTNER);

        // Add all pre-defined elements
        TEACHER = new TradeWorkPositionEnum("TEACHER", 12);
        MAP_BY_NAME.put("TEACHER", TEACHER);
        LIST_BY_ID.addElement(TEACHER);

        // Add all pre-defined elements
        NOT_WORKING = new TradeWorkPositionEnum("NOT_WORKING", 13);
        MAP_BY_NAME.put("NOT_WORKING", NOT_WORKING);
        LIST_BY_ID.addElement(NOT_WORKING);

        // Add all pre-defined elements
        OTHER = new TradeWorkPositionEnum("OTHER", 14);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }

    /**
     * Private, so named constants come only from the static block; the name and ordinal are handed
     * to BaseEnum to store.
     */
    private TradeWorkPositionEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public static TradeWorkPositionEnum valueOf(int ordinal) {
        // The Vector is indexed directly by ordinal, so valueOf(7) returns MANAGER. A negative
        // ordinal, or one above 14, makes elementAt throw ArrayIndexOutOfBoundsException before
        // the null check is reached.
        TradeWorkPositionEnum twpe = (TradeWorkPositionEnum) LIST_BY_ID.elementAt(ordinal);
        if (twpe == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return twpe;
    }

    // Constructors declaration
    public TradeWorkPositionEnum() {
    }

    // Methods declaration
    protected Object cloneInternal() {
        // Starts from a blank instance made by the public constructor, which copySelf then fills.
        // The result is a separate object, not the shared constant.
        TradeWorkPositionEnum twpe = new TradeWorkPositionEnum();
        copySelf(twpe);
        return twpe;
    }

    /**
     * This class adds no fields of its own, so all copying is done by BaseEnum.
     */
    protected void copySelf(TradeWorkPositionEnum twpe) {
        super.copySelf(twpe);
    }

    /**
     * Instance counterpart of valueOf, typed to return BaseEnum. Code that holds any instance of
     * this type can use it to map an ordinal back to a constant of the same type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        TradeWorkPositionEnum twpe = (TradeWorkPositionEnum) LIST_BY_ID.elementAt(ordinal);
        if (twpe == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return twpe;
    }

    public void readSelf(CustomInputStream cis) throws IOException {
        int protocolVersion = cis.getProtocolVersion();
        // The version is checked before super.readSelf, so an older stream is rejected before any
        // field is read. Version 129 throws; 130 and above proceed.
        if (protocolVersion < 130)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(cis);
    }

    public void writeSelf(CustomOutputStream cos) throws IOException {
        int protocolVersion = cos.getProtocolVersion();
        // Same 130 floor as readSelf, checked before BaseEnum writes anything to the stream.
        if (protocolVersion < 130)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(cos);
    }

    public String toString() {
        // Wraps BaseEnum's text in the class name and braces, giving TradeWorkPositionEnum{...}.
        StringBuffer buffer = new StringBuffer();
        buffer.append("TradeWorkPositionEnum{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }
}
