/*
 * Defines eleven education-level constants at ordinals 0 through 10, using the same layout as the
 * language enum: each is built through the private constructor and registered in a name table and
 * an ordinal-indexed list. valueOf and dynValueOf index that list, so each constant's list
 * position must match its ordinal. Cloning goes through the public constructor and copySelf, and
 * readSelf and writeSelf reject protocol versions below 76 before delegating to BaseEnum.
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
 * <b>MarketsLevelOfEducationEnum</b> class represents the different possible levels of education.
 */
public class MarketsLevelOfEducationEnum extends BaseEnum implements CustomSerializable {
    /**
     * Declared ahead of the constants because the static blocks run in textual order and would
     * otherwise find this field still null.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Element i is the constant with ordinal i; it holds eleven elements once class initialization
     * completes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * The unknown level of education is undefined state for this enum.
     */
    public static final MarketsLevelOfEducationEnum UNKNOWN = new MarketsLevelOfEducationEnum("UNKNOWN", 0);
    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        // UNKNOWN is added first, so it sits at index 0, the ordinal given to it above.
        LIST_BY_ID.addElement(UNKNOWN);
    }

    /**
     * Professional qualification
     */
    public static final MarketsLevelOfEducationEnum PROFESSIONAL_QUALIFICATION =
            new MarketsLevelOfEducationEnum("PROFESSIONAL_QUALIFICATION", 1);
    static {
        MAP_BY_NAME.put("PROFESSIONAL_QUALIFICATION", PROFESSIONAL_QUALIFICATION);
        LIST_BY_ID.addElement(PROFESSIONAL_QUALIFICATION);
    }

    /**
     * Doctoral or equivalent
     */
    public static final MarketsLevelOfEducationEnum DOCTORAL_OR_EQUIVALENT =
            new MarketsLevelOfEducationEnum("DOCTORAL_OR_EQUIVALENT", 2);
    static {
        MAP_BY_NAME.put("DOCTORAL_OR_EQUIVALENT", DOCTORAL_OR_EQUIVALENT);
        LIST_BY_ID.addElement(DOCTORAL_OR_EQUIVALENT);
    }

    /**
     * Master's or equivalent
     */
    public static final MarketsLevelOfEducationEnum MASTER_OR_EQUIVALENT =
            new MarketsLevelOfEducationEnum("MASTER_OR_EQUIVALENT", 3);
    static {
        MAP_BY_NAME.put("MASTER_OR_EQUIVALENT", MASTER_OR_EQUIVALENT);
        LIST_BY_ID.addElement(MASTER_OR_EQUIVALENT);
    }

    /**
     * Bachelor's or equivalent
     */
    public static final MarketsLevelOfEducationEnum BACHELOR_OR_EQUIVALENT =
            new MarketsLevelOfEducationEnum("BACHELOR_OR_EQUIVALENT", 4);
    static {
        MAP_BY_NAME.put("BACHELOR_OR_EQUIVALENT", BACHELOR_OR_EQUIVALENT);
        LIST_BY_ID.addElement(BACHELOR_OR_EQUIVALENT);
    }

    /**
     * Upper secondary education
     */
    public static final MarketsLevelOfEducationEnum UPPER_SECONDARY_EDUCATION =
            new MarketsLevelOfEducationEnum("UPPER_SECONDARY_EDUCATION", 5);
    static {
        MAP_BY_NAME.put("UPPER_SECONDARY_EDUCATION", UPPER_SECONDARY_EDUCATION);
        LIST_BY_ID.addElement(UPPER_SECONDARY_EDUCATION);
    }

    /**
     * Lower secondary education
     */
    public static final MarketsLevelOfEducationEnum LOWER_SECONDARY_EDUCATION =
            new MarketsLevelOfEducationEnum("LOWER_SECONDARY_EDUCATION", 6);
    static {
        MAP_BY_NAME.put("LOWER_SECONDARY_EDUCATION", LOWER_SECONDARY_EDUCATION);
        LIST_BY_ID.addElement(LOWER_SECONDARY_EDUCATION);
    }

    /**
     * Primary education
     */
    public static final MarketsLevelOfEducationEnum PRIMARY_EDUCATION =
            new MarketsLevelOfEducationEnum("PRIMARY_EDUCATION", 7);
    static {
        MAP_BY_NAME.put("PRIMARY_EDUCATION", PRIMARY_EDUCATION);
        LIST_BY_ID.addElement(PRIMARY_EDUCATION);
    }

    /**
     * No education
     */
    public static final MarketsLevelOfEducationEnum NO_EDUCATION =
            new MarketsLevelOfEducationEnum("NO_EDUCATION", 8);
    static {
        MAP_BY_NAME.put("NO_EDUCATION", NO_EDUCATION);
        LIST_BY_ID.addElement(NO_EDUCATION);
    }

    /**
     * University and college education
     */
    public static final MarketsLevelOfEducationEnum UNIVERSITY_COLLEGE_EDUCATION =
            new MarketsLevelOfEducationEnum("UNIVERSITY_COLLEGE_EDUCATION", 9);
    static {
        // UNIVERSITY_COLLEGE_EDUCATION and SECONDARY_EDUCATION follow NO_EDUCATION with ordinals 9
        // and 10, so ordinal order follows declaration order rather than any ranking of the
        // levels.
        MAP_BY_NAME.put("UNIVERSITY_COLLEGE_EDUCATION", UNIVERSITY_COLLEGE_EDUCATION);
        LIST_BY_ID.addElement(UNIVERSITY_COLLEGE_EDUCATION);
    }

    /**
     * Secondary education
     */
    public static final MarketsLevelOfEducationEnum SECONDARY_EDUCATION =
            new MarketsLevelOfEducationEnum("SECONDARY_EDUCATION", 10);
    static {
        MAP_BY_NAME.put("SECONDARY_EDUCATION", SECONDARY_EDUCATION);
        // A new level must be appended after this block with ordinal 11, so that list index and
        // ordinal stay equal.
        LIST_BY_ID.addElement(SECONDARY_EDUCATION);
    }

    /**
     * Only the constants above use this constructor, and only they are registered in the two
     * collections.
     */
    private MarketsLevelOfEducationEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public MarketsLevelOfEducationEnum() {
        super();
    }

    /**
     * Example: valueOf(4) returns BACHELOR_OR_EQUIVALENT; an index outside 0..10 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    public static MarketsLevelOfEducationEnum valueOf(int idx) {
        MarketsLevelOfEducationEnum mle = (MarketsLevelOfEducationEnum) LIST_BY_ID.elementAt(idx);
        if (mle != null) {
            return mle;
        } else {
            throw new IllegalArgumentException("No element with ordinal: " + idx);
        }
    }

    /**
     * The clone is a new object, not == to any registered constant; its state comes from copySelf.
     */
    protected Object cloneInternal() {
        MarketsLevelOfEducationEnum mloee = new MarketsLevelOfEducationEnum();
        copySelf(mloee);
        return mloee;
    }

    protected void copySelf(MarketsLevelOfEducationEnum mloee) {
        super.copySelf(mloee);
    }

    /**
     * Same lookup as valueOf but reachable through a BaseEnum reference; the result does not
     * depend on which instance receives the call.
     */
    public BaseEnum dynValueOf(int idx) {
        MarketsLevelOfEducationEnum mloee = (MarketsLevelOfEducationEnum) LIST_BY_ID.elementAt(idx);
        if (mloee != null) {
            return mloee;
        } else {
            throw new IllegalArgumentException("No element with ordinal: " + idx);
        }
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // the class is supported only from protocol version 76 on
        int protoVersion = in.getProtocolVersion();
        // A stream at version 75 or below gets InvalidObjectException with nothing read by this
        // method; version 76 and up continues into BaseEnum.readSelf.
        if (protoVersion < 76) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsLevelOfEducationEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        // Same threshold as readSelf, so a value is written only at protocol versions where
        // readSelf also accepts it.
        if (protoVersion < 76) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeSelf(out);
    }
}
