/*
 * Builds the REST request for the closed-positions report from a HistoryReportRequestParams and
 * parses the JSON reply into HistoryReportModel. The init block packs the params into a MapTO,
 * then registers the path, the params and the parser on BaseRestAction. Optional keys are added
 * only when they hold values.
 */
package ua.gartevan.cosmos.request.rest.history.trade

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportModel

class HistoryReportAction(params: HistoryReportRequestParams,
                          context: AtomicRequestContext,
                          listener: LiveObjectListener) : BaseRestAction<HistoryReportModel>(context, listener) {

    companion object {}
    init {
        val mapTo = MapTO().run {
            put("from", LongTO.of(params.fromTime))
            // A toTime of 0 leaves the "to" key out entirely. For example, toTime=0 with empty
            // lists sends only from, offset and limit.
            if (params.toTime != 0L) {
                put("to", LongTO.of(params.toTime))
            }
            put("offset", IntTO.of(params.offset))
            put("limit", IntTO.of(params.limit))
            if (params.symbols.isNotEmpty()) {
                val symbols = arrayListOf<StringTO>().apply {
                    for (symbol in params.symbols) {
                        add(StringTO.of(symbol))
                    }
                }
                put("symbols", ListTO(symbols))
            }
            // Statuses go out under the key "reasons", not "statuses".
            if (params.statuses.isNotEmpty()) {
                val reasons = arrayListOf<StringTO>().apply {
                    for (status in params.statuses) {
                        add(StringTO.of(status))
                    }
                }
                put("reasons", ListTO(reasons))
            }
            // run returns its last expression, so this makes mapTo the filled MapTO rather than
            // the result of the last put.
            this
        }
        addPath("/dxmobile/closedPositionsReportCall")
        addParams(mapTo)
        setParser(prepareDefaultParser())
    }


    override fun prepareDefaultParser() = object : CustomJsonParser<HistoryReportModel>() {
        override fun parse(content: String?): HistoryReportModel = Gson().fromJson(content, HistoryReportModel::class.java)
    }
}
