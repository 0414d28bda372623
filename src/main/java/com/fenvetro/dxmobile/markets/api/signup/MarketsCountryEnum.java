/*
 * Defines a fixed set of named country constants. Each is built once during static initialization
 * with a name string and an int ordinal, then added to a name-keyed Hashtable and a
 * position-ordered Vector. Lookup by int goes through the Vector, so the number looked up is the
 * constant's declaration position; that equals its ordinal for the first 128 constants and is 256
 * higher than the ordinal after that. Cloning builds an unregistered instance through the public
 * no-arg constructor and copies base state into it. Reading from and writing to the custom streams
 * are passed to BaseEnum, but refused outright for any protocol version below 51.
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
 * Instances come in two kinds. The registered constants are built by the private constructor and
 * listed in both static collections. Unregistered instances are built by the public no-arg
 * constructor, as cloneInternal does. Only the registered constants can be reached through valueOf
 * or dynValueOf.
 */
public class MarketsCountryEnum extends BaseEnum implements CustomSerializable

{
    /**
     * Maps each constant's name string, exactly as typed in its static block, to the constant.
     * Hashtable matches keys with String.equals, so lookups are case-sensitive. A repeated key
     * would silently replace the earlier entry, because put overwrites and its return value is
     * ignored everywhere here.
     */
    private static final Hashtable MAP_BY_NAME = new Hashtable();

    /**
     * Holds every constant in declaration order, so a constant's position is the number of
     * constants declared above it. valueOf and dynValueOf index into this Vector directly. Like
     * MAP_BY_NAME, it must be initialized above the first constant: static initializers run in
     * textual order, and a later declaration would leave it null when the first block runs.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * First constant, at position 0 with ordinal 0. Its field initializer runs before the static
     * block below it, so that block registers a non-null value.
     */
    public static final MarketsCountryEnum UNKNOWN = new MarketsCountryEnum("UNKNOWN", 0);

    /**
     * Every constant is followed by a block like this one that adds it to both collections. The
     * pairing must be kept for any new constant, because the constructor registers nothing. A
     * constant without its block could not be found through valueOf and would shift no positions.
     */
    static
    {
        // Hashtable.put throws NullPointerException for a null key or value. Registration
        // therefore depends on the field above having been assigned first, which textual order
        // guarantees.
        MAP_BY_NAME.put("UNKNOWN", UNKNOWN);

        // The Vector is empty before this call, and addElement appends at the current size, so
        // UNKNOWN lands at position 0 and valueOf(0) returns it.
        LIST_BY_ID.addElement(UNKNOWN);
    }

    /**
     * Position 1 and ordinal 1, so valueOf(1) returns NA.
     */
    public static final MarketsCountryEnum NA = new MarketsCountryEnum("NA", 1);

    static
    {
        // The key literal is typed separately from the constructor's name argument. The two
        // strings are kept identical by hand, and nothing in the code checks that they match.
        MAP_BY_NAME.put("NA", NA);

        LIST_BY_ID.addElement(NA);
    }

    /**
     * From here on, each declaration's ordinal is one higher than the last and equals its Vector
     * position, up to LIBERIA at 127.
     */
    public static final MarketsCountryEnum AFGHANISTAN = new MarketsCountryEnum("AFGHANISTAN", 2);

    static
    {
        MAP_BY_NAME.put("AFGHANISTAN", AFGHANISTAN);

        // After this append LIST_BY_ID holds three elements, with AFGHANISTAN at position 2.
        LIST_BY_ID.addElement(AFGHANISTAN);
    }

    public static final MarketsCountryEnum ALAND_ISLANDS = new MarketsCountryEnum("ALAND_ISLANDS", 3);

    static
    {
        MAP_BY_NAME.put("ALAND_ISLANDS", ALAND_ISLANDS);

        LIST_BY_ID.addElement(ALAND_ISLANDS);
    }

    /**
     * Position 4, ordinal 4. Inserting a constant anywhere above this line would move ALBANIA to
     * position 5 and change what valueOf(4) returns.
     */
    public static final MarketsCountryEnum ALBANIA = new MarketsCountryEnum("ALBANIA", 4);

    static
    {
        MAP_BY_NAME.put("ALBANIA", ALBANIA);

        LIST_BY_ID.addElement(ALBANIA);
    }

    public static final MarketsCountryEnum ALGERIA = new MarketsCountryEnum("ALGERIA", 5);

    static
    {
        MAP_BY_NAME.put("ALGERIA", ALGERIA);

        LIST_BY_ID.addElement(ALGERIA);
    }

    public static final MarketsCountryEnum AMERICAN_SAMOA = new MarketsCountryEnum("AMERICAN_SAMOA", 6);

    static
    {
        MAP_BY_NAME.put("AMERICAN_SAMOA", AMERICAN_SAMOA);

        LIST_BY_ID.addElement(AMERICAN_SAMOA);
    }

    /**
     * ANDORRA is the eighth constant, so it sits at position 7.
     */
    public static final MarketsCountryEnum ANDORRA = new MarketsCountryEnum("ANDORRA", 7);

    static
    {
        MAP_BY_NAME.put("ANDORRA", ANDORRA);

        LIST_BY_ID.addElement(ANDORRA);
    }

    public static final MarketsCountryEnum ANGOLA = new MarketsCountryEnum("ANGOLA", 8);

    static
    {
        MAP_BY_NAME.put("ANGOLA", ANGOLA);

        LIST_BY_ID.addElement(ANGOLA);
    }

    public static final MarketsCountryEnum ANGUILLA = new MarketsCountryEnum("ANGUILLA", 9);

    static
    {
        MAP_BY_NAME.put("ANGUILLA", ANGUILLA);

        LIST_BY_ID.addElement(ANGUILLA);
    }

    /**
     * valueOf(10) returns ANTARCTICA, because ten constants precede it in declaration order.
     */
    public static final MarketsCountryEnum ANTARCTICA = new MarketsCountryEnum("ANTARCTICA", 10);

    static
    {
        MAP_BY_NAME.put("ANTARCTICA", ANTARCTICA);

        LIST_BY_ID.addElement(ANTARCTICA);
    }

    public static final MarketsCountryEnum ANTIGUA_AND_BARBUDA = new MarketsCountryEnum("ANTIGUA_AND_BARBUDA", 11);

    static
    {
        MAP_BY_NAME.put("ANTIGUA_AND_BARBUDA", ANTIGUA_AND_BARBUDA);

        LIST_BY_ID.addElement(ANTIGUA_AND_BARBUDA);
    }

    public static final MarketsCountryEnum ARGENTINA = new MarketsCountryEnum("ARGENTINA", 12);

    static
    {
        MAP_BY_NAME.put("ARGENTINA", ARGENTINA);

        LIST_BY_ID.addElement(ARGENTINA);
    }

    public static final MarketsCountryEnum ARMENIA = new MarketsCountryEnum("ARMENIA", 13);

    static
    {
        MAP_BY_NAME.put("ARMENIA", ARMENIA);

        LIST_BY_ID.addElement(ARMENIA);
    }

    public static final MarketsCountryEnum ARUBA = new MarketsCountryEnum("ARUBA", 14);

    static
    {
        MAP_BY_NAME.put("ARUBA", ARUBA);

        LIST_BY_ID.addElement(ARUBA);
    }

    /**
     * AUSTRALIA is at position 15, matching its ordinal of 15.
     */
    public static final MarketsCountryEnum AUSTRALIA = new MarketsCountryEnum("AUSTRALIA", 15);

    static
    {
        MAP_BY_NAME.put("AUSTRALIA", AUSTRALIA);

        LIST_BY_ID.addElement(AUSTRALIA);
    }

    public static final MarketsCountryEnum AUSTRIA = new MarketsCountryEnum("AUSTRIA", 16);

    static
    {
        MAP_BY_NAME.put("AUSTRIA", AUSTRIA);

        LIST_BY_ID.addElement(AUSTRIA);
    }

    public static final MarketsCountryEnum AZERBAIJAN = new MarketsCountryEnum("AZERBAIJAN", 17);

    static
    {
        MAP_BY_NAME.put("AZERBAIJAN", AZERBAIJAN);

        LIST_BY_ID.addElement(AZERBAIJAN);
    }

    public static final MarketsCountryEnum BAHAMAS = new MarketsCountryEnum("BAHAMAS", 18);

    static
    {
        MAP_BY_NAME.put("BAHAMAS", BAHAMAS);

        LIST_BY_ID.addElement(BAHAMAS);
    }

    public static final MarketsCountryEnum BAHRAIN = new MarketsCountryEnum("BAHRAIN", 19);

    static
    {
        MAP_BY_NAME.put("BAHRAIN", BAHRAIN);

        LIST_BY_ID.addElement(BAHRAIN);
    }

    /**
     * Position and ordinal are both 20 here. valueOf(20) yields BANGLADESH.
     */
    public static final MarketsCountryEnum BANGLADESH = new MarketsCountryEnum("BANGLADESH", 20);

    static
    {
        MAP_BY_NAME.put("BANGLADESH", BANGLADESH);

        LIST_BY_ID.addElement(BANGLADESH);
    }

    public static final MarketsCountryEnum BARBADOS = new MarketsCountryEnum("BARBADOS", 21);

    static
    {
        MAP_BY_NAME.put("BARBADOS", BARBADOS);

        LIST_BY_ID.addElement(BARBADOS);
    }

    public static final MarketsCountryEnum BELARUS = new MarketsCountryEnum("BELARUS", 22);

    static
    {
        MAP_BY_NAME.put("BELARUS", BELARUS);

        LIST_BY_ID.addElement(BELARUS);
    }

    public static final MarketsCountryEnum BELGIUM = new MarketsCountryEnum("BELGIUM", 23);

    static
    {
        MAP_BY_NAME.put("BELGIUM", BELGIUM);

        LIST_BY_ID.addElement(BELGIUM);
    }

    public static final MarketsCountryEnum BELIZE = new MarketsCountryEnum("BELIZE", 24);

    static
    {
        MAP_BY_NAME.put("BELIZE", BELIZE);

        LIST_BY_ID.addElement(BELIZE);
    }

    public static final MarketsCountryEnum BENIN = new MarketsCountryEnum("BENIN", 25);

    static
    {
        MAP_BY_NAME.put("BENIN", BENIN);

        LIST_BY_ID.addElement(BENIN);
    }

    public static final MarketsCountryEnum BERMUDA = new MarketsCountryEnum("BERMUDA", 26);

    static
    {
        MAP_BY_NAME.put("BERMUDA", BERMUDA);

        LIST_BY_ID.addElement(BERMUDA);
    }

    public static final MarketsCountryEnum BHUTAN = new MarketsCountryEnum("BHUTAN", 27);

    static
    {
        MAP_BY_NAME.put("BHUTAN", BHUTAN);

        LIST_BY_ID.addElement(BHUTAN);
    }

    public static final MarketsCountryEnum BOLIVIA = new MarketsCountryEnum("BOLIVIA", 28);

    static
    {
        MAP_BY_NAME.put("BOLIVIA", BOLIVIA);

        LIST_BY_ID.addElement(BOLIVIA);
    }

    /**
     * The declaration wraps over two lines, but the name and ordinal are passed exactly as on
     * single-line declarations: position 29, ordinal 29.
     */
    public static final MarketsCountryEnum BONAIRE_SINT_EUSTATIUS_AND_SABA = new MarketsCountryEnum(
            "BONAIRE_SINT_EUSTATIUS_AND_SABA", 29);

    static
    {
        // This key must equal the wrapped constructor string character for character, or a lookup
        // in MAP_BY_NAME by the constant's own name would miss.
        MAP_BY_NAME.put("BONAIRE_SINT_EUSTATIUS_AND_SABA", BONAIRE_SINT_EUSTATIUS_AND_SABA);

        LIST_BY_ID.addElement(BONAIRE_SINT_EUSTATIUS_AND_SABA);
    }

    public static final MarketsCountryEnum BOSNIA_AND_HERZEGOVINA = new MarketsCountryEnum("BOSNIA_AND_HERZEGOVINA", 30);

    static
    {
        MAP_BY_NAME.put("BOSNIA_AND_HERZEGOVINA", BOSNIA_AND_HERZEGOVINA);

        LIST_BY_ID.addElement(BOSNIA_AND_HERZEGOVINA);
    }

    public static final MarketsCountryEnum BOTSWANA = new MarketsCountryEnum("BOTSWANA", 31);

    static
    {
        MAP_BY_NAME.put("BOTSWANA", BOTSWANA);

        LIST_BY_ID.addElement(BOTSWANA);
    }

    public static final MarketsCountryEnum BOUVET_ISLAND = new MarketsCountryEnum("BOUVET_ISLAND", 32);

    static
    {
        MAP_BY_NAME.put("BOUVET_ISLAND", BOUVET_ISLAND);

        LIST_BY_ID.addElement(BOUVET_ISLAND);
    }

    /**
     * BRAZIL is at position 33, the same as its ordinal.
     */
    public static final MarketsCountryEnum BRAZIL = new MarketsCountryEnum("BRAZIL", 33);

    static
    {
        MAP_BY_NAME.put("BRAZIL", BRAZIL);

        LIST_BY_ID.addElement(BRAZIL);
    }

    /**
     * Another wrapped declaration, at position 34. Line layout has no effect on registration
     * order; only the textual order of field initializers and static blocks does.
     */
    public static final MarketsCountryEnum BRITISH_INDIAN_OCEAN_TERRITORY = new MarketsCountryEnum(
            "BRITISH_INDIAN_OCEAN_TERRITORY", 34);

    static
    {
        MAP_BY_NAME.put("BRITISH_INDIAN_OCEAN_TERRITORY", BRITISH_INDIAN_OCEAN_TERRITORY);

        LIST_BY_ID.addElement(BRITISH_INDIAN_OCEAN_TERRITORY);
    }

    public static final MarketsCountryEnum BRUNEI_DARUSSALAM = new MarketsCountryEnum("BRUNEI_DARUSSALAM", 35);

    static
    {
        MAP_BY_NAME.put("BRUNEI_DARUSSALAM", BRUNEI_DARUSSALAM);

        LIST_BY_ID.addElement(BRUNEI_DARUSSALAM);
    }

    public static final MarketsCountryEnum BULGARIA = new MarketsCountryEnum("BULGARIA", 36);

    static
    {
        MAP_BY_NAME.put("BULGARIA", BULGARIA);

        LIST_BY_ID.addElement(BULGARIA);
    }

    public static final MarketsCountryEnum BURKINA_FASO = new MarketsCountryEnum("BURKINA_FASO", 37);

    static
    {
        MAP_BY_NAME.put("BURKINA_FASO", BURKINA_FASO);

        LIST_BY_ID.addElement(BURKINA_FASO);
    }

    public static final MarketsCountryEnum BURUNDI = new MarketsCountryEnum("BURUNDI", 38);

    static
    {
        MAP_BY_NAME.put("BURUNDI", BURUNDI);

        LIST_BY_ID.addElement(BURUNDI);
    }

    public static final MarketsCountryEnum CAMBODIA = new MarketsCountryEnum("CAMBODIA", 39);

    static
    {
        MAP_BY_NAME.put("CAMBODIA", CAMBODIA);

        LIST_BY_ID.addElement(CAMBODIA);
    }

    public static final MarketsCountryEnum CAMEROON = new MarketsCountryEnum("CAMEROON", 40);

    static
    {
        MAP_BY_NAME.put("CAMEROON", CAMEROON);

        LIST_BY_ID.addElement(CAMEROON);
    }

    /**
     * CANADA sits at position 41, so valueOf(41) returns it.
     */
    public static final MarketsCountryEnum CANADA = new MarketsCountryEnum("CANADA", 41);

    static
    {
        MAP_BY_NAME.put("CANADA", CANADA);

        LIST_BY_ID.addElement(CANADA);
    }

    public static final MarketsCountryEnum CAPE_VERDE = new MarketsCountryEnum("CAPE_VERDE", 42);

    static
    {
        MAP_BY_NAME.put("CAPE_VERDE", CAPE_VERDE);

        LIST_BY_ID.addElement(CAPE_VERDE);
    }

    public static final MarketsCountryEnum CAYMAN_ISLANDS = new MarketsCountryEnum("CAYMAN_ISLANDS", 43);

    static
    {
        MAP_BY_NAME.put("CAYMAN_ISLANDS", CAYMAN_ISLANDS);

        LIST_BY_ID.addElement(CAYMAN_ISLANDS);
    }

    public static final MarketsCountryEnum CENTRAL_AFRICAN_REPUBLIC = new MarketsCountryEnum("CENTRAL_AFRICAN_REPUBLIC",
            44);

    static
    {
        MAP_BY_NAME.put("CENTRAL_AFRICAN_REPUBLIC", CENTRAL_AFRICAN_REPUBLIC);

        LIST_BY_ID.addElement(CENTRAL_AFRICAN_REPUBLIC);
    }

    public static final MarketsCountryEnum CHAD = new MarketsCountryEnum("CHAD", 45);

    static
    {
        MAP_BY_NAME.put("CHAD", CHAD);

        LIST_BY_ID.addElement(CHAD);
    }

    public static final MarketsCountryEnum CHILE = new MarketsCountryEnum("CHILE", 46);

    static
    {
        MAP_BY_NAME.put("CHILE", CHILE);

        LIST_BY_ID.addElement(CHILE);
    }

    /**
     * CHINA is at position 47. The gap-free run of ordinals means the constructor argument can be
     * read off as the position for every constant up to 127.
     */
    public static final MarketsCountryEnum CHINA = new MarketsCountryEnum("CHINA", 47);

    static
    {
        MAP_BY_NAME.put("CHINA", CHINA);

        LIST_BY_ID.addElement(CHINA);
    }

    public static final MarketsCountryEnum CHRISTMAS_ISLAND = new MarketsCountryEnum("CHRISTMAS_ISLAND", 48);

    static
    {
        MAP_BY_NAME.put("CHRISTMAS_ISLAND", CHRISTMAS_ISLAND);

        LIST_BY_ID.addElement(CHRISTMAS_ISLAND);
    }

    public static final MarketsCountryEnum COCOS_ISLANDS = new MarketsCountryEnum("COCOS_ISLANDS", 49);

    static
    {
        MAP_BY_NAME.put("COCOS_ISLANDS", COCOS_ISLANDS);

        LIST_BY_ID.addElement(COCOS_ISLANDS);
    }

    public static final MarketsCountryEnum COLOMBIA = new MarketsCountryEnum("COLOMBIA", 50);

    static
    {
        MAP_BY_NAME.put("COLOMBIA", COLOMBIA);

        LIST_BY_ID.addElement(COLOMBIA);
    }

    public static final MarketsCountryEnum COMOROS = new MarketsCountryEnum("COMOROS", 51);

    static
    {
        MAP_BY_NAME.put("COMOROS", COMOROS);

        LIST_BY_ID.addElement(COMOROS);
    }

    public static final MarketsCountryEnum CONGO = new MarketsCountryEnum("CONGO", 52);

    static
    {
        MAP_BY_NAME.put("CONGO", CONGO);

        LIST_BY_ID.addElement(CONGO);
    }

    /**
     * The long name is still a single key in MAP_BY_NAME; the Hashtable puts no length limit on
     * keys.
     */
    public static final MarketsCountryEnum CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE = new MarketsCountryEnum(
            "CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE", 53);

    static
    {
        MAP_BY_NAME.put("CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE", CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE);

        LIST_BY_ID.addElement(CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE);
    }

    public static final MarketsCountryEnum COOK_ISLANDS = new MarketsCountryEnum("COOK_ISLANDS", 54);

    static
    {
        MAP_BY_NAME.put("COOK_ISLANDS", COOK_ISLANDS);

        LIST_BY_ID.addElement(COOK_ISLANDS);
    }

    public static final MarketsCountryEnum COSTA_RICA = new MarketsCountryEnum("COSTA_RICA", 55);

    static
    {
        MAP_BY_NAME.put("COSTA_RICA", COSTA_RICA);

        LIST_BY_ID.addElement(COSTA_RICA);
    }

    public static final MarketsCountryEnum CROATIA = new MarketsCountryEnum("CROATIA", 56);

    static
    {
        MAP_BY_NAME.put("CROATIA", CROATIA);

        LIST_BY_ID.addElement(CROATIA);
    }

    public static final MarketsCountryEnum CUBA = new MarketsCountryEnum("CUBA", 57);

    static
    {
        MAP_BY_NAME.put("CUBA", CUBA);

        LIST_BY_ID.addElement(CUBA);
    }

    public static final MarketsCountryEnum CURACAO = new MarketsCountryEnum("CURACAO", 58);

    static
    {
        MAP_BY_NAME.put("CURACAO", CURACAO);

        LIST_BY_ID.addElement(CURACAO);
    }

    public static final MarketsCountryEnum CYPRUS = new MarketsCountryEnum("CYPRUS", 59);

    static
    {
        MAP_BY_NAME.put("CYPRUS", CYPRUS);

        LIST_BY_ID.addElement(CYPRUS);
    }

    /**
     * CZECH_REPUBLIC is at position 60 and COTE_DIVOIRE follows at 61. Positions follow
     * declaration order, not alphabetical order, so reordering these lines would swap what
     * valueOf(60) and valueOf(61) return.
     */
    public static final MarketsCountryEnum CZECH_REPUBLIC = new MarketsCountryEnum("CZECH_REPUBLIC", 60);

    static
    {
        MAP_BY_NAME.put("CZECH_REPUBLIC", CZECH_REPUBLIC);

        LIST_BY_ID.addElement(CZECH_REPUBLIC);
    }

    /**
     * Registered at position 61, after CZECH_REPUBLIC. Any caller that stored 61 gets this
     * constant back only while the declaration order stays unchanged.
     */
    public static final MarketsCountryEnum COTE_DIVOIRE = new MarketsCountryEnum("COTE_DIVOIRE", 61);

    static
    {
        MAP_BY_NAME.put("COTE_DIVOIRE", COTE_DIVOIRE);

        LIST_BY_ID.addElement(COTE_DIVOIRE);
    }

    /**
     * DENMARK is at position 62.
     */
    public static final MarketsCountryEnum DENMARK = new MarketsCountryEnum("DENMARK", 62);

    static
    {
        MAP_BY_NAME.put("DENMARK", DENMARK);

        LIST_BY_ID.addElement(DENMARK);
    }

    public static final MarketsCountryEnum DJIBOUTI = new MarketsCountryEnum("DJIBOUTI", 63);

    static
    {
        MAP_BY_NAME.put("DJIBOUTI", DJIBOUTI);

        LIST_BY_ID.addElement(DJIBOUTI);
    }

    public static final MarketsCountryEnum DOMINICA = new MarketsCountryEnum("DOMINICA", 64);

    static
    {
        MAP_BY_NAME.put("DOMINICA", DOMINICA);

        LIST_BY_ID.addElement(DOMINICA);
    }

    public static final MarketsCountryEnum DOMINICAN_REPUBLIC = new MarketsCountryEnum("DOMINICAN_REPUBLIC", 65);

    static
    {
        MAP_BY_NAME.put("DOMINICAN_REPUBLIC", DOMINICAN_REPUBLIC);

        LIST_BY_ID.addElement(DOMINICAN_REPUBLIC);
    }

    public static final MarketsCountryEnum EAST_TIMOR = new MarketsCountryEnum("EAST_TIMOR", 66);

    static
    {
        MAP_BY_NAME.put("EAST_TIMOR", EAST_TIMOR);

        LIST_BY_ID.addElement(EAST_TIMOR);
    }

    public static final MarketsCountryEnum ECUADOR = new MarketsCountryEnum("ECUADOR", 67);

    static
    {
        MAP_BY_NAME.put("ECUADOR", ECUADOR);

        LIST_BY_ID.addElement(ECUADOR);
    }

    /**
     * EGYPT's ordinal and position are both 68.
     */
    public static final MarketsCountryEnum EGYPT = new MarketsCountryEnum("EGYPT", 68);

    static
    {
        MAP_BY_NAME.put("EGYPT", EGYPT);

        LIST_BY_ID.addElement(EGYPT);
    }

    public static final MarketsCountryEnum EL_SALVADOR = new MarketsCountryEnum("EL_SALVADOR", 69);

    static
    {
        MAP_BY_NAME.put("EL_SALVADOR", EL_SALVADOR);

        LIST_BY_ID.addElement(EL_SALVADOR);
    }

    public static final MarketsCountryEnum EQUATORIAL_GUINEA = new MarketsCountryEnum("EQUATORIAL_GUINEA", 70);

    static
    {
        MAP_BY_NAME.put("EQUATORIAL_GUINEA", EQUATORIAL_GUINEA);

        LIST_BY_ID.addElement(EQUATORIAL_GUINEA);
    }

    public static final MarketsCountryEnum ERITREA = new MarketsCountryEnum("ERITREA", 71);

    static
    {
        MAP_BY_NAME.put("ERITREA", ERITREA);

        LIST_BY_ID.addElement(ERITREA);
    }

    public static final MarketsCountryEnum ESTONIA = new MarketsCountryEnum("ESTONIA", 72);

    static
    {
        MAP_BY_NAME.put("ESTONIA", ESTONIA);

        LIST_BY_ID.addElement(ESTONIA);
    }

    public static final MarketsCountryEnum ETHIOPIA = new MarketsCountryEnum("ETHIOPIA", 73);

    static
    {
        MAP_BY_NAME.put("ETHIOPIA", ETHIOPIA);

        LIST_BY_ID.addElement(ETHIOPIA);
    }

    public static final MarketsCountryEnum FALKLAND_ISLANDS = new MarketsCountryEnum("FALKLAND_ISLANDS", 74);

    static
    {
        MAP_BY_NAME.put("FALKLAND_ISLANDS", FALKLAND_ISLANDS);

        LIST_BY_ID.addElement(FALKLAND_ISLANDS);
    }

    public static final MarketsCountryEnum FAROE_ISLANDS = new MarketsCountryEnum("FAROE_ISLANDS", 75);

    static
    {
        MAP_BY_NAME.put("FAROE_ISLANDS", FAROE_ISLANDS);

        LIST_BY_ID.addElement(FAROE_ISLANDS);
    }

    public static final MarketsCountryEnum FIJI = new MarketsCountryEnum("FIJI", 76);

    static
    {
        MAP_BY_NAME.put("FIJI", FIJI);

        LIST_BY_ID.addElement(FIJI);
    }

    public static final MarketsCountryEnum FINLAND = new MarketsCountryEnum("FINLAND", 77);

    static
    {
        MAP_BY_NAME.put("FINLAND", FINLAND);

        LIST_BY_ID.addElement(FINLAND);
    }

    /**
     * FRANCE is at position 78, so valueOf(78) returns it.
     */
    public static final MarketsCountryEnum FRANCE = new MarketsCountryEnum("FRANCE", 78);

    static
    {
        MAP_BY_NAME.put("FRANCE", FRANCE);

        LIST_BY_ID.addElement(FRANCE);
    }

    public static final MarketsCountryEnum FRENCH_GUIANA = new MarketsCountryEnum("FRENCH_GUIANA", 79);

    static
    {
        MAP_BY_NAME.put("FRENCH_GUIANA", FRENCH_GUIANA);

        LIST_BY_ID.addElement(FRENCH_GUIANA);
    }

    public static final MarketsCountryEnum FRENCH_POLYNESIA = new MarketsCountryEnum("FRENCH_POLYNESIA", 80);

    static
    {
        MAP_BY_NAME.put("FRENCH_POLYNESIA", FRENCH_POLYNESIA);

        LIST_BY_ID.addElement(FRENCH_POLYNESIA);
    }

    public static final MarketsCountryEnum FRENCH_SOUTHERN_TERRITORIES = new MarketsCountryEnum(
            "FRENCH_SOUTHERN_TERRITORIES", 81);

    static
    {
        MAP_BY_NAME.put("FRENCH_SOUTHERN_TERRITORIES", FRENCH_SOUTHERN_TERRITORIES);

        LIST_BY_ID.addElement(FRENCH_SOUTHERN_TERRITORIES);
    }

    public static final MarketsCountryEnum GABON = new MarketsCountryEnum("GABON", 82);

    static
    {
        MAP_BY_NAME.put("GABON", GABON);

        LIST_BY_ID.addElement(GABON);
    }

    public static final MarketsCountryEnum GAMBIA = new MarketsCountryEnum("GAMBIA", 83);

    static
    {
        MAP_BY_NAME.put("GAMBIA", GAMBIA);

        LIST_BY_ID.addElement(GAMBIA);
    }

    /**
     * Unlike the surrounding all-caps names, this field, its name string and its key are mixed
     * case. A MAP_BY_NAME lookup with "GEORGIA" would return null, because Hashtable matching goes
     * through case-sensitive String.equals.
     */
    public static final MarketsCountryEnum Georgia = new MarketsCountryEnum("Georgia", 84);

    static
    {
        // The key is stored as "Georgia" exactly. Renaming the field alone would leave this key
        // and the constructor string unchanged, since all three are separate literals or
        // identifiers.
        MAP_BY_NAME.put("Georgia", Georgia);

        LIST_BY_ID.addElement(Georgia);
    }

    /**
     * GERMANY is at position 85, right after Georgia at 84.
     */
    public static final MarketsCountryEnum GERMANY = new MarketsCountryEnum("GERMANY", 85);

    static
    {
        MAP_BY_NAME.put("GERMANY", GERMANY);

        LIST_BY_ID.addElement(GERMANY);
    }

    public static final MarketsCountryEnum GHANA = new MarketsCountryEnum("GHANA", 86);

    static
    {
        MAP_BY_NAME.put("GHANA", GHANA);

        LIST_BY_ID.addElement(GHANA);
    }

    public static final MarketsCountryEnum GIBRALTAR = new MarketsCountryEnum("GIBRALTAR", 87);

    static
    {
        MAP_BY_NAME.put("GIBRALTAR", GIBRALTAR);

        LIST_BY_ID.addElement(GIBRALTAR);
    }

    public static final MarketsCountryEnum GREECE = new MarketsCountryEnum("GREECE", 88);

    static
    {
        MAP_BY_NAME.put("GREECE", GREECE);

        LIST_BY_ID.addElement(GREECE);
    }

    public static final MarketsCountryEnum GREENLAND = new MarketsCountryEnum("GREENLAND", 89);

    static
    {
        MAP_BY_NAME.put("GREENLAND", GREENLAND);

        LIST_BY_ID.addElement(GREENLAND);
    }

    public static final MarketsCountryEnum GRENADA = new MarketsCountryEnum("GRENADA", 90);

    static
    {
        MAP_BY_NAME.put("GRENADA", GRENADA);

        LIST_BY_ID.addElement(GRENADA);
    }

    public static final MarketsCountryEnum GUADELOUPE = new MarketsCountryEnum("GUADELOUPE", 91);

    static
    {
        MAP_BY_NAME.put("GUADELOUPE", GUADELOUPE);

        LIST_BY_ID.addElement(GUADELOUPE);
    }

    public static final MarketsCountryEnum GUAM = new MarketsCountryEnum("GUAM", 92);

    static
    {
        MAP_BY_NAME.put("GUAM", GUAM);

        LIST_BY_ID.addElement(GUAM);
    }

    public static final MarketsCountryEnum GUATEMALA = new MarketsCountryEnum("GUATEMALA", 93);

    static
    {
        MAP_BY_NAME.put("GUATEMALA", GUATEMALA);

        LIST_BY_ID.addElement(GUATEMALA);
    }

    public static final MarketsCountryEnum GUERNSEY = new MarketsCountryEnum("GUERNSEY", 94);

    static
    {
        MAP_BY_NAME.put("GUERNSEY", GUERNSEY);

        LIST_BY_ID.addElement(GUERNSEY);
    }

    public static final MarketsCountryEnum GUINEA = new MarketsCountryEnum("GUINEA", 95);

    static
    {
        MAP_BY_NAME.put("GUINEA", GUINEA);

        LIST_BY_ID.addElement(GUINEA);
    }

    public static final MarketsCountryEnum GUINEA_BISSAU = new MarketsCountryEnum("GUINEA_BISSAU", 96);

    static
    {
        MAP_BY_NAME.put("GUINEA_BISSAU", GUINEA_BISSAU);

        LIST_BY_ID.addElement(GUINEA_BISSAU);
    }

    public static final MarketsCountryEnum GUYANA = new MarketsCountryEnum("GUYANA", 97);

    static
    {
        MAP_BY_NAME.put("GUYANA", GUYANA);

        LIST_BY_ID.addElement(GUYANA);
    }

    public static final MarketsCountryEnum HAITI = new MarketsCountryEnum("HAITI", 98);

    static
    {
        MAP_BY_NAME.put("HAITI", HAITI);

        LIST_BY_ID.addElement(HAITI);
    }

    /**
     * Wrapped declaration at position 99. It is the last constant whose ordinal has two digits;
     * from HONDURAS on, ordinals have three digits.
     */
    public static final MarketsCountryEnum HEARD_ISLAND_AND_MCDONALD_ISLANDS = new MarketsCountryEnum(
            "HEARD_ISLAND_AND_MCDONALD_ISLANDS", 99);

    static
    {
        MAP_BY_NAME.put("HEARD_ISLAND_AND_MCDONALD_ISLANDS", HEARD_ISLAND_AND_MCDONALD_ISLANDS);

        LIST_BY_ID.addElement(HEARD_ISLAND_AND_MCDONALD_ISLANDS);
    }

    /**
     * HONDURAS has ordinal 100 and position 100.
     */
    public static final MarketsCountryEnum HONDURAS = new MarketsCountryEnum("HONDURAS", 100);

    static
    {
        MAP_BY_NAME.put("HONDURAS", HONDURAS);

        LIST_BY_ID.addElement(HONDURAS);
    }

    public static final MarketsCountryEnum HONG_KONG = new MarketsCountryEnum("HONG_KONG", 101);

    static
    {
        MAP_BY_NAME.put("HONG_KONG", HONG_KONG);

        LIST_BY_ID.addElement(HONG_KONG);
    }

    /**
     * Also mixed case. MAP_BY_NAME stores the key "Hungary", and a lookup with "HUNGARY" would not
     * find it.
     */
    public static final MarketsCountryEnum Hungary = new MarketsCountryEnum("Hungary", 102);

    static
    {
        // Registered under its mixed-case key at position 102, between HONG_KONG at 101 and
        // ICELAND at 103.
        MAP_BY_NAME.put("Hungary", Hungary);

        LIST_BY_ID.addElement(Hungary);
    }

    public static final MarketsCountryEnum ICELAND = new MarketsCountryEnum("ICELAND", 103);

    static
    {
        MAP_BY_NAME.put("ICELAND", ICELAND);

        LIST_BY_ID.addElement(ICELAND);
    }

    /**
     * INDIA is at position 104.
     */
    public static final MarketsCountryEnum INDIA = new MarketsCountryEnum("INDIA", 104);

    static
    {
        MAP_BY_NAME.put("INDIA", INDIA);

        LIST_BY_ID.addElement(INDIA);
    }

    public static final MarketsCountryEnum INDONESIA = new MarketsCountryEnum("INDONESIA", 105);

    static
    {
        MAP_BY_NAME.put("INDONESIA", INDONESIA);

        LIST_BY_ID.addElement(INDONESIA);
    }

    public static final MarketsCountryEnum IRAN = new MarketsCountryEnum("IRAN", 106);

    static
    {
        MAP_BY_NAME.put("IRAN", IRAN);

        LIST_BY_ID.addElement(IRAN);
    }

    public static final MarketsCountryEnum IRAQ = new MarketsCountryEnum("IRAQ", 107);

    static
    {
        MAP_BY_NAME.put("IRAQ", IRAQ);

        LIST_BY_ID.addElement(IRAQ);
    }

    public static final MarketsCountryEnum IRELAND = new MarketsCountryEnum("IRELAND", 108);

    static
    {
        MAP_BY_NAME.put("IRELAND", IRELAND);

        LIST_BY_ID.addElement(IRELAND);
    }

    public static final MarketsCountryEnum ISLE_OF_MAN = new MarketsCountryEnum("ISLE_OF_MAN", 109);

    static
    {
        MAP_BY_NAME.put("ISLE_OF_MAN", ISLE_OF_MAN);

        LIST_BY_ID.addElement(ISLE_OF_MAN);
    }

    public static final MarketsCountryEnum ISRAEL = new MarketsCountryEnum("ISRAEL", 110);

    static
    {
        MAP_BY_NAME.put("ISRAEL", ISRAEL);

        LIST_BY_ID.addElement(ISRAEL);
    }

    /**
     * ITALY's ordinal and position are both 111.
     */
    public static final MarketsCountryEnum ITALY = new MarketsCountryEnum("ITALY", 111);

    static
    {
        MAP_BY_NAME.put("ITALY", ITALY);

        LIST_BY_ID.addElement(ITALY);
    }

    public static final MarketsCountryEnum JAMAICA = new MarketsCountryEnum("JAMAICA", 112);

    static
    {
        MAP_BY_NAME.put("JAMAICA", JAMAICA);

        LIST_BY_ID.addElement(JAMAICA);
    }

    /**
     * JAPAN is at position 113, so valueOf(113) returns it.
     */
    public static final MarketsCountryEnum JAPAN = new MarketsCountryEnum("JAPAN", 113);

    static
    {
        MAP_BY_NAME.put("JAPAN", JAPAN);

        LIST_BY_ID.addElement(JAPAN);
    }

    public static final MarketsCountryEnum JERSEY = new MarketsCountryEnum("JERSEY", 114);

    static
    {
        MAP_BY_NAME.put("JERSEY", JERSEY);

        LIST_BY_ID.addElement(JERSEY);
    }

    public static final MarketsCountryEnum JORDAN = new MarketsCountryEnum("JORDAN", 115);

    static
    {
        MAP_BY_NAME.put("JORDAN", JORDAN);

        LIST_BY_ID.addElement(JORDAN);
    }

    public static final MarketsCountryEnum KAZAKHSTAN = new MarketsCountryEnum("KAZAKHSTAN", 116);

    static
    {
        MAP_BY_NAME.put("KAZAKHSTAN", KAZAKHSTAN);

        LIST_BY_ID.addElement(KAZAKHSTAN);
    }

    public static final MarketsCountryEnum KENYA = new MarketsCountryEnum("KENYA", 117);

    static
    {
        MAP_BY_NAME.put("KENYA", KENYA);

        LIST_BY_ID.addElement(KENYA);
    }

    public static final MarketsCountryEnum KIRIBATI = new MarketsCountryEnum("KIRIBATI", 118);

    static
    {
        MAP_BY_NAME.put("KIRIBATI", KIRIBATI);

        LIST_BY_ID.addElement(KIRIBATI);
    }

    /**
     * Ordinal and position are both 119, and the key is the full underscored name as written.
     */
    public static final MarketsCountryEnum KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF = new MarketsCountryEnum(
            "KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF", 119);

    static
    {
        MAP_BY_NAME.put("KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF", KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF);

        LIST_BY_ID.addElement(KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF);
    }

    public static final MarketsCountryEnum KOREA_REPUBLIC_OF = new MarketsCountryEnum("KOREA_REPUBLIC_OF", 120);

    static
    {
        MAP_BY_NAME.put("KOREA_REPUBLIC_OF", KOREA_REPUBLIC_OF);

        LIST_BY_ID.addElement(KOREA_REPUBLIC_OF);
    }

    public static final MarketsCountryEnum KUWAIT = new MarketsCountryEnum("KUWAIT", 121);

    static
    {
        MAP_BY_NAME.put("KUWAIT", KUWAIT);

        LIST_BY_ID.addElement(KUWAIT);
    }

    public static final MarketsCountryEnum KYRGYZSTAN = new MarketsCountryEnum("KYRGYZSTAN", 122);

    static
    {
        MAP_BY_NAME.put("KYRGYZSTAN", KYRGYZSTAN);

        LIST_BY_ID.addElement(KYRGYZSTAN);
    }

    public static final MarketsCountryEnum LAO_PEOPLE_DEMOCRATIC_REPUBLIC = new MarketsCountryEnum(
            "LAO_PEOPLE_DEMOCRATIC_REPUBLIC", 123);

    static
    {
        MAP_BY_NAME.put("LAO_PEOPLE_DEMOCRATIC_REPUBLIC", LAO_PEOPLE_DEMOCRATIC_REPUBLIC);

        LIST_BY_ID.addElement(LAO_PEOPLE_DEMOCRATIC_REPUBLIC);
    }

    public static final MarketsCountryEnum LATVIA = new MarketsCountryEnum("LATVIA", 124);

    static
    {
        MAP_BY_NAME.put("LATVIA", LATVIA);

        LIST_BY_ID.addElement(LATVIA);
    }

    public static final MarketsCountryEnum LEBANON = new MarketsCountryEnum("LEBANON", 125);

    static
    {
        MAP_BY_NAME.put("LEBANON", LEBANON);

        LIST_BY_ID.addElement(LEBANON);
    }

    public static final MarketsCountryEnum LESOTHO = new MarketsCountryEnum("LESOTHO", 126);

    static
    {
        MAP_BY_NAME.put("LESOTHO", LESOTHO);

        LIST_BY_ID.addElement(LESOTHO);
    }

    /**
     * LIBERIA has ordinal 127 at position 127. It is the last constant whose position equals its
     * ordinal.
     */
    public static final MarketsCountryEnum LIBERIA = new MarketsCountryEnum("LIBERIA", 127);

    static
    {
        MAP_BY_NAME.put("LIBERIA", LIBERIA);

        LIST_BY_ID.addElement(LIBERIA);
    }

    /**
     * The ordinal jumps from 127 to -128 here, while the Vector position keeps counting to 128.
     * From this constant on, position equals ordinal plus 256. For example, LIBYAN has ordinal
     * -128 and position 128, so valueOf(128) returns LIBYAN.
     */
    public static final MarketsCountryEnum LIBYAN = new MarketsCountryEnum("LIBYAN", -128);

    /**
     * Although the ordinal is negative, addElement still appends at the current size, which is 128
     * at this point.
     */
    static
    {
        MAP_BY_NAME.put("LIBYAN", LIBYAN);

        // After this call LIST_BY_ID holds 129 elements.
        LIST_BY_ID.addElement(LIBYAN);
    }

    /**
     * Ordinal -127, position 129 (-127 + 256). valueOf(129) returns LIECHTENSTEIN.
     */
    public static final MarketsCountryEnum LIECHTENSTEIN = new MarketsCountryEnum("LIECHTENSTEIN", -127);

    static
    {
        MAP_BY_NAME.put("LIECHTENSTEIN", LIECHTENSTEIN);

        LIST_BY_ID.addElement(LIECHTENSTEIN);
    }

    /**
     * LITHUANIA has ordinal -126 at position 130.
     */
    public static final MarketsCountryEnum LITHUANIA = new MarketsCountryEnum("LITHUANIA", -126);

    static
    {
        MAP_BY_NAME.put("LITHUANIA", LITHUANIA);

        LIST_BY_ID.addElement(LITHUANIA);
    }

    public static final MarketsCountryEnum LUXEMBOURG = new MarketsCountryEnum("LUXEMBOURG", -125);

    static
    {
        MAP_BY_NAME.put("LUXEMBOURG", LUXEMBOURG);

        LIST_BY_ID.addElement(LUXEMBOURG);
    }

    /**
     * MACAO has ordinal -124 at position 132.
     */
    public static final MarketsCountryEnum MACAO = new MarketsCountryEnum("MACAO", -124);

    static
    {
        MAP_BY_NAME.put("MACAO", MACAO);

        LIST_BY_ID.addElement(MACAO);
    }

    public static final MarketsCountryEnum MADAGASCAR = new MarketsCountryEnum("MADAGASCAR", -123);

    static
    {
        MAP_BY_NAME.put("MADAGASCAR", MADAGASCAR);

        LIST_BY_ID.addElement(MADAGASCAR);
    }

    public static final MarketsCountryEnum MALAWI = new MarketsCountryEnum("MALAWI", -122);

    static
    {
        MAP_BY_NAME.put("MALAWI", MALAWI);

        LIST_BY_ID.addElement(MALAWI);
    }

    public static final MarketsCountryEnum MALAYSIA = new MarketsCountryEnum("MALAYSIA", -121);

    static
    {
        MAP_BY_NAME.put("MALAYSIA", MALAYSIA);

        LIST_BY_ID.addElement(MALAYSIA);
    }

    public static final MarketsCountryEnum MALDIVES = new MarketsCountryEnum("MALDIVES", -120);

    static
    {
        MAP_BY_NAME.put("MALDIVES", MALDIVES);

        LIST_BY_ID.addElement(MALDIVES);
    }

    public static final MarketsCountryEnum MALI = new MarketsCountryEnum("MALI", -119);

    static
    {
        MAP_BY_NAME.put("MALI", MALI);

        LIST_BY_ID.addElement(MALI);
    }

    public static final MarketsCountryEnum MALTA = new MarketsCountryEnum("MALTA", -118);

    static
    {
        MAP_BY_NAME.put("MALTA", MALTA);

        LIST_BY_ID.addElement(MALTA);
    }

    public static final MarketsCountryEnum MARSHALL_ISLANDS = new MarketsCountryEnum("MARSHALL_ISLANDS", -117);

    static
    {
        MAP_BY_NAME.put("MARSHALL_ISLANDS", MARSHALL_ISLANDS);

        LIST_BY_ID.addElement(MARSHALL_ISLANDS);
    }

    public static final MarketsCountryEnum MARTINIQUE = new MarketsCountryEnum("MARTINIQUE", -116);

    static
    {
        MAP_BY_NAME.put("MARTINIQUE", MARTINIQUE);

        LIST_BY_ID.addElement(MARTINIQUE);
    }

    public static final MarketsCountryEnum MAURITANIA = new MarketsCountryEnum("MAURITANIA", -115);

    static
    {
        MAP_BY_NAME.put("MAURITANIA", MAURITANIA);

        LIST_BY_ID.addElement(MAURITANIA);
    }

    public static final MarketsCountryEnum MAURITIUS = new MarketsCountryEnum("MAURITIUS", -114);

    static
    {
        MAP_BY_NAME.put("MAURITIUS", MAURITIUS);

        LIST_BY_ID.addElement(MAURITIUS);
    }

    public static final MarketsCountryEnum MAYOTTE = new MarketsCountryEnum("MAYOTTE", -113);

    static
    {
        MAP_BY_NAME.put("MAYOTTE", MAYOTTE);

        LIST_BY_ID.addElement(MAYOTTE);
    }

    /**
     * MEXICO has ordinal -112 at position 144. A caller that holds only the ordinal would have to
     * add 256 to get the argument valueOf needs for this constant.
     */
    public static final MarketsCountryEnum MEXICO = new MarketsCountryEnum("MEXICO", -112);

    static
    {
        MAP_BY_NAME.put("MEXICO", MEXICO);

        LIST_BY_ID.addElement(MEXICO);
    }

    public static final MarketsCountryEnum MICRONESIA = new MarketsCountryEnum("MICRONESIA", -111);

    static
    {
        MAP_BY_NAME.put("MICRONESIA", MICRONESIA);

        LIST_BY_ID.addElement(MICRONESIA);
    }

    /**
     * Ordinal -110, position 146.
     */
    public static final MarketsCountryEnum MOLDOVA_REPUBLIC_OF = new MarketsCountryEnum("MOLDOVA_REPUBLIC_OF", -110);

    static
    {
        MAP_BY_NAME.put("MOLDOVA_REPUBLIC_OF", MOLDOVA_REPUBLIC_OF);

        LIST_BY_ID.addElement(MOLDOVA_REPUBLIC_OF);
    }

    public static final MarketsCountryEnum MONACO = new MarketsCountryEnum("MONACO", -109);

    static
    {
        MAP_BY_NAME.put("MONACO", MONACO);

        LIST_BY_ID.addElement(MONACO);
    }

    public static final MarketsCountryEnum MONGOLIA = new MarketsCountryEnum("MONGOLIA", -108);

    static
    {
        MAP_BY_NAME.put("MONGOLIA", MONGOLIA);

        LIST_BY_ID.addElement(MONGOLIA);
    }

    public static final MarketsCountryEnum MONTENEGRO = new MarketsCountryEnum("MONTENEGRO", -107);

    static
    {
        MAP_BY_NAME.put("MONTENEGRO", MONTENEGRO);

        LIST_BY_ID.addElement(MONTENEGRO);
    }

    public static final MarketsCountryEnum MONTSERRAT = new MarketsCountryEnum("MONTSERRAT", -106);

    static
    {
        MAP_BY_NAME.put("MONTSERRAT", MONTSERRAT);

        LIST_BY_ID.addElement(MONTSERRAT);
    }

    public static final MarketsCountryEnum MOROCCO = new MarketsCountryEnum("MOROCCO", -105);

    static
    {
        MAP_BY_NAME.put("MOROCCO", MOROCCO);

        LIST_BY_ID.addElement(MOROCCO);
    }

    public static final MarketsCountryEnum MOZAMBIQUE = new MarketsCountryEnum("MOZAMBIQUE", -104);

    static
    {
        MAP_BY_NAME.put("MOZAMBIQUE", MOZAMBIQUE);

        LIST_BY_ID.addElement(MOZAMBIQUE);
    }

    public static final MarketsCountryEnum MYANMAR = new MarketsCountryEnum("MYANMAR", -103);

    static
    {
        MAP_BY_NAME.put("MYANMAR", MYANMAR);

        LIST_BY_ID.addElement(MYANMAR);
    }

    public static final MarketsCountryEnum NAMIBIA = new MarketsCountryEnum("NAMIBIA", -102);

    static
    {
        MAP_BY_NAME.put("NAMIBIA", NAMIBIA);

        LIST_BY_ID.addElement(NAMIBIA);
    }

    public static final MarketsCountryEnum NAURU = new MarketsCountryEnum("NAURU", -101);

    static
    {
        MAP_BY_NAME.put("NAURU", NAURU);

        LIST_BY_ID.addElement(NAURU);
    }

    /**
     * NEPAL has ordinal -100 at position 156.
     */
    public static final MarketsCountryEnum NEPAL = new MarketsCountryEnum("NEPAL", -100);

    static
    {
        MAP_BY_NAME.put("NEPAL", NEPAL);

        LIST_BY_ID.addElement(NEPAL);
    }

    /**
     * NETHERLANDS has ordinal -99 at position 157.
     */
    public static final MarketsCountryEnum NETHERLANDS = new MarketsCountryEnum("NETHERLANDS", -99);

    static
    {
        MAP_BY_NAME.put("NETHERLANDS", NETHERLANDS);

        LIST_BY_ID.addElement(NETHERLANDS);
    }

    /**
     * NETHERLANDS_ANTILLES is at position 158 with ordinal -98.
     */
    public static final MarketsCountryEnum NETHERLANDS_ANTILLES = new MarketsCountryEnum("NETHERLANDS_ANTILLES", -98);

    static
    {
        MAP_BY_NAME.put("NETHERLANDS_ANTILLES", NETHERLANDS_ANTILLES);

        LIST_BY_ID.addElement(NETHERLANDS_ANTILLES);
    }

    public static final MarketsCountryEnum NEW_CALEDONIA = new MarketsCountryEnum("NEW_CALEDONIA", -97);

    static
    {
        MAP_BY_NAME.put("NEW_CALEDONIA", NEW_CALEDONIA);

        LIST_BY_ID.addElement(NEW_CALEDONIA);
    }

    public static final MarketsCountryEnum NEW_ZEALAND = new MarketsCountryEnum("NEW_ZEALAND", -96);

    static
    {
        MAP_BY_NAME.put("NEW_ZEALAND", NEW_ZEALAND);

        LIST_BY_ID.addElement(NEW_ZEALAND);
    }

    public static final MarketsCountryEnum NICARAGUA = new MarketsCountryEnum("NICARAGUA", -95);

    static
    {
        MAP_BY_NAME.put("NICARAGUA", NICARAGUA);

        LIST_BY_ID.addElement(NICARAGUA);
    }

    public static final MarketsCountryEnum NIGER = new MarketsCountryEnum("NIGER", -94);

    static
    {
        MAP_BY_NAME.put("NIGER", NIGER);

        LIST_BY_ID.addElement(NIGER);
    }

    public static final MarketsCountryEnum NIGERIA = new MarketsCountryEnum("NIGERIA", -93);

    static
    {
        MAP_BY_NAME.put("NIGERIA", NIGERIA);

        LIST_BY_ID.addElement(NIGERIA);
    }

    public static final MarketsCountryEnum NIUE = new MarketsCountryEnum("NIUE", -92);

    static
    {
        MAP_BY_NAME.put("NIUE", NIUE);

        LIST_BY_ID.addElement(NIUE);
    }

    public static final MarketsCountryEnum NORFOLK_ISLAND = new MarketsCountryEnum("NORFOLK_ISLAND", -91);

    static
    {
        MAP_BY_NAME.put("NORFOLK_ISLAND", NORFOLK_ISLAND);

        LIST_BY_ID.addElement(NORFOLK_ISLAND);
    }

    /**
     * The ordinal sits on its own continuation line but is still the constructor's second
     * argument: -90, giving position 166.
     */
    public static final MarketsCountryEnum NORTHERN_MARIANA_ISLANDS = new MarketsCountryEnum("NORTHERN_MARIANA_ISLANDS",
            -90);

    static
    {
        MAP_BY_NAME.put("NORTHERN_MARIANA_ISLANDS", NORTHERN_MARIANA_ISLANDS);

        LIST_BY_ID.addElement(NORTHERN_MARIANA_ISLANDS);
    }

    /**
     * NORWAY has ordinal -89 at position 167.
     */
    public static final MarketsCountryEnum NORWAY = new MarketsCountryEnum("NORWAY", -89);

    static
    {
        MAP_BY_NAME.put("NORWAY", NORWAY);

        LIST_BY_ID.addElement(NORWAY);
    }

    public static final MarketsCountryEnum OMAN = new MarketsCountryEnum("OMAN", -88);

    static
    {
        MAP_BY_NAME.put("OMAN", OMAN);

        LIST_BY_ID.addElement(OMAN);
    }

    public static final MarketsCountryEnum PAKISTAN = new MarketsCountryEnum("PAKISTAN", -87);

    static
    {
        MAP_BY_NAME.put("PAKISTAN", PAKISTAN);

        LIST_BY_ID.addElement(PAKISTAN);
    }

    public static final MarketsCountryEnum PALAU = new MarketsCountryEnum("PALAU", -86);

    static
    {
        MAP_BY_NAME.put("PALAU", PALAU);

        LIST_BY_ID.addElement(PALAU);
    }

    public static final MarketsCountryEnum PALESTINIAN_TERRITORY_OCCUPIED = new MarketsCountryEnum(
            "PALESTINIAN_TERRITORY_OCCUPIED", -85);

    static
    {
        MAP_BY_NAME.put("PALESTINIAN_TERRITORY_OCCUPIED", PALESTINIAN_TERRITORY_OCCUPIED);

        LIST_BY_ID.addElement(PALESTINIAN_TERRITORY_OCCUPIED);
    }

    public static final MarketsCountryEnum PANAMA = new MarketsCountryEnum("PANAMA", -84);

    static
    {
        MAP_BY_NAME.put("PANAMA", PANAMA);

        LIST_BY_ID.addElement(PANAMA);
    }

    public static final MarketsCountryEnum PAPUA_NEW_GUINEA = new MarketsCountryEnum("PAPUA_NEW_GUINEA", -83);

    static
    {
        MAP_BY_NAME.put("PAPUA_NEW_GUINEA", PAPUA_NEW_GUINEA);

        LIST_BY_ID.addElement(PAPUA_NEW_GUINEA);
    }

    public static final MarketsCountryEnum PARAGUAY = new MarketsCountryEnum("PARAGUAY", -82);

    static
    {
        MAP_BY_NAME.put("PARAGUAY", PARAGUAY);

        LIST_BY_ID.addElement(PARAGUAY);
    }

    public static final MarketsCountryEnum PERU = new MarketsCountryEnum("PERU", -81);

    static
    {
        MAP_BY_NAME.put("PERU", PERU);

        LIST_BY_ID.addElement(PERU);
    }

    /**
     * PHILIPPINES has ordinal -80 at position 176.
     */
    public static final MarketsCountryEnum PHILIPPINES = new MarketsCountryEnum("PHILIPPINES", -80);

    static
    {
        MAP_BY_NAME.put("PHILIPPINES", PHILIPPINES);

        LIST_BY_ID.addElement(PHILIPPINES);
    }

    public static final MarketsCountryEnum PITCAIRN = new MarketsCountryEnum("PITCAIRN", -79);

    static
    {
        MAP_BY_NAME.put("PITCAIRN", PITCAIRN);

        LIST_BY_ID.addElement(PITCAIRN);
    }

    /**
     * POLAND has ordinal -78 at position 178.
     */
    public static final MarketsCountryEnum POLAND = new MarketsCountryEnum("POLAND", -78);

    static
    {
        MAP_BY_NAME.put("POLAND", POLAND);

        LIST_BY_ID.addElement(POLAND);
    }

    public static final MarketsCountryEnum PORTUGAL = new MarketsCountryEnum("PORTUGAL", -77);

    static
    {
        MAP_BY_NAME.put("PORTUGAL", PORTUGAL);

        LIST_BY_ID.addElement(PORTUGAL);
    }

    public static final MarketsCountryEnum PUERTO_RICO = new MarketsCountryEnum("PUERTO_RICO", -76);

    static
    {
        MAP_BY_NAME.put("PUERTO_RICO", PUERTO_RICO);

        LIST_BY_ID.addElement(PUERTO_RICO);
    }

    public static final MarketsCountryEnum QATAR = new MarketsCountryEnum("QATAR", -75);

    static
    {
        MAP_BY_NAME.put("QATAR", QATAR);

        LIST_BY_ID.addElement(QATAR);
    }

    public static final MarketsCountryEnum ROMANIA = new MarketsCountryEnum("ROMANIA", -74);

    static
    {
        MAP_BY_NAME.put("ROMANIA", ROMANIA);

        LIST_BY_ID.addElement(ROMANIA);
    }

    /**
     * Ordinal -73, position 183. valueOf(183) returns RUSSIAN_FEDERATION.
     */
    public static final MarketsCountryEnum RUSSIAN_FEDERATION = new MarketsCountryEnum("RUSSIAN_FEDERATION", -73);

    static
    {
        MAP_BY_NAME.put("RUSSIAN_FEDERATION", RUSSIAN_FEDERATION);

        LIST_BY_ID.addElement(RUSSIAN_FEDERATION);
    }

    public static final MarketsCountryEnum RWANDA = new MarketsCountryEnum("RWANDA", -72);

    static
    {
        MAP_BY_NAME.put("RWANDA", RWANDA);

        LIST_BY_ID.addElement(RWANDA);
    }

    /**
     * REUNION is declared after RWANDA, so it takes position 185 (ordinal -71) rather than a spot
     * in alphabetical order.
     */
    public static final MarketsCountryEnum REUNION = new MarketsCountryEnum("REUNION", -71);

    static
    {
        MAP_BY_NAME.put("REUNION", REUNION);

        LIST_BY_ID.addElement(REUNION);
    }

    /**
     * SAINT_BARTHELEMY_BL has ordinal -70 at position 186.
     */
    public static final MarketsCountryEnum SAINT_BARTHELEMY_BL = new MarketsCountryEnum("SAINT_BARTHELEMY_BL", -70);

    static
    {
        MAP_BY_NAME.put("SAINT_BARTHELEMY_BL", SAINT_BARTHELEMY_BL);

        LIST_BY_ID.addElement(SAINT_BARTHELEMY_BL);
    }

    public static final MarketsCountryEnum SAINT_HELENA = new MarketsCountryEnum("SAINT_HELENA", -69);

    static
    {
        MAP_BY_NAME.put("SAINT_HELENA", SAINT_HELENA);

        LIST_BY_ID.addElement(SAINT_HELENA);
    }

    public static final MarketsCountryEnum SAINT_KITTS_AND_NEVIS = new MarketsCountryEnum("SAINT_KITTS_AND_NEVIS", -68);

    static
    {
        MAP_BY_NAME.put("SAINT_KITTS_AND_NEVIS", SAINT_KITTS_AND_NEVIS);

        LIST_BY_ID.addElement(SAINT_KITTS_AND_NEVIS);
    }

    public static final MarketsCountryEnum SAINT_LUCIA = new MarketsCountryEnum("SAINT_LUCIA", -67);

    static
    {
        MAP_BY_NAME.put("SAINT_LUCIA", SAINT_LUCIA);

        LIST_BY_ID.addElement(SAINT_LUCIA);
    }

    public static final MarketsCountryEnum SAINT_MARTIN_FRENCH_PART = new MarketsCountryEnum(
            "SAINT_MARTIN_FRENCH_PART", -66);

    static
    {
        MAP_BY_NAME.put("SAINT_MARTIN_FRENCH_PART", SAINT_MARTIN_FRENCH_PART);

        LIST_BY_ID.addElement(SAINT_MARTIN_FRENCH_PART);
    }

    public static final MarketsCountryEnum SAINT_PIERRE_AND_MIQUELON = new MarketsCountryEnum(
            "SAINT_PIERRE_AND_MIQUELON", -65);

    static
    {
        MAP_BY_NAME.put("SAINT_PIERRE_AND_MIQUELON", SAINT_PIERRE_AND_MIQUELON);

        LIST_BY_ID.addElement(SAINT_PIERRE_AND_MIQUELON);
    }

    public static final MarketsCountryEnum SAINT_VINCENT_AND_THE_GRENADINES = new MarketsCountryEnum(
            "SAINT_VINCENT_AND_THE_GRENADINES", -64);

    static
    {
        MAP_BY_NAME.put("SAINT_VINCENT_AND_THE_GRENADINES", SAINT_VINCENT_AND_THE_GRENADINES);

        LIST_BY_ID.addElement(SAINT_VINCENT_AND_THE_GRENADINES);
    }

    public static final MarketsCountryEnum SAMOA = new MarketsCountryEnum("SAMOA", -63);

    static
    {
        MAP_BY_NAME.put("SAMOA", SAMOA);

        LIST_BY_ID.addElement(SAMOA);
    }

    public static final MarketsCountryEnum SAN_MARINO = new MarketsCountryEnum("SAN_MARINO", -62);

    static
    {
        MAP_BY_NAME.put("SAN_MARINO", SAN_MARINO);

        LIST_BY_ID.addElement(SAN_MARINO);
    }

    public static final MarketsCountryEnum SAO_TOME_AND_PRINCIPE = new MarketsCountryEnum("SAO_TOME_AND_PRINCIPE", -61);

    static
    {
        MAP_BY_NAME.put("SAO_TOME_AND_PRINCIPE", SAO_TOME_AND_PRINCIPE);

        LIST_BY_ID.addElement(SAO_TOME_AND_PRINCIPE);
    }

    public static final MarketsCountryEnum SAUDI_ARABIA = new MarketsCountryEnum("SAUDI_ARABIA", -60);

    static
    {
        MAP_BY_NAME.put("SAUDI_ARABIA", SAUDI_ARABIA);

        LIST_BY_ID.addElement(SAUDI_ARABIA);
    }

    public static final MarketsCountryEnum SENEGAL = new MarketsCountryEnum("SENEGAL", -59);

    static
    {
        MAP_BY_NAME.put("SENEGAL", SENEGAL);

        LIST_BY_ID.addElement(SENEGAL);
    }

    public static final MarketsCountryEnum SERBIA = new MarketsCountryEnum("SERBIA", -58);

    static
    {
        MAP_BY_NAME.put("SERBIA", SERBIA);

        LIST_BY_ID.addElement(SERBIA);
    }

    public static final MarketsCountryEnum SEYCHELLES = new MarketsCountryEnum("SEYCHELLES", -57);

    static
    {
        MAP_BY_NAME.put("SEYCHELLES", SEYCHELLES);

        LIST_BY_ID.addElement(SEYCHELLES);
    }

    public static final MarketsCountryEnum SIERRA_LEONE = new MarketsCountryEnum("SIERRA_LEONE", -56);

    static
    {
        MAP_BY_NAME.put("SIERRA_LEONE", SIERRA_LEONE);

        LIST_BY_ID.addElement(SIERRA_LEONE);
    }

    /**
     * SINGAPORE has ordinal -55 at position 201.
     */
    public static final MarketsCountryEnum SINGAPORE = new MarketsCountryEnum("SINGAPORE", -55);

    static
    {
        MAP_BY_NAME.put("SINGAPORE", SINGAPORE);

        LIST_BY_ID.addElement(SINGAPORE);
    }

    public static final MarketsCountryEnum SINT_MAARTEN_DUTCH_PART = new MarketsCountryEnum(
            "SINT_MAARTEN_DUTCH_PART", -54);

    static
    {
        MAP_BY_NAME.put("SINT_MAARTEN_DUTCH_PART", SINT_MAARTEN_DUTCH_PART);

        LIST_BY_ID.addElement(SINT_MAARTEN_DUTCH_PART);
    }

    public static final MarketsCountryEnum SLOVAKIA = new MarketsCountryEnum("SLOVAKIA", -53);

    static
    {
        MAP_BY_NAME.put("SLOVAKIA", SLOVAKIA);

        LIST_BY_ID.addElement(SLOVAKIA);
    }

    public static final MarketsCountryEnum SLOVENIA = new MarketsCountryEnum("SLOVENIA", -52);

    static
    {
        MAP_BY_NAME.put("SLOVENIA", SLOVENIA);

        LIST_BY_ID.addElement(SLOVENIA);
    }

    public static final MarketsCountryEnum SOLOMON_ISLANDS = new MarketsCountryEnum("SOLOMON_ISLANDS", -51);

    static
    {
        MAP_BY_NAME.put("SOLOMON_ISLANDS", SOLOMON_ISLANDS);

        LIST_BY_ID.addElement(SOLOMON_ISLANDS);
    }

    public static final MarketsCountryEnum SOMALIA = new MarketsCountryEnum("SOMALIA", -50);

    static
    {
        MAP_BY_NAME.put("SOMALIA", SOMALIA);

        LIST_BY_ID.addElement(SOMALIA);
    }

    public static final MarketsCountryEnum SOUTH_AFRICA = new MarketsCountryEnum("SOUTH_AFRICA", -49);

    static
    {
        MAP_BY_NAME.put("SOUTH_AFRICA", SOUTH_AFRICA);

        LIST_BY_ID.addElement(SOUTH_AFRICA);
    }

    /**
     * Wrapped declaration with ordinal -48, registered at position 208.
     */
    public static final MarketsCountryEnum SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS = new MarketsCountryEnum(
            "SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS", -48);

    static
    {
        // The put call is split over two lines, but it still takes one key and one value. The key
        // literal must match the constructor string above.
        MAP_BY_NAME.put("SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS",
                SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS);

        LIST_BY_ID.addElement(SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS);
    }

    public static final MarketsCountryEnum SOUTH_SUDAN = new MarketsCountryEnum("SOUTH_SUDAN", -47);

    static
    {
        MAP_BY_NAME.put("SOUTH_SUDAN", SOUTH_SUDAN);

        LIST_BY_ID.addElement(SOUTH_SUDAN);
    }

    /**
     * SPAIN has ordinal -46 at position 210.
     */
    public static final MarketsCountryEnum SPAIN = new MarketsCountryEnum("SPAIN", -46);

    static
    {
        MAP_BY_NAME.put("SPAIN", SPAIN);

        LIST_BY_ID.addElement(SPAIN);
    }

    public static final MarketsCountryEnum SRI_LANKA = new MarketsCountryEnum("SRI_LANKA", -45);

    static
    {
        MAP_BY_NAME.put("SRI_LANKA", SRI_LANKA);

        LIST_BY_ID.addElement(SRI_LANKA);
    }

    public static final MarketsCountryEnum SUDAN = new MarketsCountryEnum("SUDAN", -44);

    static
    {
        MAP_BY_NAME.put("SUDAN", SUDAN);

        LIST_BY_ID.addElement(SUDAN);
    }

    public static final MarketsCountryEnum SURINAME = new MarketsCountryEnum("SURINAME", -43);

    static
    {
        MAP_BY_NAME.put("SURINAME", SURINAME);

        LIST_BY_ID.addElement(SURINAME);
    }

    /**
     * Ordinal -42 sits on the continuation line, giving position 214.
     */
    public static final MarketsCountryEnum SVALBARD_AND_JAN_MAYEN = new MarketsCountryEnum("SVALBARD_AND_JAN_MAYEN",
            -42);

    static
    {
        MAP_BY_NAME.put("SVALBARD_AND_JAN_MAYEN", SVALBARD_AND_JAN_MAYEN);

        LIST_BY_ID.addElement(SVALBARD_AND_JAN_MAYEN);
    }

    public static final MarketsCountryEnum SWAZILAND = new MarketsCountryEnum("SWAZILAND", -41);

    static
    {
        MAP_BY_NAME.put("SWAZILAND", SWAZILAND);

        LIST_BY_ID.addElement(SWAZILAND);
    }

    public static final MarketsCountryEnum SWEDEN = new MarketsCountryEnum("SWEDEN", -40);

    static
    {
        MAP_BY_NAME.put("SWEDEN", SWEDEN);

        LIST_BY_ID.addElement(SWEDEN);
    }

    public static final MarketsCountryEnum SWITZERLAND = new MarketsCountryEnum("SWITZERLAND", -39);

    static
    {
        MAP_BY_NAME.put("SWITZERLAND", SWITZERLAND);

        LIST_BY_ID.addElement(SWITZERLAND);
    }

    public static final MarketsCountryEnum SYRIAN_ARAB_REPUBLIC = new MarketsCountryEnum("SYRIAN_ARAB_REPUBLIC", -38);

    static
    {
        MAP_BY_NAME.put("SYRIAN_ARAB_REPUBLIC", SYRIAN_ARAB_REPUBLIC);

        LIST_BY_ID.addElement(SYRIAN_ARAB_REPUBLIC);
    }

    /**
     * TAIWAN has ordinal -37 at position 219.
     */
    public static final MarketsCountryEnum TAIWAN = new MarketsCountryEnum("TAIWAN", -37);

    static
    {
        MAP_BY_NAME.put("TAIWAN", TAIWAN);

        LIST_BY_ID.addElement(TAIWAN);
    }

    public static final MarketsCountryEnum TAJIKISTAN = new MarketsCountryEnum("TAJIKISTAN", -36);

    static
    {
        MAP_BY_NAME.put("TAJIKISTAN", TAJIKISTAN);

        LIST_BY_ID.addElement(TAJIKISTAN);
    }

    public static final MarketsCountryEnum THAILAND = new MarketsCountryEnum("THAILAND", -35);

    static
    {
        MAP_BY_NAME.put("THAILAND", THAILAND);

        LIST_BY_ID.addElement(THAILAND);
    }

    /**
     * Wrapped declaration with ordinal -34, at position 222.
     */
    public static final MarketsCountryEnum THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA = new MarketsCountryEnum(
            "THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA", -34);

    static
    {
        // As with the other split put call, line breaks do not change the key. It must equal the
        // constructor string exactly.
        MAP_BY_NAME.put("THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA",
                THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA);

        LIST_BY_ID.addElement(THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA);
    }

    public static final MarketsCountryEnum TOGO = new MarketsCountryEnum("TOGO", -33);

    static
    {
        MAP_BY_NAME.put("TOGO", TOGO);

        LIST_BY_ID.addElement(TOGO);
    }

    public static final MarketsCountryEnum TOKELAU = new MarketsCountryEnum("TOKELAU", -32);

    static
    {
        MAP_BY_NAME.put("TOKELAU", TOKELAU);

        LIST_BY_ID.addElement(TOKELAU);
    }

    public static final MarketsCountryEnum TONGA = new MarketsCountryEnum("TONGA", -31);

    static
    {
        MAP_BY_NAME.put("TONGA", TONGA);

        LIST_BY_ID.addElement(TONGA);
    }

    public static final MarketsCountryEnum TRINIDAD_AND_TOBAGO = new MarketsCountryEnum("TRINIDAD_AND_TOBAGO", -30);

    static
    {
        MAP_BY_NAME.put("TRINIDAD_AND_TOBAGO", TRINIDAD_AND_TOBAGO);

        LIST_BY_ID.addElement(TRINIDAD_AND_TOBAGO);
    }

    public static final MarketsCountryEnum TUNISIA = new MarketsCountryEnum("TUNISIA", -29);

    static
    {
        MAP_BY_NAME.put("TUNISIA", TUNISIA);

        LIST_BY_ID.addElement(TUNISIA);
    }

    /**
     * TURKEY has ordinal -28 at position 228.
     */
    public static final MarketsCountryEnum TURKEY = new MarketsCountryEnum("TURKEY", -28);

    static
    {
        MAP_BY_NAME.put("TURKEY", TURKEY);

        LIST_BY_ID.addElement(TURKEY);
    }

    public static final MarketsCountryEnum TURKMENISTAN = new MarketsCountryEnum("TURKMENISTAN", -27);

    static
    {
        MAP_BY_NAME.put("TURKMENISTAN", TURKMENISTAN);

        LIST_BY_ID.addElement(TURKMENISTAN);
    }

    public static final MarketsCountryEnum TURKS_AND_CAICOS_ISLANDS = new MarketsCountryEnum(
            "TURKS_AND_CAICOS_ISLANDS", -26);

    static
    {
        MAP_BY_NAME.put("TURKS_AND_CAICOS_ISLANDS", TURKS_AND_CAICOS_ISLANDS);

        LIST_BY_ID.addElement(TURKS_AND_CAICOS_ISLANDS);
    }

    public static final MarketsCountryEnum TUVALU = new MarketsCountryEnum("TUVALU", -25);

    static
    {
        MAP_BY_NAME.put("TUVALU", TUVALU);

        LIST_BY_ID.addElement(TUVALU);
    }

    public static final MarketsCountryEnum UGANDA = new MarketsCountryEnum("UGANDA", -24);

    static
    {
        MAP_BY_NAME.put("UGANDA", UGANDA);

        LIST_BY_ID.addElement(UGANDA);
    }

    public static final MarketsCountryEnum UKRAINE = new MarketsCountryEnum("UKRAINE", -23);

    static
    {
        MAP_BY_NAME.put("UKRAINE", UKRAINE);

        LIST_BY_ID.addElement(UKRAINE);
    }

    public static final MarketsCountryEnum UNITED_ARAB_EMIRATES = new MarketsCountryEnum("UNITED_ARAB_EMIRATES", -22);

    static
    {
        MAP_BY_NAME.put("UNITED_ARAB_EMIRATES", UNITED_ARAB_EMIRATES);

        LIST_BY_ID.addElement(UNITED_ARAB_EMIRATES);
    }

    /**
     * UNITED_KINGDOM has ordinal -21 at position 235.
     */
    public static final MarketsCountryEnum UNITED_KINGDOM = new MarketsCountryEnum("UNITED_KINGDOM", -21);

    static
    {
        MAP_BY_NAME.put("UNITED_KINGDOM", UNITED_KINGDOM);

        LIST_BY_ID.addElement(UNITED_KINGDOM);
    }

    public static final MarketsCountryEnum UNITED_REPUBLIC_OF_TANZANIA = new MarketsCountryEnum(
            "UNITED_REPUBLIC_OF_TANZANIA", -20);

    static
    {
        MAP_BY_NAME.put("UNITED_REPUBLIC_OF_TANZANIA", UNITED_REPUBLIC_OF_TANZANIA);

        LIST_BY_ID.addElement(UNITED_REPUBLIC_OF_TANZANIA);
    }

    public static final MarketsCountryEnum UNITED_STATES_MINOR_OUTLYING_ISLANDS = new MarketsCountryEnum(
            "UNITED_STATES_MINOR_OUTLYING_ISLANDS", -19);

    static
    {
        MAP_BY_NAME.put("UNITED_STATES_MINOR_OUTLYING_ISLANDS", UNITED_STATES_MINOR_OUTLYING_ISLANDS);

        LIST_BY_ID.addElement(UNITED_STATES_MINOR_OUTLYING_ISLANDS);
    }

    public static final MarketsCountryEnum URUGUAY = new MarketsCountryEnum("URUGUAY", -18);

    static
    {
        MAP_BY_NAME.put("URUGUAY", URUGUAY);

        LIST_BY_ID.addElement(URUGUAY);
    }

    /**
     * USA has ordinal -17 at position 239, so valueOf(239) returns it.
     */
    public static final MarketsCountryEnum USA = new MarketsCountryEnum("USA", -17);

    static
    {
        MAP_BY_NAME.put("USA", USA);

        LIST_BY_ID.addElement(USA);
    }

    public static final MarketsCountryEnum UZBEKISTAN = new MarketsCountryEnum("UZBEKISTAN", -16);

    static
    {
        MAP_BY_NAME.put("UZBEKISTAN", UZBEKISTAN);

        LIST_BY_ID.addElement(UZBEKISTAN);
    }

    public static final MarketsCountryEnum VANUATU = new MarketsCountryEnum("VANUATU", -15);

    static
    {
        MAP_BY_NAME.put("VANUATU", VANUATU);

        LIST_BY_ID.addElement(VANUATU);
    }

    public static final MarketsCountryEnum VATICAN_CITY_STATE = new MarketsCountryEnum("VATICAN_CITY_STATE", -14);

    static
    {
        MAP_BY_NAME.put("VATICAN_CITY_STATE", VATICAN_CITY_STATE);

        LIST_BY_ID.addElement(VATICAN_CITY_STATE);
    }

    public static final MarketsCountryEnum VENEZUELA = new MarketsCountryEnum("VENEZUELA", -13);

    static
    {
        MAP_BY_NAME.put("VENEZUELA", VENEZUELA);

        LIST_BY_ID.addElement(VENEZUELA);
    }

    /**
     * VIETNAM has ordinal -12 at position 244.
     */
    public static final MarketsCountryEnum VIETNAM = new MarketsCountryEnum("VIETNAM", -12);

    static
    {
        MAP_BY_NAME.put("VIETNAM", VIETNAM);

        LIST_BY_ID.addElement(VIETNAM);
    }

    public static final MarketsCountryEnum VIRGIN_ISLANDS_GB = new MarketsCountryEnum("VIRGIN_ISLANDS_GB", -11);

    static
    {
        MAP_BY_NAME.put("VIRGIN_ISLANDS_GB", VIRGIN_ISLANDS_GB);

        LIST_BY_ID.addElement(VIRGIN_ISLANDS_GB);
    }

    public static final MarketsCountryEnum VIRGIN_ISLANDS_USA = new MarketsCountryEnum("VIRGIN_ISLANDS_USA", -10);

    static
    {
        MAP_BY_NAME.put("VIRGIN_ISLANDS_USA", VIRGIN_ISLANDS_USA);

        LIST_BY_ID.addElement(VIRGIN_ISLANDS_USA);
    }

    public static final MarketsCountryEnum WALLIS_AND_FUTUNA = new MarketsCountryEnum("WALLIS_AND_FUTUNA", -9);

    static
    {
        MAP_BY_NAME.put("WALLIS_AND_FUTUNA", WALLIS_AND_FUTUNA);

        LIST_BY_ID.addElement(WALLIS_AND_FUTUNA);
    }

    public static final MarketsCountryEnum WESTERN_SAHARA = new MarketsCountryEnum("WESTERN_SAHARA", -8);

    static
    {
        MAP_BY_NAME.put("WESTERN_SAHARA", WESTERN_SAHARA);

        LIST_BY_ID.addElement(WESTERN_SAHARA);
    }

    public static final MarketsCountryEnum YEMEN = new MarketsCountryEnum("YEMEN", -7);

    static
    {
        MAP_BY_NAME.put("YEMEN", YEMEN);

        LIST_BY_ID.addElement(YEMEN);
    }

    public static final MarketsCountryEnum ZAMBIA = new MarketsCountryEnum("ZAMBIA", -6);

    static
    {
        MAP_BY_NAME.put("ZAMBIA", ZAMBIA);

        LIST_BY_ID.addElement(ZAMBIA);
    }

    /**
     * ZIMBABWE has ordinal -5 at position 251.
     */
    public static final MarketsCountryEnum ZIMBABWE = new MarketsCountryEnum("ZIMBABWE", -5);

    static
    {
        MAP_BY_NAME.put("ZIMBABWE", ZIMBABWE);

        LIST_BY_ID.addElement(ZIMBABWE);
    }

    /**
     * KOSOVO is declared last, after ZIMBABWE, so it takes ordinal -4 and the final position, 252.
     * A new constant appended after it would take position 253 and leave every existing position
     * unchanged. Inserting one anywhere earlier would shift every later constant.
     */
    public static final MarketsCountryEnum KOSOVO = new MarketsCountryEnum("KOSOVO", -4);

    static
    {
        MAP_BY_NAME.put("KOSOVO", KOSOVO);

        // This is the last append. LIST_BY_ID ends with 253 elements, and valid positions run from
        // 0 to 252.
        LIST_BY_ID.addElement(KOSOVO);
    }

    /**
     * Used only by the static constant declarations above. It hands the name and ordinal to
     * BaseEnum and registers nothing; the static block after each declaration does that.
     */
    private MarketsCountryEnum(String name, int ordinal)

    {
        // Name and ordinal are stored by BaseEnum, and toString, readSelf and writeSelf rely on
        // the base class for them.
        super(name, ordinal);
    }

    /**
     * Builds an instance without a name or ordinal passed in and does not register it.
     * cloneInternal uses it, and the fields are then filled by copySelf. Such an instance is a
     * distinct object from every constant, so an identity comparison against a constant is false.
     */
    public MarketsCountryEnum()

    {
    }

    /**
     * Despite the parameter name, the argument is used as a position in LIST_BY_ID, not matched
     * against each constant's ordinal. valueOf(41) returns CANADA, whose ordinal is also 41.
     * valueOf(200) returns the constant at position 200, SIERRA_LEONE, whose ordinal is -56.
     */
    public static MarketsCountryEnum valueOf(int ordinal)
    {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for any index below 0 or at or
        // above the size. Arguments outside 0 to 252 fail here, before the null check.
        MarketsCountryEnum found = (MarketsCountryEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
        {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        // Returns the shared registered constant itself, so repeated calls with the same position
        // yield the same object.
        return found;
    }

    /**
     * Produces a copy by building a fresh unregistered instance and letting copySelf transfer the
     * base state.
     */
    protected Object cloneInternal()
    {
        // The no-arg constructor is used so that nothing is registered and no name or ordinal is
        // needed up front.
        MarketsCountryEnum clone = new MarketsCountryEnum();
        // Fills the new instance from this one. The clone takes whatever BaseEnum.copySelf copies,
        // because this class adds no fields of its own.
        copySelf(clone);
        return clone;
    }

    /**
     * Takes the narrower MarketsCountryEnum target type and only passes the call up. A subclass
     * adding state would extend the copy here, after the super call.
     */
    protected void copySelf(MarketsCountryEnum target)
    {
        super.copySelf(target);
    }

    /**
     * Instance-level counterpart of valueOf. It ignores the receiver's own state and resolves the
     * argument as a LIST_BY_ID position, returning the constant typed as BaseEnum.
     */
    public BaseEnum dynValueOf(int ordinal)

    {
        // Same lookup as valueOf: an argument outside 0 to 252 makes elementAt throw
        // ArrayIndexOutOfBoundsException, and an argument of 5 returns ALGERIA.
        MarketsCountryEnum found = (MarketsCountryEnum) LIST_BY_ID.elementAt(ordinal);
        if (found == null)
        {
            throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        }
        return found;
    }

    /**
     * Reads this instance's state from a CustomInputStream, but only for protocol version 51 or
     * later. The version check runs before anything is read from the stream.
     */
    public void readSelf(CustomInputStream in)

            throws IOException
    {
        // The version is read from the stream object rather than from its data, so the check
        // consumes no bytes.
        int protocolVersion = in.getProtocolVersion();

        // The threshold is inclusive: version 51 passes, and version 50 is refused.
        if (protocolVersion < 51)
        {
            // InvalidObjectException is a subclass of IOException, so it fits the throws clause.
            // For version 50 the message ends "protocol version 50", and nothing has been read.
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + protocolVersion);
        }
        // Reading the actual fields is left entirely to BaseEnum.
        super.readSelf(in);
    }

    /**
     * Wraps the base class's string in the class name, so a value that BaseEnum renders as X
     * prints as "MarketsCountryEnum{X}".
     */
    public String toString()
    {
        return "MarketsCountryEnum{" + super.toString() + "}";
    }

    /**
     * Writes this instance's state to a CustomOutputStream under the same version rule as
     * readSelf. Both sides refuse versions below 51, so a stream that cannot be read is never
     * written.
     */
    public void writeSelf(CustomOutputStream out)

            throws IOException
    {
        // The version comes from the output stream itself; the check writes nothing.
        int protocolVersion = out.getProtocolVersion();

        // Any version from 51 upward passes. Version 0 or any negative value is refused as well.
        if (protocolVersion < 51)
        {
            // Thrown before any byte is written, so a refused write leaves no partial data from
            // this object in the stream.
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
                    + protocolVersion);
        }
        // Writing the fields is left entirely to BaseEnum, mirroring readSelf.
        super.writeSelf(out);
    }
}
