/*
 * Fetches the news tags available for a locale from the article API; the locale is the only value
 * taken from the params.
 */
package ua.ralnorex.cosmos.api.http.rest.article

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsTagsParams
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsTagsResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class NewsTagsRequestExecutor(app: CosmosApplication) : HttpRestExecutor<NewsTagsParams, NewsTagsResponse>(app) {
    override suspend fun requestData(params: NewsTagsParams): Any = apiManager.getArticleApi().getNewsTags(params.locale)
}
