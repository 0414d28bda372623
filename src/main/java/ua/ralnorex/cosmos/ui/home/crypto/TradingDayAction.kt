/*
 * Builds a request action for the trading-day web service path with a fixed body, parsing the
 * reply into TradingDayResponse through TradingDayActionJsonParser.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.RequestParams

class TradingDayAction(
    params: RequestParams?,
    context: AtomicRequestContext,
    listener: LiveObjectListener,
) : BaseRestAction<TradingDayResponse>(context, listener) {

    init {
        addPath("/dxmobile/tradingDayCall")

        // Gson serializes a bare Any as {}, so the body is always an empty JSON object.
        addBody(GsonUtils.toJson(Any()))

        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<TradingDayResponse> {
        return TradingDayActionJsonParser()
    }
}
