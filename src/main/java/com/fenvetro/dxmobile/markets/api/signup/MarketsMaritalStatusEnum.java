/*
 * Defines seven marital-status constants with ids 0 to 6 on BaseEnum. The static block registers
 * each constant by name and appends it to an id-ordered list, which valueOf and dynValueOf index
 * directly by ordinal. Reads and writes are refused for protocol versions below 137.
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

public class MarketsMaritalStatusEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Position n must hold the constant with id n; UNKNOWN is last here with id 6, so ordinal 0
     * means SINGLE.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsMaritalStatusEnum SINGLE = new MarketsMaritalStatusEnum("SINGLE", 0);
    public static final MarketsMaritalStatusEnum MARRIED = new MarketsMaritalStatusEnum("MARRIED", 1);
    public static final MarketsMaritalStatusEnum ENGAGED = new MarketsMaritalStatusEnum("ENGAGED", 2);
    public static final MarketsMaritalStatusEnum DIVORCED = new MarketsMaritalStatusEnum("DIVORCED", 3);
    public static final MarketsMaritalStatusEnum SEPARATED = new MarketsMaritalStatusEnum("SEPARATED", 4);
    public static final MarketsMaritalStatusEnum WIDOW = new MarketsMaritalStatusEnum("WIDOW", 5);
    public static final MarketsMaritalStatusEnum UNKNOWN = new MarketsMaritalStatusEnum("UNKNOWN", 6);

    static {
        // The order of the addElement calls sets each constant's lookup ordinal, so it must follow
        // ids 0 to 6 exactly.
        MAP_BY_NAME.put("SINGLE", SINGLE);
        LIST_BY_ID.addElement(SINGLE);
        MAP_BY_NAME.put("MARRIED", MARRIED);
        LIST_BY_ID.addElement(MARRIED);
        MAP_BY_NAME.put("ENGAGED", ENGAGED);
        LIST_BY_ID.addElement(ENGAGED);
        MAP_BY_NAME.put("DIVORCED", DIVORCED);
        LIST_BY_ID.addElement(DIVORCED);
        MAP_BY_NAME.put("SEPARATED", SEPARATED);
        LIST_BY_ID.addElement(SEPARATED);
        MAP_BY_NAME.put("WIDOW", WIDOW);
        LIST_BY_ID.addElement(WIDOW);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    private MarketsMaritalStatusEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Blank instance that cloneInternal uses as the copy target before copySelf fills it.
     */
    public MarketsMaritalStatusEnum() {
    }

    /**
     * The clone is a fresh object holding copied BaseEnum state, not the shared constant itself.
     */
    protected Object cloneInternal() {
        MarketsMaritalStatusEnum clone = new MarketsMaritalStatusEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketsMaritalStatusEnum me) {
        super.copySelf(me);
    }

    /**
     * Example: valueOf(5) returns WIDOW; valueOf(7) throws ArrayIndexOutOfBoundsException from
     * elementAt.
     */
    public static MarketsMaritalStatusEnum valueOf(int ordinal) {
        MarketsMaritalStatusEnum instance = (MarketsMaritalStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (instance == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return instance;
    }

    /**
     * Instance form of valueOf returning BaseEnum, for callers that hold an instance but not the
     * concrete type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsMaritalStatusEnum instance = (MarketsMaritalStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (instance == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return instance;
    }

    /**
     * Version 136 throws InvalidObjectException without reading anything; 137 reads the BaseEnum
     * state.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 137)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsMaritalStatusEnum{" + super.toString() + "}";
    }

    /**
     * Mirrors the check in readSelf, so a rejected version writes nothing.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 137)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
