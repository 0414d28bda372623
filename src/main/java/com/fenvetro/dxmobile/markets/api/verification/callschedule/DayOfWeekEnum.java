/*
 * Defines a fixed set of day values on top of BaseEnum: UNDEFINED plus Monday through Sunday, with
 * ordinals 0 to 7. The static block creates each constant and registers it both in a name table
 * and in a Vector whose index equals the ordinal. valueOf and dynValueOf look values up by that
 * index. Stream I/O only checks the protocol version and then defers to BaseEnum, and
 * cloneInternal builds copies through the public no-arg constructor.
 */
package com.fenvetro.dxmobile.markets.api.verification.callschedule;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class DayOfWeekEnum extends BaseEnum implements CustomSerializable {
    /**
     * Both tables are declared above the static block, so they are initialized first; moved below
     * it, they would still be null when the block runs.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Undefined value, initial value default.
     */
    public static final DayOfWeekEnum UNDEFINED;

    /**
     * Monday.
     */
    public static final DayOfWeekEnum MONDAY;

    /**
     * Tuesday.
     */
    public static final DayOfWeekEnum TUESDAY;

    /**
     * Wednesday.
     */
    public static final DayOfWeekEnum WEDNESDAY;

    /**
     * Thursday.
     */
    public static final DayOfWeekEnum THURSDAY;

    /**
     * Friday.
     */
    public static final DayOfWeekEnum FRIDAY;

    /**
     * Saturday.
     */
    public static final DayOfWeekEnum SATURDAY;

    /**
     * Sunday.
     */
    public static final DayOfWeekEnum SUNDAY;
    static {
          // Each constant is appended right after it is created, in ordinal order, so its Vector
          // index equals its ordinal; a new value must take the next ordinal and be appended at
          // that position.
          UNDEFINED = new DayOfWeekEnum("UNDEFINED", 0);
          MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
          LIST_BY_ID.addElement(UNDEFINED);
          MONDAY = new DayOfWeekEnum("MONDAY", 1);
          MAP_BY_NAME.put("MONDAY", MONDAY);
          LIST_BY_ID.addElement(MONDAY);
          TUESDAY = new DayOfWeekEnum("TUESDAY", 2);
          MAP_BY_NAME.put("TUESDAY", TUESDAY);
          LIST_BY_ID.addElement(TUESDAY);
          WEDNESDAY = new DayOfWeekEnum("WEDNESDAY", 3);
          MAP_BY_NAME.put("WEDNESDAY", WEDNESDAY);
          LIST_BY_ID.addElement(WEDNESDAY);
          THURSDAY = new DayOfWeekEnum("THURSDAY", 4);
          MAP_BY_NAME.put("THURSDAY", THURSDAY);
          LIST_BY_ID.addElement(THURSDAY);
          FRIDAY = new DayOfWeekEnum("FRIDAY", 5);
          MAP_BY_NAME.put("FRIDAY", FRIDAY);
          LIST_BY_ID.addElement(FRIDAY);
          SATURDAY = new DayOfWeekEnum("SATURDAY", 6);
          MAP_BY_NAME.put("SATURDAY", SATURDAY);
          LIST_BY_ID.addElement(SATURDAY);
          SUNDAY = new DayOfWeekEnum("SUNDAY", 7);
          MAP_BY_NAME.put("SUNDAY", SUNDAY);
          LIST_BY_ID.addElement(SUNDAY);
    }

    private DayOfWeekEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Leaves name and ordinal to BaseEnum's no-arg constructor; cloneInternal then relies on
     * copySelf to fill them.
     */
    public DayOfWeekEnum() {
    }

    protected Object cloneInternal() {
        DayOfWeekEnum to = new DayOfWeekEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(DayOfWeekEnum to) {
        // Adds no fields of its own, so copying is left entirely to BaseEnum.
        super.copySelf(to);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, but called on an instance; for example, dynValueOf(5) returns
        // FRIDAY.
        DayOfWeekEnum result = (DayOfWeekEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // Only the version is checked here; BaseEnum reads the value itself.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "DayOfWeekEnum{" + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 134)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }

    public static DayOfWeekEnum valueOf(int ordinal) {
        // Example: valueOf(3) returns WEDNESDAY, the fourth element; for an ordinal outside 0 to
        // 7, Vector.elementAt throws ArrayIndexOutOfBoundsException rather than returning null.
        DayOfWeekEnum result = (DayOfWeekEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        
        return result;
    }
}
