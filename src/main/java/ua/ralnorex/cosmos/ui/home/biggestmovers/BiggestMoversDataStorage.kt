/*
 * Fetches biggest movers for one category at a time through the executor. Each non-null response
 * is stored as JSON in shared preferences under cachePrefix plus the category. Both suspend
 * functions switch to the IO dispatcher. A later getCachedData call for the same category returns
 * the last stored response.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.utils.logDebug

class BiggestMoversDataStorage {

    private lateinit var executor: BiggestMoversExecutor
    private lateinit var cachePrefix: String

    /**
     * Writing again for the same category overwrites the previous entry. For example, prefix "bm_"
     * and category "crypto" give the key "bm_crypto".
     */
    private fun writeCache(category: String, response: BiggestMoversResponse) {
        SPStaticUtils.put(cachePrefix + category, Gson().toJson(response))
    }

    /**
     * If the executor's data is null, the function returns null and leaves any earlier cache entry
     * untouched.
     */
    suspend fun getBiggestMoversData(category: String): BiggestMoversResponse? {
        return withContext(Dispatchers.IO) {
            var res: BiggestMoversResponse?

            val currTime = System.currentTimeMillis()
            logDebug(this, "ovo getBiggestMoversData request category = $category $currTime")

            // The storage instance itself is passed as the request source.
            res = executor.execute(BiggestMoversParams(category, this@BiggestMoversDataStorage)).data
            logDebug(this, "ovo getBiggestMoversData response = $res $currTime")

            res?.let {
                writeCache(category, it)
            }

            res
        }
    }

    /**
     * Returns null when the key is absent, so a category never fetched reads as a miss.
     */
    suspend fun getCachedData(category: String): BiggestMoversResponse? {
        return withContext(Dispatchers.IO) {
            val key = cachePrefix + category
            // Unparsable cached JSON is treated as a cache miss
            SPStaticUtils.getString(key, null)?.let {
                try {
                    Gson().fromJson(it, BiggestMoversResponse::class.java)
                } catch (t: Throwable) {
                    null
                }
            }
        }
    }
}
