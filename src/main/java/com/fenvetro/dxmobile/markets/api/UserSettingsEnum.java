/*
 * Defines three enum-style constants with ordinals 0, 1 and 2 on top of BaseEnum, each registered
 * under its name in MAP_BY_NAME and appended to LIST_BY_ID. The position in the vector equals the
 * ordinal, which is what valueOf and dynValueOf rely on: valueOf(1) returns SHOW_DEPOSIT_POPUP
 * because it was added second. Streaming carries only the base enum state and needs protocol
 * version 69 or later.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class UserSettingsEnum extends BaseEnum implements CustomSerializable {

    /**
     * Both collections are declared before the constants, so they already exist when the static
     * block fills them after the constants are built.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    private static final Vector LIST_BY_ID = new Vector();

    public static final UserSettingsEnum UNDEFINED = new UserSettingsEnum("UNDEFINED", 0);

    public static final UserSettingsEnum SHOW_DEPOSIT_POPUP = new UserSettingsEnum("SHOW_DEPOSIT_POPUP", 1);

    public static final UserSettingsEnum PENDING_BONUS_SHOWN = new UserSettingsEnum("PENDING_BONUS_SHOWN", 2);

    static {
        // Each addElement call must follow ordinal order; adding the constants in a different
        // order would make the ordinal lookups return the wrong constant.
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("SHOW_DEPOSIT_POPUP", SHOW_DEPOSIT_POPUP);
        LIST_BY_ID.addElement(SHOW_DEPOSIT_POPUP);
        MAP_BY_NAME.put("PENDING_BONUS_SHOWN", PENDING_BONUS_SHOWN);
        LIST_BY_ID.addElement(PENDING_BONUS_SHOWN);
    }

    private UserSettingsEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Creates an empty instance; used by {@link #cloneInternal()}.
     */
    public UserSettingsEnum() {}

    public static UserSettingsEnum valueOf(int ordinal) {
        // An ordinal outside 0 to 2 makes Vector.elementAt throw ArrayIndexOutOfBoundsException;
        // the IllegalArgumentException covers a null slot.
        UserSettingsEnum result = (UserSettingsEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Instance-level form of valueOf with the same lookup, returned as BaseEnum so that it can be
     * called on a BaseEnum reference.
     */
    public BaseEnum dynValueOf(int ordinal) {
        UserSettingsEnum result = (UserSettingsEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected void copySelf(UserSettingsEnum obj) {
        super.copySelf(obj);
    }

    protected Object cloneInternal() {
        UserSettingsEnum uterobj = new UserSettingsEnum();
        copySelf(uterobj);
        return uterobj;
    }

    public void readSelf(CustomInputStream inputStream) throws IOException {
        int protocolVersion = inputStream.getProtocolVersion();
        // Below version 69 neither direction works; from 69 on, only the superclass state is read
        // or written.
        if (protocolVersion < 69)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(inputStream);
    }

    public void writeSelf(CustomOutputStream outputStream) throws IOException {
        int protocolVersion = outputStream.getProtocolVersion();
        if (protocolVersion < 69)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(outputStream);
    }

    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append("UserSettingsEnum").append('{');
        buff.append(super.toString()).append('}');
        return buff.toString();
    }
}
