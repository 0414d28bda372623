/*
 * Requests a page of crypto articles from the article API, mapping the params' category and locale
 * onto the call's cryptoCategory and lang arguments.
 */
package ua.ralnorex.cosmos.api.http.rest.article

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListResponse
import ua.ralnorex.cosmos.api.http.rest.article.dto.CryptoArticleListRequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class CryptoArticleListRequestExecutor(app: CosmosApplication) : HttpRestExecutor<CryptoArticleListRequestParams, ArticleStrListResponse>(app) {
    /**
     * The result goes back as Any, unconverted here.
     */
    override suspend fun requestData(params: CryptoArticleListRequestParams): Any = apiManager.getArticleApi().getCryptoArticleList(
        pageSize = params.pageSize,
        cryptoCategory = params.category,
        lang = params.locale
    )
}
