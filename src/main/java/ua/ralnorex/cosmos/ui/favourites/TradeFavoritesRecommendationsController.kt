/*
 * Runs a grid of recommended instruments on the trade favourites screen, where the user ticks
 * instruments and adds them to favourites in one action. A host binds the view binding and may
 * seed it from cached InstrumentsDTO. It then calls startIfNeeded, which fetches up to eight
 * recommended symbols, subscribes to their live quotes, caches and persists them, and redraws the
 * grid. Every state change ends in refreshRecommendedView, which rebuilds the items from the
 * symbol order, the quote cache and the selection set. Checkbox changes come back through per-item
 * callbacks, and the title view submits the selection through FavoritesDataManager.
 */
package ua.ralnorex.cosmos.ui.favourites

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmarket.client.util.marketsCloneCategory
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTradeFavoritesBinding
import com.ralmetro.android.databinding.HomeCategoryTabsListItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.sample
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.custom.HomeGridSpaceItemDecoration
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsInstrumentItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.isAskTradable
import ua.ralnorex.cosmos.ui.instruments.isBidTradable
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * onShowRecommendedSectionChanged gets true when loading starts and false only when the fetch
 * finds no symbols and nothing is cached; onFavoritesSubmissionStarted runs on the caller's thread
 * once a non-empty submission begins.
 */
class TradeFavoritesRecommendationsController(
    private val app: CosmosApplication,
    private val scope: CoroutineScope,
    private val localizationManager: LocalizationManager,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val searchRepository: SearchRepository,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val favoritesDataManager: FavoritesDataManager,
    private val onFavoritesSubmissionStarted: () -> Unit,
    private val onShowRecommendedSectionChanged: (Boolean) -> Unit
) {

    companion object {
        /**
         * Caps the fetched symbol list, the seeded cache and the persisted list alike.
         */
        private const val MAX_ITEMS = 8
    }

    /**
     * Null before bind and after unbind; refreshRecommendedView then does nothing, so state
     * changes are kept and only drawn on the next bind.
     */
    private var binding: FragmentTradeFavoritesBinding? = null
    /**
     * Never reset, so one instance launches at most one fetch and subscription.
     */
    private var started = false
    /**
     * True from the start of addSelectedToFavorites until its coroutine finishes; while true the
     * whole section is hidden.
     */
    private var isSubmitting = false
    /**
     * Gives the order of displayed items; a symbol with no cached quote is skipped.
     */
    private var recommendedSymbols: List<String> = emptyList()
    /**
     * Symbols whose checkboxes are ticked; a new symbol list preselects all of them.
     */
    private var selectedSymbols: MutableSet<String> = mutableSetOf()

    private var cachedRecommendedInstruments: List<InstrumentsDTO> = emptyList()

    private val recommendedAdapter =
        AsyncListDifferDelegationAdapter(
            CategoryTabsInstrumentItem.diffCallback,
            recommendedGridDelegate()
        )

    fun bind(binding: FragmentTradeFavoritesBinding) {
        this.binding = binding
        binding.recommendedListComponent.emptyText.text = localizationManager.getText(R.string.gZ)
        binding.recommendedListComponent.titleView.text = localizationManager.getText(R.string.pA)
        binding.recommendedListComponent.titleView.setOnSingleClickListener {
            addSelectedToFavorites()
        }
        binding.recommendedListComponent.favoritesList.apply {
            // Quote updates arrive up to every 500 ms, and with no animator the rows are redrawn
            // without change animations.
            itemAnimator = null
            isNestedScrollingEnabled = false
            // Two columns; the decoration's spanCount must match this span count.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                HomeGridSpaceItemDecoration(
                    spanCount = 2,
                    horizontalSpace = binding.root.resources.getDimensionPixelSize(R.dimen.L),
                    verticalSpace = binding.root.resources.getDimensionPixelSize(R.dimen.J)
                )
            )
            adapter = recommendedAdapter
        }
        // Draws any state that already exists, such as data passed to seedFromCache before bind.
        refreshRecommendedView()
    }

    fun unbind() {
        binding = null
    }

    fun seedFromCache(cachedData: List<InstrumentsDTO>) {
        // An empty cache leaves the current state alone.
        if (cachedData.isEmpty()) return
        // For example, 10 cached entries give the first 8, all preselected.
        val limitedData = cachedData.take(MAX_ITEMS)
        // Set symbols first — refreshRecommendedView() uses this list to filter what gets shown,
        // so it must have content before we call the view refresh.
        recommendedSymbols = limitedData.map { it.symbol }
        selectedSymbols = recommendedSymbols.toMutableSet()
        cachedRecommendedInstruments = limitedData
        logDebug(this, "TradeFavoritesRecommendationsController seed cache size=${limitedData.size}")
        refreshRecommendedView()
    }

    fun startIfNeeded() {
        if (started) return
        started = true

        // The fetch runs on Default, and each write to the shared fields switches to Main first.
        scope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                onShowRecommendedSectionChanged(true)
            }

            // Markets-clone apps pass marketsCloneCategory; others pass an empty category.
            val category = if (isMarketsClone(app)) marketsCloneCategory else ""
            val recommendedParams = RecommendedParams(category, this@TradeFavoritesRecommendationsController)
            // A null response counts as no symbols.
            val topSymbols = searchRepository.getRecommendedCategories(recommendedParams)?.symbols
                .orEmpty()
                .take(MAX_ITEMS)
            if (topSymbols.isEmpty()) {
                logDebug(this, "TradeFavoritesRecommendationsController no recommended symbols")
                withContext(Dispatchers.Main) {
                    // If seeded data exists, it stays on screen and the section stays visible.
                    if (cachedRecommendedInstruments.isEmpty()) {
                        recommendedSymbols = emptyList()
                        selectedSymbols = mutableSetOf()
                        recommendedAdapter.setItems(emptyList())
                        refreshRecommendedView()
                        onShowRecommendedSectionChanged(false)
                    }
                }
                return@launch
            }

            // Bridges the subscription into a flow; the inner job is cancelled when collection
            // ends.
            callbackFlow<List<TradingInstrumentItemTO>> {
                val job = launch {
                    instrumentsRepository.subscribeInstruments(
                        InstrumentsSubscriptionParams(
                            TradingInstrumentsTypeEnum.CUSTOM,
                            topSymbols,
                            null,
                            null,
                            "_suffix_home_rankings_trade_favorites_recommended"
                        )
                    ).sample(500L)
                        .collect { trySend(it) }
                }
                awaitClose { job.cancel() }
            }
                .catch {
                    logDebug(this, "TradeFavoritesRecommendationsController stream error=${it.message}")
                }
                .collect { instruments ->
                    withContext(Dispatchers.Main) {
                        recommendedSymbols = topSymbols
                        // Keeps the previous selection limited to the new symbols, or selects all
                        // of them if nothing overlaps. For example, {A,B} with [B,C] gives {B},
                        // while {A} with [B,C] gives {B,C}.
                        selectedSymbols = selectedSymbols.intersect(recommendedSymbols).ifEmpty { recommendedSymbols.toSet() }.toMutableSet()
                        // Keyed by each quote's own symbol, which is how refreshRecommendedView
                        // matches quotes to recommendedSymbols.
                        cachedRecommendedInstruments = instruments.map { InstrumentsDTO(it.quote.instrument.symbol, it.quote) }
                        // Persists at most MAX_ITEMS entries under this key.
                        InstrumentsDataStorage.saveInstruments(
                            spKey = "trade_favorites_recommended",
                            instruments = cachedRecommendedInstruments.take(MAX_ITEMS)
                        )
                        refreshRecommendedView()
                    }
                }
        }
    }

    private fun refreshRecommendedView() {
        val component = binding?.recommendedListComponent ?: return
        // Hides the list, placeholder and button while favourites are being inserted.
        if (isSubmitting) {
            component.placeholder.root.isVisible = false
            component.favoritesList.isVisible = false
            component.titleView.isVisible = false
            component.titleView.isEnabled = false
            return
        }
        
        val instrumentBySymbol = cachedRecommendedInstruments.associateBy { it.symbol }
        // For example, symbols [A,B,C] with quotes cached only for A and C give two items, A then
        // C.
        val displayItems = recommendedSymbols.mapNotNull { symbol ->
            instrumentBySymbol[symbol]?.quote?.let { quote ->
                quote.buildItem(uiConfigManager, transformations) { checked ->
                    setSymbolChecked(symbol, checked)
                }.copyWithSelected(symbol in selectedSymbols)
            }
        }
        recommendedAdapter.setItems(displayItems)
        val isEmptyState = displayItems.isEmpty()
        component.placeholder.root.isVisible = isEmptyState
        component.favoritesList.isVisible = !isEmptyState
        component.titleView.isVisible = !isEmptyState
        // The button is enabled only when items are shown and at least one is ticked, and it is
        // drawn at 0.4 alpha when disabled.
        component.titleView.isEnabled = !isEmptyState && selectedSymbols.isNotEmpty()
        component.titleView.alpha = if (component.titleView.isEnabled) 1f else 0.4f
    }

    private fun QuoteTO.buildItem(uiConfig: UIConfigManager, transformations: InstrumentTransformations, onCheckedChanged: (Boolean) -> Unit): CategoryTabsInstrumentItem {
        return CategoryTabsInstrumentItem(
            id = instrument.symbol,
            symbol = instrument.symbol,
            displayName = instrument.displayName ?: instrument.symbol,
            price = LazyString(InstrumentPriceDto(this.instrument, this.ask), transformations.priceTextTransformation).resolve(),
            percentChange = LazyString(this.percentChange, percentTransformation).resolve(),
            priceChangeDirection = getPriceChangeDirection(isTradingTime = isAskTradable(this.instrument, uiConfig) || isBidTradable(this.instrument, uiConfig), direction = InstrumentUtils.decimalPlaces(this.percentChange)),
            isSelected = true,
            onCheckedChanged = onCheckedChanged,
            onClick = {}
        )
    }

    /**
     * The set is changed in place, then a full refresh rebuilds every item with its new selected
     * flag.
     */
    private fun setSymbolChecked(symbol: String, isChecked: Boolean) {
        if (isChecked) {
            selectedSymbols.add(symbol)
        } else {
            selectedSymbols.remove(symbol)
        }
        refreshRecommendedView()
    }

    private fun addSelectedToFavorites() {
        // Takes a snapshot so that clearing selectedSymbols later does not change the list being
        // inserted.
        val symbolsToAdd = selectedSymbols.toList()
        if (symbolsToAdd.isEmpty()) return

        // Set before the refresh so the section is already hidden when the insert starts.
        isSubmitting = true
        refreshRecommendedView()

        onFavoritesSubmissionStarted()

        scope.launch(Dispatchers.Default) {
            // The insert and the sync run one after another on Default.
            favoritesDataManager.insertFavorites(symbolsToAdd)
            favoritesDataManager.syncFavorites()

            withContext(Dispatchers.Main) {
                // Clearing leaves every item unticked and the button disabled until the user ticks
                // something again.
                selectedSymbols.clear()
                isSubmitting = false
                refreshRecommendedView()
            }
        }
    }

    private fun recommendedGridDelegate(): AdapterDelegate<List<CategoryTabsInstrumentItem>> {
        return adapterDelegateViewBinding<CategoryTabsInstrumentItem, CategoryTabsInstrumentItem, HomeCategoryTabsListItemBinding>(
            viewBinding = { layoutInflater, parent -> HomeCategoryTabsListItemBinding.inflate(layoutInflater, parent, false) },
            block = {
                bind {
                    binding.title.text = item.displayName
                    binding.label.text = item.price
                    binding.subtitle.text = item.percentChange

                    // Clears the recycled view's old listener so setting isChecked does not fire
                    // the previous item's callback.
                    binding.checkBox.setOnCheckedChangeListener(null)
                    binding.checkBox.isChecked = item.isSelected
                    binding.label.setPriceChangeColor(item.priceChangeDirection)
                    binding.subtitle.setPriceChangeColor(item.priceChangeDirection)
                    // Attached only after the state is set, so binding itself never reports a
                    // change.
                    binding.checkBox.setOnCheckedChangeListener { _, isChecked -> item.onCheckedChanged(isChecked) }
                    // Tapping anywhere on the cell toggles the checkbox, which fires the listener
                    // above.
                    binding.container.setOnClickListener { binding.checkBox.isChecked = !binding.checkBox.isChecked }
                }
            }
        )
    }
}
