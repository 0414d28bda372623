/*
 * Splits a query-style string on "&" and then each piece on "=". Only pieces that give exactly two
 * parts are kept, and a repeated key overwrites its earlier value.
 */
package com.fenvetro.dxmobile.cosmos.util;

import java.util.HashMap;
import java.util.Map;

public class UrlParserUtil {
    private static final String URL_PARAMS_SPLITTER = "&";
    private static final String KEY_VALUE_SPLITTER = "=";

    public static Map<String, String> getParamsMap(String url) {
        String[] params = url.split(URL_PARAMS_SPLITTER);
        Map<String, String> urlParams = new HashMap<>();
        for (String param : params) {
            String[] keyValue = param.split(KEY_VALUE_SPLITTER);
            // Example: "a=1&b&c=2=3&d=" keeps only a→1; "b" and "d=" split to one part (trailing
            // empties are dropped), and "c=2=3" splits to three.
            if (keyValue.length == 2) {
                urlParams.put(keyValue[0], keyValue[1]);
            }
        }
        return urlParams;
    }
}
