/*
 * Defines three device kinds, UNDEFINED, TABLET and PHONE, as singleton instances with ordinals 0
 * to 2, and maps an ordinal back to its instance through a list whose index equals the ordinal.
 * Serialization passes to the base class but refuses any stream whose protocol version is below
 * 82.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class DeviceTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final DeviceTypeEnum UNDEFINED = new DeviceTypeEnum("UNDEFINED", 0);

    public static final DeviceTypeEnum TABLET = new DeviceTypeEnum("TABLET", 1);

    public static final DeviceTypeEnum PHONE = new DeviceTypeEnum("PHONE", 2);

    private DeviceTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    static{
        // Static initializers run in text order, so the constants already exist here; adding them
        // in ordinal order keeps each entry's index in LIST_BY_ID equal to its ordinal.
        MAP_BY_NAME.put("UNDEFINED",UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("TABLET",TABLET);
        LIST_BY_ID.addElement(TABLET);
        MAP_BY_NAME.put("PHONE",PHONE);
        LIST_BY_ID.addElement(PHONE);
    }

    /**
     * cloneInternal uses this blank instance and then fills it through copySelf.
     */
    public DeviceTypeEnum() {
    }

    public static DeviceTypeEnum valueOf(int ordinal) {
        // An ordinal outside 0..2 makes elementAt throw ArrayIndexOutOfBoundsException before the
        // null check runs; valueOf(2) returns PHONE.
        DeviceTypeEnum result = (DeviceTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected Object cloneInternal() {
        DeviceTypeEnum obj = new DeviceTypeEnum();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(DeviceTypeEnum obj) {
        super.copySelf(obj);
    }

    public BaseEnum dynValueOf(int ordinal) {
        DeviceTypeEnum result = (com.fenvetro.dxmarket.api.DeviceTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 81 or lower fails before anything is read, and writeSelf applies the same limit,
        // so reading and writing accept the same versions.
        if (version < 82)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
    }

    public String toString() {
        return "DeviceTypeEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 82)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
    }

}
