/*
 * Runs the most-volatile request on the IO dispatcher and returns the data of the executor's
 * result. It logs the category before the call and the data after it.
 */
package ua.ralnorex.cosmos.ui.home.mostvolatile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.utils.logDebug

/**
 * Execute most volatile call and get it's response.
 */
class MostVolatileDataStorage {
    /**
     * Must be assigned before getMostVolatileData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var executor: MostVolatileExecutor
        private set

    suspend fun getMostVolatileData(category: String) =
        withContext(Dispatchers.IO) {
            logDebug(this, "ovo getMostVolatileData request = $category")
            // The params carry this storage as their request source.
            val rp = MostVolatileParams(category, this@MostVolatileDataStorage)
            val data = executor.execute(rp)
            logDebug(this, "ovo getMostVolatileData response = ${data.data}")
            return@withContext data.data
        }
}
