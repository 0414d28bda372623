/*
 * Contract for search data: ranking and recommendations come from suspending calls, instrument
 * lists by category or query come as flows, a single instrument is looked up directly, and
 * instrument updates and the watchlist are streamed.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.dxmarket.api.InstrumentTO
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedV3ResponseItem
import ua.gartevan.cosmos.data.db.dbo.InstrumentDBO
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple

interface SearchRepository {
    suspend fun getCategoriesRanking(params: CategoriesRankingParams): Any
    /**
     * accountCode may be null.
     */
    fun getInstrumentsByCategory(ticker: String, accountCode: String?): Flow<List<InstrumentDBO>>
    fun saveSearchText(searchText: String)
    /**
     * Not suspending, so the lookup runs on the caller's thread; the result may be null.
     */
    fun getInstrument(symbol: String): InstrumentTuple?
    fun getSearchResultsSymbolsFlow(query: String, accountCode: String?): Flow<List<InstrumentTuple>>
    /**
     * Both recommendation calls take the same RecommendedParams and may return null.
     */
    suspend fun getRecommendedInstruments(params: RecommendedParams): List<RecommendedV3ResponseItem>?
    suspend fun getRecommendedCategories(params: RecommendedParams): RecommendedResponse?
    fun getInstrumentUpdates(instrumentTO: InstrumentTO): Flow<Any>
    fun getWatchlist(): Flow<ListTO>
}
