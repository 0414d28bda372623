/*
 * Defines a fixed set of named action constants, each pairing a name string with an ordinal from 0
 * to 33, and keeps them in two static registries: a table keyed by name and a list indexed by
 * ordinal. The static block builds every constant except UNDEFINED, which its field initializer
 * builds. It appends each constant to both registries in ordinal order, so a constant's ordinal
 * equals its position in the list. valueOf and dynValueOf use that list to turn an ordinal back
 * into its shared constant. Cloning, streaming and string form are left to BaseEnum, and reads and
 * writes are refused below protocol version 59.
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

/**
 * All the possible actions, which can be returned by SM
 */
public class StateMachineActionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Name-to-constant table keyed by the exact string passed to the constructor; names must stay
     * unique, since a second put with the same key replaces the earlier constant. It is declared
     * before UNDEFINED because static initializers run in textual order and both registries must
     * exist before the static block fills them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Ordinal-indexed list read by valueOf and dynValueOf; lookup is correct only while element i
     * holds the constant with ordinal i, which holds because constants are appended strictly in
     * the order 0, 1, 2 and so on.
     */
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Built in its own initializer, ahead of the other constants, and registered at index 0 by the
     * first two lines of the static block; StateMachineActionTO uses it as the default primary
     * action.
     */
    public static final StateMachineActionEnum UNDEFINED = new StateMachineActionEnum("UNDEFINED", 0); // Means no action
    /**
     * The remaining constants are blank finals, each assigned once in the static block and
     * followed at once by its two registry entries.
     */
    public static final StateMachineActionEnum FULL_REGISTRATION;
    public static final StateMachineActionEnum SMS_VERIFICATION;
    public static final StateMachineActionEnum DEPOSIT;
    public static final StateMachineActionEnum UPLOAD_DOCUMENTS;
    public static final StateMachineActionEnum TRADE;
    public static final StateMachineActionEnum SWITCH_TO_REAL;
    public static final StateMachineActionEnum CREDIT_CARD_VERIFY;
    public static final StateMachineActionEnum DOCUMENTS_IN_REVIEW;
    public static final StateMachineActionEnum FIRST_DEPOSIT_NO_BONUS;
    public static final StateMachineActionEnum MARGIN_CALL;
    public static final StateMachineActionEnum DEMO_FULL_REGISTRATION;
    public static final StateMachineActionEnum DEMO_FULL_REGISTRATION_BONUS;
    public static final StateMachineActionEnum DEMO_SMS_VERIFICATION;
    public static final StateMachineActionEnum DEMO_DEPOSIT;
    public static final StateMachineActionEnum DEMO_DEPOSIT_BONUS;
    public static final StateMachineActionEnum DEMO_VERIFY_ACCOUNT;
    public static final StateMachineActionEnum DEMO_VERIFY_ACCOUNT_BONUS;
    public static final StateMachineActionEnum DEMO_CREDIT_CARD_VERIFY;
    public static final StateMachineActionEnum DEPOSIT_BONUS;
    public static final StateMachineActionEnum QUIZ;
    public static final StateMachineActionEnum DEMO_QUIZ;
    public static final StateMachineActionEnum QUIZ_FAILED;
    public static final StateMachineActionEnum DEMO_QUIZ_FAILED;
    public static final StateMachineActionEnum LEVERAGE_SETTINGS;
    public static final StateMachineActionEnum DOCUMENTS_EXPIRED;
    public static final StateMachineActionEnum DEMO_DOCUMENTS_EXPIRED;
    public static final StateMachineActionEnum DOCUMENTS_GOING_TO_EXPIRE;
    public static final StateMachineActionEnum DEMO_DOCUMENTS_GOING_TO_EXPIRE;
    public static final StateMachineActionEnum COMPLIANCE_SUSPENDED;
    public static final StateMachineActionEnum DEMO_COMPLIANCE_SUSPENDED;
    public static final StateMachineActionEnum ECDD_PENDING_PHONE_VERIFICATION;
    public static final StateMachineActionEnum DEMO_ECDD_PENDING_PHONE_VERIFICATION;
    public static final StateMachineActionEnum DEMO_MULTIQUIZ_ELIGIBLE_QUIZ;

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        // Each group of three lines constructs a constant, keys it by name and appends it to the
        // list. A new constant must take the next unused ordinal (34 after the last) and be
        // appended after the current last one, otherwise ordinal lookups would return the wrong
        // constant.
        FULL_REGISTRATION = new StateMachineActionEnum("FULL_REGISTRATION", 1);
        MAP_BY_NAME.put("FULL_REGISTRATION", FULL_REGISTRATION);
        LIST_BY_ID.addElement(FULL_REGISTRATION);
        SMS_VERIFICATION = new StateMachineActionEnum("SMS_VERIFICATION", 2);
        MAP_BY_NAME.put("SMS_VERIFICATION", SMS_VERIFICATION);
        LIST_BY_ID.addElement(SMS_VERIFICATION);
        DEPOSIT = new StateMachineActionEnum("DEPOSIT", 3);
        MAP_BY_NAME.put("DEPOSIT", DEPOSIT);
        LIST_BY_ID.addElement(DEPOSIT);
        UPLOAD_DOCUMENTS = new StateMachineActionEnum("UPLOAD_DOCUMENTS", 4);
        MAP_BY_NAME.put("UPLOAD_DOCUMENTS", UPLOAD_DOCUMENTS);
        LIST_BY_ID.addElement(UPLOAD_DOCUMENTS);
        TRADE = new StateMachineActionEnum("TRADE", 5);
        MAP_BY_NAME.put("TRADE", TRADE);
        LIST_BY_ID.addElement(TRADE);
        SWITCH_TO_REAL = new StateMachineActionEnum("SWITCH_TO_REAL", 6);
        MAP_BY_NAME.put("SWITCH_TO_REAL", SWITCH_TO_REAL);
        LIST_BY_ID.addElement(SWITCH_TO_REAL);
        CREDIT_CARD_VERIFY = new StateMachineActionEnum("CREDIT_CARD_VERIFY", 7);
        MAP_BY_NAME.put("CREDIT_CARD_VERIFY", CREDIT_CARD_VERIFY);
        LIST_BY_ID.addElement(CREDIT_CARD_VERIFY);
        DOCUMENTS_IN_REVIEW = new StateMachineActionEnum("DOCUMENTS_IN_REVIEW", 8);
        MAP_BY_NAME.put("DOCUMENTS_IN_REVIEW", DOCUMENTS_IN_REVIEW);
        LIST_BY_ID.addElement(DOCUMENTS_IN_REVIEW);
        FIRST_DEPOSIT_NO_BONUS = new StateMachineActionEnum("FIRST_DEPOSIT_NO_BONUS", 9);
        MAP_BY_NAME.put("FIRST_DEPOSIT_NO_BONUS", FIRST_DEPOSIT_NO_BONUS);
        LIST_BY_ID.addElement(FIRST_DEPOSIT_NO_BONUS);
        MARGIN_CALL = new StateMachineActionEnum("MARGIN_CALL", 10);
        MAP_BY_NAME.put("MARGIN_CALL", MARGIN_CALL);
        LIST_BY_ID.addElement(MARGIN_CALL);
        DEMO_FULL_REGISTRATION = new StateMachineActionEnum("DEMO_FULL_REGISTRATION", 11);
        MAP_BY_NAME.put("DEMO_FULL_REGISTRATION", DEMO_FULL_REGISTRATION);
        LIST_BY_ID.addElement(DEMO_FULL_REGISTRATION);
        DEMO_FULL_REGISTRATION_BONUS = new StateMachineActionEnum("DEMO_FULL_REGISTRATION_BONUS", 12);
        MAP_BY_NAME.put("DEMO_FULL_REGISTRATION_BONUS", DEMO_FULL_REGISTRATION_BONUS);
        LIST_BY_ID.addElement(DEMO_FULL_REGISTRATION_BONUS);
        DEMO_SMS_VERIFICATION = new StateMachineActionEnum("DEMO_SMS_VERIFICATION", 13);
        MAP_BY_NAME.put("DEMO_SMS_VERIFICATION", DEMO_SMS_VERIFICATION);
        LIST_BY_ID.addElement(DEMO_SMS_VERIFICATION);
        DEMO_DEPOSIT = new StateMachineActionEnum("DEMO_DEPOSIT", 14);
        MAP_BY_NAME.put("DEMO_DEPOSIT", DEMO_DEPOSIT);
        LIST_BY_ID.addElement(DEMO_DEPOSIT);
        DEMO_DEPOSIT_BONUS = new StateMachineActionEnum("DEMO_DEPOSIT_BONUS", 15);
        MAP_BY_NAME.put("DEMO_DEPOSIT_BONUS", DEMO_DEPOSIT_BONUS);
        LIST_BY_ID.addElement(DEMO_DEPOSIT_BONUS);
        DEMO_VERIFY_ACCOUNT = new StateMachineActionEnum("DEMO_VERIFY_ACCOUNT", 16);
        MAP_BY_NAME.put("DEMO_VERIFY_ACCOUNT", DEMO_VERIFY_ACCOUNT);
        LIST_BY_ID.addElement(DEMO_VERIFY_ACCOUNT);
        DEMO_VERIFY_ACCOUNT_BONUS = new StateMachineActionEnum("DEMO_VERIFY_ACCOUNT_BONUS", 17);
        MAP_BY_NAME.put("DEMO_VERIFY_ACCOUNT_BONUS", DEMO_VERIFY_ACCOUNT_BONUS);
        LIST_BY_ID.addElement(DEMO_VERIFY_ACCOUNT_BONUS);
        DEMO_CREDIT_CARD_VERIFY = new StateMachineActionEnum("DEMO_CREDIT_CARD_VERIFY", 18);
        MAP_BY_NAME.put("DEMO_CREDIT_CARD_VERIFY", DEMO_CREDIT_CARD_VERIFY);
        LIST_BY_ID.addElement(DEMO_CREDIT_CARD_VERIFY);
        DEPOSIT_BONUS = new StateMachineActionEnum("DEPOSIT_BONUS", 19);
        MAP_BY_NAME.put("DEPOSIT_BONUS", DEPOSIT_BONUS);
        LIST_BY_ID.addElement(DEPOSIT_BONUS);
        QUIZ = new StateMachineActionEnum("QUIZ", 20);
        MAP_BY_NAME.put("QUIZ", QUIZ);
        LIST_BY_ID.addElement(QUIZ);
        DEMO_QUIZ = new StateMachineActionEnum("DEMO_QUIZ", 21);
        MAP_BY_NAME.put("DEMO_QUIZ", DEMO_QUIZ);
        LIST_BY_ID.addElement(DEMO_QUIZ);
        QUIZ_FAILED = new StateMachineActionEnum("QUIZ_FAILED", 22);
        MAP_BY_NAME.put("QUIZ_FAILED", QUIZ_FAILED);
        LIST_BY_ID.addElement(QUIZ_FAILED);
        DEMO_QUIZ_FAILED = new StateMachineActionEnum("DEMO_QUIZ_FAILED", 23);
        MAP_BY_NAME.put("DEMO_QUIZ_FAILED", DEMO_QUIZ_FAILED);
        LIST_BY_ID.addElement(DEMO_QUIZ_FAILED);
        LEVERAGE_SETTINGS = new StateMachineActionEnum("LEVERAGE_SETTINGS", 24);
        MAP_BY_NAME.put("LEVERAGE_SETTINGS", LEVERAGE_SETTINGS);
        LIST_BY_ID.addElement(LEVERAGE_SETTINGS);
        DOCUMENTS_EXPIRED = new StateMachineActionEnum("DOCUMENTS_EXPIRED", 25);
        MAP_BY_NAME.put("DOCUMENTS_EXPIRED", DOCUMENTS_EXPIRED);
        LIST_BY_ID.addElement(DOCUMENTS_EXPIRED);
        DEMO_DOCUMENTS_EXPIRED = new StateMachineActionEnum("DEMO_DOCUMENTS_EXPIRED", 26);
        MAP_BY_NAME.put("DEMO_DOCUMENTS_EXPIRED", DEMO_DOCUMENTS_EXPIRED);
        LIST_BY_ID.addElement(DEMO_DOCUMENTS_EXPIRED);
        DOCUMENTS_GOING_TO_EXPIRE = new StateMachineActionEnum("DOCUMENTS_GOING_TO_EXPIRE", 27);
        MAP_BY_NAME.put("DOCUMENTS_GOING_TO_EXPIRE", DOCUMENTS_GOING_TO_EXPIRE);
        LIST_BY_ID.addElement(DOCUMENTS_GOING_TO_EXPIRE);
        DEMO_DOCUMENTS_GOING_TO_EXPIRE = new StateMachineActionEnum("DEMO_DOCUMENTS_GOING_TO_EXPIRE", 28);
        MAP_BY_NAME.put("DEMO_DOCUMENTS_GOING_TO_EXPIRE", DEMO_DOCUMENTS_GOING_TO_EXPIRE);
        LIST_BY_ID.addElement(DEMO_DOCUMENTS_GOING_TO_EXPIRE);
        COMPLIANCE_SUSPENDED = new StateMachineActionEnum("COMPLIANCE_SUSPENDED", 29);
        MAP_BY_NAME.put("COMPLIANCE_SUSPENDED", COMPLIANCE_SUSPENDED);
        LIST_BY_ID.addElement(COMPLIANCE_SUSPENDED);
        DEMO_COMPLIANCE_SUSPENDED = new StateMachineActionEnum("DEMO_COMPLIANCE_SUSPENDED", 30);
        MAP_BY_NAME.put("DEMO_COMPLIANCE_SUSPENDED", DEMO_COMPLIANCE_SUSPENDED);
        LIST_BY_ID.addElement(DEMO_COMPLIANCE_SUSPENDED);
        ECDD_PENDING_PHONE_VERIFICATION = new StateMachineActionEnum("ECDD_PENDING_PHONE_VERIFICATION", 31);
        MAP_BY_NAME.put("ECDD_PENDING_PHONE_VERIFICATION", ECDD_PENDING_PHONE_VERIFICATION);
        LIST_BY_ID.addElement(ECDD_PENDING_PHONE_VERIFICATION);
        DEMO_ECDD_PENDING_PHONE_VERIFICATION = new StateMachineActionEnum("DEMO_ECDD_PENDING_PHONE_VERIFICATION", 32);
        MAP_BY_NAME.put("DEMO_ECDD_PENDING_PHONE_VERIFICATION", DEMO_ECDD_PENDING_PHONE_VERIFICATION);
        LIST_BY_ID.addElement(DEMO_ECDD_PENDING_PHONE_VERIFICATION);
        // Last entry: ordinal 33 lands at index 33, so the list holds 34 elements and valid
        // ordinals run from 0 to 33.
        DEMO_MULTIQUIZ_ELIGIBLE_QUIZ = new StateMachineActionEnum("DEMO_MULTIQUIZ_ELIGIBLE_QUIZ", 33);
        MAP_BY_NAME.put("DEMO_MULTIQUIZ_ELIGIBLE_QUIZ", DEMO_MULTIQUIZ_ELIGIBLE_QUIZ);
        LIST_BY_ID.addElement(DEMO_MULTIQUIZ_ELIGIBLE_QUIZ);
    }

    /**
     * Private, so the named constants are only those created in this class; BaseEnum stores the
     * name and ordinal.
     */
    private StateMachineActionEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Sets no name or ordinal here; cloneInternal fills the blank instance through copySelf, and
     * readSelf can fill it from a stream.
     */
    public StateMachineActionEnum() {
    }

    /**
     * Turns a stored or received ordinal into the shared constant, e.g. valueOf(3) reads index 3
     * and returns DEPOSIT. An ordinal below 0 or above 33 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the null check runs, so the IllegalArgumentException
     * branch is reached only for a null element.
     */
    public static StateMachineActionEnum valueOf(int ordinal) {
        StateMachineActionEnum result = (StateMachineActionEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException(
                    (new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return result;
        }
    }

    /**
     * Clone hook: builds a blank instance through the public constructor, then lets copySelf move
     * the BaseEnum state into it.
     */
    protected Object cloneInternal() {
        StateMachineActionEnum instance = new StateMachineActionEnum();
        copySelf(instance);
        return instance;
    }

    /**
     * This class adds no fields, so copying is left entirely to BaseEnum; any field added here
     * would need copying in this method for clones to keep it.
     */
    protected void copySelf(StateMachineActionEnum dest) {
        super.copySelf(dest);
    }

    /**
     * Instance form of valueOf with the same lookup and the same exceptions, returned as BaseEnum
     * so code holding only a BaseEnum can turn an ordinal into a constant of this type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        StateMachineActionEnum result = (StateMachineActionEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException(
                    (new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return result;
        }
    }

    /**
     * Fills this instance from the stream only when the stream's protocol version is 59 or higher;
     * for example, version 58 throws InvalidObjectException and reads nothing, while version 59
     * hands the whole read to BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 59) {
            throw new InvalidObjectException(
                    (new StringBuffer())
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(protocolVersion).toString());
        } else {
            super.readSelf(in);
            return;
        }
    }

    /**
     * Wraps whatever BaseEnum prints in StateMachineActionEnum{...}.
     */
    public String toString() {
        return (new StringBuffer()).append("StateMachineActionEnum{").append(super.toString()).append("}").toString();
    }

    /**
     * Mirrors readSelf: below protocol version 59 it writes nothing and throws
     * InvalidObjectException, so a peer on an older protocol never receives this type; from 59 on,
     * the BaseEnum form is written.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 59) {
            throw new InvalidObjectException(
                    (new StringBuffer())
                            .append("Unable to serialize/deserialize this class for protocol version ")
                            .append(protocolVersion).toString());
        } else {
            super.writeSelf(out);
            return;
        }
    }
}
