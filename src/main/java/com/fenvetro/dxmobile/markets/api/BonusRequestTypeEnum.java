/*
 * Defines a fixed set of twenty bonus request types as an enum-like class on BaseEnum, each
 * constant built with a name and an ordinal from 0 to 19. A static block registers every constant
 * in a name map and in a vector whose positions must match the ordinals; valueOf and dynValueOf
 * index that vector directly. Cloning goes through the public no-arg constructor and copySelf.
 * readSelf and writeSelf refuse protocol versions below 89 before handing off to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class BonusRequestTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Declared before the constants so both collections exist when the static block runs. Static
     * initializers run in textual order, and the block follows all twenty constants.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position equals ordinal only because constants are appended in ordinal order. A constant
     * added out of order or with a skipped ordinal would make valueOf return the wrong element.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final BonusRequestTypeEnum UNDEFINED = new BonusRequestTypeEnum("UNDEFINED", 0);
    public static final BonusRequestTypeEnum MANUAL_BONUS = new BonusRequestTypeEnum("MANUAL_BONUS", 1);
    public static final BonusRequestTypeEnum PENDING_BONUS = new BonusRequestTypeEnum("PENDING_BONUS", 2);
    public static final BonusRequestTypeEnum AUTOMATIC_BONUS = new BonusRequestTypeEnum("AUTOMATIC_BONUS", 3);
    public static final BonusRequestTypeEnum COMPLIANCE_BONUS = new BonusRequestTypeEnum("COMPLIANCE_BONUS", 4);
    public static final BonusRequestTypeEnum INSTANT_COMPLIANCE_BONUS = new BonusRequestTypeEnum("INSTANT_COMPLIANCE_BONUS", 5);
    public static final BonusRequestTypeEnum ELIGIBLE_COMPLIANCE_BONUS = new BonusRequestTypeEnum("ELIGIBLE_COMPLIANCE_BONUS", 6);
    public static final BonusRequestTypeEnum SAS_PENDING_BONUS = new BonusRequestTypeEnum("SAS_PENDING_BONUS", 7);
    public static final BonusRequestTypeEnum VERIFIED_POI = new BonusRequestTypeEnum("VERIFIED_POI", 8);
    public static final BonusRequestTypeEnum VERIFIED_POR = new BonusRequestTypeEnum("VERIFIED_POR", 9);
    public static final BonusRequestTypeEnum FULL_REGISTRATION_BONUS = new BonusRequestTypeEnum("FULL_REGISTRATION_BONUS", 10);
    public static final BonusRequestTypeEnum COMPLETE_VERIFICATION_BONUS = new BonusRequestTypeEnum("COMPLETE_VERIFICATION_BONUS", 11);
    public static final BonusRequestTypeEnum DEPOSIT_BONUS = new BonusRequestTypeEnum("DEPOSIT_BONUS", 12);
    public static final BonusRequestTypeEnum FIRST_DEPOSIT_BONUS = new BonusRequestTypeEnum("FIRST_DEPOSIT_BONUS", 13);
    public static final BonusRequestTypeEnum EXTRA_FIRST_DEPOSIT_BONUS = new BonusRequestTypeEnum("EXTRA_FIRST_DEPOSIT_BONUS", 14);
    public static final BonusRequestTypeEnum QUIZ_ASIC_BONUS = new BonusRequestTypeEnum("QUIZ_ASIC_BONUS", 15);
    public static final BonusRequestTypeEnum WEB_TO_MOBILE_BONUS = new BonusRequestTypeEnum("WEB_TO_MOBILE_BONUS", 16);
    public static final BonusRequestTypeEnum CUSTOMER_LEVEL_FIRST_DEPOSIT_BONUS = new BonusRequestTypeEnum("CUSTOMER_LEVEL_FIRST_DEPOSIT_BONUS", 17);
    public static final BonusRequestTypeEnum FULL_REGISTRATION_CASH_BONUS = new BonusRequestTypeEnum("FULL_REGISTRATION_CASH_BONUS", 18);
    public static final BonusRequestTypeEnum FIRST_TRADING = new BonusRequestTypeEnum("FIRST_TRADING", 19);

    static {
        // The append order fixes the lookup. For example, FIRST_TRADING is the twentieth element
        // appended, so elementAt(19) returns it, matching its ordinal 19.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("MANUAL_BONUS", MANUAL_BONUS);
        LIST_BY_ID.addElement(MANUAL_BONUS);
        MAP_BY_NAME.put("PENDING_BONUS", PENDING_BONUS);
        LIST_BY_ID.addElement(PENDING_BONUS);
        MAP_BY_NAME.put("AUTOMATIC_BONUS", AUTOMATIC_BONUS);
        LIST_BY_ID.addElement(AUTOMATIC_BONUS);
        MAP_BY_NAME.put("COMPLIANCE_BONUS", COMPLIANCE_BONUS);
        LIST_BY_ID.addElement(COMPLIANCE_BONUS);
        MAP_BY_NAME.put("INSTANT_COMPLIANCE_BONUS", INSTANT_COMPLIANCE_BONUS);
        LIST_BY_ID.addElement(INSTANT_COMPLIANCE_BONUS);
        MAP_BY_NAME.put("ELIGIBLE_COMPLIANCE_BONUS", ELIGIBLE_COMPLIANCE_BONUS);
        LIST_BY_ID.addElement(ELIGIBLE_COMPLIANCE_BONUS);
        MAP_BY_NAME.put("SAS_PENDING_BONUS", SAS_PENDING_BONUS);
        LIST_BY_ID.addElement(SAS_PENDING_BONUS);
        MAP_BY_NAME.put("VERIFIED_POI", VERIFIED_POI);
        LIST_BY_ID.addElement(VERIFIED_POI);
        MAP_BY_NAME.put("VERIFIED_POR", VERIFIED_POR);
        LIST_BY_ID.addElement(VERIFIED_POR);
        MAP_BY_NAME.put("FULL_REGISTRATION_BONUS", FULL_REGISTRATION_BONUS);
        LIST_BY_ID.addElement(FULL_REGISTRATION_BONUS);
        MAP_BY_NAME.put("COMPLETE_VERIFICATION_BONUS", COMPLETE_VERIFICATION_BONUS);
        LIST_BY_ID.addElement(COMPLETE_VERIFICATION_BONUS);
        MAP_BY_NAME.put("DEPOSIT_BONUS", DEPOSIT_BONUS);
        LIST_BY_ID.addElement(DEPOSIT_BONUS);
        MAP_BY_NAME.put("FIRST_DEPOSIT_BONUS", FIRST_DEPOSIT_BONUS);
        LIST_BY_ID.addElement(FIRST_DEPOSIT_BONUS);
        MAP_BY_NAME.put("EXTRA_FIRST_DEPOSIT_BONUS", EXTRA_FIRST_DEPOSIT_BONUS);
        LIST_BY_ID.addElement(EXTRA_FIRST_DEPOSIT_BONUS);
        MAP_BY_NAME.put("QUIZ_ASIC_BONUS", QUIZ_ASIC_BONUS);
        LIST_BY_ID.addElement(QUIZ_ASIC_BONUS);
        MAP_BY_NAME.put("WEB_TO_MOBILE_BONUS", WEB_TO_MOBILE_BONUS);
        LIST_BY_ID.addElement(WEB_TO_MOBILE_BONUS);
        MAP_BY_NAME.put("CUSTOMER_LEVEL_FIRST_DEPOSIT_BONUS", CUSTOMER_LEVEL_FIRST_DEPOSIT_BONUS);
        LIST_BY_ID.addElement(CUSTOMER_LEVEL_FIRST_DEPOSIT_BONUS);
        MAP_BY_NAME.put("FULL_REGISTRATION_CASH_BONUS", FULL_REGISTRATION_CASH_BONUS);
        LIST_BY_ID.addElement(FULL_REGISTRATION_CASH_BONUS);
        MAP_BY_NAME.put("FIRST_TRADING", FIRST_TRADING);
        LIST_BY_ID.addElement(FIRST_TRADING);
    }

    /**
     * Being private, this constructor is used only for the constants above.
     */
    private BonusRequestTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Creates an instance with no name or ordinal of its own; cloneInternal uses it and then
     * copies state in through copySelf.
     */
    public BonusRequestTypeEnum() {
    }

    /**
     * An ordinal below 0 or above 19 makes Vector.elementAt throw ArrayIndexOutOfBoundsException,
     * not IllegalArgumentException.
     */
    public static BonusRequestTypeEnum valueOf(int ordinal) {
        BonusRequestTypeEnum result = (BonusRequestTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());

        return result;
    }

    /**
     * The copy is a new object, so comparing it with == to a constant such as DEPOSIT_BONUS gives
     * false.
     */
    protected Object cloneInternal() {
        BonusRequestTypeEnum copy = new BonusRequestTypeEnum();
        copySelf(copy);
        return copy;
    }

    /**
     * Adds no fields, so copying is left wholly to BaseEnum; a field added to this class would
     * need copying here.
     */
    protected void copySelf(BonusRequestTypeEnum copy) {
        super.copySelf(copy);
    }

    /**
     * Same lookup as valueOf, but as an instance method returning BaseEnum for calls through a
     * base reference. The receiver's own ordinal plays no part.
     */
    public BaseEnum dynValueOf(int ordinal) {
        BonusRequestTypeEnum result = (BonusRequestTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());

        return result;
    }

    /**
     * The check runs before any read, so at version 88 or lower nothing is consumed and
     * InvalidObjectException, an IOException, reaches the caller. Version 89 and above read
     * through BaseEnum.
     */
    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 89)
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());

        super.readSelf(input);
    }

    /**
     * Wraps whatever BaseEnum.toString returns in BonusRequestTypeEnum{...}.
     */
    public String toString() {
        return new StringBuffer().append("BonusRequestTypeEnum{").append(super.toString()).append("}").toString();
    }

    /**
     * Mirrors readSelf: below version 89 nothing is written and the call throws, so both ends need
     * version 89 or later.
     */
    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 89)
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());

        super.writeSelf(output);
    }
}
