/*
 * Defines the stop types DEFAULT, BID and ASK with ordinals 0, 1 and 2 on top of BaseEnum. Each
 * constant is registered by name and by position, so a constant's position in the list equals its
 * ordinal. valueOf and dynValueOf look constants up by that position. Serialization is refused
 * below protocol version 35, the same version from which StopOrderIssuePreferencesTO starts
 * writing its stop type.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class StopTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final StopTypeEnum DEFAULT;
    public static final StopTypeEnum BID;
    public static final StopTypeEnum ASK;
    
    /**
     * Looks up by list position. valueOf(1) returns BID. An id outside 0 to 2 makes
     * Vector.elementAt throw ArrayIndexOutOfBoundsException before the null check is reached.
     */
    public static StopTypeEnum valueOf(int id) {
        StopTypeEnum result = (StopTypeEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException(new StringBuffer()
                .append("No element with ordinal: ").append(id)
                .toString());
        }
        return result;
    }

    private StopTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Used by cloneInternal to get a blank instance that copySelf then fills from the original.
     */
    public StopTypeEnum() {}

    protected Object cloneInternal() {
        StopTypeEnum clone = new StopTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(StopTypeEnum copy) {
        super.copySelf(copy);
    }

    /**
     * Performs the same lookup as valueOf, but through an instance, so code holding only a
     * BaseEnum can turn an id back into a constant.
     */
    public BaseEnum dynValueOf(int id) {
        StopTypeEnum result = (StopTypeEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException(new StringBuffer()
                .append("No element with ordinal: ").append(id)
                .toString());
        }
        return result;
    }

    /**
     * Rejects old protocols before super.readSelf, so nothing is consumed from a stream that
     * cannot contain this type.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int v = in.getProtocolVersion();
        if (v < 35) {
            throw new InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ")
                .append(v)
                .toString());
        }
        super.readSelf(in);
    }

    public String toString() {
        return new StringBuffer()
            .append("StopTypeEnum").append("{")
            .append(super.toString()).append("}")
            .toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int v = out.getProtocolVersion();
        if (v < 35) {
            throw new InvalidObjectException(new StringBuffer()
                .append("Unable to serialize/deserialize this class for protocol version ")
                .append(v)
                .toString());
        }
        super.writeSelf(out);
    }

    static {
        // Constants must be appended in ordinal order, because valueOf trusts list position to
        // equal ordinal. A new type needs the next free ordinal, added after ASK.
        MAP_BY_NAME.put("DEFAULT", DEFAULT = new StopTypeEnum("DEFAULT", 0));
        LIST_BY_ID.addElement(DEFAULT);
        MAP_BY_NAME.put("BID", BID = new StopTypeEnum("BID", 1));
        LIST_BY_ID.addElement(BID);
        MAP_BY_NAME.put("ASK", ASK = new StopTypeEnum("ASK", 2));
        LIST_BY_ID.addElement(ASK);
    }
}
