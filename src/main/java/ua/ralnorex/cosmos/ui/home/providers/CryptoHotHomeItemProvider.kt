/*
 * Builds the hot-crypto home feed item and keeps its instrument list live. createHomeItem makes a
 * conflated trigger channel and a loading state, then launches two jobs kept in jobs: one turns
 * each accounts completion into a trigger, the other runs setupFlow. setupFlow shows cached
 * instruments first, then on start and on every trigger fetches the most-traded crypto symbols,
 * subscribes to quotes for the first five, pushes them into the live data and caches them. The
 * lateinit dependencies and categoryKey must be set before createHomeItem runs, since reading an
 * unset lateinit throws.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage
import ua.ralnorex.cosmos.ui.home.items.CryptoHotHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

class CryptoHotHomeItemProvider : HomeFeedItemProvider {
    override val type: HomeFeedType
        get() = HomeFeedType.CRYPTO_HOT

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val liveData = CosmosLiveData<List<InstrumentsCategoryListItem>>()
        val mapOfInstruments = mutableMapOf<String, MutableInstrumentListItem>()
        // CONFLATED keeps only the latest pending Unit, so a burst of account updates collapses
        // into one refetch.
        channel = Channel(Channel.CONFLATED)
        loadingState = CosmosLiveData<Boolean>()

        // every account data update triggers a new instruments request
        scope.launch {
            // collect suspends for as long as the scope lives, so this job is stored in jobs to be
            // cancellable with the other one.
            accountsDataManager.completionFlowData.collect {
                channel.send(Unit)
            }
        }.let { jobs.add(it) }

        scope.launch {
            setupFlow(
                onError = onError,
                onNavAction = onNavAction,
                liveData = liveData,
                existingItems = mapOfInstruments
            )
        }.let { jobs.add(it) }

        // liveData and loadingState are the same instances setupFlow updates, so the returned item
        // reflects every later emission.
        return CryptoHotHomeItem(
            HomeItemHeader(type.titleResId, { onNavAction(OpenCategory(categoryPath = "cryptos")) }),
            liveData,
            loadingState
        )
    }

    /**
     * Each call opens its own repository subscription. sample(500) passes on at most the latest
     * list per 500 ms window, and trySend never suspends: it fails instead when the buffer is
     * full.
     */
    private fun instrumentsResponseFlow(symbolList: List<String>): Flow<List<TradingInstrumentItemTO>> =
        callbackFlow {
            // The subscription runs as a child of the callbackFlow, so its failures reach the
            // downstream operators, and the awaitClose below cancels it.
            val job = launch(Dispatchers.IO) {
                tradingInstrumentsRepository
                    .subscribeInstruments(
                        params = InstrumentsSubscriptionParams(
                            TradingInstrumentsTypeEnum.CUSTOM,
                            symbolList,
                            null,
                            null,
                            "_suffix_home_crypto_hot"
                        )
                    )
                    .sample(500)
                    .collect { trySend(it) }
            }
            awaitClose { job.cancel() }
        }

    /**
     * Suspends until the flow below ends or the calling scope is cancelled.
     */
    private suspend fun setupFlow(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        liveData: CosmosLiveData<List<InstrumentsCategoryListItem>>,
        existingItems: MutableMap<String, MutableInstrumentListItem>,

        ) {
        // Cached lists saved by the collector below are shown first, so the item fills before any
        // network result. Loading is cleared only when the cache had entries; an empty cache
        // leaves it until the first live list.
        val instruments: List<InstrumentsDTO> =
            InstrumentsDataStorage.getCachedInstruments(categoryKey)
        if (instruments.isNotEmpty()) {
            updateInstrumentItems(
                app = cosmosApplication,
                uiConfigManager = uiConfigManager,
                transformations = instrumentTransformations,
                analyticsManager = analyticsManager,
                type = type,
                instruments = instruments,
                existingItems = existingItems,
                onNavAction = onNavAction,
                items = liveData
            )
            loadingState.setValueIfChanged(false)
        }

        // onStart emits one Unit so the first fetch needs no account update. flatMapLatest cancels
        // the previous quote subscription when a new trigger yields symbols. take(5) uses all
        // symbols if there are fewer than five. retryWhen restarts the whole chain, onStart
        // included, for attempts 0, 1 and 2, so the fourth failure goes on to catch. flowOn moves
        // everything above it to IO, while collect runs in the caller's context.
        channel
            .receiveAsFlow()
            .onStart { emit(Unit) }
            .map { cryptoDataStorage.getCryptosData("mostTraded") }
            .flatMapLatest { response ->
                instrumentsResponseFlow(response.symbols.take(5))
            }
            .retryWhen { _, attempt -> attempt < 3 }
            .flowOn(Dispatchers.IO)
            .catch {
                // Reached only once retries are used up. Collection then ends, and exceptions
                // thrown inside collect are not caught here.
                onError()
            }
            .collect { instrumentsList ->
                val results = instrumentsList.map {
                    // Only the symbol and quote of each instrument are kept.
                    InstrumentsDTO(it.getInstrumentSymbol(), quote = it.quote)
                }

                updateInstrumentItems(
                    app = cosmosApplication,
                    uiConfigManager = uiConfigManager,
                    transformations = instrumentTransformations,
                    analyticsManager = analyticsManager,
                    type = type,
                    instruments = results,
                    existingItems = existingItems,
                    onNavAction = onNavAction,
                    items = liveData
                )

                loadingState.setValueIfChanged(false)

                // Saving after every update means the next setupFlow call starts from the latest
                // list under categoryKey.
                InstrumentsDataStorage.saveInstruments(categoryKey, results)
            }
    }

    private lateinit var cosmosApplication: CosmosApplication
    private lateinit var analyticsManager: BaseAnalyticsManager
    private lateinit var accountsDataManager: CosmosAccountsDataManager
    private lateinit var cryptoDataStorage: CryptoDataStorage
    private lateinit var tradingInstrumentsRepository: TradingInstrumentsRepository
    private lateinit var uiConfigManager: UIConfigManager
    private lateinit var instrumentTransformations: InstrumentTransformations

    private lateinit var channel: Channel<Unit>
    private lateinit var loadingState: CosmosLiveData<Boolean>
    override var item: HomeItem? = null
    /**
     * Each createHomeItem call adds two jobs, and nothing in this class removes earlier ones.
     */
    override val jobs: MutableList<Job> = mutableListOf()

    /**
     * The same key is used for both the cache read and the cache write.
     */
    private lateinit var categoryKey: String
}
