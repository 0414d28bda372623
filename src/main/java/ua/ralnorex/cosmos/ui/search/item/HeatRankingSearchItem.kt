/*
 * Heat-ranking row for the search list; its mutable index takes part in data-class equality.
 */
package ua.ralnorex.cosmos.ui.search.item

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class HeatRankingSearchItem(
    val items: LiveData<*>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
    var index: Int,
) : SearchBaseItem(showLoadingLiveData)
