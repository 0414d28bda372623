package com.fenvetro.dxmobile.markets.model.validation.validators.tin;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Validator for tin codes, using per-country regular expressions.
 * */

public class TinCodeValidator implements FieldValueValidator {
    /**
     * Built-in patterns keyed by country. Each pattern is applied with matches(), so it must cover
     * the whole input and the ^ and $ anchors add nothing. Matching is case-sensitive unless a
     * pattern lists both cases: GUERNSEY accepts GY123456 but not gy123456. Blank input passes
     * only where the pattern allows it: KUWAIT's [0-9]* accepts an empty string, while SAMOA needs
     * at least five digits. In INDIA the four alternatives each require one non-zero digit in a
     * different position, so 0000 is the only four-digit group rejected. In SLOVAKIA the month
     * group also allows 51 to 62, so 8551151234 matches (85, 51, 15, 1234). A country missing from
     * the map has no built-in check.
     */
    public static final Map<MarketsCountryEnum, String> TIN_COUNTRIES_REGEX;
    static {
        // LinkedHashMap keeps insertion order, so iterating the map lists countries in the order
        // they are put below.
        LinkedHashMap<MarketsCountryEnum, String> tempCountryMap = new LinkedHashMap<>();
        //ANDORRA
        tempCountryMap.put(MarketsCountryEnum.ANDORRA, "(^F[0-7][0-9]{5}[A-Z]$)|(^E[8-9][0-9]{5}[A-Z]$)");

        //Regex for ARGENTINA country
        tempCountryMap.put(MarketsCountryEnum.ARGENTINA, "^2[0,3-7][0-9]{9}$");

        //Regex for ARUBA country
        tempCountryMap.put(MarketsCountryEnum.ARUBA, "^[0-9]{8}$");

        //Regex for AUSTRALIA country
        tempCountryMap.put(MarketsCountryEnum.AUSTRALIA, "(^[0-9]{8}$)|(^[0-9]{9}$)|(^[0-9]{11}$)");

        //Regex for AUSTRIA country
        tempCountryMap.put(MarketsCountryEnum.AUSTRIA, "^[0-9]{9}$");

        //Regex for BELGIUM country
        tempCountryMap.put(MarketsCountryEnum.BELGIUM, "^[0-9]{11}$");

        //Regex for BELIZE country
        tempCountryMap.put(MarketsCountryEnum.BELIZE, "^[0-9]{8}$");

        //Regex for BRAZIL country
        tempCountryMap.put(MarketsCountryEnum.BRAZIL, "^[0-9]{11}$");

        //Regex for BULGARIA country
        tempCountryMap.put(MarketsCountryEnum.BULGARIA, "^[0-9]{10}$");

        //Regex for CANADA country
        tempCountryMap.put(MarketsCountryEnum.CANADA, "^[0-9]{9}$");

        //Regex for CHILE country
        tempCountryMap.put(MarketsCountryEnum.CHILE, "(^[0-9]{7,8}K$)|(^[0-9]{8,9}$)");

        //Regex for CHINA country
        tempCountryMap.put(MarketsCountryEnum.CHINA, "(^[a-zA-Z0-9]{15}$)|(^[a-zA-Z0-9]{18}$)");

        //Regex for COLOMBIA country
        tempCountryMap.put(MarketsCountryEnum.COLOMBIA, "^[1-9][0-9]{9}$");

        //Regex for COSTA_RICA country
        tempCountryMap.put(MarketsCountryEnum.COSTA_RICA, "^[0-9]{9}$");

        //Regex for CROATIA country
        tempCountryMap.put(MarketsCountryEnum.CROATIA, "^[0-9]{11}$");

        //Regex for CZECH_REPUBLIC country
        tempCountryMap.put(MarketsCountryEnum.CZECH_REPUBLIC, "^[0-9]{9,10}$");

        //Regex for DENMARK country
        tempCountryMap.put(MarketsCountryEnum.DENMARK, "^[0-9]{10}$");

        //Regex for ESTONIA country
        tempCountryMap.put(MarketsCountryEnum.ESTONIA, "^[0-9]{11}$");

        //Regex for FAROE_ISLANDS country
        tempCountryMap.put(MarketsCountryEnum.FAROE_ISLANDS, "^[0-9]{9}$");

        //Regex for FINLAND country
        tempCountryMap.put(MarketsCountryEnum.FINLAND, "^[0-9]{10}$");

        //Regex for FRANCE country
        tempCountryMap.put(MarketsCountryEnum.FRANCE, "^[0-3][0-9]{12}$");

        //Regex for GERMANY country
        tempCountryMap.put(MarketsCountryEnum.GERMANY, "^[0-9]{11}$");

        //Regex for GIBRALTAR country
        tempCountryMap.put(MarketsCountryEnum.GIBRALTAR, "^[0-9][0-9]{0,5}$");

        //Regex for GREECE country
        tempCountryMap.put(MarketsCountryEnum.GREECE, "^[0-9]{9,10}$");

        //Regex for GREENLAND country
        tempCountryMap.put(MarketsCountryEnum.GREENLAND, "^[0-9]{10}$");

        //Regex for GUERNSEY country
        tempCountryMap.put(MarketsCountryEnum.GUERNSEY, "^GY[0-9]{6}$");

        //Regex for Hungary country
        tempCountryMap.put(MarketsCountryEnum.Hungary, "^[0-9]{10,11}$");

        //Regex for ICELAND country
        tempCountryMap.put(MarketsCountryEnum.ICELAND, "^[0-9]{10}$");

        //Regex for INDIA country
        tempCountryMap.put(MarketsCountryEnum.INDIA, "^[a-zA-Z]{3}P[a-zA-Z]([1-9][0-9][0-9][0-9]|[0-9][1-9][0-9][0-9]|" +
            "[0-9][0-9][1-9][0-9]|[0-9][0-9][0-9][1-9])[a-zA-Z]$");

        //Regex for IRELAND country
        tempCountryMap.put(MarketsCountryEnum.IRELAND, "^[0-9]{7}[a-zA-Z]{1,2}$");

        //Regex for ISLE_OF_MAN country
        tempCountryMap.put(MarketsCountryEnum.ISLE_OF_MAN, "(^H[0-9]{6}$)|(^H[0-9]{8}$)");

        //Regex for ITALY country
        tempCountryMap.put(MarketsCountryEnum.ITALY, "^[a-zA-Z]{6}[a-zA-Z0-9]{10}$");

        //Regex for JAPAN country
        tempCountryMap.put(MarketsCountryEnum.JAPAN, "^[0-9]{12}$");

        //Regex for JERSEY country
        tempCountryMap.put(MarketsCountryEnum.JERSEY, "^JY[0-9]{6}[A-Da-d]$");

        //Regex for KOREA_REPUBLIC_OF country
        tempCountryMap.put(MarketsCountryEnum.KOREA_REPUBLIC_OF, "^[0-9]{10}$");

        //Regex for KUWAIT country
        tempCountryMap.put(MarketsCountryEnum.KUWAIT, "^[0-9]*$");

        //Regex for LATVIA country
        tempCountryMap.put(MarketsCountryEnum.LATVIA, "^[0-3][0-9](0[1-9]|1[0-2])[0-9]{2}[0-2][0-9]{4}$");

        //Regex for LIECHTENSTEIN country
        tempCountryMap.put(MarketsCountryEnum.LIECHTENSTEIN, "^[0-9]{1,12}$");

        //Regex for LITHUANIA country
        tempCountryMap.put(MarketsCountryEnum.LITHUANIA, "^[0-9]{11}$");

        //Regex for LUXEMBOURG country
        tempCountryMap.put(MarketsCountryEnum.LUXEMBOURG, "^[0-9]{11}$");

        //Regex for MALAYSIA country
        tempCountryMap.put(MarketsCountryEnum.MALAYSIA, "^[a-zA-Z0-9]{12,13}$");

        //Regex for MALTA country
        tempCountryMap.put(MarketsCountryEnum.MALTA, "(^[0-9]{7}[a-zA-Z]$)|(^[0-9]{9}$)");

        //Regex for MARSHALL_ISLANDS country
        tempCountryMap.put(MarketsCountryEnum.MARSHALL_ISLANDS, "^[0-9]{5}04$");

        //Regex for MAURITIUS country
        tempCountryMap.put(MarketsCountryEnum.MAURITIUS, "^[1,7,8][0-9]{7}$");

        //Regex for MEXICO country
        tempCountryMap.put(MarketsCountryEnum.MEXICO, "^[a-zA-Z]{4}[0-9]{6}[a-zA-Z0-9]{3}$");

        //Regex for NAURU country
        tempCountryMap.put(MarketsCountryEnum.NAURU, "^[0-9]{9}$");

        //Regex for NETHERLANDS country
        tempCountryMap.put(MarketsCountryEnum.NETHERLANDS, "^[a-zA-Z0-9]{9}$");

        //Regex for NEW_ZEALAND country
        tempCountryMap.put(MarketsCountryEnum.NEW_ZEALAND, "^[0-9]{8,9}$");

        //Regex for NORWAY country
        tempCountryMap.put(MarketsCountryEnum.NORWAY, "^[0-9]{11}$");

        //Regex for POLAND country
        tempCountryMap.put(MarketsCountryEnum.POLAND, "^[0-9]{10,11}$");

        //Regex for PORTUGAL country
        tempCountryMap.put(MarketsCountryEnum.PORTUGAL, "^[1-4][0-9]{8}$");

        //Regex for ROMANIA country
        tempCountryMap.put(MarketsCountryEnum.ROMANIA, "^[1-9][0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])" +
            "(0[1-9]|[1-4][0-9]|5[0-2])[0-9]{4}$");

        //Regex for RUSSIAN_FEDERATION country
        tempCountryMap.put(MarketsCountryEnum.RUSSIAN_FEDERATION, "^[0-9]{12}$");

        //Regex for SAINT_LUCIA country
        tempCountryMap.put(MarketsCountryEnum.SAINT_LUCIA, "^[0-9]{1,6}$");

        //Regex for SAMOA country
        tempCountryMap.put(MarketsCountryEnum.SAMOA, "^[0-9]{5,}$");

        //Regex for SAN_MARINO country
        tempCountryMap.put(MarketsCountryEnum.SAN_MARINO, "(^[0-9]{9}$)|(^SM[0-9]{5}$)");

        //Regex for SAUDI_ARABIA country
        tempCountryMap.put(MarketsCountryEnum.SAUDI_ARABIA, "^[0-9]{10}$");

        //Regex for SEYCHELLES country
        tempCountryMap.put(MarketsCountryEnum.SEYCHELLES, "^[0-9]{2}2[0-9]{6}$");

        //Regex for SINGAPORE country
        tempCountryMap.put(MarketsCountryEnum.SINGAPORE, "^[S,T,F,G][0-9]{7}[a-zA-Z0-9]$");

        //Regex for SLOVAKIA country
        tempCountryMap.put(MarketsCountryEnum.SLOVAKIA, "^[0-9]{2}(0[1-9]|1[0-2]|5[1-9]|6[0-2])" +
            "(0[1-9]|[1-2][0-9]|3[0-1])[0-9]{3,4}$");

        //Regex for SLOVENIA country
        tempCountryMap.put(MarketsCountryEnum.SLOVENIA, "^[0-9]{13}$");

        //Regex for SOUTH_AFRICA country
        tempCountryMap.put(MarketsCountryEnum.SOUTH_AFRICA, "^[0,1,2,3,9][0-9]{9}$");

        //Regex for SPAIN country
        tempCountryMap.put(MarketsCountryEnum.SPAIN, "^[a-zA-Z0-9][0-9]{7}[a-zA-Z]$");

        //Regex for SWEDEN country
        tempCountryMap.put(MarketsCountryEnum.SWEDEN, "(^[0-9]{10}$)|(^[0-9]{12}$)");

        //Regex for SWITZERLAND country
        tempCountryMap.put(MarketsCountryEnum.SWITZERLAND, "(^[0-9]{13}$)|(^[a-zA-Z0-9]{12}$)");

        //Regex for UNITED_KINGDOM country
        tempCountryMap.put(MarketsCountryEnum.UNITED_KINGDOM, "(^[a-zA-Z0-9]{9}$)|(^[0-9]{10}$)");

        //Regex for URUGUAY country
        tempCountryMap.put(MarketsCountryEnum.URUGUAY, "(^[0-9]{9}$)|(^[0-9]{12}$)");

        // The public constant is exposed read-only. Only this wrapper references the temporary map
        // after initialisation.
        TIN_COUNTRIES_REGEX = Collections.unmodifiableMap(tempCountryMap);
    }
    private final FieldValidationErrorStringProvider provider;
    /**
     * The constructor stores the caller's map as given, so later changes to it affect validation.
     * A null map fails in validateValue at isEmpty().
     */
    private Map<MarketsCountryEnum, String> sbValidationsMap;
    private final MarketsCountryEnum country;

    public TinCodeValidator(FieldValidationErrorStringProvider provider,
        Map<MarketsCountryEnum, String> fieldsValidationsByCountry, MarketsCountryEnum country) {
        this.provider = provider;
        this.sbValidationsMap = fieldsValidationsByCountry;
        this.country = country;
    }

    @Override
    public String getErrorString() {
        return provider.getTINCodeError();
    }

    /**
     * Pattern lookup order: a non-empty entry for the country in the supplied map, then the
     * built-in entry, then no check at all. The chosen pattern is compiled on every call, so a
     * malformed pattern in the supplied map throws PatternSyntaxException here rather than at
     * construction. A null text with a pattern present throws from matcher().
     */
    @Override
    public boolean validateValue(String text) {
        //patterns from sbValidationsMap take precedence over the built-in ones
        String maskForValidation = "";
        // An empty supplied map skips the lookup and falls through to the built-in table.
        if (!sbValidationsMap.isEmpty()) {
            maskForValidation = sbValidationsMap.get(country);
        }
        // A supplied entry that is empty counts as absent, so the built-in pattern is used
        // instead.
        if (TextUtils.isEmpty(maskForValidation)) {
            maskForValidation = TIN_COUNTRIES_REGEX.get(country);
        }
        //without a pattern for the country any value is accepted
        return TextUtils.isEmpty(maskForValidation) || Pattern.compile(maskForValidation).matcher(text).matches();
    }
}
