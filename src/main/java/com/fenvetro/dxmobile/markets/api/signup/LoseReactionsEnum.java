/*
 * Holds five fixed singleton values with ordinals 0 to 4 and resolves an ordinal to its singleton
 * by position in a Vector that the static block fills. Serialization is allowed only at protocol
 * version 166 or above, and the actual reading and writing is left to BaseEnum. Clones are built
 * with the no-argument constructor and filled through copySelf.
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

public class LoseReactionsEnum extends BaseEnum implements CustomSerializable {
    public static final LoseReactionsEnum UNKNOWN = new LoseReactionsEnum("UNKNOWN", 0);
    public static final LoseReactionsEnum WOULD_NOT_TRADE = new LoseReactionsEnum("WOULD_NOT_TRADE", 1);
    public static final LoseReactionsEnum MAYBE_CLOSE_ACCOUNT = new LoseReactionsEnum("MAYBE_CLOSE_ACCOUNT", 2);
    public static final LoseReactionsEnum KEEP_TRADING = new LoseReactionsEnum("KEEP_TRADING", 3);
    public static final LoseReactionsEnum THIS_IS_LIFE = new LoseReactionsEnum("THIS_IS_LIFE", 4);
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private LoseReactionsEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * cloneInternal uses this constructor to make an empty instance, and BaseEnum's copySelf then
     * fills it.
     */
    public LoseReactionsEnum() {
    }

    public static LoseReactionsEnum valueOf(int type) {
        // For example, valueOf(3) returns KEEP_TRADING; an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException from elementAt.
        LoseReactionsEnum ret = (LoseReactionsEnum) LIST_BY_ID.elementAt(type);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + type);
        return ret;
    }

    protected Object cloneInternal() {
        LoseReactionsEnum ret = new LoseReactionsEnum();
        copySelf(ret);
        return ret;
    }

    protected void copySelf(LoseReactionsEnum dest) {
        super.copySelf(dest);
    }

    public BaseEnum dynValueOf(int type) {
        // This is the same lookup as valueOf, but it is called on an instance and declared to
        // return BaseEnum.
        LoseReactionsEnum ret = (LoseReactionsEnum) LIST_BY_ID.elementAt(type);
        if (ret == null) throw new IllegalArgumentException("No element with ordinal: " + type);
        return ret;
    }

    public void readSelf(CustomInputStream is) throws IOException {
        // A stream at version 165 is rejected here with InvalidObjectException; at 166 or later,
        // BaseEnum reads the value.
        int protocolVersion = is.getProtocolVersion();
        if (protocolVersion < 166)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(is);
    }

    public String toString() {
        return "LoseReactionsEnum{" + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        int protocolVersion = os.getProtocolVersion();
        // This uses the same threshold as readSelf, so any version that can be written can also be
        // read back.
        if (protocolVersion < 166)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(os);
    }

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        // The insertion order must match the constructor ordinals, because lookups use the
        // position in LIST_BY_ID.
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("WOULD_NOT_TRADE", WOULD_NOT_TRADE);
        LIST_BY_ID.addElement(WOULD_NOT_TRADE);
        MAP_BY_NAME.put("MAYBE_CLOSE_ACCOUNT", MAYBE_CLOSE_ACCOUNT);
        LIST_BY_ID.addElement(MAYBE_CLOSE_ACCOUNT);
        MAP_BY_NAME.put("KEEP_TRADING", KEEP_TRADING);
        LIST_BY_ID.addElement(KEEP_TRADING);
        MAP_BY_NAME.put("THIS_IS_LIFE", THIS_IS_LIFE);
        LIST_BY_ID.addElement(THIS_IS_LIFE);
    }
}
