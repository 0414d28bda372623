/*
 * Fetches a single article by its slug through the article API, for a base executor typed with the
 * detail params and ArticleDetailResponse.
 */
package ua.ralnorex.cosmos.api.http.rest.article

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleDetailRequestParams
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleDetailResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class ArticleDetailRequestExecutor(app: CosmosApplication) : HttpRestExecutor<ArticleDetailRequestParams, ArticleDetailResponse>(app) {
    /**
     * Only the slug is sent, and the request source is not passed to the API.
     */
    override suspend fun requestData(params: ArticleDetailRequestParams): Any =
        apiManager.getArticleApi().getArticleBySlug(params.slug)
}
