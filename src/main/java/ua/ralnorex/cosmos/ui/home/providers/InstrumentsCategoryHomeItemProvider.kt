/*
 * Builds one home-feed widget for an instrument category and keeps its rows live. createHomeItem
 * makes a LiveData and a map that belong to that widget alone, then launches a job in the caller's
 * scope. The job first shows instruments cached in InstrumentsDataStorage, then runs
 * fetchAndProcessData. That chain waits for the categories tree, searches the category's
 * instruments and subscribes to their quotes through instrumentsResponseFlow. Each update goes
 * through updateInstrumentItems into the LiveData and is written back to the cache. Each send on
 * the trigger channel restarts the chain, and the header's see-all action logs an analytics event
 * before navigating.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategorySearch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryItem
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.data.repositories.converter.toInstrumentTuples
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

/**
 * Its only field is a constant prefix; each widget's state lives in locals made by createHomeItem,
 * so one provider can build widgets for several categories.
 */
class InstrumentsCategoryHomeItemProvider(
    private val categoriesDataManager: CategoriesTreeDataManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val searchRepository: SearchRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager,
) {
    /**
     * The cache key is this prefix plus the category path, so "cryptos" is stored as
     * "home_instruments_category_cryptos". The same key is written in fetchAndProcessData and read
     * in createHomeItem, so both must build it the same way.
     */
    private val categoryKeyPrefix = "home_instruments_category_"


    /**
     * Suspends while the chain is collected, which in practice lasts until the launching job is
     * cancelled or the catch below ends the flow.
     */
    private suspend fun fetchAndProcessData(
        trigger: Channel<Unit>,
        categoryPath: String,
        type: HomeFeedType,
        sortByWeight: Boolean,
        symbolSize: Int,
        onLoadFinished: () -> Unit,
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        existingItems: MutableMap<String, MutableInstrumentListItem>,
        items: MutableLiveData<List<InstrumentsCategoryListItem>>,
    ) {
        // Load once right away, then again on every trigger
        trigger.receiveAsFlow().onStart { emit(Unit) }.flatMapLatest {
            // If the categories tree is already complete, the search can start at once; otherwise
            // the chain waits for the LiveData to report true.
            val categoriesLoadingFlow: Flow<Boolean> = if (categoriesDataManager.completeLiveData.value == true) {
                flowOf(true)
            } else {
                // filter drops false values and take(1) stops after the first true, so later
                // changes to the LiveData do not re-run the search.
                categoriesDataManager.completeLiveData.asFlow().filter { it }.take(1)
            }
            categoriesLoadingFlow
        }.flatMapLatest {
            // The search id is the category path, an underscore and the account code, so "cryptos"
            // with account code X is queried as "cryptos_X". A newer search result cancels the
            // previous quote subscription through flatMapLatest.
            searchRepository.getInstrumentsByCategory(
                "${categoryPath}_${app.account.accountCode}",
                app.account.accountCode,
            ).map { list ->
                list.toInstrumentTuples(sortByWeight = sortByWeight)
            }.flatMapLatest { symbols ->
                instrumentsResponseFlow(symbols.take(symbolSize), categoryPath)
            }.map {
                // Caps each quote update again, so the widget never gets more than symbolSize
                // rows, for example 3 outside "cryptos".
                it.take(symbolSize)
            }
        }.retryWhen { _, attempt ->
            attempt < 3
        }.flowOn(Dispatchers.IO).catch {
            // Reached only after the fourth failure, because retryWhen restarts the whole chain
            // while attempt is 0, 1 or 2. After catch the flow completes, so later triggers are no
            // longer observed.
            logDebug(this, "InstrumentsCategoryHomeItemProvider catch = ${it.message} ")
            onError()
        }.collect {
            // An empty update still goes on below: rows are updated from it, onLoadFinished runs
            // and the cache is overwritten with the empty list.
            if (it.isEmpty()) {
                onError()
            }
            // Live updates are put into the same InstrumentsDTO form the cache holds, so the
            // cached path in createHomeItem and this path feed updateInstrumentItems alike.
            val listOfInstruments = it.map { data ->
                InstrumentsDTO(data.getInstrumentSymbol(), data.quote, emptyList())
            }
            updateInstrumentItems(
                app,
                uiConfigManager,
                transformations,
                analyticsManager,
                type,
                listOfInstruments,
                existingItems,
                onNavAction,
                items,
            )
            // Runs after every update, not only the first.
            onLoadFinished()
            // Saves on every update, so the next createHomeItem for this category starts from the
            // latest list.
            InstrumentsDataStorage.saveInstruments(
                spKey = categoryKeyPrefix + categoryPath,
                instruments = listOfInstruments
            )
        }
    }

    /**
     * Bridges the repository subscription into a flow that the flatMapLatest above can cancel when
     * a new search result arrives.
     */
    private fun instrumentsResponseFlow(tuples: List<InstrumentTuple>, categoryPath: String) = callbackFlow {
        logDebug(
            this,
            "InstrumentsCategoryHomeItemProvider instrumentsResponseFlow _suffix_home_category_${categoryPath} size = ${tuples.size} "
        )
        // This job is a child of the producer scope, so its failures reach the downstream
        // operators, and awaitClose cancels it when the flow closes.
        val job = launch(Dispatchers.IO) {
            // The suffix carries the category path, so each category's subscription has its own
            // suffix.
            instrumentsRepository.subscribeInstruments(
                InstrumentsSubscriptionParams(
                    TradingInstrumentsTypeEnum.CUSTOM,
                    tuples.map { it.symbol },
                    null,
                    null,
                    "_suffix_home_category_${categoryPath}"
                )
            ).sample(500).collect {
                logDebug(
                    this,
                    "InstrumentsCategoryHomeItemProvider collect _suffix_home_category_${categoryPath} size = ${it.size}"
                )
                // Upstream is sampled every 500 ms, so at most about two lists a second get here.
                // The result of trySend is not checked: a list that cannot be buffered is dropped
                // instead of suspending this collector.
                trySend(it)
            }
        }

        // Keeps the producer open until the collector goes away; callbackFlow throws if its block
        // returns without awaitClose.
        awaitClose {
            job.cancel()
            logDebug(
                this, "InstrumentsCategoryHomeItemProvider Subscription cancelled"
            )
        }
    }

    /**
     * The navigation id is made from the resolved item's path plus the account code suffix, the
     * same form the search query uses.
     */
    private fun openCategorySearch(
        categoryPath: String, onNavAction: (NavAction) -> Unit, sortByWeight: Boolean
    ) {
        val item = categoriesDataManager.getCategoryItem(categoryPath)
        val name = categoriesDataManager.toLazyString(item).resolve()
        val path = item.path + "_${app.account.accountCode}"
        return onNavAction(
            OpenCategorySearch(
                categoryId = path,
                categoryName = name,
                sortByWeight
            )
        )
    }

    /**
     * Returns the widget at once; its rows arrive later through the LiveData. The launched job is
     * handed to onJobCreated so the caller can cancel it, which also ends the quote subscription.
     */
    fun createHomeItem(
        type: HomeFeedType,
        categoryPath: String,
        titleResId: Int,
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
        sortByWeight: Boolean = true,
        onJobCreated: (Job) -> Unit,
        onLoadFinished: () -> Unit,
        showLoading: CosmosLiveData<Boolean>,
        trigger: Channel<Unit>,
    ): HomeItem {
        // The cached pass and every live pass share this LiveData and map, so rows carry over from
        // one update to the next.
        val homeItemsLiveData = MutableLiveData<List<InstrumentsCategoryListItem>>()
        val existingItems = mutableMapOf<String, MutableInstrumentListItem>()
        // The limit is 30 for "cryptos" and 3 for any other category. It bounds both the
        // subscribed symbols and each update.
        val symbolSize = if (categoryPath == "cryptos") 30 else 3
        var isFirstLaunch = true
        onJobCreated(
            scope.launch {
                if (isFirstLaunch) {
                    // Shows the last saved list before any network work; only a non-empty cache
                    // hides the loading indicator here.
                    var listOfInstruments = InstrumentsDataStorage.getCachedInstruments(categoryKeyPrefix + categoryPath)
                    if (listOfInstruments.isNotEmpty()) {
                        updateInstrumentItems(
                            app,
                            uiConfigManager,
                            transformations,
                            analyticsManager,
                            type,
                            listOfInstruments,
                            existingItems,
                            onNavAction,
                            homeItemsLiveData,
                        )
                        showLoading.setValueIfChanged(false)
                    }
                    // Suspends for the life of the chain, so the next line runs only after
                    // fetchAndProcessData returns.
                    fetchAndProcessData(
                        trigger,
                        categoryPath,
                        type,
                        sortByWeight,
                        symbolSize,
                        onLoadFinished,
                        onError,
                        onNavAction,
                        existingItems,
                        homeItemsLiveData,
                    )
                    isFirstLaunch = false
                } else {
                    fetchAndProcessData(
                        trigger,
                        categoryPath,
                        type,
                        sortByWeight,
                        symbolSize,
                        onLoadFinished,
                        onError,
                        onNavAction,
                        existingItems,
                        homeItemsLiveData,
                    )
                }
            },
        )

        // The see-all action sends the analytics event first and then opens the category search
        // with the same sortByWeight used for the widget.
        return InstrumentsCategoryItem(
            header = HomeItemHeader(
                titleResId = titleResId,
                onSeeAllClicked = {
                    analyticsManager.trackEvent(
                        HomeWidgetClickEvent(
                            widget = type, clickType = HomeWidgetClickType.SEE_ALL
                        )
                    )
                    openCategorySearch(categoryPath, onNavAction, sortByWeight)
                }),
            items = homeItemsLiveData,
            showLoadingLiveData = showLoading,
            categoryPath = categoryPath,
        )
    }
}
