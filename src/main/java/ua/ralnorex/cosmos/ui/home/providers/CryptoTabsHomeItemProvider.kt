/*
 * Feeds a home-screen module that shows crypto categories as tabs over a swipeable pager of
 * instrument lists, and renders that module. CryptoTabsHomeItemProvider first shows categories and
 * quotes saved on disk. It then fetches categories from the server, subscribes to live quotes for
 * up to 15 symbols per category, and publishes tab and page LiveData that the returned
 * CryptoTabsHomeItem carries. Language changes, account completion and auth actions push into a
 * refresh channel that restarts the fetch, and flatMapLatest drops the previous subscription.
 * createCryptoTabsDelegate observes that LiveData, rebuilds tabs and pages on a posted frame,
 * keeps tab and page selection in step, sizes the pager to the current page, and keeps selection
 * and height in HomePagerUiStateCache across rebinds.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsCategoryResponse
import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsDataStorage
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsHomeItem
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsPageData
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsTabItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeCategoryTabsCustomTabBinding
import com.ralmetro.android.databinding.HomeCryptoTabsItemBinding
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListItemBinding
import kotlinx.coroutines.flow.combine
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.loadImage

/**
 * Each createHomeItem call launches collectors whose jobs go into jobs. The LiveData fields and
 * per-category caches outlive those collectors until clear() resets them.
 */
class CryptoTabsHomeItemProvider(
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager,
    private val authManager: AuthManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val categoryTabsDataStorage: CategoryTabsDataStorage,
    private val localizationManager: LocalizationManager
) : HomeFeedItemProvider {

    override val type: HomeFeedType = HomeFeedType.CRYPTO_TABS

    override var item: HomeItem? = null
    /**
     * Hash of the last pages map handed to pages. Null means nothing has been published yet, so
     * the next publishPages always goes through.
     */
    private var lastItemsHash: Int? = null

    /**
     * Every coroutine launched by createHomeItem is added here.
     */
    override val jobs: MutableList<Job> = ArrayList()
    /**
     * Rendezvous channel with no buffer: each send in the trigger collectors suspends until the
     * refresh pipeline in createHomeItem receives it.
     */
    private val refreshChannel = Channel<Unit>()

    /**
     * Stays true until the first pages are built from cache or from the server; clear() sets it
     * back.
     */
    private val loading = CosmosLiveData(true)
    /**
     * Shared with the delegate, which writes the user's tab or page choice into it.
     */
    private val selectedIndex = CosmosLiveData(0)
    private val tabs = CosmosLiveData<List<CryptoTabsTabItem>>(emptyList())
    /**
     * Pages keyed by category key; the delegate orders them by the tabs list.
     */
    private val pages = CosmosLiveData<Map<String, CryptoTabsPageData>>(emptyMap())
    /**
     * Instrument row state per category key, which updateInstrumentItems reuses between rebuilds.
     * The load methods create it lazily, and clear() drops it.
     */
    private val categoryCaches = mutableMapOf<String, MutableMap<String, MutableInstrumentListItem>>()
    /**
     * One LiveData per category key. The load methods return its value right after
     * updateInstrumentItems, so the page list is whatever that call left in it.
     */
    private val categoryLiveData = mutableMapOf<String, MutableLiveData<List<InstrumentsCategoryListItem>>>()
    /**
     * Symbols of the category named "new" (see newCategorySymbols), used for the new-tab dot
     * badge. Empty when no such category exists.
     */
    private var symbols = emptyList<String>()

    /**
     * True only when there are new symbols and at least one is missing from the set saved by
     * clearNewTabBadge. For example, symbols [A, B] with seen [A] gives true, and with seen [A, B,
     * C] gives false.
     */
    private fun isSymbolListStale(fetchAll: Boolean): Boolean {
        if (symbols.isEmpty()) return false
        val seen = categoryTabsDataStorage.getSeenNewSymbols(fetchAll)
        return symbols.any { it !in seen }
    }

    /**
     * Key under which InstrumentsDataStorage keeps one category's quotes; for example, category
     * "new" maps to "home_crypto_tabs_new".
     */
    private fun storageKey(category: String): String = "home_crypto_tabs_$category"

    /**
     * Builds tabs and pages from categories saved on disk, before the server answers. No new-dot
     * badge is requested at this stage.
     */
    private fun buildCategoryPages(
        categories: List<CategoryTabsCategoryResponse>,
        onNavAction: (NavAction) -> Unit
    ) {
        // Quotes from all categories go into one symbol map, so a symbol saved under two
        // categories keeps the last one read.
        val cached = categories.flatMap { InstrumentsDataStorage.getCachedInstruments(storageKey(it.category)) }
        val cachedQuoteMap = cached.associateBy { it.symbol }
        // publishTabs also pulls an out-of-range selection back to 0.
        publishTabs(categories, false)
        val tabsList = tabs.value.orEmpty()
        // Only the first 15 instruments of each category become rows, matching what the live
        // subscription covers. A category key that appears twice keeps its last page.
        val newItems = categories.associate { category ->
            val symbols = category.instruments.take(15).map { it.symbol }
            val items = loadCategoryItems(category.category, symbols, cachedQuoteMap, onNavAction)
            category.category to CryptoTabsPageData.VerticalList(items)
        }
        publishPages(newItems)
        // Guards against a selection beyond the new tab count; for example, index 4 with three
        // tabs falls back to 0.
        if (tabsList.isNotEmpty() && (selectedIndex.value ?: 0) !in tabsList.indices) {
            selectedIndex.setValueIfChanged(0)
        }
    }

    /**
     * Server path. instruments is the latest sampled quote list for the context's symbols, and
     * tags come from the category response rather than the quotes.
     */
    private fun buildPagesFromContext(
        context: CryptoTabsFetchContext,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        // Keyed by the quote's own symbol. An instrument missing from this map is left out of its
        // page rather than shown empty.
        val quoteMap = instruments.associateBy { it.quote.instrument.symbol }
        // A symbol listed in two categories takes the tags from the later one.
        val tagsBySymbol = context.categories
            .flatMap { it.instruments.take(15) }
            .associate { it.symbol to it.tags }
        // Recomputed on every quote update, so the badge check uses the current response's new
        // symbols.
        symbols = context.categories.newCategorySymbols()
        publishTabs(context.categories, isSymbolListStale(false))
        val tabsList = tabs.value.orEmpty()
        val newItems = context.categories.associate { category ->
            val symbols = category.instruments.take(15).map { it.symbol }
            // Rows are built in the category's listed order, limited to the same 15 symbols that
            // were subscribed.
            val items = loadCategoryItemsWithTags(category.category, symbols, quoteMap, tagsBySymbol, onNavAction)
            category.category to CryptoTabsPageData.VerticalList(items)
        }
        publishPages(newItems)
        if (tabsList.isNotEmpty() && (selectedIndex.value ?: 0) !in tabsList.indices) {
            selectedIndex.setValueIfChanged(0)
        }
    }

    /**
     * Maps categories to tab items and publishes them; the badge state of each tab comes from
     * resolveBadgeState with the stale flag passed in.
     */
    private fun publishTabs(
        categories: List<CategoryTabsCategoryResponse>,
        showNewDotBadge: Boolean
    ) {
        val tabItems = categories.map { category ->
            val title = localizationManager.getTextForKey(category.nameKey).ifEmpty {
                category.nameKey.ifBlank { category.category }
            }
            CryptoTabsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                title = title,
                badgeState = resolveBadgeState(category.category, showNewDotBadge)
            )
        }
        tabs.setValueIfChanged(tabItems)
        // Example: with two tabs and a selection of 3, the selection resets to 0. An empty tab
        // list leaves the selection unchanged.
        if (tabItems.isNotEmpty() && (selectedIndex.value ?: 0) !in tabItems.indices) {
            selectedIndex.setValueIfChanged(0)
        }
    }

    /**
     * Cache path. Rows are built from saved InstrumentsDTO values in symbol order, and symbols
     * without a saved quote are skipped, so a page can have fewer than 15 rows.
     */
    private fun loadCategoryItems(
        categoryKey: String,
        symbols: List<String>,
        cachedQuoteMap: Map<String, InstrumentsDTO>,
        onNavAction: (NavAction) -> Unit
    ): List<InstrumentsCategoryListItem> {
        // Created once per category and kept, so later server updates reuse the same row state and
        // LiveData.
        val dataMap = categoryCaches.getOrPut(categoryKey) { mutableMapOf() }
        val itemsLiveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        val cachedItems = symbols.mapNotNull { cachedQuoteMap[it] }
        updateInstrumentItems(
            app,
            uiConfigManager,
            transformations,
            analyticsManager,
            type,
            cachedItems,
            dataMap,
            onNavAction,
            itemsLiveData
        )
        // Gives an empty list if the LiveData holds null.
        return itemsLiveData.value.orEmpty()
    }

    /**
     * Counterpart of loadCategoryItems for the server path: builds InstrumentsDTO values from live
     * quotes with the category's tags, then saves them for the next cold start.
     */
    private fun loadCategoryItemsWithTags(
        categoryKey: String,
        symbols: List<String>,
        quoteMap: Map<String, TradingInstrumentItemTO>,
        tagsBySymbol: Map<String, List<String>>,
        onNavAction: (NavAction) -> Unit
    ): List<InstrumentsCategoryListItem> {
        val dataMap = categoryCaches.getOrPut(categoryKey) { mutableMapOf() }
        val itemsLiveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        // A symbol is kept only when both its TO and its quote are present; for example, [A, B, C]
        // with no entry for B yields DTOs for A and C, in that order.
        val network = symbols.mapNotNull { symbol ->
            val to = quoteMap[symbol]
            val quote = to?.quote
            if (to != null && quote != null) InstrumentsDTO(symbol, quote, tagsBySymbol[symbol].orEmpty()) else null
        }
        updateInstrumentItems(
            app,
            uiConfigManager,
            transformations,
            analyticsManager,
            type,
            network,
            dataMap,
            onNavAction,
            itemsLiveData
        )
        // Persist fresh quotes so the next start can show them before the server answers
        if (network.isNotEmpty()) {
            // An empty update never overwrites the last saved quotes.
            InstrumentsDataStorage.saveInstruments(storageKey(categoryKey), network)
        }
        return itemsLiveData.value.orEmpty()
    }

    /**
     * Called from the delegate when a dot-badged tab is first shown. It records the current new
     * symbols as seen, so isSymbolListStale returns false on the next publishTabs.
     */
    private fun clearNewTabBadge(category: String) {
        // Acts only for categories starting with "new" in any case, and only when there are new
        // symbols to record.
        if (!category.startsWith("new", ignoreCase = true) || symbols.isEmpty()) return
        val currentTabs = tabs.value.orEmpty()
        // Case-insensitive prefix match: the argument "new" matches a tab category "New" or
        // "newest".
        val tab = currentTabs.firstOrNull {
            it.category.startsWith(category, ignoreCase = true)
        } ?: return
        // The seen set is written only while this tab is in DOT state. Tabs are not republished
        // here; the delegate hides the dot view itself.
        if (tab.badgeState != TabBadgeState.DOT) return
        categoryTabsDataStorage.saveSeenNewSymbols(false, symbols)
    }

    /**
     * The tab keys, item ids and their order; price changes reach the rows through their own
     * observers.
     */
    private fun computePagesHash(pages: Map<String, CryptoTabsPageData>): Int =
        pages.entries.fold(1) { acc, (key, page) ->
            val pageHash = when (page) {
                is CryptoTabsPageData.VerticalList -> page.items.map { it.itemId to it.tags }.hashCode()
            }
            // Same as (31 * acc + keyHash) * 31 + pageHash. Example for one entry: acc starts at 1
            // and key "a" hashes to 97, so 31 * (31 + 97) = 3968 before pageHash is added. Map
            // iteration order feeds the result, so the same pages in another category order hash
            // differently.
            31 * (31 * acc + key.hashCode()) + pageHash
        }

    // Pages are only republished when their content hash changes
    private fun publishPages(nextItems: Map<String, CryptoTabsPageData>) {
        val currentHash = computePagesHash(nextItems)
        // A matching hash skips both the hash update and the LiveData write. Updates that keep the
        // same ids and tags therefore do not reach the delegate.
        if (lastItemsHash != null && lastItemsHash == currentHash) {
            return
        }
        lastItemsHash = currentHash
        pages.setValueIfChanged(nextItems)
    }

    /**
     * Resets every piece of state to its initial value and drops the saved pager state, so the
     * next createHomeItem starts in loading state with no row state.
     */
    override fun clear() {
        super.clear()
        loading.setValueIfChanged(true)
        selectedIndex.setValueIfChanged(0)
        tabs.setValueIfChanged(emptyList())
        pages.setValueIfChanged(emptyMap())
        categoryCaches.clear()
        categoryLiveData.clear()
        lastItemsHash = null
        symbols = emptyList()
        // Drops the saved tab index and pager height that the delegate restores on bind.
        HomePagerUiStateCache.clear(HomePagerModuleKey.CRYPTO_TABS)
    }

    /**
     * Launches five coroutines in scope and records their jobs: three refresh triggers, a one-shot
     * cache load, and the fetch-and-subscribe pipeline. It returns the item at once, with whatever
     * the LiveData holds now.
     */
    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        logDebug(this, "CryptoTabsHomeItemProvider createHomeItem")
        // Each language change sends one refresh signal into the pipeline.
        scope.doOnLanguageChange(languageChangeStreamOwner) {
            refreshChannel.send(Unit)
        }.let { jobs.add(it) }

        scope.launch {
            // Every emission of completionFlowData restarts the server fetch.
            cosmosAccountsDataManager.completionFlowData.collect {
                refreshChannel.send(Unit)
            }
        }.let { jobs.add(it) }

        scope.launch {
            authManager.authActionWithResultFlow.collect {
                refreshChannel.send(Unit)
            }
        }.let { jobs.add(it) }

        // The disk read runs off the main thread and drops categories without instruments. When
        // nothing is left, the UI stays in loading state until the server path publishes.
        scope.launch(Dispatchers.IO) {
            val cached = categoryTabsDataStorage.getCachedCategories(fetchAll = false)
                .filter { it.instruments.isNotEmpty() }
            if (cached.isNotEmpty()) {
                // Page building touches LiveData and row state, so it is switched to the main
                // thread.
                withContext(Dispatchers.Main) {
                    buildCategoryPages(cached, onNavAction)
                    // The cached view counts as content, so loading ends here even before the
                    // server answers.
                    loading.setValueIfChanged(false)
                }
            }
        }.let { jobs.add(it) }

        scope.launch(Dispatchers.IO) {
            // Turns each refresh signal into a server fetch; onStart makes the first fetch run
            // without waiting for a signal.
            refreshChannel.receiveAsFlow()
                .onStart { emit(Unit) }
                .flatMapLatest {
                    flow fetch@{
                        // A null result means no server data. The inner flow then ends without
                        // emitting, so pages built earlier from cache or a previous fetch stay on
                        // screen.
                        val fetched = categoryTabsDataStorage.fetchCategoriesFromServer(fetchAll = false)
                        if (fetched == null) {
                            logDebug(this, "CryptoTabsHomeItemProvider server categories unavailable")
                            return@fetch
                        }
                        val categories = fetched.filter { it.instruments.isNotEmpty() }
                        symbols = categories.newCategorySymbols()
                        // Tabs are published as soon as categories arrive, before any quote, so
                        // the tab strip can appear while the subscription starts.
                        publishTabs(categories, isSymbolListStale(false))
                        val context = CryptoTabsFetchContext(categories)
                        emit(context)
                    }
                }
                .flatMapLatest merge@{ context ->
                    val orderedSymbols = context.categories
                        .flatMap { it.instruments.take(15) }
                        .map { it.symbol }
                        .distinct()
                    // With no symbols at all, pages are still built once with no rows, so loading
                    // can end.
                    if (orderedSymbols.isEmpty()) {
                        return@merge flowOf(context to emptyList())
                    }
                    // Bridges the repository's quote stream into a flow that the outer
                    // flatMapLatest can cancel. When a newer context arrives, awaitClose runs and
                    // the subscription job is cancelled.
                    callbackFlow collectSymbols@{
                        val job = launch {
                            // sample(500) passes the latest quote list once every 500 ms, which
                            // limits rebuilds during bursts of updates.
                            instrumentsRepository.subscribeInstruments(
                                InstrumentsSubscriptionParams(
                                    TradingInstrumentsTypeEnum.CUSTOM,
                                    orderedSymbols,
                                    null,
                                    null,
                                    "_suffix_home_rankings_crypto_tabs"
                                )
                            )
                                .sample(500)
                                .collect { symbolsList ->
                                    trySend(context to symbolsList)
                                }
                        }
                        // callbackFlow must suspend here. awaitClose keeps the channel open until
                        // the collector cancels, then stops the subscription.
                        awaitClose { job.cancel() }
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    logDebug(this, "CryptoTabsHomeItemProvider flow error=${e.message}")
                    // An exception from any upstream stage ends the whole pipeline after this
                    // call, and later refresh signals no longer reach it.
                    onError()
                }
                .collect { (context, instruments) ->
                    withContext(Dispatchers.Main) {
                        // Each sampled quote list rebuilds all pages on the main thread;
                        // publishPages then drops rebuilds whose ids and tags are unchanged.
                        buildPagesFromContext(context, instruments, onNavAction)
                        loading.setValueIfChanged(false)
                    }
                }
        }.let { jobs.add(it) }

        // The same LiveData instances back every returned item, so a view bound to an earlier item
        // keeps seeing updates.
        return CryptoTabsHomeItem(
            tabs = tabs,
            tabItems = pages,
            selectedTabIndex = selectedIndex,
            onTabBadgeSeen = { category -> clearNewTabBadge(category) },
            showLoadingLiveData = loading
        )
    }
}

/**
 * Adapter delegate for CryptoTabsHomeItem. The local variables below exist once per created view
 * holder and are shared by the helper functions and the bind block.
 */
fun createCryptoTabsDelegate(
    lifecycleOwner: LifecycleOwner,
    app: CosmosApplication,
    handle: (NavAction) -> Unit,
    navAssistant: NavAssistant,
) = adapterDelegateViewBinding<CryptoTabsHomeItem, HomeItem, HomeCryptoTabsItemBinding>(
    { inflater, root -> HomeCryptoTabsItemBinding.inflate(inflater, root, false) },
) {
    val key = HomePagerModuleKey.CRYPTO_TABS
    val pager = binding.viewPager
    // Read once per view holder, so a later language change does not update this text.
    val viewMoreText = app.localizationManager.getText(R.string.crypto_tabs_view_more)
    // Categories whose dot badge has already been shown on this view holder. Entries for
    // categories no longer in the tab list are dropped on each tab rebuild.
    val seenDotBadges = linkedSetOf<String>()
    // True while a render is posted and has not yet run; see requestRenderItems.
    var renderPending = false
    var observersBound = false
    // Last pager height applied or measured, in pixels; 0 means none is known yet.
    var cachedPagerHeight = 0
    // Last render key from renderPages; equal keys skip a re-submit.
    var lastRenderHash: Int? = null
    // Hash of tab categories and titles from the last tab rebuild; null forces the first rebuild.
    var lastTabsHash: Int? = null
    // One-shot selection restored from the snapshot on bind. renderPages prefers it over the
    // item's LiveData and then clears it.
    var selectedTabIndex: Int? = null
    // While true, onTabSelected only restyles tab text and does not write the selection back, so
    // programmatic tab changes do not loop into the pager.
    var suppressTabCallbacks = false
    // Positions that already have a measure posted; prevents posting several measures for one
    // position before the first runs.
    val pendingPageMeasures = linkedSetOf<Int>()

    // Sizes the pager to the content height of the page at position. It measures the page at the
    // pager's exact width with unspecified height and applies the result.
    fun ViewPager2.measureAndApplyPageHeight(position: Int) {
        // Removed first, so an early return below still lets a later request post a new measure.
        pendingPageMeasures.remove(position)
        // ViewPager2 hosts its pages in an inner RecyclerView as its first child. If the page's
        // holder is not attached yet, nothing is measured.
        val recyclerView = getChildAt(0) as? RecyclerView ?: return
        val pageHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        val pageContent = pageHolder.itemView.findViewById<View>(R.id.page_content) ?: pageHolder.itemView
        pageContent.measure(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val targetHeight = pageContent.measuredHeight
        logDebug(
            "momo CryptoTabs measure height position=$position current=$currentItem " +
                "measuredWidth=$measuredWidth targetHeight=$targetHeight",
        )
        logDebug(
            "CryptoTabs measure height position=$position current=$currentItem " +
                "measuredWidth=$measuredWidth targetHeight=$targetHeight",
        )
        // Only a positive height that differs from the current one is applied. For example,
        // current 600 and target 720 sets 720 and requests layout, while a target of 0 leaves the
        // height alone.
        if (targetHeight > 0 && layoutParams.height != targetHeight) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = targetHeight
            }
            cachedPagerHeight = targetHeight
            HomePagerUiStateCache.putPagerHeight(key, targetHeight)
            logDebug("momo CryptoTabs apply height position=$position height=$targetHeight")
            logDebug("CryptoTabs apply height position=$position current=$currentItem height=$targetHeight")
            requestLayout()
            return
        }
        // The height is unchanged, so no relayout is needed, but the value is still remembered for
        // the next bind.
        if (targetHeight > 0) {
            cachedPagerHeight = targetHeight
            HomePagerUiStateCache.putPagerHeight(key, targetHeight)
        }
    }

    // Defers measuring to a posted message after the current layout pass, when the page's view
    // holder is more likely to exist.
    fun ViewPager2.requestMeasureAndApplyPageHeight(position: Int) {
        logDebug(
            "momo CryptoTabs requestMeasureAndApplyPageHeight position=$position " +
                "wasPending=${pendingPageMeasures.contains(position)} current=$currentItem " +
                "layoutHeight=${layoutParams.height}",
        )
        // Measuring is posted once per position until it has run
        if (pendingPageMeasures.add(position)) {
            post {
                logDebug("momo CryptoTabs post measureAndApplyPageHeight position=$position")
                measureAndApplyPageHeight(position)
            }
        }
    }

    // Applies a remembered height when the pager has none fixed. A layout height of 0 or below,
    // including WRAP_CONTENT and MATCH_PARENT, counts as none.
    fun ViewPager2.applyCachedPageHeight(position: Int) {
        logDebug(
            "momo CryptoTabs applyCachedPageHeight position=$position cachedHeight=$cachedPagerHeight " +
                "current=$currentItem layoutHeight=${layoutParams.height}",
        )
        // Example: layout height WRAP_CONTENT (-2) with 540 cached sets 540. With nothing cached,
        // a measure is posted instead. A positive height is left as it is.
        if (layoutParams.height <= 0 && cachedPagerHeight > 0) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = cachedPagerHeight
            }
            requestLayout()
            return
        }
        if (layoutParams.height <= 0) {
            requestMeasureAndApplyPageHeight(position)
        }
    }

    // The page adapter reports height changes by position, and only the visible page resizes the
    // pager, so off-screen pages cannot change its height.
    val pagesAdapter = createPagesAdapter(lifecycleOwner) { position ->
        if (pager.currentItem == position) {
            pager.requestMeasureAndApplyPageHeight(position)
        }
    }

    // Restyles every tab's custom view: the selected tab gets the selected color and font, all
    // others the unselected ones. Tabs without a text view are skipped.
    fun applyTabTextStyles(selectedPosition: Int) {
        val tabLayoutCount = binding.tabLayout.tabCount
        for (index in 0 until tabLayoutCount) {
            val tab = binding.tabLayout.getTabAt(index)
            val tabText = tab?.customView?.findViewById<TextView>(R.id.tab_text)
            if (index == selectedPosition) {
                tabText?.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.tab_text_selected),
                )
                tabText?.background = null
                tabText?.typeface = ResourcesCompat.getFont(binding.root.context, R.font.tab_font_selected)
            } else {
                tabText?.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.tab_text_unselected),
                )
                tabText?.background = null
                tabText?.typeface = ResourcesCompat.getFont(binding.root.context, R.font.tab_font_unselected)
            }
        }
    }

    // Reports a dot badge as seen only once per category per view holder, then hides its dot view
    // directly, since the provider does not republish tabs at that point.
    fun markDotBadgeSeen(position: Int) {
        val tabItem = item.tabs.value?.getOrNull(position) ?: return
        if (tabItem.badgeState != TabBadgeState.DOT) return
        val wasAdded = seenDotBadges.add(tabItem.category)
        if (wasAdded) {
            item.onTabBadgeSeen(tabItem.category)
            binding.tabLayout.getTabAt(position)?.customView?.findViewById<View>(R.id.tab_dot_badge)?.isVisible = false
        }
    }

    // Updates badge visibility in the existing tab views without rebuilding them. A seen dot stays
    // hidden even while the tab data still says DOT.
    fun updateTabBadges(goldBadgeText: String, tabs: List<CryptoTabsTabItem>) {
        tabs.forEachIndexed { index, tabItem ->
            val tabView = binding.tabLayout.getTabAt(index)?.customView ?: return@forEachIndexed
            val dotView = tabView.findViewById<View>(R.id.tab_dot_badge)
            dotView?.isVisible = tabItem.badgeState == TabBadgeState.DOT && !seenDotBadges.contains(tabItem.category)
            val goldTextView = tabView.findViewById<TextView>(R.id.tab_gold_badge)
            goldTextView?.isVisible = tabItem.badgeState == TabBadgeState.GOLD
            goldTextView?.text = goldBadgeText
        }
    }

    // Rebuilds the tab strip only when categories, titles or the tab count changed; otherwise only
    // the badges are refreshed.
    fun renderTabs(goldBadgeText: String) {
        val tabs = item.tabs.value ?: emptyList()
        // The hash uses category and title only, so a change in badgeState alone does not trigger
        // a rebuild.
        val tabsHash = tabs.fold(1) { acc, tabItem ->
            (acc * 31 + tabItem.category.hashCode()) * 31 + tabItem.title.hashCode()
        }
        val previousTabsHash = lastTabsHash
        val shouldRebuildTabs = previousTabsHash == null || previousTabsHash != tabsHash
        val shouldRebuild =
            shouldRebuildTabs || binding.tabLayout.tabCount != tabs.size
        if (!shouldRebuild) {
            updateTabBadges(goldBadgeText, tabs)
            return
        }
        lastTabsHash = tabsHash
        // Keeps seen marks only for categories still present, so a category that leaves and
        // returns shows its dot again.
        seenDotBadges.retainAll(tabs.map { it.category }.toSet())

        // Selection comes from the restored one-shot index, then the LiveData, then 0, clamped to
        // the tab range. For example, with 3 tabs a value of 5 becomes 2, and with no tabs the
        // range is 0..0.
        val selected = ((selectedTabIndex ?: item.selectedTabIndex.value ?: 0)
            .coerceIn(0, (tabs.size - 1).coerceAtLeast(0)))
        // Removing and adding tabs can fire selection callbacks. Suppression keeps them from
        // overwriting the selection, and the previous value is restored so an outer suppression
        // from bind stays in effect.
        val previousSuppress = suppressTabCallbacks
        suppressTabCallbacks = true
        binding.tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, tabItem ->
            val tab = binding.tabLayout.newTab()
            val isSelected = index == selected
            // Each tab is built already styled for its selected state, so no restyle pass is
            // needed after the rebuild.
            tab.customView = createTabView(binding.root, tabItem.title, isSelected, tabItem.badgeState, goldBadgeText)
            binding.tabLayout.addTab(tab)
        }
        updateTabBadges(goldBadgeText, tabs)

        // Selects the tab only when it exists and is not already selected.
        if (selected in 0 until binding.tabLayout.tabCount && binding.tabLayout.selectedTabPosition != selected) {
            binding.tabLayout.getTabAt(selected)?.select()
        }
        suppressTabCallbacks = previousSuppress
    }

    // Shows the "view more" title only when the page at selectedPosition is a non-empty list; a
    // position past the end hides it.
    fun updateViewMoreButton(items: List<CryptoTabsPageData>, selectedPosition: Int) {
        val currentPage = items.getOrNull(selectedPosition)
        val hasItems = currentPage is CryptoTabsPageData.VerticalList && currentPage.items.isNotEmpty()
        val pageType = when (currentPage) {
            is CryptoTabsPageData.VerticalList -> "VerticalList"
            null -> "Null"
        }
        logDebug(
            "momo CryptoTabs updateViewMoreButton selected=$selectedPosition pageType=$pageType hasItems=$hasItems",
        )
        binding.tabTitle.isVisible = hasItems
    }

    // Submits pages to the pager in tab order, brings the selection into range, moves the pager
    // there without animation, and posts a height measure.
    fun renderPages() {
        val tabs = item.tabs.value ?: emptyList()
        val selected = selectedTabIndex
            ?: item.selectedTabIndex.value
            ?: 0
        val tabItems = item.tabItems.value ?: emptyMap()
        // A tab without a page gets an empty list, so the page count always equals the tab count.
        val items = tabs.map { tabItems[it.category] ?: CryptoTabsPageData.VerticalList(emptyList()) }
        // Pages are re-submitted only when the selection or the page contents change
        val renderKey = 31 * selected + hashPageList(items)
        if (lastRenderHash == renderKey) {
            val tabsCount = tabs.size
            val pagesCount = items.size
            val currentItem = binding.viewPager.currentItem
            val appliedHeight = cachedPagerHeight
            logDebug(
                "momo CryptoTabs renderItems skip sameKey selected=$selected tabs=$tabsCount pages=$pagesCount currentItem=$currentItem lastAppliedPagerHeight=$appliedHeight",
            )
            return
        }
        lastRenderHash = renderKey
        run {
            val tabsCount = tabs.size
            val pagesCount = items.size
            val currentItem = binding.viewPager.currentItem
            val appliedHeight = cachedPagerHeight
            logDebug(
                "momo CryptoTabs renderItems tabs=$tabsCount pages=$pagesCount selected=$selected currentItem=$currentItem lastAppliedPagerHeight=$appliedHeight",
            )
        }
        val previousItemCount = pagesAdapter.itemCount
        var shouldRefresh = previousItemCount != items.size
        if (!shouldRefresh) {
            shouldRefresh = pagesAdapter.items
                .zip(items)
                .any { (oldItem, newItem) ->
                    pageItemKeys(oldItem) != pageItemKeys(newItem)
                }
        }
        logDebug(
            "momo CryptoTabs submitItems before previousItemCount=$previousItemCount newPages=${items.size} shouldRefresh=$shouldRefresh renderKey=$renderKey",
        )
        pagesAdapter.submitItems(items)
        run {
            val itemCountAfter = pagesAdapter.itemCount
            val currentItem = binding.viewPager.currentItem
            logDebug(
                "momo CryptoTabs submitItems after itemCount=$itemCountAfter currentItem=$currentItem renderKey=$renderKey",
            )
        }
        // With more than one page, one neighbor on each side is kept laid out so a swipe shows a
        // ready page; a single page uses the default.
        binding.viewPager.offscreenPageLimit = if (items.size > 1) 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Gives the pager a height before the new page is measured, taken from the cache when
        // possible.
        binding.viewPager.applyCachedPageHeight(selected)

        // An empty adapter has no page to select or measure.
        if (pagesAdapter.itemCount == 0) {
            updateViewMoreButton(items, 0)
            return
        }

        // Example: selected 4 with 3 pages gives 2, which is written back to the LiveData so the
        // provider and the tabs agree.
        val targetPosition = selected.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (selected != targetPosition) {
            item.selectedTabIndex.value = targetPosition
        }
        // Clears the one-shot restored index, so later renders follow the LiveData.
        selectedTabIndex = null
        HomePagerUiStateCache.putSelectedTabIndex(key, targetPosition)
        updateViewMoreButton(items, targetPosition)
        if (targetPosition in 0 until pagesAdapter.itemCount && binding.viewPager.currentItem != targetPosition) {
            val currentItem = binding.viewPager.currentItem
            logDebug("momo CryptoTabs setCurrentItem from=$currentItem to=$targetPosition")
            // Done without animation, so a restore or a data change does not scroll through the
            // pages in between.
            binding.viewPager.setCurrentItem(targetPosition, false)
        }
        if (targetPosition in 0 until pagesAdapter.itemCount) {
            binding.viewPager.requestMeasureAndApplyPageHeight(targetPosition)
        }
    }

    fun renderTabsAndPages(goldBadgeText: String) {
        renderTabs(goldBadgeText)
        renderPages()
    }

    // Coalesces renders: any number of calls before the posted message runs produce a single
    // renderTabsAndPages. The gold badge text of the first call is used.
    fun requestRenderItems(goldBadgeText: String) {
        val tabsCount = item.tabs.value?.size ?: 0
        val pagesCount = item.tabItems.value?.size ?: 0
        logDebug(
            "momo CryptoTabs requestRenderItems pending=$renderPending tabs=$tabsCount pages=$pagesCount",
        )
        if (renderPending) return
        renderPending = true
        binding.root.post {
            renderPending = false
            val postedTabsCount = item.tabs.value?.size ?: 0
            val postedPagesCount = item.tabItems.value?.size ?: 0
            logDebug(
                "momo CryptoTabs requestRenderItems posted tabs=$postedTabsCount pages=$postedPagesCount",
            )
            renderTabsAndPages(goldBadgeText)
        }
    }

    // Each bind restores the saved selection and pager height, wires listeners, registers LiveData
    // observers once per view holder, and renders immediately.
    bind {
        // A snapshot from an earlier binding is applied first, so the render below uses its index
        // and the pager does not start at zero height.
        HomePagerUiStateCache.getSnapshot(key)?.let { snapshot ->
            snapshot.selectedTabIndex?.let { tabIndex ->
                selectedTabIndex = tabIndex
                item.selectedTabIndex.value = tabIndex
            }
            if (snapshot.pagerHeight > 0) {
                binding.viewPager.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = snapshot.pagerHeight
                }
                cachedPagerHeight = snapshot.pagerHeight
            }
        }
        val tabsCount = item.tabs.value?.size ?: 0
        val pagesCount = item.tabItems.value?.size ?: 0
        val selectedIndex = item.selectedTabIndex.value
        val pagerHeight = binding.viewPager.layoutParams.height
        val pagerCurrentItem = binding.viewPager.currentItem
        logDebug(
            "momo CryptoTabs bind tabs=$tabsCount pages=$pagesCount selected=$selectedIndex " +
                "pagerHeight=$pagerHeight currentItem=$pagerCurrentItem " +
                "lastAppliedPagerHeight=$cachedPagerHeight",
        )

        binding.setLifecycleOwner(lifecycleOwner)
        binding.tabTitle.text = viewMoreText
        binding.tabTitle.setOnClickListener { navAssistant.navigate(OpenCategory(categoryPath = "cryptos")) }

        // The adapter belongs to this view holder and is attached only once.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagesAdapter
        }

        val goldBadgeText = app.localizationManager.getText(R.string.tab_gold_badge_text)
        // Observers are registered only on the first bind of this view holder. Both go through
        // requestRenderItems, so a tabs change and a pages change in the same frame render once.
        if (!observersBound) {
            item.tabs.observe(lifecycleOwner) { tabItems ->
                logDebug("momo CryptoTabs observe tabs size=${tabItems.size}")
                requestRenderItems(goldBadgeText)
            }
            item.tabItems.observe(lifecycleOwner) {
                val tabItemsMap = item.tabItems.value ?: emptyMap()
                logDebug("momo CryptoTabs observe tabItems size=${tabItemsMap.size}")
                requestRenderItems(goldBadgeText)
            }
            observersBound = true
        }

        // Listeners are replaced on every bind, so only one selection listener is active at a
        // time.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                logDebug("momo CryptoTabs onTabSelected position=${tab.position}")
                // Programmatic selection, from a rebuild or a page swipe, only restyles the text.
                if (suppressTabCallbacks) {
                    applyTabTextStyles(tab.position)
                    return
                }
                selectedTabIndex = null
                // User selection clears the one-shot index, stores the position, marks its dot
                // badge, and moves the pager.
                item.selectedTabIndex.value = tab.position
                HomePagerUiStateCache.putSelectedTabIndex(key, tab.position)
                markDotBadgeSeen(tab.position)
                applyTabTextStyles(tab.position)
                if (binding.viewPager.currentItem != tab.position) {
                    // Adjacent tabs animate, and longer jumps switch without animation; for
                    // example, 0 to 1 animates and 0 to 3 does not.
                    val smoothScroll = kotlin.math.abs(binding.viewPager.currentItem - tab.position) <= 1
                    logDebug(
                        "momo CryptoTabs tab setCurrentItem from=${binding.viewPager.currentItem} " +
                            "to=${tab.position} smoothScroll=$smoothScroll",
                    )
                    binding.viewPager.setCurrentItem(tab.position, smoothScroll)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The previous callback is kept in a view tag so it can be unregistered here; otherwise
        // each bind would add another callback to the same pager.
        binding.viewPager.getTag(R.id.crypto_tabs_page_change_callback)?.let {
            (it as? ViewPager2.OnPageChangeCallback)?.let { callback ->
                binding.viewPager.unregisterOnPageChangeCallback(callback)
            }
        }

        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Swiping keeps the tab strip in step. The tab is selected under suppression, so
            // onTabSelected only restyles and does not call setCurrentItem again.
            override fun onPageSelected(position: Int) {
                logDebug("momo CryptoTabs onPageSelected position=$position")
                selectedTabIndex = null
                item.selectedTabIndex.value = position
                HomePagerUiStateCache.putSelectedTabIndex(key, position)
                if (binding.tabLayout.selectedTabPosition != position) {
                    val previous = suppressTabCallbacks
                    suppressTabCallbacks = true
                    binding.tabLayout.getTabAt(position)?.select()
                    suppressTabCallbacks = previous
                }
                markDotBadgeSeen(position)
                applyTabTextStyles(position)
                updateViewMoreButton(pagesAdapter.items, position)
                // The newly shown page may differ in height, so it is measured again.
                binding.viewPager.requestMeasureAndApplyPageHeight(position)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.setTag(R.id.crypto_tabs_page_change_callback, pageChangeCallback)

        // Read before rendering. The tab is selected below only if the index falls within the
        // rebuilt tab count.
        val restoredSelectedIndex = item.selectedTabIndex.value ?: 0
        // The first render and the restore of the selected tab run under suppression, so they are
        // not treated as user selections and do not mark badges as seen.
        suppressTabCallbacks = true
        renderTabsAndPages(goldBadgeText)
        if (restoredSelectedIndex in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(restoredSelectedIndex)?.select()
        }
        applyTabTextStyles(restoredSelectedIndex)
        suppressTabCallbacks = false

        // After the first layout, a pager still without a fixed height gets the cached height or a
        // posted measure.
        binding.viewPager.doOnLayout {
            val currentItem = binding.viewPager.currentItem
            val shouldApplyHeight = binding.viewPager.layoutParams.height <= 0
            logDebug(
                "momo CryptoTabs doOnLayout current=$currentItem layoutHeight=${binding.viewPager.layoutParams.height} shouldApply=$shouldApplyHeight",
            )
            if (shouldApplyHeight) {
                binding.viewPager.applyCachedPageHeight(currentItem)
            }
        }
    }
}

private fun createPagesAdapter(
    lifecycleOwner: LifecycleOwner,
    onPageHeightChanged: (Int) -> Unit,
) = CryptoTabsPagesAdapter(lifecycleOwner, onPageHeightChanged)

/**
 * Inflates one tab view with its title, badge views set from badgeState, and the same selected or
 * unselected text style that applyTabTextStyles applies later; the icon is always hidden.
 */
private fun createTabView(
    root: View,
    text: String,
    isSelected: Boolean,
    badgeState: TabBadgeState,
    goldBadgeText: String,
): View {
    val tabBinding = HomeCategoryTabsCustomTabBinding.inflate(LayoutInflater.from(root.context))
    tabBinding.tabText.text = text
    tabBinding.tabIcon.isVisible = false
    tabBinding.tabText.isVisible = true
    tabBinding.tabDotBadge.isVisible = badgeState == TabBadgeState.DOT
    tabBinding.tabGoldBadge.isVisible = badgeState == TabBadgeState.GOLD
    tabBinding.tabGoldBadge.text = goldBadgeText
    if (isSelected) {
        tabBinding.tabText.setTextColor(ContextCompat.getColor(root.context, R.color.tab_text_selected))
        tabBinding.tabText.background = null
        tabBinding.tabText.typeface = ResourcesCompat.getFont(root.context, R.font.tab_font_selected)
    } else {
        tabBinding.tabText.setTextColor(ContextCompat.getColor(root.context, R.color.tab_text_unselected))
        tabBinding.tabText.background = null
        tabBinding.tabText.typeface = ResourcesCompat.getFont(root.context, R.font.tab_font_unselected)
    }
    return tabBinding.root
}

/**
 * Row adapter for one page's instrument list. AsyncListDifferDelegationAdapter diffs submitted
 * lists with InstrumentsCategoryListItem.diffCallback on a background thread.
 */
fun createCategoryListAdapter(lifecycleOwner: LifecycleOwner) = AsyncListDifferDelegationAdapter(
    InstrumentsCategoryListItem.diffCallback,
    adapterDelegateViewBinding<InstrumentsCategoryListItem, InstrumentsCategoryListItem, HomeInstrumentsCategoryListItemBinding>(
        { layoutInflater, root ->
            HomeInstrumentsCategoryListItemBinding.inflate(layoutInflater, root, false)
        },
    ) {
        // URL of the last chart loaded into this row view. It survives rebinds of the same holder
        // and decides whether a reload is needed.
        var lastChartUrl: String? = null

        // Each bind registers observers on the item's LiveData with the lifecycleOwner passed to
        // the adapter.
        bind {
            binding.item = item
            binding.rowContainer.setOnClickListener { item.onClick() }
            item.iconUrl.observe(lifecycleOwner) { url ->
                binding.arrowIcon.loadImage(url)
            }
            // Chart URL and price direction are combined, so the chart tint follows the direction
            // even when the URL is unchanged.
            combine(item.chartImageUrl.asFlow(), item.diff.asFlow(), ::Pair)
                .asLiveData()
                .observe(lifecycleOwner) { (chartImageUrl, changeDirection) ->
                    val colorFilterAttrRes = getDirectionColorAttr(changeDirection)
                    // Chart cases: with "u1" last loaded, a new "u1" only recolors, a new "u2"
                    // reloads, and a null or empty URL recolors the old chart.
                    val previousChartUrl = lastChartUrl
                    // An empty url keeps the last loaded chart and only recolors it
                    if (chartImageUrl.isNullOrEmpty() && !previousChartUrl.isNullOrEmpty()) {
                        binding.trendIcon.setColorFilter(
                            binding.rowContainer.context.getThemeColor(colorFilterAttrRes),
                        )
                    } else if (chartImageUrl != previousChartUrl) {
                        binding.trendIcon.errorImage(
                            imageUrl = chartImageUrl,
                            defaultImageRes = item.chartPlaceholder,
                            colorFilterAttrRes = colorFilterAttrRes,
                        )
                    } else {
                        binding.trendIcon.setColorFilter(
                            binding.rowContainer.context.getThemeColor(colorFilterAttrRes),
                        )
                    }
                    // Only non-empty URLs are remembered. While nothing has been loaded, an empty
                    // URL shows the placeholder; for example, a first emission with a null URL
                    // recolors above and then gets the placeholder here.
                    if (!chartImageUrl.isNullOrEmpty()) {
                        lastChartUrl = chartImageUrl
                    } else if (lastChartUrl == null) {
                        binding.trendIcon.errorImage(
                            imageUrl = chartImageUrl,
                            defaultImageRes = item.chartPlaceholder,
                            colorFilterAttrRes = colorFilterAttrRes,
                        )
                    }
                }
            // The price direction colors the title text, which diffText fills.
            item.diff.observe(lifecycleOwner, binding.titleText::setPriceChangeColor)
            item.price.observe(lifecycleOwner) { binding.subtitleText.text = it }
            item.diffText.observe(lifecycleOwner) { binding.titleText.text = it.resolve() }
            bindInstrumentTags(
                binding.changeIcon,
                binding.detailContainer,
                binding.priceText,
                binding.changeText,
                item.tags,
            )
        }
    },
)

/**
 * Shows a chart. A non-empty URL is tinted and loaded with Glide, which falls back to
 * defaultImageRes on error; otherwise the default resource is shown, or nothing when it is
 * Resources.ID_NULL (0).
 */
private fun ImageView.errorImage(
    imageUrl: String?,
    @DrawableRes defaultImageRes: Int,
    @AttrRes colorFilterAttrRes: Int,
) {
    if (!imageUrl.isNullOrEmpty()) {
        setColorFilter(context.getThemeColor(colorFilterAttrRes))
        Glide.with(context)
            .load(imageUrl)
            .error(defaultImageRes)
            .dontAnimate()
            .into(this)
    } else if (defaultImageRes != Resources.ID_NULL) {
        setImageResource(defaultImageRes)
    } else {
        setImageDrawable(null)
    }
}

/**
 * Hashes item ids per page in list order, without category keys or tags. Since an empty list
 * hashes to 1, two empty pages give (1 * 31 + 1) * 31 + 1 = 993.
 */
private fun hashPageList(pages: List<CryptoTabsPageData>): Int {
    return pages.fold(1) { acc, page ->
        val pageHash = when (page) {
            is CryptoTabsPageData.VerticalList -> page.items.map { it.itemId }.hashCode()
        }
        acc * 31 + pageHash
    }
}

/**
 * Item ids of a page, in display order.
 */
internal fun pageItemKeys(page: CryptoTabsPageData): List<String> {
    return when (page) {
        is CryptoTabsPageData.VerticalList -> page.items.map { it.itemId }
    }
}

/**
 * Same scheme as computePagesHash but without tags: category keys and item ids, in map iteration
 * order.
 */
internal fun Map<String, CryptoTabsPageData>.pagesContentHash(): Int {
    return entries.fold(1) { acc, (category, page) ->
        val pageHash = when (page) {
            is CryptoTabsPageData.VerticalList -> page.items.map { it.itemId }.hashCode()
        }
        (acc * 31 + category.hashCode()) * 31 + pageHash
    }
}

/**
 * Symbols of the first category whose key equals "new" ignoring case, with blank symbols removed
 * and duplicates dropped. An absent category yields an empty list; for example, [" ", "BTC",
 * "BTC", "ETH"] gives [BTC, ETH].
 */
internal fun List<CategoryTabsCategoryResponse>.newCategorySymbols(): List<String> {
    return firstOrNull { it.category.equals("new", ignoreCase = true) }
        ?.instruments
        .orEmpty()
        .map { it.symbol }
        .filter { it.isNotBlank() }
        .distinct()
}
