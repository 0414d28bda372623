/*
 * Builds the discover-markets home item: a header plus a LiveData list of category tiles, each
 * opening its category when clicked. createHomeItem launches coroutines on the caller's scope that
 * sync the category tree, turn language changes and bonus-state updates into refresh signals, and
 * run a pipeline that reloads the category tree on each signal and rebuilds the tile list. A
 * shared loading LiveData is set true on language change and false after every rebuild.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.ralmetro.android.R
import androidx.lifecycle.asFlow
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.isMarketsCommodity
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.CategoriesHomeItem
import ua.ralnorex.cosmos.ui.home.items.CategoryItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

/**
 * Maps a category id to its drawable; any id not listed, such as trending_now, gets the default
 * icon.
 */
private fun getCategoryIconRes(category: String): Int {
    return when (category) {
        "blends" -> R.drawable.ic_category_blends
        "feature" -> R.drawable.ic_category_feature
        "shares" -> R.drawable.ic_category_shares
        "futures" -> R.drawable.ic_category_futures
        "popular" -> R.drawable.ic_category_popular
        "etfs" -> R.drawable.ic_category_etfs
        "bonds" -> R.drawable.ic_category_bonds
        "most_volatile" -> R.drawable.ic_category_most_volatile
        "weekend_trading" -> R.drawable.ic_category_weekend_trading
        "currency" -> R.drawable.ic_category_currency
        "cryptos" -> R.drawable.ic_category_cryptos
        "indices" -> R.drawable.ic_category_indices
        "commodities" -> R.drawable.ic_category_commodities
        else -> R.drawable.ic_category_default
    }
}

class CategoriesHomeItemProvider(
    private val cosmosApplication: CosmosApplication,
    private val bonusV2Manager: BonusV2Manager,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val localizationManager: LocalizationManager,
    private val tradingAccountRepository: TradingAccountRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner
) : HomeFeedItemProvider {

    override val type = HomeFeedType.DISCOVER_MARKETS

    override var item: HomeItem? = null

    /**
     * Every coroutine started by createHomeItem is appended here, four per call.
     */
    override val jobs: MutableList<Job> = mutableListOf()

    private val loadingLiveData = CosmosLiveData<Boolean>()
    /**
     * A rendezvous channel: send suspends until the pipeline below takes the signal.
     */
    private val refreshChannel = Channel<Unit>()

    override fun createHomeItem(scope: CoroutineScope, onNavAction: (NavAction) -> Unit, onError: () -> Unit): HomeItem {
        // Created per call, so each returned item has its own category list while sharing
        // loadingLiveData.
        val categoriesLiveData = CosmosLiveData<List<CategoryItem>>()

        jobs += scope.doOnLanguageChange(languageChangeStreamOwner) {
            loadingLiveData.setValueIfChanged(true)
            refreshChannel.send(Unit)
        }

        // Sync runs on the IO dispatcher for the current account id, with this provider passed
        // along.
        jobs += scope.launch(Dispatchers.IO) {
            categoriesTreeDataManager.syncCategories(
                tradingAccountRepository.accountId,
                this@CategoriesHomeItemProvider
            )
        }

        jobs += scope.launch {
            // Only non-null bonus states trigger a refresh, and only in commodity mode.
            bonusV2Manager.bonusStateFlow().filterNotNull().collect {
                if (cosmosApplication.isMarketsCommodity()) {
                    refreshChannel.send(Unit)
                }
            }
        }

        jobs += scope.launch {
            // Counts values that pass the filter, so dropWhile can tell the first one from later
            // ones.
            var emissionCount = 0
            // onStart emits one signal so the list loads without waiting for a refresh;
            // flatMapLatest switches to a fresh LiveData flow per signal, cancelling the previous
            // one. In commodity mode values wait until the bonus state is known. catch calls
            // onError and ends the pipeline. Example: an empty first value gives count 1 and is
            // dropped; a second empty value gives count 2 and is shown; a non-empty first value is
            // shown at once.
            refreshChannel.receiveAsFlow()
                .onStart { emit(Unit) }
                .flatMapLatest { categoriesTreeDataManager.getLegacyRootsLiveData().asFlow() }
                .filter { !cosmosApplication.isMarketsCommodity() || bonusV2Manager.bonusStateFlow().value != null }
                .catch { onError() }
                .onEach { emissionCount++ }
                // Skip the first empty result while the tree is still loading
                .dropWhile { categories ->
                    emissionCount < 2 && categories.isEmpty()
                }
                .collect { categories ->
                    buildCategoryItems(categories, onNavAction, onError, categoriesLiveData)
                }
        }

        return CategoriesHomeItem(
            header = HomeItemHeader(type.titleResId, {
                // The header action always opens the indices category, whatever the tiles show.
                openIndicesCategory(onNavAction)
            }),
            categories = categoriesLiveData,
            showLoadingLiveData = loadingLiveData
        )
    }

    private fun openIndicesCategory(onNavAction: (NavAction) -> Unit) {
        analyticsManager.trackEvent(seeAllClickEvent(Tab.TRADE))
        onNavAction.invoke(OpenCategory(categoryPath = "indices"))
    }

    private fun buildCategoryItems(
        categoryMap: Map<String, CategoryTreeItem>,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit,
        categoriesLiveData: CosmosLiveData<List<CategoryItem>>
        ) {
        // Commodity mode without an active bonus keeps only commodities and futures; otherwise
        // everything except trending_now stays. Example: with shares, futures and trending_now,
        // the first case keeps futures, the second keeps shares and futures.
        val categories = categoryMap.toList().filter { category ->
            if (cosmosApplication.isMarketsCommodity() && !bonusV2Manager.isBonusActive()) {
                category.second.category in listOf("commodities", "futures")
            } else category.second.category != "trending_now"
        }
        val categoryItems = mutableListOf<CategoryItem>()
        // Tiles keep the iteration order of categoryMap.
        categories.forEach { categoryItem ->
            val value = categoryItem.second
            val name = localizationManager.getTextForKey(value.localizedNameKey)
            val icon = getCategoryIconRes(value.category)
            categoryItems += CategoryItem(name, icon) {
                openCategoryItem(onNavAction, value)
            }
        }
        // An empty result reports an error but still publishes the empty list and clears the
        // loading flag.
        if (categoryItems.isEmpty()) onError()
        categoriesLiveData.setValueIfChanged(categoryItems)
        loadingLiveData.setValueIfChanged(false)
    }

    private fun openCategoryItem(onNavAction: (NavAction) -> Unit, item: CategoryTreeItem) {
        analyticsManager.trackEvent(elementClickEvent(Tab.TRADE))
        onNavAction.invoke(OpenCategory(item.category, categoryPath = item.path))
    }
}
