/*
 * Defines a fixed set of client event action constants, each pairing a name with a numeric id, and
 * maps ids back to constants both statically and, for generic code, through dynValueOf. UNKNOWN is
 * built in its field initializer and the rest in the trailing static block, which appends each
 * constant to an id-indexed list and a name-keyed table. The wire format comes from BaseEnum; this
 * class only refuses protocol versions below 191.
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

public class ClientEventActionTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Keyed by the constant's name and filled in the static block.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Position in this vector equals the constant's id, which is what valueOf and dynValueOf rely
     * on.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final ClientEventActionTypeEnum UNKNOWN = new ClientEventActionTypeEnum("UNKNOWN", 0);
    public static final ClientEventActionTypeEnum COMPLETE;
    public static final ClientEventActionTypeEnum CREATE;
    public static final ClientEventActionTypeEnum EXECUTE;
    public static final ClientEventActionTypeEnum MODIFY;
    public static final ClientEventActionTypeEnum DELETE;
    public static final ClientEventActionTypeEnum CANCEL;
    public static final ClientEventActionTypeEnum REJECT;
    public static final ClientEventActionTypeEnum START;

    /**
     * Private, so new constants can only be created inside this class.
     */
    private ClientEventActionTypeEnum(String name, int id) {
        super(name, id);
    }

    /**
     * Public no-argument form sets no name or id here; cloneInternal uses it and then copies the
     * base state.
     */
    public ClientEventActionTypeEnum() {
    }

    public static ClientEventActionTypeEnum valueOf(int id) {
        // Ids outside 0 to 8, such as 9 or -1, make Vector.elementAt throw
        // ArrayIndexOutOfBoundsException before the null test is reached; valueOf(3) returns
        // EXECUTE.
        ClientEventActionTypeEnum value = (ClientEventActionTypeEnum)LIST_BY_ID.elementAt(id);
        if(value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(id).toString());
        } else {
            return value;
        }
    }

    protected Object cloneInternal() {
        // The clone is a new object, not the shared constant, carrying the state BaseEnum copies.
        ClientEventActionTypeEnum copy = new ClientEventActionTypeEnum();
        this.copySelf(copy);
        return copy;
    }

    protected void copySelf(ClientEventActionTypeEnum copy) {
        super.copySelf(copy);
    }

    public BaseEnum dynValueOf(int id) {
        // Same lookup as valueOf, exposed on an instance and typed as BaseEnum so code holding any
        // BaseEnum can resolve ids.
        Object value = (ClientEventActionTypeEnum)LIST_BY_ID.elementAt(id);
        if(value == null) {
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(id).toString());
        } else {
            return (BaseEnum)value;
        }
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Checked before BaseEnum reads anything, so streams below protocol 191 cannot carry this
        // type.
        if(protocolVersion < 191) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(stream);
        }
    }

    public String toString() {
        return (new StringBuffer()).append("ClientEventActionTypeEnum{").append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Kept identical to readSelf so both sides agree on which versions carry this type.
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
        // A new constant must take the next id, 9, and be appended after START, or valueOf would
        // return the wrong element for its id.
        COMPLETE = new ClientEventActionTypeEnum("COMPLETE", 1);
        MAP_BY_NAME.put("COMPLETE", COMPLETE);
        LIST_BY_ID.addElement(COMPLETE);
        CREATE = new ClientEventActionTypeEnum("CREATE", 2);
        MAP_BY_NAME.put("CREATE", CREATE);
        LIST_BY_ID.addElement(CREATE);
        EXECUTE = new ClientEventActionTypeEnum("EXECUTE", 3);
        MAP_BY_NAME.put("EXECUTE", EXECUTE);
        LIST_BY_ID.addElement(EXECUTE);
        MODIFY = new ClientEventActionTypeEnum("MODIFY", 4);
        MAP_BY_NAME.put("MODIFY", MODIFY);
        LIST_BY_ID.addElement(MODIFY);
        DELETE = new ClientEventActionTypeEnum("DELETE", 5);
        MAP_BY_NAME.put("DELETE", DELETE);
        LIST_BY_ID.addElement(DELETE);
        CANCEL = new ClientEventActionTypeEnum("CANCEL", 6);
        MAP_BY_NAME.put("CANCEL", CANCEL);
        LIST_BY_ID.addElement(CANCEL);
        REJECT = new ClientEventActionTypeEnum("REJECT", 7);
        MAP_BY_NAME.put("REJECT", REJECT);
        LIST_BY_ID.addElement(REJECT);
        START = new ClientEventActionTypeEnum("START", 8);
        MAP_BY_NAME.put("START", START);
        LIST_BY_ID.addElement(START);
    }
}
