/*
 * Defines a fixed set of four event severities, NORMAL, MINOR, MAJOR and CRITICAL, as BaseEnum
 * instances with ordinals 0 to 3. The static block registers each one under its name and appends
 * it to a list whose positions match the ordinals. valueOf and dynValueOf resolve an ordinal
 * through that list. Stream reading and writing delegate to BaseEnum and need protocol version 26
 * or later.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class EventSeverityEnum extends BaseEnum implements CustomSerializable {
    public static final EventSeverityEnum NORMAL;

    public static final EventSeverityEnum MINOR;

    public static final EventSeverityEnum MAJOR;

    public static final EventSeverityEnum CRITICAL;

    /**
     * Both tables are initialized before the static block below runs, because static initializers
     * execute in textual order; moving the block above them would leave them null when it fills
     * them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private EventSeverityEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * The public no-arg constructor is the one cloneInternal uses to create the copy that copySelf
     * then fills.
     */
    public EventSeverityEnum() {
    }

    /**
     * Looks up by list position, which equals the ordinal only because the static block appends
     * the constants in ordinal order; valueOf(2) returns MAJOR.
     */
    public static EventSeverityEnum valueOf(int ordinal) {
        EventSeverityEnum value = (EventSeverityEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    protected Object cloneInternal() {
        EventSeverityEnum tmp = new EventSeverityEnum();
        copySelf(tmp);
        return tmp;
    }

    protected void copySelf(EventSeverityEnum to) {
        super.copySelf(to);
    }

    /**
     * Instance form of valueOf with the same lookup, returning the result typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        EventSeverityEnum value = (EventSeverityEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 26) {
            super.readSelf(in);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    public String toString() {
        return "EventSeverityEnum{" +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 26) {
            super.writeSelf(out);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    static {
        NORMAL = new EventSeverityEnum("NORMAL", 0);
        MAP_BY_NAME.put("NORMAL", NORMAL);
        LIST_BY_ID.addElement(NORMAL);
        MINOR = new EventSeverityEnum("MINOR", 1);
        MAP_BY_NAME.put("MINOR", MINOR);
        LIST_BY_ID.addElement(MINOR);
        MAJOR = new EventSeverityEnum("MAJOR", 2);
        MAP_BY_NAME.put("MAJOR", MAJOR);
        LIST_BY_ID.addElement(MAJOR);
        CRITICAL = new EventSeverityEnum("CRITICAL", 3);
        MAP_BY_NAME.put("CRITICAL", CRITICAL);
        LIST_BY_ID.addElement(CRITICAL);
    }
}
