/*
 * Defines a closed set of sign-up step constants, UNKNOWN and STEP_1 to STEP_4, with ordinals 0 to
 * 4, built once in the static block and stored by name and by list position. Ordinal lookups index
 * the list directly, and serialization goes through BaseEnum only for protocol version 95 or
 * later.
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

public class MarketsSignUpStepEnum extends BaseEnum implements CustomSerializable {

    /**
     * Name string to constant; the static block fills it.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Index matches ordinal because constants are appended in ordinal order. It has to be
     * initialised before the static block, which appends to it as it runs.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsSignUpStepEnum UNKNOWN;
    public static final MarketsSignUpStepEnum STEP_1;
    public static final MarketsSignUpStepEnum STEP_2;
    public static final MarketsSignUpStepEnum STEP_3;
    public static final MarketsSignUpStepEnum STEP_4;

    static {
        // A further step must take ordinal 5 and be appended after STEP_4, so that elementAt keeps
        // returning the right constant.
        UNKNOWN = new MarketsSignUpStepEnum("UNKNOWN", 0);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        STEP_1 = new MarketsSignUpStepEnum("STEP_1", 1);
        MAP_BY_NAME.put("STEP_1", STEP_1);
        LIST_BY_ID.addElement(STEP_1);
        STEP_2 = new MarketsSignUpStepEnum("STEP_2", 2);
        MAP_BY_NAME.put("STEP_2", STEP_2);
        LIST_BY_ID.addElement(STEP_2);
        STEP_3 = new MarketsSignUpStepEnum("STEP_3", 3);
        MAP_BY_NAME.put("STEP_3", STEP_3);
        LIST_BY_ID.addElement(STEP_3);
        STEP_4 = new MarketsSignUpStepEnum("STEP_4", 4);
        MAP_BY_NAME.put("STEP_4", STEP_4);
        LIST_BY_ID.addElement(STEP_4);
    }


    private MarketsSignUpStepEnum(String name, int ordinal) {
        super(name, ordinal);
    }


    /**
     * Creates an instance with name and ordinal unset; cloneInternal fills them via copySelf.
     */
    public MarketsSignUpStepEnum() {
    }


    /**
     * valueOf(2) returns STEP_2. Any ordinal outside 0 to 4 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException before the null check.
     */
    public static MarketsSignUpStepEnum valueOf(int ordinal) {
        MarketsSignUpStepEnum msuse = (MarketsSignUpStepEnum) LIST_BY_ID.elementAt(ordinal);
        if (msuse == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return msuse;
    }


    /**
     * Yields a distinct object, so an identity test against STEP_1 or any other constant is false.
     */
    protected Object cloneInternal() {
        MarketsSignUpStepEnum msuse = new MarketsSignUpStepEnum();
        copySelf(msuse);
        return msuse;
    }


    protected void copySelf(MarketsSignUpStepEnum msuse) {
        super.copySelf(msuse);
    }


    /**
     * Same lookup as valueOf, available through a BaseEnum reference.
     */
    public BaseEnum dynValueOf(int ordinal) {
        MarketsSignUpStepEnum msuse = (MarketsSignUpStepEnum) LIST_BY_ID.elementAt(ordinal);
        if (msuse == null)
            throw new IllegalArgumentException((new StringBuffer()).append("No element with ordinal: ").append(ordinal).toString());
        else
            return msuse;
    }


    public void readSelf(CustomInputStream in)
            throws IOException {
        // Version 95 and above goes to BaseEnum; 94 or below throws InvalidObjectException before
        // anything is read from the stream.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 95)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.readSelf(in);
    }


    public String toString() {
        return (new StringBuffer()).append("MarketsSignUpStepEnum{").append(super.toString()).append("}").toString();
    }


    public void writeSelf(CustomOutputStream out)
            throws IOException {
        // The bound of 95 matches readSelf, so reading and writing accept the same versions.
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 95)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        else
            super.writeSelf(out);
    }

}
