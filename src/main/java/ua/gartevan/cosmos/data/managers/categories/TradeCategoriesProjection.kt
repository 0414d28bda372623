/*
 * Turns the store state into a trade category state for a given language, and keeps a content
 * version that counts changes in the categories shown. Each project call runs under one lock. It
 * picks Init, LoadingNoCache, Empty or Snapshot from the available snapshot and builds a
 * fingerprint of language plus every node's path and symbols. It bumps the version when that
 * fingerprint differs from the previous one. An account switch clears the stored fingerprint, so
 * the first result for a new account never bumps the version.
 */
package ua.gartevan.cosmos.data.managers.categories

import com.fenvetro.dxmarket.api.InstrumentTO
import ua.gartevan.cosmos.data.managers.TradeCategoriesState
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.utils.logDebug

class TradeCategoriesProjection {
    private val lock = Any()
    /**
     * Fingerprint from the previous call, or null after an account switch or a result that is not
     * a Snapshot.
     */
    private var lastFingerprint: TradeProjectionFingerprint? = null
    /**
     * Never reset, not even on account switch, so it only grows across the projection's lifetime.
     */
    private var contentVersion = 0L
    private var lastAccount: String = ""

    fun project(
        storeState: CategoriesStoreState,
        language: String
    ): TradeCategoriesProjectionState = synchronized(lock) {
        // The fingerprint reset on an account switch stops a comparison between two accounts'
        // categories.
        if (storeState.accountCode != lastAccount) {
            logDebug(
                source = this@TradeCategoriesProjection,
                message = "tradeFlow TradeCategoriesProjection accountChanged previous=${lastAccount} next=${storeState.accountCode} resetFingerprint=true"
            )
            lastAccount = storeState.accountCode
            lastFingerprint = null
        }
        val availableSnapshot = storeState.availableSnapshot
        val maps = availableSnapshot?.treeMap
        val hasRoots = !maps.isNullOrEmpty()
        val categoriesState = when {
            // Init takes precedence until an account is set and the store reports initialized,
            // whatever the snapshot holds.
            storeState.accountCode.isEmpty() || !storeState.initialized ->
                TradeCategoriesState.Init
            // Without roots, only syncing gives LoadingNoCache, so its isSyncing is always true
            // here.
            !hasRoots && storeState.syncStatus == CategoriesSyncStatus.SYNCING ->
                TradeCategoriesState.LoadingNoCache(
                    isSyncing = storeState.syncStatus == CategoriesSyncStatus.SYNCING
                )
            // No roots and not syncing, IDLE or FAILED alike, gives Empty.
            !hasRoots ->
                TradeCategoriesState.Empty
            else ->
                TradeCategoriesState.Snapshot(
                    categoryTreeMap = LinkedHashMap(availableSnapshot!!.treeMap),
                    isStale = storeState.freshness == CategoriesFreshness.STALE,
                    isSyncing = storeState.syncStatus == CategoriesSyncStatus.SYNCING,
                    source = when (storeState.source) {
                        // Any other source, including NONE, is reported as SERVER.
                        CategoriesSource.CACHE -> TradeCategoriesState.Source.CACHE
                        else -> TradeCategoriesState.Source.SERVER
                    },
                    language = language
                )
        }

        // Null for every state except Snapshot.
        val nextFingerprint = buildFingerprint(categoriesState, language)
        // The version only moves when an existing fingerprint is replaced by a different one.
        val fingerprintChanged = nextFingerprint != null &&
            lastFingerprint != null &&
            lastFingerprint != nextFingerprint
        if (fingerprintChanged) {
            // Example: the same tree projected first in one language and then in another gives
            // unequal fingerprints, so the version goes from 0 to 1.
            contentVersion += 1L
        }
        logDebug(
            source = this@TradeCategoriesProjection,
            message = "tradeFlow TradeCategoriesProjection project storeAccount=${storeState.accountCode} initialized=${storeState.initialized} storeFreshness=${storeState.freshness} storeSync=${storeState.syncStatus} storeSource=${storeState.source} availableRootCount=${availableSnapshot?.treeMap?.size ?: 0} projection=${describeState(categoriesState)} fingerprintChanged=$fingerprintChanged contentVersion=${contentVersion}"
        )
        // Stored even when null, so Snapshot A, then Empty, then Snapshot B leaves the version
        // unchanged.
        lastFingerprint = nextFingerprint

        TradeCategoriesProjectionState(
            categoriesState = categoriesState,
            contentVersion = contentVersion,
            snapshot = availableSnapshot
        )
    }

    private fun buildFingerprint(
        state: TradeCategoriesState,
        language: String
    ): TradeProjectionFingerprint? {
        val snapshot = state as? TradeCategoriesState.Snapshot ?: return null
        val categories = mutableListOf<TradeProjectionCategoryFingerprint>()
        // Nodes are added depth-first, parents before children, in map iteration order, so
        // reordering nodes also changes the fingerprint.
        snapshot.categoryTreeMap.values.forEach { categoryTreeItem ->
            collectCategories(categoryTreeItem, categories)
        }
        return TradeProjectionFingerprint(language = language, categories = categories)
    }

    private fun collectCategories(
        categoryTreeItem: CategoryTreeItem,
        categories: MutableList<TradeProjectionCategoryFingerprint>
    ) {
        categories += TradeProjectionCategoryFingerprint(
            path = categoryTreeItem.path,
            symbols = categoryTreeItem.instruments.mapNotNull { (it as? InstrumentTO)?.symbol }.toList()
        )
        categoryTreeItem.treeNodeMap.values.forEach { child ->
            collectCategories(child, categories)
        }
    }

    /**
     * Used only to build the debug log line.
     */
    private fun describeState(state: TradeCategoriesState): String = when (state) {
        TradeCategoriesState.Init -> "Init"
        is TradeCategoriesState.LoadingNoCache -> "LoadingNoCache(isSyncing=${state.isSyncing})"
        TradeCategoriesState.Empty -> "Empty"
        is TradeCategoriesState.Snapshot ->
            "Snapshot(source=${state.source},isStale=${state.isStale},isSyncing=${state.isSyncing},language=${state.language},rootCount=${state.categoryTreeMap.size})"
    }
}
