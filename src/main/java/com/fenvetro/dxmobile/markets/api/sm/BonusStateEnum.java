/*
 * Defines five fixed states with ordinals 0 to 4 as shared singletons. When the class loads, each
 * is registered in a name table and in a list indexed by ordinal. valueOf and dynValueOf turn an
 * ordinal back into the shared constant. Stream reading and writing is handed to BaseEnum for
 * protocol version 81 and later.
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

public class BonusStateEnum extends BaseEnum implements CustomSerializable {
    /**
     * Both tables are declared before any constant, so static initialization creates them first;
     * the static block at the end relies on that textual order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final BonusStateEnum NOT_STARTED = new BonusStateEnum("NOT_STARTED", 0);
    public static final BonusStateEnum IN_PROGRESS;
    public static final BonusStateEnum COMPLETE;
    public static final BonusStateEnum EXPIRED;
    public static final BonusStateEnum LOST;

    /**
     * Looks up by position in LIST_BY_ID, which equals the ordinal because the constants are
     * appended in order 0 to 4. valueOf(2) returns COMPLETE, while an ordinal outside 0..4 throws
     * ArrayIndexOutOfBoundsException from Vector.elementAt.
     */
    public static BonusStateEnum valueOf(int ordinal) {
        BonusStateEnum value = (BonusStateEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException((new StringBuffer())
                    .append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    private BonusStateEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Produces an instance that is none of the five constants; cloneInternal uses it before
     * copySelf fills in the base state.
     */
    public BonusStateEnum() {
    }

    protected Object cloneInternal() {
        BonusStateEnum copy = new BonusStateEnum();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(BonusStateEnum target) {
        super.copySelf(target);
    }

    /**
     * Instance counterpart of valueOf, using the same lookup and the same failure on a bad
     * ordinal.
     */
    public BaseEnum dynValueOf(int ordinal) {
        BonusStateEnum value = (BonusStateEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException((new StringBuffer())
                    .append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    /**
     * Versions below 81 are rejected; otherwise BaseEnum reads the whole state.
     */
    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 81) {
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(stream);
        }
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("BonusStateEnum{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if (protocolVersion < 81) {
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
        }
    }

    static {
        // NOT_STARTED already exists from its field initializer, so it is only registered here.
        // The rest are created and registered in ordinal order, which keeps each list index equal
        // to its ordinal.
        MAP_BY_NAME.put("NOT_STARTED", NOT_STARTED);
        LIST_BY_ID.addElement(NOT_STARTED);
        IN_PROGRESS = new BonusStateEnum("IN_PROGRESS", 1);
        MAP_BY_NAME.put("IN_PROGRESS", IN_PROGRESS);
        LIST_BY_ID.addElement(IN_PROGRESS);
        COMPLETE = new BonusStateEnum("COMPLETE", 2);
        MAP_BY_NAME.put("COMPLETE", COMPLETE);
        LIST_BY_ID.addElement(COMPLETE);
        EXPIRED = new BonusStateEnum("EXPIRED", 3);
        MAP_BY_NAME.put("EXPIRED", EXPIRED);
        LIST_BY_ID.addElement(EXPIRED);
        LOST = new BonusStateEnum("LOST", 4);
        MAP_BY_NAME.put("LOST", LOST);
        LIST_BY_ID.addElement(LOST);
    }
}
