/*
 * Serves search data from three sources: suspending API calls for ranking and recommendations, the
 * category DAO for instrument lists and lookups, and subscriptions for live data. Every DAO query
 * reads the design option id at call time, so a later change to it reaches only queries made
 * afterwards, not flows already returned.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.instrument.SearchInstrumentsSubscriptionExecutor
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedV3ResponseItem
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.db.CategoryDAO
import ua.gartevan.cosmos.data.db.dbo.InstrumentDBO
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.repositories.converter.toInstrumentTuples

class SearchRepositoryImpl(
    private val app: CosmosApplication,
    private val api: TransportApiService,
    private val categoryDAO: CategoryDAO,
    private val uiConfigManager: UIConfigManager,
): SearchRepository {
    override suspend fun getCategoriesRanking(params: CategoriesRankingParams): Any {
        // A null reply from the API throws NullPointerException here instead of being returned.
        return api.getCategoriesRanking(params)!!
    }

    override fun getInstrumentsByCategory(ticker: String, accountCode: String?): Flow<List<InstrumentDBO>> {
        return categoryDAO.observeCategoryInstruments(
            ticker,
            accountCode ?: "",
            uiConfigManager.getDesignOptionId(),
        )
    }

    override fun saveSearchText(searchText: String) {
        // Only sends the text as a search request; nothing is stored locally.
        api.searchInstruments(searchText)
    }

    override fun getInstrument(symbol: String): InstrumentTuple? {
        return categoryDAO.findInstrument(
            symbol,
            app.account.accountCode,
            uiConfigManager.getDesignOptionId(),
        )
    }

    override fun getSearchResultsSymbolsFlow(query: String, accountCode: String?): Flow<List<InstrumentTuple>> {
        return categoryDAO.searchInstruments(
            "%$query%",
            accountCode ?: "",
            uiConfigManager.getDesignOptionId(),
        ).map { it.toInstrumentTuples(sortByWeight = false) }
    }

    override suspend fun getRecommendedInstruments(params: RecommendedParams): List<RecommendedV3ResponseItem>? {
        return api.getRecommendedV3(params)
    }

    override suspend fun getRecommendedCategories(params: RecommendedParams): RecommendedResponse? {
        return api.getRecommended(params)
    }

    override fun getInstrumentUpdates(instrumentTO: InstrumentTO): Flow<Any> {
        // The cast is unchecked: at runtime only the Flow type is checked, not its element type.
        return api.observeInstrument(instrumentTO) as Flow<Any>
    }

    /**
     * The instruments of the instruments live object, which a search request refills.
     */
    override fun getWatchlist(): Flow<ListTO> {
        // Each call builds a new executor and subscription, with this repository wrapped in
        // RequestParams; each emission is reduced to its instruments.
        return SearchInstrumentsSubscriptionExecutor(app).subscribe(RequestParams(this)).map { it.instruments }
    }
}
