/*
 * A closed set of application types, each a BaseEnum built from a name and an ordinal. The static
 * block files every constant by name in MAP_BY_NAME and, in ordinal order, in LIST_BY_ID, so each
 * constant's list index equals its ordinal. valueOf and dynValueOf use that list to turn an
 * ordinal back into the shared instance. Cloning and custom serialization both pass through to
 * BaseEnum, and reading or writing is refused below protocol version 185.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ApplicationTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Element i is the constant built with ordinal i; this holds only because the static block
     * adds them in order 0 to 8.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final ApplicationTypeEnum UNDEFINED = new ApplicationTypeEnum("UNDEFINED", 0);
    public static final ApplicationTypeEnum COIN = new ApplicationTypeEnum("COIN", 1);
    public static final ApplicationTypeEnum MTGLOBAL = new ApplicationTypeEnum("MTGLOBAL", 2);
    public static final ApplicationTypeEnum MYMARKETS = new ApplicationTypeEnum("MYMARKETS", 3);
    public static final ApplicationTypeEnum MARKETSCLONE = new ApplicationTypeEnum("MARKETSCLONE", 4);
    public static final ApplicationTypeEnum MARKETSCLONEEU = new ApplicationTypeEnum("MARKETSCLONEEU", 5);
    public static final ApplicationTypeEnum MARKETSCLONETW = new ApplicationTypeEnum("MARKETSCLONETW", 6);
    public static final ApplicationTypeEnum MARKETSCLONEAR = new ApplicationTypeEnum("MARKETSCLONEAR", 7);
    public static final ApplicationTypeEnum MARKETSCLONECOMMODITY = new ApplicationTypeEnum("MARKETSCLONECOMMODITY", 8);

    static {
        // The constructor does not register anything, so a new constant needs both lines here, in
        // ordinal order; a skipped or misplaced entry makes valueOf return the wrong constant.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("COIN", COIN);
        LIST_BY_ID.addElement(COIN);
        MAP_BY_NAME.put("MTGLOBAL", MTGLOBAL);
        LIST_BY_ID.addElement(MTGLOBAL);
        MAP_BY_NAME.put("MYMARKETS", MYMARKETS);
        LIST_BY_ID.addElement(MYMARKETS);
        MAP_BY_NAME.put("MARKETSCLONE", MARKETSCLONE);
        LIST_BY_ID.addElement(MARKETSCLONE);
        MAP_BY_NAME.put("MARKETSCLONEEU", MARKETSCLONEEU);
        LIST_BY_ID.addElement(MARKETSCLONEEU);
        MAP_BY_NAME.put("MARKETSCLONETW", MARKETSCLONETW);
        LIST_BY_ID.addElement(MARKETSCLONETW);
        MAP_BY_NAME.put("MARKETSCLONEAR", MARKETSCLONEAR);
        LIST_BY_ID.addElement(MARKETSCLONEAR);
        MAP_BY_NAME.put("MARKETSCLONECOMMODITY", MARKETSCLONECOMMODITY);
        LIST_BY_ID.addElement(MARKETSCLONECOMMODITY);
    }
    private ApplicationTypeEnum(String id, int ordinal) {
        super(id, ordinal);
    }
    /**
     * Used by cloneInternal to make an empty instance that copySelf then fills.
     */
    public ApplicationTypeEnum() {
    }

    /**
     * For example, valueOf(3) returns MYMARKETS. An ordinal outside 0 to 8 makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException before the null check is reached.
     */
    public static ApplicationTypeEnum valueOf(int ordinal) {
        ApplicationTypeEnum ordinalEnum = (ApplicationTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (ordinalEnum == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return ordinalEnum;
    }
    protected Object cloneInternal() {
        ApplicationTypeEnum clon = new ApplicationTypeEnum(); copySelf(clon);
        return clon;
    }
    protected void copySelf(ApplicationTypeEnum dest) {
        super.copySelf(dest);
    }
    /**
     * Does the same lookup as valueOf but returns a BaseEnum; the receiver's own value plays no
     * part.
     */
    public BaseEnum dynValueOf(int ordinal) {
        ApplicationTypeEnum ordinalEnum = (ApplicationTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (ordinalEnum == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return ordinalEnum;
    }
    /**
     * Throws InvalidObjectException before touching the stream when the stream's protocol is below
     * 185; otherwise reading is left to BaseEnum.readSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 185) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }
    public String toString() {
        return "ApplicationTypeEnum{" + super.toString() + "}";
    }
    /**
     * Uses the same version gate as readSelf, so below 185 this type is neither written nor read.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 185) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
