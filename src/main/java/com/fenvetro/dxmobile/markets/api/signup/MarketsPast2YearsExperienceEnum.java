/*
 * Defines seven fixed singleton values with ordinals 0 to 6, built on BaseEnum: UNKNOWN, NONE and
 * five sources of experience. Each constant is created by the private constructor, then its static
 * block records it by name in MAP_BY_NAME and appends it to LIST_BY_ID. Because of that append
 * order, a list index equals an ordinal, and valueOf relies on this. readSelf and writeSelf refuse
 * protocol versions below 110 before handing off to BaseEnum.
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

public class MarketsPast2YearsExperienceEnum extends BaseEnum implements CustomSerializable  {
    /**
     * These fields must precede the constants' static blocks in the source, since class
     * initialization follows textual order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private MarketsPast2YearsExperienceEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Indexes LIST_BY_ID directly by ordinal, so valueOf(6) gives NONE. Any ordinal below 0 or
     * above 6 fails inside elementAt with ArrayIndexOutOfBoundsException rather than reaching the
     * null check.
     */
    public static MarketsPast2YearsExperienceEnum valueOf(int ordinal) {
        MarketsPast2YearsExperienceEnum result = (MarketsPast2YearsExperienceEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Gives a blank instance whose state cloneInternal supplies through copySelf.
     */
    public MarketsPast2YearsExperienceEnum() {
    }

    protected Object cloneInternal() {
        MarketsPast2YearsExperienceEnum result = new MarketsPast2YearsExperienceEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(MarketsPast2YearsExperienceEnum copy) {
        super.copySelf(copy);
    }

    /**
     * Lets a caller holding only a BaseEnum resolve an ordinal into a constant of this type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 109 fails here with InvalidObjectException and nothing read, while 110 and above
        // reach BaseEnum.
        if (version < 110) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsPast2YearsExperienceEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        // Writing uses the same 110 threshold as readSelf, so the two sides stay symmetric.
        if (version < 110) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }

    public static final MarketsPast2YearsExperienceEnum UNKNOWN = new MarketsPast2YearsExperienceEnum("UNKNOWN", 0);

    static {
        // Registered first, UNKNOWN takes index 0 to match its ordinal.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_MY_OWN = new MarketsPast2YearsExperienceEnum("EXPERIENCE_MY_OWN", 1);

    static {
        MAP_BY_NAME.put("EXPERIENCE_MY_OWN", EXPERIENCE_MY_OWN);
        LIST_BY_ID.addElement(EXPERIENCE_MY_OWN);
    }

    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_ADVICE = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_ADVICE", 2);

    static {
        MAP_BY_NAME.put("EXPERIENCE_BY_ADVICE", EXPERIENCE_BY_ADVICE);
        LIST_BY_ID.addElement(EXPERIENCE_BY_ADVICE);
    }

    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_ROLE_IN_FINANCIAL = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_ROLE_IN_FINANCIAL", 3);

    static {
        MAP_BY_NAME.put("EXPERIENCE_BY_ROLE_IN_FINANCIAL", EXPERIENCE_BY_ROLE_IN_FINANCIAL);
        LIST_BY_ID.addElement(EXPERIENCE_BY_ROLE_IN_FINANCIAL);
    }

    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_TUTORIALS = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_TUTORIALS", 4);

    static {
        MAP_BY_NAME.put("EXPERIENCE_BY_TUTORIALS", EXPERIENCE_BY_TUTORIALS);
        LIST_BY_ID.addElement(EXPERIENCE_BY_TUTORIALS);
    }

    public static final MarketsPast2YearsExperienceEnum EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE = new MarketsPast2YearsExperienceEnum("EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE", 5);

    static {
        MAP_BY_NAME.put("EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE", EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE);
        LIST_BY_ID.addElement(EXPERIENCE_BY_AT_LEAST_2_OF_THE_ABOVE);
    }

    public static final MarketsPast2YearsExperienceEnum NONE = new MarketsPast2YearsExperienceEnum("NONE", 6);

    static {
        // NONE is appended last, at index 6. Any new constant must take ordinal 7 and be
        // registered after it, or valueOf returns the wrong value.
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);
    }
}
