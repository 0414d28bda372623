/*
 * Defines 40 document-type constants on top of BaseEnum, each built with its field name and an
 * ordinal from 0 to 39. A static block registers every constant twice: once in a Hashtable keyed
 * by name, and once in a Vector whose index equals the ordinal. valueOf and dynValueOf turn an
 * ordinal back into its constant by indexing that Vector. Reading and writing delegate to BaseEnum
 * only when the stream's protocol version is at least 52. Cloning makes a fresh instance with the
 * public no-arg constructor and copies state through copySelf.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Document type.
 */
public class DocumentTypeEnum extends BaseEnum implements CustomSerializable {

    // enumeration value accessors and enumeration protected implementation

    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * A constant's index here equals its ordinal only because the static block appends the
     * constants in ordinal order, and both lookup methods depend on that; MAP_BY_NAME above holds
     * the same constants keyed by their name strings.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Finds the constant by indexing LIST_BY_ID, so valueOf(6) returns EMAIL and valueOf(39)
     * returns SKRILL_DOCUMENT. A negative ordinal, or one of 40 or more, makes Vector.elementAt
     * throw ArrayIndexOutOfBoundsException before the null check is reached. The
     * IllegalArgumentException below is thrown only if a slot holds null.
     */
    public static DocumentTypeEnum valueOf(int ordinal) {
        DocumentTypeEnum result = (DocumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result != null) {
            return result;
        } else {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
    }

    /**
     * Does the same lookup as valueOf but as an instance method typed to BaseEnum, so code holding
     * only a BaseEnum reference can turn an ordinal into a constant of this type. The result does
     * not depend on which instance receives the call.
     */
    public BaseEnum dynValueOf(int ordinal) {
        DocumentTypeEnum result = (DocumentTypeEnum) LIST_BY_ID.elementAt(ordinal);
        if (result != null) {
            return result;
        } else {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
    }


    /**
     * Private, so the constants below are the only instances created with a name and an ordinal.
     */
    private DocumentTypeEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Instances made here are not added to LIST_BY_ID or MAP_BY_NAME; their state comes afterwards
     * from copySelf or readSelf.
     */
    public DocumentTypeEnum() {
        super();
    }

    /**
     * The clone is a new object, so comparing it to a constant with == is false even though
     * copySelf gave it the same BaseEnum state.
     */
    protected Object cloneInternal() {
        DocumentTypeEnum copy = new DocumentTypeEnum();
        copySelf(copy);
        return copy;
    }

    /**
     * This class adds no fields, so all copying is done by BaseEnum; any field added here must
     * also be copied here, or clones would lose it.
     */
    protected void copySelf(DocumentTypeEnum to) {
        super.copySelf(to);
    }

    /**
     * Each constant takes the next ordinal, and that ordinal must match its position in the static
     * block, or valueOf returns the wrong constant; for example, PROOF_OF_ID has ordinal 9 and is
     * the tenth element appended.
     */
    public static final DocumentTypeEnum CERTIFIED_PROOF_OF_ID = new DocumentTypeEnum("CERTIFIED_PROOF_OF_ID", 0);

    public static final DocumentTypeEnum CERTIFIED_PROOF_OF_RESIDENCE = new DocumentTypeEnum("CERTIFIED_PROOF_OF_RESIDENCE", 1);

    public static final DocumentTypeEnum CREDIT_CARD_BACK = new DocumentTypeEnum("CREDIT_CARD_BACK", 2);

    public static final DocumentTypeEnum CREDIT_CARD_FRONT = new DocumentTypeEnum("CREDIT_CARD_FRONT", 3);

    public static final DocumentTypeEnum DECLARATION_OF_ADDRESS = new DocumentTypeEnum("DECLARATION_OF_ADDRESS", 4);

    public static final DocumentTypeEnum DECLARATION_OF_FAMILY_MEMBER = new DocumentTypeEnum("DECLARATION_OF_FAMILY_MEMBER", 5);

    public static final DocumentTypeEnum EMAIL = new DocumentTypeEnum("EMAIL", 6);

    public static final DocumentTypeEnum MARRIAGE_CERTIFICATE = new DocumentTypeEnum("MARRIAGE_CERTIFICATE", 7);

    public static final DocumentTypeEnum POWER_OF_ATTORNEY = new DocumentTypeEnum("POWER_OF_ATTORNEY", 8);

    public static final DocumentTypeEnum PROOF_OF_ID = new DocumentTypeEnum("PROOF_OF_ID", 9);

    public static final DocumentTypeEnum PROOF_OF_ID_FRONT = new DocumentTypeEnum("PROOF_OF_ID_FRONT", 10);

    public static final DocumentTypeEnum PROOF_OF_ID_BACK = new DocumentTypeEnum("PROOF_OF_ID_BACK", 11);

    public static final DocumentTypeEnum PROOF_OF_ID_FAMILY_MEMBER = new DocumentTypeEnum("PROOF_OF_ID_FAMILY_MEMBER", 12);

    public static final DocumentTypeEnum PROOF_OF_RESIDENCE = new DocumentTypeEnum("PROOF_OF_RESIDENCE", 13);

    public static final DocumentTypeEnum STATEMENTS_OF_DEPOSITS = new DocumentTypeEnum("STATEMENTS_OF_DEPOSITS", 14);

    public static final DocumentTypeEnum SWIFT = new DocumentTypeEnum("SWIFT", 15);

    public static final DocumentTypeEnum THIRD_PARTY_CREDIT_CARD_AGREEMENT = new DocumentTypeEnum("THIRD_PARTY_CREDIT_CARD_AGREEMENT", 16);

    public static final DocumentTypeEnum THIRD_PARTY_E_WALLET_AGREEMENT = new DocumentTypeEnum("THIRD_PARTY_E_WALLET_AGREEMENT", 17);

    public static final DocumentTypeEnum THIRD_PARTY_PROOF_OF_ID = new DocumentTypeEnum("THIRD_PARTY_PROOF_OF_ID", 18);

    public static final DocumentTypeEnum THIRD_PARTY_PROOF_OF_RESIDENCE = new DocumentTypeEnum("THIRD_PARTY_PROOF_OF_RESIDENCE", 19);

    public static final DocumentTypeEnum THIRD_PARTY_WIRE_TRANSFER_AGREEMENT = new DocumentTypeEnum("THIRD_PARTY_WIRE_TRANSFER_AGREEMENT", 20);

    public static final DocumentTypeEnum WAIVER_LETTER = new DocumentTypeEnum("WAIVER_LETTER", 21);

    public static final DocumentTypeEnum WIRE_TRANSFER_DOCUMENT = new DocumentTypeEnum("WIRE_TRANSFER_DOCUMENT", 22);

    public static final DocumentTypeEnum WITHDRAWAL_REQUEST = new DocumentTypeEnum("WITHDRAWAL_REQUEST", 23);

    public static final DocumentTypeEnum WORLD_CHECK_PASSOWRD_RESULT = new DocumentTypeEnum("WORLD_CHECK_PASSOWRD_RESULT", 24);

    public static final DocumentTypeEnum WORLD_CHECK_SEARCH_RESULT = new DocumentTypeEnum("WORLD_CHECK_SEARCH_RESULT", 25);

    public static final DocumentTypeEnum OTHER = new DocumentTypeEnum("OTHER", 26);

    public static final DocumentTypeEnum UNKNOWN = new DocumentTypeEnum("UNKNOWN", 27);

    public static final DocumentTypeEnum PAYMENT_METHOD_CANCELLATION = new DocumentTypeEnum("PAYMENT_METHOD_CANCELLATION", 28);

    public static final DocumentTypeEnum PAYMENT_METHOD_OWNERSHIP = new DocumentTypeEnum("PAYMENT_METHOD_OWNERSHIP", 29);

    public static final DocumentTypeEnum LANDLINE_MOBILE_PHONE_BILL = new DocumentTypeEnum("LANDLINE_MOBILE_PHONE_BILL", 30);

    public static final DocumentTypeEnum ENHANCED_VERIFICATION_PROOF = new DocumentTypeEnum("ENHANCED_VERIFICATION_PROOF", 31);

    public static final DocumentTypeEnum BANK_CONFIRMATION_LETTER = new DocumentTypeEnum("BANK_CONFIRMATION_LETTER", 32);

    public static final DocumentTypeEnum PHONE_VERIFICATION = new DocumentTypeEnum("PHONE_VERIFICATION", 33);

    public static final DocumentTypeEnum NATIONAL_COUNTRY_IDENTIFIER = new DocumentTypeEnum("NATIONAL_COUNTRY_IDENTIFIER", 34);

    public static final DocumentTypeEnum PROFESSIONAL_CLIENT_APPLICATION = new DocumentTypeEnum("PROFESSIONAL_CLIENT_APPLICATION", 35);

    public static final DocumentTypeEnum PAYMENT_METHOD_ADDITION = new DocumentTypeEnum("PAYMENT_METHOD_ADDITION", 36);

    public static final DocumentTypeEnum PAYMENT_METHOD_REVOCATION = new DocumentTypeEnum("PAYMENT_METHOD_REVOCATION", 37);

    public static final DocumentTypeEnum CREDIT_CARD_CANCELLATION_LETTER = new DocumentTypeEnum("CREDIT_CARD_CANCELLATION_LETTER", 38);

    /**
     * Highest ordinal, 39; a new constant would take 40 and must be appended after this one in the
     * static block as well.
     */
    public static final DocumentTypeEnum SKRILL_DOCUMENT = new DocumentTypeEnum("SKRILL_DOCUMENT", 39);


    static {
        // Runs after every constant above has been built, because static initializers run in
        // textual order, and the two collections declared at the top already exist by then. Each
        // pair of calls stores a constant under its name and appends it to the Vector at an index
        // equal to its ordinal.
        MAP_BY_NAME.put("CERTIFIED_PROOF_OF_ID", CERTIFIED_PROOF_OF_ID);
        LIST_BY_ID.addElement(CERTIFIED_PROOF_OF_ID);
        MAP_BY_NAME.put("CERTIFIED_PROOF_OF_RESIDENCE", CERTIFIED_PROOF_OF_RESIDENCE);
        LIST_BY_ID.addElement(CERTIFIED_PROOF_OF_RESIDENCE);
        MAP_BY_NAME.put("CREDIT_CARD_BACK", CREDIT_CARD_BACK);
        LIST_BY_ID.addElement(CREDIT_CARD_BACK);
        MAP_BY_NAME.put("CREDIT_CARD_FRONT", CREDIT_CARD_FRONT);
        LIST_BY_ID.addElement(CREDIT_CARD_FRONT);
        MAP_BY_NAME.put("DECLARATION_OF_ADDRESS", DECLARATION_OF_ADDRESS);
        LIST_BY_ID.addElement(DECLARATION_OF_ADDRESS);
        MAP_BY_NAME.put("DECLARATION_OF_FAMILY_MEMBER", DECLARATION_OF_FAMILY_MEMBER);
        LIST_BY_ID.addElement(DECLARATION_OF_FAMILY_MEMBER);
        MAP_BY_NAME.put("EMAIL", EMAIL);
        LIST_BY_ID.addElement(EMAIL);
        MAP_BY_NAME.put("MARRIAGE_CERTIFICATE", MARRIAGE_CERTIFICATE);
        LIST_BY_ID.addElement(MARRIAGE_CERTIFICATE);
        MAP_BY_NAME.put("POWER_OF_ATTORNEY", POWER_OF_ATTORNEY);
        LIST_BY_ID.addElement(POWER_OF_ATTORNEY);
        MAP_BY_NAME.put("PROOF_OF_ID", PROOF_OF_ID);
        LIST_BY_ID.addElement(PROOF_OF_ID);
        MAP_BY_NAME.put("PROOF_OF_ID_FRONT", PROOF_OF_ID_FRONT);
        LIST_BY_ID.addElement(PROOF_OF_ID_FRONT);
        MAP_BY_NAME.put("PROOF_OF_ID_BACK", PROOF_OF_ID_BACK);
        LIST_BY_ID.addElement(PROOF_OF_ID_BACK);
        MAP_BY_NAME.put("PROOF_OF_ID_FAMILY_MEMBER", PROOF_OF_ID_FAMILY_MEMBER);
        LIST_BY_ID.addElement(PROOF_OF_ID_FAMILY_MEMBER);
        MAP_BY_NAME.put("PROOF_OF_RESIDENCE", PROOF_OF_RESIDENCE);
        LIST_BY_ID.addElement(PROOF_OF_RESIDENCE);
        MAP_BY_NAME.put("STATEMENTS_OF_DEPOSITS", STATEMENTS_OF_DEPOSITS);
        LIST_BY_ID.addElement(STATEMENTS_OF_DEPOSITS);
        MAP_BY_NAME.put("SWIFT", SWIFT);
        LIST_BY_ID.addElement(SWIFT);
        MAP_BY_NAME.put("THIRD_PARTY_CREDIT_CARD_AGREEMENT", THIRD_PARTY_CREDIT_CARD_AGREEMENT);
        LIST_BY_ID.addElement(THIRD_PARTY_CREDIT_CARD_AGREEMENT);
        MAP_BY_NAME.put("THIRD_PARTY_E_WALLET_AGREEMENT", THIRD_PARTY_E_WALLET_AGREEMENT);
        LIST_BY_ID.addElement(THIRD_PARTY_E_WALLET_AGREEMENT);
        MAP_BY_NAME.put("THIRD_PARTY_PROOF_OF_ID", THIRD_PARTY_PROOF_OF_ID);
        LIST_BY_ID.addElement(THIRD_PARTY_PROOF_OF_ID);
        MAP_BY_NAME.put("THIRD_PARTY_PROOF_OF_RESIDENCE", THIRD_PARTY_PROOF_OF_RESIDENCE);
        LIST_BY_ID.addElement(THIRD_PARTY_PROOF_OF_RESIDENCE);
        MAP_BY_NAME.put("THIRD_PARTY_WIRE_TRANSFER_AGREEMENT", THIRD_PARTY_WIRE_TRANSFER_AGREEMENT);
        LIST_BY_ID.addElement(THIRD_PARTY_WIRE_TRANSFER_AGREEMENT);
        MAP_BY_NAME.put("WAIVER_LETTER", WAIVER_LETTER);
        LIST_BY_ID.addElement(WAIVER_LETTER);
        MAP_BY_NAME.put("WIRE_TRANSFER_DOCUMENT", WIRE_TRANSFER_DOCUMENT);
        LIST_BY_ID.addElement(WIRE_TRANSFER_DOCUMENT);
        MAP_BY_NAME.put("WITHDRAWAL_REQUEST", WITHDRAWAL_REQUEST);
        LIST_BY_ID.addElement(WITHDRAWAL_REQUEST);
        MAP_BY_NAME.put("WORLD_CHECK_PASSOWRD_RESULT", WORLD_CHECK_PASSOWRD_RESULT);
        LIST_BY_ID.addElement(WORLD_CHECK_PASSOWRD_RESULT);
        MAP_BY_NAME.put("WORLD_CHECK_SEARCH_RESULT", WORLD_CHECK_SEARCH_RESULT);
        LIST_BY_ID.addElement(WORLD_CHECK_SEARCH_RESULT);
        MAP_BY_NAME.put("OTHER", OTHER);
        LIST_BY_ID.addElement(OTHER);
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
        MAP_BY_NAME.put("PAYMENT_METHOD_CANCELLATION", PAYMENT_METHOD_CANCELLATION);
        LIST_BY_ID.addElement(PAYMENT_METHOD_CANCELLATION);
        MAP_BY_NAME.put("PAYMENT_METHOD_OWNERSHIP", PAYMENT_METHOD_OWNERSHIP);
        LIST_BY_ID.addElement(PAYMENT_METHOD_OWNERSHIP);
        MAP_BY_NAME.put("LANDLINE_MOBILE_PHONE_BILL", LANDLINE_MOBILE_PHONE_BILL);
        LIST_BY_ID.addElement(LANDLINE_MOBILE_PHONE_BILL);
        MAP_BY_NAME.put("ENHANCED_VERIFICATION_PROOF", ENHANCED_VERIFICATION_PROOF);
        LIST_BY_ID.addElement(ENHANCED_VERIFICATION_PROOF);
        MAP_BY_NAME.put("BANK_CONFIRMATION_LETTER", BANK_CONFIRMATION_LETTER);
        LIST_BY_ID.addElement(BANK_CONFIRMATION_LETTER);
        MAP_BY_NAME.put("PHONE_VERIFICATION", PHONE_VERIFICATION);
        LIST_BY_ID.addElement(PHONE_VERIFICATION);
        MAP_BY_NAME.put("NATIONAL_COUNTRY_IDENTIFIER", NATIONAL_COUNTRY_IDENTIFIER);
        LIST_BY_ID.addElement(NATIONAL_COUNTRY_IDENTIFIER);
        MAP_BY_NAME.put("PROFESSIONAL_CLIENT_APPLICATION", PROFESSIONAL_CLIENT_APPLICATION);
        LIST_BY_ID.addElement(PROFESSIONAL_CLIENT_APPLICATION);
        MAP_BY_NAME.put("PAYMENT_METHOD_ADDITION", PAYMENT_METHOD_ADDITION);
        LIST_BY_ID.addElement(PAYMENT_METHOD_ADDITION);
        MAP_BY_NAME.put("PAYMENT_METHOD_REVOCATION", PAYMENT_METHOD_REVOCATION);
        LIST_BY_ID.addElement(PAYMENT_METHOD_REVOCATION);
        MAP_BY_NAME.put("CREDIT_CARD_CANCELLATION_LETTER", CREDIT_CARD_CANCELLATION_LETTER);
        LIST_BY_ID.addElement(CREDIT_CARD_CANCELLATION_LETTER);
        MAP_BY_NAME.put("SKRILL_DOCUMENT", SKRILL_DOCUMENT);
        LIST_BY_ID.addElement(SKRILL_DOCUMENT);
    }

    /**
     * With version 52 or later, reading is left to BaseEnum. An earlier version, such as 51,
     * throws InvalidObjectException before anything is read. MarketsOldSignUpActionRequestTO
     * accepts 51, so a stream at that version can carry that request but not this type.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion >= 52)
            super.readSelf(in);
        else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

    /**
     * Uses the same version threshold as readSelf, so a version this class refuses to write is
     * also one it refuses to read.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion >= 52)
            super.writeSelf(out);
        else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    }

    /**
     * Wraps BaseEnum's own string in DocumentTypeEnum{...}.
     */
    public String toString() {
        return "DocumentTypeEnum{" +
                super.toString() +
                "}";
    }

}
