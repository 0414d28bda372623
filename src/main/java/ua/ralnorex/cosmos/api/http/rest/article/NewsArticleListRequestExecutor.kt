package ua.ralnorex.cosmos.api.http.rest.article

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListResponse
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsArticleListParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class NewsArticleListRequestExecutor(app: CosmosApplication) : HttpRestExecutor<NewsArticleListParams, ArticleStrListResponse>(app) {
    /**
     * Passes page size, locale and id by name. This request sends an id where the other list
     * request sends a category.
     */
    override suspend fun execute(params: NewsArticleListParams) = apiManager.articleApi.getCryptoArticleList(
        pageSize = params.pageSize,
        locale = params.locale,
        id = params.id
    )
}
