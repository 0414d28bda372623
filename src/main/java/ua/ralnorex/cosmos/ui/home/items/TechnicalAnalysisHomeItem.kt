package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Both LiveData holders count in equals; only showLoadingLiveData is passed to HomeItem.
 */
data class TechnicalAnalysisHomeItem(
    val header: HomeItemHeader,
    val analysisItems: LiveData<List<BaseListItem>>,
    private val showLoadingLiveData: CosmosLiveData
) : HomeItem(showLoadingLiveData)
