/*
 * Defines the reasons a card image's front side can be rejected, UNDEFINED through OTHER with
 * ordinals 0 to 7, as a hand-built enum on BaseEnum. Each constant's static block records it in a
 * name table and appends it to a list indexed by ordinal. valueOf and dynValueOf look an ordinal
 * up in that list to return the shared constant. Serialization is passed to the base class, but
 * only for stream protocol versions of 77 and above.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

/*
name UNDEFINED ordinal 0
name LAST_4_DIGITS_COVERED ordinal 1
name DOE_COVERED ordinal 2
name LOW_QUALITY ordinal 3
name ADDITIONAL_INFO_UNDER_THE_NAMES ordinal 4
name LOOKS_SUSPICIOUS ordinal 5
name THIRD_PARTY_NAME ordinal 6
name OTHER ordinal 7
 */
public class CreditCardImageRejectReasonFrontEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.CustomSerializable {
    /**
     * Must stay above the constant declarations: static initialization follows source order, and
     * the static blocks below write into this table and the list.
     */
    private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();
    /**
     * Index n holds the constant with ordinal n, which holds only because each static block
     * appends in the same order the ordinals count up from 0.
     */
    private static final java.util.Vector LIST_BY_ID = new java.util.Vector();


    /**
     * A new reason must go after OTHER with ordinal 8 and its own static block; inserting it
     * elsewhere would shift list positions away from the ordinals.
     */
    public static final CreditCardImageRejectReasonFrontEnum UNDEFINED = new CreditCardImageRejectReasonFrontEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final CreditCardImageRejectReasonFrontEnum LAST_4_DIGITS_COVERED = new CreditCardImageRejectReasonFrontEnum("LAST_4_DIGITS_COVERED", 1);
    static {
        MAP_BY_NAME.put("LAST_4_DIGITS_COVERED", LAST_4_DIGITS_COVERED);
        LIST_BY_ID.addElement(LAST_4_DIGITS_COVERED);
    }

    public static final CreditCardImageRejectReasonFrontEnum DOE_COVERED = new CreditCardImageRejectReasonFrontEnum("DOE_COVERED", 2);
    static {
        MAP_BY_NAME.put("DOE_COVERED", DOE_COVERED);
        LIST_BY_ID.addElement(DOE_COVERED);
    }

    public static final CreditCardImageRejectReasonFrontEnum LOW_QUALITY = new CreditCardImageRejectReasonFrontEnum("LOW_QUALITY", 3);
    static {
        MAP_BY_NAME.put("LOW_QUALITY", LOW_QUALITY);
        LIST_BY_ID.addElement(LOW_QUALITY);
    }

    public static final CreditCardImageRejectReasonFrontEnum ADDITIONAL_INFO_UNDER_THE_NAMES = new CreditCardImageRejectReasonFrontEnum("ADDITIONAL_INFO_UNDER_THE_NAMES", 4);
    static {
        MAP_BY_NAME.put("ADDITIONAL_INFO_UNDER_THE_NAMES", ADDITIONAL_INFO_UNDER_THE_NAMES);
        LIST_BY_ID.addElement(ADDITIONAL_INFO_UNDER_THE_NAMES);
    }

    public static final CreditCardImageRejectReasonFrontEnum LOOKS_SUSPICIOUS = new CreditCardImageRejectReasonFrontEnum("LOOKS_SUSPICIOUS", 5);
    static {
        MAP_BY_NAME.put("LOOKS_SUSPICIOUS", LOOKS_SUSPICIOUS);
        LIST_BY_ID.addElement(LOOKS_SUSPICIOUS);
    }

    public static final CreditCardImageRejectReasonFrontEnum THIRD_PARTY_NAME = new CreditCardImageRejectReasonFrontEnum("THIRD_PARTY_NAME", 6);
    static {
        MAP_BY_NAME.put("THIRD_PARTY_NAME", THIRD_PARTY_NAME);
        LIST_BY_ID.addElement(THIRD_PARTY_NAME);
    }

    public static final CreditCardImageRejectReasonFrontEnum OTHER = new CreditCardImageRejectReasonFrontEnum("OTHER", 7);
    static {
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }


    
    /**
     * Private, so the eight constants declared here are the only instances built with a name and
     * ordinal.
     */
    private CreditCardImageRejectReasonFrontEnum(java.lang.String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Leaves the instance without name or ordinal; cloneInternal uses it as the blank target that
     * copySelf fills.
     */
    public CreditCardImageRejectReasonFrontEnum() {
    }


    public static CreditCardImageRejectReasonFrontEnum valueOf(int ordinal) {
        // The ordinal is used directly as the index, so valueOf(6) returns THIRD_PARTY_NAME; an
        // ordinal below 0 or above 7 makes elementAt throw ArrayIndexOutOfBoundsException.
        CreditCardImageRejectReasonFrontEnum ret = (CreditCardImageRejectReasonFrontEnum) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    protected Object cloneInternal() {
        // The copy is a distinct object with the same base-class state, so == against the source
        // constant is false even though both carry the same ordinal.
        CreditCardImageRejectReasonFrontEnum ret = new CreditCardImageRejectReasonFrontEnum();
        copySelf(ret);
        return ret;
    }


    protected void copySelf(CreditCardImageRejectReasonFrontEnum ret) {
        super.copySelf(ret);
    }


    /**
     * Same lookup as valueOf reached through an instance, for callers that hold a BaseEnum of this
     * type and need its constant for an ordinal.
     */
    public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int ordinal) {
        CreditCardImageRejectReasonFrontEnum ret = (CreditCardImageRejectReasonFrontEnum) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws java.io.IOException {
        int protocolVersion = in.getProtocolVersion();
        // Fails before any reading when the stream version is below 77, for example 76, leaving
        // the stream untouched; 77 and later go on to the base class.
        if (protocolVersion < 77)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }


    public java.lang.String toString() {
        // Surrounds the base-class text with the class name and braces.
        return "CreditCardImageRejectReasonFrontEnum" +
                "{" +
                super.toString() +
                "}";
    }


    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws java.io.IOException {
        int protocolVersion = out.getProtocolVersion();
        // Uses the same bound as readSelf, so writing and reading accept exactly the same
        // versions.
        if (protocolVersion < 77)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
