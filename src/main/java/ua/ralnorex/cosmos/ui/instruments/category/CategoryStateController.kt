/*
 * Keeps the state behind one root category screen: the list of subcategory chips, which chip is
 * selected, and which instrument symbols the nested InstrumentsStateController shows. Every change
 * of selectedSubCategoryPath reaches a source on controllerTrigger. That source recomputes the
 * symbols for the new path, or for the root path when the new path is empty, and moves the chip
 * highlight. The first call to syncSubcategories or refreshCurrentPath builds the chips from
 * preloadTradeManager's cache while preLoad is true. Later calls to refreshCurrentPath rebuild the
 * chips only when the cache differs; otherwise they reselect a chip or reapply the symbols. Sort
 * state and the instrument editor and view state are passed through from the inner controller.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TradeFilterListClickEvent
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.managers.AppSyncManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsStateEditor
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instruments.sorts.SortStateEditor
import ua.ralnorex.cosmos.ui.instruments.sorts.SortViewState
import ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.logDebug

/**
 * Encapsulates the state logic for the category screen.
 *
 * This controller resolves the selected subcategory, computes instrument symbols, and
 * applies them to the underlying [InstrumentsStateController] so UI only observes final data.
 */
class CategoryStateController(
    private val rootCategoryPath: String,
    private val categoriesDataManager: CategoriesTreeDataManager,
    instrumentsRepository: TradingInstrumentsRepository,
    uiConfigManager: UIConfigManager,
    accountRepository: AccountRepository,
    positionsRepository: PositionsRepository,
    sharedPreferencesManager: SharedPreferencesManager,
    app: CosmosApplication,
    private val coroutineScope: CoroutineScope,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    appSyncManager: AppSyncManager,
    clientEventsManager: ClientEventsManager,
    private val preloadTradeManager: PreloadTradeManager,
    trigger: TriggerLiveData,
) : StateController(trigger), SortViewState, SortStateEditor {

    private val progressState = ProgressLiveData(true)
    /**
     * The inner controller starts with the DEFAULT sort type and is given the same
     * controllerTrigger, so its sources and this class's source share one trigger; all sort
     * getters below read from it.
     */
    private val instrumentsStateController = InstrumentsStateController(
        instrumentsRepository,
        categoriesDataManager,
        app,
        rootCategoryPath,
        coroutineScope,
        uiConfigManager,
        accountRepository,
        positionsRepository,
        sharedPreferencesManager,
        SortInstrumentTypeEnum.DEFAULT,
        baseAnalyticsManager,
        appSyncManager,
        clientEventsManager,
        preloadTradeManager,
        controllerTrigger
    )

    private val selectedSymbol = CosmosLiveData<String>().apply { setDefaultValue("") }
    /**
     * An empty path means no subcategory is selected, and symbols are then taken from the root
     * category.
     */
    private val selectedSubCategoryPath = CosmosLiveData<String>().apply { setDefaultValue("") }
    /**
     * The chips currently on screen; hasSubcategoriesChanged compares the cache against this list
     * to decide whether a rebuild is needed.
     */
    private val subcategoryItems = CosmosLiveData<List<SubCategoriesItem>>().apply { setDefaultValue(emptyList()) }
    val subcategories: LiveData<List<SubCategoriesItem>>
        get() = subcategoryItems

    /**
     * True until the first subcategories sync has run.
     */
    private var preLoad: Boolean = true

    init {
        // Fires on each new value of the selected path and applies that path's symbols with
        // analytics tracking. It then sets the selected flag only on the chip whose path equals
        // the new value and clears it on the others. Code that changes the selection therefore
        // returns without applying the symbols itself.
        controllerTrigger.addSource(selectedSubCategoryPath) {
            updatePathSymbols("subCategoryPathChange", it)
            subcategoryItems.peekValue().forEach { category ->
                category.selected.set(category.path == it)
            }
        }
    }

    private fun createSubcategoryCopy(
        item: SubCategoriesItem,
        selectedPath: String
    ): SubCategoriesItem {
        // A fresh item is built for each chip, so setting its selected flag leaves the cached
        // item's flag untouched.
        val newItem =
            SubCategoriesItem(item.name, item.path, item.image, System.currentTimeMillis())
        newItem.selected.set(item.path == selectedPath)
        return newItem
    }

    private fun updatePathSymbols(
        tag: String,
        subCategoryPath: String,
        trackFilterEvent: Boolean = true
    ) {
        // The analytics name is the last dot segment: "stocks.us" gives "us". An empty path splits
        // into a single empty string, so no event is sent.
        val filterName = subCategoryPath.split(".").last()
        if (trackFilterEvent && filterName.isNotEmpty()) {
            baseAnalyticsManager.trackEvent(TradeFilterListClickEvent(filterName))
        }

        val categoryPath = resolveCategoryPath(subCategoryPath, rootCategoryPath)
        // Only entries that are InstrumentTO contribute a symbol; mapNotNull drops all other
        // entries.
        val symbolsForPath = categoriesDataManager.findCategoryItem(categoryPath)
            .instruments
            .mapNotNull { (it as? InstrumentTO)?.symbol }

        // If nothing is cached for this path, an empty list is passed instead of null.
        val preloadData = preloadTradeManager.getCachedSymbols(categoryPath) ?: emptyList()

        logDebug(
            this,
            "fifi updatePathSymbols00 tag=$tag rootCategoryPath=$rootCategoryPath subCategoryPath=$subCategoryPath"
        )
        logDebug(this, "fifi updatePathSymbols11 tag=$tag symbolsForPath=$symbolsForPath")
        logDebug(this, "fifi updatePathSymbols22 tag=$tag preloadData.size=${preloadData.size}")

        instrumentsStateController.applySymbols(symbolsForPath, preloadData)
    }

    /**
     * Refreshes subcategories only when cached content differs from currently rendered list.
     *
     * Returns true when the list was rebuilt.
     */
    private fun refreshSubcategoriesIfNeeded(requestedSubPath: String): Boolean {
        val cachedSubcategories = preloadTradeManager.getCachedSubcategories(rootCategoryPath)
        // When the cache matches the shown chips, nothing is rebuilt, and the caller goes on to
        // reselect a chip or reapply the symbols.
        if (!hasSubcategoriesChanged(cachedSubcategories)) {
            logDebug(
                this,
                "tradeFlow CategoryStateController refreshSubcategoriesIfNeeded noChange " +
                        "rootCategoryPath=$rootCategoryPath requestedSubPath=$requestedSubPath"
            )
            return false
        }

        logDebug(
            this,
            "tradeFlow CategoryStateController refreshSubcategoriesIfNeeded changed " +
                    "rootCategoryPath=$rootCategoryPath requestedSubPath=$requestedSubPath " +
                    "latestPaths=${cachedSubcategories.map { it.path }}"
        )

        // If the cache has become empty, clearing a non-empty selection lets the trigger source
        // apply the root symbols. If the selection is already empty the source would not fire, so
        // the symbols are applied here without analytics.
        if (cachedSubcategories.isEmpty()) {
            subcategoryItems.setValueIfChanged(emptyList())
            if (selectedSubCategoryPath.peekValue().isNotEmpty()) {
                logDebug(
                    this,
                    "tradeFlow CategoryStateController refreshSubcategoriesIfNeeded changedToEmpty " +
                            "rootCategoryPath=$rootCategoryPath clearSelectedSubCategory"
                )
                setSelectedSubCategoryPath("")
            } else {
                updatePathSymbols("refreshCurrentPathNoSubcategories", "", trackFilterEvent = false)
            }
            return true
        }

        // The requested path is first resolved against the cache. For example, a request of
        // "crypto" with cached paths "fx.major" and "crypto.top" resolves to "crypto.top", which
        // is then highlighted.
        val selectedPath = pickSelectedPath(
            subcategories = cachedSubcategories,
            requestedSubPath = findMatchingSubPath(cachedSubcategories, requestedSubPath)
        )
        val updatedList = cachedSubcategories.map { sub ->
            createSubcategoryCopy(
                item = sub,
                selectedPath = selectedPath
            )
        }
        logDebug(
            this,
            "tradeFlow CategoryStateController refreshSubcategoriesIfNeeded rebuild " +
                    "rootCategoryPath=$rootCategoryPath selectedPath=$selectedPath " +
                    "currentSelected=${selectedSubCategoryPath.peekValue()}"
        )
        subcategoryItems.setNonNullValueIfChanged(updatedList)
        // A new selection lets the trigger source apply the symbols. When the selection is
        // unchanged, the symbols are applied directly, because the chip contents changed even
        // though the selection did not.
        if (selectedPath != selectedSubCategoryPath.peekValue()) {
            setSelectedSubCategoryPath(selectedPath)
        } else {
            updatePathSymbols(
                "refreshCurrentPathWithSubcategoriesChanged",
                selectedPath,
                trackFilterEvent = false
            )
        }
        return true
    }

    // Falls back to the root path when no subcategory is selected
    private fun resolveCategoryPath(selectedCategoryPath: String, rootCategoryPath: String): String {
        return if (selectedCategoryPath.isEmpty()) {
            rootCategoryPath
        } else {
            selectedCategoryPath
        }
    }

    /**
     * Compares the current subcategories with the latest ones by path, image and name.
     */
    private fun hasSubcategoriesChanged(
        latestSubcategories: List<SubCategoriesItem>
    ): Boolean {
        // A different count always counts as a change. Otherwise items are compared by position,
        // so the same items in a new order also count as a change. The selected flags are not
        // compared.
        val currentSubcategories = subcategoryItems.peekValue()
        if (currentSubcategories.size != latestSubcategories.size) {
            return true
        }
        return currentSubcategories.zip(latestSubcategories).any { (current, latest) ->
            current.path != latest.path ||
                    current.image != latest.image ||
                    current.name.value != latest.name.value
        }
    }

    /**
     * Initial subcategories load + selection + symbols computation.
     *
     * Invoked only from the first sync; later refreshes go through [refreshCurrentPath].
     */
    private fun updateSubcategoriesList(subPath: CosmosLiveData<String>) {
        val newSubPath: String = subPath.peekValue()

        // A non-empty incoming path wins; otherwise the current selection is kept as the request.
        val effectiveSubPath = newSubPath.takeIf { it.isNotEmpty() }
            ?: selectedSubCategoryPath.peekValue()

        logDebug(
            this,
            "fifi updateSubcategoriesList rootCategoryPath=$rootCategoryPath newSubPath=$newSubPath effectiveSubPath=$effectiveSubPath"
        )

        val latestSubcategories = preloadTradeManager.getCachedSubcategories(rootCategoryPath)

        // Without a requested path, rebuild only when cached subcategories exist and none are shown yet.
        if ((latestSubcategories.isEmpty() || subcategoryItems.peekValue().isNotEmpty()) && newSubPath.isEmpty()) {
            // Runs with the default trackFilterEvent, so a non-empty current selection sends a
            // filter analytics event here.
            updatePathSymbols("preload 00", selectedSubCategoryPath.peekValue())
            return
        }

        // With a non-empty request and an empty cache, pickSelectedPath returns "" and the list
        // stays empty.
        val requestedPath = findMatchingSubPath(latestSubcategories, effectiveSubPath)
        val selectedPath = pickSelectedPath(
            subcategories = latestSubcategories,
            requestedSubPath = requestedPath
        )

        val updatedList = latestSubcategories.map { sub ->
            createSubcategoryCopy(
                item = sub,
                selectedPath = selectedPath
            )
        }

        subcategoryItems.setNonNullValueIfChanged(updatedList)

        // pickSelectedPath falls back to the first chip, so this returns early only when the list
        // is empty; in that case no symbols are applied.
        val newSelectedPath = updatedList.firstOrNull { it.selected.get() }?.path ?: return
        // This is computed before the setter, because after the setter the two values would always
        // be equal.
        val pathUnchanged = newSelectedPath == selectedSubCategoryPath.peekValue()

        setSelectedSubCategoryPath(newSelectedPath)

        // preLoad is still true here because syncSubcategories clears it only after this returns.
        // Symbols are applied here only when the path was already selected and the source did
        // not fire.
        if (preLoad && pathUnchanged) {
            updatePathSymbols("preload 11", newSelectedPath)
        }
    }

    /**
     * Resolves the requested subcategory path to a path of the given subcategories:
     * an exact path match, then a top-level segment match, then a name match.
     */
    private fun findMatchingSubPath(
        subcategories: List<SubCategoriesItem>,
        requestedSubPath: String
    ): String {
        // An empty request stays empty, so pickSelectedPath falls back to the chip already
        // selected, or else to the first chip.
        if (requestedSubPath.isEmpty()) return requestedSubPath
        val exactMatch = subcategories.firstOrNull { it.path == requestedSubPath }?.path
        if (exactMatch != null) return exactMatch
        val parentMatch = subcategories.firstOrNull {
            // Compares only each path's first segment: "crypto" matches "crypto.top". A path
            // without a dot compares whole.
            it.path.substringBefore(".") == requestedSubPath
        }?.path
        if (parentMatch != null) return parentMatch
        // When no path or name matches, the request is returned unchanged, and pickSelectedPath
        // then does not find it among the paths.
        return subcategories.firstOrNull { it.name.value == requestedSubPath }?.path
            ?: requestedSubPath
    }

    /**
     * Resolves which subcategory path should be highlighted: the requested path if present,
     * else the already selected one, else the first.
     */
    private fun pickSelectedPath(
        subcategories: List<SubCategoriesItem>,
        requestedSubPath: String
    ): String {
        if (subcategories.isEmpty()) {
            return ""
        }
        // Preference order: an exact path match, then a chip whose selected flag is set, then the
        // first chip. For example, a request of "x" with no match and no selected chip picks the
        // first path.
        return subcategories.firstOrNull { it.path == requestedSubPath }?.path
            ?: subcategories.firstOrNull { it.selected.get() }?.path
            ?: subcategories.first().path
    }

    override fun updateDirection(direction: SortInstrumentDirectionEnum) {
        instrumentsStateController.updateDirection(direction)
    }

    /**
     * This class holds no sort state of its own; each sort value is read live from the inner
     * controller.
     */
    override val typeLive: LiveData<SortInstrumentTypeEnum>
        get() = instrumentsStateController.typeLive

    override val directionLive: LiveData<SortInstrumentDirectionEnum>
        get() = instrumentsStateController.directionLive

    override val firstFlagLive: LiveData<Boolean>
        get() = instrumentsStateController.firstFlagLive

    override val secondFlagLive: LiveData<Boolean>
        get() = instrumentsStateController.secondFlagLive

    /**
     * Exposes the same inner controller under its editor and view-state interfaces.
     */
    val instrumentsEditor: InstrumentsStateEditor
        get() = instrumentsStateController
    val instrumentsViewState: InstrumentsViewState
        get() = instrumentsStateController

    /**
     * Suspends for as long as the inner controller's cachePrice does.
     */
    suspend fun refreshInstruments() {
        instrumentsStateController.cachePrice()
    }

    fun setSelectedSymbol(symbol: String) {
        selectedSymbol.setValueIfChanged(symbol)
    }

    /**
     * Updates the selected subcategory path.
     */
    fun setSelectedSubCategoryPath(subCategoryPath: String) {
        // This is the single entry point for changing the selection. The trigger source in init
        // reacts to the change, applies the symbols and sends the filter analytics event.
        logDebug(
            this,
            "tradeFlow CategoryStateController setSelectedSubCategoryPath rootCategoryPath=$rootCategoryPath subCategoryPath=$subCategoryPath"
        )
        selectedSubCategoryPath.setValueIfChanged(subCategoryPath)
    }

    fun tradeSymbol(symbol: String, isBuy: Boolean?) {
        // The symbol and the nullable direction flag are passed through unchanged to the inner
        // controller's closePositions.
        instrumentsStateController.closePositions(symbol, isBuy)
    }

    fun syncSubcategories(tagLife: String, subCategoryPath: CosmosLiveData<String>) {
        logDebug(
            this,
            "tradeFlow CategoryStateController sync rootCategoryPath=$rootCategoryPath tagLife=$tagLife preLoad=$preLoad requestedSubPath=${subCategoryPath.peekValue()}"
        )
        // Runs the initial build only once. preLoad is cleared after updateSubcategoriesList
        // returns, so that method still sees it as true; later calls only log.
        if (preLoad) {
            updateSubcategoriesList(subCategoryPath)
            preLoad = false
        }
    }

    fun refreshCurrentPath(subCategoryPath: CosmosLiveData<String>) {
        val preLoadValue = subCategoryPath.peekValue()
        val currentPath = selectedSubCategoryPath.peekValue()

        logDebug(
            this,
            "tradeFlow CategoryStateController refreshCurrentPath " +
                    "rootCategoryPath=$rootCategoryPath preLoad=$preLoad " +
                    "incomingSubPath=$preLoadValue currentSubPath=$currentPath"
        )

        // While preLoad is true, this delegates to syncSubcategories, which clears preLoad, so
        // later calls take the refresh path below.
        if (preLoad) {
            // First activation: keep one canonical hydration path.
            syncSubcategories("refreshCurrentPath", subCategoryPath)
            return
        }

        val requestedPath = subCategoryPath.peekValue().takeIf { it.isNotEmpty() }
            ?: selectedSubCategoryPath.peekValue()

        // If cached subcategories changed, rebuild them first.
        if (refreshSubcategoriesIfNeeded(requestedPath)) {
            return
        }

        // Resolution runs against the chips already shown, not the cache, because the cache was
        // just found to match them.
        val latestResolvedPath = findMatchingSubPath(
            subcategories = subcategoryItems.peekValue(),
            requestedSubPath = requestedPath
        )
        val latestSelectedPath = pickSelectedPath(
            subcategories = subcategoryItems.peekValue(),
            requestedSubPath = latestResolvedPath
        )

        // Select the resolved subcategory when it differs from the current selection.
        if (latestResolvedPath.isNotEmpty() &&
            latestSelectedPath.isNotEmpty() &&
            latestSelectedPath != selectedSubCategoryPath.peekValue()
        ) {
            setSelectedSubCategoryPath(latestSelectedPath)
            return
        }

        // The selection is unchanged, so the trigger would not fire. Symbols are reapplied for the
        // selected path without analytics.
        updatePathSymbols("refreshCurrentPath", latestSelectedPath, trackFilterEvent = false)
    }

}
