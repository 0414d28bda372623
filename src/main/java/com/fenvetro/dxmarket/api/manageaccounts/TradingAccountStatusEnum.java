/*
 * Defines the fixed set of trading-account status values as BaseEnum constants with ordinals 0 to
 * 5, each built once during static initialization. Each constant is added to a name table and an
 * ordinal-indexed list immediately after creation. valueOf reads that list by ordinal, and
 * dynValueOf offers the same lookup through an instance. Stream reads and writes are allowed only
 * at protocol version 150 or later, with the base class doing the encoding.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradingAccountStatusEnum
    extends BaseEnum
    implements CustomSerializable
{
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * valueOf treats the index in this list as the ordinal, so registration order must match the
     * ordinals: UNDEFINED 0, INACTIVE 1, ACTIVE 2, CLOSED 3, PENDING 4, ARCHIVED 5.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradingAccountStatusEnum UNDEFINED =
        new TradingAccountStatusEnum("UNDEFINED", 0);

    /**
     * Runs after UNDEFINED is assigned, because static members initialize top to bottom; placed
     * before the field, it would store null.
     */
    static
    {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final TradingAccountStatusEnum INACTIVE =
        new TradingAccountStatusEnum("INACTIVE", 1);

    static
    {
        MAP_BY_NAME.put("INACTIVE", INACTIVE);
        LIST_BY_ID.addElement(INACTIVE);
    }

    public static final TradingAccountStatusEnum ACTIVE =
        new TradingAccountStatusEnum("ACTIVE", 2);

    static
    {
        MAP_BY_NAME.put("ACTIVE", ACTIVE);
        LIST_BY_ID.addElement(ACTIVE);
    }

    public static final TradingAccountStatusEnum CLOSED =
        new TradingAccountStatusEnum("CLOSED", 3);

    static
    {
        MAP_BY_NAME.put("CLOSED", CLOSED);
        LIST_BY_ID.addElement(CLOSED);
    }

    public static final TradingAccountStatusEnum PENDING =
        new TradingAccountStatusEnum("PENDING", 4);

    static
    {
        MAP_BY_NAME.put("PENDING", PENDING);
        LIST_BY_ID.addElement(PENDING);
    }

    public static final TradingAccountStatusEnum ARCHIVED =
        new TradingAccountStatusEnum("ARCHIVED", 5);

    static
    {
        MAP_BY_NAME.put("ARCHIVED", ARCHIVED);
        LIST_BY_ID.addElement(ARCHIVED);
    }

    private TradingAccountStatusEnum(String name, int ordinal)
    {
        super(name, ordinal);
    }

    /**
     * Public blank constructor relied on by cloneInternal, which then copies the BaseEnum state
     * into the new instance with copySelf.
     */
    public TradingAccountStatusEnum()
    {
    }

    public static TradingAccountStatusEnum valueOf(int ordinal)
    {
        // Ordinal 6 or more, or a negative one, makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        TradingAccountStatusEnum value =
            (TradingAccountStatusEnum) LIST_BY_ID.elementAt(ordinal);

        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").
                append(ordinal).toString());

        return value;
    }

    protected Object cloneInternal()
    {
        TradingAccountStatusEnum clone = new TradingAccountStatusEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountStatusEnum copy)
    {
        super.copySelf(copy);
    }

    /**
     * Instance-level form of valueOf, for callers that know the type only as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal)
    {
        return (BaseEnum) valueOf(ordinal);
    }

    public void readSelf(CustomInputStream input)
        throws IOException
    {
        int protocolVersion = input.getProtocolVersion();
        // A version of 149 or lower fails with InvalidObjectException before BaseEnum reads the
        // value.
        if (protocolVersion < 150)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.readSelf(input);
    }

    public String toString()
    {
        return new StringBuffer().append("TradingAccountStatusEnum{").
            append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream output)
        throws IOException
    {
        int protocolVersion = output.getProtocolVersion();
        // Checked before writing, so nothing is written to a stream below version 150.
        if (protocolVersion < 150)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.writeSelf(output);
    }
}
