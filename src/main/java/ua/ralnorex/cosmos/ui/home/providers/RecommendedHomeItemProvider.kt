/*
 * Builds the home feed's recommended-instruments section, showing a cached list first and then
 * live data. It fetches recommended symbols from the search repository, subscribes to quotes for
 * at most eight of them and turns each quote batch into list items. The resulting list is saved
 * back to the cache. A new fetch starts from the first collection and from every
 * account-completion emission, passed through a rendezvous channel. Both launched coroutines are
 * recorded in jobs, and loadingState is shared between the cache path and the network path.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.util.getMarketsCloneCategory
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.items.RecommendedHomeItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

internal class RecommendedHomeItemProvider(
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val analyticsManager: BaseAnalyticsManager,
    private val searchRepository: SearchRepository,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager
) : HomeFeedItemProvider {

    override var item: HomeItem? = null
    /**
     * Both coroutines launched by createHomeItem are appended here.
     */
    override val jobs = mutableListOf<Job>()
    override val type: HomeFeedType
        get() = HomeFeedType.RECOMMENDED

    /**
     * Starts true and is set to false after the first list update, whether that update comes from
     * the cache or from the network.
     */
    private val loadingState = CosmosLiveData(true)

    // Each signal triggers a new fetch of the recommended instruments
    private val itemsChannel = Channel<Unit>()

    /**
     * Returns the RecommendedHomeItem at once, before any data arrives. Its items and loadingState
     * are then filled in by the two coroutines launched here.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val items = SourceFlowLiveData<List<InstrumentsCategoryListItem>>()
        // Keyed by String, this map is passed to every updateInstrumentItems call this provider
        // makes, so the cache pass and each network pass share it.
        val existingItems = mutableMapOf<String, MutableInstrumentListItem>()

        // Channel() has rendezvous capacity, so each send suspends until the flow in
        // fetchAndProcessData receives the signal.
        jobs += scope.launch {
            cosmosAccountsDataManager.completionFlowData.collect {
                itemsChannel.send(Unit)
            }
        }

        // Cached instruments are rendered before the network fetch begins. With an empty cache,
        // loadingState stays true until the first network result arrives.
        jobs += scope.launch {
            InstrumentsDataStorage
                .getCachedInstruments("home_recommended_tag")
                .takeIf { it.isNotEmpty() }
                ?.let {
                    updateInstrumentItems(
                        app,
                        uiConfigManager,
                        transformations,
                        analyticsManager,
                        type,
                        it,
                        existingItems,
                        onNavAction,
                        items
                    )
                    loadingState.setValueIfChanged(false)
                }
            // Suspends for as long as the fetch flow is collected. It only returns after catch has
            // handled a failure that outlasted the retries.
            fetchAndProcessData(
                onError,
                onNavAction,
                existingItems,
                items
            )
        }

        // The header's see-all link is hidden, and its callback is the no-op doNothing.
        return RecommendedHomeItem(
            HomeItemHeader(
                titleResId = type.titleResId,
                onSeeAllClicked = ::doNothing,
                showSeeAll = MutableLiveData(false)
            ),
            items,
            loadingState
        )
    }

    private fun doNothing() = Unit

    /**
     * onStart emits one Unit, so the first fetch runs without waiting for a channel signal.
     * retryWhen re-subscribes while attempt is below 3, which gives one try plus three retries.
     * Each retry repeats the onStart emission and therefore the fetch. After the fourth failure,
     * catch calls onError and the flow completes, so later channel signals are never received.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private suspend fun fetchAndProcessData(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        existingItems: MutableMap<String, MutableInstrumentListItem>,
        items: SourceFlowLiveData<List<InstrumentsCategoryListItem>>
    ) {
        itemsChannel
            .receiveAsFlow()
            .onStart { emit(Unit) }
            .mapNotNull {
                // getMarketsCloneCategory is used only when isMarketsClone(app) holds. A null
                // response from getRecommendedInstruments is dropped by mapNotNull, and the flow
                // then waits for the next signal.
                val category = if (isMarketsClone(app)) getMarketsCloneCategory() else ""

                val recommendedParams = RecommendedParams(category, this)

                searchRepository.getRecommendedInstruments(recommendedParams)
            }
            .flatMapLatest { response ->
                val recommended = response.take(8)

                // Built from the first eight recommendations only. For example, if twelve come
                // back, symbols 1 to 8 are subscribed and the rest are ignored.
                val symbol = recommended.map { it.symbol }

                when {
                    // Without symbols there is nothing to subscribe to, so a single pair with an
                    // empty instrument list is emitted. The collector then calls onError and still
                    // renders that empty list.
                    symbol.isEmpty() -> flowOf(
                        Pair(
                            recommended,
                            listOf<TradingInstrumentItemTO>()
                        )
                    )

                    else -> instrumentsResponseFlow(symbol).map { instruments ->
                        Pair(recommended, instruments)
                    }
                }
            }
            .retryWhen { _, attempt -> attempt < 3 }
            .flowOn(Dispatchers.IO)
            .catch { onError() }
            .collect { (recommendedInstruments, instrumentsTO) ->
                if (instrumentsTO.isEmpty()) onError()
                // When a symbol appears twice, associate keeps the tags of the last occurrence.
                val mapTags =
                    recommendedInstruments.associate { Pair(it.symbol, it.tags) }
                // Order follows the subscription response. A symbol that is missing from mapTags
                // gets empty tags.
                val instruments = instrumentsTO.map {
                    InstrumentsDTO(
                        symbol = it.getInstrumentSymbol(),
                        quote = it.quote,
                        tags = mapTags[it.getInstrumentSymbol()].orEmpty()
                    )
                }
                // The map and the UI are updated first, then loading is turned off. Last, the
                // batch is cached so that the next createHomeItem can show it immediately.
                updateInstrumentItems(
                    app,
                    uiConfigManager,
                    transformations,
                    analyticsManager,
                    type,
                    instruments,
                    existingItems,
                    onNavAction,
                    items
                )
                loadingState.setValueIfChanged(false)
                InstrumentsDataStorage.saveInstruments(
                    "home_recommended_tag",
                    instruments
                )
            }
    }

    /**
     * The subscription runs as a child of the callbackFlow, so its failures reach retryWhen and
     * catch; awaitClose cancels it when flatMapLatest switches to a newer response. sample(500)
     * forwards at most the latest update per 500 ms.
     */
    private fun instrumentsResponseFlow(symbols: List<String>) =
        callbackFlow {
            // The subscription is launched inside the callbackFlow's scope and forwards each
            // sampled batch with trySend.
            val job = launch(Dispatchers.IO) {
                instrumentsRepository
                    .subscribe(
                        InstrumentsSubscriptionParams(
                            TradingInstrumentsTypeEnum.CUSTOM,
                            symbols,
                            null,
                            null,
                            "_suffix_home_recommended"
                        )
                    )
                    .sample(500)
                    .collect { trySend(it) }
            }
            // Keeps the callbackFlow open until it is closed or cancelled. This happens when
            // flatMapLatest switches to a newer response, when the fetch is retried or when the
            // scope ends.
            awaitClose {
                job.cancel()
                logDebug(
                    this,
                    "RecommendedHomeItemProvider Subscription cancelled"
                )
            }
        }

    companion object
}
