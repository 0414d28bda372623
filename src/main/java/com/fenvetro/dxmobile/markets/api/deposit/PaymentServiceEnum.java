/*
 * Defines a fixed set of three payment services as BaseEnum instances, each with a name and an
 * ordinal. A static block registers each constant in a name table and in a vector whose positions
 * equal the ordinals, so valueOf and dynValueOf can resolve an ordinal by index. Serialization
 * defers to BaseEnum but refuses protocol versions below 100.
 */
package com.fenvetro.dxmobile.markets.api.deposit;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class PaymentServiceEnum extends BaseEnum implements CustomSerializable {
    /**
     * Declared before the constants so both collections exist when the static block fills them,
     * since Java initializes static fields in textual order.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final PaymentServiceEnum SAFE_CHARGE = new PaymentServiceEnum("SAFE_CHARGE", 0);
    public static final PaymentServiceEnum SOLID_PAYMENTS = new PaymentServiceEnum("SOLID_PAYMENTS", 1);
    public static final PaymentServiceEnum PAY_GATE = new PaymentServiceEnum("PAY_GATE", 2);

    static {
        // Constants must be added in ordinal order, because lookups use the ordinal as the vector
        // index: valueOf(2) reads position 2 and returns PAY_GATE.
        MAP_BY_NAME.put("SAFE_CHARGE", SAFE_CHARGE);
        LIST_BY_ID.addElement(SAFE_CHARGE);
        MAP_BY_NAME.put("SOLID_PAYMENTS", SOLID_PAYMENTS);
        LIST_BY_ID.addElement(SOLID_PAYMENTS);
        MAP_BY_NAME.put("PAY_GATE", PAY_GATE);
        LIST_BY_ID.addElement(PAY_GATE);
    }

    private PaymentServiceEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * The public no-arg constructor lets cloneInternal create an instance for copySelf to fill.
     */
    public PaymentServiceEnum() {
    }

    /**
     * An ordinal outside 0 to 2 makes Vector.elementAt throw ArrayIndexOutOfBoundsException; the
     * null check covers a null entry at a valid index.
     */
    public static PaymentServiceEnum valueOf(int ordinal) {
        PaymentServiceEnum value = (PaymentServiceEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    protected void copySelf(PaymentServiceEnum t) {
        super.copySelf(t);
    }

    protected Object cloneInternal() {
        PaymentServiceEnum result = new PaymentServiceEnum();
        copySelf(result);
        return result;
    }

    /**
     * Performs the same lookup as valueOf, as an instance method that overrides BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal) {
        PaymentServiceEnum value = (PaymentServiceEnum) LIST_BY_ID.elementAt(ordinal);
        if (value == null) {
			throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return value;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PaymentServiceEnum{");
        // Enum
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }


    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 100) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // Enum
        super.writeSelf(customOutputStream);
    }

    public void readSelf(CustomInputStream customInputStream) throws IOException {
        int protocolVersion = customInputStream.getProtocolVersion();
        if (protocolVersion < 100) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // Enum
        super.readSelf(customInputStream);
    }
}
