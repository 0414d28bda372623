/*
 * Defines four message severities, UNDEFINED, ERROR, WARNING and INFO, as singleton instances with
 * ordinals 0 to 3, found by ordinal through a list kept in the same order. ErrorTO stores one as
 * its type field and writes it last through writeCustomSerializable. Reading and writing here pass
 * straight to the base class.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ErrorTypeEnum extends BaseEnum implements CustomSerializable {
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();

    public static final ErrorTypeEnum UNDEFINED = new ErrorTypeEnum("UNDEFINED", 0);

    public static final ErrorTypeEnum ERROR = new ErrorTypeEnum("ERROR", 1);

    public static final ErrorTypeEnum WARNING = new ErrorTypeEnum("WARNING", 2);

    public static final ErrorTypeEnum INFO = new ErrorTypeEnum("INFO", 3);

    private ErrorTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    static{
        // The constants exist by now because static initializers run top to bottom; adding them in
        // ordinal order puts INFO at LIST_BY_ID index 3.
        MAP_BY_NAME.put("UNDEFINED",UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
        MAP_BY_NAME.put("ERROR",ERROR);
        LIST_BY_ID.addElement(ERROR);
        MAP_BY_NAME.put("WARNING",WARNING);
        LIST_BY_ID.addElement(WARNING);
        MAP_BY_NAME.put("INFO",INFO);
        LIST_BY_ID.addElement(INFO);
    }

    public ErrorTypeEnum() {
    }

    public static ErrorTypeEnum valueOf(int ordinal) {
        // Ordinals outside 0..3 raise ArrayIndexOutOfBoundsException from elementAt before the
        // null check.
        ErrorTypeEnum result = (ErrorTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected Object cloneInternal() {
        ErrorTypeEnum obj = new ErrorTypeEnum();
        copySelf(obj);
        return obj;
    }

    protected void copySelf(ErrorTypeEnum obj) {
        super.copySelf(obj);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Same lookup as valueOf, but reached through an instance and typed as BaseEnum.
        ErrorTypeEnum result = (com.fenvetro.dxmarket.api.ErrorTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    /**
     * Unlike DeviceTypeEnum, no protocol version check is made here.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        super.readSelf(in);
    }

    public String toString() {
        return "ErrorTypeEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
    }

}
