/*
 * Defines a fixed set of order-event types as BaseEnum instances, each with a name and an integer
 * ordinal, plus a name map and an ordinal-indexed list that static blocks fill as each constant is
 * created. valueOf and dynValueOf turn an ordinal back into the shared constant by indexing the
 * list. That works only because constants are appended in ordinal order, 0 through 14, so each
 * ordinal matches its list position. readSelf and writeSelf refuse protocol versions below 191 and
 * otherwise leave the encoding to BaseEnum.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderTypeEventEnum extends BaseEnum implements CustomSerializable {

    /**
     * These registries are declared before the constants because static initializers run in
     * textual order; declared below them, the static blocks would call put and addElement on null.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Each constant is followed by a static block that registers it under its name and appends it
     * to LIST_BY_ID; a new constant must take the next ordinal, 15, and be appended last, or
     * valueOf would return the wrong element.
     */
    public static final OrderTypeEventEnum UNKNOWN = new OrderTypeEventEnum("UNKNOWN", 0);

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final OrderTypeEventEnum MARKET = new OrderTypeEventEnum("MARKET", 1);

    static {
        MAP_BY_NAME.put("MARKET", MARKET);
        LIST_BY_ID.addElement(MARKET);
    }

    public static final OrderTypeEventEnum ENTRY_STOP = new OrderTypeEventEnum("ENTRY_STOP", 2);

    static {
        MAP_BY_NAME.put("ENTRY_STOP", ENTRY_STOP);
        LIST_BY_ID.addElement(ENTRY_STOP);
    }

    public static final OrderTypeEventEnum ENTRY_LIMIT = new OrderTypeEventEnum("ENTRY_LIMIT", 3);

    static {
        MAP_BY_NAME.put("ENTRY_LIMIT", ENTRY_LIMIT);
        LIST_BY_ID.addElement(ENTRY_LIMIT);
    }

    public static final OrderTypeEventEnum FILL_AT_PRICE = new OrderTypeEventEnum("FILL_AT_PRICE", 4);

    static {
        MAP_BY_NAME.put("FILL_AT_PRICE", FILL_AT_PRICE);
        LIST_BY_ID.addElement(FILL_AT_PRICE);
    }

    public static final OrderTypeEventEnum STOP_LOSS = new OrderTypeEventEnum("STOP_LOSS", 5);

    static {
        MAP_BY_NAME.put("STOP_LOSS", STOP_LOSS);
        LIST_BY_ID.addElement(STOP_LOSS);
    }

    public static final OrderTypeEventEnum TRAILING = new OrderTypeEventEnum("TRAILING", 6);

    static {
        MAP_BY_NAME.put("TRAILING", TRAILING);
        LIST_BY_ID.addElement(TRAILING);
    }

    public static final OrderTypeEventEnum TAKE_PROFIT = new OrderTypeEventEnum("TAKE_PROFIT", 7);

    static {
        MAP_BY_NAME.put("TAKE_PROFIT", TAKE_PROFIT);
        LIST_BY_ID.addElement(TAKE_PROFIT);
    }

    public static final OrderTypeEventEnum GSL = new OrderTypeEventEnum("GSL", 8);

    static {
        MAP_BY_NAME.put("GSL", GSL);
        LIST_BY_ID.addElement(GSL);
    }

    public static final OrderTypeEventEnum FGSL = new OrderTypeEventEnum("FGSL", 9);

    static {
        MAP_BY_NAME.put("FGSL", FGSL);
        LIST_BY_ID.addElement(FGSL);
    }

    public static final OrderTypeEventEnum LIQUIDATION_CHILD = new OrderTypeEventEnum("LIQUIDATION_CHILD", 10);

    static {
        MAP_BY_NAME.put("LIQUIDATION_CHILD", LIQUIDATION_CHILD);
        LIST_BY_ID.addElement(LIQUIDATION_CHILD);
    }

    public static final OrderTypeEventEnum LIQUIDATION_MASTER = new OrderTypeEventEnum("LIQUIDATION_MASTER", 11);

    static {
        MAP_BY_NAME.put("LIQUIDATION_MASTER", LIQUIDATION_MASTER);
        LIST_BY_ID.addElement(LIQUIDATION_MASTER);
    }

    public static final OrderTypeEventEnum CANCEL = new OrderTypeEventEnum("CANCEL", 12);

    static {
        MAP_BY_NAME.put("CANCEL", CANCEL);
        LIST_BY_ID.addElement(CANCEL);
    }

    public static final OrderTypeEventEnum HARD_CLOSE = new OrderTypeEventEnum("HARD_CLOSE", 13);

    static {
        MAP_BY_NAME.put("HARD_CLOSE", HARD_CLOSE);
        LIST_BY_ID.addElement(HARD_CLOSE);
    }

    public static final OrderTypeEventEnum CLOSE_BY = new OrderTypeEventEnum("CLOSE_BY", 14);

    static {
        MAP_BY_NAME.put("CLOSE_BY", CLOSE_BY);
        LIST_BY_ID.addElement(CLOSE_BY);
    }

    /**
     * Only the named constants above are built through this constructor, which hands name and
     * ordinal to BaseEnum.
     */
    private OrderTypeEventEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Creates an instance with no name or ordinal of its own; cloneInternal uses it and then fills
     * it through copySelf.
     */
    public OrderTypeEventEnum() {
    }

    /**
     * Looks the ordinal up by list position, so valueOf(3) returns ENTRY_LIMIT. For an ordinal
     * below 0 or above 14, Vector.elementAt throws ArrayIndexOutOfBoundsException before the null
     * check runs.
     */
    public static OrderTypeEventEnum valueOf(int ordinal) {
        OrderTypeEventEnum element = (OrderTypeEventEnum) OrderTypeEventEnum.LIST_BY_ID.elementAt(ordinal);
        if (element == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return element;
    }

    protected Object cloneInternal() {
        OrderTypeEventEnum clone = new OrderTypeEventEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(OrderTypeEventEnum target) {
        super.copySelf((BaseEnum) target);
    }

    /**
     * Instance counterpart of valueOf with the same lookup and the same out-of-range behaviour,
     * typed as BaseEnum so it can be called through the base type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        OrderTypeEventEnum result = (OrderTypeEventEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    /**
     * Uses the same minimum version, 191, as OrderEventEntityTO, which embeds this type as its
     * orderType.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 191) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "OrderTypeEventEnum{" +
                super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 191) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
    }
}
