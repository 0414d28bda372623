/*
 * Defines the employment-status values as singleton constants on BaseEnum, with ordinals 0 to 8. A
 * static block registers each constant by name and by position, and valueOf and dynValueOf resolve
 * an ordinal through the position list. Clones are fresh instances filled by copySelf, and stream
 * reads and writes are refused below protocol version 51.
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

/**
 * The element type:  enum 
 *  
 */
public class MarketsEmploymentStatusEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Position n holds the constant with ordinal n, which holds only while the static block
     * appends the constants in ordinal order.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     *  Unknown
     */
    public static final MarketsEmploymentStatusEnum UNKNOWN = new MarketsEmploymentStatusEnum("UNKNOWN", 0);

    /**
     *  Salaried employee
     */
    public static final MarketsEmploymentStatusEnum SALARIED_EMPLOYEE = new MarketsEmploymentStatusEnum("SALARIED_EMPLOYEE", 1);

    /**
     *  Self employed 
     */
    public static final MarketsEmploymentStatusEnum SELF_EMPLOYEE = new MarketsEmploymentStatusEnum("SELF_EMPLOYEE", 2);

    /**
     *  Retired
     */
    public static final MarketsEmploymentStatusEnum RETIRED = new MarketsEmploymentStatusEnum("RETIRED", 3);

    /**
     *  Student 
     */
    public static final MarketsEmploymentStatusEnum STUDENT = new MarketsEmploymentStatusEnum("STUDENT", 4);

    /**
     *  Unemployed
     */
    public static final MarketsEmploymentStatusEnum UNEMPLOYED = new MarketsEmploymentStatusEnum("UNEMPLOYED", 5);

    /**
     *  Pension
     */
    public static final MarketsEmploymentStatusEnum PENSION = new MarketsEmploymentStatusEnum("PENSION", 6);

    /**
     *  Investments and dividends
     */
    public static final MarketsEmploymentStatusEnum INVESTMENTS_AND_DIVIDENDS = new MarketsEmploymentStatusEnum("INVESTMENTS_AND_DIVIDENDS", 7);

    /**
     *  Other
     */
    public static final MarketsEmploymentStatusEnum OTHER = new MarketsEmploymentStatusEnum("OTHER", 8);

    /**
     * Retrieves item by identifier
     */
    public static MarketsEmploymentStatusEnum valueOf(int id) {
        // Ids outside 0 to 8 make elementAt throw ArrayIndexOutOfBoundsException before the null
        // check runs; valueOf(4) gives STUDENT and valueOf(9) throws.
        MarketsEmploymentStatusEnum value = (MarketsEmploymentStatusEnum)LIST_BY_ID.elementAt(id);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return value;
    }

    /**
     * Private constructor
     */
    private MarketsEmploymentStatusEnum(String name, int ordinal) {
        // Only the constant declarations call this, so each registered value keeps exactly the
        // name and ordinal given there.
        super(name, ordinal);
    }

    /**
     * Default constructor
     */
    public MarketsEmploymentStatusEnum() {
    }

    protected Object cloneInternal() {
        // The new instance is not registered in either table and is a different object from the
        // constant being cloned.
        MarketsEmploymentStatusEnum clone = new MarketsEmploymentStatusEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsEmploymentStatusEnum obj) {
        super.copySelf(obj);
    }

    public BaseEnum dynValueOf(int id) {
        // Instance form of valueOf that returns BaseEnum, for callers holding an instance but not
        // the concrete type.
        MarketsEmploymentStatusEnum value = (MarketsEmploymentStatusEnum)LIST_BY_ID.elementAt(id);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return value;
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        // Protocol versions below 51 fail here before super.readSelf runs; 50 throws and 51
        // proceeds, the same floor that writeSelf uses.
        if (protocolVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " + "protocol version " + protocolVersion);
        }
        super.readSelf(input);
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " + "protocol version " + protocolVersion);
        }
        super.writeSelf(output);
    }

    public String toString() {
        return "MarketsEmploymentStatusEnum{" + super.toString() + "}";
    }

    static {
        // Runs after every constant is constructed because it follows their declarations; a new
        // constant must be added here in ordinal order to keep list positions matching ordinals.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("SALARIED_EMPLOYEE", SALARIED_EMPLOYEE);
        LIST_BY_ID.addElement(SALARIED_EMPLOYEE);
        MAP_BY_NAME.put("SELF_EMPLOYEE", SELF_EMPLOYEE);
        LIST_BY_ID.addElement(SELF_EMPLOYEE);
        MAP_BY_NAME.put("RETIRED", RETIRED);
        LIST_BY_ID.addElement(RETIRED);
        MAP_BY_NAME.put("STUDENT", STUDENT);
        LIST_BY_ID.addElement(STUDENT);
        MAP_BY_NAME.put("UNEMPLOYED", UNEMPLOYED);
        LIST_BY_ID.addElement(UNEMPLOYED);
        MAP_BY_NAME.put("PENSION", PENSION);
        LIST_BY_ID.addElement(PENSION);
        MAP_BY_NAME.put("INVESTMENTS_AND_DIVIDENDS", INVESTMENTS_AND_DIVIDENDS);
        LIST_BY_ID.addElement(INVESTMENTS_AND_DIVIDENDS);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }
}
