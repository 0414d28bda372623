/*
 * Defines the fixed set of insurance statuses as BaseEnum constants, each with a name and an
 * ordinal from 0 to 5. A static block registers every constant by name in MAP_BY_NAME and appends
 * it to LIST_BY_ID in ordinal order. As a result, each constant's list index equals its ordinal,
 * which valueOf and dynValueOf rely on. Serialization is handed to BaseEnum once the protocol
 * version is at least 112.
 */
package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class InsuranceStatusEnum extends BaseEnum implements CustomSerializable {
    /**
     * The two registries are declared before the constants so that both exist when the static
     * block fills them, since Java runs static initializers in textual order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    /**
     * Ordinals must run 0, 1, 2 and so on without gaps, in the same order as the addElement calls
     * below, or a lookup by ordinal returns the wrong constant.
     */
    public static final InsuranceStatusEnum UNKNOWN = new InsuranceStatusEnum("UNKNOWN", 0);
    public static final InsuranceStatusEnum INSURANCE_OPEN = new InsuranceStatusEnum("INSURANCE_OPEN", 1);
    public static final InsuranceStatusEnum INSURANCE_OPEN_ERROR = new InsuranceStatusEnum("INSURANCE_OPEN_ERROR", 2);
    public static final InsuranceStatusEnum INSURANCE_CLOSE_EXPIRED = new InsuranceStatusEnum("INSURANCE_CLOSE_EXPIRED", 3);
    public static final InsuranceStatusEnum INSURANCE_CLOSE_WITH_LOSS = new InsuranceStatusEnum("INSURANCE_CLOSE_WITH_LOSS", 4);
    public static final InsuranceStatusEnum INSURANCE_CLOSE_WITH_PROFIT = new InsuranceStatusEnum("INSURANCE_CLOSE_WITH_PROFIT", 5);
    static {
        InsuranceStatusEnum.MAP_BY_NAME.put("UNKNOWN", InsuranceStatusEnum.UNKNOWN);
        InsuranceStatusEnum.LIST_BY_ID.addElement(InsuranceStatusEnum.UNKNOWN);
        InsuranceStatusEnum.MAP_BY_NAME.put("INSURANCE_OPEN", InsuranceStatusEnum.INSURANCE_OPEN);
        InsuranceStatusEnum.LIST_BY_ID.addElement(InsuranceStatusEnum.INSURANCE_OPEN);
        InsuranceStatusEnum.MAP_BY_NAME.put("INSURANCE_OPEN_ERROR", InsuranceStatusEnum.INSURANCE_OPEN_ERROR);
        InsuranceStatusEnum.LIST_BY_ID.addElement(InsuranceStatusEnum.INSURANCE_OPEN_ERROR);
        InsuranceStatusEnum.MAP_BY_NAME.put("INSURANCE_CLOSE_EXPIRED", InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED);
        InsuranceStatusEnum.LIST_BY_ID.addElement(InsuranceStatusEnum.INSURANCE_CLOSE_EXPIRED);
        InsuranceStatusEnum.MAP_BY_NAME.put("INSURANCE_CLOSE_WITH_LOSS", InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS);
        InsuranceStatusEnum.LIST_BY_ID.addElement(InsuranceStatusEnum.INSURANCE_CLOSE_WITH_LOSS);
        InsuranceStatusEnum.MAP_BY_NAME.put("INSURANCE_CLOSE_WITH_PROFIT", InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT);
        InsuranceStatusEnum.LIST_BY_ID.addElement(InsuranceStatusEnum.INSURANCE_CLOSE_WITH_PROFIT);
    }
    public static InsuranceStatusEnum valueOf(final int ordinal) {
        // For an ordinal outside 0 to 5, such as 6 or -1, Vector.elementAt throws
        // ArrayIndexOutOfBoundsException before the null check is reached.
        final InsuranceStatusEnum value = (InsuranceStatusEnum) InsuranceStatusEnum.LIST_BY_ID.elementAt(ordinal);
        if (value == null) throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        return value;
    }
    private InsuranceStatusEnum(final String name, final int ordinal) {
        super(name, ordinal);
    }
    /**
     * Public no-argument constructor, used by cloneInternal, which then copies the BaseEnum state
     * through copySelf.
     */
    public InsuranceStatusEnum() {
        super();
    }
    protected Object cloneInternal() {
        InsuranceStatusEnum clone = new InsuranceStatusEnum();
        this.copySelf(clone);
        return clone;
    }
    protected void copySelf(final InsuranceStatusEnum target) {
        super.copySelf(target);
    }
    public BaseEnum dynValueOf(final int ordinal) {
        // Does the same lookup as valueOf, but as an instance method that returns BaseEnum; the
        // receiver's own state plays no part.
        final InsuranceStatusEnum value = (InsuranceStatusEnum) InsuranceStatusEnum.LIST_BY_ID.elementAt(ordinal);
        if (value == null) throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
        return value;
    }
    public void readSelf(final CustomInputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        // Enum values are rejected on streams below 112, the same limit as InsuranceStateTO, which
        // carries them.
        if (version < 112) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.readSelf(stream);
    }
    public String toString() {
        return (((new StringBuffer("InsuranceStatusEnum{")).append(super.toString())).append("}")).toString();
    }
    public void writeSelf(final CustomOutputStream stream)
        throws IOException {
        final int version = stream.getProtocolVersion();
        if (version < 112) {
            throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        }
        super.writeSelf(stream);
    }
}
