/*
 * Defines the four position sides UNDEFINED, ALL, BUY and SELL with ordinals 0 to 3. Each is
 * registered by name in a Hashtable and appended to a Vector whose index is its ordinal. valueOf
 * and dynValueOf turn an ordinal back into its constant by indexing that Vector. The registration
 * order in the static block must match the ordinals. Serialization is left to BaseEnum after a
 * protocol-version-48 check.
 */
package com.fenvetro.dxmarket.api.position.history;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PositionSideEnum extends BaseEnum implements CustomSerializable {

    /**
     * Name-to-constant table, filled once in the static block with the four names.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index equals ordinal only because the constants are appended in ordinal order 0, 1, 2, 3.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final PositionSideEnum UNDEFINED;
    public static final PositionSideEnum ALL;
    public static final PositionSideEnum BUY;
    public static final PositionSideEnum SELL;
    
    static {
        UNDEFINED = new PositionSideEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        ALL = new PositionSideEnum("ALL", 1);
        MAP_BY_NAME.put("ALL", ALL);
        LIST_BY_ID.addElement(ALL);
        BUY = new PositionSideEnum("BUY", 2);
        MAP_BY_NAME.put("BUY", BUY);
        LIST_BY_ID.addElement(BUY);
        SELL = new PositionSideEnum("SELL", 3);
        MAP_BY_NAME.put("SELL", SELL);
        LIST_BY_ID.addElement(SELL);
    }
    
    /**
     * Example: valueOf(2) returns BUY; an index outside 0..3 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public static PositionSideEnum valueOf(int obj) {
        PositionSideEnum result = (PositionSideEnum) LIST_BY_ID.elementAt(obj);
        if (result == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(obj)
                    .toString());
        else
            return result;
    }

    /**
     * Used only by the static block to build the four constants.
     */
    private PositionSideEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Public no-argument form, used by cloneInternal to create an empty instance that copySelf
     * then fills.
     */
    public PositionSideEnum() {
    }

    protected Object cloneInternal() {
        PositionSideEnum newInstance = new PositionSideEnum();
        copySelf(newInstance);
        return newInstance;
    }

    protected void copySelf(PositionSideEnum dest) {
        super.copySelf(dest);
    }

    /**
     * Instance form of valueOf with the same lookup and exceptions, returned as BaseEnum.
     */
    public BaseEnum dynValueOf(int obj) {
        PositionSideEnum result = (PositionSideEnum) LIST_BY_ID.elementAt(obj);
        if (result == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(obj)
                    .toString());
        else
            return result;
    }

    /**
     * Versions below 48 throw InvalidObjectException before BaseEnum reads anything.
     */
    public void readSelf(CustomInputStream input) throws IOException {
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 48)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        super.readSelf(input);
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("PositionSideEnum{");
        buffer.append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Same version-48 gate as readSelf, then BaseEnum writes the value.
     */
    public void writeSelf(CustomOutputStream output) throws IOException {
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 48)
            throw new InvalidObjectException((new StringBuffer())
                    .append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion)
                    .toString());
        super.writeSelf(output);
    }
}
