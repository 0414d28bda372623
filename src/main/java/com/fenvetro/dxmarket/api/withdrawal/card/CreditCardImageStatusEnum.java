/*
 * Defines card image status constants, UNDEFINED through IN_PROCESS with ordinals 0 to 5, as a
 * hand-built enum on BaseEnum. Every constant is registered by its static block in a name table
 * and appended to an ordinal-indexed list, which valueOf and dynValueOf use to map an ordinal back
 * to the shared constant. readSelf and writeSelf defer to the base class once the stream protocol
 * version is at least 77.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

/*
name UNDEFINED ordinal 0
name PENDING ordinal 1
name APPROVED ordinal 2
name REJECTED ordinal 3
name EXPIRED ordinal 4
name IN_PROCESS ordinal 5
 */
public class CreditCardImageStatusEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.CustomSerializable {
    /**
     * Declared before the constants because static initializers run in source order and the first
     * static block already stores into this table and the list.
     */
    private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();
    /**
     * Position n holds ordinal n only because the static blocks append in declaration order from
     * 0.
     */
    private static final java.util.Vector LIST_BY_ID = new java.util.Vector();


    /**
     * A new status has to be appended after IN_PROCESS with ordinal 6, or lookups by ordinal would
     * return the wrong constant.
     */
    public static final CreditCardImageStatusEnum UNDEFINED = new CreditCardImageStatusEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final CreditCardImageStatusEnum PENDING = new CreditCardImageStatusEnum("PENDING", 1);
    static {
        MAP_BY_NAME.put("PENDING", PENDING);
        LIST_BY_ID.addElement(PENDING);
    }

    public static final CreditCardImageStatusEnum APPROVED = new CreditCardImageStatusEnum("APPROVED", 2);
    static {
        MAP_BY_NAME.put("APPROVED", APPROVED);
        LIST_BY_ID.addElement(APPROVED);
    }

    public static final CreditCardImageStatusEnum REJECTED = new CreditCardImageStatusEnum("REJECTED", 3);
    static {
        MAP_BY_NAME.put("REJECTED", REJECTED);
        LIST_BY_ID.addElement(REJECTED);
    }

    public static final CreditCardImageStatusEnum EXPIRED = new CreditCardImageStatusEnum("EXPIRED", 4);
    static {
        MAP_BY_NAME.put("EXPIRED", EXPIRED);
        LIST_BY_ID.addElement(EXPIRED);
    }

    public static final CreditCardImageStatusEnum IN_PROCESS = new CreditCardImageStatusEnum("IN_PROCESS", 5);
    static {
        MAP_BY_NAME.put("IN_PROCESS", IN_PROCESS);
        LIST_BY_ID.addElement(IN_PROCESS);
    }


    
    /**
     * Private, so the six constants declared here are the only instances built with a name and
     * ordinal.
     */
    private CreditCardImageStatusEnum(java.lang.String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Blank instance that cloneInternal fills by copying base-class state through copySelf.
     */
    public CreditCardImageStatusEnum() {
    }


    public static CreditCardImageStatusEnum valueOf(int ordinal) {
        // The ordinal indexes the list directly, so valueOf(2) returns APPROVED; ordinals outside
        // 0 to 5 make elementAt throw ArrayIndexOutOfBoundsException.
        CreditCardImageStatusEnum ret = (CreditCardImageStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    protected Object cloneInternal() {
        // The result is a new object rather than the constant itself, so comparing it with == to
        // the constant gives false.
        CreditCardImageStatusEnum ret = new CreditCardImageStatusEnum();
        copySelf(ret);
        return ret;
    }


    protected void copySelf(CreditCardImageStatusEnum ret) {
        super.copySelf(ret);
    }


    /**
     * Instance counterpart of valueOf, letting code that holds only a BaseEnum resolve an ordinal
     * to this type's constant.
     */
    public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int ordinal) {
        CreditCardImageStatusEnum ret = (CreditCardImageStatusEnum) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws java.io.IOException {
        int protocolVersion = in.getProtocolVersion();
        // Rejects streams below protocol version 77 before reading anything; version 77 and later
        // are passed to the base class.
        if (protocolVersion < 77)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }


    public java.lang.String toString() {
        return "CreditCardImageStatusEnum" +
                "{" +
                super.toString() +
                "}";
    }


    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws java.io.IOException {
        int protocolVersion = out.getProtocolVersion();
        // Same version bound as readSelf, so any value written can be read back at that version.
        if (protocolVersion < 77)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
