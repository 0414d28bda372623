/*
 * Serves pages of a remote list and keeps each fetched response in a map keyed by offset, current
 * language and filter, so repeated requests skip the network. getPagedData checks the main cache
 * first. It then checks a preload cache that subclasses enable by overriding isPreloadFinished,
 * and only after that calls fetch. Logout drops the main cache.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.LogoutAware
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logDebug

abstract class PagedDataStorage<FILTER, MODEL : Any, RESPONSE, RESULT : PagedListResult<MODEL>>(private val localizationManager: LocalizationManager) : LogoutAware {

    protected val cache = mutableMapOf<PagedDatCacheParams<FILTER>, RESPONSE>()
    protected val preloadCache = mutableMapOf<PagedDatCacheParams<FILTER>, RESPONSE>()

    abstract suspend fun fetch(params: PagedListParams<FILTER>): RestResult<RESPONSE>

    open fun isPreloadFinished() = false

    abstract fun responseToPagedResult(response: RESPONSE?): PagedListResult<MODEL>

    suspend fun getPagedData(params: PagedListParams<FILTER>): RESULT {
        val cacheParams = toCacheParams(params)

        if (params.refresh) {
            clearCache()
        }
        // The takeIf/also chain applies only to the preload lookup, so a main cache hit is used as
        // it is. A preloaded response is used only once preloading is finished; it is then moved
        // into the main cache and the whole preload map is emptied.
        val cacheResult = cache[cacheParams] ?: preloadCache[cacheParams]
            ?.takeIf { isPreloadFinished() }
            ?.also {//move the preloaded response into the main cache once preloading is finished
                cache[cacheParams] = it
                preloadCache.clear()
                logDebug("fifi preload PagedDataStorage Cache00: REFRESH and cache exists, clearing cache.")
            }
        if (cacheResult != null) {
            logDebug("fifi preload PagedDataStorage Cache11 cache")
            return responseToPagedResult(cacheResult) as RESULT
        } else {
            logDebug("fifi preload PagedDataStorage Cache22 request")
            // The request is marked as a refresh whenever the main cache is empty, for example on
            // the first page or right after params.refresh cleared it.
            val remoteParams = params.copy(refresh = cache.isEmpty())
            val result = fetch(remoteParams)
            // The cache is written before the error check, and an error then clears the whole main
            // cache and throws with the result's message.
            if (result.hasData()) {
                writeCache(cacheParams, result)
            }
            return when {
                result.isError -> {
                    clearCache()
                    throw IllegalStateException(result.message.orEmpty())
                }
                else -> responseToPagedResult(result.data) as RESULT
            }

        }
    }

    /**
     * Override to change cache write
     */
    open fun writeCache(cacheParams: PagedDatCacheParams<FILTER>, result: RestResult<out RESPONSE>) {
        cache[cacheParams] = result.data as RESPONSE
    }

    /**
     * Concatenates the items of every cached page for the current language in the map's insertion
     * order, so pages cached under another language are left out.
     */
    fun getAll(): List<MODEL> {
        return cache
            .filterKeys { it.language == localizationManager.getCurrentConfigLanguage() }
            .values
            .fold(emptyList()) { acc, responseData ->
                acc + responseToPagedResult(responseData).items
            }
    }

    protected fun toCacheParams(params: PagedListParams<FILTER>): PagedDatCacheParams<FILTER> {
        return PagedDatCacheParams(params.offset, localizationManager.getCurrentConfigLanguage(), params.filters)
    }

    override fun onLogout() {
        cache.clear()
    }

    private fun clearCache() {
        cache.clear()
    }
}
