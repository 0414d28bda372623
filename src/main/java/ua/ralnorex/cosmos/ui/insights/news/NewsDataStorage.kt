/*
 * Supplies news articles page by page to the generic paged storage base. fetch turns the base's
 * paging params into a chunk request of 20 articles, and responseToPagedResult unpacks the reply
 * into the article list and the total count. preloadNewsData separately requests the first page
 * with offset 0, refresh on and no filters. It stores any returned data in the inherited
 * preloadCache under the key from toCacheParams, then sets the flag that isPreloadFinished
 * reports, even when no data came back.
 */
package ua.ralnorex.cosmos.ui.insights.news

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.api.http.freeform.news.ArticlesChunkRequestParams
import ua.ralnorex.cosmos.api.http.freeform.news.GetArticlesChunkActionExecutor
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticleEntity
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticlesChunkResponse
import ua.ralnorex.cosmos.ui.pagedlist.PagedDatCacheParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedDataStorage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug

class NewsDataStorage(
    private val articlesChunkExecutor: GetArticlesChunkActionExecutor,
    localizationManager: LocalizationManager
) : PagedDataStorage<NewsFilters?, ArticleEntity, ArticlesChunkResponse, PagedListResult<ArticleEntity>>(localizationManager) {

    /**
     * Only preloadNewsData sets this and nothing resets it, so once true it stays true for this
     * instance.
     */
    private var preloadFinished = false

    override fun isPreloadFinished() = preloadFinished

    override suspend fun fetch(params: PagedListParams<NewsFilters?>) =
        articlesChunkExecutor.execute(params.toChunkRequestParams())

    override fun responseToPagedResult(response: ArticlesChunkResponse?): PagedListResult<ArticleEntity> {
        // A null response becomes an empty list with a total count of 0.
        return PagedListResult(response?.articles ?: listOf(), response?.totalCount ?: 0)
    }

    private fun PagedListParams<NewsFilters?>.toChunkRequestParams(): ArticlesChunkRequestParams {
        return ArticlesChunkRequestParams(
            filters?.values() ?: listOf(),
            offset,
            // page size
            20,
            refresh,
            this@NewsDataStorage
        )
    }


    suspend fun preloadNewsData() {
        logDebug(
            this@NewsDataStorage,
            "fifi preload PagedDataStorage NewsData news start"
        )

        val params = PagedListParams<NewsFilters?>(0, true, null)
        val requestParams = params.toChunkRequestParams()
        val result = articlesChunkExecutor.execute(requestParams)
        val cacheParams = toCacheParams(params)
        // Runs before the flag is set, so when data came back the cache entry is already written
        // by the time isPreloadFinished turns true.
        cachePreloadResult(cacheParams, result)
        preloadFinished = true

        logDebug(
            this@NewsDataStorage,
            "fifi preload PagedDataStorage NewsData news end"
        )
    }

    private fun cachePreloadResult(cacheParams: PagedDatCacheParams<NewsFilters?>, result: RestResult<ArticlesChunkResponse>) {
        // Only non-null data is stored; a result without data leaves the cache unchanged.
        result.data?.let { preloadCache[cacheParams] = it }
    }

}
