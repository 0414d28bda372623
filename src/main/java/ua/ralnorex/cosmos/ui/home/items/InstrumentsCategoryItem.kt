/*
 * Instrument category section that the Differ matches by header titleResId. selectedTabIndex is
 * mutable and, as a constructor property, is part of equality.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

data class InstrumentsCategoryItem(
    val header: HomeItemHeader,
    val items: LiveData<List<InstrumentsCategoryListItem>?>,
    val showLoadingLiveData: CosmosLiveData<Boolean>,
    val categoryPath: String? = null,
    var selectedTabIndex: Int = 0
) : HomeItem(showLoadingLiveData)
