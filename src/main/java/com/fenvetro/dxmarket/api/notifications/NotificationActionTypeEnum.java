package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Closed set of notification actions with ordinals 0..8. Each ordinal equals the constant's index
 * in LIST_BY_ID.
 */
public class NotificationActionTypeEnum
    extends BaseEnum
    implements CustomSerializable
{
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Static blocks run in source order and append each constant just after it is built, so slot n
     * holds ordinal n. Moving a block or skipping an ordinal makes valueOf return the wrong
     * action. A new action goes last, with ordinal 9.
     */
    private static final Vector LIST_BY_ID = new Vector();
    public static final NotificationActionTypeEnum UNKNOWN = new NotificationActionTypeEnum("UNKNOWN", 0);

    static
    {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final NotificationActionTypeEnum COMPLETE = new NotificationActionTypeEnum("COMPLETE", 1);

    static
    {
        MAP_BY_NAME.put("COMPLETE", COMPLETE);
        LIST_BY_ID.addElement(COMPLETE);
    }

    public static final NotificationActionTypeEnum CREATE = new NotificationActionTypeEnum("CREATE", 2);

    static
    {
        MAP_BY_NAME.put("CREATE", CREATE);
        LIST_BY_ID.addElement(CREATE);
    }

    public static final NotificationActionTypeEnum EXECUTE = new NotificationActionTypeEnum("EXECUTE", 3);

    static
    {
        MAP_BY_NAME.put("EXECUTE", EXECUTE);
        LIST_BY_ID.addElement(EXECUTE);
    }

    public static final NotificationActionTypeEnum MODIFY = new NotificationActionTypeEnum("MODIFY", 4);

    static
    {
        MAP_BY_NAME.put("MODIFY", MODIFY);
        LIST_BY_ID.addElement(MODIFY);
    }

    public static final NotificationActionTypeEnum DELETE = new NotificationActionTypeEnum("DELETE", 5);

    static
    {
        MAP_BY_NAME.put("DELETE", DELETE);
        LIST_BY_ID.addElement(DELETE);
    }

    public static final NotificationActionTypeEnum CANCEL = new NotificationActionTypeEnum("CANCEL", 6);

    static
    {
        MAP_BY_NAME.put("CANCEL", CANCEL);
        LIST_BY_ID.addElement(CANCEL);
    }

    public static final NotificationActionTypeEnum REJECT = new NotificationActionTypeEnum("REJECT", 7);

    static
    {
        MAP_BY_NAME.put("REJECT", REJECT);
        LIST_BY_ID.addElement(REJECT);
    }

    public static final NotificationActionTypeEnum START = new NotificationActionTypeEnum("START", 8);

    static
    {
        MAP_BY_NAME.put("START", START);
        LIST_BY_ID.addElement(START);
    }

    private NotificationActionTypeEnum(String name, int ordinal)
    {
        super(name, ordinal);
    }

    /**
     * Leaves name and ordinal unset. cloneInternal relies on copySelf to fill them.
     */
    public NotificationActionTypeEnum()
    {
    }

    /**
     * Retrieves an enum representation by a given int.
     *
     * @param ordinalValue an int.
     * @return an enum representation of a given int.
     */
    public static NotificationActionTypeEnum valueOf(int ordinalValue)
    {
        // Ordinals outside 0..8, such as 9 or -1, make elementAt throw
        // ArrayIndexOutOfBoundsException before the null check is reached.
        NotificationActionTypeEnum value =
            (NotificationActionTypeEnum) LIST_BY_ID.elementAt(ordinalValue);

        if (value == null) {
            throw new IllegalArgumentException(
                "No element with ordinal: " + ordinalValue);
        }

        return value;
    }

    /**
     * @return a clone.
     */
    protected Object cloneInternal()
    {
        NotificationActionTypeEnum clone = new NotificationActionTypeEnum();
        copySelf(clone);
        return clone;
    }

    /**
     * @param copy an object to copy itself into.
     */
    protected void copySelf(NotificationActionTypeEnum copy)
    {
        super.copySelf(copy);
    }

    /**
     * Retrieves an enum representation by a given int.
     *
     * @param ordinalValue an int.
     * @return an enum representation of a given int.
     */
    public BaseEnum dynValueOf(int ordinalValue)
    {
        // No cast is needed, since valueOf already returns a BaseEnum subtype.
        return valueOf(ordinalValue);
    }

    /**
     * @param input a stream to read data from.
     * @throws IOException if I/O error occurred.
     */
    public void readSelf(CustomInputStream input)
        throws IOException
    {
        // Versions below 195 are refused before anything is read. This bound is higher than the
        // 150 used by the account enums, and it must stay equal to the one in writeSelf.
        int protocolVersion = input.getProtocolVersion();
        if (protocolVersion < 195) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(input);
    }

    /**
     * Converts an enum instance to string representation.
     *
     * @return a string representation of an enum instance.
     */
    public String toString()
    {
        return "NotificationActionTypeEnum{" + super.toString() + "}";
    }

    /**
     * @param output a stream to write data into.
     * @throws IOException if I/O error occurred.
     */
    public void writeSelf(CustomOutputStream output)
        throws IOException
    {
        // Same bound as readSelf, checked before writing so no partial value reaches the stream.
        int protocolVersion = output.getProtocolVersion();
        if (protocolVersion < 195) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(output);
    }
}
