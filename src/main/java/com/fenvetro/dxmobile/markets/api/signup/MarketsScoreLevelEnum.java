/*
 * Defines a closed set of score-level constants, UNKNOWN through HIGH with ordinals 0 to 4,
 * created once in the static block and stored by name and by list position. Ordinal lookups index
 * the position list directly, and serialization is delegated to BaseEnum only when the stream's
 * protocol version is at least 91.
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

public class MarketsScoreLevelEnum extends BaseEnum implements CustomSerializable {

    /**
     * Maps each constant's name string to the constant; it is filled by the static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position equals ordinal because constants are appended in ordinal order. It must be
     * initialised above the static block, which writes into it.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsScoreLevelEnum UNKNOWN;
    public static final MarketsScoreLevelEnum NONE;
    public static final MarketsScoreLevelEnum LOW;
    public static final MarketsScoreLevelEnum MEDIUM;
    public static final MarketsScoreLevelEnum HIGH;

    static {
        // Adding a level means taking ordinal 5 and appending after HIGH, so that the list index
        // keeps matching the ordinal.
        UNKNOWN = new MarketsScoreLevelEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        NONE = new MarketsScoreLevelEnum("NONE", 1);
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);
        LOW = new MarketsScoreLevelEnum("LOW", 2);
        MAP_BY_NAME.put("LOW", LOW);
        LIST_BY_ID.addElement(LOW);
        MEDIUM = new MarketsScoreLevelEnum("MEDIUM", 3);
        MAP_BY_NAME.put("MEDIUM", MEDIUM);
        LIST_BY_ID.addElement(MEDIUM);
        HIGH = new MarketsScoreLevelEnum("HIGH", 4);
        MAP_BY_NAME.put("HIGH", HIGH);
        LIST_BY_ID.addElement(HIGH);
    }


    private MarketsScoreLevelEnum(String name, int ordinal) {
        super(name, ordinal);
    }


    /**
     * Leaves name and ordinal unset here; cloneInternal relies on copySelf to fill them.
     */
    public MarketsScoreLevelEnum() {
    }


    /**
     * valueOf(2) returns LOW. Any ordinal outside 0 to 4 makes elementAt throw
     * ArrayIndexOutOfBoundsException rather than reaching the IllegalArgumentException branch.
     */
    public static MarketsScoreLevelEnum valueOf(int ordinal) {
        MarketsScoreLevelEnum msle = (MarketsScoreLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (msle == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return msle;
        }
    }


    /**
     * Returns a distinct object, so an identity check against LOW or HIGH on the clone is false.
     */
    protected Object cloneInternal() {
        MarketsScoreLevelEnum msle = new MarketsScoreLevelEnum();
        copySelf(msle);
        return msle;
    }


    protected void copySelf(MarketsScoreLevelEnum msle) {
        super.copySelf(msle);
    }


    /**
     * Instance form of valueOf, returning the same shared constant typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsScoreLevelEnum msle = (MarketsScoreLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (msle == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return msle;
    }


    public void readSelf(CustomInputStream in)
            throws IOException {
        // Protocol version 91 and above is passed to BaseEnum; 90 or lower fails with
        // InvalidObjectException before any read.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 91)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.readSelf(in);
    }


    public String toString() {
        return (new StringBuffer()).append("MarketsScoreLevelEnum{").append(super.toString()).append("}").toString();
    }


    public void writeSelf(CustomOutputStream out)
            throws IOException {
        // Same threshold of 91 as readSelf, so the two directions accept the same versions.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 91)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.writeSelf(out);
    }

}
