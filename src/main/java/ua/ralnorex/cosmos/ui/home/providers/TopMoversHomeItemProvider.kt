/*
 * Builds the home feed's top-movers widget and keeps its list of instruments current. Several
 * event sources push into one refresh channel: language changes, account-data completion, auth
 * results and, on commodity markets, deposit state. A single collector turns each refresh signal
 * into a load for the current category. That load reads cached data first on the first run and the
 * network after that. Each result is mapped to clickable instrument items and published through
 * live data. A loading flag is raised by some triggers and cleared when a list arrives or a load
 * fails.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmarket.client.util.getMarketsCloneCategory
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmarket.client.util.isMarketsCommodity
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.biggestmovers.BiggestMoversDataStorage
import ua.ralnorex.cosmos.ui.home.items.BiggestInstrumentItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.TopMoversHeader
import ua.ralnorex.cosmos.ui.home.items.TopMoversHomeItem
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.gartevan.cosmos.utils.logDebug

/**
 * Holds per-widget state in fields, so calling createHomeItem more than once on the same instance
 * shares the channel, the loading flag and the first-launch logic.
 */
class TopMoversHomeItemProvider(
    private val application: CosmosApplication,
    private val bonusManager: BonusV2Manager,
    private val biggestMoversStorage: BiggestMoversDataStorage,
    private val languageChangeOwner: LanguageChangeStreamOwner,
    private val analyticsManager: BaseAnalyticsManager,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val authManager: AuthManager,
) : HomeFeedItemProvider {

    override val type: HomeFeedType
        get() = HomeFeedType.TOP_MOVERS

    /**
     * Collects every coroutine started by createHomeItem, so the owner can cancel them together.
     */
    override val jobs: MutableList<Job> = mutableListOf()
    override var item: HomeItem? = null

    private var isCrypto: Boolean = false
    /**
     * Drives the widget's loading indicator. Language and account triggers set it to true, and a
     * delivered list or a failed load sets it to false.
     */
    private val loadingData = CosmosLiveData<Boolean>()
    private var lastUpdateTime: Long = 0
    /**
     * A rendezvous channel, because no capacity is given. Each send in createHomeItem suspends its
     * trigger coroutine until setupFlow's collector receives the signal.
     */
    private val refreshChannel = Channel<Unit>()

    /**
     * The click handler logs an ELEMENT click for the feed type before navigating, so analytics
     * always precede opening the instrument details.
     */
    private fun newInstrumentItem(
        symbol: String,
        displayName: String,
        percentChange: Int,
        homeFeedType: HomeFeedType,
        analyticsManager: BaseAnalyticsManager,
        onNavAction: (NavAction) -> Unit
    ) = BiggestInstrumentItem(
        symbol = symbol,
        percentChange = percentChange,
        iconUrl = buildIconUrl(symbol.symbolToIconFileName()),
        onClick = {
            analyticsManager.trackEvent(HomeWidgetClickEvent(homeFeedType, HomeWidgetClickType.ELEMENT))
            onNavAction(
                OpenInstrumentDetails(
                    symbol = symbol,
                    name = displayName,
                )
            )
        },
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun setupFlow(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        data: CosmosLiveData<List<BiggestInstrumentItem>>,
    ) {
        // Only the first refresh signal reads the cache. Every later signal goes straight to the
        // network.
        var isFirstLaunch = true
        // onStart emits one signal before anything is received, so data loads at startup without
        // any external trigger.
        refreshChannel.receiveAsFlow()
            .onStart { emit(Unit) }
            .filter { !application.isMarketsCommodity || bonusManager.depositState().value != null }
            .flatMapLatest {
                // The category is chosen on every signal. For example, on a commodity market with
                // no active bonus it is "commodities", but "cryptos" wins whenever isCrypto is
                // true.
                val category = when {
                    isCrypto -> "cryptos"
                    application.isMarketsCommodity && !bonusManager.isBonusActive() -> "commodities"
                    application.isMarketsClone -> getMarketsCloneCategory()
                    else -> ""
                }
                // flatMapLatest cancels a load that is still running when a newer signal arrives,
                // so only the latest category's result is published.
                val loadingFlow = if (isFirstLaunch) {
                    isFirstLaunch = false
                    // attempt is zero-based, so attempt < 3 allows three retries after the first
                    // try. A retry re-runs the whole block, which on first launch emits the cached
                    // data again.
                    flow {
                        biggestMoversStorage.getCachedData(category)?.let {
                            logDebug("TopMoversHomeItemProvider emit cache data for $category (first launch)")
                            emit(it)
                        }
                        biggestMoversStorage.getBiggestMoversData(category)?.let {
                            logDebug("TopMoversHomeItemProvider emit network data for $category (first launch)")
                            emit(it)
                        }
                    }.retryWhen { _, attempt -> attempt < 3 }
                } else {
                    flow {
                        biggestMoversStorage.getBiggestMoversData(category)?.let {
                            logDebug("TopMoversHomeItemProvider emit network data for $category (refresh)")
                            emit(it)
                        }
                    }.retryWhen { _, attempt -> attempt < 3 }
                }
                // Errors are caught per load, so a failed load reports onError and clears loading
                // without ending the outer flow. Later refresh signals still work.
                loadingFlow.catch { error ->
                    logDebug("TopMoversHomeItemProvider catch = ${error.message}")
                    onError()
                    loadingData.setValueIfChanged(false)
                }
            }
            .mapNotNull { topMovers ->
                runCatching {
                    // Fallers come first and risers second in the published list, and every item
                    // gets the same analytics and navigation callbacks.
                    topMovers.mostFallers.map { instrument ->
                        newInstrumentItem(
                            symbol = instrument.symbol,
                            displayName = instrument.displayName,
                            percentChange = instrument.percentChange,
                            homeFeedType = type,
                            analyticsManager = analyticsManager,
                            onNavAction = onNavAction
                        )
                    } + topMovers.mostRisers.map { instrument ->
                        newInstrumentItem(
                            symbol = instrument.symbol,
                            displayName = instrument.displayName,
                            percentChange = instrument.percentChange,
                            homeFeedType = type,
                            analyticsManager = analyticsManager,
                            onNavAction = onNavAction
                        )
                    }
                }.onFailure { error ->
                    logDebug("TopMoversHomeItemProvider catch = ${error.message}")
                    onError()
                    loadingData.setValueIfChanged(false)
                }.getOrNull()
            }
            .catch { error ->
                logDebug("TopMoversHomeItemProvider catch = ${error.message}")
            }
            .collect { list ->
                lastUpdateTime = System.currentTimeMillis()
                // Publishes only when the list differs from the current value, which avoids
                // redundant UI updates when a cache result is followed by identical network data.
                data.setValueIfChanged(list)
                loadingData.setValueIfChanged(false)
            }
    }

    /**
     * Wires all refresh triggers and starts the load pipeline in the given scope. It returns the
     * item immediately, and its live data fill in as loads complete.
     */
    override fun createHomeItem(scope: CoroutineScope, onNavAction: (NavAction) -> Unit, onError: () -> Unit,): HomeItem {
        val data = CosmosLiveData<List<BiggestInstrumentItem>>()

        // A language change marks loading and asks for a refresh, because the displayed data may
        // depend on the language.
        jobs += scope.doOnLanguageChange(languageChangeOwner) {
            loadingData.setValueIfChanged(true)
            refreshChannel.send(Unit)
        }

        // Each completion of account data shows loading and triggers a reload.
        jobs += scope.launch {
            accountsDataManager.completionFlowData.collect {
                logDebug("TopMoversHomeItemProvider cosmosAccountsDataManager result")
                loadingData.setValueIfChanged(true)
                refreshChannel.send(Unit)
            }
        }

        // Auth results trigger a reload but leave the loading indicator unchanged.
        jobs += scope.launch {
            authManager.authActionWithResultFlow.collect {
                logDebug("TopMoversHomeItemProvider authActionWithResultFlow")
                refreshChannel.send(Unit)
            }
        }

        // Null deposit states are skipped. Only commodity markets react, which pairs with the
        // filter in setupFlow that blocks loads until this state exists.
        jobs += scope.launch {
            bonusManager.depositState().filterNotNull().collect {
                if (application.isMarketsCommodity) {
                    logDebug("TopMoversHomeItemProvider deposit")
                    refreshChannel.send(Unit)
                }
            }
        }

        // The pipeline runs on the Default dispatcher and writes results into data, which the
        // returned item exposes.
        jobs += scope.launch(Dispatchers.Default) {
            setupFlow(
                onError = onError,
                onNavAction = onNavAction,
                data = data
            )
        }

        // The header's sort flags are false and its click handlers do nothing, so this widget
        // offers no ordering controls.
        return TopMoversHomeItem(
            header = TopMoversHeader(
                titleResId = type.titleResId,
                isAscendingOrder = false,
                onClickAscendingOrder = {},
                isDescendingOrder = false,
                onClickDescendingOrder = {}
            ),
            items = data,
            showLoadingLiveData = loadingData
        )
    }
}
