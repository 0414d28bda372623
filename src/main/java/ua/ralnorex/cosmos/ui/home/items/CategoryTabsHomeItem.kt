/*
 * Home list entry for a tabbed instrument browser. It holds the tab list, page data keyed by
 * String, the selected tab index, favourites and selection state, all as LiveData. It also carries
 * callbacks for adding favourites and for marking a tab's badge as seen, and it hands its loading
 * flag to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class CategoryTabsHomeItem(
    val tabs: LiveData<List<CategoryTabsTabItem>>,
    val tabItems: LiveData<Map<String, CategoryTabsPageData>>,
    val selectedTabIndex: CosmosLiveData<Int>,
    val hasFavorites: CosmosLiveData<Boolean>,
    val selectedSymbols: CosmosLiveData<Set<String>>,
    val favoritesTransitionPending: CosmosLiveData<Boolean>,
    val onAddToFavoritesClicked: () -> Unit,
    val onTabBadgeSeen: (CategoryTabsTabItem) -> Unit,
    val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem(showLoadingLiveData)
