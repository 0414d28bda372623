/*
 * Carries a tabbed home section: live tabs, pages keyed by string, the selected tab index, a
 * badge-seen callback, and a loading flag.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class CryptoTabsHomeItem(
    val tabs: LiveData<List<CryptoTabsTabItem>>,
    val tabItems: LiveData<Map<String, CryptoTabsPageData>>,
    val selectedTabIndex: CosmosLiveData<Int>,
    val onTabBadgeSeen: (String) -> Unit,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
) : HomeItem(showLoadingLiveData)
