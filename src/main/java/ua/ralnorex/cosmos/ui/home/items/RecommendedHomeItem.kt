/*
 * Home-screen recommended instruments section. offset defaults to 0, and because it is a var
 * constructor property, reassigning it changes equals and hashCode.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class RecommendedHomeItem(
    private val header: HomeItemHeader,
    val items: LiveData<List<InstrumentsCategoryListItem>>,
    private val showLoadingLiveData: CosmosLiveData<Boolean>,
    var offset: Int = 0
) : HomeItem(showLoadingLiveData)
