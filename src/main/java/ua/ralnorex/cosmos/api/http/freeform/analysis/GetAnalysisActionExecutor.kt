/*
 * Turns AnalysisChunkRequestParams into a GetAnalysisChunkAction for the chunked analysis call.
 * prepareAction sets the path, then fills a single MapTO with the paging fields and the optional
 * instrument filter before attaching it. getModelType names AnalysisChunkResponse, the same class
 * the action's parser produces. The AtomicRequestContext argument is not read.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisChunkResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetAnalysisActionExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<AnalysisChunkRequestParams, GetAnalysisChunkAction, AnalysisChunkResponse>(app) {

    override fun prepareAction(
        params: AnalysisChunkRequestParams, context: AtomicRequestContext, listener: LiveObjectListener
    ): GetAnalysisChunkAction {
        val analysisChunkAction = GetAnalysisChunkAction(app, listener)
        analysisChunkAction.addPath(PATH)
        val mapTO = MapTO()
        // An empty filter is left out entirely rather than sent as an empty list. Otherwise each
        // type is sent by its name property, so two types give a two-element ListTO.
        if (params.instrumentTypes.isNotEmpty()) mapTO.put(INSTRUMENT_TYPES_PARAM,
            ListTO(params.instrumentTypes.map { StringTO.of(it.name) }))
        // These three are sent on every call, with no range check here. For example, offset 20 and
        // limit 10 are passed through exactly as given.
        mapTO.put(OFFSET_PARAM, IntTO.of(params.offset))
        mapTO.put(LIMIT_PARAM, IntTO.of(params.limit))
        mapTO.put(REFRESH_PARAM, BooleanTO.of(params.refresh))
        analysisChunkAction.addParams(mapTO)
        return analysisChunkAction
    }

    override fun getModelType(): Class<*> = AnalysisChunkResponse::class.java

    companion object {
        private const val PATH = "/dxmobile/tradingCentralAnalysisCall"
        private const val OFFSET_PARAM = "offset"
        private const val LIMIT_PARAM = "limit"
        private const val REFRESH_PARAM = "refresh"
        private const val INSTRUMENT_TYPES_PARAM = "instrument_types"
    }
}
