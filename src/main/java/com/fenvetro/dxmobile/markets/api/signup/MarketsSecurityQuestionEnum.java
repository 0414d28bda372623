/*
 * Defines a closed set of security-question constants, UNKNOWN plus six questions, with ordinals 0
 * to 6, built once in the static block and recorded in a name map and a position list. valueOf and
 * dynValueOf resolve an ordinal by indexing that list, so a constant's ordinal must equal its
 * position. readSelf and writeSelf accept only streams at protocol version 51 or above and
 * otherwise defer to BaseEnum. cloneInternal produces a separate instance via the no-argument
 * constructor and copySelf.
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

public class MarketsSecurityQuestionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Name string to constant, filled by the static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Holds the constants in ordinal order, so elementAt(n) yields the constant with ordinal n. It
     * is declared before the static block because the block appends to it; declared later, it
     * would still be null when the block ran.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsSecurityQuestionEnum UNKNOWN;
    public static final MarketsSecurityQuestionEnum MOTHERS_MAIDEN_NAME;
    public static final MarketsSecurityQuestionEnum FAVORITE_TEACHERS_NAME;
    public static final MarketsSecurityQuestionEnum FAVORITE_TV_PROGRAM;
    public static final MarketsSecurityQuestionEnum FAVORITE_COLOR;
    public static final MarketsSecurityQuestionEnum FAVORITE_SPORTS_TEAM_NAME;
    public static final MarketsSecurityQuestionEnum PETS_NAME;

    static {
        // A new question must get ordinal 7 and be appended after PETS_NAME; inserting it
        // elsewhere or reusing an ordinal shifts the list and breaks lookups by ordinal.
        UNKNOWN = new MarketsSecurityQuestionEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MOTHERS_MAIDEN_NAME = new MarketsSecurityQuestionEnum("MOTHERS_MAIDEN_NAME", 1);
        MAP_BY_NAME.put("MOTHERS_MAIDEN_NAME", MOTHERS_MAIDEN_NAME);
        LIST_BY_ID.addElement(MOTHERS_MAIDEN_NAME);
        FAVORITE_TEACHERS_NAME = new MarketsSecurityQuestionEnum("FAVORITE_TEACHERS_NAME", 2);
        MAP_BY_NAME.put("FAVORITE_TEACHERS_NAME", FAVORITE_TEACHERS_NAME);
        LIST_BY_ID.addElement(FAVORITE_TEACHERS_NAME);
        FAVORITE_TV_PROGRAM = new MarketsSecurityQuestionEnum("FAVORITE_TV_PROGRAM", 3);
        MAP_BY_NAME.put("FAVORITE_TV_PROGRAM", FAVORITE_TV_PROGRAM);
        LIST_BY_ID.addElement(FAVORITE_TV_PROGRAM);
        FAVORITE_COLOR = new MarketsSecurityQuestionEnum("FAVORITE_COLOR", 4);
        MAP_BY_NAME.put("FAVORITE_COLOR", FAVORITE_COLOR);
        LIST_BY_ID.addElement(FAVORITE_COLOR);
        FAVORITE_SPORTS_TEAM_NAME = new MarketsSecurityQuestionEnum("FAVORITE_SPORTS_TEAM_NAME", 5);
        MAP_BY_NAME.put("FAVORITE_SPORTS_TEAM_NAME", FAVORITE_SPORTS_TEAM_NAME);
        LIST_BY_ID.addElement(FAVORITE_SPORTS_TEAM_NAME);
        PETS_NAME = new MarketsSecurityQuestionEnum("PETS_NAME", 6);
        MAP_BY_NAME.put("PETS_NAME", PETS_NAME);
        LIST_BY_ID.addElement(PETS_NAME);
    }


    /**
     * Only the static block calls this, so the seven constants are the only instances built with a
     * name and ordinal.
     */
    private MarketsSecurityQuestionEnum(String name, int ordinal) {
        super(name, ordinal);
    }


    /**
     * Creates an instance with no name or ordinal set here; cloneInternal completes it with
     * copySelf.
     */
    public MarketsSecurityQuestionEnum() {
    }


    /**
     * Example: valueOf(4) returns FAVORITE_COLOR. An ordinal below 0 or above 6 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check runs.
     */
    public static MarketsSecurityQuestionEnum valueOf(int ordinal) {
        MarketsSecurityQuestionEnum msqe = (MarketsSecurityQuestionEnum) LIST_BY_ID.elementAt(ordinal);
        if (msqe == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return msqe;
    }


    /**
     * The result is a new object, never == to any of the seven constants, even with the same
     * ordinal.
     */
    protected Object cloneInternal() {
        MarketsSecurityQuestionEnum msqe = new MarketsSecurityQuestionEnum();
        copySelf(msqe);
        return msqe;
    }


    protected void copySelf(MarketsSecurityQuestionEnum msqe) {
        super.copySelf(msqe);
    }


    /**
     * Same list lookup as valueOf, exposed as an instance method returning BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsSecurityQuestionEnum msqe = (MarketsSecurityQuestionEnum) LIST_BY_ID.elementAt(ordinal);
        if (msqe == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return msqe;
    }


    public void readSelf(CustomInputStream in)
            throws IOException {
        // Version 51 or later is read by BaseEnum; 50 or earlier throws InvalidObjectException
        // without consuming stream data.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 51)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.readSelf(in);
    }


    /**
     * Text is "MarketsSecurityQuestionEnum{" followed by BaseEnum's text and "}".
     */
    public String toString() {
        return (new StringBuffer()).append("MarketsSecurityQuestionEnum{").append(super.toString()).append("}").toString();
    }


    public void writeSelf(CustomOutputStream out)
            throws IOException {
        // Checks the same bound of 51 as readSelf, so both directions accept the same versions.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 51)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.writeSelf(out);
    }

}
