/*
 * Turns a raw JSON reply into LeveragesResponseDto with Gson and holds no state.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote

import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.LeveragesResponseDto
import com.google.gson.Gson

/**
 * [GetLeveragesActionJsonParser] is responsible
 * for parsing JSON response to [LeveragesResponseDto]
 */
internal class GetLeveragesActionJsonParser : CustomJsonParser<LeveragesResponseDto>() {

    override fun parse(content: String): LeveragesResponseDto? {
        // A new Gson is built on each call; fromJson returns null when content is empty, so
        // callers get a nullable result.
        val gson = Gson()
        return gson.fromJson(content, LeveragesResponseDto::class.java)
    }

}
