/*
 * Lists the kinds of entity a client event can concern as name and id constants, UNKNOWN at 0
 * through COMMON at 4, and resolves an id back to its constant. Field initializers and the
 * trailing static block fill an id-ordered list and a name table as each constant is created.
 * Serialization is BaseEnum's, gated to protocol 191 and later.
 */
package com.fenvetro.dxmarket.api.events.v2;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ClientEventEntityTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index equals id, so valueOf(2) yields PRICE_ALERT.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final ClientEventEntityTypeEnum UNKNOWN = new ClientEventEntityTypeEnum("UNKNOWN", 0);
    public static final ClientEventEntityTypeEnum ORDER;
    public static final ClientEventEntityTypeEnum PRICE_ALERT;
    public static final ClientEventEntityTypeEnum MARGIN_CALL;
    public static final ClientEventEntityTypeEnum COMMON;

    /**
     * Private, so the constant set is fixed inside this class.
     */
    private ClientEventEntityTypeEnum(String name, int id) {
        super(name, id);
    }

    public ClientEventEntityTypeEnum() {
    }

    public static ClientEventEntityTypeEnum valueOf(int id) {
        // An id above 4 or below 0 makes elementAt throw ArrayIndexOutOfBoundsException rather
        // than the IllegalArgumentException below.
        ClientEventEntityTypeEnum value = (ClientEventEntityTypeEnum)LIST_BY_ID.elementAt(id);
        if(value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(id).toString());
        } else {
            return value;
        }
    }

    protected Object cloneInternal() {
        // The clone is a new object built with the public constructor, not the shared constant,
        // carrying BaseEnum's copied state.
        ClientEventEntityTypeEnum copy = new ClientEventEntityTypeEnum();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(ClientEventEntityTypeEnum copy) {
        super.copySelf(copy);
    }

    public BaseEnum dynValueOf(int id) {
        // Instance form of valueOf for code that only holds a BaseEnum.
        Object value = (ClientEventEntityTypeEnum)LIST_BY_ID.elementAt(id);
        if(value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(id).toString());
        } else {
            return (BaseEnum)value;
        }
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Checked before BaseEnum consumes any bytes, mirroring writeSelf.
        if(protocolVersion < 191) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(stream);
        }
    }

    public String toString() {
        return (new StringBuffer()).append("ClientEventEntityTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if(protocolVersion < 191) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
        }
    }

    static {
        // LIST_BY_ID is indexed by ordinal, so elements are added in ordinal order
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        // Each constant is appended right after creation with the next id; a new one must get id 5
        // and go after COMMON.
        ORDER = new ClientEventEntityTypeEnum("ORDER", 1);
        MAP_BY_NAME.put("ORDER", ORDER);
        LIST_BY_ID.addElement(ORDER);
        PRICE_ALERT = new ClientEventEntityTypeEnum("PRICE_ALERT", 2);
        MAP_BY_NAME.put("PRICE_ALERT", PRICE_ALERT);
        LIST_BY_ID.addElement(PRICE_ALERT);
        MARGIN_CALL = new ClientEventEntityTypeEnum("MARGIN_CALL", 3);
        MAP_BY_NAME.put("MARGIN_CALL", MARGIN_CALL);
        LIST_BY_ID.addElement(MARGIN_CALL);
        COMMON = new ClientEventEntityTypeEnum("COMMON", 4);
        MAP_BY_NAME.put("COMMON", COMMON);
        LIST_BY_ID.addElement(COMMON);
    }
}
