/*
 * Defines withdrawal status constants, UNDEFINED through PROCESSED with ordinals 0 to 6, as a
 * hand-built enum on top of BaseEnum. Each constant is created once and registered by its own
 * static block into a name table and an ordinal-indexed list. valueOf and dynValueOf use that list
 * to turn a numeric ordinal back into the shared constant. Reading and writing are delegated to
 * the base class but refused for stream protocol versions below 123.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

/*
name UNDEFINED ordinal 0
name IN_PROGRESS ordinal 1
name CANCELLING ordinal 2
name CANCELLED ordinal 3
name REJECTED ordinal 4
name COMPLETED ordinal 5
name PROCESSED ordinal 6
 */
public class WithdrawalStatus extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.CustomSerializable {
    /**
     * Static initializers run in textual order, so this table and the list below must stay
     * declared above the constants, or the first static block would find them null.
     */
    private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();
    /**
     * The list position equals the ordinal only because each static block appends its constant in
     * declaration order, starting at 0; a new constant must be added after PROCESSED with ordinal
     * 7 to keep lookups correct.
     */
    private static final java.util.Vector LIST_BY_ID = new java.util.Vector();


    public static final WithdrawalStatus UNDEFINED = new WithdrawalStatus("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final WithdrawalStatus IN_PROGRESS = new WithdrawalStatus("IN_PROGRESS", 1);
    static {
        MAP_BY_NAME.put("IN_PROGRESS", IN_PROGRESS);
        LIST_BY_ID.addElement(IN_PROGRESS);
    }

    public static final WithdrawalStatus CANCELLING = new WithdrawalStatus("CANCELLING", 2);
    static {
        MAP_BY_NAME.put("CANCELLING", CANCELLING);
        LIST_BY_ID.addElement(CANCELLING);
    }

    public static final WithdrawalStatus CANCELLED = new WithdrawalStatus("CANCELLED", 3);
    static {
        MAP_BY_NAME.put("CANCELLED", CANCELLED);
        LIST_BY_ID.addElement(CANCELLED);
    }

    public static final WithdrawalStatus REJECTED = new WithdrawalStatus("REJECTED", 4);
    static {
        MAP_BY_NAME.put("REJECTED", REJECTED);
        LIST_BY_ID.addElement(REJECTED);
    }

    public static final WithdrawalStatus COMPLETED = new WithdrawalStatus("COMPLETED", 5);
    static {
        MAP_BY_NAME.put("COMPLETED", COMPLETED);
        LIST_BY_ID.addElement(COMPLETED);
    }

    public static final WithdrawalStatus PROCESSED = new WithdrawalStatus("PROCESSED", 6);
    static {
        MAP_BY_NAME.put("PROCESSED", PROCESSED);
        LIST_BY_ID.addElement(PROCESSED);
    }


    
    /**
     * Private, so the constants declared in this class are the only instances built with a name
     * and ordinal.
     */
    private WithdrawalStatus(java.lang.String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Creates an instance with no name or ordinal of its own; cloneInternal then fills it from an
     * existing constant through copySelf.
     */
    public WithdrawalStatus() {
    }


    public static WithdrawalStatus valueOf(int ordinal) {
        // The ordinal is used directly as the list index, so valueOf(3) returns CANCELLED; an
        // ordinal below 0 or above 6 makes elementAt throw ArrayIndexOutOfBoundsException.
        WithdrawalStatus ret = (WithdrawalStatus) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    protected Object cloneInternal() {
        // The clone is a new object filled with the base-class state, so it is not the same
        // reference as the constant it came from and == against that constant is false.
        WithdrawalStatus ret = new WithdrawalStatus();
        copySelf(ret);
        return ret;
    }


    protected void copySelf(WithdrawalStatus ret) {
        super.copySelf(ret);
    }


    /**
     * Works like valueOf but through an instance, which lets code holding only a BaseEnum resolve
     * an ordinal to this class's shared constant.
     */
    public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int ordinal) {
        WithdrawalStatus ret = (WithdrawalStatus) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws java.io.IOException {
        int protocolVersion = in.getProtocolVersion();
        // The check runs before anything is read, so a stream at version 122 fails with nothing
        // consumed while 123 and above proceed.
        if (protocolVersion < 123)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }


    /**
     * Wraps the base-class text in the class name, giving WithdrawalStatus{...}.
     */
    public java.lang.String toString() {
        return "WithdrawalStatus" +
                "{" +
                super.toString() +
                "}";
    }


    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws java.io.IOException {
        int protocolVersion = out.getProtocolVersion();
        // Uses the same version bound as readSelf, so any version that can be written can also be
        // read back.
        if (protocolVersion < 123)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
