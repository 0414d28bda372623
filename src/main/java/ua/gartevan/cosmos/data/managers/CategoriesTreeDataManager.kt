/*
 * Keeps the categories tree and symbol indexes for the current trading account and exposes them
 * through lookups and LiveData. Account changes from the repository restart collection of that
 * account's stored categories, and each emission is fed into a CategoriesStore. Every store state
 * is turned by a legacy and a trade projection into values published on LiveData, and a language
 * change republishes the current state. Lookups read one of two snapshots from the store's current
 * state: the fresh one for most methods, and the available, possibly stale one for the cached
 * variants and symbolProvider. Server syncs go through syncCategories, which the store receives as
 * a callback.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.data.managers.common.categories.SymbolProvider
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager
import ua.ralnorex.cosmos.ui.instruments.category.CategoryTransformations
import ua.ralnorex.cosmos.utils.splitCategories
import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO
import ua.gartevan.cosmos.data.managers.categories.CategoriesSnapshot
import ua.gartevan.cosmos.data.managers.categories.CategoriesSnapshotFactory
import ua.gartevan.cosmos.data.managers.categories.CategoriesStore
import ua.gartevan.cosmos.data.managers.categories.CategoriesStoreState
import ua.gartevan.cosmos.data.managers.categories.LegacyCategoriesProjection
import ua.gartevan.cosmos.data.managers.categories.TradeCategoriesProjection
import ua.gartevan.cosmos.data.repositories.CategoryRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.request.fetch.category.CategoriesRequestParams
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug
import java.util.LinkedHashMap

class CategoriesTreeDataManager(
    private val app: CosmosApplication,
    private val categoryRepository: CategoryRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val tradingAccountRepository: TradingAccountRepository,
    private val restrictionsDataManager: ContentRestrictionsDataManager,
    private val propertiesDataManager: PropertiesDataManager,
    private val localizationManager: LocalizationManager
) : SymbolProvider {

    /**
     * SupervisorJob keeps one failed coroutine, such as a throwing sync, from cancelling the state
     * collector and the account collection launched in the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Single-slot view of Main, used only for the account collection jobs.
     */
    private val accountDispatcher = Dispatchers.Main.limitedParallelism(1)
    /**
     * Shared by the state collector and language republishes, so projections are computed one at a
     * time.
     */
    private val languageDispatcher = Dispatchers.Main.limitedParallelism(1)
    /**
     * The "." separator must match the split in resolveCategoryItem, which walks paths segment by
     * segment.
     */
    private val snapshotFactory = CategoriesSnapshotFactory(
        categorySeparator = ".",
        trendingNowCategoryName = "trending_now"
    )
    /**
     * The store is handed syncCategories by reference, so syncs it starts go through the
     * restriction filtering in that method.
     */
    private val store = CategoriesStore(
        categoryRepository = categoryRepository,
        tradingAccountRepository = tradingAccountRepository,
        snapshotFactory = snapshotFactory,
        syncCategories = ::syncCategories
    )
    private val legacyProjection = LegacyCategoriesProjection()
    private val tradeProjection = TradeCategoriesProjection()
    /**
     * Holds the current account's collection, so the next account change can cancel it before
     * collecting again.
     */
    private var refreshJob: Job? = null
    /**
     * Maps a parent category path to the path getLeafCategories walks instead. It is filled by
     * addCategoryAlias and emptied by clearCategoryAliases.
     */
    private val categoryAliases = HashMap<String, String>()

    /**
     * Starts false and is set from the legacy projection's completeness flag.
     */
    val completeLiveData = CosmosLiveData(false)
    val tradeStateLiveData = CosmosLiveData<TradeCategoriesState>().apply {
        setDefaultValue(TradeCategoriesState.Init)
    }
    /**
     * Carries the trade projection's content version and starts at 0.
     */
    val tradeVersionLiveData = CosmosLiveData<Long>().apply {
        setDefaultValue(0L)
    }
    private val legacyRootsLiveData = CosmosLiveData<Map<String, CategoryTreeItem>>().apply {
        setDefaultValue(emptyMap())
    }

    // Symbol lookups backed by the cached (possibly stale) snapshot.
    val symbolProvider: SymbolProvider = object : SymbolProvider {
        override fun getPriceCache(tag: String, symbol: String): PriceCacheDBO? =
            categoryRepository.findPriceCache(tag, symbol)

        override fun normalizeSymbol(symbol: String): String =
            findCachedSnapshot()?.indexes?.symbolToTagMap?.get(symbol).orEmpty()

        override fun isLoaded(): Boolean =
            findCachedSnapshot()?.indexes?.categoryNameToPathMap?.containsKey("Crypto") == true

        override fun contains(symbol: String): Boolean =
            findCachedSnapshot()?.indexes?.symbolToCategoryPathMap?.containsKey(symbol) == true

        override fun isEmpty(): Boolean =
            findCachedSnapshot()?.indexes?.symbolToCategoryPathMap.isNullOrEmpty()
    }

    private val categoryTransformations = CategoryTransformations(localizationManager)

    companion object {}

    /**
     * Runs after all the property initializers above, so store, projections and LiveData already
     * exist. observeForever registers observers with no lifecycle, so they stay for the manager's
     * lifetime, and LiveData requires this call on the main thread.
     */
    init {
        scope.launch(languageDispatcher) {
            store.stateFlow.collectLatest(::publishProjectedState)
        }
        tradingAccountRepository.accountsLiveData.observeForever(::onAccountChanged)
        localizationManager.getLanguageChangeLiveData().observeForever(::onLanguageChanged)
    }

    fun toLazyString(item: CategoryTreeItem) =
        LazyString(item, categoryTransformations.nameTransformation)

    /**
     * The default tree comes from the fresh snapshot. With none, the empty map makes
     * resolveCategoryItem return a new CategoryTreeItem.
     */
    fun getCategoryItem(
        categoryPath: String,
        categoryTreeMap: Map<String, CategoryTreeItem> = findActiveSnapshot()?.treeMap ?: mutableMapOf()
    ): CategoryTreeItem = resolveCategoryItem(categoryPath, categoryTreeMap)

    /**
     * Keys of treeNodeMap are full child paths, each resolved again from the top-level tree to
     * build its label.
     */
    fun getChildCategoryLabels(parentCategoryName: String): Map<String, LazyString<CategoryTreeItem>> {
        val parentCategoryItem = getCategoryItem(parentCategoryName)
        val categories = mutableMapOf<String, LazyString<CategoryTreeItem>>()
        parentCategoryItem.treeNodeMap.keys.forEach { path ->
            categories[path] = getCategoryLabel(path)
        }
        return categories
    }

    fun listCategoryKeys(categoryTreeMap: Map<String, CategoryTreeItem> = findActiveSnapshot()?.treeMap ?: mutableMapOf()): List<String> =
        categoryTreeMap.keys.toList()

    /**
     * Aliases are checked first. For example, with alias "Stocks" → "Stocks.US", a call with
     * "Stocks" collects the leaves under "Stocks.US". A null path without an alias gives an empty
     * list.
     */
    fun getLeafCategories(categoryPath: String?): List<String> {
        val leafCategories = mutableListOf<String>()
        val targetCategory = if (categoryAliases.containsKey(categoryPath)) {
            categoryAliases[categoryPath]
        } else {
            categoryPath
        }
        if (targetCategory != null) {
            collectLeafCategories(getCategoryItem(targetCategory), leafCategories)
        }
        return leafCategories
    }

    /**
     * Depth-first. An item with no instruments counts as a branch, and its children are visited in
     * treeNodeMap order. An item with instruments is added only when its empty flag is false, and
     * its children are not visited.
     */
    private fun collectLeafCategories(
        categoryItem: CategoryTreeItem,
        leafCategories: MutableList<String>
    ) {
        if (categoryItem.instruments.isEmpty()) {
            categoryItem.treeNodeMap.keys.forEach { path ->
                categoryItem.treeNodeMap[path]?.let { childItem ->
                    collectLeafCategories(childItem, leafCategories)
                }
            }
        } else if (!categoryItem.empty) {
            leafCategories.add(categoryItem.path)
        }
    }

    fun getLegacyRootsLiveData(): LiveData<Map<String, CategoryTreeItem>> = legacyRootsLiveData

    fun listTreeKeys(categoryTreeMap: Map<String, CategoryTreeItem>) = categoryTreeMap.keys.toList()

    /**
     * Same walk as getCategoryItem, but it defaults to the available snapshot, so it can still
     * answer from stale data while no fresh snapshot exists.
     */
    fun findCategoryItem(categoryPath: String, categoryTreeMap: Map<String, CategoryTreeItem> = findCachedSnapshot()?.treeMap ?: mutableMapOf()): CategoryTreeItem =
        resolveCategoryItem(categoryPath, categoryTreeMap)

    fun getCategoryLabel(categoryName: String): LazyString<CategoryTreeItem> =
        toLazyString(getCategoryItem(categoryName))

    /**
     * Runs on Dispatchers.Default. With no account it resets the store to the empty account
     * instead of refreshing. Here source only feeds the log and is passed on to the store.
     */
    fun refreshTradeCategories(
        source: Any
    ) {
        scope.launch(Dispatchers.Default) {
            if (tradingAccountRepository.accountId.isEmpty()) {
                logDebug("tradeFlow CategoriesTreeDataManager refreshTradeCategories skipEmptyAccount source=${source.sourceName()}")
                store.onAccountChanged("")
                return@launch
            }
            store.refreshTradeCategories(source)
        }
    }

    fun clearCategoryAliases(){
        categoryAliases.clear()
    }

    fun addCategoryAlias(patentCategoryPath:String, categoryFilterPath: String){
        categoryAliases[patentCategoryPath] = categoryFilterPath
    }

    override fun getPriceCache(tag: String, symbol: String): PriceCacheDBO? = categoryRepository.findPriceCache(tag, symbol)

    /**
     * Unlike symbolProvider, these overrides read the fresh snapshot and give empty or false
     * results until one exists.
     */
    override fun normalizeSymbol(symbol: String): String = findActiveSnapshot()?.indexes?.symbolToTagMap?.get(symbol).orEmpty()

    /**
     * Matches the name case-insensitively against category-name keys and returns the mapped value.
     * It returns "" when there is no match or no snapshot.
     */
    fun formatCategoryName(categoryName: String): String =
        snapshotFactory.findValueIgnoreCase(
            categoryName,
            findActiveSnapshot()?.indexes?.categoryNameToPathMap ?: emptyMap()
        ).orEmpty()

    /**
     * Loaded means the fresh snapshot's name index holds a "Crypto" key; no other contents count.
     */
    override fun isLoaded(): Boolean {
        return findActiveSnapshot()?.indexes?.categoryNameToPathMap?.containsKey("Crypto") == true
    }

    override fun contains(symbol: String): Boolean =
        findActiveSnapshot()?.indexes?.symbolToCategoryPathMap?.containsKey(symbol) == true

    /**
     * True when there is no fresh snapshot or its symbol index is empty.
     */
    override fun isEmpty(): Boolean {
        return findActiveSnapshot()?.indexes?.symbolToCategoryPathMap.isNullOrEmpty()
    }

    fun getCachedSymbolName(symbol: String): String {
        return findCachedSnapshot()?.indexes?.symbolToTagMap?.get(symbol).orEmpty()
    }

    /**
     * Returns a copy, so callers can change it without touching the snapshot. Its order follows
     * the snapshot map's iteration.
     */
    fun getCachedCategoryMap(): LinkedHashMap<String, CategoryTreeItem> {
        return LinkedHashMap(findCachedSnapshot()?.treeMap ?: emptyMap())
    }

    /**
     * Looks the name up case-insensitively among the keys of symbolToCategoryPathMap and returns
     * the mapped value, or "".
     */
    fun formatSymbol(providedSymbolName: String): String =
        snapshotFactory.findValueIgnoreCase(
            providedSymbolName,
            findActiveSnapshot()?.indexes?.symbolToCategoryPathMap ?: emptyMap()
        ).orEmpty()

    fun buildSymbolPath(symbol: String): String? =
        snapshotFactory.findRootCategory(symbol, findActiveSnapshot())

    fun savePriceCache(priceCacheDBOs: List<PriceCacheDBO>) {
        categoryRepository.savePriceCaches(priceCacheDBOs)
    }

    /**
     * Both projections read the same store state, but only the trade one takes the current
     * translation language, which is why onLanguageChanged republishes.
     */
    private fun publishProjectedState(storeState: CategoriesStoreState) {
        val legacyState = legacyProjection.project(storeState)
        legacyRootsLiveData.setValueIfChanged(legacyState.categoryTreeMap)
        completeLiveData.setValueIfChanged(legacyState.isComplete)
        val tradeState = tradeProjection.project(storeState, localizationManager.getTranslationLanguage())
        tradeVersionLiveData.setValueIfChanged(tradeState.contentVersion)
        tradeStateLiveData.setValueIfChanged(tradeState.categoriesState)
        logDebug(
            "tradeFlow CategoriesTreeDataManager publishProjectedState storeAccount=${storeState.accountCode} storeFreshness=${storeState.freshness} storeSync=${storeState.syncStatus} storeSource=${storeState.source} storeInitialized=${storeState.initialized} storeDataVersion=${storeState.dataVersion} legacyComplete=${legacyState.isComplete} legacyRootCount=${legacyState.categoryTreeMap.size} tradeVersion=${tradeState.contentVersion} tradeState=${tradeState.categoriesState.describe()}"
        )
    }

    /**
     * The observed value is only logged, and the account id is re-read from the repository.
     * Cancelling the previous job stops the old account's flow, so its emissions cannot reach the
     * store after the switch.
     */
    private fun onAccountChanged(accountId: String?) {
        val currentAccountId = tradingAccountRepository.accountId
        logDebug("tradeFlow CategoriesTreeDataManager accountChanged observed=$accountId current=$currentAccountId")
        refreshJob?.cancel()
        refreshJob = scope.launch(accountDispatcher) {
            if (currentAccountId.isEmpty()) {
                store.onAccountChanged("")
                return@launch
            }
            store.onAccountChanged(currentAccountId)
            // Each emission for this account goes to the store as its default snapshot. The log
            // and trace then read the fresh snapshot after that update.
            categoryRepository.getCategoriesFlow(currentAccountId).collectLatest { categories ->
                store.onDefaultSnapshot(currentAccountId, categories)
                val activeTree = findActiveSnapshot()?.treeMap ?: LinkedHashMap()
                logDebug(
                    "tradeFlow CategoriesTreeDataManager defaultFlowEmission account=$currentAccountId complete=${findActiveSnapshot() != null} rootCount=${activeTree.size} paths=${activeTree.keys.take(5)}"
                )
                tracePerformanceHelper.logTimedEvent(
                    "categories_tree",
                    "Empty" to activeTree.isEmpty().toString()
                )
            }
        }
    }

    /**
     * The Boolean payload is ignored. Any emission republishes the current store state so the
     * trade projection picks up the new language.
     */
    private fun onLanguageChanged(language: Boolean?) {
        scope.launch(languageDispatcher) {
            publishProjectedState(store.currentState)
        }
    }

    /**
     * When restrictions apply, only categories listed in the "available.categories.list" property
     * are requested. Otherwise categories is null and the log shows -1. An empty account code
     * returns before any sync.
     */
    suspend fun syncCategories(accountCode: String, source: Any) {
        if (accountCode.isEmpty()) {
            logDebug("tradeFlow CategoriesTreeDataManager syncCategories skipEmptyAccount source=${source.sourceName()}")
            return
        }
        val isRestricted = restrictionsDataManager.fetchRestrictions()
        val availableCategoriesList = if (isRestricted) {
            propertiesDataManager.getProperty("available.categories.list").splitCategories()
        } else null
        logDebug("tradeFlow CategoriesTreeDataManager syncCategories start account=$accountCode source=${source.sourceName()} filteredCategories=${availableCategoriesList?.size ?: -1}")
        categoryRepository.sync(
            CategoriesRequestParams(
                accountCode = accountCode,
                categories = availableCategoriesList,
                requestSource = source
            )
        )
        logDebug("tradeFlow CategoriesTreeDataManager syncCategories finish account=$accountCode source=${source.sourceName()}")
    }

    /**
     * The fresh snapshot backs most lookups, and the available one backs the cached variants.
     */
    private fun findActiveSnapshot(): CategoriesSnapshot? {
        return store.currentState.freshSnapshot
    }

    private fun findCachedSnapshot(): CategoriesSnapshot? {
        return store.currentState.availableSnapshot
    }

    /**
     * Walks the path one "." segment at a time: the first segment in the top-level map, later ones
     * in the current item's treeNodeMap, keyed by the full path so far. For example,
     * "Forex.Majors" looks up "Forex" in the map, then "Forex.Majors" among that item's children.
     */
    private fun resolveCategoryItem(
        categoryPath: String,
        categoryTreeMap: Map<String, CategoryTreeItem>
    ): CategoryTreeItem {
        var currentItem = CategoryTreeItem()
        var currentPath = ""
        categoryPath.split(".").forEach { pathSegment ->
            val fullPathSegment =
                if (currentPath.isEmpty()) pathSegment else ".$pathSegment"
            currentPath += fullPathSegment
            // A missing segment hits return@forEach, which skips the assignment. The item stays as
            // it was while the path keeps growing, so the result is the last item found. While the
            // current item's category is empty, the longer path is still looked up in the
            // top-level map.
            currentItem = if (currentItem.category.isEmpty()) {
                categoryTreeMap[currentPath] ?: return@forEach
            } else {
                currentItem.treeNodeMap[currentPath] ?: return@forEach
            }
        }
        return currentItem
    }

    /**
     * Anonymous classes have an empty simpleName, so the last segment of the binary name is used,
     * for example "Foo$1".
     */
    private fun Any.sourceName(): String =
        javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.') }

    /**
     * Builds compact text for the logs, covering each of the four state kinds.
     */
    private fun TradeCategoriesState.describe(): String = when (this) {
        TradeCategoriesState.Init -> "Init"
        TradeCategoriesState.Empty -> "Empty"
        is TradeCategoriesState.LoadingNoCache -> "LoadingNoCache(isSyncing=$isSyncing)"
        is TradeCategoriesState.Snapshot -> "Snapshot(source=$source,isStale=$isStale,isSyncing=$isSyncing,language=$language,rootCount=${categoryTreeMap.size})"
    }
}
