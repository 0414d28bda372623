/*
 * Builds the Trade tab list from the cached category tree and caches, per tab, a flattened list of
 * subcategories and up to six instrument items for each category path. preloadTradeTabs drives the
 * work in a fixed order: read the tree, build the tabs, clear the old caches, store the
 * subcategories for each tab, then fill the symbol caches, then publish the tabs through the state
 * flow. The symbol step reads the stored subcategories back, so it has to run after them. clear()
 * empties the same three maps and resets the state to Init, and the getters read the maps
 * directly.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmarket.client.util.isMarketsCommodity
import com.fenvetro.dxmarket.client.util.isMarketsEu
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ListTO
import com.ralmetro.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.createCachedInstrumentItem
import ua.ralnorex.cosmos.ui.instruments.getAvailabilityStatus
import ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem
import ua.ralnorex.cosmos.ui.instruments.subcategories.categoryIndexOf
import ua.ralnorex.cosmos.ui.trade.InstrumentsTabItem
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.utils.logDebug
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches Trade tab contents: the tabs, their subcategories and the first
 * few instruments of every cached category path.
 */
class PreloadTradeManager(
    private val application: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val bonusV2Manager: BonusV2Manager
) {

    /**
     * Keyed by a subcategory path, or by the tab path itself when the tab has no subcategories;
     * each list holds at most six items, in tree order.
     */
    private val symbolsByPath = ConcurrentHashMap<String, List<InstrumentInfoItem>>()
    /**
     * Filled as a side effect of caching paths. If a symbol appears under several paths, the item
     * created last overwrites the earlier ones, along with its root path.
     */
    private val instrumentInfoBySymbol = ConcurrentHashMap<String, InstrumentInfoItem>()
    private val subcategoriesByRoot = ConcurrentHashMap<String, List<SubCategoriesItem>>()

    /**
     * Init means nothing is loaded yet; preloadTradeTabs replaces it with Loaded(tabs), and
     * clear() sets it back.
     */
    private val tabsState = MutableStateFlow<TradeTabState>(TradeTabState.Init)


    private val idProvider = IdProvider()

    private val instrumentTransformations = InstrumentTransformations(application)

    private val priceTextHelper = PriceTextHelper(application)

    val tabs: StateFlow<TradeTabState> = tabsState.asStateFlow()

    /**
     * Synchronized so two preloads cannot interleave their clears and writes. The getters and
     * clear() are not synchronized, so a reader can see half-filled maps while this runs.
     */
    @Synchronized
    fun preloadTradeTabs() {
        val startTime = System.currentTimeMillis()
        val treeMap = categoriesTreeDataManager.getCachedCategoryMap()
        val tradeTabs = buildTabs(treeMap)


        logDebug(this, "tradeFlow PreloadTradeManager preloadTradeTabs start tabs=${tradeTabs.map { it.categoryPath }}")

        // Cleared only after the new tabs are built, so entries for paths that left the tree do
        // not survive a reload.
        symbolsByPath.clear()
        instrumentInfoBySymbol.clear()
        subcategoriesByRoot.clear()

        tradeTabs.forEach { tab ->
            val subcategories = loadSubcategories(tab.categoryPath, treeMap)


            logDebug(this, "tradeFlow PreloadTradeManager preloadTradeTabs subcategories rootCategoryPath=${tab.categoryPath} count=${subcategories.size} paths=${subcategories.map { it.path }}")

            subcategoriesByRoot[tab.categoryPath] = subcategories
        }

        // Must follow the loop above, because cacheTabSymbols reads subcategoriesByRoot to decide
        // which paths to cache.
        cacheTabSymbols(tradeTabs, treeMap)

        tabsState.value = if (tradeTabs.isEmpty()) TradeTabState.Init else TradeTabState.Loaded(tradeTabs)
        logDebug(
            this,
            "fifi preload TradeTabs finished " +
                    "totalCost=${System.currentTimeMillis() - startTime}"
        )
    }

    /**
     * Does not take the preload lock, so a preload that is running can refill the maps after this
     * returns.
     */
    fun clear() {
        logDebug(this, "tradeFlow PreloadTradeManager clear")
        symbolsByPath.clear()
        instrumentInfoBySymbol.clear()
        subcategoriesByRoot.clear()
        tabsState.value = TradeTabState.Init
    }

    fun getCachedSymbols(categoryPath: String): List<InstrumentInfoItem>? {
        return symbolsByPath[categoryPath]
    }

    fun getInstrumentInfo(symbol: String): InstrumentInfoItem? {
        return instrumentInfoBySymbol[symbol]
    }

    fun getCachedSubcategories(rootCategoryPath: String): List<SubCategoriesItem> {
        // An unknown root gives an empty list rather than null, unlike the other two getters.
        return subcategoriesByRoot[rootCategoryPath].orEmpty()
    }

    private fun buildTabs(
        tradeCategoryTreeMap: Map<String, CategoryTreeItem>
    ): MutableList<InstrumentsTabItem> {
        val tabs = mutableListOf<InstrumentsTabItem>()
        // The favourites tab always comes first. Its id is keyed by the localized title, while the
        // other tabs use their category path.
        val favouritesTitle = localizationManager.getText(R.string.favourites)

        tabs += InstrumentsTabItem(
            title = favouritesTitle,
            categoryPath = "category_favourites",
            tag = "category_favourites",
            id = idProvider.getOrCreateId(favouritesTitle)
        )

        tabs += categoriesTreeDataManager.listTreeKeys(tradeCategoryTreeMap).mapNotNull { path ->
            val category =
                categoriesTreeDataManager.findCategoryItem(path, tradeCategoryTreeMap)
            // A path whose category name is empty yields no tab.
            if (category.category.isEmpty()) return@mapNotNull null
            val title = categoriesTreeDataManager.toLazyString(category).resolve()

            InstrumentsTabItem(
                title = title,
                categoryPath = category.path,
                tag = category.path,
                id = idProvider.getOrCreateId(category.path)
            )
        }

        // The two market filters are independent and, without bonus V2, can both apply. EU markets
        // drop "cryptos"; commodity markets keep only favourites, commodities and futures.
        if (application.isMarketsEu() && !bonusV2Manager.isEnabled()) {
            tabs.removeAll { it.isCryptoTab() }
        }
        if (application.isMarketsCommodity() && !bonusV2Manager.isEnabled()) {
            tabs.retainAll { it.isCommodityTab() }
        }

        return tabs
    }

    private fun loadSubcategories(
        rootCategoryPath: String,
        tradeCategoryTreeMap: Map<String, CategoryTreeItem>
    ): List<SubCategoriesItem> {
        val rootCategory = categoriesTreeDataManager.findCategoryItem(rootCategoryPath, tradeCategoryTreeMap)
        if (rootCategory.category.isEmpty()) {
            logDebug(this, "tradeFlow PreloadTradeManager getSubcategories emptyRoot rootCategoryPath=$rootCategoryPath")
            return emptyList()
        }

        // The subcategories come from flattenCategories, in tree-map order.
        val categories = flattenCategories(rootCategory)
        return categories.mapIndexed { index, category ->
            val subcategoryName = categoriesTreeDataManager.toLazyString(category)
            SubCategoriesItem(
                subcategoryName,
                category.path,
                categoryIndexOf(category.category)
            ).apply {
                // The first subcategory starts selected and the rest start unselected.
                if (index == 0) {
                    selected.set(true)
                }
            }
        }.also {
            logDebug(this, "tradeFlow PreloadTradeManager getSubcategories rootCategoryPath=$rootCategoryPath count=${it.size} paths=${it.map { item -> item.path }}")
        }
    }

    private fun cacheTabSymbols(
        tradeTabs: List<InstrumentsTabItem>,
        tradeCategoryTreeMap: Map<String, CategoryTreeItem>
    ) {
        tradeTabs.forEach { tab ->
            val subcategories = getCachedSubcategories(tab.categoryPath)
            if (subcategories.isNotEmpty()) {


                subcategories.forEach { subcategory ->
                    cacheSymbolsForPath(subcategory.path, tab.categoryPath, tradeCategoryTreeMap)
                }
            } else {
                cacheSymbolsForPath(tab.categoryPath, tab.categoryPath, tradeCategoryTreeMap)
            }
        }
    }

    private fun cacheSymbolsForPath(
        categoryPath: String,
        rootCategoryPath: String,
        tradeCategoryTreeMap: Map<String, CategoryTreeItem>
    ) {
        val symbols = collectSymbols(categoryPath, tradeCategoryTreeMap)

        logDebug(
            this,
            "tradeFlow PreloadTradeManager cacheSymbolsForPath " +
                "categoryPath=$categoryPath rootCategoryPath=$rootCategoryPath symbols=$symbols"
        )
        // Each item is built with the tab path as its root, which is also the key for its
        // price-cache lookup.
        val instruments = symbols.map { symbol ->
            createInstrumentInfo(symbol, rootCategoryPath).also {
                instrumentInfoBySymbol[symbol] = it
            }
        }
        symbolsByPath[categoryPath] = instruments
    }

    private fun collectSymbols(
        categoryPath: String,
        tradeCategoryTreeMap: Map<String, CategoryTreeItem>
    ): List<String> {
        val category = categoriesTreeDataManager.findCategoryItem(categoryPath, tradeCategoryTreeMap)
        // Entries that are not InstrumentTO are dropped before the limit is applied. For example,
        // ten entries including two of another type give the first six of the remaining eight
        // symbols.
        return category.instruments.mapNotNull { (it as? InstrumentTO)?.symbol }.take(6)
    }


    /**
     * Walks the children of categoryTreeItem. A child that has instruments, or has no children, is
     * added as it is. A child with no instruments but with children is handled by what its first
     * child holds.
     */
    private fun flattenCategories(categoryTreeItem: CategoryTreeItem): List<CategoryTreeItem> {
        val categories = mutableListOf<CategoryTreeItem>()
        categoryTreeItem.treeNodeMap.values.forEach { treeItem ->
            if (treeItem.instruments == ListTO.EMPTY && treeItem.treeNodeMap.isNotEmpty()) {
                // Only the first grandchild is checked. For root→A(no
                // instruments)→[A1(instruments), A2], the result is a copy of A1 named as A, and
                // A2 is not listed.
                val firstItem = treeItem.treeNodeMap.values.first()
                if (firstItem.instruments == ListTO.EMPTY) {
                    // The first grandchild is also empty, so this recurses and lists A's
                    // descendants in place of A.
                    categories.addAll(flattenCategories(treeItem))
                } else {
                    // The copy keeps the first grandchild's path and instruments but takes the
                    // parent's name and localized key, so the subcategory carries the parent's
                    // title while loading the child's symbols.
                    categories.add(
                        firstItem.copy(
                            category = treeItem.category,
                            localizedNameKey = treeItem.localizedNameKey
                        )
                    )
                }
            } else {
                categories.add(treeItem)
            }
        }
        return categories
    }

    private fun createInstrumentInfo(symbol: String, rootCategoryPath: String): InstrumentInfoItem {

        // The cached price for the symbol under this root, and this manager, are passed through to
        // item creation.
        return createCachedInstrumentItem(
            symbol,
            idProvider,
            instrumentTransformations,
            application,
            getAvailabilityStatus(application, symbol, categoriesTreeDataManager.symbolProvider),
            rootCategoryPath,
            priceTextHelper,
            categoriesTreeDataManager.getPriceCache(rootCategoryPath, symbol),
            this
        )
    }

    /**
     * Favourites is in this list so that the commodity-market filter in buildTabs keeps it.
     */
    private fun InstrumentsTabItem.isCommodityTab(): Boolean {
        return categoryPath in listOf(
            "category_favourites",
            "commodities",
            "futures"
        )
    }

    private fun InstrumentsTabItem.isCryptoTab(): Boolean {
        return categoryPath == "cryptos"
    }

    companion object
}
