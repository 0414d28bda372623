/*
 * Fills the search screen's pre-query sections by starting three loads at construction: recent
 * searches from local storage, recommended symbols and the category ranking. The recommended and
 * ranking results are turned into live quote streams through observeQuotes, mapped to instrument
 * items and fed into SourceFlowLiveData fields registered on the controller trigger. One fixed
 * list of three section items is built up front and holds references to the progress, recent,
 * recommended and ranking LiveData, so the sections change in place without the list being
 * rebuilt. onDestroy detaches both quote flows before the base teardown runs.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentSelector
import ua.ralnorex.cosmos.core.action.navigation.UpdateRecentSearch
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingResponse
import ua.ralnorex.cosmos.ui.search.data.Category
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.search.item.HeatRankingData
import ua.ralnorex.cosmos.ui.search.item.HeatRankingSearchItem
import ua.ralnorex.cosmos.ui.search.item.RecentSearchInstrument
import ua.ralnorex.cosmos.ui.search.item.RecentSearchItem
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchItem
import ua.ralnorex.cosmos.ui.search.item.SearchBaseItem
import ua.ralnorex.cosmos.ui.search.repository.RecentSearchRepository
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

/**
 * Builds the sections the search screen shows before a query: recent searches, recommended
 * instruments and the heat ranking pages, and keeps their quotes live.
 */
class ShortcutCategoriesStateController(
    private val app: CosmosApplication,
    private val scope: CoroutineScope,
    private val searchRepository: SearchRepository,
    private val tradingInstrumentsRepository: TradingInstrumentsRepository,
    bonusV2Manager: BonusV2Manager,
    trigger: MediatorLiveData<*>
) : StateController(trigger), ShortcutCategoriesViewState {

    private val visible = CosmosLiveData(true)

    /**
     * Starts as true and is cleared once the recommended request finishes, whether it succeeds or
     * fails; the recent and recommended sections share it.
     */
    private val progress = ProgressLiveData(true)

    private val rankingCategories = CosmosLiveData<List<Category>>(emptyList())

    private val recentInstruments = CosmosLiveData<List<RecentSearchInstrument>>(emptyList())

    /**
     * The empty default lets the section draw before any quote arrives, while the ranking source
     * below has no default value.
     */
    private val recommendedInstruments: SourceFlowLiveData<List<RecommendedSearchInstrument>> =
        SourceFlowLiveData(scope = scope, dispatcher = Dispatchers.Default, defaultValue = emptyList())

    private val rankingInstruments: SourceFlowLiveData<Map<Category, List<RecommendedSearchInstrument>>> =
        SourceFlowLiveData(scope = scope, dispatcher = Dispatchers.Default)

    private val rankingPages = CosmosLiveData<List<HeatRankingData>>(emptyList())

    /**
     * Stays true until the first heat ranking quote emission arrives, or until the ranking turns
     * out to have no symbols.
     */
    private val rankingLoading = CosmosLiveData(true)

    /**
     * Replaced as a whole by loadHeatRanking and cleared by refresh; categoryList reads it as it
     * stands.
     */
    private var pendingPages: List<HeatRankingData> = emptyList()

    /**
     * Cleared and refilled in place rather than reassigned, because the recommended selector's
     * provider lambda captures this list; toList gives the selector a copy taken at the moment it
     * asks.
     */
    private val recommendedSymbols = mutableListOf<String>()

    /**
     * Built once: each item keeps the LiveData it was given, so later values reach the sections
     * without this list being replaced.
     */
    private val sections = CosmosLiveData<List<SearchBaseItem>>(
        listOf(
            RecentSearchItem(progress, recentInstruments),
            RecommendedSearchItem(
                progress,
                recommendedInstruments,
                OpenInstrumentSelector(
                    title = app.localizationManager.getText(R.string.recommended),
                    symbolsProvider = { recommendedSymbols.toList() }
                )
            ),
            HeatRankingSearchItem(rankingPages, rankingLoading, 0)
        )
    )

    override val errors: LiveData<Boolean> get() = visible

    override fun progressLiveData(): LiveData<Boolean> = progress

    override val emptyState: LiveData<List<Category>> get() = rankingCategories

    override val hotInstruments: LiveData<List<SearchBaseItem>> get() = sections

    override val searchResultsSource: LiveData<Map<Category, List<RecommendedSearchInstrument>>>
        get() = rankingInstruments

    override val categoryList: List<HeatRankingData> get() = pendingPages

    override val categoryClicks: CosmosLiveData<List<HeatRankingData>> get() = rankingPages

    override val selectedCategory: CosmosLiveData<Boolean> get() = rankingLoading

    init {
        // The empty observers only register the two sources on the trigger, so they are observed
        // whenever the trigger itself is active.
        controllerTrigger.addSource(recommendedInstruments) { }
        controllerTrigger.addSource(rankingInstruments) { }
        // The three loads start in this order, but each runs in its own coroutine, so the order in
        // which they finish is not fixed.
        refreshRecentSearches()
        loadRecommended()
        loadHeatRanking()
    }

    fun setVisible(isVisible: Boolean) {
        // setValueIfChanged skips the update when the value is unchanged, so observers see no
        // repeated value.
        visible.setValueIfChanged(isVisible)
    }

    /**
     * Rebuilds the recent list from the stored symbols, newest first as stored. Symbols no longer
     * known to the instrument table are left out.
     */
    fun refreshRecentSearches() {
        // The list is built on the IO dispatcher, which is why the result is posted rather than
        // set.
        scope.launch(Dispatchers.IO) {
            // mapNotNull keeps the stored order and drops the symbols getInstrument does not find:
            // stored A, B, C with B unknown gives A, C.
            val items = RecentSearchRepository.getRecentSearchList().mapNotNull { symbol ->
                val instrument = searchRepository.getInstrument(symbol) ?: return@mapNotNull null
                RecentSearchInstrument(
                    symbol = instrument.symbol,
                    name = instrument.name,
                    iconUrl = buildIconUrl(instrument.symbol.symbolToIconFileName()),
                    deleteAction = UpdateRecentSearch(),
                    navAction = OpenInstrumentDetails(
                        symbol = instrument.symbol,
                        name = instrument.name,
                        addToSearchHistory = true
                    )
                )
            }
            recentInstruments.postValue(items)
        }
    }

    /**
     * Only clears the cached pages; it starts no request, so categoryList stays empty afterwards.
     */
    override fun refresh() {
        pendingPages = emptyList()
    }

    private fun loadRecommended() {
        scope.launch {
            // A failed request leaves the section empty.
            val symbols = try {
                // A null response becomes an empty symbol list, the same as a failed request.
                searchRepository.getRecommendedInstruments(RecommendedParams("", this@ShortcutCategoriesStateController))
                    ?.map { it.symbol }
                    .orEmpty()
            } catch (e: Exception) {
                logDebug(this@ShortcutCategoriesStateController, "ShortcutCategoriesStateController recommended error = $e")
                emptyList()
            }
            recommendedSymbols.clear()
            recommendedSymbols.addAll(symbols)
            // Cleared on both success and failure, so the progress shown by the recent and
            // recommended sections always ends.
            progress.setValueIfChanged(false)
            // With no symbols no subscription is made, and the section keeps its empty default.
            if (symbols.isNotEmpty()) {
                // Each quote emission is turned into a fresh list of recommended items.
                recommendedInstruments.setFlow(
                    observeQuotes(symbols, "SEARCH_RECOMMENDED").map { toRecommendedInstruments(app, it) }
                )
            }
        }
    }

    /**
     * The pages are created with empty lists. The view controller fills them from
     * searchResultsSource, grouping each category's symbols in the order the server gave.
     */
    private fun loadHeatRanking() {
        scope.launch {
            // A failed request counts as no categories.
            val response = try {
                // The as? cast turns a response of any other type into null, which is then handled
                // like a failure.
                searchRepository.getCategoriesRanking(
                    CategoriesRankingParams("", this@ShortcutCategoriesStateController)
                ) as? CategoriesRankingResponse
            } catch (e: Exception) {
                logDebug(this@ShortcutCategoriesStateController, "ShortcutCategoriesStateController ranking error = $e")
                null
            }
            val categories = response?.categories.orEmpty()
            logDebug(this@ShortcutCategoriesStateController, "ShortcutCategoriesStateController categories = ${categories.size}")
            // Categories are published before any quotes are subscribed, so the empty state can
            // use them straight away.
            rankingCategories.setValueIfChanged(categories)
            // One page per category, titled by its localization key; the see-all action lists
            // exactly that category's symbols.
            pendingPages = categories.map { category ->
                val title = app.localizationManager.getTextForKey(category.localizationKey)
                HeatRankingData(
                    category = category,
                    title = title,
                    items = CosmosLiveData(emptyList()),
                    seeAllAction = OpenInstrumentSelector(
                        title = title,
                        symbolsProvider = { category.symbols }
                    )
                )
            }
            // One subscription covers all categories: A with X and Y plus B with Y and Z
            // subscribes to X, Y and Z once each.
            val symbols = categories.flatMap { it.symbols }.distinct()
            if (symbols.isEmpty()) {
                // With nothing to subscribe to, loading ends here and rankingInstruments is never
                // given a flow.
                rankingLoading.setValueIfChanged(false)
                return@launch
            }
            rankingInstruments.setFlow(
                observeQuotes(symbols, "SEARCH_HEAT_RANKING").map { quotes ->
                    rankingLoading.postValue(false)
                    val bySymbol = toRecommendedInstruments(app, quotes).associateBy { it.symbol }
                    // Each category keeps its own symbol order and drops any symbol with no quote:
                    // quotes for X and Z only give A with X and B with Z.
                    categories.associateWith { category -> category.symbols.mapNotNull { bySymbol[it] } }
                }
            )
        }
    }

    /**
     * Subscribes to exactly the listed symbols as a CUSTOM set under the given tag, and keeps only
     * the symbol and quote of each item.
     */
    private fun observeQuotes(symbols: List<String>, tag: String): Flow<List<InstrumentsDTO>> =
        tradingInstrumentsRepository.observeInstruments(
            InstrumentsSubscriptionParams(
                TradingInstrumentsTypeEnum.CUSTOM,
                symbols,
                null,
                null,
                tag
            )
        ).map { instruments: List<TradingInstrumentItemTO> ->
            instruments.map { InstrumentsDTO(it.quote.instrument.symbol, it.quote) }
        }

    override fun onDestroy() {
        // Both quote flows are detached before the base class tears down.
        recommendedInstruments.setFlow(null)
        rankingInstruments.setFlow(null)
        super.onDestroy()
    }
}
