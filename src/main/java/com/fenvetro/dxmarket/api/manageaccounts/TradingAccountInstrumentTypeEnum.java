/*
 * Defines a closed set of instrument-type values for trading accounts on top of BaseEnum, each
 * created once during static initialization with a fixed name and ordinal. Each constant is
 * registered in a name table and an ordinal-indexed list right after it is created. valueOf
 * resolves ordinals against that list, and dynValueOf exposes the same lookup on an instance.
 * Values pass through the custom streams only at protocol version 150 or later, with BaseEnum
 * handling the encoded value.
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

public class TradingAccountInstrumentTypeEnum
    extends BaseEnum
    implements CustomSerializable
{
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * A constant's position in this list is its lookup key for valueOf, so constants must be
     * appended in ordinal order: UNDEFINED at index 0, CFD at 1, and so on up to CRYPTO at 4.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final TradingAccountInstrumentTypeEnum UNDEFINED =
        new TradingAccountInstrumentTypeEnum("UNDEFINED", 0);

    /**
     * Static initializers run in textual order, so this block runs right after UNDEFINED is
     * assigned; moved above the field, it would register null.
     */
    static
    {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final TradingAccountInstrumentTypeEnum CFD =
        new TradingAccountInstrumentTypeEnum("CFD", 1);

    static
    {
        MAP_BY_NAME.put("CFD", CFD);
        LIST_BY_ID.addElement(CFD);
    }

    public static final TradingAccountInstrumentTypeEnum SPREAD_BETTING =
        new TradingAccountInstrumentTypeEnum("SPREAD_BETTING", 2);

    static
    {
        MAP_BY_NAME.put("SPREAD_BETTING", SPREAD_BETTING);
        LIST_BY_ID.addElement(SPREAD_BETTING);
    }

    public static final TradingAccountInstrumentTypeEnum SHARE_DEALING =
        new TradingAccountInstrumentTypeEnum("SHARE_DEALING", 3);

    static
    {
        MAP_BY_NAME.put("SHARE_DEALING", SHARE_DEALING);
        LIST_BY_ID.addElement(SHARE_DEALING);
    }

    public static final TradingAccountInstrumentTypeEnum CRYPTO =
        new TradingAccountInstrumentTypeEnum("CRYPTO", 4);

    static
    {
        MAP_BY_NAME.put("CRYPTO", CRYPTO);
        LIST_BY_ID.addElement(CRYPTO);
    }

    private TradingAccountInstrumentTypeEnum(String name, int ordinal)
    {
        super(name, ordinal);
    }

    /**
     * Used by cloneInternal to get a blank instance that copySelf then fills from the BaseEnum
     * state.
     */
    public TradingAccountInstrumentTypeEnum()
    {
    }

    public static TradingAccountInstrumentTypeEnum valueOf(int ordinal)
    {
        // The ordinal is used directly as a list index, so Vector.elementAt throws
        // ArrayIndexOutOfBoundsException for a negative ordinal or one of 5 or more.
        TradingAccountInstrumentTypeEnum value =
            (TradingAccountInstrumentTypeEnum) LIST_BY_ID.elementAt(ordinal);

        if (value == null)
            throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").
                append(ordinal).toString());

        return value;
    }

    protected Object cloneInternal()
    {
        TradingAccountInstrumentTypeEnum clone = new TradingAccountInstrumentTypeEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(TradingAccountInstrumentTypeEnum copy)
    {
        super.copySelf(copy);
    }

    /**
     * Lets code that holds only a BaseEnum turn an ordinal into a value of this type by delegating
     * to the static valueOf.
     */
    public BaseEnum dynValueOf(int ordinal)
    {
        return (BaseEnum) valueOf(ordinal);
    }

    public void readSelf(CustomInputStream input)
        throws IOException
    {
        int protocolVersion = input.getProtocolVersion();
        // Older streams are refused before anything is read: version 149 throws
        // InvalidObjectException, while 150 goes on to BaseEnum.readSelf.
        if (protocolVersion < 150)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.readSelf(input);
    }

    public String toString()
    {
        return new StringBuffer().append("TradingAccountInstrumentTypeEnum{").
            append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream output)
        throws IOException
    {
        int protocolVersion = output.getProtocolVersion();
        // Same version gate as readSelf, checked before BaseEnum writes anything to the stream.
        if (protocolVersion < 150)
            throw new InvalidObjectException(new StringBuffer().
                append("Unable to serialize/deserialize this class for protocol version ").
                append(protocolVersion).toString());
        super.writeSelf(output);
    }
}
