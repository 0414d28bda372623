/*
 * Defines three account level constants, UNDEFINED, CLASSIC and MARKETSX, with ordinals 0, 1 and
 * 2. A static block builds each constant and registers it in a name table and in a list indexed by
 * ordinal, and valueOf and dynValueOf look constants up by position in that list. Serialization
 * hands all state to BaseEnum once the protocol version is at least 138.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Possible account levels.
 */
public class AccountLevelEnum extends BaseEnum implements CustomSerializable {
    //-- Constants -----------------------------------------------------------

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * A constant's list index equals its ordinal only because constants are appended in ordinal
     * order; a new constant must take the next ordinal and be appended last.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final AccountLevelEnum UNDEFINED;
    public static final AccountLevelEnum CLASSIC;
    public static final AccountLevelEnum MARKETSX;

    static {
        UNDEFINED = new AccountLevelEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        CLASSIC = new AccountLevelEnum("CLASSIC", 1);
        MAP_BY_NAME.put("CLASSIC", CLASSIC);
        LIST_BY_ID.addElement(CLASSIC);
        MARKETSX = new AccountLevelEnum("MARKETSX", 2);
        MAP_BY_NAME.put("MARKETSX", MARKETSX);
        LIST_BY_ID.addElement(MARKETSX);
    }

    //-- Access --------------------------------------------------------------

    public static AccountLevelEnum valueOf(int ordinal) {
        // For example valueOf(2) returns MARKETSX; an ordinal outside 0 to 2 makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException.
        AccountLevelEnum value = (AccountLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return value;
    }

    /**
     * Instance form of valueOf that returns the same shared constant typed as BaseEnum, so code
     * holding any enum instance can look up by ordinal.
     */
    public BaseEnum dynValueOf(int ordinal) {
        AccountLevelEnum value = (AccountLevelEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return value;
    }

    //-- Constructors --------------------------------------------------------

    public AccountLevelEnum() {
    }

    /**
     * Private, so only the static block creates named constants; cloneInternal uses the public
     * no-argument constructor instead.
     */
    private AccountLevelEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    //-- Object --------------------------------------------------------------

    protected Object cloneInternal() {
        AccountLevelEnum instance = new AccountLevelEnum();
        // The clone is a new object filled by copySelf, so it is not one of the shared constants
        // and == comparisons against them are false.
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AccountLevelEnum instance) {
        super.copySelf(instance);
    }

    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("AccountLevelEnum{");
        res.append(super.toString());
        res.append("}");
        return res.toString();
    }

    //-- CustomSerializable --------------------------------------------------

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        if (protoVersion < 138) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        // No enum-specific fields follow; the base class state is all that is read here and
        // written in writeSelf.
        super.readSelf(in);
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        if (protoVersion < 138) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeSelf(out);
    }
}
