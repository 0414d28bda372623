/*
 * Keeps a shared, insertion-ordered map from country to a TIN pattern string, filled by
 * updateTinValidators from a map keyed by country code. Keys are lowercased before lookup, keys
 * that getCountry maps to null are skipped, and a repeated country overwrites its earlier pattern.
 */
package com.fenvetro.dxmobile.cosmos.common.util.freeform;

import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;

import java.util.LinkedHashMap;
import java.util.Map;

public class FMTinCodeValidators {

    public static final Map<MarketsCountryEnum,String> TIN_COUNTRIES_REGEX = new LinkedHashMap<MarketsCountryEnum, String>();

    public static void updateTinValidators(Map<String, String> tinValidators) {
        if (!tinValidators.isEmpty()) {
            for (String k : tinValidators.keySet()) {
                MarketsCountryEnum country = Countries.getCountry(k.toLowerCase());
                if(country!=null) {
                    TIN_COUNTRIES_REGEX.put(country, tinValidators.get(k));
                }
            }
        }
    };
}
