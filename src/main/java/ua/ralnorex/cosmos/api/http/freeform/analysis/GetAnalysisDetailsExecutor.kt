/*
 * Builds the analysis-details request. prepareAction creates a GetAnalysisDetailsAction, sets its
 * path and sends the params id under "id". getModelType names AnalysisDetailsResponse, matching
 * what the action parses. The AtomicRequestContext argument is not read.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisDetailsResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetAnalysisDetailsExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<AnalysisDetailsRequestParams, GetAnalysisDetailsAction, AnalysisDetailsResponse>(app) {

    override fun prepareAction(
        params: AnalysisDetailsRequestParams, context: AtomicRequestContext, listener: LiveObjectListener
    ): GetAnalysisDetailsAction {
        val detailsAction = GetAnalysisDetailsAction(app, listener)
        detailsAction.addPath("/dxmobile/tradingCentralAnalysisDetailsCall")
        val mapTO = MapTO()
        // The id is wrapped as a long value, matching the Long field of
        // AnalysisDetailsRequestParams.
        mapTO.put("id", LongTO.of(params.id))
        detailsAction.addParams(mapTO)
        return detailsAction
    }

    override fun getModelType(): Class<*> = AnalysisDetailsResponse::class.java
}
