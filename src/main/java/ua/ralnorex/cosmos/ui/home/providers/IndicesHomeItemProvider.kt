/*
 * Builds the indices section of the home feed by loading the account's indices category,
 * subscribing to live data for up to 30 of those instruments, and publishing the results into a
 * LiveData list held by the returned IndicesHomeItem. createHomeItem starts two coroutines in the
 * caller's scope and records their jobs in jobs. The first turns each account completion event
 * into a loading flag and a signal on channel. The second reacts to those signals, plus one at
 * start, by waiting for the categories tree, fetching the category and subscribing, with each new
 * signal cancelling the previous fetch and subscription.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.IndicesHomeItem
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.data.repositories.converter.toInstrumentTuples
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

class IndicesHomeItemProvider : HomeFeedItemProvider {

    @Inject
    private lateinit var app: CosmosApplication

    @Inject
    private lateinit var uiConfigManager: UIConfigManager

    @Inject
    private lateinit var transformations: InstrumentTransformations

    @Inject
    private lateinit var analyticsManager: BaseAnalyticsManager

    @Inject
    private lateinit var categoriesTreeDataManager: CategoriesTreeDataManager

    @Inject
    private lateinit var searchRepository: SearchRepository

    @Inject
    private lateinit var tradingInstrumentsRepository: TradingInstrumentsRepository

    @Inject
    private lateinit var cosmosAccountsDataManager: CosmosAccountsDataManager

    override var item: HomeItem? = null
    /**
     * Receives every coroutine launched by createHomeItem.
     */
    override val jobs: MutableList<Job> = mutableListOf()
    private lateinit var loadingData: CosmosLiveData<Boolean>
    /**
     * Carries the restart signals from the account collector to the loading pipeline.
     */
    private lateinit var channel: Channel<Unit>

    override val type: HomeFeedType
        get() = HomeFeedType.INDICES

    /**
     * Wraps the repository subscription as a cold flow that is throttled to one value per 500 ms
     * sample period and lives only while it is being collected.
     */
    private fun createInstrumentsResponseFlow(tuples: List<InstrumentTuple>): Flow<List<TradingInstrumentItemTO>> =
        callbackFlow {
            // Runs inside the callbackFlow's producer scope, so the subscription ends when that
            // scope closes.
            val job = launch(Dispatchers.IO) {
                tradingInstrumentsRepository.subscribeInstruments(
                    InstrumentsSubscriptionParams(
                        TradingInstrumentsTypeEnum.CUSTOM,
                        tuples.map { it.symbol },
                        null,
                        null,
                        "_suffix_home_indices"
                    )
                )
                    .sample(500)
                    .collect {
                        // trySend does not suspend, and its result is not checked.
                        trySend(it)
                    }
            }

            // callbackFlow requires awaitClose. Here it keeps the flow open until the collector
            // cancels and then stops the subscription job.
            awaitClose {
                job.cancel()
            }
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val items = MutableLiveData<List<InstrumentsCategoryListItem>>()
        // Belongs to this call's closure and is passed to every updateInstrumentItems call, so it
        // lasts across all refreshes of this item.
        val existingItems = mutableMapOf<String, MutableInstrumentListItem>()

        jobs.add(
            scope.launch {
                cosmosAccountsDataManager.completionFlowData.collect {
                    logDebug(this, "IndicesHomeItemProvider cosmosAccountsDataManager result")
                    // Shows the loading state before the refresh signal is sent.
                    loadingData.setValueIfChanged(true)
                    channel.send(Unit)
                }
            }
        )

        jobs.add(
            scope.launch {
                // onStart injects one signal, so the first load runs without waiting for an
                // account event.
                channel.receiveAsFlow()
                    .onStart { emit(Unit) }
                    .flatMapLatest {
                        // If the categories tree is already complete, the pipeline continues at
                        // once. Otherwise it waits for the first true value from the LiveData.
                        if (categoriesTreeDataManager.completeLiveData.value == true) {
                            flowOf(true)
                        } else {
                            categoriesTreeDataManager.completeLiveData.asFlow()
                                .filter { it }
                                .take(1)
                        }
                    }
                    .flatMapLatest {
                        logDebug(this@launch, "InstrumentsCategoryHomeItemProvider flatMapLatest")
                        // Each run fetches the category list once and fails if no result arrives
                        // within 6000 ms.
                        flow {
                            val list = withTimeout(6000) {
                                searchRepository.getInstrumentsByCategory(
                                    "indices_${app.account.accountCode}",
                                    app.account.accountCode
                                ).first()
                            }
                            emit(list)
                        }
                            .map { it.toInstrumentTuples(true) }
                            .flatMapLatest {
                                // Only the first 30 tuples are subscribed. flatMapLatest cancels
                                // the prior subscription whenever a new list arrives.
                                createInstrumentsResponseFlow(it.take(30))
                            }
                            .map { tuple ->
                                tuple.take(30)
                            }
                    }
                    .retryWhen { cause, attempt ->
                        logDebug(this, "IndicesHomeItemProvider retryWhen cause = ${cause.message}, attempt = $attempt")
                        // Attempts 0, 1 and 2 are retried, so the upstream runs at most four times
                        // before the error goes on to catch.
                        if (attempt < 3) {
                            true
                        } else {
                            false
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // Reached only after the retries are used up. The error ends this
                        // collection, so later channel signals go unprocessed.
                        onError.invoke()
                    }
                    .collect { list ->
                        if (list.isEmpty()) onError.invoke()
                        // Keeps only the symbol and quote of each response item.
                        val instruments = list.map { i ->
                            InstrumentsDTO(
                                symbol = i.getInstrumentSymbol(),
                                quote = i.quote
                            )
                        }

                        updateInstrumentItems(
                            app = app,
                            uiConfigManager = uiConfigManager,
                            transformations = transformations,
                            analyticsManager = analyticsManager,
                            type = type,
                            instruments = instruments,
                            existingItems = existingItems,
                            onNavAction = onNavAction,
                            items = items
                        )
                        // Clears the loading flag after every update, including each sampled quote
                        // refresh.
                        loadingData.setValueIfChanged(false)
                    }
            }
        )

        // Returns at once, and items and loadingData are filled later by the coroutines above. The
        // header's see-all button is hidden and its click does nothing.
        return IndicesHomeItem(
            header = HomeItemHeader(
                titleResId = type.titleResId,
                onSeeAllClicked = {
                    // no button click actions here
                },
                showSeeAll = MutableLiveData(false)
            ),
            items = items,
            showLoadingLiveData = loadingData,
            categoryPath = "indices",
        )
    }
}
