package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.InstrumentTO
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple

interface SearchRepository {
    suspend fun getCategoriesRanking(params: CategoriesRankingParams): Any
    /**
     * A null accountCode is sent as an empty code.
     */
    fun getInstrumentsByCategory(categoryId: String, accountCode: String?): Flow<Any>
    fun saveSearchText(searchText: String)
    /**
     * Null when the lookup finds no instrument for the symbol.
     */
    fun getInstrument(symbol: String): InstrumentTuple?
    fun getSearchResultsSymbolsFlow(query: String, accountCode: String?): Flow<List<InstrumentTuple>>
    suspend fun getRecommendedInstruments(params: RecommendedParams): Any
    suspend fun getRecommendedCategories(params: RecommendedParams): Any
    fun getInstrumentUpdates(instrumentTO: InstrumentTO): Flow<Any>
    fun getWatchlist(): Flow<Any>
}
