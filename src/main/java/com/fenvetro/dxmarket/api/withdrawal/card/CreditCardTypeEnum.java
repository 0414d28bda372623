/*
 * Defines eleven card types as singleton instances with ordinals 0 to 10. Each is registered in a
 * name table and an ordinal-indexed list as the class loads, and valueOf and dynValueOf map an
 * ordinal back to its singleton. Serialization is handed to the base enum once the protocol
 * version is at least 70. This is the same floor CreditCardTO uses, so the type can be exchanged
 * on every version the card record accepts.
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

public class CreditCardTypeEnum extends BaseEnum implements CustomSerializable {
    // lookup tables of all values by name and by ordinal
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Declared before the constants because static initialization runs in textual order, and the
     * static block below needs both tables to exist.
     */
    private static final Vector LIST_BY_ID = new Vector();
    // == Fields ==
    public static final CreditCardTypeEnum UNDEFINED = new CreditCardTypeEnum("UNDEFINED", 0);
    public static final CreditCardTypeEnum MASTERCARD = new CreditCardTypeEnum("MASTERCARD", 1);
    public static final CreditCardTypeEnum VISA = new CreditCardTypeEnum("VISA", 2);
    public static final CreditCardTypeEnum DINERS = new CreditCardTypeEnum("DINERS", 3);
    public static final CreditCardTypeEnum AMERICAN_EXPRESS = new CreditCardTypeEnum("AMERICAN_EXPRESS", 4);
    public static final CreditCardTypeEnum JCB = new CreditCardTypeEnum("JCB", 5);
    public static final CreditCardTypeEnum DISCOVER = new CreditCardTypeEnum("DISCOVER", 6);
    public static final CreditCardTypeEnum LASERCARD = new CreditCardTypeEnum("LASERCARD", 7);
    public static final CreditCardTypeEnum MAESTRO = new CreditCardTypeEnum("MAESTRO", 8);
    public static final CreditCardTypeEnum SOLO = new CreditCardTypeEnum("SOLO", 9);
    public static final CreditCardTypeEnum SWITCH = new CreditCardTypeEnum("SWITCH", 10);

    static {
        CreditCardTypeEnum.MAP_BY_NAME.put("UNDEFINED", CreditCardTypeEnum.UNDEFINED);
        CreditCardTypeEnum.MAP_BY_NAME.put("MASTERCARD", CreditCardTypeEnum.MASTERCARD);
        CreditCardTypeEnum.MAP_BY_NAME.put("VISA", CreditCardTypeEnum.VISA);
        CreditCardTypeEnum.MAP_BY_NAME.put("DINERS", CreditCardTypeEnum.DINERS);
        CreditCardTypeEnum.MAP_BY_NAME.put("AMERICAN_EXPRESS", CreditCardTypeEnum.AMERICAN_EXPRESS);
        CreditCardTypeEnum.MAP_BY_NAME.put("JCB", CreditCardTypeEnum.JCB);
        CreditCardTypeEnum.MAP_BY_NAME.put("DISCOVER", CreditCardTypeEnum.DISCOVER);
        CreditCardTypeEnum.MAP_BY_NAME.put("LASERCARD", CreditCardTypeEnum.LASERCARD);
        CreditCardTypeEnum.MAP_BY_NAME.put("MAESTRO", CreditCardTypeEnum.MAESTRO);
        CreditCardTypeEnum.MAP_BY_NAME.put("SOLO", CreditCardTypeEnum.SOLO);
        CreditCardTypeEnum.MAP_BY_NAME.put("SWITCH", CreditCardTypeEnum.SWITCH);
        // Elements must be added in ordinal order from 0 to 10, because valueOf uses the ordinal
        // as a list index. For example, valueOf(8) reads index 8 and returns MAESTRO.
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.UNDEFINED);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.MASTERCARD);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.VISA);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.DINERS);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.AMERICAN_EXPRESS);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.JCB);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.DISCOVER);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.LASERCARD);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.MAESTRO);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.SOLO);
        CreditCardTypeEnum.LIST_BY_ID.addElement(CreditCardTypeEnum.SWITCH);
    }

    private CreditCardTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Used by cloneInternal, which fills the new instance through copySelf.
     */
    public CreditCardTypeEnum() {
    }

    /**
     * Any ordinal outside 0..10, such as 11 or -1, makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the null test is reached.
     */
    public static CreditCardTypeEnum valueOf(int ordinal) {
        CreditCardTypeEnum value = (CreditCardTypeEnum) CreditCardTypeEnum.LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    /**
     * The clone is a new object, so comparing it with == to VISA or another constant is false,
     * even after it receives that constant's base state.
     */
    protected Object cloneInternal() {
        CreditCardTypeEnum to = new CreditCardTypeEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(CreditCardTypeEnum to) {
        super.copySelf(to);
    }

    /**
     * Same lookup and failure cases as valueOf, reachable through an instance and typed as
     * BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        CreditCardTypeEnum value = (CreditCardTypeEnum) CreditCardTypeEnum.LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Reading and writing share the version-70 floor. A stream below it fails with
        // InvalidObjectException before any base state is touched.
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "CreditCardTypeEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 70) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
    }
}
