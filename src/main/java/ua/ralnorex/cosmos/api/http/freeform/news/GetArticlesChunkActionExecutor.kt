/*
 * Builds the request for a chunk of articles. Each call creates a new GetArticlesChunkAction bound
 * to the given listener, points it at one fixed endpoint path and fills a parameter map from
 * ArticlesChunkRequestParams. getModelType reports the response class that the action's parser
 * produces.
 */
package ua.ralnorex.cosmos.api.http.freeform.news

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticlesChunkResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetArticlesChunkActionExecutor(
    app: CosmosApplication,
) : FreeFormActionExecutor<ArticlesChunkRequestParams, GetArticlesChunkAction, ArticlesChunkResponse>(app) {

    companion object {
        private const val API_PATH = "/dxmobile/tradingCentralLatestArticlesCall"
    }

    override fun prepareAction(
        params: ArticlesChunkRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetArticlesChunkAction {
        return GetArticlesChunkAction(
            application = app,
            listener = listener
        ).apply {
            addPath(API_PATH)
            addParams(MapTO().apply {
                // An empty category collection leaves out the "category" key entirely rather than
                // sending an empty list; otherwise each category is sent as its name string.
                if (params.categories.isNotEmpty()) {
                    put("category", ListTO(params.categories.map {
                        StringTO.of(it.name)
                    }))
                }
                // Offset, limit and refresh are always sent, passed through as given with no range
                // check here.
                put("offset", IntTO.of(params.offset))
                put("limit", IntTO.of(params.limit))
                put("refresh", BooleanTO.of(params.refresh))
            })
        }
    }

    /**
     * Must match the class that GetArticlesChunkAction's parser returns, ArticlesChunkResponse.
     */
    override fun getModelType(): Class<*> = ArticlesChunkResponse::class.java
}
