/*
 * Defines a closed set of registration-reason constants with ordinals 0 to 5, each built once in
 * the static block and registered both by name and by list position. valueOf and dynValueOf turn
 * an ordinal back into the shared constant by indexing the position list, so an ordinal doubles as
 * its list index. readSelf and writeSelf refuse any stream whose protocol version is below 80 and
 * otherwise hand the encoding to BaseEnum. cloneInternal builds a fresh instance through the
 * public no-argument constructor and copySelf.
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

public class MarketsReasonForRegistrationEnum extends BaseEnum implements CustomSerializable {

    /**
     * Keyed by each constant's name string; in this class it is filled only by the static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index i holds the constant whose ordinal is i, because constants are appended in ordinal
     * order. Both collections are declared above the static block so they exist before it runs;
     * moving them below it would make the block hit null.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsReasonForRegistrationEnum UNKNOWN;
    public static final MarketsReasonForRegistrationEnum SPECULATIVE_TRADING;
    public static final MarketsReasonForRegistrationEnum INCOME_EARNING;
    public static final MarketsReasonForRegistrationEnum ASSETS_SAVING;
    public static final MarketsReasonForRegistrationEnum HEDGING;
    public static final MarketsReasonForRegistrationEnum OTHER;

    static {
        // Each constant is built, put in the name map and appended to the list; a new constant
        // must take the next ordinal and be appended after OTHER, or ordinal lookups return the
        // wrong value.
        UNKNOWN = new MarketsReasonForRegistrationEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        SPECULATIVE_TRADING = new MarketsReasonForRegistrationEnum("SPECULATIVE_TRADING", 1);
        MAP_BY_NAME.put("SPECULATIVE_TRADING", SPECULATIVE_TRADING);
        LIST_BY_ID.addElement(SPECULATIVE_TRADING);
        INCOME_EARNING = new MarketsReasonForRegistrationEnum("INCOME_EARNING", 2);
        MAP_BY_NAME.put("INCOME_EARNING", INCOME_EARNING);
        LIST_BY_ID.addElement(INCOME_EARNING);
        ASSETS_SAVING = new MarketsReasonForRegistrationEnum("ASSETS_SAVING", 3);
        MAP_BY_NAME.put("ASSETS_SAVING", ASSETS_SAVING);
        LIST_BY_ID.addElement(ASSETS_SAVING);
        HEDGING = new MarketsReasonForRegistrationEnum("HEDGING", 4);
        MAP_BY_NAME.put("HEDGING", HEDGING);
        LIST_BY_ID.addElement(HEDGING);
        OTHER = new MarketsReasonForRegistrationEnum("OTHER", 5);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }


    /**
     * Private, so the constants in the static block are the only instances given a name and
     * ordinal at construction.
     */
    private MarketsReasonForRegistrationEnum(String name, int ordinal) {
        super(name, ordinal);
    }


    /**
     * Sets no name or ordinal itself; cloneInternal fills the new instance afterwards through
     * copySelf.
     */
    public MarketsReasonForRegistrationEnum() {
    }


    /**
     * Lookup by position: valueOf(3) returns ASSETS_SAVING. An ordinal below 0 or above 5 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is reached.
     */
    public static MarketsReasonForRegistrationEnum valueOf(int ordinal) {
        MarketsReasonForRegistrationEnum mrfre = (MarketsReasonForRegistrationEnum) LIST_BY_ID.elementAt(ordinal);
        if (mrfre == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return mrfre;
    }


    /**
     * The clone is a new object, so comparing it with == against a constant such as HEDGING gives
     * false even when the ordinals match.
     */
    protected Object cloneInternal() {
        MarketsReasonForRegistrationEnum mrfre = new MarketsReasonForRegistrationEnum();
        copySelf(mrfre);
        return mrfre;
    }


    protected void copySelf(MarketsReasonForRegistrationEnum mrfre) {
        super.copySelf(mrfre);
    }


    /**
     * Same lookup as valueOf, but reachable on any instance through a BaseEnum reference.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsReasonForRegistrationEnum mrfre = (MarketsReasonForRegistrationEnum) LIST_BY_ID.elementAt(ordinal);
        if (mrfre == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return mrfre;
    }


    public void readSelf(CustomInputStream in)
            throws IOException {
        // Version 80 or higher goes to BaseEnum; 79 or lower throws InvalidObjectException before
        // anything is read from the stream.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 80)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.readSelf(in);
    }


    public String toString() {
        // Wraps BaseEnum's text inside "MarketsReasonForRegistrationEnum{" and "}".
        return (new StringBuffer()).append("MarketsReasonForRegistrationEnum{").append(super.toString()).append("}").toString();
    }


    public void writeSelf(CustomOutputStream out)
            throws IOException {
        // Uses the same bound of 80 as readSelf, so any version accepted for writing is also
        // accepted for reading.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 80)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.writeSelf(out);
    }

}
