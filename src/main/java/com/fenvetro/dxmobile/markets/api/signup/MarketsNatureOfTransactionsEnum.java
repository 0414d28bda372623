/*
 * Defines four constants for the nature of transactions, with ids 0 to 3, on BaseEnum. The static
 * block registers them by name and in id order, so valueOf and dynValueOf resolve an ordinal as a
 * list index. Reads and writes need protocol version 80 or higher.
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

public class MarketsNatureOfTransactionsEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Index equals id only because the constants are appended in id order 0 to 3; a new constant
     * needs id 4 and must be appended last.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsNatureOfTransactionsEnum UNKNOWN = new MarketsNatureOfTransactionsEnum("UNKNOWN", 0);
    public static final MarketsNatureOfTransactionsEnum SHORT_TERM_INVESTMENT = new MarketsNatureOfTransactionsEnum("SHORT_TERM_INVESTMENT", 1);
    public static final MarketsNatureOfTransactionsEnum LONG_TERM_INVESTMENT = new MarketsNatureOfTransactionsEnum("LONG_TERM_INVESTMENT", 2);
    public static final MarketsNatureOfTransactionsEnum OTHER = new MarketsNatureOfTransactionsEnum("OTHER", 3);

    static {
        // UNKNOWN has id 0 here, so ordinal 0 resolves to UNKNOWN.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("SHORT_TERM_INVESTMENT", SHORT_TERM_INVESTMENT);
        LIST_BY_ID.addElement(SHORT_TERM_INVESTMENT);
        MAP_BY_NAME.put("LONG_TERM_INVESTMENT", LONG_TERM_INVESTMENT);
        LIST_BY_ID.addElement(LONG_TERM_INVESTMENT);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }

    private MarketsNatureOfTransactionsEnum(String name, int id) {
        super(name, id);
    }

    public MarketsNatureOfTransactionsEnum() {
    }

    /**
     * The copy target comes from the public no-arg constructor, and copySelf fills it with
     * BaseEnum state.
     */
    protected Object cloneInternal() {
        MarketsNatureOfTransactionsEnum clone = new MarketsNatureOfTransactionsEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsNatureOfTransactionsEnum me) {
        super.copySelf(me);
    }

    /**
     * Example: valueOf(2) returns LONG_TERM_INVESTMENT; valueOf(4) throws
     * ArrayIndexOutOfBoundsException from elementAt.
     */
    public static MarketsNatureOfTransactionsEnum valueOf(int ordinal) {
        MarketsNatureOfTransactionsEnum instance = (MarketsNatureOfTransactionsEnum) LIST_BY_ID.elementAt(ordinal);
        if (instance == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return instance;
    }

    /**
     * Same lookup as valueOf, returned as BaseEnum for callers working through the base type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsNatureOfTransactionsEnum instance = (MarketsNatureOfTransactionsEnum) LIST_BY_ID.elementAt(ordinal);
        if (instance == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return instance;
    }

    /**
     * Version 79 throws InvalidObjectException before reading; 80 and above defer to BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 80)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsNatureOfTransactionsEnum{" + super.toString() + "}";
    }

    /**
     * Same threshold as readSelf, so a version rejected for reading is also rejected for writing.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 80)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
