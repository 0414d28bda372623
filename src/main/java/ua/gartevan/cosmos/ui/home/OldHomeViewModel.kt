/*
 * Builds the home tab list from the category tree and publishes it through tabsLiveData whenever
 * the legacy roots source emits. The list always has Favorites, has Popular unless a feature
 * property turns it off, and, once the tree is fully loaded, has one CUSTOM tab for each child of
 * "trending_now" except popular. loadingState starts true and is cleared on the first build.
 */
package ua.gartevan.cosmos.ui.home

import com.fenvetro.dxmarket.api.InstrumentTO
import androidx.databinding.ObservableBoolean
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.categories.BaseCategoriesAwareViewModel
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

/**
 * ViewModel for [OldHomeFragment].
 */
open class OldHomeViewModel(
    tradingAccountRepository: TradingAccountRepository,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    private val propertiesDataManager: PropertiesDataManager,
    app: CosmosApplication,
    protected val localizationManager: LocalizationManager,
) : BaseCategoriesAwareViewModel(
    tradingAccountRepository = tradingAccountRepository,
    categoriesTreeDataManager = categoriesTreeDataManager,
    propertiesDataManager = propertiesDataManager,
    cosmosApplication = app,
) {
    
    companion object {}
    
    /**
     * Filled only by doOnCategoryTreeChanged; the fragment observes it to build its pages.
     */
    open val tabsLiveData: CosmosLiveData<List<HomeTabItem>> = CosmosLiveData()
    
    /**
     * True until buildTabItems first runs; nothing here sets it back to true.
     */
    open val loadingState: ObservableBoolean = ObservableBoolean(true)
    
    /**
     * Wired in init, so each emission from the legacy roots source rebuilds the tabs.
     */
    init {
        tabsLiveData.addSource(
            categoriesTreeDataManager.getLegacyRootsLiveData(),
            this::doOnCategoryTreeChanged
        )
    }
    
    /**
     * Builds from the manager's current state rather than from the map it receives; category tabs
     * appear only when completeLiveData holds true, so a null or false value gives only the fixed
     * tabs.
     */
    private fun doOnCategoryTreeChanged(data: Map<String, CategoryTreeItem>) {
        tabsLiveData.setValueIfChanged(
            buildTabItems(categoriesTreeDataManager.completeLiveData.value == true)
        )
    }
    
    /**
     * Order is Popular, then Favorites, then categories; for example, with Popular on and a
     * "trending_now" node of three children, one of them popular, the result has four tabs.
     */
    protected open fun buildTabItems(showCategories: Boolean): List<HomeTabItem> {
        val tabItems = mutableListOf<HomeTabItem>()
        
        // add permanent fixed tabs
        if (!cosmosApplication.properties.isFeatureEnabled("home.tab.popular.disabled")) {
            // add "Popular"
            tabItems += HomeTabItem(
                type = TradingInstrumentsTypeEnum.POPULAR,
                title = localizationManager.getText(R.string.Y90),
                categoryPath = "trending_now.popular",
            )
        }
        // add "Favorites"
        tabItems += HomeTabItem(
            type = TradingInstrumentsTypeEnum.FAVORITES,
            title = localizationManager.getText(R.string.aa0),
            categoryPath = "watchlist",
        )
        
        // add dynamic categories tabs
        if (showCategories) {
            val key = "trending_now"
            val rootTreeItem = categoriesTreeDataManager.getCategoryItem(key)
            // Tab order follows the iteration order of treeNodeMap.
            rootTreeItem.treeNodeMap.keys.forEach { treeItemId ->
                rootTreeItem.treeNodeMap[treeItemId]?.let { treeItem ->
                    // skip the popular category, it is not added as a dynamic tab
                    if (treeItemId != "trending_now.popular") {
                        // Inserting at tabItems.size appends each category after the tabs already
                        // added.
                        tabItems.add(
                            tabItems.size,
                            HomeTabItem(
                                type = TradingInstrumentsTypeEnum.CUSTOM,
                                title = categoriesTreeDataManager.toLazyString(treeItem).resolve(),
                                instrumentSymbols = treeItem.instruments.map { (it as InstrumentTO).symbol },
                                categoryPath = treeItem.path,
                            )
                        )
                    }
                }
            }
        }
        
        // Cleared on every build, even one that shows no category tabs yet.
        loadingState.set(false)
        
        return tabItems
    }
    
}
