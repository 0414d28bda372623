/*
 * Defines four fixed commissions-model constants with ordinals 0 to 3, created in the static block
 * and recorded by name in MAP_BY_NAME and by position in LIST_BY_ID. valueOf and dynValueOf
 * resolve an ordinal by reading that position, which only works because each constant is added in
 * ordinal order. Cloning goes through the public no-argument constructor plus copySelf.
 * Serialization is delegated to BaseEnum once the protocol version passes the 175 threshold.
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

public class CommissionsModelEnum extends BaseEnum implements CustomSerializable {

    // === STATIC FIELDS ===
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position in this vector is the lookup key, so TAXES, with ordinal 2, must be the third
     * element added.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final CommissionsModelEnum UNDEFINED;
    public static final CommissionsModelEnum COMMISSION;
    public static final CommissionsModelEnum TAXES;
    public static final CommissionsModelEnum FEE;

    // === FACTORY METHODS ===
    public static CommissionsModelEnum valueOf(final int ordinal) throws IllegalArgumentException {
        // Ordinals below 0 or above 3 make elementAt throw ArrayIndexOutOfBoundsException, not the
        // IllegalArgumentException below.
        CommissionsModelEnum result = (CommissionsModelEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    // === CONSTRUCTORS ===
    private CommissionsModelEnum(final String name, final int ordinal){
        super(name, ordinal);
    }

    /**
     * Gives cloneInternal an empty instance whose BaseEnum state copySelf then overwrites.
     */
    public CommissionsModelEnum(){
        super();
    }
    
    static {
        UNDEFINED = new CommissionsModelEnum("UNDEFINED", 0);
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);

        COMMISSION = new CommissionsModelEnum("COMMISSION", 1);
        MAP_BY_NAME.put("COMMISSION", COMMISSION);
        LIST_BY_ID.addElement(COMMISSION);

        TAXES = new CommissionsModelEnum("TAXES", 2);
        MAP_BY_NAME.put("TAXES", TAXES);
        LIST_BY_ID.addElement(TAXES);

        FEE = new CommissionsModelEnum("FEE", 3);
        MAP_BY_NAME.put("FEE", FEE);
        LIST_BY_ID.addElement(FEE);
    }

    // === OBJECT OVERRIDE METHODS ===
    protected Object cloneInternal(){
        CommissionsModelEnum that = new CommissionsModelEnum();
        copySelf(that);
        return that;
    }

    protected void copySelf(final CommissionsModelEnum that){
        super.copySelf(that);
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CommissionsModelEnum");
        buffer.append('{');
        buffer.append(super.toString());
        buffer.append('}');
        return buffer.toString();
    }

    // === PUBLIC METHODS ===
    public BaseEnum dynValueOf(final int ordinal) throws IllegalArgumentException {
        CommissionsModelEnum result = (CommissionsModelEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return result;
    }

    // === CustomSerializable implementation ===
    private static final int BASE_VERSION = 175;

    public void readSelf(final CustomInputStream stream) throws IOException {
        final int version = stream.getProtocolVersion();
        // A stream at protocol version 174 or lower is rejected here; the same check guards
        // writeSelf, so neither direction touches such a stream.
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
