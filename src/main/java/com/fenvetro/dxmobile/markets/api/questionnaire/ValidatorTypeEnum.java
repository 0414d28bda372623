/*
 * Defines the closed set of validator kinds as BaseEnum instances, and each one is registered by
 * name in a Hashtable and by position in a Vector as soon as it is created. valueOf and dynValueOf
 * resolve an ordinal by its index in that Vector. readSelf and writeSelf only add a protocol
 * version guard around the inherited serialization.
 */
package com.fenvetro.dxmobile.markets.api.questionnaire;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ValidatorTypeEnum extends BaseEnum implements CustomSerializable {
    /**
     * Both registries must be declared before the first constant. Static initializers run in
     * textual order, so a later declaration would leave them null when the registration blocks
     * run.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    private static final Vector LIST_BY_ID = new Vector();
    public static final ValidatorTypeEnum UNKNOWN = new ValidatorTypeEnum("UNKNOWN", 0);

    static {
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    /**
     * A new constant needs the next ordinal and must be appended to LIST_BY_ID right after its
     * declaration, because lookup uses the ordinal as the Vector index; NOT_EMPTY_FIELD, with
     * ordinal 1, sits at index 1.
     */
    public static final ValidatorTypeEnum NOT_EMPTY_FIELD = new ValidatorTypeEnum("NOT_EMPTY_FIELD", 1);

    static {
        MAP_BY_NAME.put("NOT_EMPTY_FIELD", NOT_EMPTY_FIELD);
        LIST_BY_ID.addElement(NOT_EMPTY_FIELD);
    }

    public static final ValidatorTypeEnum MULTIPLE_ANSWERS_COUNT = new ValidatorTypeEnum("MULTIPLE_ANSWERS_COUNT", 2);

    static {
        MAP_BY_NAME.put("MULTIPLE_ANSWERS_COUNT", MULTIPLE_ANSWERS_COUNT);
        LIST_BY_ID.addElement(MULTIPLE_ANSWERS_COUNT);
    }

    /**
     * The public no-argument constructor is used by cloneInternal and does not register the
     * instance in either registry.
     */
    public ValidatorTypeEnum() {
    }

    private ValidatorTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * An ordinal outside 0..2 makes Vector.elementAt throw ArrayIndexOutOfBoundsException before
     * the null check is reached; for example, valueOf(2) returns MULTIPLE_ANSWERS_COUNT.
     */
    public static ValidatorTypeEnum valueOf(int ordinal) {
        ValidatorTypeEnum result = (ValidatorTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    protected Object cloneInternal() {
        ValidatorTypeEnum result = new ValidatorTypeEnum();
        copySelf(result);
        return result;
    }

    protected void copySelf(ValidatorTypeEnum dst) {
        super.copySelf(dst);
    }

    /**
     * Does the same index lookup as the static valueOf, but as an instance method returning the
     * BaseEnum type.
     */
    public BaseEnum dynValueOf(int ordinal) {
        ValidatorTypeEnum result = (ValidatorTypeEnum)LIST_BY_ID.elementAt(ordinal);
        if (result == null)
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 131 are rejected here and in writeSelf alike.
        if (version < 131)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readSelf(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("ValidatorTypeEnum{");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 131)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeSelf(out);
    }
}
