/*
 * Home-screen rankings section with LiveData tabs, a map from string keys to instrument rows, the
 * selected tab index as CosmosLiveData, and the loading flag passed to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO

data class RankingsHomeItem(
    val titleResId: Int,
    val tabs: LiveData<List<RankingsTabItem>>,
    val tabItems: LiveData<Map<String, List<InstrumentsCategoryListItem>>>,
    val selectedTabIndex: CosmosLiveData<Int>,
    private val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem(showLoadingLiveData)
