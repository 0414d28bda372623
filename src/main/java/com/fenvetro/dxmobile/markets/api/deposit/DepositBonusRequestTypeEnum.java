/*
 * Defines a fixed set of four deposit-bonus request types with ordinals 0 to 3, built on BaseEnum
 * and able to serialize itself from protocol version 97. Each constant is created and then
 * registered in a by-name table and a by-ordinal list in its own static block. Because these
 * blocks run in source order, each constant's position in LIST_BY_ID equals its ordinal, and
 * valueOf and dynValueOf depend on that.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class DepositBonusRequestTypeEnum extends BaseEnum implements CustomSerializable {
     
    /**
     * Maps each constant's name to the constant, filled as each static block runs.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Indexed by ordinal; a new constant has to be appended here in ordinal order for the lookups
     * to stay correct.
     */
    private static final Vector LIST_BY_ID = new Vector();
    
    public static final DepositBonusRequestTypeEnum UNDEFINED = new DepositBonusRequestTypeEnum("UNDEFINED", 0);
    
    static {

        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);

        LIST_BY_ID.addElement(UNDEFINED);

    }
    

    public static final DepositBonusRequestTypeEnum DEPOSIT_URL = new DepositBonusRequestTypeEnum("DEPOSIT_URL", 1);
    
    static {

        MAP_BY_NAME.put("DEPOSIT_URL", DEPOSIT_URL);

        LIST_BY_ID.addElement(DEPOSIT_URL);

    }
    

    public static final DepositBonusRequestTypeEnum DEPOSIT_BONUS = new DepositBonusRequestTypeEnum("DEPOSIT_BONUS", 2);
    
    static {

        MAP_BY_NAME.put("DEPOSIT_BONUS", DEPOSIT_BONUS);

        LIST_BY_ID.addElement(DEPOSIT_BONUS);

    }
    

    public static final DepositBonusRequestTypeEnum DEPOSIT_DEFAULT = new DepositBonusRequestTypeEnum("DEPOSIT_DEFAULT", 3);
    
    static {

        MAP_BY_NAME.put("DEPOSIT_DEFAULT", DEPOSIT_DEFAULT);

        LIST_BY_ID.addElement(DEPOSIT_DEFAULT);

    }
    

    private DepositBonusRequestTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }
    

    /**
     * Public no-arg constructor, used by cloneInternal to build the copy.
     */
    public DepositBonusRequestTypeEnum() {}
    

    /**
     * Looks the ordinal up directly as a vector index, so valueOf(2) returns DEPOSIT_BONUS; an
     * ordinal outside 0 to 3 makes elementAt throw ArrayIndexOutOfBoundsException before the null
     * check is reached.
     */
    public static DepositBonusRequestTypeEnum valueOf(int ordinal) {
        DepositBonusRequestTypeEnum obj = (DepositBonusRequestTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (obj == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return obj;
    }

    
    protected Object cloneInternal() {
        DepositBonusRequestTypeEnum obj = new DepositBonusRequestTypeEnum();
        copySelf(obj);
        return obj;
    }
    
    protected void copySelf(DepositBonusRequestTypeEnum obj) {
        super.copySelf(obj);
    }

    /**
     * Instance form of valueOf for callers holding a BaseEnum reference, with the same lookup and
     * the same failures.
     */
    public BaseEnum dynValueOf(int ordinal) {
        DepositBonusRequestTypeEnum obj = (DepositBonusRequestTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (obj == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return obj;
    }
    
    /**
     * Streams below version 97 are rejected, the same version from which DepositUrlRequestTO
     * starts writing its bonus request type field.
     */
    public void readSelf(CustomInputStream cis) throws IOException {
        int protocolVersion = cis.getProtocolVersion();
        if (protocolVersion < 97) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(cis);
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DepositBonusRequestTypeEnum{");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
    
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int protocolVersion = cos.getProtocolVersion();
        if (protocolVersion < 97) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(cos);
    }
}
