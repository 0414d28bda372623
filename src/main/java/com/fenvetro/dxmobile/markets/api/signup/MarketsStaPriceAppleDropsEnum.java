/*
 * Defines four constants with ordinals 0 to 3 as BaseEnum values that travel over the custom
 * serialization streams. The static block puts every constant into a name table and appends it to
 * an ordinal-indexed list, and both valueOf and dynValueOf resolve an ordinal by position in that
 * list. Reading and writing require protocol version 139 or newer, and BaseEnum handles the stream
 * content once the check passes.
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

public class MarketsStaPriceAppleDropsEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Appended in ordinal order, so NOT_AFFECTED is found at index 2; any new constant must take
     * the next ordinal and be appended last.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Set in its declaration, which comes after the two tables, so the static block can list it
     * first at index 0.
     */
    public static final MarketsStaPriceAppleDropsEnum UNKNOWN = new MarketsStaPriceAppleDropsEnum("UNKNOWN", 0);
    public static final MarketsStaPriceAppleDropsEnum MOVE_SAME_DIRECTION;
    public static final MarketsStaPriceAppleDropsEnum NOT_AFFECTED;
    public static final MarketsStaPriceAppleDropsEnum MOVE_OPPOSITE_DIRECTION;

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        MOVE_SAME_DIRECTION = new MarketsStaPriceAppleDropsEnum("MOVE_SAME_DIRECTION", 1);
        MAP_BY_NAME.put("MOVE_SAME_DIRECTION", MOVE_SAME_DIRECTION);
        LIST_BY_ID.addElement(MOVE_SAME_DIRECTION);

        NOT_AFFECTED = new MarketsStaPriceAppleDropsEnum("NOT_AFFECTED", 2);
        MAP_BY_NAME.put("NOT_AFFECTED", NOT_AFFECTED);
        LIST_BY_ID.addElement(NOT_AFFECTED);

        MOVE_OPPOSITE_DIRECTION = new MarketsStaPriceAppleDropsEnum("MOVE_OPPOSITE_DIRECTION", 3);
        MAP_BY_NAME.put("MOVE_OPPOSITE_DIRECTION", MOVE_OPPOSITE_DIRECTION);
        LIST_BY_ID.addElement(MOVE_OPPOSITE_DIRECTION);
    }

    /**
     * Restricted to this class, and it does not add the instance to either table, so the static
     * block does that for each constant.
     */
    private MarketsStaPriceAppleDropsEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * valueOf(1) returns MOVE_SAME_DIRECTION; ordinals outside 0 to 3 make Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static MarketsStaPriceAppleDropsEnum valueOf(int ordinal) {
        MarketsStaPriceAppleDropsEnum result = (MarketsStaPriceAppleDropsEnum) MarketsStaPriceAppleDropsEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * The copy comes from the no-arg constructor and BaseEnum's copy step, so it is a new object,
     * not one of the shared constants.
     */
    protected Object cloneInternal() {
        MarketsStaPriceAppleDropsEnum inst = new MarketsStaPriceAppleDropsEnum();
        copySelf(inst);
        return inst;
    }

    protected void copySelf(MarketsStaPriceAppleDropsEnum inst) {
        super.copySelf(inst);
    }

    public MarketsStaPriceAppleDropsEnum() {
    }

    /**
     * Instance variant of valueOf with identical lookup and failure behaviour, returning BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsStaPriceAppleDropsEnum result = (MarketsStaPriceAppleDropsEnum) MarketsStaPriceAppleDropsEnum.LIST_BY_ID
                .elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * The minimum here is 139, not 138: version 138 throws InvalidObjectException, while 139 reads
     * through BaseEnum.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protVer = in.getProtocolVersion();
        if (protVer < 139) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.readSelf(in);
    }

    public String toString() {
        return "MarketsStaPriceAppleDropsEnum{" + super.toString() + "}";
    }

    /**
     * Rejects versions below 139 before any output, the same rule readSelf uses.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protVer = out.getProtocolVersion();
        if (protVer < 139) {
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " + protVer);
        }

        super.writeSelf(out);
    }
}
