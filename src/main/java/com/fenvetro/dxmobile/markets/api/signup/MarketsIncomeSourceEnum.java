/*
 * Defines income-source constants with ids 0 to 13 as a class-based enumeration on BaseEnum, built
 * the same way as MarketsGrossIncomeEnum. Each field initializer creates one constant, and the
 * static block after it records the constant by name and appends it to an id-ordered list. Lookups
 * by id index that list. Serialization in either direction is refused for protocol versions below
 * 74.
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

public class MarketsIncomeSourceEnum extends BaseEnum implements CustomSerializable {
    /**
     * This must stay above the constants, because each static block runs when its textual turn
     * comes, and a later declaration would leave this map null at the first put.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position here is the id, which holds because every constant is appended right after it is
     * created, in ascending id order.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsIncomeSourceEnum UNKNOWN = new MarketsIncomeSourceEnum("UNKNOWN", 0);

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final MarketsIncomeSourceEnum NOT_RELEVANT = new MarketsIncomeSourceEnum("NOT_RELEVANT", 1);

    static {
        MAP_BY_NAME.put("NOT_RELEVANT", NOT_RELEVANT);
        LIST_BY_ID.addElement(NOT_RELEVANT);
    }

    public static final MarketsIncomeSourceEnum SAVING = new MarketsIncomeSourceEnum("SAVING", 2);

    static {
        MAP_BY_NAME.put("SAVING", SAVING);
        LIST_BY_ID.addElement(SAVING);
    }

    public static final MarketsIncomeSourceEnum PARTNER_PARENT_FAMILY = new MarketsIncomeSourceEnum("PARTNER_PARENT_FAMILY", 3);

    static {
        MAP_BY_NAME.put("PARTNER_PARENT_FAMILY", PARTNER_PARENT_FAMILY);
        LIST_BY_ID.addElement(PARTNER_PARENT_FAMILY);
    }

    public static final MarketsIncomeSourceEnum BENEFITS_BORROWING = new MarketsIncomeSourceEnum("BENEFITS_BORROWING", 4);

    static {
        MAP_BY_NAME.put("BENEFITS_BORROWING", BENEFITS_BORROWING);
        LIST_BY_ID.addElement(BENEFITS_BORROWING);
    }

    public static final MarketsIncomeSourceEnum PRIVATE_PENSION = new MarketsIncomeSourceEnum("PRIVATE_PENSION", 5);

    static {
        MAP_BY_NAME.put("PRIVATE_PENSION", PRIVATE_PENSION);
        LIST_BY_ID.addElement(PRIVATE_PENSION);
    }

    public static final MarketsIncomeSourceEnum INVESTMENTS = new MarketsIncomeSourceEnum("INVESTMENTS", 6);

    static {
        MAP_BY_NAME.put("INVESTMENTS", INVESTMENTS);
        LIST_BY_ID.addElement(INVESTMENTS);
    }

    public static final MarketsIncomeSourceEnum OTHER = new MarketsIncomeSourceEnum("OTHER", 7);

    static {
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }

    public static final MarketsIncomeSourceEnum EMPLOYMENT = new MarketsIncomeSourceEnum("EMPLOYMENT", 8);

    static {
        MAP_BY_NAME.put("EMPLOYMENT", EMPLOYMENT);
        LIST_BY_ID.addElement(EMPLOYMENT);
    }

    public static final MarketsIncomeSourceEnum BUSINESS_ACTIVITIES = new MarketsIncomeSourceEnum("BUSINESS_ACTIVITIES", 9);

    static {
        MAP_BY_NAME.put("BUSINESS_ACTIVITIES", BUSINESS_ACTIVITIES);
        LIST_BY_ID.addElement(BUSINESS_ACTIVITIES);
    }
    
    public static final MarketsIncomeSourceEnum SALE_PROPERTY = new MarketsIncomeSourceEnum("SALE_PROPERTY", 10);

    static {
        MAP_BY_NAME.put("SALE_PROPERTY", SALE_PROPERTY);
        LIST_BY_ID.addElement(SALE_PROPERTY);
    }
    
    public static final MarketsIncomeSourceEnum INHERITANCE = new MarketsIncomeSourceEnum("INHERITANCE", 11);

    static {
        MAP_BY_NAME.put("INHERITANCE", INHERITANCE);
        LIST_BY_ID.addElement(INHERITANCE);
    }

    public static final MarketsIncomeSourceEnum GOVERNMENT_SUPPORT = new MarketsIncomeSourceEnum("GOVERNMENT_SUPPORT", 12);

    static {
        MAP_BY_NAME.put("GOVERNMENT_SUPPORT", GOVERNMENT_SUPPORT);
        LIST_BY_ID.addElement(GOVERNMENT_SUPPORT);
    }

    /**
     * RENTAL is last, at id 13. A constant added after it should take 14 and get its own static
     * block, or valueOf would return the wrong element for its id.
     */
    public static final MarketsIncomeSourceEnum RENTAL = new MarketsIncomeSourceEnum("RENTAL", 13);

    static {
        MAP_BY_NAME.put("RENTAL", RENTAL);
        LIST_BY_ID.addElement(RENTAL);
    }
    
    private MarketsIncomeSourceEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Leaves name and id to be set later, as cloneInternal does through copySelf; instances built
     * this way are absent from both tables.
     */
    public MarketsIncomeSourceEnum() {
    }

    /**
     * valueOf(8) returns EMPLOYMENT, while any ordinal outside 0 to 13 fails inside
     * Vector.elementAt with ArrayIndexOutOfBoundsException rather than reaching the
     * IllegalArgumentException below.
     */
    public static MarketsIncomeSourceEnum valueOf(int ordinal) {
        MarketsIncomeSourceEnum e = (MarketsIncomeSourceEnum) LIST_BY_ID.elementAt(ordinal);
        if (e == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return e;
    }

    /**
     * Returns a fresh object with this constant's base-class state copied into it, distinct from
     * the shared constant itself.
     */
    protected Object cloneInternal() {
        MarketsIncomeSourceEnum obj = new MarketsIncomeSourceEnum();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(MarketsIncomeSourceEnum obj) {
        super.copySelf(obj);
    }

    /**
     * Instance version of valueOf with the same list lookup, typed as BaseEnum for callers that
     * hold only the base type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsIncomeSourceEnum e = (MarketsIncomeSourceEnum) LIST_BY_ID.elementAt(ordinal);
        if (e == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return e;
    }

    /**
     * The threshold here is 74, higher than the 51 in MarketsGrossIncomeEnum, so a stream at
     * version 60 can carry a gross-income value but throws InvalidObjectException for this class.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer("MarketsIncomeSourceEnum{").append(super.toString()).append('}').toString();
    }

    /**
     * Applies the same threshold of 74 as readSelf, keeping writing and reading symmetric.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
    }
}
