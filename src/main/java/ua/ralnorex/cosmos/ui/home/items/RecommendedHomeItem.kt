package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * offset defaults to 0 and is a var in equals, so changing it changes equality.
 */
data class RecommendedHomeItem(
    private val header: HomeItemHeader,
    val items: LiveData<List<ListItem>>,
    private val showLoadingLiveData: CosmosLiveData,
    var offset: Int = 0
) : HomeItem(showLoadingLiveData)
