/*
 * Defines sixteen manual bonus reason constants with ids 0 to 15. Each is created once at class
 * load, stored by name in a hashtable and appended to a vector whose positions equal the ids.
 * valueOf and dynValueOf turn an id back into its shared constant by indexing that vector, so the
 * order of the static block is what makes lookup correct. Reading and writing are rejected for
 * protocols below 83; at or above that version BaseEnum does the stream work.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ManualBonusReasonEnum extends BaseEnum implements CustomSerializable {

    /**
     * Keyed by each constant's name string, and filled once in the static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position i holds the constant with id i, for i from 0 to 15.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final ManualBonusReasonEnum UNKNOWN;
    public static final ManualBonusReasonEnum ADDITIONAL_BONUS;
    public static final ManualBonusReasonEnum ADDITIONAL_BONUS_FOR_FD;
    public static final ManualBonusReasonEnum FIRST_DEPOSIT;
    public static final ManualBonusReasonEnum REBATE;
    public static final ManualBonusReasonEnum REFER_A_FRIEND;
    public static final ManualBonusReasonEnum COMPLIANCE_BONUS;
    public static final ManualBonusReasonEnum SAS_PENDING_BONUS;
    public static final ManualBonusReasonEnum VERIFIED_POI;
    public static final ManualBonusReasonEnum VERIFIED_POR;
    public static final ManualBonusReasonEnum FULL_REGISTRATION_BONUS;
    public static final ManualBonusReasonEnum COMPLETE_VERIFICATION_BONUS;
    public static final ManualBonusReasonEnum DEPOSIT_BONUS;
    public static final ManualBonusReasonEnum FIRST_DEPOSIT_BONUS;
    public static final ManualBonusReasonEnum EXTRA_FIRST_DEPOSIT_BONUS;
    public static final ManualBonusReasonEnum QUIZ_ASIC_BONUS;

    static {
        // Each constant is appended right after creation with the next id, which keeps vector
        // position and id equal; QUIZ_ASIC_BONUS, for instance, is the sixteenth append and sits
        // at index 15.
        UNKNOWN = new ManualBonusReasonEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        ADDITIONAL_BONUS = new ManualBonusReasonEnum("ADDITIONAL_BONUS", 1);
        MAP_BY_NAME.put("ADDITIONAL_BONUS", ADDITIONAL_BONUS);
        LIST_BY_ID.addElement(ADDITIONAL_BONUS);
        ADDITIONAL_BONUS_FOR_FD = new ManualBonusReasonEnum("ADDITIONAL_BONUS_FOR_FD", 2);
        MAP_BY_NAME.put("ADDITIONAL_BONUS_FOR_FD", ADDITIONAL_BONUS_FOR_FD);
        LIST_BY_ID.addElement(ADDITIONAL_BONUS_FOR_FD);
        FIRST_DEPOSIT = new ManualBonusReasonEnum("FIRST_DEPOSIT", 3);
        MAP_BY_NAME.put("FIRST_DEPOSIT", FIRST_DEPOSIT);
        LIST_BY_ID.addElement(FIRST_DEPOSIT);
        REBATE = new ManualBonusReasonEnum("REBATE", 4);
        MAP_BY_NAME.put("REBATE", REBATE);
        LIST_BY_ID.addElement(REBATE);
        REFER_A_FRIEND = new ManualBonusReasonEnum("REFER_A_FRIEND", 5);
        MAP_BY_NAME.put("REFER_A_FRIEND", REFER_A_FRIEND);
        LIST_BY_ID.addElement(REFER_A_FRIEND);
        COMPLIANCE_BONUS = new ManualBonusReasonEnum("COMPLIANCE_BONUS", 6);
        MAP_BY_NAME.put("COMPLIANCE_BONUS", COMPLIANCE_BONUS);
        LIST_BY_ID.addElement(COMPLIANCE_BONUS);
        SAS_PENDING_BONUS = new ManualBonusReasonEnum("SAS_PENDING_BONUS", 7);
        MAP_BY_NAME.put("SAS_PENDING_BONUS", SAS_PENDING_BONUS);
        LIST_BY_ID.addElement(SAS_PENDING_BONUS);
        VERIFIED_POI = new ManualBonusReasonEnum("VERIFIED_POI", 8);
        MAP_BY_NAME.put("VERIFIED_POI", VERIFIED_POI);
        LIST_BY_ID.addElement(VERIFIED_POI);
        VERIFIED_POR = new ManualBonusReasonEnum("VERIFIED_POR", 9);
        MAP_BY_NAME.put("VERIFIED_POR", VERIFIED_POR);
        LIST_BY_ID.addElement(VERIFIED_POR);
        FULL_REGISTRATION_BONUS = new ManualBonusReasonEnum("FULL_REGISTRATION_BONUS", 10);
        MAP_BY_NAME.put("FULL_REGISTRATION_BONUS", FULL_REGISTRATION_BONUS);
        LIST_BY_ID.addElement(FULL_REGISTRATION_BONUS);
        COMPLETE_VERIFICATION_BONUS = new ManualBonusReasonEnum("COMPLETE_VERIFICATION_BONUS", 11);
        MAP_BY_NAME.put("COMPLETE_VERIFICATION_BONUS", COMPLETE_VERIFICATION_BONUS);
        LIST_BY_ID.addElement(COMPLETE_VERIFICATION_BONUS);
        DEPOSIT_BONUS = new ManualBonusReasonEnum("DEPOSIT_BONUS", 12);
        MAP_BY_NAME.put("DEPOSIT_BONUS", DEPOSIT_BONUS);
        LIST_BY_ID.addElement(DEPOSIT_BONUS);
        FIRST_DEPOSIT_BONUS = new ManualBonusReasonEnum("FIRST_DEPOSIT_BONUS", 13);
        MAP_BY_NAME.put("FIRST_DEPOSIT_BONUS", FIRST_DEPOSIT_BONUS);
        LIST_BY_ID.addElement(FIRST_DEPOSIT_BONUS);
        EXTRA_FIRST_DEPOSIT_BONUS = new ManualBonusReasonEnum("EXTRA_FIRST_DEPOSIT_BONUS", 14);
        MAP_BY_NAME.put("EXTRA_FIRST_DEPOSIT_BONUS", EXTRA_FIRST_DEPOSIT_BONUS);
        LIST_BY_ID.addElement(EXTRA_FIRST_DEPOSIT_BONUS);
        QUIZ_ASIC_BONUS = new ManualBonusReasonEnum("QUIZ_ASIC_BONUS", 15);
        MAP_BY_NAME.put("QUIZ_ASIC_BONUS", QUIZ_ASIC_BONUS);
        LIST_BY_ID.addElement(QUIZ_ASIC_BONUS);
    }

    /**
     * Private, so only the static block creates the registered constants.
     */
    private ManualBonusReasonEnum(String name, int id) {
        super(name, id);
    }

    public static ManualBonusReasonEnum valueOf(int id) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an id below 0 or above 15, so
        // the null test only sees in-range ids.
        ManualBonusReasonEnum result = (ManualBonusReasonEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    /**
     * Creates an instance outside both lookup tables; cloneInternal uses it as the target that
     * copySelf fills from the base state.
     */
    public ManualBonusReasonEnum() {
    }

    protected Object cloneInternal() {
        ManualBonusReasonEnum result = new ManualBonusReasonEnum();
        // The copy is a new object, so comparing it with a constant by reference gives false.
        copySelf(result);
        return result;
    }

    protected void copySelf(ManualBonusReasonEnum target) {
        // The class has no fields of its own to copy, so only the base state moves over.
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int code) {
        // Same lookup and failures as valueOf, returned as BaseEnum.
        ManualBonusReasonEnum result = (ManualBonusReasonEnum) LIST_BY_ID.elementAt(code);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + code);
        }
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        // This type cannot go on a stream below protocol 83; writeSelf uses the same cut-off, so
        // both ends agree.
        if (protocol < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.readSelf(in);
    }

    public String toString() {
        return "ManualBonusReasonEnum{" + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        // An InvalidObjectException here stops the write before the superclass puts any bytes on
        // the stream.
        if (protocol < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.writeSelf(out);
    }
}
