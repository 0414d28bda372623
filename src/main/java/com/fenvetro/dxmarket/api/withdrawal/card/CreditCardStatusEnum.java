/*
 * Defines a closed set of six card statuses as singleton instances with ordinals 0 to 5. Each is
 * registered in a name table and an ordinal-indexed list when the class loads. valueOf and
 * dynValueOf map an ordinal back to its singleton. Serialization is handed to the base enum, but
 * any stream whose protocol version is below 77 is refused, so a card status can only travel on
 * protocol 77 or later.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class CreditCardStatusEnum extends BaseEnum implements CustomSerializable {
    // lookup tables of all values by name and by ordinal
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Both tables are declared above the constants so that they already exist when the static
     * block below fills them, since static initializers run in textual order.
     */
    private static final Vector LIST_BY_ID = new Vector();
    // == Fields ==
    public static final CreditCardStatusEnum UNDEFINED = new CreditCardStatusEnum("UNDEFINED", 0);
    public static final CreditCardStatusEnum PENDING = new CreditCardStatusEnum("PENDING", 1);
    public static final CreditCardStatusEnum APPROVED = new CreditCardStatusEnum("APPROVED", 2);
    public static final CreditCardStatusEnum REJECTED = new CreditCardStatusEnum("REJECTED", 3);
    public static final CreditCardStatusEnum BLACK_LISTED = new CreditCardStatusEnum("BLACK_LISTED", 4);
    public static final CreditCardStatusEnum IN_REVIEW = new CreditCardStatusEnum("IN_REVIEW", 5);

    static {
        CreditCardStatusEnum.MAP_BY_NAME.put("UNDEFINED", CreditCardStatusEnum.UNDEFINED);
        CreditCardStatusEnum.MAP_BY_NAME.put("PENDING", CreditCardStatusEnum.PENDING);
        CreditCardStatusEnum.MAP_BY_NAME.put("APPROVED", CreditCardStatusEnum.APPROVED);
        CreditCardStatusEnum.MAP_BY_NAME.put("REJECTED", CreditCardStatusEnum.REJECTED);
        CreditCardStatusEnum.MAP_BY_NAME.put("BLACK_LISTED", CreditCardStatusEnum.BLACK_LISTED);
        CreditCardStatusEnum.MAP_BY_NAME.put("IN_REVIEW", CreditCardStatusEnum.IN_REVIEW);
        // Elements are added in ordinal order so that a list index equals the ordinal. Adding a
        // value out of order would make valueOf return the wrong status; for example, valueOf(3)
        // must yield REJECTED.
        CreditCardStatusEnum.LIST_BY_ID.addElement(CreditCardStatusEnum.UNDEFINED);
        CreditCardStatusEnum.LIST_BY_ID.addElement(CreditCardStatusEnum.PENDING);
        CreditCardStatusEnum.LIST_BY_ID.addElement(CreditCardStatusEnum.APPROVED);
        CreditCardStatusEnum.LIST_BY_ID.addElement(CreditCardStatusEnum.REJECTED);
        CreditCardStatusEnum.LIST_BY_ID.addElement(CreditCardStatusEnum.BLACK_LISTED);
        CreditCardStatusEnum.LIST_BY_ID.addElement(CreditCardStatusEnum.IN_REVIEW);
    }

    private CreditCardStatusEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public CreditCardStatusEnum() {
    }

    /**
     * Looks up the singleton by list index. An ordinal outside 0..5 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException rather than the IllegalArgumentException below.
     */
    public static CreditCardStatusEnum valueOf(int ordinal) {
        CreditCardStatusEnum value = (CreditCardStatusEnum) CreditCardStatusEnum.LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    /**
     * Builds a fresh instance and copies the base state into it. The clone is therefore a
     * different object from the constant it came from, and == against PENDING or the others is
     * false for it.
     */
    protected Object cloneInternal() {
        CreditCardStatusEnum to = new CreditCardStatusEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(CreditCardStatusEnum to) {
        super.copySelf(to);
    }

    /**
     * Instance form of valueOf, with the same lookup and the same failure cases, returned as the
     * base type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        CreditCardStatusEnum value = (CreditCardStatusEnum) CreditCardStatusEnum.LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 77 are rejected on read as on write, before any base state is read. This
        // matches CreditCardTO, which only exchanges its status field from 77 on.
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "CreditCardStatusEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
    }
}
