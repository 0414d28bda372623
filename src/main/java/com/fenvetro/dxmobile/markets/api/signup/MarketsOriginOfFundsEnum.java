/*
 * Defines eight fixed singleton values with ordinals 0 to 7: UNKNOWN plus card, e-wallet and
 * wire-transfer variants, built on BaseEnum. Each constant is built by the private constructor,
 * and the static block after it registers the constant by name in MAP_BY_NAME and by position in
 * LIST_BY_ID. valueOf and dynValueOf use that position to map an ordinal back to the shared
 * instance. readSelf and writeSelf pass to BaseEnum only for protocol version 80 or higher.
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

public class MarketsOriginOfFundsEnum extends BaseEnum implements CustomSerializable  {
    /**
     * Static initialization runs in textual order, so these two fields must stay above the static
     * blocks that fill them.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    private MarketsOriginOfFundsEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Position in LIST_BY_ID equals the ordinal only because constants are added in ordinal order,
     * so valueOf(3) returns WIRE_TRANSFER. An ordinal outside 0 to 7 makes elementAt throw
     * ArrayIndexOutOfBoundsException before the null check runs.
     */
    public static MarketsOriginOfFundsEnum valueOf(int ordinal) {
        MarketsOriginOfFundsEnum result = (MarketsOriginOfFundsEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    public MarketsOriginOfFundsEnum() {
    }

    protected Object cloneInternal() {
        // The public constructor sets no name or ordinal here, so copySelf must fill the blank
        // instance from this one.
        MarketsOriginOfFundsEnum result = new MarketsOriginOfFundsEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(MarketsOriginOfFundsEnum copy) {
        super.copySelf(copy);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // The check runs before anything is read, so for version 79 the stream is left untouched
        // and InvalidObjectException is thrown.
        if (version < 80) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readSelf(in);
    }

    public String toString() {
        return "MarketsOriginOfFundsEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 80) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeSelf(out);
    }

    public static final MarketsOriginOfFundsEnum UNKNOWN = new MarketsOriginOfFundsEnum("UNKNOWN", 0);

    static {
        // UNKNOWN is added first so it lands at index 0, matching its ordinal.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    public static final MarketsOriginOfFundsEnum CREDIT_CARD = new MarketsOriginOfFundsEnum("CREDIT_CARD", 1);

    static {
        MAP_BY_NAME.put("CREDIT_CARD", CREDIT_CARD);
        LIST_BY_ID.addElement(CREDIT_CARD);
    }

    public static final MarketsOriginOfFundsEnum EWALLET_METHODS = new MarketsOriginOfFundsEnum("EWALLET_METHODS", 2);

    static {
        MAP_BY_NAME.put("EWALLET_METHODS", EWALLET_METHODS);
        LIST_BY_ID.addElement(EWALLET_METHODS);
    }

    public static final MarketsOriginOfFundsEnum WIRE_TRANSFER = new MarketsOriginOfFundsEnum("WIRE_TRANSFER", 3);

    static {
        MAP_BY_NAME.put("WIRE_TRANSFER", WIRE_TRANSFER);
        LIST_BY_ID.addElement(WIRE_TRANSFER);
    }

    public static final MarketsOriginOfFundsEnum CREDIT_CARD_EU = new MarketsOriginOfFundsEnum("CREDIT_CARD_EU", 4);

    static {
        MAP_BY_NAME.put("CREDIT_CARD_EU", CREDIT_CARD_EU);
        LIST_BY_ID.addElement(CREDIT_CARD_EU);
    }

    public static final MarketsOriginOfFundsEnum CREDIT_CARD_NON_EU = new MarketsOriginOfFundsEnum("CREDIT_CARD_NON_EU", 5);

    static {
        MAP_BY_NAME.put("CREDIT_CARD_NON_EU", CREDIT_CARD_NON_EU);
        LIST_BY_ID.addElement(CREDIT_CARD_NON_EU);
    }

    public static final MarketsOriginOfFundsEnum WIRE_TRANSFER_EU = new MarketsOriginOfFundsEnum("WIRE_TRANSFER_EU", 6);

    static {
        MAP_BY_NAME.put("WIRE_TRANSFER_EU", WIRE_TRANSFER_EU);
        LIST_BY_ID.addElement(WIRE_TRANSFER_EU);
    }

    public static final MarketsOriginOfFundsEnum WIRE_TRANSFER_NON_EU = new MarketsOriginOfFundsEnum("WIRE_TRANSFER_NON_EU", 7);

    static {
        MAP_BY_NAME.put("WIRE_TRANSFER_NON_EU", WIRE_TRANSFER_NON_EU);
        // This add puts WIRE_TRANSFER_NON_EU at index 7. A new constant needs ordinal 8 and must
        // be added after it, or valueOf returns the wrong value.
        LIST_BY_ID.addElement(WIRE_TRANSFER_NON_EU);
    }
}
