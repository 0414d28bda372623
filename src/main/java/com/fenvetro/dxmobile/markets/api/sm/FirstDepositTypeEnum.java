/*
 * Defines a closed set of six first-deposit types, each built once at class load with a name and
 * an id from 0 to 5. Every constant is put in a name-keyed table and appended to an id-ordered
 * vector, so valueOf and dynValueOf resolve an id by vector position. Serialization is refused
 * below protocol 64 and otherwise defers to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class FirstDepositTypeEnum extends BaseEnum implements CustomSerializable {

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final FirstDepositTypeEnum UNDEFINED;
    public static final FirstDepositTypeEnum NORMAL;
    public static final FirstDepositTypeEnum MOST_POPULAR;
    public static final FirstDepositTypeEnum BIGGEST_VALUE;
    public static final FirstDepositTypeEnum BEST_VALUE;
    public static final FirstDepositTypeEnum NO_BONUS;

    static {
        // Append order must equal the id, since lookups index LIST_BY_ID by id; a new constant
        // needs the next free id and must be added at the end.
        UNDEFINED = new FirstDepositTypeEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        NORMAL = new FirstDepositTypeEnum("NORMAL", 1);
        MAP_BY_NAME.put("NORMAL", NORMAL);
        LIST_BY_ID.addElement(NORMAL);
        MOST_POPULAR = new FirstDepositTypeEnum("MOST_POPULAR", 2);
        MAP_BY_NAME.put("MOST_POPULAR", MOST_POPULAR);
        LIST_BY_ID.addElement(MOST_POPULAR);
        BIGGEST_VALUE = new FirstDepositTypeEnum("BIGGEST_VALUE", 3);
        MAP_BY_NAME.put("BIGGEST_VALUE", BIGGEST_VALUE);
        LIST_BY_ID.addElement(BIGGEST_VALUE);
        BEST_VALUE = new FirstDepositTypeEnum("BEST_VALUE", 4);
        MAP_BY_NAME.put("BEST_VALUE", BEST_VALUE);
        LIST_BY_ID.addElement(BEST_VALUE);
        NO_BONUS = new FirstDepositTypeEnum("NO_BONUS", 5);
        MAP_BY_NAME.put("NO_BONUS", NO_BONUS);
        LIST_BY_ID.addElement(NO_BONUS);
    }

    private FirstDepositTypeEnum(String name, int id) {
        super(name, id);
    }

    public static FirstDepositTypeEnum valueOf(int id) {
        // An id outside 0 to 5, such as 6 or -1, makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException instead of reaching the check below.
        FirstDepositTypeEnum result = (FirstDepositTypeEnum) LIST_BY_ID.elementAt(id);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + id);
        }
        return result;
    }

    /**
     * Builds an instance that is not added to either lookup table; cloneInternal relies on it
     * before copySelf fills in the base state.
     */
    public FirstDepositTypeEnum() {
    }

    protected Object cloneInternal() {
        FirstDepositTypeEnum result = new FirstDepositTypeEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(FirstDepositTypeEnum target) {
        super.copySelf(target);
    }

    /**
     * Instance-level form of valueOf, with the same lookup and failure modes, returned as
     * BaseEnum.
     */
    public BaseEnum dynValueOf(int code) {
        FirstDepositTypeEnum result = (FirstDepositTypeEnum) LIST_BY_ID.elementAt(code);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + code);
        }
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        // Matches FirstDepositBonusTO, which writes its type only at protocol 64 and above.
        if (protocol < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.readSelf(in);
    }

    public String toString() {
        return "FirstDepositTypeEnum{" + super.toString() + '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        if (protocol < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        super.writeSelf(out);
    }
}
