/*
 * Fetches rankings on the IO dispatcher through RankingsExecutor, saves each received list as JSON
 * in shared preferences, and reads that copy back when a fetch returns nothing; getRankings joins
 * both paths.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import com.blankj.utilcode.util.SPStaticUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RankingsDataStorage(app: CosmosApplication) {
    private val executor = RankingsExecutor(app)
    private val cacheKey = "home_rankings_categories"

    private fun persistCategories(data: List<RankingCategoryResponse>) {
        SPStaticUtils.put(cacheKey, Gson().toJson(data))
    }

    suspend fun fetchRankings(): List<RankingCategoryResponse> = withContext(Dispatchers.IO) {
        val model = executor.execute(RankingsParams(this@RankingsDataStorage))
        val data = model.data
        // A null model payload returns an empty list and leaves the cache untouched, while an
        // empty but non-null list is still stored and replaces the earlier cache.
        if (data != null) {
            @Suppress("UNCHECKED_CAST")
            persistCategories(data)
            data
        } else {
            emptyList()
        }
    }

    fun getCachedRankings(): List<RankingCategoryResponse> {
        val json = SPStaticUtils.getString(cacheKey, null)
        if (json == null) return emptyList()
        // Malformed stored JSON, or a stored literal null, gives an empty list instead of
        // throwing.
        return runCatching {
            Gson().fromJson<List<RankingCategoryResponse>>(
                json, object : TypeToken<List<RankingCategoryResponse>>() {}.type
            ) ?: emptyList()
        }.getOrDefault(emptyList())
    }

    // Falls back to the cached categories when the request yields none
    suspend fun getRankings(): List<RankingCategoryResponse> = withContext(Dispatchers.IO) {
        val result = fetchRankings()
        if (result.isEmpty()) getCachedRankings() else result
    }
}
