/*
 * Packs the tool name, instrument symbol and current color scheme into a map of string values,
 * which the view model sends with its URL request.
 */
package ua.ralnorex.cosmos.ui.web.tradingcentral

import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO

fun createParams(toolName:String, instrumentSymbol:String, currentScheme:String): MapTO {
    return MapTO().apply {
        put("toolName", StringTO.of(toolName))
        put("symbol", StringTO.of(instrumentSymbol))
        put("scheme", StringTO.of(currentScheme))
    }
}
