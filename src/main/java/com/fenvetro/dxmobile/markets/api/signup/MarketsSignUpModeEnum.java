/*
 * Defines a closed set of sign-up mode constants, UNKNOWN, SHORT, FULL, PARTIAL and SOCIAL, with
 * ordinals 0 to 4, built once in the static block and kept in a name map and a position list. An
 * ordinal is resolved by indexing the list, and the custom read and write methods hand off to
 * BaseEnum only when the protocol version is at least 74.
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

public class MarketsSignUpModeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Name string to constant; filled by the static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Constants are appended in ordinal order, so list index equals ordinal. The field sits above
     * the static block because textual order decides initialisation, and the block needs it
     * already built.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsSignUpModeEnum UNKNOWN;
    public static final MarketsSignUpModeEnum SHORT;
    public static final MarketsSignUpModeEnum FULL;
    public static final MarketsSignUpModeEnum PARTIAL;
    public static final MarketsSignUpModeEnum SOCIAL;

    static {
        // New modes must take ordinal 5 and be appended after SOCIAL to keep index and ordinal
        // equal.
        UNKNOWN = new MarketsSignUpModeEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        SHORT = new MarketsSignUpModeEnum("SHORT", 1);
        MAP_BY_NAME.put("SHORT", SHORT);
        LIST_BY_ID.addElement(SHORT);
        FULL = new MarketsSignUpModeEnum("FULL", 2);
        MAP_BY_NAME.put("FULL", FULL);
        LIST_BY_ID.addElement(FULL);
        PARTIAL = new MarketsSignUpModeEnum("PARTIAL", 3);
        MAP_BY_NAME.put("PARTIAL", PARTIAL);
        LIST_BY_ID.addElement(PARTIAL);
        SOCIAL = new MarketsSignUpModeEnum("SOCIAL", 4);
        MAP_BY_NAME.put("SOCIAL", SOCIAL);
        LIST_BY_ID.addElement(SOCIAL);
    }


    private MarketsSignUpModeEnum(String name, int ordinal) {
        super(name, ordinal);
    }


    /**
     * Sets no name or ordinal itself; cloneInternal fills the instance through copySelf.
     */
    public MarketsSignUpModeEnum() {
    }


    /**
     * valueOf(4) returns SOCIAL. An ordinal outside 0 to 4 makes elementAt throw
     * ArrayIndexOutOfBoundsException instead of reaching the IllegalArgumentException branch.
     */
    public static MarketsSignUpModeEnum valueOf(int ordinal) {
        MarketsSignUpModeEnum msume = (MarketsSignUpModeEnum) LIST_BY_ID.elementAt(ordinal);
        if (msume == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return msume;
        }
    }


    /**
     * The copy is a separate object, so comparing it with == against FULL or any other constant is
     * false.
     */
    protected Object cloneInternal() {
        MarketsSignUpModeEnum msume = new MarketsSignUpModeEnum();
        copySelf(msume);
        return msume;
    }


    protected void copySelf(MarketsSignUpModeEnum msume) {
        super.copySelf(msume);
    }


    /**
     * Instance counterpart of valueOf, returning the shared constant as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsSignUpModeEnum msume = (MarketsSignUpModeEnum) LIST_BY_ID.elementAt(ordinal);
        if (msume == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return msume;
    }


    public void readSelf(CustomInputStream in)
            throws IOException {
        // Version 74 or higher goes to BaseEnum; 73 or lower throws InvalidObjectException before
        // anything is read.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 74)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.readSelf(in);
    }


    public String toString() {
        return (new StringBuffer()).append("MarketsSignUpModeEnum{").append(super.toString()).append("}").toString();
    }


    public void writeSelf(CustomOutputStream out)
            throws IOException {
        // Uses the same bound of 74 as readSelf, so any version that can be written can also be
        // read.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 74)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.writeSelf(out);
    }

}
