/*
 * Defines six fixed singleton values with ordinals 0 to 5 on top of BaseEnum, from UNKNOWN through
 * professional, education, work and study levels to NONE. The static block after each constant
 * registers it by name in MAP_BY_NAME and appends it to LIST_BY_ID, so list order tracks the
 * ordinals. valueOf and dynValueOf depend on that order. Custom serialization is allowed only at
 * protocol version 137 or higher.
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

public class MarketsQualificationLevelEnum extends BaseEnum implements CustomSerializable  {
    /**
     * Both registries must be declared before the constant blocks, because static initializers run
     * top to bottom.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private MarketsQualificationLevelEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * valueOf(2) returns HIGHER_EDUCATION_TRAINING, the third element added. An ordinal outside 0
     * to 5 throws ArrayIndexOutOfBoundsException from elementAt instead of
     * IllegalArgumentException.
     */
    public static MarketsQualificationLevelEnum valueOf(int ordinal) {
        MarketsQualificationLevelEnum result = (MarketsQualificationLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    public MarketsQualificationLevelEnum() {
    }

    protected Object cloneInternal() {
        // Uses the no-argument constructor for an empty instance, then copySelf hands it to
        // BaseEnum to take this instance's state.
        MarketsQualificationLevelEnum result = new MarketsQualificationLevelEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(MarketsQualificationLevelEnum copy) {
        super.copySelf(copy);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Rejects any version below 137, such as 136, before reading, leaving the stream position
        // unchanged.
        if (version < 137) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsQualificationLevelEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // The same 137 threshold applies when writing, so the same versions accepted by readSelf
        // are accepted here.
        if (version < 137) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }

    public static final MarketsQualificationLevelEnum UNKNOWN = new MarketsQualificationLevelEnum("UNKNOWN", 0);

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final MarketsQualificationLevelEnum PROFESSIONAL = new MarketsQualificationLevelEnum("PROFESSIONAL", 1);

    static {
        MAP_BY_NAME.put("PROFESSIONAL", PROFESSIONAL);
        LIST_BY_ID.addElement(PROFESSIONAL);
    }

    public static final MarketsQualificationLevelEnum HIGHER_EDUCATION_TRAINING = new MarketsQualificationLevelEnum("HIGHER_EDUCATION_TRAINING", 2);

    static {
        MAP_BY_NAME.put("HIGHER_EDUCATION_TRAINING", HIGHER_EDUCATION_TRAINING);
        LIST_BY_ID.addElement(HIGHER_EDUCATION_TRAINING);
    }

    public static final MarketsQualificationLevelEnum WORKED_LAST_3_YEARS = new MarketsQualificationLevelEnum("WORKED_LAST_3_YEARS", 3);

    static {
        MAP_BY_NAME.put("WORKED_LAST_3_YEARS", WORKED_LAST_3_YEARS);
        LIST_BY_ID.addElement(WORKED_LAST_3_YEARS);
    }

    public static final MarketsQualificationLevelEnum STUDY_LAST_3_YEARS = new MarketsQualificationLevelEnum("STUDY_LAST_3_YEARS", 4);

    static {
        MAP_BY_NAME.put("STUDY_LAST_3_YEARS", STUDY_LAST_3_YEARS);
        LIST_BY_ID.addElement(STUDY_LAST_3_YEARS);
    }

    public static final MarketsQualificationLevelEnum NONE = new MarketsQualificationLevelEnum("NONE", 5);

    static {
        // Appended sixth, NONE sits at index 5 to match its ordinal. New values must continue at
        // ordinal 6.
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);
    }
}
