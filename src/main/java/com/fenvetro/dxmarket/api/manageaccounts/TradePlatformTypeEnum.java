/*
 * Defines a fixed set of trade platform constants, each with a name and an ordinal, as a typesafe
 * enum built on BaseEnum. The static blocks register every constant in MAP_BY_NAME by name and in
 * LIST_BY_ID at the index equal to its ordinal, which valueOf and dynValueOf use for lookup.
 * Serialization only checks the protocol version and delegates to BaseEnum.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradePlatformTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME;
    private static final Vector LIST_BY_ID;

    static {
        MAP_BY_NAME = new Hashtable();
        LIST_BY_ID = new Vector();
    }

    public static final TradePlatformTypeEnum COSMOS;
    public static final TradePlatformTypeEnum MT4;
    public static final TradePlatformTypeEnum MT5;
    public static final TradePlatformTypeEnum SAXO;
    public static final TradePlatformTypeEnum UNDEFINED = new TradePlatformTypeEnum("UNDEFINED", 0);

    static {
        // Constants are added in ordinal order 0 to 4, so each one's index in LIST_BY_ID equals
        // its ordinal; a new constant must take the next ordinal and be appended here.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MT4 = new TradePlatformTypeEnum("MT4", 1);
        MAP_BY_NAME.put("MT4", MT4);
        LIST_BY_ID.addElement(MT4);
        MT5 = new TradePlatformTypeEnum("MT5", 2);
        MAP_BY_NAME.put("MT5", MT5);
        LIST_BY_ID.addElement(MT5);
        COSMOS = new TradePlatformTypeEnum("COSMOS", 3);
        MAP_BY_NAME.put("COSMOS", COSMOS);
        LIST_BY_ID.addElement(COSMOS);
        SAXO = new TradePlatformTypeEnum("SAXO", 4);
        MAP_BY_NAME.put("SAXO", SAXO);
        LIST_BY_ID.addElement(SAXO);
    }

    private TradePlatformTypeEnum(String str, int i) {
        super(str, i);
    }

    /**
     * Public no-argument constructor used by cloneInternal to create the blank copy.
     */
    public TradePlatformTypeEnum() {
    }

    /**
     * Looks up by position: valueOf(2) returns MT5 because MT5 was the third element added.
     */
    public static TradePlatformTypeEnum valueOf(int i) {
        TradePlatformTypeEnum tradePlatformTypeEnum = (TradePlatformTypeEnum) LIST_BY_ID.elementAt(i);
        if (tradePlatformTypeEnum != null) {
            return tradePlatformTypeEnum;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(i).toString());
    }

    protected Object cloneInternal() {
        TradePlatformTypeEnum tradePlatformTypeEnum = new TradePlatformTypeEnum();
        copySelf(tradePlatformTypeEnum);
        return tradePlatformTypeEnum;
    }

    protected void copySelf(TradePlatformTypeEnum tradePlatformTypeEnum) {
        super.copySelf(tradePlatformTypeEnum);
    }

    /**
     * Instance-level form of valueOf with the same lookup, returned as BaseEnum.
     */
    public BaseEnum dynValueOf(int i) {
        TradePlatformTypeEnum tradePlatformTypeEnum = (TradePlatformTypeEnum) LIST_BY_ID.elementAt(i);
        if (tradePlatformTypeEnum != null) {
            return tradePlatformTypeEnum;
        }
        throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(i).toString());
    }

    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion >= 150) {
            super.readSelf(customInputStream);
            return;
        }
        throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }

    public String toString() {
        StringBuffer stringBuffer = new StringBuffer(256);
        stringBuffer.append("TradePlatformTypeEnum{");
        stringBuffer.append(super.toString());
        stringBuffer.append("}");
        return stringBuffer.toString();
    }

    /**
     * Only versions 150 and above are accepted; the constant's own data is written by BaseEnum.
     */
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion >= 150) {
            super.writeSelf(customOutputStream);
            return;
        }
        throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
}
