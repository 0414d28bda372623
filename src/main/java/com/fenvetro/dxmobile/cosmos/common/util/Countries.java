/*
 * Maps each country enum value to a fixed record holding a title resource id, a lowercase
 * two-letter ISO code and further values, and answers lookups in both directions: from an enum to
 * its localized title or ISO code, and from an ISO code or Locale to the record, the enum or an
 * index. The map's insertion order is the base order for every index lookup. SORTED_COUNTRIES
 * starts as a copy of all keys in that order and becomes alphabetical by localized title only
 * after sortCountries runs. ALLOWED_COUNTRIES stays empty until updateAllowedCountriesList fills
 * it once, filtered and sorted the same way. Until then, the allowed-list lookups return 0 or
 * null.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds only static state and static helpers, so every caller shares the same map and the same two
 * lists.
 */
public final class Countries {

    /**
     * Returned by getCountry(Context, ...) and getCountryISO when the enum has no record, and used
     * as the ISO code of EMPTY_COUNTRY_RECORD.
     */
    public static final String NO_DATA = "";
    /**
     * Returned only by getCountryRecord(String) for a null argument. A code that is not found
     * returns null instead, so callers must handle both results.
     */
    private static final CountryRecord EMPTY_COUNTRY_RECORD = new CountryRecord(-1, NO_DATA, 0);

    /**
     * Read-only view set once in the static block. Its iteration order is the order of the first
     * put of each key. getCountriesPosition counts in that order, and SORTED_COUNTRIES starts in
     * it.
     */
    public static final Map<MarketsCountryEnum, CountryRecord> COUNTRIES;

    static {
        // LinkedHashMap is used so that iteration follows insertion order. With a plain HashMap,
        // the positions from getCountriesPosition and the initial order of SORTED_COUNTRIES would
        // follow hash order instead.
        Map<MarketsCountryEnum, CountryRecord> m = new LinkedHashMap<MarketsCountryEnum, CountryRecord>();
        m.put(MarketsCountryEnum.AFGHANISTAN, new CountryRecord(R.string.Fe, "af", 93));
        m.put(MarketsCountryEnum.ALAND_ISLANDS, new CountryRecord(R.string.Ge, "ax", 358));
        m.put(MarketsCountryEnum.ALBANIA, new CountryRecord(R.string.He, "al", 355));
        m.put(MarketsCountryEnum.ALGERIA, new CountryRecord(R.string.Ie, "dz", 213));
        m.put(MarketsCountryEnum.AMERICAN_SAMOA, new CountryRecord(R.string.Je, "as", 1684));
        m.put(MarketsCountryEnum.ANDORRA, new CountryRecord(R.string.Ke, "ad", 376));
        m.put(MarketsCountryEnum.ANGOLA, new CountryRecord(R.string.Le, "ao", 244));
        m.put(MarketsCountryEnum.ANGUILLA, new CountryRecord(R.string.Me, "ai", 1264));
        m.put(MarketsCountryEnum.ANTARCTICA, new CountryRecord(R.string.Ne, "aq", 672));
        m.put(MarketsCountryEnum.ANTIGUA_AND_BARBUDA, new CountryRecord(R.string.Oe, "ag", 1268));
        m.put(MarketsCountryEnum.ARGENTINA, new CountryRecord(R.string.Pe, "ar", 54));
        m.put(MarketsCountryEnum.ARMENIA, new CountryRecord(R.string.Qe, "am", 374));
        m.put(MarketsCountryEnum.ARUBA, new CountryRecord(R.string.Re, "aw", 297));
        m.put(MarketsCountryEnum.AUSTRALIA, new CountryRecord(R.string.Se, "au", 61));
        m.put(MarketsCountryEnum.AUSTRIA, new CountryRecord(R.string.Te, "at", 43));
        m.put(MarketsCountryEnum.AZERBAIJAN, new CountryRecord(R.string.Ue, "az", 994));
        m.put(MarketsCountryEnum.BAHAMAS, new CountryRecord(R.string.Ve, "bs", 1242));
        m.put(MarketsCountryEnum.BAHRAIN, new CountryRecord(R.string.We, "bh", 973));
        m.put(MarketsCountryEnum.BANGLADESH, new CountryRecord(R.string.Xe, "bd", 880));
        m.put(MarketsCountryEnum.BARBADOS, new CountryRecord(R.string.Ye, "bb", 1246));
        m.put(MarketsCountryEnum.BELARUS, new CountryRecord(R.string.Ze, "by", 375));
        m.put(MarketsCountryEnum.BELGIUM, new CountryRecord(R.string.af, "be", 32));
        m.put(MarketsCountryEnum.BELIZE, new CountryRecord(R.string.bf, "bz", 501));
        m.put(MarketsCountryEnum.BENIN, new CountryRecord(R.string.cf, "bj", 229));
        m.put(MarketsCountryEnum.BERMUDA, new CountryRecord(R.string.df, "bm", 1441));
        m.put(MarketsCountryEnum.BHUTAN, new CountryRecord(R.string.ef, "bt", 975));
        m.put(MarketsCountryEnum.BOLIVIA, new CountryRecord(R.string.ff, "bo", 591));
        m.put(MarketsCountryEnum.BONAIRE_SINT_EUSTATIUS_AND_SABA, new CountryRecord(R.string.gf, "bq", 599));
        m.put(MarketsCountryEnum.BOSNIA_AND_HERZEGOVINA, new CountryRecord(R.string.hf, "ba", 387));
        m.put(MarketsCountryEnum.BOTSWANA, new CountryRecord(R.string.jf, "bw", 267));
        m.put(MarketsCountryEnum.BOUVET_ISLAND, new CountryRecord(R.string.kf, "bv", 267));
        m.put(MarketsCountryEnum.BRAZIL, new CountryRecord(R.string.lf, "br", 55));
        m.put(MarketsCountryEnum.BRITISH_INDIAN_OCEAN_TERRITORY, new CountryRecord(R.string.mf, "io", 246));
        m.put(MarketsCountryEnum.BRUNEI_DARUSSALAM, new CountryRecord(R.string.nf, "bn", 673));
        m.put(MarketsCountryEnum.BULGARIA, new CountryRecord(R.string.of, "bg", 359));
        m.put(MarketsCountryEnum.BURKINA_FASO, new CountryRecord(R.string.pf, "bf", 226));
        m.put(MarketsCountryEnum.BURUNDI, new CountryRecord(R.string.qf, "bi", 257));
        m.put(MarketsCountryEnum.CAMBODIA, new CountryRecord(R.string.rf, "kh", 855));
        m.put(MarketsCountryEnum.CAMEROON, new CountryRecord(R.string.sf, "cm", 237));
        // Unlike most entries, this one uses the five-argument constructor. The first three values
        // keep the same meaning as in the three-argument entries.
        m.put(MarketsCountryEnum.CANADA, new CountryRecord(R.string.tf, "ca", 1, false, true));
        m.put(MarketsCountryEnum.CAPE_VERDE, new CountryRecord(R.string.uf, "cv", 238));
        m.put(MarketsCountryEnum.CAYMAN_ISLANDS, new CountryRecord(R.string.vf, "ky", 1345));
        m.put(MarketsCountryEnum.CENTRAL_AFRICAN_REPUBLIC, new CountryRecord(R.string.wf, "cf", 236));
        m.put(MarketsCountryEnum.CHAD, new CountryRecord(R.string.xf, "td", 235));
        m.put(MarketsCountryEnum.CHILE, new CountryRecord(R.string.yf, "cl", 56));
        m.put(MarketsCountryEnum.CHINA, new CountryRecord(R.string.zf, "cn", 86));
        m.put(MarketsCountryEnum.CHRISTMAS_ISLAND, new CountryRecord(R.string.Af, "cx", 61));
        m.put(MarketsCountryEnum.COCOS_ISLANDS, new CountryRecord(R.string.Bf, "cc", 61891));
        m.put(MarketsCountryEnum.COLOMBIA, new CountryRecord(R.string.Cf, "co", 57));
        m.put(MarketsCountryEnum.COMOROS, new CountryRecord(R.string.Df, "km", 269));
        m.put(MarketsCountryEnum.CONGO, new CountryRecord(R.string.Ef, "cg", 242));
        m.put(MarketsCountryEnum.CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE, new CountryRecord(R.string.Ff, "cd", 243));
        m.put(MarketsCountryEnum.COOK_ISLANDS, new CountryRecord(R.string.Gf, "ck", 682));
        m.put(MarketsCountryEnum.COSTA_RICA, new CountryRecord(R.string.Hf, "cr", 506));
        m.put(MarketsCountryEnum.COTE_DIVOIRE, new CountryRecord(R.string.If, "ci", 225));
        m.put(MarketsCountryEnum.CROATIA, new CountryRecord(R.string.Jf, "hr", 385));
        m.put(MarketsCountryEnum.CUBA, new CountryRecord(R.string.Kf, "cu", 53));
        m.put(MarketsCountryEnum.CURACAO, new CountryRecord(R.string.Lf, "cw", 599));
        m.put(MarketsCountryEnum.CYPRUS, new CountryRecord(R.string.Mf, "cy", 357));
        m.put(MarketsCountryEnum.CZECH_REPUBLIC, new CountryRecord(R.string.Nf, "cz", 420));
        // COTE_DIVOIRE was already put above. A repeated put on a LinkedHashMap replaces the value
        // but keeps the entry at its first insertion position, so this line does not change the
        // map order or the number of entries.
        m.put(MarketsCountryEnum.COTE_DIVOIRE, new CountryRecord(R.string.If, "ci", 225));
        m.put(MarketsCountryEnum.DENMARK, new CountryRecord(R.string.Of, "dk", 45));
        m.put(MarketsCountryEnum.DJIBOUTI, new CountryRecord(R.string.Pf, "dj", 253));
        m.put(MarketsCountryEnum.DOMINICA, new CountryRecord(R.string.Qf, "dm", 1767));
        m.put(MarketsCountryEnum.DOMINICAN_REPUBLIC, new CountryRecord(R.string.Rf, "do", 1, false, true));
        m.put(MarketsCountryEnum.EAST_TIMOR, new CountryRecord(R.string.Sf, "tl", 670));
        m.put(MarketsCountryEnum.ECUADOR, new CountryRecord(R.string.Tf, "ec", 593));
        m.put(MarketsCountryEnum.EGYPT, new CountryRecord(R.string.Uf, "eg", 20));
        m.put(MarketsCountryEnum.EL_SALVADOR, new CountryRecord(R.string.Vf, "sv", 503));
        m.put(MarketsCountryEnum.EQUATORIAL_GUINEA, new CountryRecord(R.string.Wf, "gq", 240));
        m.put(MarketsCountryEnum.ERITREA, new CountryRecord(R.string.Xf, "er", 291));
        m.put(MarketsCountryEnum.ESTONIA, new CountryRecord(R.string.Yf, "ee", 372));
        m.put(MarketsCountryEnum.ETHIOPIA, new CountryRecord(R.string.Zf, "et", 251));
        m.put(MarketsCountryEnum.FALKLAND_ISLANDS, new CountryRecord(R.string.ag, "fk", 500));
        m.put(MarketsCountryEnum.FAROE_ISLANDS, new CountryRecord(R.string.bg, "fo", 298));
        m.put(MarketsCountryEnum.FIJI, new CountryRecord(R.string.cg, "fj", 679));
        m.put(MarketsCountryEnum.FINLAND, new CountryRecord(R.string.dg, "fi", 358));
        m.put(MarketsCountryEnum.FRANCE, new CountryRecord(R.string.eg, "fr", 33));
        m.put(MarketsCountryEnum.FRENCH_GUIANA, new CountryRecord(R.string.fg, "gf", 594));
        m.put(MarketsCountryEnum.FRENCH_POLYNESIA, new CountryRecord(R.string.gg, "pf", 689));
        m.put(MarketsCountryEnum.FRENCH_SOUTHERN_TERRITORIES, new CountryRecord(R.string.hg, "tf", 689));
        m.put(MarketsCountryEnum.GABON, new CountryRecord(R.string.ig, "ga", 241));
        m.put(MarketsCountryEnum.GAMBIA, new CountryRecord(R.string.jg, "gm", 220));
        m.put(MarketsCountryEnum.Georgia, new CountryRecord(R.string.kg, "ge", 995));
        m.put(MarketsCountryEnum.GERMANY, new CountryRecord(R.string.lg, "de", 49));
        m.put(MarketsCountryEnum.GHANA, new CountryRecord(R.string.mg, "gh", 233));
        m.put(MarketsCountryEnum.GIBRALTAR, new CountryRecord(R.string.ng, "gi", 350));
        m.put(MarketsCountryEnum.GREECE, new CountryRecord(R.string.og, "gr", 30));
        m.put(MarketsCountryEnum.GREENLAND, new CountryRecord(R.string.pg, "gl", 299));
        m.put(MarketsCountryEnum.GRENADA, new CountryRecord(R.string.qg, "gd", 1473));
        m.put(MarketsCountryEnum.GUADELOUPE, new CountryRecord(R.string.rg, "gp", 590));
        m.put(MarketsCountryEnum.GUAM, new CountryRecord(R.string.sg, "gu", 1671));
        m.put(MarketsCountryEnum.GUATEMALA, new CountryRecord(R.string.tg, "gt", 502));
        m.put(MarketsCountryEnum.GUERNSEY, new CountryRecord(R.string.ug, "gg", 441481));
        m.put(MarketsCountryEnum.GUINEA, new CountryRecord(R.string.vg, "gn", 224));
        m.put(MarketsCountryEnum.GUINEA_BISSAU, new CountryRecord(R.string.wg, "gw", 245));
        m.put(MarketsCountryEnum.GUYANA, new CountryRecord(R.string.xg, "gy", 592));
        m.put(MarketsCountryEnum.HAITI, new CountryRecord(R.string.yg, "ht", 509));
        m.put(MarketsCountryEnum.HEARD_ISLAND_AND_MCDONALD_ISLANDS, new CountryRecord(R.string.zg, "hm", 672));
        m.put(MarketsCountryEnum.HONDURAS, new CountryRecord(R.string.Ag, "hn", 504));
        m.put(MarketsCountryEnum.HONG_KONG, new CountryRecord(R.string.Bg, "hk", 852));
        m.put(MarketsCountryEnum.Hungary, new CountryRecord(R.string.Cg, "hu", 36));
        m.put(MarketsCountryEnum.ICELAND, new CountryRecord(R.string.Dg, "is", 354));
        m.put(MarketsCountryEnum.INDIA, new CountryRecord(R.string.Eg, "in", 91));
        m.put(MarketsCountryEnum.INDONESIA, new CountryRecord(R.string.Fg, "id", 62));
        m.put(MarketsCountryEnum.IRAN, new CountryRecord(R.string.Gg, "ir", 98));
        m.put(MarketsCountryEnum.IRAQ, new CountryRecord(R.string.Hg, "iq", 964));
        m.put(MarketsCountryEnum.IRELAND, new CountryRecord(R.string.Ig, "ie", 353));
        m.put(MarketsCountryEnum.ISLE_OF_MAN, new CountryRecord(R.string.Jg, "im", 44));
        m.put(MarketsCountryEnum.ISRAEL, new CountryRecord(R.string.Kg, "il", 972));
        m.put(MarketsCountryEnum.ITALY, new CountryRecord(R.string.Lg, "it", 39));
        m.put(MarketsCountryEnum.JAMAICA, new CountryRecord(R.string.Mg, "jm", 1876));
        m.put(MarketsCountryEnum.JAPAN, new CountryRecord(R.string.Ng, "jp", 81));
        m.put(MarketsCountryEnum.JERSEY, new CountryRecord(R.string.Og, "je", 44));
        m.put(MarketsCountryEnum.JORDAN, new CountryRecord(R.string.Pg, "jo", 962));
        m.put(MarketsCountryEnum.KAZAKHSTAN, new CountryRecord(R.string.Qg, "kz", 7, false, true));
        m.put(MarketsCountryEnum.KENYA, new CountryRecord(R.string.Rg, "ke", 254));
        m.put(MarketsCountryEnum.KIRIBATI, new CountryRecord(R.string.Sg, "ki", 686));
        m.put(MarketsCountryEnum.KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF, new CountryRecord(R.string.Tg, "kp", 850));
        m.put(MarketsCountryEnum.KOREA_REPUBLIC_OF, new CountryRecord(R.string.yn, "kr", 82));
        m.put(MarketsCountryEnum.KUWAIT, new CountryRecord(R.string.Vg, "kw", 965));
        m.put(MarketsCountryEnum.KYRGYZSTAN, new CountryRecord(R.string.Wg, "kg", 996));
        m.put(MarketsCountryEnum.LAO_PEOPLE_DEMOCRATIC_REPUBLIC, new CountryRecord(R.string.Xg, "la", 856));
        m.put(MarketsCountryEnum.LATVIA, new CountryRecord(R.string.Yg, "lv", 371));
        m.put(MarketsCountryEnum.LEBANON, new CountryRecord(R.string.Zg, "lb", 961));
        m.put(MarketsCountryEnum.LESOTHO, new CountryRecord(R.string.ah, "ls", 266));
        m.put(MarketsCountryEnum.LIBERIA, new CountryRecord(R.string.bh, "lr", 231));
        m.put(MarketsCountryEnum.LIBYAN, new CountryRecord(R.string.ch, "ly", 218));
        m.put(MarketsCountryEnum.LIECHTENSTEIN, new CountryRecord(R.string.dh, "li", 423));
        m.put(MarketsCountryEnum.LITHUANIA, new CountryRecord(R.string.eh, "lt", 370));
        m.put(MarketsCountryEnum.LUXEMBOURG, new CountryRecord(R.string.fh, "lu", 352));
        m.put(MarketsCountryEnum.MACAO, new CountryRecord(R.string.gh, "mo", 853));
        // This key is placed by its Macedonia name rather than by the spelling of its constant, so
        // the map order does not follow the constant names alphabetically here.
        m.put(MarketsCountryEnum.THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA, new CountryRecord(R.string.BG, "mk", 389));
        m.put(MarketsCountryEnum.MADAGASCAR, new CountryRecord(R.string.hh, "mg", 261));
        m.put(MarketsCountryEnum.MALAWI, new CountryRecord(R.string.ih, "mw", 265));
        m.put(MarketsCountryEnum.MALAYSIA, new CountryRecord(R.string.jh, "my", 60));
        m.put(MarketsCountryEnum.MALDIVES, new CountryRecord(R.string.kh, "mv", 960));
        m.put(MarketsCountryEnum.MALI, new CountryRecord(R.string.lh, "ml", 223));
        m.put(MarketsCountryEnum.MALTA, new CountryRecord(R.string.mh, "mt", 356));
        m.put(MarketsCountryEnum.MARSHALL_ISLANDS, new CountryRecord(R.string.nh, "mh", 692));
        m.put(MarketsCountryEnum.MARTINIQUE, new CountryRecord(R.string.oh, "mq", 596));
        m.put(MarketsCountryEnum.MAURITANIA, new CountryRecord(R.string.ph, "mr", 222));
        m.put(MarketsCountryEnum.MAURITIUS, new CountryRecord(R.string.qh, "mu", 230));
        m.put(MarketsCountryEnum.MAYOTTE, new CountryRecord(R.string.rh, "yt", 262));
        m.put(MarketsCountryEnum.MEXICO, new CountryRecord(R.string.sh, "mx", 52));
        m.put(MarketsCountryEnum.MICRONESIA, new CountryRecord(R.string.th, "fm", 691));
        m.put(MarketsCountryEnum.MOLDOVA_REPUBLIC_OF, new CountryRecord(R.string.uh, "md", 373));
        m.put(MarketsCountryEnum.MONACO, new CountryRecord(R.string.vh, "mc", 377));
        m.put(MarketsCountryEnum.MONGOLIA, new CountryRecord(R.string.wh, "mn", 976));
        m.put(MarketsCountryEnum.MONTENEGRO, new CountryRecord(R.string.xh, "me", 382));
        m.put(MarketsCountryEnum.MONTSERRAT, new CountryRecord(R.string.yh, "ms", 1664));
        m.put(MarketsCountryEnum.MOROCCO, new CountryRecord(R.string.zh, "ma", 212));
        m.put(MarketsCountryEnum.MOZAMBIQUE, new CountryRecord(R.string.Ah, "mz", 258));
        m.put(MarketsCountryEnum.MYANMAR, new CountryRecord(R.string.Bh, "mm", 95));
        m.put(MarketsCountryEnum.NAMIBIA, new CountryRecord(R.string.tm, "na", 264));
        m.put(MarketsCountryEnum.NAURU, new CountryRecord(R.string.um, "nr", 674));
        m.put(MarketsCountryEnum.NEPAL, new CountryRecord(R.string.vm, "np", 977));
        m.put(MarketsCountryEnum.NETHERLANDS, new CountryRecord(R.string.wm, "nl", 31));
        m.put(MarketsCountryEnum.NETHERLANDS_ANTILLES, new CountryRecord(R.string.xm, "an", 599));
        m.put(MarketsCountryEnum.NEW_CALEDONIA, new CountryRecord(R.string.ym, "nc", 687));
        m.put(MarketsCountryEnum.NEW_ZEALAND, new CountryRecord(R.string.zm, "nz", 64));
        m.put(MarketsCountryEnum.NICARAGUA, new CountryRecord(R.string.Am, "ni", 505));
        m.put(MarketsCountryEnum.NIGER, new CountryRecord(R.string.Bm, "ne", 227));
        m.put(MarketsCountryEnum.NIGERIA, new CountryRecord(R.string.Cm, "ng", 234));
        m.put(MarketsCountryEnum.NIUE, new CountryRecord(R.string.Dm, "nu", 683));
        m.put(MarketsCountryEnum.NORTHERN_MARIANA_ISLANDS, new CountryRecord(R.string.Fm, "mp", 1670));
        m.put(MarketsCountryEnum.NORFOLK_ISLAND, new CountryRecord(R.string.Em, "nf", 672));
        m.put(MarketsCountryEnum.NORWAY, new CountryRecord(R.string.Gm, "no", 47));
        m.put(MarketsCountryEnum.OMAN, new CountryRecord(R.string.Jm, "om", 968));
        m.put(MarketsCountryEnum.PAKISTAN, new CountryRecord(R.string.Km, "pk", 92));
        m.put(MarketsCountryEnum.PALAU, new CountryRecord(R.string.Lm, "pw", 680));
        m.put(MarketsCountryEnum.PALESTINIAN_TERRITORY_OCCUPIED, new CountryRecord(R.string.Mm, "ps", 970));
        m.put(MarketsCountryEnum.PANAMA, new CountryRecord(R.string.Nm, "pa", 507));
        m.put(MarketsCountryEnum.PAPUA_NEW_GUINEA, new CountryRecord(R.string.Om, "pg", 675));
        m.put(MarketsCountryEnum.PARAGUAY, new CountryRecord(R.string.Pm, "py", 595));
        m.put(MarketsCountryEnum.PERU, new CountryRecord(R.string.Qm, "pe", 51));
        m.put(MarketsCountryEnum.PHILIPPINES, new CountryRecord(R.string.Rm, "ph", 63));
        m.put(MarketsCountryEnum.PITCAIRN, new CountryRecord(R.string.Sm, "pn", 64));
        m.put(MarketsCountryEnum.POLAND, new CountryRecord(R.string.Tm, "pl", 48));
        m.put(MarketsCountryEnum.PORTUGAL, new CountryRecord(R.string.Um, "pt", 351));
        m.put(MarketsCountryEnum.PUERTO_RICO, new CountryRecord(R.string.Vm, "pr", 1, false, true));
        m.put(MarketsCountryEnum.QATAR, new CountryRecord(R.string.Wm, "qa", 974));
        m.put(MarketsCountryEnum.REUNION, new CountryRecord(R.string.Xm, "re", 262));
        m.put(MarketsCountryEnum.ROMANIA, new CountryRecord(R.string.Ym, "ro", 40));
        m.put(MarketsCountryEnum.RUSSIAN_FEDERATION, new CountryRecord(R.string.Zm, "ru", 7));
        m.put(MarketsCountryEnum.RWANDA, new CountryRecord(R.string.an, "rw", 250));
        m.put(MarketsCountryEnum.SAINT_BARTHELEMY_BL, new CountryRecord(R.string.bn, "bl", 590));
        m.put(MarketsCountryEnum.SAINT_HELENA, new CountryRecord(R.string.cn, "sh", 290));
        m.put(MarketsCountryEnum.SAINT_KITTS_AND_NEVIS, new CountryRecord(R.string.dn, "kn", 1869));
        m.put(MarketsCountryEnum.SAINT_LUCIA, new CountryRecord(R.string.en, "lc", 1758));
        m.put(MarketsCountryEnum.SAINT_MARTIN_FRENCH_PART, new CountryRecord(R.string.fn, "mf", 590));
        m.put(MarketsCountryEnum.SAINT_PIERRE_AND_MIQUELON, new CountryRecord(R.string.gn, "pm", 508));
        m.put(MarketsCountryEnum.SAINT_VINCENT_AND_THE_GRENADINES, new CountryRecord(R.string.hn, "vc", 1784));
        m.put(MarketsCountryEnum.SAMOA, new CountryRecord(R.string.in, "ws", 685));
        m.put(MarketsCountryEnum.SAN_MARINO, new CountryRecord(R.string.jn, "sm", 378));
        m.put(MarketsCountryEnum.SAO_TOME_AND_PRINCIPE, new CountryRecord(R.string.kn, "st", 239));
        m.put(MarketsCountryEnum.SAUDI_ARABIA, new CountryRecord(R.string.ln, "sa", 966));
        m.put(MarketsCountryEnum.SENEGAL, new CountryRecord(R.string.mn, "sn", 221));
        m.put(MarketsCountryEnum.SERBIA, new CountryRecord(R.string.nn, "rs", 381));
        m.put(MarketsCountryEnum.SEYCHELLES, new CountryRecord(R.string.on, "sc", 248));
        m.put(MarketsCountryEnum.SIERRA_LEONE, new CountryRecord(R.string.pn, "sl", 232));
        m.put(MarketsCountryEnum.SINGAPORE, new CountryRecord(R.string.qn, "sg", 65));
        m.put(MarketsCountryEnum.SINT_MAARTEN_DUTCH_PART, new CountryRecord(R.string.rn, "sx", 1721));
        m.put(MarketsCountryEnum.SLOVAKIA, new CountryRecord(R.string.sn, "sk", 421));
        m.put(MarketsCountryEnum.SLOVENIA, new CountryRecord(R.string.tn, "si", 386));
        m.put(MarketsCountryEnum.SOLOMON_ISLANDS, new CountryRecord(R.string.un, "sb", 677));
        m.put(MarketsCountryEnum.SOMALIA, new CountryRecord(R.string.vn, "so", 252));
        m.put(MarketsCountryEnum.SOUTH_AFRICA, new CountryRecord(R.string.wn, "za", 27));
        m.put(MarketsCountryEnum.SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS, new CountryRecord(R.string.xn, "gs", 500));
        m.put(MarketsCountryEnum.SOUTH_SUDAN, new CountryRecord(R.string.zn, "ss", 211));
        m.put(MarketsCountryEnum.SPAIN, new CountryRecord(R.string.An, "es", 34));
        m.put(MarketsCountryEnum.SRI_LANKA, new CountryRecord(R.string.Bn, "lk", 94));
        m.put(MarketsCountryEnum.SUDAN, new CountryRecord(R.string.Cn, "sd", 249));
        m.put(MarketsCountryEnum.SURINAME, new CountryRecord(R.string.Dn, "sr", 597));
        m.put(MarketsCountryEnum.SVALBARD_AND_JAN_MAYEN, new CountryRecord(R.string.En, "sj", 47));
        m.put(MarketsCountryEnum.SWAZILAND, new CountryRecord(R.string.Fn, "sz", 268));
        m.put(MarketsCountryEnum.SWEDEN, new CountryRecord(R.string.Gn, "se", 46));
        m.put(MarketsCountryEnum.SWITZERLAND, new CountryRecord(R.string.Hn, "ch", 41));
        m.put(MarketsCountryEnum.SYRIAN_ARAB_REPUBLIC, new CountryRecord(R.string.In, "sy", 963));
        m.put(MarketsCountryEnum.TAIWAN, new CountryRecord(R.string.Jn, "tw", 886));
        m.put(MarketsCountryEnum.TAJIKISTAN, new CountryRecord(R.string.Kn, "tj", 992));
        m.put(MarketsCountryEnum.UNITED_REPUBLIC_OF_TANZANIA, new CountryRecord(R.string.Zn, "tz", 255));
        m.put(MarketsCountryEnum.THAILAND, new CountryRecord(R.string.Ln, "th", 66));
        // EAST_TIMOR was already put above with the same values. As with COTE_DIVOIRE, the entry
        // stays at its earlier position in the iteration order.
        m.put(MarketsCountryEnum.EAST_TIMOR, new CountryRecord(R.string.Sf, "tl", 670));
        m.put(MarketsCountryEnum.TOGO, new CountryRecord(R.string.Mn, "tg", 228));
        m.put(MarketsCountryEnum.TOKELAU, new CountryRecord(R.string.Nn, "tk", 690));
        m.put(MarketsCountryEnum.TONGA, new CountryRecord(R.string.On, "to", 676));
        m.put(MarketsCountryEnum.TRINIDAD_AND_TOBAGO, new CountryRecord(R.string.Pn, "tt", 1868));
        m.put(MarketsCountryEnum.TUNISIA, new CountryRecord(R.string.Qn, "tn", 216));
        m.put(MarketsCountryEnum.TURKEY, new CountryRecord(R.string.Rn, "tr", 90));
        m.put(MarketsCountryEnum.TURKMENISTAN, new CountryRecord(R.string.Sn, "tm", 993));
        m.put(MarketsCountryEnum.TURKS_AND_CAICOS_ISLANDS, new CountryRecord(R.string.Tn, "tc", 1649));
        m.put(MarketsCountryEnum.TUVALU, new CountryRecord(R.string.Un, "tv", 688));
        m.put(MarketsCountryEnum.UNITED_ARAB_EMIRATES, new CountryRecord(R.string.Xn, "ae", 971));
        m.put(MarketsCountryEnum.UGANDA, new CountryRecord(R.string.Vn, "ug", 256));
        m.put(MarketsCountryEnum.UKRAINE, new CountryRecord(R.string.Wn, "ua", 380));
        m.put(MarketsCountryEnum.UNITED_KINGDOM, new CountryRecord(R.string.Yn, "gb", 44));
        m.put(MarketsCountryEnum.UNITED_STATES_MINOR_OUTLYING_ISLANDS, new CountryRecord(R.string.ao, "um", 1));
        m.put(MarketsCountryEnum.URUGUAY, new CountryRecord(R.string.bo, "uy", 598));
        m.put(MarketsCountryEnum.USA, new CountryRecord(R.string.co, "us", 1));
        m.put(MarketsCountryEnum.VATICAN_CITY_STATE, new CountryRecord(R.string.go, "va", 379));
        m.put(MarketsCountryEnum.VIRGIN_ISLANDS_GB, new CountryRecord(R.string.jo, "vg", 1284));
        m.put(MarketsCountryEnum.VIRGIN_ISLANDS_USA, new CountryRecord(R.string.ko, "vi", 1340));
        m.put(MarketsCountryEnum.UZBEKISTAN, new CountryRecord(R.string.eo, "uz", 998));
        m.put(MarketsCountryEnum.VANUATU, new CountryRecord(R.string.fo, "vu", 678));
        m.put(MarketsCountryEnum.VENEZUELA, new CountryRecord(R.string.ho, "ve", 58));
        m.put(MarketsCountryEnum.VIETNAM, new CountryRecord(R.string.io, "vn", 84));
        m.put(MarketsCountryEnum.WALLIS_AND_FUTUNA, new CountryRecord(R.string.lo, "wf", 681));
        m.put(MarketsCountryEnum.WESTERN_SAHARA, new CountryRecord(R.string.mo, "eh", 212));
        m.put(MarketsCountryEnum.YEMEN, new CountryRecord(R.string.no, "ye", 967));
        m.put(MarketsCountryEnum.ZAMBIA, new CountryRecord(R.string.oo, "zm", 260));
        m.put(MarketsCountryEnum.ZIMBABWE, new CountryRecord(R.string.po, "zw", 263));
        // Put last, so it has the highest position in getCountriesPosition and stays at the end of
        // SORTED_COUNTRIES until sortCountries reorders the list.
        m.put(MarketsCountryEnum.KOSOVO, new CountryRecord(R.string.Ug, "xk", 383));

        // Wraps the local map, which no other code can reach. Any later put or remove through
        // COUNTRIES throws UnsupportedOperationException.
        COUNTRIES = Collections.unmodifiableMap(m);
    }

    /**
     * Static initializers run in textual order, so COUNTRIES is already set when this line runs.
     * Moving this field above the static block would make keySet() fail on a null map. The copy is
     * a separate mutable list, so sorting it never touches COUNTRIES.
     */
    public static final List<MarketsCountryEnum> SORTED_COUNTRIES = new ArrayList<MarketsCountryEnum>(COUNTRIES.keySet());
    /**
     * Filled only through updateAllowedCountriesList. A CopyOnWriteArrayList lets readers iterate
     * while the list is being filled; each read sees either the empty list or the complete sorted
     * list, because the list is filled with a single addAll.
     */
    public static final List<MarketsCountryEnum> ALLOWED_COUNTRIES = new CopyOnWriteArrayList<MarketsCountryEnum>();

    /**
     * The returned comparator keeps the Context and resolves both titles on every comparison, so
     * sorting n countries calls getString about n log n times. Each compared enum must have a
     * record in COUNTRIES, or getTitleId is called on null.
     */
    private static Comparator<MarketsCountryEnum> getCountryLocalizedNameComparator(final Context context) {
        return new Comparator<MarketsCountryEnum>() {
            @Override
            public int compare(MarketsCountryEnum lhs, MarketsCountryEnum rhs) {
                // Uses compareToIgnoreCase, so titles that differ only in letter case sort as
                // equal. Collections.sort is stable, so such ties keep their previous relative
                // order.
                return context.getString(COUNTRIES.get(lhs).getTitleId())
                        .compareToIgnoreCase(context.getString(COUNTRIES.get(rhs).getTitleId()));
            }
        };
    }

    /**
     * Update to the sorted list of countries according to their localized name
     */
    public static void sortCountries(Context context) {
        // Sorts the shared list in place. Calling it again after the locale changes re-sorts the
        // list by the new titles. Any copies already taken with excludeCountryList keep their old
        // order.
        Collections.sort(SORTED_COUNTRIES, getCountryLocalizedNameComparator(context));
    }

    /**
     * Keeps only the entries of allowedCountriesList that have a record in COUNTRIES, sorts them
     * by localized title and publishes them. A call with an empty list leaves ALLOWED_COUNTRIES
     * empty, so a later call can still fill it.
     */
    public static void updateAllowedCountriesList(Context context, ListTO allowedCountriesList) {
        // Runs only once: when the list already has entries, later calls are ignored even if they
        // pass a different list or the locale has changed.
        if (!ALLOWED_COUNTRIES.isEmpty()) {
            return;
        }
        List<MarketsCountryEnum> allowedCountries = new ArrayList<MarketsCountryEnum>();
        for (int i = 0; i < allowedCountriesList.size(); i++) {
            // Filters out elements with no record. For any element that passes,
            // COUNTRIES.get(element) found a key equal to it, and enum equality is identity, so
            // the element is that enum constant and the cast below cannot fail. Elements of other
            // types or null elements simply fail the lookup.
            if (Countries.COUNTRIES.get(allowedCountriesList.get(i)) != null) {
                allowedCountries.add((MarketsCountryEnum) allowedCountriesList.get(i));
            }
        }
        // Sorting the local list before addAll ensures that readers of ALLOWED_COUNTRIES never see
        // it unsorted or half-filled.
        Collections.sort(allowedCountries, getCountryLocalizedNameComparator(context));
        ALLOWED_COUNTRIES.addAll(allowedCountries);
    }

    /**
     * Returns a new list, so callers can change it without affecting SORTED_COUNTRIES. It takes
     * whatever order SORTED_COUNTRIES has at call time: map order before sortCountries, localized
     * order after it.
     */
    public static CopyOnWriteArrayList<MarketsCountryEnum> excludeCountryList(MarketsCountryEnum exclusiveCountry) {
        CopyOnWriteArrayList<MarketsCountryEnum> countryList = new CopyOnWriteArrayList<MarketsCountryEnum>();
        countryList.addAll(SORTED_COUNTRIES);
        // Removes the first match, which is the only one because the keys are unique. If
        // exclusiveCountry is null or not in the list, the copy is returned unchanged.
        countryList.remove(exclusiveCountry);
        return countryList;
    }

    /**
     * Returns EMPTY_COUNTRY_RECORD for null, null when no record matches, and otherwise the first
     * record whose ISO code matches in map order.
     */
    public static CountryRecord getCountryRecord(String isoParam) {
        if (isoParam == null) {
            return EMPTY_COUNTRY_RECORD;
        }

        for (CountryRecord record : COUNTRIES.values()) {
            // The match ignores case, so "GB" and "gb" both find the record stored under "gb".
            // getCountry(String) and the position lookups do not ignore case.
            if (isoParam.equalsIgnoreCase(record.getIso())) {
                return record;
            }
        }
        return null;
    }

    public static CountryRecord getCountryRecord(Locale targetLocale) {
        // The result is lowercased with the default locale. Because the lookup already ignores
        // case, this does not change which record matches.
        String iso = targetLocale.getCountry().toLowerCase();

        return getCountryRecord(iso);
    }

    /**
     * Returns the index of the first record with this ISO code, counted in COUNTRIES insertion
     * order, not in the order of SORTED_COUNTRIES. For example, "al" is found after AFGHANISTAN
     * (0) and ALAND_ISLANDS (1), giving 2.
     */
    public static int getCountriesPosition(String iso) {
        int position = 0;
        for (CountryRecord countryRecord : COUNTRIES.values()) {
            // The comparison is case-sensitive, so "AL" does not match "al". A null iso throws
            // NullPointerException here.
            if (iso.equals(countryRecord.getIso())) {
                return position;
            }
            position++;
        }

        // A code that is not found returns 0, the same value as the first entry, so callers cannot
        // tell a miss from AFGHANISTAN by the result alone.
        return 0;
    }

    public static int getCountriesPosition(Locale locale) {
        // Lowercasing with Locale.ROOT gives the same result on every device locale. This matters
        // because the lookup compares case-sensitively against the lowercase codes. For example, a
        // UK locale gives "GB", which becomes "gb" and matches.
        String iso = locale.getCountry().toLowerCase(Locale.ROOT);

        return getCountriesPosition(iso);
    }

    /**
     * Returns the index in ALLOWED_COUNTRIES, which is the localized sorted order. Like
     * getCountriesPosition, it returns 0 both for the first allowed country and for a miss,
     * including when the list has not been filled yet.
     */
    public static int getAllowedCountriesPosition(String iso) {
        for (int i = 0; i < ALLOWED_COUNTRIES.size(); i++) {
            // Entries added by updateAllowedCountriesList always have a record, so this get
            // returns a record for them. The match is case-sensitive, and a null iso throws
            // NullPointerException.
            if (iso.equals(COUNTRIES.get(ALLOWED_COUNTRIES.get(i)).getIso())) {
                return i;
            }
        }

        return 0;
    }

    public static int getAllowedCountriesPosition(Locale locale) {
        // Uses the same Locale.ROOT lowercasing as getCountriesPosition(Locale), so the uppercase
        // country code of a Locale matches the stored lowercase codes.
        String iso = locale.getCountry().toLowerCase(Locale.ROOT);

        return getAllowedCountriesPosition(iso);
    }

    /**
     * Returns NO_DATA for an enum without a record, including null. Otherwise it resolves the
     * title through the Context, so the text follows the current locale.
     */
    public static String getCountry(Context context, MarketsCountryEnum countryEnum) {
        if (COUNTRIES.get(countryEnum) == null) {
            return NO_DATA;
        }
        return context.getString(COUNTRIES.get(countryEnum).getTitleId());
    }

    /**
     * Needs no Context because the ISO code is stored directly in the record. Returns NO_DATA when
     * the enum has no record.
     */
    public static String getCountryISO(MarketsCountryEnum countryEnum) {
        if (COUNTRIES.get(countryEnum) == null) {
            return NO_DATA;
        }
        return COUNTRIES.get(countryEnum).getIso();
    }

    /**
     * Returns the first key in map order whose ISO code is exactly equal to iso, or null if there
     * is none. Unlike getCountryRecord(String), "GB" finds nothing here, and a null iso throws
     * instead of returning a fallback.
     */
    public static MarketsCountryEnum getCountry(String iso) {
        for (Map.Entry<MarketsCountryEnum, CountryRecord> entry : COUNTRIES.entrySet()) {
            if (iso.equals(entry.getValue().getIso())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Searches only ALLOWED_COUNTRIES. It returns null both for a code that is not allowed and for
     * any code before updateAllowedCountriesList has filled the list. The match is case-sensitive,
     * as in getCountry(String).
     */
    public static MarketsCountryEnum getAllowedCountry(String iso) {
        for (int i = 0; i < ALLOWED_COUNTRIES.size(); i++) {
            if (iso.equals(COUNTRIES.get(ALLOWED_COUNTRIES.get(i)).getIso())) {
                return ALLOWED_COUNTRIES.get(i);
            }
        }
        return null;
    }
}
