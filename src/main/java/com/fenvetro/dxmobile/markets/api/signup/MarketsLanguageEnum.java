/*
 * Defines a fixed set of language constants, UNKNOWN and OTHER at ordinals 0 and 1 followed by 44
 * more up to ordinal 45. Each is built through the private constructor and then registered in a
 * name table and an ordinal-indexed list. valueOf and dynValueOf turn an ordinal back into the
 * shared constant by indexing that list, so every constant's list position must equal its ordinal.
 * cloneInternal builds a fresh instance through the public no-argument constructor and fills it
 * via copySelf. readSelf and writeSelf refuse any stream whose protocol version is below 51 and
 * otherwise hand the work to BaseEnum.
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

/**
 * The <code>MarketsLanguageEnum</code> represents the different languages a user may choose.
 */
public class MarketsLanguageEnum extends BaseEnum implements CustomSerializable {
    /**
     * Declared ahead of every constant because static initializers run in textual order; if this
     * or the list were declared below the constants, the static blocks would find a null field and
     * class initialization would fail with a NullPointerException.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();
    /**
     * Constants in ordinal order: both lookups index it directly, so element i must be the
     * constant whose ordinal is i.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Unknown user's language.
     */
    public static final MarketsLanguageEnum UNKNOWN = new MarketsLanguageEnum("UNKNOWN", 0);
    static {
        // Each constant is registered in a static block right after its declaration, so both
        // collections fill in textual order; UNKNOWN goes in first and lands at list index 0,
        // matching its ordinal.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);
        LIST_BY_ID.addElement(UNKNOWN);
    }

    /**
     * Other user's language.
     */
    public static final MarketsLanguageEnum OTHER = new MarketsLanguageEnum("OTHER", 1);
    static {
        MAP_BY_NAME.put("OTHER", OTHER);
        // Any new language must be appended after the last block with the next ordinal, 46,
        // because a block inserted elsewhere would shift later list positions away from their
        // ordinals and make valueOf return the wrong constant.
        LIST_BY_ID.addElement(OTHER);
    }

    /**
     * Ordinals rise by exactly one per constant from here to CHINESE_SIMPLIFIED at 45, so the list
     * ends with 46 elements at indexes 0 through 45.
     */
    public static final MarketsLanguageEnum ALBANIAN = new MarketsLanguageEnum("ALBANIAN", 2);
    static {
        MAP_BY_NAME.put("ALBANIAN", ALBANIAN);
        LIST_BY_ID.addElement(ALBANIAN);
    }

    public static final MarketsLanguageEnum ARABIC = new MarketsLanguageEnum("ARABIC", 3);
    static {
        MAP_BY_NAME.put("ARABIC", ARABIC);
        LIST_BY_ID.addElement(ARABIC);
    }

    public static final MarketsLanguageEnum BULGARIAN = new MarketsLanguageEnum("BULGARIAN", 4);
    static {
        MAP_BY_NAME.put("BULGARIAN", BULGARIAN);
        LIST_BY_ID.addElement(BULGARIAN);
    }

    public static final MarketsLanguageEnum CATALAN = new MarketsLanguageEnum("CATALAN", 5);
    static {
        MAP_BY_NAME.put("CATALAN", CATALAN);
        LIST_BY_ID.addElement(CATALAN);
    }

    /**
     * CHINESE keeps ordinal 6 while CHINESE_TRADITIONAL and CHINESE_SIMPLIFIED hold 44 and 45;
     * they are three separate constants, and valueOf(6) returns only this one.
     */
    public static final MarketsLanguageEnum CHINESE = new MarketsLanguageEnum("CHINESE", 6);
    static {
        MAP_BY_NAME.put("CHINESE", CHINESE);
        LIST_BY_ID.addElement(CHINESE);
    }

    public static final MarketsLanguageEnum CROATIAN = new MarketsLanguageEnum("CROATIAN", 7);
    static {
        MAP_BY_NAME.put("CROATIAN", CROATIAN);
        LIST_BY_ID.addElement(CROATIAN);
    }

    public static final MarketsLanguageEnum CZECH = new MarketsLanguageEnum("CZECH", 8);
    static {
        MAP_BY_NAME.put("CZECH", CZECH);
        LIST_BY_ID.addElement(CZECH);
    }

    public static final MarketsLanguageEnum DANISH = new MarketsLanguageEnum("DANISH", 9);
    static {
        MAP_BY_NAME.put("DANISH", DANISH);
        LIST_BY_ID.addElement(DANISH);
    }

    public static final MarketsLanguageEnum DUTCH = new MarketsLanguageEnum("DUTCH", 10);
    static {
        MAP_BY_NAME.put("DUTCH", DUTCH);
        LIST_BY_ID.addElement(DUTCH);
    }

    public static final MarketsLanguageEnum ENGLISH = new MarketsLanguageEnum("ENGLISH", 11);
    static {
        MAP_BY_NAME.put("ENGLISH", ENGLISH);
        LIST_BY_ID.addElement(ENGLISH);
    }

    public static final MarketsLanguageEnum ESTONIAN = new MarketsLanguageEnum("ESTONIAN", 12);
    static {
        MAP_BY_NAME.put("ESTONIAN", ESTONIAN);
        LIST_BY_ID.addElement(ESTONIAN);
    }

    public static final MarketsLanguageEnum FINNISH = new MarketsLanguageEnum("FINNISH", 13);
    static {
        MAP_BY_NAME.put("FINNISH", FINNISH);
        LIST_BY_ID.addElement(FINNISH);
    }

    public static final MarketsLanguageEnum FRENCH = new MarketsLanguageEnum("FRENCH", 14);
    static {
        MAP_BY_NAME.put("FRENCH", FRENCH);
        LIST_BY_ID.addElement(FRENCH);
    }

    public static final MarketsLanguageEnum GALICIAN = new MarketsLanguageEnum("GALICIAN", 15);
    static {
        MAP_BY_NAME.put("GALICIAN", GALICIAN);
        LIST_BY_ID.addElement(GALICIAN);
    }

    public static final MarketsLanguageEnum GERMAN = new MarketsLanguageEnum("GERMAN", 16);
    static {
        MAP_BY_NAME.put("GERMAN", GERMAN);
        LIST_BY_ID.addElement(GERMAN);
    }

    public static final MarketsLanguageEnum GREEK = new MarketsLanguageEnum("GREEK", 17);
    static {
        MAP_BY_NAME.put("GREEK", GREEK);
        LIST_BY_ID.addElement(GREEK);
    }

    public static final MarketsLanguageEnum HINDI = new MarketsLanguageEnum("HINDI", 18);
    static {
        MAP_BY_NAME.put("HINDI", HINDI);
        LIST_BY_ID.addElement(HINDI);
    }

    public static final MarketsLanguageEnum HUNGARIAN = new MarketsLanguageEnum("HUNGARIAN", 19);
    static {
        MAP_BY_NAME.put("HUNGARIAN", HUNGARIAN);
        LIST_BY_ID.addElement(HUNGARIAN);
    }

    public static final MarketsLanguageEnum INDONESIAN = new MarketsLanguageEnum("INDONESIAN", 20);
    static {
        MAP_BY_NAME.put("INDONESIAN", INDONESIAN);
        LIST_BY_ID.addElement(INDONESIAN);
    }

    public static final MarketsLanguageEnum ITALIAN = new MarketsLanguageEnum("ITALIAN", 21);
    static {
        MAP_BY_NAME.put("ITALIAN", ITALIAN);
        LIST_BY_ID.addElement(ITALIAN);
    }

    public static final MarketsLanguageEnum JAPANESE = new MarketsLanguageEnum("JAPANESE", 22);
    static {
        MAP_BY_NAME.put("JAPANESE", JAPANESE);
        LIST_BY_ID.addElement(JAPANESE);
    }

    public static final MarketsLanguageEnum KOREAN = new MarketsLanguageEnum("KOREAN", 23);
    static {
        MAP_BY_NAME.put("KOREAN", KOREAN);
        LIST_BY_ID.addElement(KOREAN);
    }

    public static final MarketsLanguageEnum LATVIAN = new MarketsLanguageEnum("LATVIAN", 24);
    static {
        MAP_BY_NAME.put("LATVIAN", LATVIAN);
        LIST_BY_ID.addElement(LATVIAN);
    }

    public static final MarketsLanguageEnum LITHUANIAN = new MarketsLanguageEnum("LITHUANIAN", 25);
    static {
        MAP_BY_NAME.put("LITHUANIAN", LITHUANIAN);
        LIST_BY_ID.addElement(LITHUANIAN);
    }

    public static final MarketsLanguageEnum MALTESE = new MarketsLanguageEnum("MALTESE", 26);
    static {
        MAP_BY_NAME.put("MALTESE", MALTESE);
        LIST_BY_ID.addElement(MALTESE);
    }

    public static final MarketsLanguageEnum MALAY = new MarketsLanguageEnum("MALAY", 27);
    static {
        MAP_BY_NAME.put("MALAY", MALAY);
        LIST_BY_ID.addElement(MALAY);
    }

    public static final MarketsLanguageEnum NORWEGIAN = new MarketsLanguageEnum("NORWEGIAN", 28);
    static {
        MAP_BY_NAME.put("NORWEGIAN", NORWEGIAN);
        LIST_BY_ID.addElement(NORWEGIAN);
    }

    public static final MarketsLanguageEnum PERSIAN = new MarketsLanguageEnum("PERSIAN", 29);
    static {
        MAP_BY_NAME.put("PERSIAN", PERSIAN);
        LIST_BY_ID.addElement(PERSIAN);
    }

    public static final MarketsLanguageEnum POLISH = new MarketsLanguageEnum("POLISH", 30);
    static {
        MAP_BY_NAME.put("POLISH", POLISH);
        LIST_BY_ID.addElement(POLISH);
    }

    public static final MarketsLanguageEnum PORTUGUESE = new MarketsLanguageEnum("PORTUGUESE", 31);
    static {
        MAP_BY_NAME.put("PORTUGUESE", PORTUGUESE);
        LIST_BY_ID.addElement(PORTUGUESE);
    }

    public static final MarketsLanguageEnum ROMANIAN = new MarketsLanguageEnum("ROMANIAN", 32);
    static {
        MAP_BY_NAME.put("ROMANIAN", ROMANIAN);
        LIST_BY_ID.addElement(ROMANIAN);
    }

    public static final MarketsLanguageEnum RUSSIAN = new MarketsLanguageEnum("RUSSIAN", 33);
    static {
        MAP_BY_NAME.put("RUSSIAN", RUSSIAN);
        LIST_BY_ID.addElement(RUSSIAN);
    }

    public static final MarketsLanguageEnum SERBIAN = new MarketsLanguageEnum("SERBIAN", 34);
    static {
        MAP_BY_NAME.put("SERBIAN", SERBIAN);
        LIST_BY_ID.addElement(SERBIAN);
    }

    public static final MarketsLanguageEnum SLOVAK = new MarketsLanguageEnum("SLOVAK", 35);
    static {
        MAP_BY_NAME.put("SLOVAK", SLOVAK);
        LIST_BY_ID.addElement(SLOVAK);
    }

    public static final MarketsLanguageEnum SLOVENIAN = new MarketsLanguageEnum("SLOVENIAN", 36);
    static {
        MAP_BY_NAME.put("SLOVENIAN", SLOVENIAN);
        LIST_BY_ID.addElement(SLOVENIAN);
    }

    public static final MarketsLanguageEnum SPANISH = new MarketsLanguageEnum("SPANISH", 37);
    static {
        MAP_BY_NAME.put("SPANISH", SPANISH);
        LIST_BY_ID.addElement(SPANISH);
    }

    public static final MarketsLanguageEnum SWEDISH = new MarketsLanguageEnum("SWEDISH", 38);
    static {
        MAP_BY_NAME.put("SWEDISH", SWEDISH);
        LIST_BY_ID.addElement(SWEDISH);
    }

    public static final MarketsLanguageEnum TAGALOG = new MarketsLanguageEnum("TAGALOG", 39);
    static {
        MAP_BY_NAME.put("TAGALOG", TAGALOG);
        LIST_BY_ID.addElement(TAGALOG);
    }

    public static final MarketsLanguageEnum THAI = new MarketsLanguageEnum("THAI", 40);
    static {
        MAP_BY_NAME.put("THAI", THAI);
        LIST_BY_ID.addElement(THAI);
    }

    public static final MarketsLanguageEnum TURKISH = new MarketsLanguageEnum("TURKISH", 41);
    static {
        MAP_BY_NAME.put("TURKISH", TURKISH);
        LIST_BY_ID.addElement(TURKISH);
    }

    public static final MarketsLanguageEnum UKRAINIAN = new MarketsLanguageEnum("UKRAINIAN", 42);
    static {
        MAP_BY_NAME.put("UKRAINIAN", UKRAINIAN);
        LIST_BY_ID.addElement(UKRAINIAN);
    }

    public static final MarketsLanguageEnum VIETNAMESE = new MarketsLanguageEnum("VIETNAMESE", 43);
    static {
        MAP_BY_NAME.put("VIETNAMESE", VIETNAMESE);
        LIST_BY_ID.addElement(VIETNAMESE);
    }

    /**
     * Sits after VIETNAMESE rather than in alphabetical position, which leaves every earlier
     * ordinal and list index unchanged.
     */
    public static final MarketsLanguageEnum CHINESE_TRADITIONAL = new MarketsLanguageEnum("CHINESE_TRADITIONAL", 44);
    static {
        MAP_BY_NAME.put("CHINESE_TRADITIONAL", CHINESE_TRADITIONAL);
        LIST_BY_ID.addElement(CHINESE_TRADITIONAL);
    }

    public static final MarketsLanguageEnum CHINESE_SIMPLIFIED = new MarketsLanguageEnum("CHINESE_SIMPLIFIED", 45);
    static {
        MAP_BY_NAME.put("CHINESE_SIMPLIFIED", CHINESE_SIMPLIFIED);
        LIST_BY_ID.addElement(CHINESE_SIMPLIFIED);
    }

    /**
     * Only the constant declarations above use this constructor, and only they are entered in the
     * two collections.
     */
    private MarketsLanguageEnum(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Calls BaseEnum with no name or ordinal; instances made here are not registered, and
     * cloneInternal fills their state through copySelf.
     */
    public MarketsLanguageEnum() {
        super();
    }

    /**
     * Returns the shared constant for an ordinal, so valueOf(11) yields the same object as ENGLISH
     * and can be compared with ==.
     */
    public static MarketsLanguageEnum valueOf(int idx) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index below 0 or at least
        // the size, so idx 46 or -1 fails here.
        MarketsLanguageEnum mle = (MarketsLanguageEnum) LIST_BY_ID.elementAt(idx);
        if (mle != null) {
            return mle;
        } else {
            throw new IllegalArgumentException("No element with ordinal: " + idx);
        }
    }

    /**
     * Returns a new object rather than a registered constant, so the copy is not == to any
     * constant field.
     */
    protected Object cloneInternal() {
        MarketsLanguageEnum mle = new MarketsLanguageEnum();
        copySelf(mle);
        return mle;
    }

    /**
     * This class declares no instance fields, so copying forwards entirely to BaseEnum's copySelf.
     */
    protected void copySelf(MarketsLanguageEnum mle) {
        super.copySelf(mle);
    }

    /**
     * Instance form of valueOf with the same list lookup and failures; returning BaseEnum lets
     * code holding any BaseEnum resolve an ordinal without naming this class, and the result does
     * not depend on the receiver.
     */
    public BaseEnum dynValueOf(int idx) {
        MarketsLanguageEnum mle = (MarketsLanguageEnum) LIST_BY_ID.elementAt(idx);
        if (mle != null) {
            return mle;
        } else {
            throw new IllegalArgumentException("No element with ordinal: " + idx);
        }
    }

    public void readSelf(CustomInputStream in) throws IOException {
        // the class is supported only from protocol version 51 on
        int protoVersion = in.getProtocolVersion();
        // Example: a stream at version 50 gets InvalidObjectException, an IOException, before
        // super.readSelf runs, so this method reads nothing from it; version 51 or higher proceeds
        // to BaseEnum.
        if (protoVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readSelf(in);
    }

    public String toString() {
        // Wraps BaseEnum's text in the class name and braces, so the output shows which enum type
        // a value belongs to.
        return "MarketsLanguageEnum{" + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        // Same threshold as readSelf, checked before super.writeSelf so nothing is written to a
        // stream below version 51.
        if (protoVersion < 51) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeSelf(out);
    }
}
