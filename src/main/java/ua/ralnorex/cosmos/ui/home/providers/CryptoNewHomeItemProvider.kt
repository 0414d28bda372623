/*
 * Builds the home-feed item that lists new cryptocurrencies with live quotes. createHomeItem
 * launches two coroutines in the caller's scope and stores both in jobs: one forwards each account
 * completion event into updateChannel, and the other runs setupFlow. setupFlow first shows any
 * cached quotes. Then, on each channel signal and once at start, it loads the "new" crypto list,
 * subscribes to quotes for up to ten symbols, and pushes each batch into the shared LiveData and
 * the cache. The loading, updateChannel and storageKey fields are lateinit, so each must be
 * assigned before createHomeItem runs.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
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
import ua.ralnorex.cosmos.ui.home.items.CryptoNewHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

/**
 * New Cryptocurrency  [HomeItem] provider
 */
class CryptoNewHomeItemProvider(
    private val tradingInstrumentsRepository: TradingInstrumentsRepository,
    private val uiConfigManager: UIConfigManager,
    private val cosmosApplication: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val cryptoDataStorage: CryptoDataStorage,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val instrumentTransformations: InstrumentTransformations
) : HomeFeedItemProvider {

    override var item: HomeItem? = null
    /**
     * Holds both coroutines launched by createHomeItem, so the owner can cancel them together.
     */
    override val jobs = mutableListOf<Job>()

    private lateinit var loading: CosmosLiveData<Boolean>
    private lateinit var updateChannel: Channel<Unit>
    private lateinit var storageKey: String

    override val type: HomeFeedType
        get() = HomeFeedType.CRYPTO_NEW

    private fun openCryptosCategory(onNavAction: (NavAction) -> Unit) =
        onNavAction.invoke(OpenCategory(categoryPath = "cryptos"))

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun observeInstruments(symbolList: List<String>) =
        callbackFlow {
            // The subscription runs as a child of the callbackFlow, so its failures reach the
            // downstream operators, and the awaitClose below cancels it.
            val job = launch(Dispatchers.IO) {
                // sample(500L) passes on at most the latest quote batch per 500 ms window. trySend
                // does not suspend, so when the flow's buffer is full a batch is dropped instead
                // of stalling the subscription.
                tradingInstrumentsRepository
                    .subscribeInstruments(
                        params = InstrumentsSubscriptionParams(
                            TradingInstrumentsTypeEnum.CUSTOM,
                            symbolList,
                            null,
                            null,
                            "_suffix_home_crypto_new"
                        )
                    )
                    .sample(500L)
                    .collect { trySend(it) }
            }
            awaitClose {
                job.cancel()
            }
        }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private suspend fun setupFlow(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        instruments: CosmosLiveData<List<InstrumentsCategoryListItem>>,
        instrumentListItems: MutableMap<String, MutableInstrumentListItem>
    ) {
        // An empty cache becomes null, so nothing is drawn and the loading flag is left unchanged
        // until live data arrives.
        val cachedInstruments =
            InstrumentsDataStorage.getCachedInstruments(storageKey)
                .takeIf { it.isNotEmpty() }
        if (cachedInstruments != null) {
            updateInstrumentItems(
                app = cosmosApplication,
                uiConfigManager = uiConfigManager,
                transformations = instrumentTransformations,
                analyticsManager = analyticsManager,
                type = type,
                instruments = cachedInstruments,
                existingItems = instrumentListItems,
                onNavAction = onNavAction,
                items = instruments
            )
            loading.setValueIfChanged(false)
        }

        // onStart emits one Unit, so the first load starts without waiting for an account
        // completion event. Each later signal reloads the crypto list.
        updateChannel
            .receiveAsFlow()
            .onStart { emit(Unit) }
            .map {
                cryptoDataStorage
                    .getCryptosData("new")
            }
            .flatMapLatest {
                // flatMapLatest cancels the previous quote subscription whenever a new signal
                // arrives, so only the latest symbol list is observed. take(10) keeps the first
                // ten symbols, or all of them if there are fewer.
                observeInstruments(
                    symbolList = it.symbols.take(10)
                )
            }
            .retryWhen { _, attempt ->
                attempt < 3L
            }
            .flowOn(Dispatchers.IO)
            .catch {
                // Reached only after retryWhen gives up. Attempts 0, 1 and 2 return true and
                // restart the whole upstream, including the onStart signal and the crypto-list
                // load. An error therefore leads to four runs in all before onError is called and
                // collection ends.
                onError()
            }
            .collect {
                // This block runs in the launching scope's context, because flowOn moves only the
                // operators above it to Dispatchers.IO.
                val symbols = it.map { instrument ->
                    InstrumentsDTO(
                        symbol = instrument.getInstrumentSymbol(),
                        quote = instrument.quote,
                    )
                }

                updateInstrumentItems(
                    app = cosmosApplication,
                    uiConfigManager = uiConfigManager,
                    transformations = instrumentTransformations,
                    analyticsManager = analyticsManager,
                    type = type,
                    instruments = symbols,
                    existingItems = instrumentListItems,
                    onNavAction = onNavAction,
                    items = instruments
                )
                loading.setValueIfChanged(false)
                // The batch is saved after the UI update, so a later setupFlow call can show it at
                // once from the cache.
                InstrumentsDataStorage.saveInstruments(storageKey, symbols)
            }
    }

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val instruments = CosmosLiveData<List<InstrumentsCategoryListItem>>()
        // The same map is passed to every updateInstrumentItems call, both cached and live, so
        // existing entries can carry over between batches.
        val instrumentListItems =
            mutableMapOf<String, MutableInstrumentListItem>()
        scope.launch {
            accountsDataManager.completionFlowData.collect {
                // send suspends while the channel has no free capacity, which holds back this
                // collector until setupFlow's flow takes the signal.
                updateChannel.send(Unit)
            }
        }.also { jobs.add(it) }
        scope.launch {
            setupFlow(
                onError = onError,
                onNavAction = onNavAction,
                instruments = instruments,
                instrumentListItems = instrumentListItems
            )
        }.also { jobs.add(it) }
        // The header's see-all action opens the "cryptos" category through the same onNavAction
        // that the instrument items receive.
        return CryptoNewHomeItem(
            header = HomeItemHeader(
                titleResId = type.titleResId,
                onSeeAllClicked = { openCryptosCategory(onNavAction) }
            ),
            instruments = instruments,
            showLoadingLiveData = loading
        )
    }

}
