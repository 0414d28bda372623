/*
 * Parses a JSON object body into a HashMap from string keys to string values.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class LocalizationsParser extends CustomJsonParser<HashMap<String, String>> {

    @Override
    protected HashMap<String, String> parse(String mContent) {
        // TypeToken captures the full generic type HashMap<String, String>, which a plain class
        // literal would lose to erasure.
        Type localizationMapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(mContent, localizationMapType);
    }
}
