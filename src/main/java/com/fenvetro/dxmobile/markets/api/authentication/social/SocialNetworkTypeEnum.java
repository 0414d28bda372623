/*
 * Defines a fixed set of social network type constants built on BaseEnum, each with a name and an
 * ordinal equal to its position in an id-ordered list. The static block creates the six constants
 * in ordinal order and registers each in a name table and in that list. Lookups by ordinal index
 * straight into the list. valueOf and dynValueOf resolve an ordinal the same way, the latter as an
 * instance method returning BaseEnum. Streaming is limited to protocol version 126 or later and
 * defers to BaseEnum for the content.
 */
package com.fenvetro.dxmobile.markets.api.authentication.social;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Enum that represents social network type.
 *
 * Features:
 * <ul>
 * <li>Copyable</li>
 * <li>Streamable (Serializable)</li>
 * </ul>
 *
 */
public class SocialNetworkTypeEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the static block, so both collections exist when the block fills them; Java
     * runs static initializers in text order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final SocialNetworkTypeEnum UNDEFINED;
    public static final SocialNetworkTypeEnum FACEBOOK;
    public static final SocialNetworkTypeEnum GOOGLE;
    public static final SocialNetworkTypeEnum LINKEDIN;
    public static final SocialNetworkTypeEnum APPLE;
    public static final SocialNetworkTypeEnum FACEBOOK_LIMITED;

    static {
        // Each constant's ordinal must equal the number of elements already in LIST_BY_ID, because
        // lookups use the ordinal as the list index; a new constant goes at the end with ordinal
        // 6.
        UNDEFINED = new SocialNetworkTypeEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        FACEBOOK = new SocialNetworkTypeEnum("FACEBOOK", 1);
        MAP_BY_NAME.put("FACEBOOK", FACEBOOK);
        LIST_BY_ID.addElement(FACEBOOK);
        GOOGLE = new SocialNetworkTypeEnum("GOOGLE", 2);
        MAP_BY_NAME.put("GOOGLE", GOOGLE);
        LIST_BY_ID.addElement(GOOGLE);
        LINKEDIN = new SocialNetworkTypeEnum("LINKEDIN", 3);
        MAP_BY_NAME.put("LINKEDIN", LINKEDIN);
        LIST_BY_ID.addElement(LINKEDIN);
        APPLE = new SocialNetworkTypeEnum("APPLE", 4);
        MAP_BY_NAME.put("APPLE", APPLE);
        LIST_BY_ID.addElement(APPLE);
        FACEBOOK_LIMITED = new SocialNetworkTypeEnum("FACEBOOK_LIMITED", 5);
        MAP_BY_NAME.put("FACEBOOK_LIMITED", FACEBOOK_LIMITED);
        LIST_BY_ID.addElement(FACEBOOK_LIMITED);
    }

    private SocialNetworkTypeEnum(String name, int ord) {
        super(name,ord);
    }

    /**
     * Public no-argument constructor that cloneInternal uses to create the copy target.
     */
    public SocialNetworkTypeEnum() {
    }

    public static SocialNetworkTypeEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal below 0 or above
        // 5; for example valueOf(4) returns APPLE.
        SocialNetworkTypeEnum result = (SocialNetworkTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);

        return result;
    }

    protected Object cloneInternal() {
        SocialNetworkTypeEnum result = new SocialNetworkTypeEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(SocialNetworkTypeEnum copy) {
        super.copySelf(copy);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, exposed as an instance method returning BaseEnum.
        SocialNetworkTypeEnum result = (SocialNetworkTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);

        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        if (in.getProtocolVersion() < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + in.getProtocolVersion());
        // Only base state is read; this class adds no fields of its own.
        super.readSelf(in);
    }

    public String toString() {
        return "SocialNetworkTypeEnum{" +
            super.toString() +
            "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        if (out.getProtocolVersion() < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + out.getProtocolVersion());
        super.writeSelf(out);
    }
}
