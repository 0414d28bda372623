/*
 * Defines five fixed singleton values, each with a name and an integer ordinal from 0 to 4, and
 * maps an ordinal back to its singleton through a Vector that the static initializer fills in
 * ordinal order. readSelf and writeSelf reject any stream whose protocol version is below 168 and
 * otherwise leave the encoding to BaseEnum. cloneInternal builds a fresh instance with the public
 * no-argument constructor, then fills it through copySelf.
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

public class LeveragedTradesInCFDEnum extends BaseEnum implements CustomSerializable {
    public static final LeveragedTradesInCFDEnum UNKNOWN = new LeveragedTradesInCFDEnum("UNKNOWN", 0);
    public static final LeveragedTradesInCFDEnum MORE_THAN_50 = new LeveragedTradesInCFDEnum("MORE_THAN_50", 1);
    public static final LeveragedTradesInCFDEnum BETWEEN_31_TO_50 = new LeveragedTradesInCFDEnum("BETWEEN_31_TO_50", 2);
    public static final LeveragedTradesInCFDEnum BETWEEN_1_TO_30 = new LeveragedTradesInCFDEnum("BETWEEN_1_TO_30", 3);
    public static final LeveragedTradesInCFDEnum NONE = new LeveragedTradesInCFDEnum("NONE", 4);
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private LeveragedTradesInCFDEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public LeveragedTradesInCFDEnum() {
    }

    public static LeveragedTradesInCFDEnum valueOf(int type) {
        // The ordinal is used directly as a Vector index, so valueOf(2) returns BETWEEN_31_TO_50;
        // a negative value or one above 4 makes elementAt throw ArrayIndexOutOfBoundsException.
        LeveragedTradesInCFDEnum ret = (LeveragedTradesInCFDEnum) LIST_BY_ID.elementAt(type);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + type);
        return ret;
    }

    protected Object cloneInternal() {
        // The copy is a new object rather than one of the constants, so it is never == to them;
        // BaseEnum's copySelf supplies its state.
        LeveragedTradesInCFDEnum ret = new LeveragedTradesInCFDEnum();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(LeveragedTradesInCFDEnum dest) {
        super.copySelf(dest);
    }

    public BaseEnum dynValueOf(int type) {
        LeveragedTradesInCFDEnum ret = (LeveragedTradesInCFDEnum) LIST_BY_ID.elementAt(type);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + type);
        return ret;
    }

    public void readSelf(CustomInputStream is) throws IOException {
        // The version check runs before super.readSelf, so a stream at version 167 fails with
        // InvalidObjectException before BaseEnum reads anything, while 168 and above proceed.
        int protocolVersion = is.getProtocolVersion();
        if (protocolVersion < 168)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(is);
    }

    public String toString() {
        return "LeveragedTradesInCFDEnum{" + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        int protocolVersion = os.getProtocolVersion();
        if (protocolVersion < 168)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(os);
    }

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        // Entries must be added in ordinal order because valueOf and dynValueOf treat the Vector
        // position as the ordinal; a new value added anywhere but the end would shift every later
        // lookup.
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("MORE_THAN_50", MORE_THAN_50);
        LIST_BY_ID.addElement(MORE_THAN_50);
        MAP_BY_NAME.put("BETWEEN_31_TO_50", BETWEEN_31_TO_50);
        LIST_BY_ID.addElement(BETWEEN_31_TO_50);
        MAP_BY_NAME.put("BETWEEN_1_TO_30", BETWEEN_1_TO_30);
        LIST_BY_ID.addElement(BETWEEN_1_TO_30);
        MAP_BY_NAME.put("NONE", NONE);
        LIST_BY_ID.addElement(NONE);
    }
}
