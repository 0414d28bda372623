/*
 * Parses a JSON object body into a string-to-string map with Gson.
 */
package com.fenvetro.dxmobile.cosmos.rest.asset_info

import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AssetInfoParser : CustomJsonParser<Map<String, String>>() {

    override fun parse(content: String): Map<String, String> {
        // The anonymous TypeToken subclass keeps the Map<String, String> type that erasure would
        // lose.
        val type = object : TypeToken<Map<String, String>>() {}.type
        return Gson().fromJson(content, type)
    }
}
