/*
 * Defines the trading-account type values UNDEFINED, REAL and DEMO as BaseEnum constants with
 * ordinals 0, 1 and 2. Each is placed in a name table and an ordinal-indexed list as soon as it is
 * created. valueOf and dynValueOf resolve ordinals through that list. Stream I/O is allowed only
 * from protocol version 150, and BaseEnum handles the value itself.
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

public class TradingAccountTypeEnum
    extends BaseEnum
    implements CustomSerializable
{
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index equals ordinal only while constants are appended in declaration order: UNDEFINED at 0,
     * REAL at 1, DEMO at 2.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradingAccountTypeEnum UNDEFINED =
        new TradingAccountTypeEnum("UNDEFINED", 0);

    /**
     * Relies on static initialization running in textual order, so UNDEFINED is already assigned
     * here.
     */
    static
    {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final TradingAccountTypeEnum REAL =
        new TradingAccountTypeEnum("REAL", 1);

    static
    {
        MAP_BY_NAME.put("REAL", REAL);
        LIST_BY_ID.addElement(REAL);
    }

    public static final TradingAccountTypeEnum DEMO =
        new TradingAccountTypeEnum("DEMO", 2);

    static
    {
        MAP_BY_NAME.put("DEMO", DEMO);
        LIST_BY_ID.addElement(DEMO);
    }

    private TradingAccountTypeEnum(String name, int ordinal)
    {
        super(name, ordinal);
    }

    /**
     * Blank instance for cloneInternal, completed by copySelf from BaseEnum state.
     */
    public TradingAccountTypeEnum()
    {
    }

    public static TradingAccountTypeEnum valueOf(int ordinal)
    {
        // The ordinal indexes the list directly; 3 or more, or a negative value, makes
        // Vector.elementAt throw ArrayIndexOutOfBoundsException.
        TradingAccountTypeEnum value =
            (TradingAccountTypeEnum) LIST_BY_ID.elementAt(ordinal);

        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").
                append(ordinal).toString());

        return value;
    }

    protected Object cloneInternal()
    {
        TradingAccountTypeEnum clone = new TradingAccountTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountTypeEnum copy)
    {
        super.copySelf(copy);
    }

    /**
     * Delegates to the static valueOf so an ordinal can be resolved through any instance typed as
     * BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal)
    {
        return (BaseEnum) valueOf(ordinal);
    }

    public void readSelf(CustomInputStream input)
        throws IOException
    {
        int protocolVersion = input.getProtocolVersion();
        // Version 149 or lower is rejected with InvalidObjectException before BaseEnum reads
        // anything.
        if (protocolVersion < 150)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.readSelf(input);
    }

    public String toString()
    {
        return new StringBuffer().append("TradingAccountTypeEnum{").
            append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream output)
        throws IOException
    {
        int protocolVersion = output.getProtocolVersion();
        // Matching gate on the write side, so an older stream never receives a partly written
        // value.
        if (protocolVersion < 150)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.writeSelf(output);
    }
}
