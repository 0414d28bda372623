/*
 * Enumerates three account kinds as singletons created in the static block, with UNDEFINED at
 * ordinal 0. valueOf and dynValueOf map an ordinal back to the shared instance through LIST_BY_ID.
 * Serialization is refused for protocol versions below 46 before it is handed to BaseEnum.
 */
package com.fenvetro.dxmobile.cosmos.api.authentication;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AccountTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The index equals the ordinal because the static block appends the constants in the order 0,
     * 1, 2.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final AccountTypeEnum UNDEFINED;
    public static final AccountTypeEnum DEMO_ACCOUNT;
    public static final AccountTypeEnum REAL_ACCOUNT;

    private AccountTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Used by cloneInternal to create a blank instance that copySelf then fills from the source.
     */
    public AccountTypeEnum() {
    }

    public static AccountTypeEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 2 makes elementAt throw ArrayIndexOutOfBoundsException rather
        // than return null.
        AccountTypeEnum value = (AccountTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    protected Object cloneInternal() {
        AccountTypeEnum copy = new AccountTypeEnum();
        this.copySelf(copy);
        return copy;
    }

    /**
     * Adds no state of its own, so the superclass does all the copying.
     */
    protected void copySelf(AccountTypeEnum target) {
        super.copySelf(target);
    }

    public BaseEnum dynValueOf(int ordinal) {
        AccountTypeEnum value = (AccountTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        } else {
            return value;
        }
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Version 46 is the first one accepted; version 45 or lower throws InvalidObjectException
        // before anything is read.
        if (protocolVersion < 46) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(stream);
        }
    }

    public String toString() {
        return (new StringBuffer()).append("AccountTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Same floor as readSelf, so both directions fail together on an older stream.
        if (protocolVersion < 46) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
        }
    }

    static {
        // UNDEFINED is created first at ordinal 0; CosmosCredentialsTO uses it as the default
        // account type.
        AccountTypeEnum value = new AccountTypeEnum("UNDEFINED", 0);
        UNDEFINED = value;
        MAP_BY_NAME.put("UNDEFINED", value);
        LIST_BY_ID.addElement(UNDEFINED);
        value = new AccountTypeEnum("DEMO_ACCOUNT", 1);
        DEMO_ACCOUNT = value;
        MAP_BY_NAME.put("DEMO_ACCOUNT", value);
        LIST_BY_ID.addElement(DEMO_ACCOUNT);
        value = new AccountTypeEnum("REAL_ACCOUNT", 2);
        REAL_ACCOUNT = value;
        MAP_BY_NAME.put("REAL_ACCOUNT", value);
        LIST_BY_ID.addElement(REAL_ACCOUNT);
    }
}
