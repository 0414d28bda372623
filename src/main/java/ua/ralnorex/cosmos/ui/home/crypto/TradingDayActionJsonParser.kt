/*
 * Turns the reply text into a TradingDayResponse by mapping its JSON fields with Gson.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.google.gson.Gson

class TradingDayActionJsonParser : CustomJsonParser<TradingDayResponse>() {

    override fun parse(content: String) = Gson().fromJson(content, TradingDayResponse::class.java)
}
