/*
 * Two-value action enum, with SUBSCRIBE at ordinal 0 and OUT at ordinal 1, used as the action of
 * an account details request. Constants are registered in static name and ordinal tables, and
 * lookups index the ordinal vector. Both stream methods refuse protocol versions below 177.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AccountDetailsActionEnum extends BaseEnum implements CustomSerializable {

    /**
     * Starts a subscription for account details. Requests default to this value, and it is the one
     * case their isActionRequest treats as not an action.
     */
    public static final AccountDetailsActionEnum SUBSCRIBE = new AccountDetailsActionEnum("SUBSCRIBE", 0);
    /**
     * Stops subscription for account details.
     */
    public static final AccountDetailsActionEnum OUT = new AccountDetailsActionEnum("OUT", 1);

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position equals ordinal because SUBSCRIBE is appended before OUT; reordering the static
     * block would swap what ordinals 0 and 1 decode to.
     */
    private static final Vector LIST_BY_ID = new Vector();

    static {
        MAP_BY_NAME.put("SUBSCRIBE", SUBSCRIBE);
        LIST_BY_ID.addElement(SUBSCRIBE);
        MAP_BY_NAME.put("OUT", OUT);
        LIST_BY_ID.addElement(OUT);
    }

    private AccountDetailsActionEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public AccountDetailsActionEnum() {
    }


    /**
     * valueOf(1) returns OUT, and any ordinal other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException from Vector.elementAt.
     */
    public static AccountDetailsActionEnum valueOf(int ordinal) {
        AccountDetailsActionEnum val = (AccountDetailsActionEnum) LIST_BY_ID.elementAt(ordinal);
        if (val == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return val;
    }

    protected Object cloneInternal() {
        AccountDetailsActionEnum c = new AccountDetailsActionEnum();
        copySelf(c);
        return c;
    }

    protected void copySelf(AccountDetailsActionEnum that) {
        super.copySelf(that);

    }

    public BaseEnum dynValueOf(int ordinal) {
        AccountDetailsActionEnum val = (AccountDetailsActionEnum) LIST_BY_ID.elementAt(ordinal);
        if (val == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return val;
    }
    public void readSelf(CustomInputStream in) throws IOException {
        // The check runs before super.readSelf, so nothing is consumed from a peer below version
        // 177: version 176 fails and 177 proceeds.
        int version = in.getProtocolVersion();
        if (version < 177)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);

    }
    public String toString() {
        return "AccountDetailsActionEnum{" + super.toString() + "}";
    }
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 177)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);

    }
}
