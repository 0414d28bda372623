/*
 * Builds the favourites widget of the home feed by showing cached favourites at once when there
 * are any, then following the favourites sync state and symbol list, subscribing to live data for
 * at most ten symbols and turning each quote into a display item. createHomeItem wires this
 * pipeline and returns the widget, while applyFavoritesData either replaces the whole item list or
 * pushes new values into the live data of the items already shown. Each live update is saved to
 * InstrumentsDataStorage, so a later createHomeItem can start from it. The collecting job goes
 * into jobs, and the loading flag is a field shared by every widget this provider creates.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenFavorites
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.FavouriteInstrumentItem
import ua.ralnorex.cosmos.ui.home.items.FavouritesHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getServerInstrumentString
import ua.ralnorex.cosmos.ui.instruments.isAskTradable
import ua.ralnorex.cosmos.ui.instruments.isBidTradable
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.home.providers.getInstrumentSymbol
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

class FavouritesHomeItemProvider(
    private val favouritesDataManager: FavoritesDataManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val uiConfigManager: UIConfigManager,
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
) : HomeFeedItemProvider {

    override var item: HomeItem? = null
    /**
     * Holds the collection job launched by createHomeItem; cancelling it ends the collection,
     * which closes the callbackFlow and so cancels the repository subscription as well.
     */
    override val jobs = mutableListOf<Job>()
    /**
     * Starts as true and is set to false after the first cached or live data is applied; being a
     * field, it is not reset when createHomeItem runs again.
     */
    private val loading = CosmosLiveData(true)
    private val channel = Channel<List<TradingInstrumentItemTO>>()

    /**
     * Bridges the repository subscription into a cold Flow. The inner launch runs in its own scope
     * rather than as a child of the collector, so awaitClose must cancel it by hand; sample(500)
     * forwards at most the latest list every 500 ms, and trySend does not suspend but drops a
     * value if the buffer is full.
     */
    private fun getInstrumentDataStream(favouriteInstrumentSymbols: List<String>): Flow<List<TradingInstrumentItemTO>> {
        return callbackFlow {
            val job = CoroutineScope(Dispatchers.Default).launch {
                instrumentsRepository.subscribeInstruments(
                    InstrumentsSubscriptionParams(
                        TradingInstrumentsTypeEnum.CUSTOM,
                        favouriteInstrumentSymbols,
                        null,
                        null,
                        "_suffix_home_favorites",
                    )
                ).sample(500L).collect { instruments ->
                    trySend(instruments)
                }
            }
            // Keeps the producer open until the collector stops, for example when flatMapLatest
            // switches to a new symbol list.
            awaitClose {
                job.cancel()
                logDebug("FavouritesHomeItemProvider Subscription cancelled")
            }
        }
    }

    /**
     * The instrument counts as tradable if either side is tradable, and that flag is used as the
     * trading time for the price-change direction; the click lambda captures onNavAction so each
     * item navigates through the caller's handler.
     */
    private fun createFavouriteItem(quote: QuoteTO, onNavAction: (NavAction) -> Unit): FavouriteInstrumentItem {
        val instrument = quote.instrument
        val instrumentName = CosmosUtils.getInstrumentDisplayName(instrument)
        val logoUrl = buildIconUrl(instrument.symbol.symbolToIconFileName())
        val shouldSell = isAskTradable(instrument, uiConfigManager)
        val shouldBuy = isBidTradable(instrument, uiConfigManager)
        val isInstrumentTradable = shouldSell || shouldBuy
        val priceChangeDirection =
            getPriceChangeDirection(
                isTradingTime = isInstrumentTradable,
                direction = InstrumentUtils.decimalPlaces(quote.percentChange)
            )
        val plTxt = percentTransformation.transform(quote.percentChange)

        // The price text is formatted from the quote's bid after converting it to Long.
        val priceValue = PriceTextHelper(app.applicationContext).getPriceString(instrument, null, quote.bid.toLong(), null).toString()
        val instrumentSymbolsResource = getServerInstrumentString(app, instrument.symbol)
        val isTradingOpenNotClosed = InstrumentUtils.isTradingOpenNotClosed(instrument)
        return FavouriteInstrumentItem(
            instrument.symbol,
            instrumentName,
            CosmosLiveData(priceValue),
            CosmosLiveData(plTxt),
            logoUrl,
            onInstrumentClick = { openInstrumentDetails(onNavAction, instrument, instrumentName) },
            CosmosLiveData(instrumentSymbolsResource),
            CosmosLiveData(priceChangeDirection),
            isTradingOpen = isTradingOpenNotClosed,
        )
    }

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        // Has no initial value, so isEmpty, the empty state and See all stay unset until the first
        // list is applied.
        val instruments = CosmosLiveData<List<FavouriteInstrumentItem>>()
        val isEmpty: LiveData<Boolean> = instruments.map { it.isEmpty() }
        // Starts as true so the first live emission rebuilds the whole list; it is set to true on
        // every symbol list emission and cleared after each applied update, so only the first data
        // after a symbol change does a full rebuild.
        val isSymbolsChangedFlow = MutableStateFlow(true)
        
        // Load cached data from storage if available
        val cachedInstruments = InstrumentsDataStorage.getCachedFavorites()
        // Cached favourites are applied as a full rebuild, so the widget shows items and drops its
        // loader before any live data arrives.
        if (cachedInstruments.isNotEmpty()) {
            applyFavoritesData(cachedInstruments, instruments, onNavAction, isSymbolsChanged = true)
            loading.setValueIfChanged(false)
        }
        
        val job = scope.launch(Dispatchers.Default) {
            // For each sync-state value, the favourite symbol list is followed, and each new list
            // marks the symbols as changed before the subscription is switched.
            val instrumentsFlow = favouritesDataManager.getSyncStateLiveData().asFlow()
                .flatMapConcat {
                    favouritesDataManager.getFavoriteSymbolsLiveData()
                        .asFlow()
                        .onEach { isSymbolsChangedFlow.value = true }
                }
                .flatMapLatest {
                    // flatMapLatest cancels the previous subscription when a new symbol list
                    // arrives; with 14 favourites only the first 10 are subscribed.
                    getInstrumentDataStream(it.take(10))
                }
            instrumentsFlow.collect { instrumentItems ->
                val list: List<InstrumentsDTO> = instrumentItems.map { InstrumentsDTO(it.getInstrumentSymbol(), it.quote) }
                // The flag is read before it is cleared, so an update that follows a symbol change
                // rebuilds the items and later updates only refresh their prices.
                applyFavoritesData(list, instruments, onNavAction, isSymbolsChangedFlow.value)
                isSymbolsChangedFlow.value = false
                loading.setValueIfChanged(false)
                InstrumentsDataStorage.saveFavorites(list)
            }
        }
        // Registered so the owner of jobs can stop the live pipeline.
        jobs.add(job)
        // See all is shown only when the list is not empty, and the empty state offers a shortcut
        // to the trending category.
        return FavouritesHomeItem(
            header = HomeItemHeader(
                titleResId = com.ralmetro.android.R.string.u9,
                onSeeAllClicked = { openFavorites(onNavAction) },
                showSeeAll = isEmpty.map { !it },
            ),
            onAddFavoritesClick = { openTrendingCategory(onNavAction) },
            showEmptyState = isEmpty,
            instruments = instruments,
            showLoadingLiveData = loading,
        )
    }

    /**
     * Apply favorites data to the items
     * @param isSymbolsChanged true if symbols list changed (logo, name, details), false if only prices changed
     */
    private fun applyFavoritesData(
        favoriteInstruments: List<InstrumentsDTO>, 
        itemsLiveData: CosmosLiveData<List<FavouriteInstrumentItem>>, 
        onNavAction: (NavAction) -> Unit,
        isSymbolsChanged: Boolean
    ) {
        logDebug("FavouritesHomeItemProvider onFavoritesData isSymbolsChanged = $isSymbolsChanged")
        // A full update caps the list at ten and replaces every item. A partial update matches new
        // data to shown items by name, so data for an instrument not already shown is ignored and
        // only the price, percent, direction and symbol-resource values change.
        if (isSymbolsChanged) {
            // Full update - symbols changed, need to update everything
            itemsLiveData.setValueIfChanged(favoriteInstruments.take(10).map { createFavouriteItem(it.quote, onNavAction) })
        } else {
            // Partial update - symbols same, only update the live values of the existing items
            val updatedItems = favoriteInstruments.map { createFavouriteItem(it.quote, onNavAction) }
            updatedItems.forEach { updatedItem ->
                itemsLiveData.value?.find { currentItem -> currentItem.name == updatedItem.name }?.let { currentItem ->
                    logDebug("FavouritesHomeItemProvider symbol = ${updatedItem.symbol} price = ${updatedItem.price.currentValue} ")
                    currentItem.price.setValueIfChanged(updatedItem.price.currentValue)
                    currentItem.pl.setValueIfChanged(updatedItem.pl.currentValue)
                    currentItem.diff.setValueIfChanged(updatedItem.diff.currentValue)
                    currentItem.chartImage.setValueIfChanged(updatedItem.chartImage.currentValue)
                }
            }
        }
    }

    /**
     * Tracks the see-all analytics event for the TRADE tab before opening the favourites screen.
     */
    private fun openFavorites(onNavAction: (NavAction) -> Unit) {
        analyticsManager.trackEvent(seeAllClickEvent(Tab.TRADE))
        onNavAction(OpenFavorites())
    }

    /**
     * Opens the category with the path trending_now when the user wants to add favourites from the
     * empty state.
     */
    private fun openTrendingCategory(onNavAction: (NavAction) -> Unit) {
        onNavAction.invoke(OpenCategory(categoryPath = "trending_now"))
    }

    /**
     * Tracks the element-click event, then opens the details screen with the instrument's symbol
     * and display name.
     */
    private fun openInstrumentDetails(
        onNavAction: (NavAction) -> Unit,
        instrument: InstrumentTO,
        instrumentName: String
    ) {
        analyticsManager.trackEvent(elementClickEvent())
        onNavAction(OpenInstrumentDetails(instrument.symbol, instrumentName))
    }

    /**
     * Identifies this provider as the source of the FAVORITES widget in the home feed.
     */
    override val type: HomeFeedType = HomeFeedType.FAVORITES

}
