/*
 * Enum-style set of four vendors with ordinals 0 to 3. Static tables register each vendor by name
 * and by ordinal, so valueOf and dynValueOf can map a wire ordinal back to the shared constant.
 * Unlike the other enums here, reading and writing pass straight to BaseEnum with no protocol
 * version check.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class VendorEnum extends BaseEnum implements CustomSerializable {

    /**
     * Defines undefined vendor.
     */
    public static final VendorEnum UNDEFINED = new VendorEnum("UNDEFINED", 0);
    /**
     * Defines DX vendor.
     */
    public static final VendorEnum DX = new VendorEnum("DX", 1);
    /**
     * Defines 'tradable' vendor.
     */
    public static final VendorEnum TRADABLE = new VendorEnum("TRADABLE", 2);
    /**
     * Defines 'nsfx' vendor.
     */
    public static final VendorEnum NSFX = new VendorEnum("NSFX", 3);

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Ordinal lookup works by position, so constants must be appended in ordinal order, and
     * UNDEFINED has to stay at index 0.
     */
    private static final Vector LIST_BY_ID = new Vector();

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("DX", DX);
        LIST_BY_ID.addElement(DX);
        MAP_BY_NAME.put("TRADABLE", TRADABLE);
        LIST_BY_ID.addElement(TRADABLE);
        MAP_BY_NAME.put("NSFX", NSFX);
        LIST_BY_ID.addElement(NSFX);
    }

    private VendorEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    public VendorEnum() {
    }


    /**
     * An ordinal outside 0 to 3 fails inside Vector.elementAt with ArrayIndexOutOfBoundsException
     * rather than IllegalArgumentException.
     */
    public static VendorEnum valueOf(int ordinal) {
        VendorEnum val = (VendorEnum) LIST_BY_ID.elementAt(ordinal);
        if (val == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return val;
    }

    protected Object cloneInternal() {
        VendorEnum c = new VendorEnum();
        copySelf(c);
        return c;
    }

    protected void copySelf(VendorEnum that) {
        super.copySelf(that);

    }

    /**
     * Instance-level twin of valueOf that returns the same constant for a given ordinal, so code
     * holding any instance can resolve another one.
     */
    public BaseEnum dynValueOf(int ordinal) {
        VendorEnum val = (VendorEnum) LIST_BY_ID.elementAt(ordinal);
        if (val == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return val;
    }
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);

    }
    public String toString() {
        return "VendorEnum{" + super.toString() + "}";
    }
    /**
     * Delegates entirely to BaseEnum; this class adds no fields of its own to the stream.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);

    }
}
