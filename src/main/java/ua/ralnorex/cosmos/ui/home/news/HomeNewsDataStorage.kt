/*
 * Fetches news tags and article lists from two request executors, returning the response data on
 * success and throwing IllegalStateException when the executor reports an exception. Each
 * successful list is also stored in a thread-safe map, keyed by locale for tags and by a
 * caller-chosen key for articles, so a later success for the same key replaces the earlier list.
 */
package ua.ralnorex.cosmos.ui.home.news

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.concurrent.ConcurrentHashMap
import ua.ralnorex.cosmos.api.http.rest.article.NewsArticleListRequestExecutor
import ua.ralnorex.cosmos.api.http.rest.article.NewsTagsRequestExecutor
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListData
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsArticleListParams
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsTagsData
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsTagsParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

class HomeNewsDataStorage(app: CosmosApplication) {

    private val tagsExecutor = NewsTagsRequestExecutor(app)
    private val articleListExecutor = NewsArticleListRequestExecutor(app)

    /**
     * Holds the last successful tag list per locale; a failed request leaves the previous entry
     * untouched.
     */
    private val tagsCache = ConcurrentHashMap<String, List<NewsTagsData>>()
    private val articleListCache = ConcurrentHashMap<String, List<ArticleStrListData>>()

    suspend fun getNewsTagsData(locale: String): List<NewsTagsData> {

        return when (val result = tagsExecutor.execute(NewsTagsParams(locale))) {
            is HttpRestResponse.SUCCESS -> {
                val data = result.response.data
                tagsCache[locale] = data
                data
            }
            is HttpRestResponse.EXCEPTION -> throw IllegalStateException("Data Exception")
        }
    }

    /**
     * cacheKey is independent of the request parameters, so two calls with different pageSize or
     * id but the same key overwrite one entry.
     */
    suspend fun getNewsArticleListData(pageSize: Int, locale: String, id: Int, cacheKey: String): List<ArticleStrListData> {

        val params = NewsArticleListParams(pageSize = pageSize, locale = locale, id = id)

        return when (val result = articleListExecutor.execute(params)) {
            is HttpRestResponse.SUCCESS -> {
                val data = result.response.data
                articleListCache[cacheKey] = data
                data
            }
            is HttpRestResponse.EXCEPTION -> throw IllegalStateException("Data Exception")
        }
    }

}
