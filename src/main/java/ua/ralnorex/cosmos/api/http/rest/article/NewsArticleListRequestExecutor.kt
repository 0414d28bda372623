/*
 * Requests a page of news articles from the article API, filtered by a tag and passing the page
 * size and language.
 */
package ua.ralnorex.cosmos.api.http.rest.article

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListResponse
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsArticleListParams
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class NewsArticleListRequestExecutor(app: CosmosApplication) : HttpRestExecutor<NewsArticleListParams, ArticleStrListResponse>(app) {
    /**
     * Here the params' id becomes the newsTag filter.
     */
    override suspend fun requestData(params: NewsArticleListParams): Any = apiManager.getArticleApi().getNewsArticleList(
        pageSize = params.pageSize,
        lang = params.locale,
        newsTag = params.id
    )
}
