/*
 * Defines a fixed set of education-field values as singleton constants built on BaseEnum, each
 * given a name and an ordinal from 0 to 26. A static block at the end registers every constant in
 * a name table and in an ordinal-indexed list. valueOf and dynValueOf turn an ordinal back into
 * its constant through that list. cloneInternal makes copies by building a bare instance with the
 * public constructor and filling it through copySelf. Reading or writing through the custom
 * streams is refused for protocol versions below 76 before BaseEnum handles any data.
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
public class MarketsEducationFieldEnum extends BaseEnum implements CustomSerializable {
    /**
     * Maps each constant's name string to the constant; the static block at the end of the class
     * is the only place that fills it.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Holds the constants in ordinal order, so the element at index n is the constant with ordinal
     * n; the static block keeps this true by appending in the same order the ordinals run.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Unknown
     */
    public static final MarketsEducationFieldEnum UNKNOWN = new MarketsEducationFieldEnum("UNKNOWN", 0);

    /**
     * Accounting
     */
    public static final MarketsEducationFieldEnum ACCOUNTING = new MarketsEducationFieldEnum("ACCOUNTING", 1);

    /**
     * Agriculture
     */
    public static final MarketsEducationFieldEnum AGRICULTURE = new MarketsEducationFieldEnum("AGRICULTURE", 2);

    /**
     * Architecture
     */
    public static final MarketsEducationFieldEnum ARCHITECTURE = new MarketsEducationFieldEnum("ARCHITECTURE", 3);

    /**
     * Banking
     */
    public static final MarketsEducationFieldEnum BANKING = new MarketsEducationFieldEnum("BANKING", 4);

    /**
     * Business Administration
     */
    public static final MarketsEducationFieldEnum BUSINESS_ADMINISTRATION = new MarketsEducationFieldEnum("BUSINESS_ADMINISTRATION", 5);

    /**
     * Economics
     */
    public static final MarketsEducationFieldEnum ECONOMICS = new MarketsEducationFieldEnum("ECONOMICS", 6);

    /**
     * Engineering
     */
    public static final MarketsEducationFieldEnum ENGINEERING = new MarketsEducationFieldEnum("ENGINEERING", 7);

    /**
     * Finance
     */
    public static final MarketsEducationFieldEnum FINANCE = new MarketsEducationFieldEnum("FINANCE", 8);

    /**
     * Hospitality/Tourism
     */
    public static final MarketsEducationFieldEnum HOSPITALITY_TOURISM = new MarketsEducationFieldEnum("HOSPITALITY_TOURISM", 9);

    /**
     * Human resource
     */
    public static final MarketsEducationFieldEnum HUMAN_RESOURCE = new MarketsEducationFieldEnum("HUMAN_RESOURCE", 10);

    /**
     * IT/Computer Science
     */
    public static final MarketsEducationFieldEnum IT_COMPUTER_SCIENCE = new MarketsEducationFieldEnum("IT_COMPUTER_SCIENCE", 11);

    /**
     * Law
     */
    public static final MarketsEducationFieldEnum LAW = new MarketsEducationFieldEnum("LAW", 12);

    /**
     * Linguistics
     */
    public static final MarketsEducationFieldEnum LINGUISTICS = new MarketsEducationFieldEnum("LINGUISTICS", 13);

    /**
     * Logistics
     */
    public static final MarketsEducationFieldEnum LOGISTICS = new MarketsEducationFieldEnum("LOGISTICS", 14);

    /**
     * Mathematics
     */
    public static final MarketsEducationFieldEnum MATHEMATICS = new MarketsEducationFieldEnum("MATHEMATICS", 15);

    /**
     * Media
     */
    public static final MarketsEducationFieldEnum MEDIA = new MarketsEducationFieldEnum("MEDIA", 16);

    /**
     * Medicine
     */
    public static final MarketsEducationFieldEnum MEDICINE = new MarketsEducationFieldEnum("MEDICINE", 17);

    /**
     * Natural Sciences
     */
    public static final MarketsEducationFieldEnum NATURAL_SCIENCES = new MarketsEducationFieldEnum("NATURAL_SCIENCES", 18);

    /**
     * Pharmaceuticals
     */
    public static final MarketsEducationFieldEnum PHARMACEUTICALS = new MarketsEducationFieldEnum("PHARMACEUTICALS", 19);

    /**
     * Psychology
     */
    public static final MarketsEducationFieldEnum PSYCHOLOGY = new MarketsEducationFieldEnum("PSYCHOLOGY", 20);

    /**
     * Social Sciences
     */
    public static final MarketsEducationFieldEnum SOCIAL_SCIENCES = new MarketsEducationFieldEnum("SOCIAL_SCIENCES", 21);

    /**
     * Other
     */
    public static final MarketsEducationFieldEnum OTHER = new MarketsEducationFieldEnum("OTHER", 22);

    /**
     * Accounting, Banking, Business
     */
    public static final MarketsEducationFieldEnum ACCOUNTING_BANKING_BUSINESS = new MarketsEducationFieldEnum("ACCOUNTING_BANKING_BUSINESS", 23);

    /**
     * Computer Science, IT, Engineering
     */
    public static final MarketsEducationFieldEnum COMPUTER_SCIENCE_IT_ENGINEERING = new MarketsEducationFieldEnum("COMPUTER_SCIENCE_IT_ENGINEERING", 24);

    /**
     * Medicine & Science
     */
    public static final MarketsEducationFieldEnum MEDICINE_SCIENCE = new MarketsEducationFieldEnum("MEDICINE_SCIENCE", 25);

    /**
     * Arts, Fashion & Languages
     */
    public static final MarketsEducationFieldEnum ARTS_FASHION_LANGUAGES = new MarketsEducationFieldEnum("ARTS_FASHION_LANGUAGES", 26);

    /**
     * Retrieves item by identifier
     */
    public static MarketsEducationFieldEnum valueOf(int id) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an id below 0 or at or above
        // 27, so such ids fail here and never reach the null check; for example valueOf(11)
        // returns IT_COMPUTER_SCIENCE and valueOf(27) throws.
        MarketsEducationFieldEnum value = (MarketsEducationFieldEnum)LIST_BY_ID.elementAt(id);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return value;
    }

    /**
     * Private constructor
     */
    private MarketsEducationFieldEnum(String name, int ordinal) {
        // Only the constant declarations above call this, so every registered instance carries the
        // name and ordinal written there.
        super(name, ordinal);
    }

    /**
     * Default constructor
     */
    public MarketsEducationFieldEnum() {
    }

    protected Object cloneInternal() {
        // The bare instance from the public constructor is not placed in either table, and the
        // returned clone is a separate object from the constant it was copied from.
        MarketsEducationFieldEnum clone = new MarketsEducationFieldEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsEducationFieldEnum obj) {
        // The class declares no fields of its own, so the copy holds only what BaseEnum.copySelf
        // transfers.
        super.copySelf(obj);
    }

    public BaseEnum dynValueOf(int id) {
        // Performs the same lookup as the static valueOf, but as an instance method returning
        // BaseEnum, so code holding any instance can turn an ordinal into a constant without
        // naming this class.
        MarketsEducationFieldEnum value = (MarketsEducationFieldEnum)LIST_BY_ID.elementAt(id);
        if (value == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return value;
    }

    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        // Versions below 76 are rejected before super.readSelf is reached: 75 throws, while 76 and
        // above go on to the parent.
        if (protocolVersion < 76) {
            // InvalidObjectException is a subclass of IOException, so it reaches the caller
            // through the declared throws clause.
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " + "protocol version " + protocolVersion);
        }
        super.readSelf(input);
    }

    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        // Writing uses the same floor of 76 as readSelf, so both directions agree on which
        // protocol versions can carry this type.
        if (protocolVersion < 76) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for " + "protocol version " + protocolVersion);
        }
        super.writeSelf(output);
    }

    public String toString() {
        // Wraps the parent's text in the class name, giving MarketsEducationFieldEnum{...} around
        // whatever BaseEnum prints.
        return "MarketsEducationFieldEnum{" + super.toString() + "}";
    }

    static {
        // This block comes after all constant declarations, so every constant already exists when
        // it runs; placed above them it would store nulls. Each new constant needs both a put and
        // an addElement here, appended in ordinal order, or valueOf would return the wrong
        // constant.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("ACCOUNTING", ACCOUNTING);
        LIST_BY_ID.addElement(ACCOUNTING);
        MAP_BY_NAME.put("AGRICULTURE", AGRICULTURE);
        LIST_BY_ID.addElement(AGRICULTURE);
        MAP_BY_NAME.put("ARCHITECTURE", ARCHITECTURE);
        LIST_BY_ID.addElement(ARCHITECTURE);
        MAP_BY_NAME.put("BANKING", BANKING);
        LIST_BY_ID.addElement(BANKING);
        MAP_BY_NAME.put("BUSINESS_ADMINISTRATION", BUSINESS_ADMINISTRATION);
        LIST_BY_ID.addElement(BUSINESS_ADMINISTRATION);
        MAP_BY_NAME.put("ECONOMICS", ECONOMICS);
        LIST_BY_ID.addElement(ECONOMICS);
        MAP_BY_NAME.put("ENGINEERING", ENGINEERING);
        LIST_BY_ID.addElement(ENGINEERING);
        MAP_BY_NAME.put("FINANCE", FINANCE);
        LIST_BY_ID.addElement(FINANCE);
        MAP_BY_NAME.put("HOSPITALITY_TOURISM", HOSPITALITY_TOURISM);
        LIST_BY_ID.addElement(HOSPITALITY_TOURISM);
        MAP_BY_NAME.put("HUMAN_RESOURCE", HUMAN_RESOURCE);
        LIST_BY_ID.addElement(HUMAN_RESOURCE);
        MAP_BY_NAME.put("IT_COMPUTER_SCIENCE", IT_COMPUTER_SCIENCE);
        LIST_BY_ID.addElement(IT_COMPUTER_SCIENCE);
        MAP_BY_NAME.put("LAW", LAW);
        LIST_BY_ID.addElement(LAW);
        MAP_BY_NAME.put("LINGUISTICS", LINGUISTICS);
        LIST_BY_ID.addElement(LINGUISTICS);
        MAP_BY_NAME.put("LOGISTICS", LOGISTICS);
        LIST_BY_ID.addElement(LOGISTICS);
        MAP_BY_NAME.put("MATHEMATICS", MATHEMATICS);
        LIST_BY_ID.addElement(MATHEMATICS);
        MAP_BY_NAME.put("MEDIA", MEDIA);
        LIST_BY_ID.addElement(MEDIA);
        MAP_BY_NAME.put("MEDICINE", MEDICINE);
        LIST_BY_ID.addElement(MEDICINE);
        MAP_BY_NAME.put("NATURAL_SCIENCES", NATURAL_SCIENCES);
        LIST_BY_ID.addElement(NATURAL_SCIENCES);
        MAP_BY_NAME.put("PHARMACEUTICALS", PHARMACEUTICALS);
        LIST_BY_ID.addElement(PHARMACEUTICALS);
        MAP_BY_NAME.put("PSYCHOLOGY", PSYCHOLOGY);
        LIST_BY_ID.addElement(PSYCHOLOGY);
        MAP_BY_NAME.put("SOCIAL_SCIENCES", SOCIAL_SCIENCES);
        LIST_BY_ID.addElement(SOCIAL_SCIENCES);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
        // Ordinals 23 to 26 follow OTHER, and their list positions still match their ordinals
        // because they are appended last in ascending order.
        MAP_BY_NAME.put("ACCOUNTING_BANKING_BUSINESS", ACCOUNTING_BANKING_BUSINESS);
        LIST_BY_ID.addElement(ACCOUNTING_BANKING_BUSINESS);
        MAP_BY_NAME.put("COMPUTER_SCIENCE_IT_ENGINEERING", COMPUTER_SCIENCE_IT_ENGINEERING);
        LIST_BY_ID.addElement(COMPUTER_SCIENCE_IT_ENGINEERING);
        MAP_BY_NAME.put("MEDICINE_SCIENCE", MEDICINE_SCIENCE);
        LIST_BY_ID.addElement(MEDICINE_SCIENCE);
        MAP_BY_NAME.put("ARTS_FASHION_LANGUAGES", ARTS_FASHION_LANGUAGES);
        LIST_BY_ID.addElement(ARTS_FASHION_LANGUAGES);
    }
}
