/*
 * Builds the first-analysis request. prepareAction creates a GetFirstAnalysisAction, sets its path
 * and sends the requested product as a single string parameter. getModelType names AnalysisEntity,
 * the class the action's parser produces. The AtomicRequestContext argument is not read.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.api.http.freeform.analysis.dto.AnalysisEntity
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetFirstAnalysisExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<FirstAnalysisRequestParams, GetFirstAnalysisAction, AnalysisEntity>(app) {
    override fun prepareAction(
        params: FirstAnalysisRequestParams, context: AtomicRequestContext, listener: LiveObjectListener
    ): GetFirstAnalysisAction {
        val analysisAction = GetFirstAnalysisAction(app, listener)
        analysisAction.addPath(PATH)
        val mapTO = MapTO()
        // The product string is sent as given, with no check for an empty value.
        mapTO.put(PRODUCT_PARAM, StringTO.of(params.product))
        analysisAction.addParams(mapTO)
        return analysisAction
    }

    /**
     * The return type is narrowed to Class<AnalysisEntity>, which still satisfies the Class<*>
     * signature the other executors declare.
     */
    override fun getModelType(): Class<AnalysisEntity> = AnalysisEntity::class.java

    companion object {
        private const val PATH = "/dxmobile/tradingCentralFirstAnalysisCall"
        private const val PRODUCT_PARAM = "product"
    }
}
