/*
 * Defines four fixed charging-method constants, numbered 0 to 3. They are built once in the static
 * block and registered both by name and by position. valueOf and dynValueOf turn an ordinal back
 * into the shared constant by indexing LIST_BY_ID, so each constant's ordinal must equal its
 * position there. cloneInternal builds a blank instance and fills it through copySelf. readSelf
 * and writeSelf check the stream's protocol version and then delegate to BaseEnum.
 */
package com.fenvetro.dxmarket.api.commission;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ChargingMethodEnum extends BaseEnum implements CustomSerializable {

    // === STATIC FIELDS ===
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Holds the constants in ordinal order, so index 2 must be OPEN because its ordinal is 2; a
     * new constant has to be appended with the next ordinal.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final ChargingMethodEnum UNDEFINED;
    public static final ChargingMethodEnum CLOSE;
    public static final ChargingMethodEnum OPEN;
    public static final ChargingMethodEnum OPEN_CLOSE;

    // === FACTORY METHODS ===
    public static ChargingMethodEnum valueOf(final int ordinal) throws IllegalArgumentException {
        // An ordinal outside 0 to 3, such as 4 or -1, makes elementAt throw
        // ArrayIndexOutOfBoundsException before the null check is reached.
        ChargingMethodEnum result = (ChargingMethodEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    // === CONSTRUCTORS ===
    private ChargingMethodEnum(final String name, final int ordinal){
        super(name, ordinal);
    }

    /**
     * cloneInternal creates its copy through this constructor and then lets copySelf fill in the
     * BaseEnum state.
     */
    public ChargingMethodEnum(){
        super();
    }
    
    static {
        UNDEFINED = new ChargingMethodEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);

        CLOSE = new ChargingMethodEnum("CLOSE", 1);
        MAP_BY_NAME.put("CLOSE", CLOSE);
        LIST_BY_ID.addElement(CLOSE);

        OPEN = new ChargingMethodEnum("OPEN", 2);
        MAP_BY_NAME.put("OPEN", OPEN);
        LIST_BY_ID.addElement(OPEN);

        OPEN_CLOSE = new ChargingMethodEnum("OPEN_CLOSE", 3);
        MAP_BY_NAME.put("OPEN_CLOSE", OPEN_CLOSE);
        LIST_BY_ID.addElement(OPEN_CLOSE);
    }

    // === OBJECT OVERRIDE METHODS ===
    protected Object cloneInternal(){
        ChargingMethodEnum that = new ChargingMethodEnum();
        copySelf(that);
        return that;
    }

    protected void copySelf(final ChargingMethodEnum that){
        super.copySelf(that);
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ChargingMethodEnum");
        buffer.append('{');
        buffer.append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    // === PUBLIC METHODS ===
    public BaseEnum dynValueOf(final int ordinal) throws IllegalArgumentException {
        ChargingMethodEnum result = (ChargingMethodEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    // === CustomSerializable implementation ===
    private static final int BASE_VERSION = 175;

    public void readSelf(final CustomInputStream stream) throws IOException {
        final int version = stream.getProtocolVersion();
        // Any protocol version below 175, for example 174, fails with InvalidObjectException
        // before BaseEnum reads anything.
        if (version < BASE_VERSION) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(stream);
    }

    public void writeSelf(final CustomOutputStream stream) throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < BASE_VERSION) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(stream);
    }
}
