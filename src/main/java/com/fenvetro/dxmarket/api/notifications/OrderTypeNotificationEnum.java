/*
 * Defines a closed set of fifteen order-type constants, UNKNOWN through CLOSE_BY, each built with
 * a name and an id. Every constant is registered both in a name table and in a list whose index
 * equals its id. valueOf and dynValueOf turn an id back into its constant through that list.
 * Reading, writing and copying are delegated to BaseEnum behind the same protocol-version check
 * the notification entities use, and the public no-argument constructor gives cloneInternal a
 * blank instance to copy into.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class OrderTypeNotificationEnum extends BaseEnum implements CustomSerializable {
    /**
     * Declared before the static block, since static initializers run in text order; placed after
     * it, the put and addElement calls there would hit null.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * The only constant created in its own declaration; the static block registers it together
     * with the rest.
     */
    public static final OrderTypeNotificationEnum UNKNOWN = new OrderTypeNotificationEnum("UNKNOWN", 0);
    public static final OrderTypeNotificationEnum MARKET;
    public static final OrderTypeNotificationEnum ENTRY_STOP;
    public static final OrderTypeNotificationEnum ENTRY_LIMIT;
    public static final OrderTypeNotificationEnum FILL_AT_PRICE;
    public static final OrderTypeNotificationEnum STOP_LOSS;
    public static final OrderTypeNotificationEnum TRAILING;
    public static final OrderTypeNotificationEnum TAKE_PROFIT;
    public static final OrderTypeNotificationEnum GSL;
    public static final OrderTypeNotificationEnum FGSL;
    public static final OrderTypeNotificationEnum LIQUIDATION_CHILD;
    public static final OrderTypeNotificationEnum LIQUIDATION_MASTER;
    public static final OrderTypeNotificationEnum CANCEL;
    public static final OrderTypeNotificationEnum HARD_CLOSE;
    public static final OrderTypeNotificationEnum CLOSE_BY;

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        // Constants are appended in id order, so each list index equals the id: MARKET (id 1) sits
        // at index 1 and CLOSE_BY (id 14) at index 14. Inserting a constant out of sequence would
        // make valueOf return the wrong one.
        LIST_BY_ID.addElement(UNKNOWN);

        MARKET = new OrderTypeNotificationEnum("MARKET", 1);
        MAP_BY_NAME.put("MARKET", MARKET);
        LIST_BY_ID.addElement(MARKET);

        ENTRY_STOP = new OrderTypeNotificationEnum("ENTRY_STOP", 2);
        MAP_BY_NAME.put("ENTRY_STOP", ENTRY_STOP);
        LIST_BY_ID.addElement(ENTRY_STOP);

        ENTRY_LIMIT = new OrderTypeNotificationEnum("ENTRY_LIMIT", 3);
        MAP_BY_NAME.put("ENTRY_LIMIT", ENTRY_LIMIT);
        LIST_BY_ID.addElement(ENTRY_LIMIT);

        FILL_AT_PRICE = new OrderTypeNotificationEnum("FILL_AT_PRICE", 4);
        MAP_BY_NAME.put("FILL_AT_PRICE", FILL_AT_PRICE);
        LIST_BY_ID.addElement(FILL_AT_PRICE);

        STOP_LOSS = new OrderTypeNotificationEnum("STOP_LOSS", 5);
        MAP_BY_NAME.put("STOP_LOSS", STOP_LOSS);
        LIST_BY_ID.addElement(STOP_LOSS);

        TRAILING = new OrderTypeNotificationEnum("TRAILING", 6);
        MAP_BY_NAME.put("TRAILING", TRAILING);
        LIST_BY_ID.addElement(TRAILING);

        TAKE_PROFIT = new OrderTypeNotificationEnum("TAKE_PROFIT", 7);
        MAP_BY_NAME.put("TAKE_PROFIT", TAKE_PROFIT);
        LIST_BY_ID.addElement(TAKE_PROFIT);

        GSL = new OrderTypeNotificationEnum("GSL", 8);
        MAP_BY_NAME.put("GSL", GSL);
        LIST_BY_ID.addElement(GSL);

        FGSL = new OrderTypeNotificationEnum("FGSL", 9);
        MAP_BY_NAME.put("FGSL", FGSL);
        LIST_BY_ID.addElement(FGSL);

        LIQUIDATION_CHILD = new OrderTypeNotificationEnum("LIQUIDATION_CHILD", 10);
        MAP_BY_NAME.put("LIQUIDATION_CHILD", LIQUIDATION_CHILD);
        LIST_BY_ID.addElement(LIQUIDATION_CHILD);

        LIQUIDATION_MASTER = new OrderTypeNotificationEnum("LIQUIDATION_MASTER", 11);
        MAP_BY_NAME.put("LIQUIDATION_MASTER", LIQUIDATION_MASTER);
        LIST_BY_ID.addElement(LIQUIDATION_MASTER);

        CANCEL = new OrderTypeNotificationEnum("CANCEL", 12);
        MAP_BY_NAME.put("CANCEL", CANCEL);
        LIST_BY_ID.addElement(CANCEL);

        HARD_CLOSE = new OrderTypeNotificationEnum("HARD_CLOSE", 13);
        MAP_BY_NAME.put("HARD_CLOSE", HARD_CLOSE);
        LIST_BY_ID.addElement(HARD_CLOSE);

        CLOSE_BY = new OrderTypeNotificationEnum("CLOSE_BY", 14);
        MAP_BY_NAME.put("CLOSE_BY", CLOSE_BY);
        LIST_BY_ID.addElement(CLOSE_BY);
    }

    private OrderTypeNotificationEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Public blank constructor used by cloneInternal; its state is whatever BaseEnum's no-argument
     * constructor leaves.
     */
    public OrderTypeNotificationEnum() {
    }

    /**
     * Returns the constant at list index ordinal, so valueOf(5) yields STOP_LOSS; an ordinal below
     * 0 or above 14 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static OrderTypeNotificationEnum valueOf(int ordinal) {
        OrderTypeNotificationEnum val = (OrderTypeNotificationEnum)LIST_BY_ID.elementAt(ordinal);
        if (val == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        else return val;
    }

    protected Object cloneInternal() {
        // The clone is a new object, not the registered constant, so comparing it with == against
        // MARKET or any other constant gives false.
        OrderTypeNotificationEnum clone = new OrderTypeNotificationEnum();
        this.copySelf(clone);
        return clone;
    }

    protected void copySelf(OrderTypeNotificationEnum that) {
        super.copySelf(that);
    }

    /**
     * Instance-side counterpart of valueOf with the same lookup, typed as BaseEnum so that code
     * holding any BaseEnum can resolve an ordinal.
     */
    public BaseEnum dynValueOf(int ordinal) {
        OrderTypeNotificationEnum val = (OrderTypeNotificationEnum)LIST_BY_ID.elementAt(ordinal);
        if (val == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        else return val;
    }

    /**
     * Versions below 195 are refused before BaseEnum reads anything, the same gate as in
     * writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 195) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readSelf(in);
        }
    }

    public String toString() {
        return "OrderTypeNotificationEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 195) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeSelf(out);
        }
    }
}
