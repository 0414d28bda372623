/*
 * Builds the "most volatile" home feed card. It loads a list of volatile symbols for the current
 * market, subscribes to live quotes for the first three, and exposes the results through live data
 * that the card observes. createHomeItem starts collectors for language change, account completion
 * and bonus state, and each of them sends a signal into refreshChannel. One pipeline turns each
 * signal into a data request and a quote subscription, and cancels the previous subscription when
 * a new one starts. Instruments cached under storageKey are shown first and replaced after every
 * live update.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmarket.client.util.isMarketsCommodity
import com.fenvetro.dxmarket.client.util.marketsCloneCategory
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategorySearch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.items.MostVolatileHomeItem
import ua.ralnorex.cosmos.ui.home.mostvolatile.MostVolatileDataStorage
import ua.ralnorex.cosmos.ui.home.mostvolatile.MostVolatileResponse
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

class MostVolatileHomeItemProvider : HomeFeedItemProvider {

    override var item: HomeItem? = null

    override val type: HomeFeedType = HomeFeedType.MOST_VOLATILE

    /**
     * Each call to createHomeItem adds four jobs to this list.
     */
    override val jobs: MutableList<Job> = mutableListOf()

    /**
     * Key used to read and write instruments in InstrumentsDataStorage, so the card can show the
     * last saved list before live quotes arrive.
     */
    private lateinit var storageKey: String

    /**
     * Set to true when a language or account change asks for a reload, and set back to false after
     * each call to refreshData.
     */
    private lateinit var loading: CosmosLiveData<Boolean>

    /**
     * Each Unit sent here causes one reload; the pipeline in createHomeItem is the only code here
     * that receives from it.
     */
    private lateinit var refreshChannel: Channel<Unit>

    private lateinit var application: CosmosApplication

    private lateinit var accountsDataManager: CosmosAccountsDataManager

    private lateinit var bonusV2Manager: BonusV2Manager

    private lateinit var uiConfigManager: UIConfigManager

    private lateinit var languageChangeStreamOwner: LanguageChangeStreamOwner

    private lateinit var instrumentsRepository: TradingInstrumentsRepository

    private lateinit var categoriesTreeDataManager: CategoriesTreeDataManager

    private lateinit var instrumentTransformations: InstrumentTransformations

    private lateinit var analyticsManager: BaseAnalyticsManager

    private lateinit var mostVolatileDataStorage: MostVolatileDataStorage

    /*Subscribes to the given symbols and forwards updates until the flow is closed*/
    @OptIn(FlowPreview::class)
    private fun instrumentsResponseFlow(symbols: List<String>): Flow<List<TradingInstrumentItemTO>> = callbackFlow {
        val job: Job = launch(Dispatchers.IO) {
            // Updates are sampled every 500 ms, so a burst of quote ticks yields only the latest
            // list.
            instrumentsRepository.subscribeInstruments(
                InstrumentsSubscriptionParams(
                    TradingInstrumentsTypeEnum.CUSTOM,
                    symbols,
                    null,
                    null,
                    "_suffix_most_volatile"
                )
            ).sample(500L).collect { trySend(it) }
        }
        // The subscription runs on IO as a child of this producer, so its failures reach the
        // collector. It is cancelled here when the collector stops.
        awaitClose { job.cancel() }
    }

    private fun openMostVolatileSearch(onNavAction: (NavAction) -> Unit) {
        // This fixed key selects the category whose path and display name the search screen opens
        // with.
        val categoryItem: CategoryTreeItem = categoriesTreeDataManager.findCategoryItem("trending_now.most_volatile")
        val categoryName: String = categoriesTreeDataManager.toLazyString(categoryItem).resolve()


        // The account code suffix gives each account its own search key, e.g. path "p" and code
        // "A1" give "p_A1".
        val searchKey: String = categoryItem.path + "_" + application.account.accountCode
        onNavAction(OpenCategorySearch(searchKey, categoryName, true))
    }

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {

        val listItems: CosmosLiveData<List<InstrumentsCategoryListItem>> = CosmosLiveData()
        // This map is passed to updateInstrumentItems on every refresh, so it lives as long as
        // this home item.
        val instrumentListItemsMap: MutableMap<String, MutableInstrumentListItem> = mutableMapOf()
        // Holds every symbol in the response, while the list shows only the first three.
        val totalInstruments: CosmosLiveData<List<String>> = CosmosLiveData()


        jobs.add(scope.doOnLanguageChange(languageChangeStreamOwner) {
            loading.setValueIfChanged(true)
            refreshChannel.send(Unit)
        })

        jobs.add(scope.launch {
            accountsDataManager.completionFlowData.collect {
                loading.setValueIfChanged(true)
                refreshChannel.send(Unit)
            }
        })

        jobs.add(scope.launch {
            // On commodity markets the pipeline needs a non-null bonus state before it loads, so
            // the arrival of that state sends a new signal; loading is not set here.
            bonusV2Manager.bonusStateFlow().filterNotNull().collect {
                if (application.isMarketsCommodity()) {
                    refreshChannel.send(Unit)
                }
            }
        })

        fun refreshData(instruments: List<InstrumentsDTO>) {
            updateInstrumentItems(
                application,
                uiConfigManager,
                instrumentTransformations,
                analyticsManager,
                this@MostVolatileHomeItemProvider.type,
                instruments,
                instrumentListItemsMap,
                onNavAction,
                listItems
            )
            // Runs after the items are rebuilt, whether they came from the cache or from a live
            // update.
            loading.setValueIfChanged(false)
        }

        jobs.add(scope.launch {
            suspend fun setupFlow() {
                /*Show cached data first then refresh anon*/
                val cachedInstruments: List<InstrumentsDTO> =
                    InstrumentsDataStorage.getCachedInstruments(storageKey)
                // If the cache is empty, the card keeps its current state until the first live
                // update.
                if (cachedInstruments.isNotEmpty()) {
                    refreshData(cachedInstruments)
                }

                // retryWhen restarts the chain after each of the first three failures (attempts 0,
                // 1 and 2); a fourth failure reaches catch, which calls onError and ends
                // collection, so later refresh signals are not read.
                refreshChannel.receiveAsFlow()
                    .onStart {
                        // Emitting once at start loads data right away without waiting for a
                        // signal.
                        emit(Unit)
                    }
                    .filter {
                        // Drops signals on commodity markets while the bonus state is still null.
                        !application.isMarketsCommodity() || bonusV2Manager.bonusStateFlow().value != null
                    }
                    .mapNotNull {
                        // Commodity markets without an enabled bonus use "commodities", clone
                        // markets use their own category, and all other markets use an empty
                        // category.
                        val category: String = when {
                            application.isMarketsCommodity() && !bonusV2Manager.isBonusEnabled() -> "commodities"
                            application.isMarketsClone() -> marketsCloneCategory
                            else -> ""
                        }
                        // A null response drops the signal and keeps the current list.
                        mostVolatileDataStorage.getMostVolatileData(category)
                    }
                    .flatMapLatest { instruments: MostVolatileResponse ->
                        totalInstruments.setValueIfChanged(instruments.symbols)
                        // Only the first three symbols are subscribed; flatMapLatest cancels the
                        // previous subscription when a new response arrives.
                        instrumentsResponseFlow(instruments.symbols.take(3))

                    }
                    .map { it.take(3) }
                    .retryWhen { _, attempt -> attempt < 3 }
                    .flowOn(Dispatchers.IO)
                    .catch { onError() }
                    .collect { instruments: List<TradingInstrumentItemTO> ->
                        if (instruments.isEmpty()) {
                            // An empty list reports an error but is still passed to refreshData
                            // and saved to the cache below.
                            onError()
                        }
                        val instrumentsDTO: List<InstrumentsDTO> =
                            instruments.map { InstrumentsDTO(it.getInstrumentSymbol(), it.quote) }
                        refreshData(instrumentsDTO)
                        /*Save data*/
                        InstrumentsDataStorage.saveInstruments(storageKey, instrumentsDTO)
                    }
            }
            setupFlow()
        })

        // The header's title comes from type, and tapping it opens the category search; listItems,
        // totalInstruments and loading are the same objects the pipeline above updates.
        return MostVolatileHomeItem(
            HomeItemHeader(
                type.titleResId,
                { openMostVolatileSearch(onNavAction) },
                MutableLiveData(false)
            ),
            listItems,
            totalInstruments,
            loading
        )

    }
}
