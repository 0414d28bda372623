/*
 * Reads the update reply as a single JSON string value with Gson, and yields null for an empty
 * body.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote

import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.google.gson.Gson

/**
 * [UpdateLeverageActionJsonParser] is responsible
 * for parsing JSON response to [String]
 */
internal class UpdateLeverageActionJsonParser : CustomJsonParser<String>() {

    override fun parse(content: String): String? {
        val gson = Gson()
        // A JSON object or array in content makes fromJson throw rather than return.
        return gson.fromJson(content, String::class.java)
    }

}
