/*
 * Home-screen technical analysis section holding a header and LiveData analysis rows, with its
 * loading flag handed to HomeItem.
 */
package ua.ralnorex.cosmos.ui.home.items

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class TechnicalAnalysisHomeItem(
    val header: HomeItemHeader,
    val analysisItems: LiveData<List<AnalysisItem>>,
    private val showLoadingLiveData: CosmosLiveData<Boolean>
) : HomeItem(showLoadingLiveData)
