/*
 * Loads category tabs from the server on the IO dispatcher, saves each successful reply as JSON in
 * shared preferences, and falls back to that saved copy when the request fails or returns nothing.
 * The fetchAll flag picks one of two keys for both the categories and the seen-new symbols, so the
 * two lists never mix. Cache writes are throttled per key through lastWriteTimes.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import com.blankj.utilcode.util.SPStaticUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.utils.logDebug

class CategoryTabsDataStorage(app: CosmosApplication) {

    private val executor = CategoryTabsExecutor(app)
    private val allCategoriesKey = "home_category_tabs_all"
    private val categories24x7Key = "home_category_tabs_24_7"
    private val seenNewAllKey = "home_category_tabs_seen_new_all"
    private val seenNew24x7Key = "home_category_tabs_seen_new_24_7"
    /**
     * Holds the time of the last cache write for each preference key, in epoch milliseconds. It
     * lives only in memory, so a new storage instance writes on its first call.
     */
    private val lastWriteTimes = ConcurrentHashMap<String, Long>()

    private fun selectCacheKey(fetchAll: Boolean): String {
        return if (fetchAll) allCategoriesKey else categories24x7Key
    }

    // Writes to the same key are throttled to one per 15 seconds
    private fun saveToCache(key: String, data: List<CategoryTabsCategoryResponse>) {
        // A key that was never written reads as 0, so the first write always passes. After a write
        // at t=100_000, a write at t=110_000 is skipped (10_000 < 15_000) and one at t=115_000
        // goes through. A skipped write leaves that reply out of the cache.
        val now = System.currentTimeMillis()
        val lastWriteTime = lastWriteTimes[key] ?: 0L
        if (now - lastWriteTime < 15_000L) return
        lastWriteTimes[key] = now
        SPStaticUtils.put(key, Gson().toJson(data))
    }

    private fun selectSeenNewKey(fetchAll: Boolean): String {
        return if (fetchAll) seenNewAllKey else seenNew24x7Key
    }

    suspend fun fetchCategories(fetchAll: Boolean): List<CategoryTabsCategoryResponse> {
        return withContext(Dispatchers.IO) {
            // A null server result, from a failed call or missing data, switches to the cached
            // list. An empty but successful reply is returned as it is.
            fetchCategoriesFromServer(fetchAll) ?: run {
                val cachedCategories = getCachedCategories(fetchAll)
                logDebug(this, "CategoryTabsDataStorage getCategories fallback cache size=${cachedCategories.size} key=${selectCacheKey(fetchAll)}")
                cachedCategories
            }
        }
    }

    suspend fun fetchCategoriesFromServer(fetchAll: Boolean): List<CategoryTabsCategoryResponse>? = withContext(Dispatchers.IO) {
        val cacheKey = selectCacheKey(fetchAll)
        logDebug(this, "CategoryTabsDataStorage getCategories request fetchAll=$fetchAll key=$cacheKey")
        // runCatching catches any exception from the call, so a failure becomes null instead of
        // propagating.
        val result = runCatching { executor.execute(CategoryTabsParams(fetchAll, this@CategoryTabsDataStorage)).data }
        result.onFailure { logDebug(this, "CategoryTabsDataStorage getCategories request error=${it.message}") }
        result.getOrNull()?.also { categories ->
            val firstCategory = categories.firstOrNull()
            val firstInstrument = firstCategory?.instruments?.firstOrNull()
            logDebug(
                this,
                "CategoryTabsDataStorage getCategories network size=${categories.size} " +
                    "firstCategory=${firstCategory?.category} firstNameKey=${firstCategory?.nameKey} " +
                    "firstInstrumentSymbol=${firstInstrument?.symbol} " +
                    "firstInstrumentTags=${firstInstrument?.tags}"
            )
            saveToCache(cacheKey, categories)
        }
    }

    suspend fun getCategories(fetchAll: Boolean): List<CategoryTabsCategoryResponse> {
        return withContext(Dispatchers.IO) {
            // Covers the empty-but-successful case that fetchCategories passes through, by reading
            // the cache again for the same key.
            fetchCategories(fetchAll).ifEmpty {
                getCachedCategories(fetchAll)
            }
        }
    }

    fun getCachedCategories(fetchAll: Boolean): List<CategoryTabsCategoryResponse> {
        // A missing key, a parse error or a JSON null all give an empty list.
        val json = SPStaticUtils.getString(selectCacheKey(fetchAll), null) ?: return emptyList()
        return try {
            Gson().fromJson(json, object : TypeToken<List<CategoryTabsCategoryResponse>>() {}.type) ?: emptyList()
        } catch (e: Throwable) {
            logDebug(this, "CategoryTabsDataStorage getCachedCategories parse error=${e.message}")
            emptyList()
        }
    }

    /**
     * Follows the same read rules as the category cache: absent, unreadable or null data give an
     * empty list.
     */
    fun getSeenNewSymbols(fetchAll: Boolean): List<String> {
        val json = SPStaticUtils.getString(selectSeenNewKey(fetchAll), null) ?: return emptyList()
        return try {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Throwable) {
            logDebug(this, "CategoryTabsDataStorage getSeenNewSymbols parse error=${e.message}")
            emptyList()
        }
    }

    fun saveSeenNewSymbols(fetchAll: Boolean, values: List<String>) {
        // Replaces the whole stored list for this fetchAll key rather than adding to it.
        SPStaticUtils.put(selectSeenNewKey(fetchAll), Gson().toJson(values.toList()))
    }

}
