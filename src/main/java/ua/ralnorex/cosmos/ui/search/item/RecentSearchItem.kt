/*
 * Recent-searches row for the search list; showMore is mutable, defaults to false and takes part
 * in equality.
 */
package ua.ralnorex.cosmos.ui.search.item

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class RecentSearchItem(
    val showLoadingLiveData: CosmosLiveData<Boolean>,
    val items: LiveData<*>,
    var showMore: Boolean = false,
) : SearchBaseItem(showLoadingLiveData)
