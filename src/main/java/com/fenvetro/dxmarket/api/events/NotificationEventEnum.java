/*
 * A closed set of notification event kinds, each a singleton with a name and an ordinal,
 * registered in a name map and in a list indexed by ordinal. valueOf and dynValueOf turn an
 * ordinal back into its constant, and serialization is handed to BaseEnum but refused below
 * protocol 92. Static initialization order matters: the two registries are created first, the
 * constants are constructed next, and the trailing static block fills the registries.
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

public class NotificationEventEnum extends BaseEnum implements CustomSerializable {

    /**
     * Maps each constant's name to the constant; filled in the trailing static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Each constant's position in this list must equal its ordinal, because valueOf and dynValueOf
     * look constants up by index.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Constructed in its field initializer, while the other constants are assigned in the static
     * block; all of them are registered there.
     */
    public static final NotificationEventEnum UNDEFINED = new NotificationEventEnum("UNDEFINED", 0);
    public static final NotificationEventEnum MARGIN_CALL_EVENT_START;
    public static final NotificationEventEnum MARGIN_CALL_EVENT_COMPLETED;
    public static final NotificationEventEnum POSITION_OPEN_EVENT;
    public static final NotificationEventEnum POSITION_CLOSE_EVENT;
    public static final NotificationEventEnum BONUS_OFFERS_REQUEST_EVENT;

    private NotificationEventEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Public no-argument constructor used by cloneInternal; it passes no name or ordinal to
     * BaseEnum.
     */
    public NotificationEventEnum() {
        //do nothing.
    }

    /**
     * Example: valueOf(3) returns the fourth element added, POSITION_OPEN_EVENT.
     */
    public static NotificationEventEnum valueOf(int o) {
        NotificationEventEnum result = (NotificationEventEnum) LIST_BY_ID.elementAt(o);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + o);
        } else {
            return result;
        }
    }

    protected Object cloneInternal() {
        NotificationEventEnum result = new NotificationEventEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(NotificationEventEnum copy) {
        super.copySelf(copy);
    }

    /**
     * Instance-level counterpart of valueOf, with the same lookup, returned as the BaseEnum type.
     */
    public BaseEnum dynValueOf(int o) {
        NotificationEventEnum result = (NotificationEventEnum) LIST_BY_ID.elementAt(o);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + o);
        } else {
            return result;
        }
    }

    /**
     * From version 92 it hands everything to BaseEnum; any earlier version throws without reading.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        if (protocol >= 92) {
            super.readSelf(in);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        }
    }

    public String toString() {
        return new StringBuffer().append("NotificationEventEnum").append("{")
                .append(super.toString())
                .append("}").toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        if (protocol >= 92) {
            super.writeSelf(out);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        }
    }

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        // Each new constant gets the next ordinal and is added in that order, which keeps list
        // index and ordinal equal; a new constant has to follow this pattern at the end.
        MARGIN_CALL_EVENT_START = new NotificationEventEnum("MARGIN_CALL_EVENT_START", 1);
        MAP_BY_NAME.put("MARGIN_CALL_EVENT_START", MARGIN_CALL_EVENT_START);
        LIST_BY_ID.addElement(MARGIN_CALL_EVENT_START);
        MARGIN_CALL_EVENT_COMPLETED = new NotificationEventEnum("MARGIN_CALL_EVENT_COMPLETED", 2);
        MAP_BY_NAME.put("MARGIN_CALL_EVENT_COMPLETED", MARGIN_CALL_EVENT_COMPLETED);
        LIST_BY_ID.addElement(MARGIN_CALL_EVENT_COMPLETED);
        POSITION_OPEN_EVENT = new NotificationEventEnum("POSITION_OPEN_EVENT", 3);
        MAP_BY_NAME.put("POSITION_OPEN_EVENT", POSITION_OPEN_EVENT);
        LIST_BY_ID.addElement(POSITION_OPEN_EVENT);
        POSITION_CLOSE_EVENT = new NotificationEventEnum("POSITION_CLOSE_EVENT", 4);
        MAP_BY_NAME.put("POSITION_CLOSE_EVENT", POSITION_CLOSE_EVENT);
        LIST_BY_ID.addElement(POSITION_CLOSE_EVENT);
        BONUS_OFFERS_REQUEST_EVENT = new NotificationEventEnum("BONUS_OFFERS_REQUEST_EVENT", 5);
        MAP_BY_NAME.put("BONUS_OFFERS_REQUEST_EVENT", BONUS_OFFERS_REQUEST_EVENT);
        LIST_BY_ID.addElement(BONUS_OFFERS_REQUEST_EVENT);
    }
}
