/*
 * Starts trade-tab preloading whenever the trade category tree changes in a way that matters, and
 * clears it when the tree is not a snapshot. Account-code changes and account-list emissions ask
 * the categories manager to refresh. Its resulting states arrive in the categories observer, which
 * builds a fingerprint of language, category paths and instrument symbols. Preloading runs only
 * when that fingerprint differs from the last one, and a null fingerprint forces the next snapshot
 * to preload.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.TradeCategoriesState
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.utils.logDebug

class TradeWarmupViewModel(
    private val preloadTradeManager: PreloadTradeManager,
    private val localizationManager: LocalizationManager,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val userDataManager: UserDataManager,
    private val tradingAccountRepository: TradingAccountRepository
): CosmosViewModel() {
    /**
     * Fingerprint of the snapshot that last started a preload. Both observers reset it to null so
     * the next snapshot preloads even if its content matches the old one.
     */
    private var preloadFingerprint: TradePreloadFingerprint? = null
    /**
     * Account code seen last by the observer, used only to drop repeated emissions of the same
     * code.
     */
    private var lastAccountCode: String = ""

    private val accountCodeObserver = Observer<String> { accountCode ->
        logDebug("tradeFlow TradeWarmupViewModel accountCodeObserver accountCode=$accountCode lastTradePreloadAccountCode=$lastAccountCode")
        // An empty code resets both fields, so when any non-empty code arrives later, even the
        // previous one, it triggers a fresh load.
        if (accountCode.isEmpty()) {
            lastAccountCode = ""
            preloadFingerprint = null
            return@Observer
        }
        if (lastAccountCode == accountCode) {
            logDebug("tradeFlow TradeWarmupViewModel accountCodeObserver skipSameAccount accountCode=$accountCode")
            return@Observer
        }
        lastAccountCode = accountCode
        // A new account invalidates the previous preload, so the refreshed snapshot is preloaded
        // even if its tree has identical categories.
        preloadFingerprint = null
        loadTradeInstrumentData(tag = "accountCode changed")
    }

    private val categoriesStateObserver = Observer<TradeCategoriesState> { state ->
        logDebug("tradeFlow TradeWarmupViewModel tradeCategoriesStateObserver state=${describeState(state)}")
        // The comparison and the preload or clear call run on the Default dispatcher, so walking
        // the whole tree stays off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            if (state is TradeCategoriesState.Snapshot) {
                val fingerprint = buildPreloadFingerprint(state.categoryTreeMap)
                // Compared with equals, so a re-emitted snapshot with the same language, paths and
                // symbols does not repeat the preload.
                if (preloadFingerprint == fingerprint) {
                    logDebug("tradeFlow TradeWarmupViewModel tradeCategoriesStateObserver skipSameSnapshot")
                    return@launch
                }
                preloadFingerprint = fingerprint
                logDebug("tradeFlow TradeWarmupViewModel tradeCategoriesStateObserver action=preloadTradeTabs")
                preloadTradeManager.preloadTradeTabs()
            } else {
                logDebug("tradeFlow TradeWarmupViewModel tradeCategoriesStateObserver action=clearPreload")
                preloadFingerprint = null
                preloadTradeManager.clear()
            }
        }
    }

    init {
        // Every emission of the accounts list, including one with an unchanged account code,
        // requests a category refresh.
        trigger.addSource(userDataManager.getAccountsLiveData()) {
            loadTradeInstrumentData(tag = "depositChange")
        }
        // These forever-observers are not lifecycle-bound, so onCleared must remove both.
        tradingAccountRepository.accountsLiveData.observeForever(accountCodeObserver)
        categoriesTreeDataManager.tradeStateLiveData.observeForever(categoriesStateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        tradingAccountRepository.accountsLiveData.removeObserver(accountCodeObserver)
        categoriesTreeDataManager.tradeStateLiveData.removeObserver(categoriesStateObserver)
    }

    private fun buildPreloadFingerprint(categoryTreeMap: LinkedHashMap<String, CategoryTreeItem>): TradePreloadFingerprint {
        val categories = mutableListOf<TradePreloadCategoryFingerprint>()
        // Depth-first pre-order walk over the root items. For a root A with child B, followed by
        // root C, the list is A, B, C.
        categoryTreeMap.values.forEach { item -> addCategoryFingerprints(item, categories) }
        return TradePreloadFingerprint(
            language = localizationManager.getTranslationLanguage(),
            categories = categories
        )
    }

    private fun addCategoryFingerprints(
        categoryTreeItem: CategoryTreeItem,
        categories: MutableList<TradePreloadCategoryFingerprint>
    ) {
        // Instrument entries that are not InstrumentTO are dropped, so they do not affect the
        // fingerprint.
        val instrumentSymbols = categoryTreeItem.instruments
            .mapNotNull { (it as? InstrumentTO)?.symbol }
            .toList()
        categories += TradePreloadCategoryFingerprint(
            path = categoryTreeItem.path,
            symbols = instrumentSymbols
        )
        categoryTreeItem.treeNodeMap.values.forEach { childItem ->
            addCategoryFingerprints(childItem, categories)
        }
    }

    private fun loadTradeInstrumentData(tag: String) {
        val accountId = tradingAccountRepository.accountId
        // With no account ID there is nothing to load, so no refresh is requested.
        if (accountId.isEmpty()) {
            logDebug("tradeFlow TradeWarmupViewModel loadTradeInstrumentData skipEmptyAccount tag=$tag")
            return
        }
        logDebug("tradeFlow TradeWarmupViewModel loadTradeInstrumentData tag=$tag account=$accountId")
        categoriesTreeDataManager.refreshTradeCategories(this)
    }

    /**
     * Builds a readable state summary used only in the debug log.
     */
    private fun describeState(state: TradeCategoriesState): String {
        return when (state) {
            TradeCategoriesState.Empty -> "Empty"
            TradeCategoriesState.Init -> "Init"
            is TradeCategoriesState.LoadingNoCache -> "LoadingNoCache(isSyncing=${state.isSyncing})"
            is TradeCategoriesState.Snapshot -> {
                "Snapshot(source=${state.source},language=${state.language},isStale=${state.isStale},isSyncing=${state.isSyncing},rootCount=${state.categoryTreeMap.size})"
            }
        }
    }
}
