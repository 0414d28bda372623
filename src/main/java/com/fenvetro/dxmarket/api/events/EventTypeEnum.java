/*
 * Defines four order event types as BaseEnum instances numbered 0 to 3 in this order:
 * CANCELLED_ORDER_EVENT, FILLED_ORDER_EVENT, PLACED_ORDER_EVENT and REJECTED_ORDER_EVENT. They are
 * created once in the static block, where each is keyed by name and appended to a position list
 * that valueOf and dynValueOf index by ordinal. Serialization delegates to BaseEnum and is allowed
 * only at protocol version 26 or later.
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

public class EventTypeEnum extends BaseEnum implements CustomSerializable {
    public static final EventTypeEnum CANCELLED_ORDER_EVENT;

    public static final EventTypeEnum FILLED_ORDER_EVENT;

    public static final EventTypeEnum PLACED_ORDER_EVENT;

    public static final EventTypeEnum REJECTED_ORDER_EVENT;

    /**
     * Initialized before the static block that fills them, since static initializers run top to
     * bottom; each MAP_BY_NAME key is the same string passed as that constant's name.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private EventTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public EventTypeEnum() {
    }

    /**
     * Indexes LIST_BY_ID directly, so the ordinal must match a position filled by the static
     * block; valueOf(0) gives CANCELLED_ORDER_EVENT and valueOf(2) gives PLACED_ORDER_EVENT, the
     * default used by EventTO.
     */
    public static EventTypeEnum valueOf(int ordinal) {
        EventTypeEnum value = (EventTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    protected Object cloneInternal() {
        EventTypeEnum tmp = new EventTypeEnum();
        copySelf(tmp);
        return tmp;
    }

    protected void copySelf(EventTypeEnum to) {
        super.copySelf(to);
    }

    /**
     * Same lookup as valueOf, offered as an instance method that returns the base type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        EventTypeEnum value = (EventTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    /**
     * Any version below 26 ends in InvalidObjectException; writeSelf applies the same limit, so
     * both directions agree.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 26) {
            super.readSelf(in);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
    }

    public String toString() {
        return "EventTypeEnum{" +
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
        // A new constant needs the next ordinal and must be appended in that same order; otherwise
        // list positions would stop matching ordinals.
        CANCELLED_ORDER_EVENT = new EventTypeEnum("CANCELLED_ORDER_EVENT", 0);
        MAP_BY_NAME.put("CANCELLED_ORDER_EVENT", CANCELLED_ORDER_EVENT);
        LIST_BY_ID.addElement(CANCELLED_ORDER_EVENT);
        FILLED_ORDER_EVENT = new EventTypeEnum("FILLED_ORDER_EVENT", 1);
        MAP_BY_NAME.put("FILLED_ORDER_EVENT", FILLED_ORDER_EVENT);
        LIST_BY_ID.addElement(FILLED_ORDER_EVENT);
        PLACED_ORDER_EVENT = new EventTypeEnum("PLACED_ORDER_EVENT", 2);
        MAP_BY_NAME.put("PLACED_ORDER_EVENT", PLACED_ORDER_EVENT);
        LIST_BY_ID.addElement(PLACED_ORDER_EVENT);
        REJECTED_ORDER_EVENT = new EventTypeEnum("REJECTED_ORDER_EVENT", 3);
        MAP_BY_NAME.put("REJECTED_ORDER_EVENT", REJECTED_ORDER_EVENT);
        LIST_BY_ID.addElement(REJECTED_ORDER_EVENT);
    }
}
