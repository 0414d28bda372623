/*
 * Defines four fixed platform values as a custom-serializable BaseEnum with ordinals 0 to 3. The
 * static block registers each constant in a name map and appends it to a vector in ordinal order,
 * so a constant's ordinal is also its vector index. valueOf and dynValueOf look constants up by
 * that index.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class PlatformEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final PlatformEnum UNDEFINED = new PlatformEnum("UNDEFINED", 0);
    public static final PlatformEnum ANDROID = new PlatformEnum("ANDROID", 1);
    public static final PlatformEnum IPHONE = new PlatformEnum("IPHONE", 2);
    public static final PlatformEnum HUAWEI = new PlatformEnum("HUAWEI", 3);

    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("ANDROID", ANDROID);
        LIST_BY_ID.addElement(ANDROID);
        MAP_BY_NAME.put("IPHONE", IPHONE);
        LIST_BY_ID.addElement(IPHONE);
        MAP_BY_NAME.put("HUAWEI", HUAWEI);
        // A new constant needs both a put and an addElement here, appended in ordinal order, or
        // index lookups return the wrong value.
        LIST_BY_ID.addElement(HUAWEI);
    }

    private PlatformEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Public no-argument constructor used by cloneInternal, which then copies the base state into
     * the new instance.
     */
    public PlatformEnum() {
    }

    public static PlatformEnum valueOf(int ordinal) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 3
        // before the null check runs; valueOf(2) returns IPHONE.
        PlatformEnum result = (PlatformEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected Object cloneInternal() {
        PlatformEnum clone = new PlatformEnum();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(PlatformEnum clone) {
        super.copySelf(clone);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, exposed as an instance method that returns BaseEnum.
        PlatformEnum result = (PlatformEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer("PlatformEnum{");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }
}
