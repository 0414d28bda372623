/*
 * Defines the reasons a card image's back side can be rejected, UNDEFINED through OTHER with
 * ordinals 0 to 6, as a hand-built enum on BaseEnum. Each constant is made once and its static
 * block puts it into a name table and appends it to an ordinal-indexed list. valueOf and
 * dynValueOf turn an ordinal from the stream back into the shared constant by indexing that list.
 * readSelf and writeSelf hand the work to the base class only when the stream protocol version is
 * 77 or higher.
 */
package com.fenvetro.dxmarket.api.withdrawal.card;

/*
name UNDEFINED ordinal 0
name NOT_SIGNED ordinal 1
name SIGNED_ON_A_STICKER ordinal 2
name NOT_SIGNED_ON_THE_PROPER_PLACE ordinal 3
name LOW_QUALITY ordinal 4
name LOOKS_SUSPICIOUS ordinal 5
name OTHER ordinal 6
 */
public class CreditCardImageRejectReasonBackEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.CustomSerializable {
    /**
     * Both collections must be declared before the constants, because static initializers run top
     * to bottom and the first static block writes into them.
     */
    private static final java.util.Hashtable MAP_BY_NAME = new java.util.Hashtable();
    /**
     * Holds the constants in ordinal order; position n holds ordinal n only because the static
     * blocks append in declaration order from 0.
     */
    private static final java.util.Vector LIST_BY_ID = new java.util.Vector();

    /**
     * Any new reason must be appended after OTHER with ordinal 7 and registered the same way, or
     * the list position and the ordinal would no longer agree.
     */
    public static final CreditCardImageRejectReasonBackEnum UNDEFINED = new CreditCardImageRejectReasonBackEnum("UNDEFINED", 0);
    static {
        MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
        LIST_BY_ID.addElement(UNDEFINED);
    }

    public static final CreditCardImageRejectReasonBackEnum NOT_SIGNED = new CreditCardImageRejectReasonBackEnum("NOT_SIGNED", 1);
    static {
        MAP_BY_NAME.put("NOT_SIGNED", NOT_SIGNED);
        LIST_BY_ID.addElement(NOT_SIGNED);
    }

    public static final CreditCardImageRejectReasonBackEnum SIGNED_ON_A_STICKER = new CreditCardImageRejectReasonBackEnum("SIGNED_ON_A_STICKER", 2);
    static {
        MAP_BY_NAME.put("SIGNED_ON_A_STICKER", SIGNED_ON_A_STICKER);
        LIST_BY_ID.addElement(SIGNED_ON_A_STICKER);
    }

    public static final CreditCardImageRejectReasonBackEnum NOT_SIGNED_ON_THE_PROPER_PLACE = new CreditCardImageRejectReasonBackEnum("NOT_SIGNED_ON_THE_PROPER_PLACE", 3);
    static {
        MAP_BY_NAME.put("NOT_SIGNED_ON_THE_PROPER_PLACE", NOT_SIGNED_ON_THE_PROPER_PLACE);
        LIST_BY_ID.addElement(NOT_SIGNED_ON_THE_PROPER_PLACE);
    }

    public static final CreditCardImageRejectReasonBackEnum LOW_QUALITY = new CreditCardImageRejectReasonBackEnum("LOW_QUALITY", 4);
    static {
        MAP_BY_NAME.put("LOW_QUALITY", LOW_QUALITY);
        LIST_BY_ID.addElement(LOW_QUALITY);
    }

    public static final CreditCardImageRejectReasonBackEnum LOOKS_SUSPICIOUS = new CreditCardImageRejectReasonBackEnum("LOOKS_SUSPICIOUS", 5);
    static {
        MAP_BY_NAME.put("LOOKS_SUSPICIOUS", LOOKS_SUSPICIOUS);
        LIST_BY_ID.addElement(LOOKS_SUSPICIOUS);
    }

    public static final CreditCardImageRejectReasonBackEnum OTHER = new CreditCardImageRejectReasonBackEnum("OTHER", 6);
    static {
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
    }


    
    /**
     * Private, so the only named instances built through it are the seven constants declared
     * above.
     */
    private CreditCardImageRejectReasonBackEnum(java.lang.String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Builds an empty instance that cloneInternal fills by copying the base-class state from an
     * existing constant.
     */
    public CreditCardImageRejectReasonBackEnum() {
    }


    public static CreditCardImageRejectReasonBackEnum valueOf(int ordinal) {
        // The ordinal is the list index, so valueOf(5) yields LOOKS_SUSPICIOUS; any ordinal
        // outside 0 to 6 makes elementAt throw ArrayIndexOutOfBoundsException.
        CreditCardImageRejectReasonBackEnum ret = (CreditCardImageRejectReasonBackEnum) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    protected Object cloneInternal() {
        // The result is a separate object carrying the same base-class state, so identity
        // comparison against the original constant gives false.
        CreditCardImageRejectReasonBackEnum ret = new CreditCardImageRejectReasonBackEnum();
        copySelf(ret);
        return ret;
    }


    protected void copySelf(CreditCardImageRejectReasonBackEnum ret) {
        super.copySelf(ret);
    }


    /**
     * Instance form of valueOf, used where the caller holds a BaseEnum and needs this type's
     * constant for an ordinal without naming the class.
     */
    public com.fenvetro.mobtr.api.BaseEnum dynValueOf(int ordinal) {
        CreditCardImageRejectReasonBackEnum ret = (CreditCardImageRejectReasonBackEnum) LIST_BY_ID.elementAt(ordinal);
        if (ret == null) {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return (ret);
    }


    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws java.io.IOException {
        // Streams below protocol version 77 are rejected before any data is read; version 77
        // itself is accepted.
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 77)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }


    /**
     * Produces CreditCardImageRejectReasonBackEnum{...} around whatever the base class prints.
     */
    public java.lang.String toString() {
        return "CreditCardImageRejectReasonBackEnum" +
                "{" +
                super.toString() +
                "}";
    }


    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws java.io.IOException {
        int protocolVersion = out.getProtocolVersion();
        // Matches the bound in readSelf, so a value written at version 77 or later can be read
        // back at the same version.
        if (protocolVersion < 77)
            throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
    }
}
