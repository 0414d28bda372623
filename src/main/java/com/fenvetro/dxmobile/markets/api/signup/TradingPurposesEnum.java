/*
 * Defines the fixed set of trading-purpose values as shared instances. Each is created with a name
 * and an ordinal in the static block and stored in a name table and an ordinal-indexed list.
 * valueOf and dynValueOf map an ordinal back to its instance by indexing that list. Serialization
 * is refused below protocol version 166 and otherwise delegated to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class TradingPurposesEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * The index must equal the ordinal for valueOf to work. Valid ordinals here run 0 to 4, so a
     * new constant takes 5 and is appended at the end of the static block.
     */
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Built in its field initializer, ahead of the static block, which then registers it at index
     * 0.
     */
    public static final TradingPurposesEnum UNKNOWN = new TradingPurposesEnum("UNKNOWN", 0); // Unknown value
    public static final TradingPurposesEnum SPECULATIVE; // Speculative
    public static final TradingPurposesEnum MULTIPLE_INSTRUMENTS; // Multiple instruments
    public static final TradingPurposesEnum LONG_SHORT_INSTRUMENTS; // Long/Short instruments
    public static final TradingPurposesEnum INTEND_TO_INVEST; // Intend to invest

    static {
        // Add all pre-defined elements
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);

        // Add all pre-defined elements
        SPECULATIVE = new TradingPurposesEnum("SPECULATIVE", 1);
        MAP_BY_NAME.put("SPECULATIVE", SPECULATIVE);
        LIST_BY_ID.addElement(SPECULATIVE);

        // Add all pre-defined elements
        MULTIPLE_INSTRUMENTS = new TradingPurposesEnum("MULTIPLE_INSTRUMENTS", 2);
        MAP_BY_NAME.put("MULTIPLE_INSTRUMENTS", MULTIPLE_INSTRUMENTS);
        LIST_BY_ID.addElement(MULTIPLE_INSTRUMENTS);

        // Add all pre-defined elements
        LONG_SHORT_INSTRUMENTS = new TradingPurposesEnum("LONG_SHORT_INSTRUMENTS", 3);
        MAP_BY_NAME.put("LONG_SHORT_INSTRUMENTS", LONG_SHORT_INSTRUMENTS);
        LIST_BY_ID.addElement(LONG_SHORT_INSTRUMENTS);

        // Add all pre-defined elements
        INTEND_TO_INVEST = new TradingPurposesEnum("INTEND_TO_INVEST", 4);
        MAP_BY_NAME.put("INTEND_TO_INVEST", INTEND_TO_INVEST);
        LIST_BY_ID.addElement(INTEND_TO_INVEST);
    }

    private TradingPurposesEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public static TradingPurposesEnum valueOf(int ordinal) {
        // valueOf(2) returns MULTIPLE_INSTRUMENTS. An ordinal outside 0 to 4 makes elementAt throw
        // ArrayIndexOutOfBoundsException before the null check is reached.
        TradingPurposesEnum tpe = (TradingPurposesEnum) LIST_BY_ID.elementAt(ordinal);
        if (tpe == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return tpe;
    }

    // Constructors declaration
    public TradingPurposesEnum() {
    }

    // Methods declaration
    protected Object cloneInternal() {
        // Returns a new instance filled through BaseEnum's copySelf, so the caller never receives
        // the shared constant itself.
        TradingPurposesEnum tpe = new TradingPurposesEnum();
        copySelf(tpe);
        return tpe;
    }

    protected void copySelf(TradingPurposesEnum tpe) {
        super.copySelf(tpe);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, but reached through an instance and typed as BaseEnum.
        TradingPurposesEnum tpe = (TradingPurposesEnum) LIST_BY_ID.elementAt(ordinal);
        if (tpe == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return tpe;
    }

    public void readSelf(CustomInputStream cis) throws IOException {
        int protocolVersion = cis.getProtocolVersion();
        // The floor here is 166, above TradeWorkPositionEnum's 130. A stream at version 165 gets
        // InvalidObjectException before BaseEnum reads anything.
        if (protocolVersion < 166)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(cis);
    }

    public void writeSelf(CustomOutputStream cos) throws IOException {
        int protocolVersion = cos.getProtocolVersion();
        // Same 166 floor as readSelf, checked before any bytes are written.
        if (protocolVersion < 166)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(cos);
    }

    public String toString() {
        // Gives TradingPurposesEnum{...} around BaseEnum's own text.
        StringBuffer buffer = new StringBuffer();
        buffer.append("TradingPurposesEnum{");
        buffer.append(super.toString());
        buffer.append("}");
        return buffer.toString();
    }
}
