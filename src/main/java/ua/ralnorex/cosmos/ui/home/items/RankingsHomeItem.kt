package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * All five properties count in equals; only showLoadingLiveData is passed up to HomeItem.
 */
data class RankingsHomeItem(
    val titleResId: Int,
    val tabs: LiveData<List<RankingsTabItem>>,
    val tabItems: LiveData<List<ListItem>>,
    val selectedTabIndex: CosmosLiveData,
    private val showLoadingLiveData: CosmosLiveData
) : HomeItem(showLoadingLiveData)
