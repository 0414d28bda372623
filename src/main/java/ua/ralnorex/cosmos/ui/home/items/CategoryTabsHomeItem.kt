package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Equality includes both callbacks, which compare by reference, so fresh lambdas make unequal
 * items.
 */
data class CategoryTabsHomeItem(
    val tabs: LiveData<*>,
    val tabItems: LiveData<*>,
    val selectedTabIndex: CosmosLiveData,
    val hasFavorites: CosmosLiveData,
    val selectedSymbols: CosmosLiveData,
    val favoritesTransitionPending: CosmosLiveData,
    val onAddToFavoritesClicked: () -> Unit,
    val onTabBadgeSeen: (CategoryTabsTabItem) -> Unit,
    val showLoadingLiveData: CosmosLiveData
) : HomeItem(showLoadingLiveData)
